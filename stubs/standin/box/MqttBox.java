// Stand-in for the box on MQTT (a device; its firmware cannot be had): it carries out the app's
// commands sent through the broker and answers them as the box does.
package standin.box;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for a box (wire controller) on MQTT, the device the app commands through the broker.
 * It subscribes to the topics the app publishes to for its box (hc/&lt;box&gt;/&lt;dev or scene&gt;/commands,
 * hc/&lt;box&gt;/config, hc/&lt;box&gt;/queryDevStatus), carries the commands out on its {@link Boxes.Box}
 * (the description the API stand-in serves too) and answers as the app's MqttReceiveTask reads a
 * box: hc/&lt;box&gt;/&lt;dev&gt;/devStatus with the device's new state after a light or curtain command or
 * a status query; hc/&lt;box&gt;/&lt;scene&gt;/devStatus with the states a scene run set;
 * hc/&lt;box&gt;/&lt;dev&gt;/response "AirSuccess" after an air conditioner command (the app then queries
 * the status); hc/&lt;box&gt;/config/response after a scene add, update, delete or a box, device or
 * scene rename (and dataChange_Response after an add); hc/&lt;box&gt;/&lt;dev&gt;/reportOption with a
 * device's option list when asked to (reportOptions); code 1002 with its own authCode to a
 * command carrying another one, 10000 to a command for a device or scene it does not have. Its
 * answers carry the MD5 of its authCode, as the app checks them.
 */
public class MqttBox implements MqttCallback {

    /** A message that reached the box, with the time it came. */
    public static class Received {
        public final String topic;
        public final JsonObject payload;
        public final long time = System.currentTimeMillis();

        Received(String topic, JsonObject payload) {
            this.topic = topic;
            this.payload = payload;
        }
    }

    private static final List<String> ADDRESS = Arrays.asList("command", "devId", "netType", "channel");

    private final Gson gson = new Gson();
    private final Boxes.Box box;
    private final String base;
    private final MqttAsyncClient client;
    public final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    public MqttBox(String brokerUrl, Boxes.Box box) throws MqttException {
        this.box = box;
        base = "hc/" + box.boxId + "/";
        // asynchronous, so that it can answer from within messageArrived
        client = new MqttAsyncClient(brokerUrl, "box-" + box.boxId + "-" + System.nanoTime(), new MemoryPersistence());
        client.setCallback(this);
        client.connect().waitForCompletion();
        client.subscribe(new String[]{base + "+/commands", base + "config", base + "queryDevStatus"}, new int[]{1, 1, 1}).waitForCompletion();
    }

    public void close() throws MqttException {
        client.disconnect().waitForCompletion();
        client.close();
    }

    /** The box's link to the cloud came up or went down. */
    public void reportNetworkStatus(boolean online) throws MqttException {
        box.netStatus = online ? 1 : 0;
        JsonObject status = new JsonObject();
        status.addProperty("boxId", box.boxId);
        status.addProperty("status", online ? "connected" : "disconnected");
        status.addProperty("dateTime", Boxes.now());
        publish(base + "networkStatus", status);
    }

    /** Reports a device's present state, as after a command or when asked. */
    public void reportStatus(String devId) throws MqttException {
        reportStatus(devId, Collections.singletonList(box.device(devId)));
    }

    /** Reports the devices a command or scene changed, in one devStatus. */
    private void reportStatus(String target, List<Boxes.Device> changed) throws MqttException {
        JsonArray devices = new JsonArray();
        for (Boxes.Device d : changed) {
            JsonObject device = gson.toJsonTree(d).getAsJsonObject();
            device.add("extAttr", device.remove("extattr"));
            // a box sends its icons as "D<n>" for a device and "S<n>" for a scene (NumberUtils reads them)
            device.addProperty("icon", "D" + d.icon);
            devices.add(device);
        }
        JsonObject status = new JsonObject();
        status.addProperty("authCode", md5(box.authCode));
        status.add("devices", devices);
        publish(base + target + "/devStatus", status);
    }

