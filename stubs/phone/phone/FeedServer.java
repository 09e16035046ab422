package phone;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stands in for the app's three feed servers (SDK feed, promo feed, video feed) and the host of
 * the media they link to: a MockWebServer on this machine serving the files of one folder.
 * A path's last segment names the file; "X.php" is served from "X.json"; in .json files {BASE}
 * becomes this server's base URL; a missing file is a 404.
 */
public class FeedServer extends Dispatcher {

    /** MockWebServer logs each request at INFO level, between the screens' print-outs; held here so the level stays. */
    private static final java.util.logging.Logger QUIET = java.util.logging.Logger.getLogger(MockWebServer.class.getName());
    private final File dir;
    private final MockWebServer server = new MockWebServer();

    public FeedServer(File dir) {
        this.dir = dir;
        QUIET.setLevel(java.util.logging.Level.WARNING);
        server.setDispatcher(this);
    }

    /** Starts on a free local port and returns the base URL, ending with "/". */
    public String start() throws IOException {
        server.start(InetAddress.getLoopbackAddress(), 0);
        return base();
    }

    public String base() {
        return server.url("/").toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.endsWith(".php")) {
            name = name.substring(0, name.length() - 4) + ".json";
        }
        File file = new File(dir, name);
        if (name.isEmpty() || !file.isFile()) {
            return new MockResponse().setResponseCode(404);
        }
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (name.endsWith(".json")) {
                bytes = new String(bytes, StandardCharsets.UTF_8).replace("{BASE}", base()).getBytes(StandardCharsets.UTF_8);
            }
            return new MockResponse().setHeader("Content-Type", type(name)).setBody(new Buffer().write(bytes));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    private static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "json":
                return "application/json; charset=utf-8";
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "mp4":
                return "video/mp4";
            default:
                return "application/octet-stream";
        }
    }
}
