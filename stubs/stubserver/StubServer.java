// Stand-in for the app's config server (ApiConfig.baseUrl), content servers (mvList, mvDetails) and media
// hosts: a local HTTP proxy (CONNECT for https) answering from data.json and the content/ folder.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocket;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Runs a local HTTP proxy on a loopback port; start points the JVM proxy and trust-store
 * properties at it, CONNECT requests continue in TLS under a leaf certificate signed by a
 * generated root, and each request is answered from data.json or the content folder.
 */
public class StubServer {
    // Data file and content folder; relative to the working directory (the project root) unless set.
    private final Path dir = Paths.get(System.getProperty("stubserver.dir", "stubs/stubserver"));
    private final Path content = dir.resolve("content").toAbsolutePath().normalize();
    private static StubServer running;
    private volatile boolean adsOn;
    private final JsonObject data;
    private final HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).build();
    private final ServerSocket server;

    private StubServer(boolean adsOn) throws IOException {
        this.adsOn = adsOn;
        data = JsonParser.parseReader(Files.newBufferedReader(dir.resolve("data.json"))).getAsJsonObject();
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /**
     * Starts the server and points this JVM's HTTP(S) clients at it; call before any TLS use. A later
     * call keeps the running server (whose root the JVM already trusts) and switches its config.
     */
    public static synchronized StubServer start(boolean adsOn) {
        if (running != null) {
            running.adsOn = adsOn;
            return running;
        }
        try {
            StubServer s = new StubServer(adsOn);
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(null, null);
            ks.setCertificateEntry("stubserver", s.root.certificate());
            File f = File.createTempFile("stubserver", ".p12");
            f.deleteOnExit();
            try (OutputStream out = new FileOutputStream(f)) {
                ks.store(out, "changeit".toCharArray());
            }
            String port = String.valueOf(s.port());
            String[] props = {"http.proxyHost", "127.0.0.1", "http.proxyPort", port, "https.proxyHost", "127.0.0.1",
                    "https.proxyPort", port, "http.nonProxyHosts", "", "javax.net.ssl.trustStore", f.getPath(),
                    "javax.net.ssl.trustStorePassword", "changeit", "javax.net.ssl.trustStoreType", "PKCS12"};
            for (int i = 0; i < props.length; i += 2) {
                System.setProperty(props[i], props[i + 1]);
            }
            daemon(s::accept);
            return running = s;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getLocalPort();
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stubserver");
        t.setDaemon(true);
        t.start();
    }

    private void accept() {
        try {
            while (true) {
                Socket c = server.accept();
                daemon(() -> serve(c));
            }
        } catch (IOException ignored) {
        }
    }

    // One request per connection, each on its own thread; CONNECT goes on in TLS on the same socket.
    private void serve(Socket c) {
        Socket sock = c;
        try {
            sock.setSoTimeout(20000);
            InputStream in = new BufferedInputStream(sock.getInputStream());
            String[] line = readLine(in).split(" ");
            int len = headers(in);
            if (line[0].equals("CONNECT")) {
                String host = line[1].substring(0, line[1].lastIndexOf(':'));
                sock.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(UTF_8));
                sock = tls(sock, host);
                in = new BufferedInputStream(sock.getInputStream());
                line = readLine(in).split(" ");
                len = headers(in);
            }
            respond(line, len, in, sock.getOutputStream());
        } catch (Exception ignored) {
        } finally {
            try {
                sock.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Goes on in TLS on this socket as the server for host, under a certificate the run trusts. */
    public static SSLSocket tls(Socket sock, String host) throws IOException {
        // a certificate for that host, signed by the root in the trust store
        HeldCertificate leaf = new HeldCertificate.Builder().addSubjectAlternativeName(host)
                .signedBy(running.root).build();
        SSLSocket ssl = (SSLSocket) new HandshakeCertificates.Builder()
                .heldCertificate(leaf, running.root.certificate()).build().sslSocketFactory()
                .createSocket(sock, host, 443, true);
        ssl.setUseClientMode(false);
        return ssl;
    }

    private void respond(String[] line, int len, InputStream in, OutputStream out) throws IOException {
        String target = line[1];
        int i = target.indexOf("://");
        if (i >= 0) {
            int j = target.indexOf('/', i + 3);
            target = j < 0 ? "/" : target.substring(j);
        }
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        byte[] b = new byte[len];
        new DataInputStream(in).readFully(b);
        // Query and body parameters are merged into one map, and a body value overrides a query
        // value of the same name.
        Map<String, String> p = form((q < 0 ? "" : target.substring(q + 1)) + "&" + new String(b, UTF_8));
        JsonElement body = null;
        if (path.endsWith("/mvList")) {
            JsonArray list = new JsonArray();
            for (JsonElement r : data.getAsJsonArray("records")) {
                // A record is listed only when its type equals the type parameter, so a missing
                // type parameter lists nothing.
                if (r.getAsJsonObject().get("type").getAsString().equals(p.get("type"))) {
                    list.add(r);
                }
            }
            body = wrap(list);
        } else if (path.endsWith("/mvDetails")) {
            JsonElement d = data.getAsJsonObject("details").get(String.valueOf(p.get("mv_id")));
            // An unknown mv_id gives a 404 rather than an empty data object.
            body = d == null ? null : wrap(d);
        } else if (path.endsWith("/queryConfigByKey")) {
            String key = String.valueOf(p.get("key"));
            // adsOn picks adsOnConfigs or configs, and a later start call can flip it on the
            // running server.
            body = data.getAsJsonObject(adsOn ? "adsOnConfigs" : "configs").get(key);
            if (body == null) {
                // An unknown key still answers 200, with this fixed body carrying code 404.
                body = JsonParser.parseString("{\"code\":404,\"closeAd\":1,\"obj\":null}");
            }
        } else {
            Path f = content.resolve(path.substring(1)).normalize();
            // Files are served only for GET and only from inside the content folder; anything else
            // ends in a 404.
            if (line[0].equals("GET") && f.startsWith(content) && Files.isRegularFile(f)) {
                String type = URLConnection.guessContentTypeFromName(f.toString());
                send(out, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(f));
                return;
            }
        }
        if (body == null) {
            send(out, 404, "text/plain", "not found".getBytes(UTF_8));
        } else {
            send(out, 200, "application/json; charset=utf-8", body.toString().getBytes(UTF_8));
        }
    }

    private static JsonObject wrap(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("data", e);
        return o;
    }

    private static void send(OutputStream out, int code, String type, byte[] b) throws IOException {
        out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + b.length + "\r\nConnection: close\r\n\r\n").getBytes(UTF_8));
        out.write(b);
        out.flush();
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    // Skips the headers, returning the Content-Length.
    private static int headers(InputStream in) throws IOException {
        int len = 0;
        for (String l; !(l = readLine(in)).isEmpty(); ) {
            if (l.regionMatches(true, 0, "content-length:", 0, 15)) {
                len = Integer.parseInt(l.substring(15).trim());
            }
        }
        return len;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                throw new EOFException();
            }
            if (c != '\r') {
                b.write(c);
            }
        }
        return b.toString("UTF-8");
    }
}