    /** Reports a device's option list (its deviceAttrOptionDict grouped by type), as after its options changed. */
    public void reportOptions(String devId) throws MqttException {
        Map<Integer, JsonArray> byType = new TreeMap<>();
        for (JsonElement e : box.device(devId).deviceAttrOptionDict) {
            JsonObject dict = e.getAsJsonObject(), attr = new JsonObject();
            attr.add("name", dict.get("name"));
            attr.add("value", dict.get("value"));
            byType.computeIfAbsent(dict.get("type").getAsInt(), t -> new JsonArray()).add(attr);
        }
        JsonArray options = new JsonArray();
        for (Map.Entry<Integer, JsonArray> type : byType.entrySet()) {
            JsonObject option = new JsonObject();
            option.addProperty("attrType", type.getKey());
            option.add("attr", type.getValue());
            options.add(option);
        }
        JsonObject device = new JsonObject();
        device.addProperty("devId", devId);
        device.add("options", options);
        JsonArray devices = new JsonArray();
        devices.add(device);
        JsonObject report = new JsonObject();
        report.addProperty("authCode", md5(box.authCode));
        report.addProperty("boxId", box.boxId);
        report.add("devices", devices);
        publish(base + devId + "/reportOption", report);
    }

    @Override
    public synchronized void messageArrived(String topic, MqttMessage message) throws Exception {
        JsonObject in = JsonParser.parseString(message.toString()).getAsJsonObject();
        received.add(new Received(topic, in));
        boolean own = in.has("authCode") && box.authCode.equals(in.get("authCode").getAsString());
        if (topic.endsWith("/queryDevStatus")) {
            for (JsonElement id : in.getAsJsonArray("devIds")) {
                String devId = id.getAsJsonObject().get("devId").getAsString();
                if (own && box.device(devId) != null) reportStatus(devId);
            }
        } else if (topic.endsWith("/config")) {
            config(in.getAsJsonObject("commands"), own);
        } else {
            String target = topic.split("/")[2];
            if (!own) {
                respond(base + target + "/response", 1002, "authCodeError", null);
                return;
            }
            for (JsonElement command : in.getAsJsonArray("commands")) {
                command(target, command.getAsJsonObject());
            }
        }
    }

    private void command(String target, JsonObject c) throws MqttException {
        if (c.get("command").getAsString().equals("com.wit.ctrl.scene")) {
            Boxes.Scene scene = box.scene(c.get("sceneId").getAsString());
            if (scene == null) {
                respond(base + target + "/response", 10000, "noScene", null);
                return;
            }
            List<Boxes.Device> changed = new ArrayList<>();
            for (Boxes.SceneDevice member : scene.devices) {
                Boxes.Device device = box.device(member.devId);
                if (device == null) continue;
                for (Boxes.Attr attr : member.attr) device.setAttr(attr.name, attr.value);
                changed.add(device);
            }
            if (!changed.isEmpty()) reportStatus(scene.sceneId, changed);
            return;
        }
        Boxes.Device device = box.device(c.get("devId").getAsString());
        if (device == null) {
            respond(base + target + "/response", 10000, "noDevice", null);
            return;
        }
        for (Map.Entry<String, JsonElement> attr : c.entrySet()) {
            // an air conditioner's command sets "temperature", which the box keeps (and reports) as "temp"
            String name = attr.getKey().equals("temperature") ? "temp" : attr.getKey();
            if (!ADDRESS.contains(name)) device.setAttr(name, attr.getValue().getAsString());
        }
        if (c.get("command").getAsString().equals("com.wit.ctrl.aircon")) {
            respond(base + device.devId + "/response", 1001, "AirSuccess", null);
        } else {
            reportStatus(device.devId);
        }
    }

