package com.selsavex.blossom.construction.reconsitution.manager.download;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * Runs download tasks on a small thread pool and passes every task's events to all registered
 * listeners, which tell their own tasks apart by the task's flag. Listeners are held weakly, so a
 * registered screen is not kept alive.
 */
public final class DownloadManager {
    private static final int MAX_RUNNING_TASKS = 3;

    private static DownloadManager sInstance;

    /**
     * A plain client: each task carries its own headers.
     */
    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(MAX_RUNNING_TASKS);
    private final Set<OnDownloadListener> mListeners =
            Collections.newSetFromMap(new WeakHashMap<OnDownloadListener, Boolean>());

    /**
     * Hands each event of every task to all registered listeners, on the download thread.
     */
    private final OnDownloadListener mDispatcher = new OnDownloadListener() {
        @Override
        public void onDownloadStatusChanged(DownloadTask downloadTask) {
            for (OnDownloadListener listener : getListeners()) {
                listener.onDownloadStatusChanged(downloadTask);
            }
        }

        @Override
        public void onDownloadProgressChanged(DownloadTask downloadTask) {
            for (OnDownloadListener listener : getListeners()) {
                listener.onDownloadProgressChanged(downloadTask);
            }
        }

        @Override
        public void onDownloadResultChanged(DownloadTask downloadTask) {
            for (OnDownloadListener listener : getListeners()) {
                listener.onDownloadResultChanged(downloadTask);
            }
        }
    };

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        synchronized (DownloadManager.class) {
            if (sInstance == null) {
                sInstance = new DownloadManager();
            }
        }
        return sInstance;
    }

    /**
     * Registering the same listener twice has no further effect.
     */
    public DownloadManager register(OnDownloadListener listener) {
        synchronized (mListeners) {
            mListeners.add(listener);
        }
        return this;
    }

    public void addDownloadTask(DownloadTask downloadTask) {
        DownloadThread downloadThread = new DownloadThread(mOkHttpClient, downloadTask);
        downloadThread.setOnDownloadListener(mDispatcher);
        mExecutor.execute(downloadThread);
    }

    private List<OnDownloadListener> getListeners() {
        synchronized (mListeners) {
            return new ArrayList<>(mListeners);
        }
    }
}
