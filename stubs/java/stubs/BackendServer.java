/*
 * A replacement for the app's backend server, which can't be had: a small working server on the
 * JDK's com.sun.net.httpserver that keeps its state in memory and answers every endpoint the app
 * calls in the shape the app's listeners parse. The app's URLs stay as written; the JVM gets
 * -Djdk.net.hosts.file=stubs/hosts, which points their hosts at 127.0.0.1, where this server
 * listens on port 80 and, with a self-signed certificate covering those hosts, on port 443.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * start() brings the server up once in the calling JVM (HTTP on 127.0.0.1:80, HTTPS on
 * 127.0.0.1:443); reset() clears its state. Requests are dispatched by the last path segment,
 * so the same endpoint on any of the app's hosts is one endpoint.
 */
public final class BackendServer {

    private static final String KEYSTORE = "target/stubs-keystore.jks";
    private static final String STORE_PASSWORD = "stubs-pass";
    private static boolean started;
    private static final String HANDLER = "stubs.backend.handler";
    private static final String BOUND = "stubs.backend.bound";

    private BackendServer() {
    }

    /**
     * Starts both listeners unless already started, and makes this JVM trust the server's certificate.
     * Robolectric loads this class once per sandbox; the listeners, bound once per JVM, hand each
     * request to the Dispatcher of the sandbox that called start() last.
     */
    public static synchronized void start() {
        System.getProperties().put(HANDLER, new Dispatcher());
        if (started) return;
        if (System.getProperties().get(BOUND) != null) {
            started = true;
            return;
        }
        try {
            Store.reset();
            File ks = new File(KEYSTORE);
            if (!ks.exists()) makeKeystore(ks);
            System.setProperty("javax.net.ssl.trustStore", ks.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
            if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");

            KeyStore keys = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream(ks)) {
                keys.load(in, STORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, STORE_PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);

            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubs-backend");
                t.setDaemon(true);
                return t;
            });
            InetAddress local = InetAddress.getByName("127.0.0.1");
            HttpServer http = HttpServer.create(new InetSocketAddress(local, 80), 64);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(local, 443), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            for (HttpServer s : new HttpServer[] {http, https}) {
                s.createContext("/", ex -> ((HttpHandler) System.getProperties().get(HANDLER)).handle(ex));
                s.setExecutor(pool);
                s.start();
            }
            System.getProperties().put(BOUND, Boolean.TRUE);
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("stubs backend did not start", e);
        }
    }

    /** Forgets everything the server was told (users, weddings, posts, uploads...). */
    public static void reset() {
        Store.reset();
    }

    /** The host names of the hosts file the JVM was given (stubs/hosts by default). */
    private static Set<String> hosts() throws IOException {
        Set<String> names = new LinkedHashSet<String>();
        names.add("localhost");
        File f = new File(System.getProperty("jdk.net.hosts.file", "stubs/hosts"));
        if (!f.exists()) return names;
        for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
            String[] parts = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < parts.length; i++) names.add(parts[i]);
        }
        return names;
    }

    /** A self-signed certificate whose SAN names every host, made with the JDK's keytool. */
    private static void makeKeystore(File ks) throws Exception {
        if (ks.getParentFile() != null) ks.getParentFile().mkdirs();
        StringBuilder san = new StringBuilder("SAN=");
        for (String h : hosts()) san.append("dns:").append(h).append(',');
        san.append("ip:127.0.0.1");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-alias", "stubs", "-dname", "CN=localhost", "-ext", san.toString(), "-storetype", "JKS",
                "-keystore", ks.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                .redirectErrorStream(true).start();
        String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Parses the query and form body (url-encoded or multipart) and hands the request to its area. */
    static final class Dispatcher implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            try {
                String path = ex.getRequestURI().getPath();
                String ep = path.substring(path.lastIndexOf('/') + 1);
                Map<String, String> p = new HashMap<String, String>();
                form(ex.getRequestURI().getRawQuery(), p);
                byte[] body = readAll(ex.getRequestBody());
                if (Store.down) {
                    send(ex, 503, "text/plain; charset=UTF-8", "unavailable".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                String[] fileName = new String[1];
                byte[] file = null;
                if (type != null && type.toLowerCase().startsWith("multipart/")) {
                    file = multipart(body, type, p, fileName);
                } else if (ep.equals("uploadFile.php") && type != null && !type.toLowerCase().contains("urlencoded")) {
                    file = body;
                } else {
                    form(new String(body, StandardCharsets.UTF_8), p);
                }
                byte[] reply;
                String replyType = "text/plain; charset=UTF-8";
                synchronized (Store.class) {
                    String text = null;
                    if (MediaApi.isImage(ep)) {
                        reply = MediaApi.image(ep, p);
                        replyType = MediaApi.contentType(reply);
                    } else {
                        if (ep.equals("uploadFile.php")) text = MediaApi.upload(p, fileName[0], file);
                        if (text == null) text = AccountApi.handle(ep, p);
                        if (text == null) text = WeddingApi.handle(ep, p);
                        if (text == null) text = FeedApi.handle(ep, p);
                        reply = text == null ? null : text.getBytes(StandardCharsets.UTF_8);
                    }
                }
                if (reply == null) {
                    send(ex, 404, "text/plain; charset=UTF-8", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, replyType, reply);
                }
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        }

        private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        }

        /** Adds the pairs of an url-encoded string; a name seen twice keeps its first value. */
        private static void form(String s, Map<String, String> p) throws IOException {
            if (s == null || s.length() == 0) return;
            for (String pair : s.split("&")) {
                if (pair.length() == 0) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (!p.containsKey(k)) p.put(k, v);
            }
        }

        /** Reads a multipart/form-data body: text parts into p, the (first) file part returned. */
        private static byte[] multipart(byte[] body, String type, Map<String, String> p, String[] fileName) {
            int b = type.indexOf("boundary=");
            if (b < 0) return null;
            String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            List<Integer> at = new ArrayList<Integer>();
            for (int i = indexOf(body, delim, 0); i >= 0; i = indexOf(body, delim, i + delim.length)) at.add(i);
            byte[] file = null;
            for (int k = 0; k + 1 < at.size(); k++) {
                int start = at.get(k) + delim.length + 2;
                int end = at.get(k + 1) - 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > end) continue;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = new byte[Math.max(0, end - headEnd - 4)];
                System.arraycopy(body, headEnd + 4, content, 0, content.length);
                String name = attribute(head, "name");
                String fn = attribute(head, "filename");
                if (fn != null) {
                    if (file == null) {
                        file = content;
                        fileName[0] = fn;
                    }
                } else if (name != null && !p.containsKey(name)) {
                    p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            return file;
        }

        private static String attribute(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
