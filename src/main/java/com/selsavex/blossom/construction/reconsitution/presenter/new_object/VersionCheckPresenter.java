package com.selsavex.blossom.construction.reconsitution.presenter.new_object;

import android.content.Context;
import android.content.Intent;

import com.selsavex.blossom.construction.BuildConfig;
import com.selsavex.blossom.construction.activity.UpdateActivity;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.data.manager.RemoteManager;
import com.selsavex.blossom.construction.reconsitution.model.upgrade.VersionCheckModel;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.JsonUtils;
import com.selsavex.blossom.modle.imple.UpdateInfoBean;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the server for the newest app version and opens the update screen when one is due.
 */
public class VersionCheckPresenter {
    private RemoteManager mRemoteManager = DataComponentHolder.getDataComponent().getRemoteManager();

    /**
     * The bare request, for callers that run it behind their own dialog and then hand the answer
     * to processReslut.
     */
    public Observable<VersionCheckModel> checkVersionBindUI() {
        return mRemoteManager.versionCheck(BuildConfig.VERSION_CODE, "Android", BuildConfig.VERSION_NAME);
    }

    /**
     * Checks in the background; only a forced update opens the update screen.
     */
    public void checkVersion() {
        checkVersionBindUI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VersionCheckModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check is only logged; the app goes on with this version.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(VersionCheckModel model) {
                        if (model.getStatus() == 1) {
                            processReslut(model, false);
                        }
                    }
                });
    }

    /**
     * A forced update always opens the update screen. An optional one opens it only when the user
     * asked for the check (userCheck), who is otherwise told the app is up to date.
     */
    public void processReslut(VersionCheckModel model, boolean userCheck) {
        boolean hasNewVersion = model != null
                && !CheckUtils.checkStrHasEmpty(model.getVersion(), model.getDownloadUrl())
                && !BuildConfig.VERSION_NAME.equals(model.getVersion());
        if (hasNewVersion && (model.isAutoUpdate() || userCheck)) {
            Context context = BaseApplication.getContext();
            // The answer of app/version-check is what UpdateInfoBean was parsed from, so the bean is
            // filled from the same JSON keys.
            UpdateInfoBean updateInfo = JsonUtils.read(JsonUtils.write(model), UpdateInfoBean.class);
            Intent intent = new Intent(context, UpdateActivity.class);
            intent.putExtra(UpdateActivity.EXTRA_UPDATE_INFO, updateInfo);
            // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (!hasNewVersion && userCheck) {
            ToastUtils.show("当前已是最新版本");
        }
    }
}
