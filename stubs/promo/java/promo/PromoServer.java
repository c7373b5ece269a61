/*
 * Stand-in for the publisher's promo server, which cannot be reached from here. On 127.0.0.1 it
 * answers, over HTTPS on port 443, the POST of package_name to the banner path with that app's
 * groups from its data file (status1..4, banner1..4), and serves, over HTTP on port 80, the banner
 * images from its images folder. The names reach it through settings: the JVM's hosts file
 * (-Djdk.net.hosts.file) and a trust store holding its certificate (-Djavax.net.ssl.trustStore);
 * -Dpromo.keystore names its key store and -Dpromo.root its folder.
 */
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PromoServer {
    public static final Path ROOT = Paths.get(System.getProperty("promo.root", "stubs/promo"));
    public static final Path DATA = ROOT.resolve("banners.json");
    private static final String BANNER_PATH = "/super_admin/app_responces/getbanner_two";
    private static final String IMAGE_PATH = "/images/banner/";
    private static final int GROUPS = 4;

    private static HttpsServer api;
    private static HttpServer media;
    private static volatile Path data = DATA;

    private PromoServer() {
    }

    /** Starts both servers unless they are running. */
    public static synchronized void start() throws Exception {
        if (api != null) {
            return;
        }
        KeyStore keys = KeyStore.getInstance("JKS");
        char[] password = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("promo.keystore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        api = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        api.setHttpsConfigurator(new HttpsConfigurator(tls));
        api.createContext(BANNER_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answerBanners(exchange);
            }
        });
        api.start();
        media = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        media.createContext(IMAGE_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serveImage(exchange);
            }
        });
        media.start();
    }

    /** Stops both servers; start() brings them back. */
    public static synchronized void stop() {
        if (api != null) {
            api.stop(0);
            media.stop(0);
            api = null;
            media = null;
        }
    }

    /** Answers from this data file from now on. */
    public static void serve(Path dataFile) {
        data = dataFile;
    }

    /**
     * The data file maps a package name to its groups, in order; a group is an array of entries
     * (app_name, banner, ads_link), passed on as they are. A non-empty group answers status 1 with
     * its entries, an empty one status 0, and a null one is left out of the answer. A package
     * without an entry answers status 0 for every group.
     */
    static String answerFor(String packageName) throws IOException, JSONException {
        JSONObject apps = new JSONObject(new String(Files.readAllBytes(data), StandardCharsets.UTF_8));
        JSONArray groups = apps.optJSONArray(packageName);
        JSONObject answer = new JSONObject();
        for (int i = 0; i < GROUPS; i++) {
            if (groups == null || i >= groups.length()) {
                answer.put("status" + (i + 1), 0);
            } else if (!groups.isNull(i)) {
                JSONArray group = groups.getJSONArray(i);
                answer.put("status" + (i + 1), group.length() > 0 ? 1 : 0);
                if (group.length() > 0) {
                    answer.put("banner" + (i + 1), group);
                }
            }
        }
        return answer.toString();
    }

    private static void answerBanners(HttpExchange exchange) throws IOException {
        String packageName = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : form.split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2 && URLDecoder.decode(pair[0], "UTF-8").equals("package_name")) {
                    packageName = URLDecoder.decode(pair[1], "UTF-8");
                }
            }
        }
        if (packageName == null) {
            send(exchange, 400, "text/plain", "package_name is required".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            send(exchange, 200, "application/json", answerFor(packageName).getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void serveImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(IMAGE_PATH.length());
        Path image = ROOT.resolve("images").resolve(name);
        if (name.isEmpty() || name.contains("/") || name.contains("..") || !Files.isRegularFile(image)) {
            send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "image/png", Files.readAllBytes(image));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
