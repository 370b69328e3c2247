// Stand-in for the boxes the vendor's servers know (by bar code, with their devices and scenes),
// shared by the API stand-in and the MQTT box stand-in.
package standin.box;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the boxes (wire controllers) the vendor's servers know: each box by its bar code,
 * with its devices and scenes. One description, read from JSON, that the API stand-in serves and
 * the MQTT box stand-in answers for, so a change made through one is seen through the other.
 * Field names are those of the app's beans (BoxInfo, HttpDevice, HttpScene, SceneDevice).
 *
 * <pre>
 * [{"barCode":"...","boxId":"...","authCode":"...","name":"...","model":"...",
 *   "devices":[{"devId":"d1","name":"...","type":1030,"gwDevId":"d0","extattr":[{"name":"sw","value":"0"}]}],
 *   "scenes":[{"sceneId":"scene_1","sceneName":"...","devices":[{"devId":"d1","attr":[{"name":"sw","value":"1"}]}]}]}]
 * </pre>
 */
public class Boxes {

    /** The date form the app reads (library_network Dateformat). */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:s:SSS").format(new Date());
    }

    public static class Attr {
        public String name;
        public String value;
    }

    public static class Device {
        public long id;
        public String boxId;
        public String devId;
        public String gwDevId;
        public String name;
        public String alias;
        public String icon;
        public int type;
        public int netType;
        public int status;
        public int visible = 1;
        public int orderId;
        public String macAddr;
        public String productType = "3";
        public String createDate;
        public String modifyDate;
        public List<Attr> extattr = new ArrayList<>();
        public JsonArray deviceAttrOptionDict;

        public String attr(String name) {
            for (Attr a : extattr) if (a.name.equals(name)) return a.value;
            return null;
        }

        public void setAttr(String name, String value) {
            for (Attr a : extattr) if (a.name.equals(name)) { a.value = value; modifyDate = now(); return; }
            Attr a = new Attr();
            a.name = name;
            a.value = value;
            extattr.add(a);
            modifyDate = now();
        }
    }

    public static class SceneDevice {
        public String devId;
        public List<Attr> attr = new ArrayList<>();
    }

    public static class Scene {
        public long id;
        public String boxId;
        public String sceneId;
        public String sceneName;
        public int icon;
        public int visible = 1;
        public long orderId;
        public int orderidx;
        public String productType = "3";
        public String createDate;
        public String modifyDate;
        public List<SceneDevice> devices = new ArrayList<>();
    }

    public static class Box {
        public long id;
        public String barCode;
        public String boxId;
        public String authCode;
        public String name;
        public String model;
        public String macAddr;
        public String version;
        public String kernel;
        public String productType = "3";
        public int netStatus = 1;
        public int isRetain;
        public int orderId;
        public String updateDate;
        public List<Device> devices = new ArrayList<>();
        public List<Scene> scenes = new ArrayList<>();

        public Device device(String devId) {
            for (Device d : devices) if (d.devId.equals(devId)) return d;
            return null;
        }

        public Scene scene(String sceneId) {
            for (Scene s : scenes) if (s.sceneId.equals(sceneId)) return s;
            return null;
        }
    }

    public final List<Box> boxes = new ArrayList<>();
    private long nextId = 1;

    /** Adds the boxes of a JSON array (the form above), filling ids, box ids and dates. */
    public synchronized Boxes load(Reader json) {
        for (Box box : new Gson().fromJson(json, Box[].class)) {
            box.id = nextId++;
            box.updateDate = now();
            for (Device d : box.devices) {
                d.id = nextId++;
                d.boxId = box.boxId;
                d.createDate = d.modifyDate = box.updateDate;
            }
            for (Scene s : box.scenes) {
                s.id = nextId++;
                s.boxId = box.boxId;
                s.orderId = s.id;
                s.createDate = s.modifyDate = box.updateDate;
            }
            boxes.add(box);
        }
        return this;
    }

    /** Ids shared by the boxes' rows and the API stand-in's, so none repeats. */
    public synchronized long nextId() {
        return nextId++;
    }

    public synchronized Box byBarCode(String barCode) {
        for (Box b : boxes) if (b.barCode.equals(barCode)) return b;
        return null;
    }

    public synchronized Box byId(String boxId) {
        for (Box b : boxes) if (b.boxId.equals(boxId)) return b;
        return null;
    }
}
