/*
 * Stand-in for the push REST service and the wrapper script's CDN, which are outside servers (the
 * push service sends pushes to devices). A small HTTP server on this machine, at the host and port
 * of the URL settings in src/main/res/values/strings.xml. It is its own program, not part of the
 * app; from the project's root:
 *
 *   java stubs/server/PushServer.java [port] [script]
 *
 * It takes the four POST paths of EzPushRestApi, prints each request (path and JSON body) and
 * answers 200, and serves the script (by default the app's asset) at the path of js_script_url.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class PushServer {

    private static final String[] PUSH_PATHS = {
        "/pt.openapi.push/notificationOpened/1.0",
        "/pt.openapi.push.devreg/registerDevice/1.0",
        "/pt.openapi.push.devreg/updateUserId",
        "/pt.openapi.push.devreg/updateTags",
    };
    private static final String SCRIPT_PATH = "/js/android_wpl_wrapper_interface_2.js";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String script = args.length > 1 ? args[1] : "src/main/assets/android_wpl_wrapper_interface_2.js";

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), port), 0);
        for (String path : PUSH_PATHS) {
            server.createContext(path, exchange -> {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    respond(exchange, 405, new byte[0]);
                    return;
                }
                String body;
                try (InputStream input = exchange.getRequestBody()) {
                    body = new String(input.readAllBytes(), StandardCharsets.UTF_8);
                }
                System.out.println(exchange.getRequestURI().getPath() + " " + body);
                respond(exchange, 200, "{}".getBytes(StandardCharsets.UTF_8));
            });
        }
        server.createContext(SCRIPT_PATH, exchange -> {
            System.out.println("GET " + SCRIPT_PATH);
            respond(exchange, 200, Files.readAllBytes(Paths.get(script)));
        });
        server.start();
        System.out.println("Push server and script CDN at http://localhost:" + port + "/");
    }

    private static void respond(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }

}
