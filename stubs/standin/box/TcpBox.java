// Stand-in for the box's TCP end during Wi-Fi set-up (a device; its firmware cannot be had). It
// listens on loopback, as the box does on its own hotspot, and speaks the app's frame: a 4-byte
// little-endian length, then UTF-8 JSON. {"f":"scanwifi"} is answered, in the same frame, with its
// Wi-Fi scan as its scan tool prints it (two heading lines, then bssid, frequency, signal level,
// flags and ssid, tab-separated); {"f":"setwifi","ssid":...,"pwd":...} is kept as the network
// the box joins. label() is the QR code payload on the box: its hotspot's name and its address.
// Start by hand: java -cp <classes>:<gson jar> standin.box.TcpBox [port]
package standin.box;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class TcpBox {

    private final String hotspot;
    private final String[][] networks;
    private ServerSocket server;
    private volatile String ssid;
    private volatile String password;

    /**
     * @param hotspot  the name of the box's own hotspot
     * @param networks the networks the box can see: {bssid, frequency, signal level, flags, ssid}
     */
    public TcpBox(String hotspot, String[]... networks) {
        this.hotspot = hotspot;
        this.networks = networks;
    }

    public TcpBox start(int port) throws IOException {
        server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> serve(socket), "tcp-box-client").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "tcp-box");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public String label() {
        JsonObject label = new JsonObject();
        label.addProperty("ssid", hotspot);
        label.addProperty("addr", "127.0.0.1:" + server.getLocalPort());
        return label.toString();
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public void stop() throws IOException {
        server.close();
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                byte[] body = new byte[Integer.reverseBytes(in.readInt())];
                in.readFully(body);
                JsonObject msg = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                String f = msg.get("f").getAsString();
                if ("scanwifi".equals(f)) {
                    write(out, scan());
                } else if ("setwifi".equals(f)) {
                    password = msg.get("pwd").getAsString();
                    ssid = msg.get("ssid").getAsString();
                }
            }
        } catch (IOException | RuntimeException e) {
            // the phone left the hotspot or sent what the box does not read
        }
    }

    private String scan() {
        StringBuilder text = new StringBuilder("Selected interface 'wlan0'\nbssid / frequency / signal level / flags / ssid\n");
        for (String[] network : networks) {
            text.append(String.join("\t", network)).append('\n');
        }
        return text.toString();
    }

    private static void write(OutputStream out, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[body.length + 4];
        int length = body.length;
        for (int i = 0; i < 4; i++) {
            frame[i] = (byte) (length >> (8 * i));
        }
        System.arraycopy(body, 0, frame, 4, body.length);
        out.write(frame);
        out.flush();
    }

    public static void main(String[] args) throws Exception {
        TcpBox box = new TcpBox("box-ap",
                new String[]{"00:11:22:33:44:55", "2437", "-48", "[WPA2-PSK-CCMP][ESS]", "home"},
                new String[]{"66:77:88:99:aa:bb", "2412", "-71", "[ESS]", "guest"})
                .start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("standin box: QR label " + box.label());
        while (true) {
            Thread.sleep(1000);
            if (box.getSsid() != null) {
                System.out.println("standin box: joins " + box.getSsid() + " / " + box.getPassword());
                return;
            }
        }
    }
}
