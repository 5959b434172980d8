// Stand-in for xUtils 2's HttpHandler: one running request. It does its work on a pool thread and
// reports to its RequestCallBack on the main looper; after cancel() it reports nothing more.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class HttpHandler<T> implements Runnable {

    private static final int TIMEOUT_MS = 15 * 1000;

    /**
     * Progress is reported at most this often, besides the final count.
     */
    private static final long PROGRESS_INTERVAL_MS = 300;

    private final RequestCallBack<T> callBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;
    private long lastProgressTime;

    protected HttpHandler(RequestCallBack<T> callBack) {
        this.callBack = callBack;
    }

    public void cancel() {
        cancelled = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }


    /**
     * Does the request on the pool thread and returns its result.
     */
    protected abstract T doRequest() throws IOException, HttpException;

    protected HttpURLConnection openConnection(String url) throws IOException {
        if (cancelled) {
            throw new IOException("cancelled");
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(TIMEOUT_MS);
        c.setReadTimeout(TIMEOUT_MS);
        c.setUseCaches(false);
        connection = c;
        return c;
    }

    /**
     * Download progress; total is -1 when the size is not known.
     */
    protected void publishProgress(final long total, final long current) {
        long now = System.currentTimeMillis();
        if (current != total && now - lastProgressTime < PROGRESS_INTERVAL_MS) {
            return;
        }
        lastProgressTime = now;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    callBack.onLoading(total, current, false);
                }
            }
        });
    }

    @Override
    public void run() {
        try {
            final T result = doRequest();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        callBack.onSuccess(new ResponseInfo<T>(result));
                    }
                }
            });
        } catch (HttpException e) {
            postFailure(e, e.getMessage());
        } catch (IOException e) {
            postFailure(new HttpException(e), e.getMessage());
        } finally {
            HttpURLConnection c = connection;
            if (c != null) {
                c.disconnect();
            }
        }
    }

    private void postFailure(final HttpException error, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    callBack.onFailure(error, msg);
                }
            }
        });
    }
}
