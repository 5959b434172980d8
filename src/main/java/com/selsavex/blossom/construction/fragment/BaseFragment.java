/*
 * Base fragment for screens that show a shared loading dialog, report page views to analytics and
 * react to taps on a ProgressLayout's empty and error views. showProgress and closeProgress share
 * one LoadingDialog, found by tag in the child fragment manager, and a delayed close runnable
 * posted on the fragment's Handler. Page start and end are reported on resume, pause and hide
 * changes. A subclass must assign progressLayout before setting the click listeners, which
 * register this fragment as the layout's callback.
 */
package com.selsavex.blossom.construction.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.Logger;
import com.selsavex.blossom.construction.common.widget.LoadingDialog;
import com.selsavex.blossom.construction.reconsitution.WeakRefenceRunnable;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.marklin.library.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment  extends Fragment implements ProgressLayout.Callback  {

    protected Handler handler = new Handler();
    protected LoadingDialog mLoadingDialog;
    protected void showProgress(int id, boolean cancelable) {
        // Resolves the string resource through the activity, so this must be called while the
        // fragment is attached.
        showProgress(getActivity().getResources().getString(id), cancelable);
    }

    protected void showProgress(String message, boolean cancelable) {
        Logger.e("showProgress"+mLoadingDialog);
        // Reuses a dialog the child fragment manager already holds under this tag, so a second
        // dialog is not added beside it.
        mLoadingDialog=(LoadingDialog) getChildFragmentManager().findFragmentByTag("LoadingDialog");
        if(mLoadingDialog==null){
            mLoadingDialog = new LoadingDialog();
        }
        // Cancels a pending close and clears the close flag that an earlier closeProgress set.
        handler.removeCallbacks(closeRunnable);
        mLoadingDialog.setIsClose(false);
        mLoadingDialog.setMsg(message);
        mLoadingDialog.setCancelable(cancelable);
        // show is skipped when the dialog is already added, so repeated calls only update its
        // message and cancelable flag.
        if(!mLoadingDialog.isAdded()) {
            mLoadingDialog.show(getChildFragmentManager(), "LoadingDialog");
        }
    }

    protected void closeProgress(int id, long delayMillis) {
        closeProgress(getActivity().getResources().getString(id), delayMillis);
    }

    protected void closeProgress(String message, long delayMillis) {
        Logger.e("closeProgress"+mLoadingDialog);
        // Does nothing if showProgress has never created a dialog for this fragment.
        if(mLoadingDialog==null){
            return;
        }
        mLoadingDialog.setMsg(message);
        // Drops any close already waiting, so only the latest delay counts; for example a close
        // with 500 ms followed by one with 0 ms closes at once.
        handler.removeCallbacks(closeRunnable);
        mLoadingDialog.setIsClose(true);
        handler.postDelayed(closeRunnable, delayMillis);
    }

    /**
     * Holds the fragment through WeakRefenceRunnable and runs on the Handler after the delay
     * closeProgress gave.
     */
    private WeakRefenceRunnable<BaseFragment> closeRunnable = new WeakRefenceRunnable<BaseFragment>(this) {
        @Override
        public void run(BaseFragment target) {
            if (target == null)
                return;
            // dismiss is called only on a resumed dialog; otherwise the close flag is left set on
            // it.
            if (target.mLoadingDialog.isResumed()) {
                target.mLoadingDialog.dismiss();
            } else {
                target.mLoadingDialog.setIsClose(true);
            }
        }
    };


    /**
     * Passes the replies of a request for one project on to handler only while that project is
     * still the current one, so a late reply for an earlier project changes nothing.
     */
    protected UI_Handler<JsonResponse> whileProjectIsCurrent(final String projectId, final UI_Handler<JsonResponse> handler) {
        // Inside this class handler means the parameter, which hides the Handler field; the
        // project check runs when each reply arrives, not when the request is sent.
        return new UI_Handler<JsonResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (TextUtils.equals(projectId, ConstructApp.getInstance().getCurrProjectInfo().getProject_id())) {
                    handler.onErrorResponse(error);
                }
            }

            @Override
            public void onResponse(JsonResponse response) {
                if (TextUtils.equals(projectId, ConstructApp.getInstance().getCurrProjectInfo().getProject_id())) {
                    handler.onResponse(response);
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page name is the runtime subclass name, so each subclass is reported as its own page.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing a fragment does not go through onPause or onResume, so the page end
        // and start are reported here instead.
        if (hidden) {
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        } else {
            MobclickAgent.onPageStart(getClass().getSimpleName());
        }
    }

    public ProgressLayout progressLayout;
    public View.OnClickListener emptyClickListener;
    public View.OnClickListener errorClickListener;

    @Override
    public void showing(ProgressLayout.ShowType type, View showView) {
        if (progressLayout == null)
            return;
        switch (type) {
            case EMPTY:
                View emptyView = progressLayout.findViewById(R.id.empty_container);
                emptyView.setTag(type);
                emptyView.setOnClickListener(showListener);
                break;
            case ERROR:
                View errorView = progressLayout.findViewById(R.id.error_container);
                errorView.setTag(type);
                errorView.setOnClickListener(showListener);
                break;
            default:
                break;
        }
    }

    private View.OnClickListener showListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads back the type stored by showing to choose between the empty and error
            // listener; a null listener makes the tap do nothing.
            ProgressLayout.ShowType type = (ProgressLayout.ShowType) v.getTag();
            switch (type) {
                case EMPTY:
                    if (emptyClickListener != null)
                        emptyClickListener.onClick(v);
                    break;
                case ERROR:
                    if (errorClickListener != null)
                        errorClickListener.onClick(v);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Base version does nothing and returns false; subclasses may override it.
     */
    public boolean refreshPage(Object... refreshArgs) {
        return false;
    }

    public void setEmptyClickListener(View.OnClickListener emptyClickListener) {
        // Returns without storing the listener when progressLayout is still null.
        if (progressLayout == null)
            return;
        progressLayout.setCallback(this);
        this.emptyClickListener = emptyClickListener;
    }

    public void setErrorClickListener(View.OnClickListener errorClickListener) {
        // Returns without storing the listener when progressLayout is still null.
        if (progressLayout == null)
            return;
        progressLayout.setCallback(this);
        this.errorClickListener = errorClickListener;
    }

}