    private void config(JsonObject c, boolean own) throws MqttException {
        String topic = base + "config/response";
        if (!own) {
            respond(topic, 1002, "authCodeError", null);
            return;
        }
        String command = c.get("command").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("command", command);
        String msg = "success";
        if (command.equals("com.wit.scene.add") || command.equals("com.wit.scene.update")) {
            JsonObject given = c.getAsJsonObject("scene");
            Boxes.Scene scene = command.equals("com.wit.scene.add") ? new Boxes.Scene() : box.scene(given.get("sceneId").getAsString());
            if (scene == null) {
                respond(topic, 10000, "noScene", null);
                return;
            }
            if (scene.sceneId == null) {
                scene.boxId = box.boxId;
                scene.sceneId = "scene_" + System.currentTimeMillis();
                scene.createDate = Boxes.now();
                box.scenes.add(scene);
            }
            scene.sceneName = given.get("sceneName").getAsString();
            scene.icon = given.get("icon").getAsInt();
            scene.visible = given.get("visible").getAsInt();
            scene.modifyDate = Boxes.now();
            scene.devices = gson.fromJson(c.get("scenedevices"), new TypeToken<List<Boxes.SceneDevice>>() {
            }.getType());
            JsonObject sceneJson = gson.toJsonTree(scene).getAsJsonObject();
            sceneJson.addProperty("icon", "S" + scene.icon);
            JsonArray members = (JsonArray) sceneJson.remove("devices");
            for (JsonElement member : members) {
                member.getAsJsonObject().addProperty("boxId", box.boxId);
                member.getAsJsonObject().addProperty("sceneId", scene.sceneId);
            }
            data.add("scene", sceneJson);
            data.add("scenedevices", members);
        } else if (command.equals("com.wit.scene.del")) {
            String sceneId = c.get("delscene").getAsString();
            box.scenes.remove(box.scene(sceneId));
            data.addProperty("delscene", sceneId);
            msg = "delSuceess";
        } else if (command.equals("com.wit.box.updatebox")) {
            box.name = c.get("name").getAsString();
            data.addProperty("name", box.name);
        } else if (command.equals("com.wit.device.updateinfo")) {
            Boxes.Device device = box.device(c.get("devId").getAsString());
            if (device == null) {
                respond(topic, 10000, "noDevice", null);
                return;
            }
            device.name = c.get("name").getAsString();
            device.icon = c.get("icon").getAsString();
            if (c.get("visible").getAsInt() != -1) device.visible = c.get("visible").getAsInt();
            data.addProperty("devId", device.devId);
            data.addProperty("name", device.name);
            data.addProperty("icon", device.icon);
            data.add("visible", c.get("visible"));
            msg = "updateSuccess";
        } else if (command.equals("com.wit.scene.updateinfo")) {
            Boxes.Scene scene = box.scene(c.get("sceneId").getAsString());
            if (scene == null) {
                respond(topic, 10000, "noScene", null);
                return;
            }
            scene.sceneName = c.get("sceneName").getAsString();
            scene.icon = c.get("icon").getAsInt();
            if (c.get("visible").getAsInt() != -1) scene.visible = c.get("visible").getAsInt();
            data.addProperty("sceneId", scene.sceneId);
            data.addProperty("sceneName", scene.sceneName);
            data.addProperty("icon", scene.icon);
            data.addProperty("orderidx", scene.orderidx);
            data.add("visible", c.get("visible"));
            msg = "updateSuccess";
        }
        respond(topic, 1001, msg, data);
        if (command.equals("com.wit.scene.add")) {
            JsonObject change = new JsonObject();
            change.addProperty("authCode", md5(box.authCode));
            change.addProperty("boxId", box.boxId);
            change.addProperty("command", command);
            publish(base + "dataChange_Response", change);
        }
    }

    private void respond(String topic, int code, String msg, JsonObject data) throws MqttException {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.addProperty("msg", msg);
        response.addProperty("authCode", md5(box.authCode));
        response.add("data", data);
        publish(topic, response);
    }

    private void publish(String topic, JsonObject payload) throws MqttException {
        client.publish(topic, payload.toString().getBytes(StandardCharsets.UTF_8), 0, false);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
