/*
 * Sends form-encoded POST requests on one background thread and delivers a parsed JSON answer to a
 * listener on the main thread. getInstance lazily makes the single shared object. doPost queues
 * work on the single-thread executor, so requests run one at a time in the order they were queued.
 * post builds the form body, sends it and reads the reply into the requested BaseBean subclass
 * with Gson. Any failure inside post becomes a null result, which doPost turns into onError(null).
 */
package syvitor.util.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Form-encoded POSTs off the main thread; the answer reaches the listener on the main thread.
 */
public class HttpUtils {
    private static HttpUtils instance;

    /**
     * With one worker thread, a slow request delays every later one. Each request can wait up to
     * ten seconds to connect and ten more for each read.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    /**
     * synchronized so that two threads calling it first at the same time still share one instance.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * An HTTP 200 JSON answer is read into beanClass and handed to onSuccess. No connection,
     * another status or a body that can't be read calls onError with null.
     */
    public void doPost(String url, Map<String, String> params, Class<? extends BaseBean> beanClass, OnNetListener listener) {
        executor.execute(() -> {
            BaseBean bean = null;
            try {
                bean = post(url, params, beanClass);
            } catch (Exception e) {
                // handled below as an error
            }
            // Copied into a final local because the main-thread lambda can capture only
            // effectively final values, and bean is reassigned inside the try.
            final BaseBean result = bean;
            mainHandler.post(() -> {
                // Gson returns null for an empty body, so an empty 200 reply also ends in onError.
                if (result != null) {
                    listener.onSuccess(result);
                } else {
                    listener.onError(null);
                }
            });
        });
    }

    private BaseBean post(String url, Map<String, String> params, Class<? extends BaseBean> beanClass) throws Exception {
        // Joins the entries as key=value pairs separated by '&', URL-encoding each side. For
        // params {a: "x y", b: "1"} the body is a=x+y&b=1, in the map's iteration order. A null
        // key or value makes URLEncoder throw, and doPost reports that as onError.
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The output stream is closed here, before getResponseCode, to end the request body.
            // getResponseCode then waits for the status.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200, including the other 2xx codes, counts as a failure, and
            // the body is not read.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    body.write(buf, 0, n);
                }
            }
            // The body is decoded as UTF-8 whatever charset the server names. Malformed JSON
            // throws, and doPost catches it.
            return gson.fromJson(body.toString("UTF-8"), beanClass);
        } finally {
            // disconnect runs on every path, including the early null return and any exception.
            conn.disconnect();
        }
    }
}
