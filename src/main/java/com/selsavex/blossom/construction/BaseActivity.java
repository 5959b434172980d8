/*
 * Base screen that other activities extend for shared plumbing. It creates a Volley request queue
 * in onCreate and stops it in onDestroy, makes paired analytics calls in onResume and onPause, and
 * manages one reusable loading dialog. Delayed work goes through the single handler, wrapped in
 * WeakRefenceRunnable: closing the dialog, starting another screen, finishing, or running any
 * runnable. Each such action is skipped when the runnable receives null or the activity is already
 * finishing. When a subclass sets a ProgressLayout, showing() wires its empty and error views so
 * their clicks reach the listeners stored by the two setters.
 */
package com.selsavex.blossom.construction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.selsavex.blossom.construction.common.util.Logger;
import com.selsavex.blossom.construction.common.widget.LoadingDialog;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.WeakRefenceRunnable;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.selsavex.marklin.library.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity implements ProgressLayout.Callback{

    protected static String TAG = "";

    /**
     * Created during construction on the activity's thread, normally the main thread, so every
     * runnable posted below runs there.
     */
    protected Handler handler = new Handler();
    protected RequestQueue volleyQueue;

    protected TitleBarLayout mTitleLayout;

    protected ProgressLayout progressLayout;
    protected LoadingDialog mLoadingDialog;

    protected void showProgress(int resId, boolean cancel) {
        showProgress(getResources().getString(resId), cancel);
    }

    protected void closeProgress(int resId, long delay) {
        closeProgress(getResources().getString(resId), delay);
    }

    protected void showProgress(String msg, boolean cancel) {
        // Looks the dialog up by its tag first, so a dialog the fragment manager already holds,
        // such as one restored after recreation, is reused rather than a second one being added.
        mLoadingDialog = (LoadingDialog) getSupportFragmentManager().findFragmentByTag("LoadingDialog");
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog();
        }
        if (!TextUtils.isEmpty(msg)) {
            mLoadingDialog.setMsg(msg);
        }
        // Cancels any close that closeProgress has scheduled, so a show call made within the close
        // delay keeps the dialog up.
        handler.removeCallbacks(closeRunnable);
        mLoadingDialog.setIsClose(false);
        mLoadingDialog.setCancelable(cancel);
        // show() is called only for a dialog not yet added; calling it on an already added
        // fragment would fail.
        if (!mLoadingDialog.isAdded()) {
            mLoadingDialog.show(getSupportFragmentManager(), "LoadingDialog");
        }
    }

    protected void closeProgress(String msg, long delay) {
        // Nothing to close if showProgress has never run.
        if (mLoadingDialog == null) {
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            mLoadingDialog.setMsg(msg);
        }
        handler.removeCallbacks(closeRunnable);
        // Replacing the pending close restarts the delay, so the last call decides the timing. For
        // example, calls with 500 ms and then 2000 ms close the dialog 2000 ms after the second
        // call.
        handler.postDelayed(closeRunnable, delay);
    }

    private WeakRefenceRunnable<BaseActivity> closeRunnable = new WeakRefenceRunnable<BaseActivity>(this){

        @Override
        public void run(BaseActivity model) {
            if (model != null && !model.isFinishing()) {
                // A dialog that is not resumed is not dismissed; it is only flagged with
                // setIsClose(true).
                if (mLoadingDialog.isResumed()) {
                    model.mLoadingDialog.dismiss();
                } else {
                    model.mLoadingDialog.setIsClose(true);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils.d(getClass().getSimpleName());

        // Uses the application context so the queue doesn't hold this activity; each activity
        // still gets its own queue, which onDestroy stops.
        volleyQueue = Volley.newRequestQueue(getApplicationContext());
        Logger.containsTag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }

    /*********************** launch another activity **************************/
    protected void nextActivity(final Intent intent, long delayTime) {
        // Starts the intent and finishes this activity together after the delay, so the new screen
        // replaces the current one instead of stacking on top of it.
        handler.postDelayed(new WeakRefenceRunnable<BaseActivity>(this) {

            @Override
            public void run(BaseActivity model) {
                if (model != null && !model.isFinishing()) {
                    model.startActivity(intent);
                    model.finish();
                }
            }
        }, delayTime);
    }

    /*********************** finish activity **************************/
    public void finish(long delayTime) {
        handler.postDelayed(new WeakRefenceRunnable<BaseActivity>(this) {
            @Override
            public void run(BaseActivity model) {
                if (model != null && !model.isFinishing()) {
                    model.finish();
                }
            }
        }, delayTime);
    }

    public void postRunnable(long delayTime, final Runnable runnable) {
        handler.postDelayed(new WeakRefenceRunnable<BaseActivity>(this) {

            @Override
            public void run(BaseActivity model) {
                if (model != null && !model.isFinishing()) {
                    runnable.run();
                }
            }
        }, delayTime);
    }

    /*********************** get access token **************************/
    protected String getAccessToken() {
        SharedPreferences preferences = getSharedPreferences(AppConfig.StatusInfoSPF, MODE_PRIVATE);
        // Returns an empty string, not null, when no token is stored.
        return preferences.getString(AppConfig.U_token, "");
    }

    /**
     * 获取请求请求对象
     */
    protected RequestQueue getVolleyQueue() {
        return volleyQueue;
    }


    private View.OnClickListener showListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final ProgressLayout.ShowType tag = (ProgressLayout.ShowType) v.getTag();
            switch (tag) {
                case EMPTY:
                    if (emptyClickListener != null) {
                        emptyClickListener.onClick(v);
                    }
                    break;
                case ERROR:
                    if (errorClickListener != null) {
                        errorClickListener.onClick(v);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public View.OnClickListener emptyClickListener;
    public View.OnClickListener errorClickListener;

    @Override
    public void showing(ProgressLayout.ShowType type, View view) {
        if (progressLayout == null) {
            return;
        }

        switch (type) {
            case EMPTY:
                final View vEmpty = progressLayout.findViewById(R.id.empty_container);
                // The type stored as the tag is what showListener switches on to choose between
                // the empty and error listeners.
                vEmpty.setTag(type);
                vEmpty.setOnClickListener(showListener);
                break;
            case ERROR:
                final View vError = progressLayout.findViewById(R.id.error_container);
                vError.setTag(type);
                vError.setOnClickListener(showListener);
                break;
            default:
                break;

        }
    }

    public void setEmptyClickListener(View.OnClickListener clickListener) {
        // Without a progressLayout the listener is dropped rather than kept for later, so a
        // subclass must set progressLayout before calling either setter.
        if (progressLayout == null) {
            return;
        }
        progressLayout.setCallback(this);
        this.emptyClickListener = clickListener;
    }
    public void setErrorClickListener(View.OnClickListener clickListener) {
        if (progressLayout == null) {
            return;
        }
        progressLayout.setCallback(this);
        this.errorClickListener = clickListener;
    }


    protected final void showFragment(int container, Fragment fragment) {
        final FragmentManager fm = getSupportFragmentManager();
        // Skips the transaction once the fragment manager is destroyed, because committing at that
        // point would throw.
        if (fm.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(container, fragment);
        // commitAllowingStateLoss avoids the exception a plain commit raises after
        // onSaveInstanceState, at the cost that the replacement may be lost if the activity is
        // later restored.
        transaction.commitAllowingStateLoss();
    }
}
