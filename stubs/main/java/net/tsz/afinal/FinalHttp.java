// Stand-in for the afinal HTTP library (not served by any registry here): a real form POST with
// HttpURLConnection on a background thread. The system property stub.server (such as
// http://127.0.0.1:8080/) is put before each path the app gives; unset, the path is used as it is.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class FinalHttp {

    @SuppressWarnings("unchecked")
    public <T> void post(final String url, final AjaxParams params, final AjaxCallBack<T> callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Handler main = new Handler(Looper.getMainLooper());
                try {
                    HttpURLConnection connection = (HttpURLConnection)
                            new URL(System.getProperty("stub.server", "") + url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(params.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    final int status = connection.getResponseCode();
                    InputStream in = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
                    final String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (status / 100 == 2) {
                                callBack.onSuccess((T) body);
                            } else {
                                callBack.onFailure(new IOException("HTTP " + status), status, body);
                            }
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e, 0, e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }
}
