/*
 * Fetches a sound's playback address from the sound server. loadOne builds a request URL from host
 * and the encoded key, runs the request on a new thread, and posts the outcome to the main looper
 * so listeners can touch views. host is shared static state: it is read lazily from the
 * sound_server string unless it was set before the first call.
 */
package com.sc.whitenoise.http.response;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sc.whitenoise.MyApp;
import com.sc.whitenoise.R;
import com.yc.basis.http.BaseHttpListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 声音服务器的请求
 */
public class HttpVoide {
    /**
     * 声音服务器地址，为空时取设置里的 sound_server
     */
    public static String host;

    /**
     * Bound to the main looper, so every callback runs on the UI thread whatever thread called
     * loadOne.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 在子线程获取声音的播放地址，在主线程回调 success(地址) 或 error(原因)
     */
    public static void loadOne(String key, BaseHttpListener listener) {
        if (host == null) {
            host = MyApp.context.getString(R.string.sound_server);
        }
        // The key is escaped with Uri.encode, so the key xiaoyu.mp3 gives host +
        // "voice?name=xiaoyu.mp3". host therefore has to end with a slash.
        String url = host + "voice?name=" + Uri.encode(key);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body;
                boolean ok;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    ok = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
                    // On a non-200 reply, the error stream's text becomes the error message. On an
                    // IOException, the message is the exception's text, or "null" through
                    // String.valueOf.
                    body = read(ok ? connection.getInputStream() : connection.getErrorStream());
                    connection.disconnect();
                } catch (IOException e) {
                    ok = false;
                    body = String.valueOf(e.getMessage());
                }
                // Effectively final copies, so the posted Runnable can capture them.
                boolean success = ok;
                String result = body;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.success(result);
                        } else {
                            listener.error(result);
                        }
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
