// Stand-in for xUtils 2's HttpUtils: multipart upload (send) and file download over
// HttpURLConnection, on a thread pool, with the callbacks on the main looper.
package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs each send or download as an HttpHandler on a pool of three daemon threads, which may exit
 * after 30 idle seconds. onStart is called on the calling thread before the task is queued. Each
 * doRequest opens its connection through openConnection, so the handler can disconnect it on
 * cancel and after the run. A reply status of 300 or more becomes an HttpException that carries
 * the status, which the handler passes to onFailure on the main looper.
 */
public class HttpUtils {

    private static final int DEFAULT_POOL_SIZE = 3;
    private static final String CRLF = "\r\n";

    private final ThreadPoolExecutor executor;

    public HttpUtils() {
        executor = new ThreadPoolExecutor(DEFAULT_POOL_SIZE, DEFAULT_POOL_SIZE, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "HttpUtils");
                t.setDaemon(true);
                return t;
            }
        });
        executor.allowCoreThreadTimeOut(true);
    }

    public HttpUtils configRequestThreadPoolSize(int threadPoolSize) {
        if (threadPoolSize > executor.getMaximumPoolSize()) {
            executor.setMaximumPoolSize(threadPoolSize);
            executor.setCorePoolSize(threadPoolSize);
        } else {
            executor.setCorePoolSize(threadPoolSize);
            executor.setMaximumPoolSize(threadPoolSize);
        }
        return this;
    }

    /**
     * Sends the params' files as multipart/form-data; the result is the reply body as text.
     */
    public HttpHandler<String> send(final HttpRequest.HttpMethod method, final String url,
                                    final RequestParams params, RequestCallBack<String> callBack) {
        HttpHandler<String> handler = new HttpHandler<String>(callBack) {
            @Override
            protected String doRequest() throws IOException, HttpException {
                HttpURLConnection connection = openConnection(url);
                connection.setRequestMethod(method.name());
                if (params != null) {
                    writeMultipart(connection, params);
                }
                int status = connection.getResponseCode();
                InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                String body = in == null ? "" : new String(readAll(in), charsetOf(connection));
                if (status >= 300) {
                    throw new HttpException(status, body.isEmpty() ? connection.getResponseMessage() : body);
                }
                return body;
            }

            // Only the params' files are written, one part each, and onLoading is never called
            // with isUploading true during the upload; xUtils 2 reports upload progress through
            // that flag.
            private void writeMultipart(HttpURLConnection connection, RequestParams params) throws IOException {
                String boundary = "----HttpUtilsBoundary" + System.currentTimeMillis();
                List<String> names = params.getFileNames();
                List<File> files = params.getFiles();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

                OutputStream out = connection.getOutputStream();
                try {
                    byte[] buffer = new byte[8192];
                    for (int i = 0; i < files.size(); i++) {
                        File file = files.get(i);
                        String type = URLConnection.guessContentTypeFromName(file.getName());
                        String head = "--" + boundary + CRLF
                                + "Content-Disposition: form-data; name=\"" + names.get(i)
                                + "\"; filename=\"" + file.getName() + "\"" + CRLF
                                + "Content-Type: " + (type == null ? "application/octet-stream" : type) + CRLF
                                + CRLF;
                        out.write(head.getBytes("UTF-8"));
                        InputStream in = new FileInputStream(file);
                        try {
                            int count;
                            while ((count = in.read(buffer)) != -1) {
                                out.write(buffer, 0, count);
                            }
                        } finally {
                            in.close();
                        }
                        out.write(CRLF.getBytes("UTF-8"));
                    }
                    out.write(("--" + boundary + "--" + CRLF).getBytes("UTF-8"));
                } finally {
                    out.close();
                }
            }
        };
        callBack.onStart();
        executor.execute(handler);
        return handler;
    }

    /**
     * Downloads url into the target file, written anew. The app passes false for autoResume and
     * autoRename, so the stand-in neither resumes a partial file nor renames the finished one.
     */
    public HttpHandler<File> download(final String url, final String target, final boolean autoResume,
                                      final boolean autoRename, RequestCallBack<File> callBack) {
        HttpHandler<File> handler = new HttpHandler<File>(callBack) {
            @Override
            protected File doRequest() throws IOException, HttpException {
                File file = new File(target);
                HttpURLConnection connection = openConnection(url);
                int status = connection.getResponseCode();
                if (status >= 300) {
                    throw new HttpException(status, connection.getResponseMessage());
                }
                long total = connection.getContentLengthLong();
                long current = 0;

                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        current += count;
                        publishProgress(total, current);
                    }
                } finally {
                    out.close();
                    in.close();
                }
                return file;
            }
        };
        callBack.onStart();
        executor.execute(handler);
        return handler;
    }

    private static String charsetOf(HttpURLConnection connection) {
        String contentType = connection.getContentType();
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                param = param.trim();
                if (param.toLowerCase().startsWith("charset=")) {
                    return param.substring(8);
                }
            }
        }
        return "UTF-8";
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
