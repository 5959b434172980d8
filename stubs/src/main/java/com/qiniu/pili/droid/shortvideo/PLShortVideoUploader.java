// Stand-in for the Qiniu short video SDK's PLShortVideoUploader: a form upload of the file to the
// Qiniu upload host, as one multipart/form-data POST of "token" and "file", over HttpURLConnection
// (so the JVM proxy settings apply). The reply's JSON "key" is what success reports. Listeners
// are called on the main looper; after cancelUpload() nothing more is reported.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PLShortVideoUploader {

    private static final String UPLOAD_URL = "http://upload.qiniup.com/";
    private static final int TIMEOUT_MS = 30 * 1000;
    private static final long PROGRESS_INTERVAL_MS = 300;
    private static final String CRLF = "\r\n";

    /**
     * Status reported when no reply came (network failure).
     */
    private static final int NETWORK_ERROR = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PLUploadProgressListener progressListener;
    private PLUploadResultListener resultListener;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        progressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        resultListener = listener;
    }

    public void startUpload(final String filePath, final String token) {
        cancelled = false;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                upload(filePath, token);
            }
        }, "PLShortVideoUploader");
        thread.setDaemon(true);
        thread.start();
    }

    public void cancelUpload() {
        cancelled = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    private void upload(final String filePath, String token) {
        File file = new File(filePath);
        String boundary = "----PLShortVideoUploader" + System.currentTimeMillis();
        HttpURLConnection c = null;
        try {
            byte[] tokenPart = ("--" + boundary + CRLF
                    + "Content-Disposition: form-data; name=\"token\"" + CRLF + CRLF
                    + token + CRLF).getBytes("UTF-8");
            byte[] fileHead = ("--" + boundary + CRLF
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + CRLF
                    + "Content-Type: application/octet-stream" + CRLF + CRLF).getBytes("UTF-8");
            byte[] tail = (CRLF + "--" + boundary + "--" + CRLF).getBytes("UTF-8");
            long fileLength = file.length();

            c = (HttpURLConnection) new URL(UPLOAD_URL).openConnection();
            connection = c;
            if (cancelled) {
                return;
            }
            c.setConnectTimeout(TIMEOUT_MS);
            c.setReadTimeout(TIMEOUT_MS);
            c.setUseCaches(false);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            c.setFixedLengthStreamingMode(tokenPart.length + fileHead.length + fileLength + tail.length);

            OutputStream out = c.getOutputStream();
            InputStream in = new FileInputStream(file);
            try {
                out.write(tokenPart);
                out.write(fileHead);
                byte[] buffer = new byte[8192];
                long sent = 0;
                long lastReport = 0;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    sent += count;
                    long now = System.currentTimeMillis();
                    if (sent < fileLength && now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        postProgress(filePath, (double) sent / fileLength);
                    }
                }
                out.write(tail);
            } finally {
                in.close();
                out.close();
            }
            postProgress(filePath, 1.0);

            int status = c.getResponseCode();
            InputStream body = status >= 400 ? c.getErrorStream() : c.getInputStream();
            String reply = body == null ? "" : new String(readAll(body), "UTF-8");
            if (status != HttpURLConnection.HTTP_OK) {
                postFailure(status, reply.isEmpty() ? c.getResponseMessage() : reply);
                return;
            }
            final String key = new JSONObject(reply).getString("key");
            post(new Runnable() {
                @Override
                public void run() {
                    if (resultListener != null) {
                        resultListener.onUploadVideoSuccess(key);
                    }
                }
            });
        } catch (IOException e) {
            postFailure(NETWORK_ERROR, e.getMessage());
        } catch (JSONException e) {
            postFailure(HttpURLConnection.HTTP_OK, e.getMessage());
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }

    private void postProgress(final String filePath, final double percentage) {
        post(new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.onUploadProgress(filePath, percentage);
                }
            }
        });
    }

    private void postFailure(final int status, final String error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (resultListener != null) {
                    resultListener.onUploadVideoFailed(status, error);
                }
            }
        });
    }

    private void post(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    runnable.run();
                }
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
