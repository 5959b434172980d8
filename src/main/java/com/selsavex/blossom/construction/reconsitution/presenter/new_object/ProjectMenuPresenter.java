package com.selsavex.blossom.construction.reconsitution.presenter.new_object;

import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.data.manager.RemoteManager;
import com.selsavex.blossom.construction.reconsitution.exception.runtime.IllegalReturnValueException;
import com.selsavex.blossom.construction.reconsitution.model.menu.ProjectMenuModel;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the menu entries a project offers and hands them to the UiCallback.
 */
public class ProjectMenuPresenter {
    private RemoteManager mRemoteManager = DataComponentHolder.getDataComponent().getRemoteManager();
    private UiCallback<List<ProjectMenuModel.ProjectMenu>> mUiCallback;

    public void setUiCallback(UiCallback<List<ProjectMenuModel.ProjectMenu>> uiCallback) {
        mUiCallback = uiCallback;
    }

    public void getProjectMenu(String customerId) {
        mRemoteManager.getProjectMenu(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectMenuModel>() {
                    @Override
                    public void onCompleted() {
                        if (mUiCallback != null) {
                            mUiCallback.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (mUiCallback != null) {
                            mUiCallback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(ProjectMenuModel model) {
                        if (mUiCallback == null) {
                            return;
                        }
                        // Status 1 is the only success; any other answer is reported as an error.
                        if (model.getStatus() != 1) {
                            mUiCallback.onError(new IllegalReturnValueException(model.getMsg()));
                            return;
                        }
                        mUiCallback.onNext(model.getMenuList());
                    }
                });
    }
}
