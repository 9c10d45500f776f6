/* Stand-in for the app's sound server (its backend can't be had here): a small HTTP server on this
 * machine. GET /voice?name=KEY answers, as plain text, the playable address of that sound file on
 * this server; an empty or malformed name is refused with 400 and the reason. */
package stub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class SoundServer {

    /**
     * Starts the server on localhost; port 0 takes a free one. Answers the server's base address.
     */
    public static String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/voice", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String name = query != null && query.startsWith("name=")
                    ? URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8) : "";
            int code = 200;
            String body = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/audio/" + name;
            if (!name.matches("[\\w.-]+") || name.startsWith(".")) {
                code = 400;
                body = "bad sound name: " + name;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        System.out.println("sound server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8765));
    }
}
