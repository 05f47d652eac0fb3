package com.xiaomi.migc;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the Xiaomi login-validation service (a sign-in server), run on loopback as a
 * tunnelling HTTPS proxy for its host, so the product's URL stays. It reads the POSTed form
 * (appId, session, uid, signature) and answers {"errcode":200,"age":A} with the age it holds for
 * the uid when the signature is the lower-case hex HMAC-SHA1 of "appId=…&session=…&uid=…" under
 * the app secret it was given; otherwise errcode 1525. While started, the JVM's HTTPS proxy and
 * default socket factory point at it; close() restores them.
 */
public final class LoginValidateService implements AutoCloseable {
    public static final String HOST = "mis.migc.xiaomi.com";

    private final String appSecret;
    private final Map<String, Integer> ages = new ConcurrentHashMap<>();
    private final MockWebServer server = new MockWebServer();
    private final AtomicInteger validations = new AtomicInteger();
    private String oldProxyHost;
    private String oldProxyPort;
    private SSLSocketFactory oldFactory;

    public LoginValidateService(String appSecret) {
        this.appSecret = appSecret;
    }

    public LoginValidateService age(String uid, int age) {
        ages.put(uid, age);
        return this;
    }

    public LoginValidateService start() throws IOException {
        HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName(HOST).build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory());
        server.setDispatcher(new Dispatcher() {
            // The server asks peek() whether a connection opens with a plain-text tunnel request.
            private volatile boolean tunnelNext = true;

            @Override
            public MockResponse peek() {
                return tunnelNext ? new MockResponse.Builder().inTunnel().build() : super.peek();
            }

            @Override
            public MockResponse dispatch(RecordedRequest request) {
                tunnelNext = !"CONNECT".equals(request.getMethod());
                if (!tunnelNext) {
                    return new MockResponse.Builder().inTunnel().build();
                }
                validations.incrementAndGet();
                return new MockResponse.Builder().body(answer(request.getBody().utf8())).build();
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        oldProxyHost = System.getProperty("https.proxyHost");
        oldProxyPort = System.getProperty("https.proxyPort");
        oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        System.setProperty("https.proxyHost", server.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(cert.certificate()).build().sslSocketFactory());
        return this;
    }

    /** Requests that reached the service itself (tunnel set-ups left out). */
    public int validations() {
        return validations.get();
    }

    /** Stops listening while the proxy setting still points here: the service is unreachable. */
    public void stopListening() {
        server.close();
    }

    private String answer(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String uid = form.get("uid");
        String text = "appId=" + form.get("appId") + "&session=" + form.get("session") + "&uid=" + uid;
        Integer age = uid == null ? null : ages.get(uid);
        if (age == null || !hmacSha1Hex(text).equals(form.get("signature"))) {
            return "{\"errcode\":1525}";
        }
        return "{\"errcode\":200,\"age\":" + age + "}";
    }

    private String hmacSha1Hex(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(appSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        server.close();
        restore("https.proxyHost", oldProxyHost);
        restore("https.proxyPort", oldProxyPort);
        HttpsURLConnection.setDefaultSSLSocketFactory(oldFactory);
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }
}
