/*
 * Base fragment that runs a presenter built by the subclass alongside the fragment lifecycle,
 * builds its view once (optionally through a decorating component), and keeps its own state inside
 * the arguments bundle. onCreate builds and attaches the presenter, then passes the host
 * activity's intent and the arguments to hooks. onCreateView inflates and binds the view on the
 * first call and reuses it afterwards. onActivityCreated either restores the nested state bundle
 * or calls onFirstTimeLaunch, and that bundle is written back into the arguments in both
 * onSaveInstanceState and onDestroyView. Helpers post work to the main thread and show dialogs and
 * child fragments through getCurrentFragmentManager.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.AppComponent;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.exception.runtime.InitializationException;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.HasComponent;
import com.selsavex.blossom.construction.reconsitution.ui.decorate_component.DecorateComponent;
import com.selsavex.blossom.construction.reconsitution.ui.decorate_component.DecorateView;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.BaseDialogFragment;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.PermissionsDialog;
import com.selsavex.blossom.construction.reconsitution.utils.android.PermissionsUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.config.PermissionsEnum;

public abstract class DecorateFragemnt<D extends MvpPresenter> extends Fragment implements DecorateView, PermissionsUtils.PermissionCheckCallback {

    /**
     * Simple class name of the concrete subclass; it is the page name given to SessionManager and
     * the value of getFlag.
     */
    protected String mTag = getClass().getSimpleName();
    /**
     * Created in onCreate by buildPresenter and set back to null in onDestroy; subclasses that use
     * it outside that window may find null.
     */
    protected D mPersenter;
    /**
     * Either this fragment or the component from getDecorateComponent; whichever it is builds the
     * root view.
     */
    private DecorateView mDecorateComponent;
    /**
     * Cached root view; it is kept after onDestroyView, so a later onCreateView returns this same
     * instance instead of inflating again.
     */
    private View mContentView;

    public DecorateFragemnt() {
        // The arguments bundle must exist before setArguments or saveStateToArguments run, because
        // both write into it rather than replacing it.
        initSaveBundleContainer();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before bindPresenter so the presenter can be attached; if buildPresenter returns
        // null, binding and unbinding are both skipped.
        mPersenter = buildPresenter();
        //绑定Presenter
        bindPresenter();
        // Reads the hosting activity's intent, so every fragment in that activity sees the same
        // extras; getActivity() must be non-null here.
        initData(getActivity().getIntent());
        initArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds ButterKnife and calls initView; later calls after a
        // view teardown skip all three.
        if (mContentView == null) {
            mDecorateComponent = getDecorateComponent();
            if (mDecorateComponent == null) {
                //没有装饰的视图
                mDecorateComponent = this;
            } else {
                //添加需要装饰再装饰的组件
                mDecorateComponent.setNextDecorateView(this);
            }
            // Without a decorator this goes to createViewSelf below, giving getLayoutView or, if
            // that is null, the inflated getLayoutId layout.
            mContentView = mDecorateComponent.createViewSelf(inflater);

            //初始化butterknife
            ButterKnife.bind(this, mContentView);

            //勾子方法初始化view
            View view = hookInitView();
            // hookInitView lets a subclass hand initView an inner view instead of the root;
            // PageReqFragment uses it to pass the content inside its wrapper frame.
            initView(view == null ? mContentView : view);
        } else {
            //复用已创建的view时，先从原来的父视图中移除
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            // A view that still has a parent would make the container's addView throw
            // IllegalStateException when the fragment is shown again.
            if (parent != null)
                parent.removeView(mContentView);
        }
        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity exists, so onRestoreState and onFirstTimeLaunch can use it;
        // exactly one of them is called.
        checkHasSaveBundle();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the fragment checks the permissions again.
        checkPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume records this page as current and onPause records it as previous, both by mTag.
        SessionManager.getInstance().setCurrentPageName(mTag);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Also called from onDestroyView, so state is kept both on a full save and when only the
        // view is torn down.
        saveStateToArguments();
    }

    @Override
    public void onPause() {
        super.onPause();
        SessionManager.getInstance().setPrePageName(mTag);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        saveStateToArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter only at destroy, not at onDestroyView, so it stays attached while
        // the cached view is reused.
        unbindPresenter();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public final View createViewSelf(LayoutInflater inflater) {
        // Inflating with a null root means the layout's own root layout params are ignored;
        // callers such as PageReqFragment set params when adding the view.
        View layoutView = getLayoutView(inflater);
        if (layoutView == null) {
            layoutView = inflater.inflate(getLayoutId(), null);
        }

        return layoutView;
    }

    @Override
    @Deprecated
    public final View decorateChildView(LayoutInflater inflater, View childView) {
        return null;
    }


    @Override
    public void initView(View view) {

    }

    @Override
    public boolean interceptMsg(Bundle bundle) {
        return false;
    }

    @Override
    public boolean handleMsg(Bundle bundle) {
        return false;
    }

    @Override
    public void dispatchMsg(Bundle bundle) {

    }

    @Override
    @Deprecated
    public final DecorateView getNextDecorateView() {
        return null;
    }

    @Override
    @Deprecated
    public final DecorateView setNextDecorateView(DecorateView next) {
        return null;
    }

    @Override
    public DecorateFragemnt getFragment() {
        return this;
    }

    @Override
    public DecorateView getLastDecorateView() {
        return this;
    }

    @Override
    public boolean hasNextDecorateView() {
        return false;
    }

    @Override
    public final String getFlag() {
        return mTag;
    }

    @Override
    public void onDestoryView() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a result whose code equals the one used by the last checkPermissions is handled;
        // the host activity must be a BaseActivity or the cast throws ClassCastException.
        if (mPermissionReqCode == requestCode)
            PermissionsUtils.onRequestPermissionsResult(this, (BaseActivity) getActivity(), permissions, grantResults);
    }

    @Override
    public void onHasAllPermissions() {

    }


    /**
     * Set on each checkPermissions, written to the state bundle in onSaveState and read back in
     * onRestoreState.
     */
    private int mPermissionReqCode;

    /**
     * 检查权限
     */
    protected void checkPermissions() {
        mPermissionReqCode = getPermissionReqCode();
        // Uses getPermissionReqCode, 100 unless overridden, so onRequestPermissionsResult can
        // match the reply.
        PermissionsUtils.checkPermission(this, (BaseActivity)getActivity(), mPermissionReqCode, requestPermissions());
    }

    @Override
    public void onLackPermissions(final PermissionsEnum... permissions) {
        // The dialog is shown 100 ms later on the main thread through the child fragment manager;
        // if showing throws, for example after state is saved, a toast is shown instead.
        postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    PermissionsDialog.getInstance(PermissionsUtils.buildLackPermissionsDesc(permissions))
                            .show(getChildFragmentManager(), "onRequestPermissionsResult");
                } catch (Exception e) {
                    ToastUtils.show("应用程序缺失某些权限，可能导致某些功能无法使用!您可以到“设置”-“应用”-“权限”开启应用程序所需的权限");
                }
            }
        }, 100);
    }

    /**
     * 获得请求权限的码
     *
     * @return 默认返回100，可通过需要复写此方法返回自定义的code
     */
    protected int getPermissionReqCode() {
        return 100;
    }

    /**
     * 请求权限，为空表示不做权限控制
     *
     * @return
     */
    protected PermissionsEnum[] requestPermissions() {
        return null;
    }

    /**
     * Created on first post and shared by both post methods; cancelRunnableOnMainThread does
     * nothing before any task was posted.
     */
    private Handler mMainHandler;

    /**
     * 延迟任务在主线程
     *
     * @param delayMillis
     */
    public final void postRunnableOnMainThread(Runnable run, long delayMillis) {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        mMainHandler.postDelayed(run, delayMillis);
    }

    /**
     * 即时任务在主线程
     *
     * @param run
     */
    public final void postRunnableOnMainThread(Runnable run) {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        // A zero delay still queues the task, so it runs after the current main-thread message
        // finishes, not inline.
        mMainHandler.postDelayed(run, 0);
    }

    /**
     * 取消任务
     *
     * @param run
     */
    public final void cancelRunnableOnMainThread(Runnable run) {
        if (mMainHandler == null) {
            return;
        }
        mMainHandler.removeCallbacks(run);
    }

    /**
     * 显示DialogFragment
     *
     * @param dialog
     */
    public final void showDialog(DialogFragment dialog) {
        // The tag is the dialog's simple class name, so two dialogs of the same class share one
        // slot. An old dialog with that tag is removed synchronously before a fresh transaction
        // shows the new one; if the old one still reports added or removing after that, the new
        // dialog is not shown.
        FragmentManager parent = getCurrentFragmentManager();
        if (parent == null || parent.isDestroyed()) {
            return;
        }
        Fragment exitDialog = parent.findFragmentByTag(dialog.getClass().getSimpleName());
        FragmentTransaction ft = parent.beginTransaction();

        if (exitDialog != null) {
            ft.remove(exitDialog);
            ft.commitNowAllowingStateLoss();
            ft = parent.beginTransaction();
        }

        if (exitDialog != null && (exitDialog.isAdded() || exitDialog.isRemoving()))
            return;

        dialog.show(ft, dialog.getClass().getSimpleName());
    }


    /**
     * 显示BaseDialogFragment
     *
     * @param dialog
     */
    public final void showDialog(BaseDialogFragment dialog) {
        // Uses the dialog's own flag as the fragment tag, so closing or looking it up by that flag
        // finds this instance.
        String flag = dialog.getFlag();
        showDilaog(dialog, flag);
    }


    public void showJiaDialog(com.selsavex.view.dialog.BaseDialogFragment dialog, String flag) {
        // Same replace-then-show steps as showDilaog, for dialogs of the com.selsavex.view.dialog
        // type, tagged by the given flag.
        FragmentManager parent = getCurrentFragmentManager();
        if (parent == null || parent.isDestroyed()) {
            return;
        }
        Fragment exitDialog = parent.findFragmentByTag(flag);
        FragmentTransaction ft = parent.beginTransaction();

        if (exitDialog != null) {
            ft.remove(exitDialog);
            ft.commitNowAllowingStateLoss();
            ft = parent.beginTransaction();
        }

        if (exitDialog != null && (exitDialog.isAdded() || exitDialog.isRemoving()))
            return;

        dialog.show(ft, flag);
    }

    /**
     * 显示BaseDialogFragment
     *
     * @param dialog
     */
    public void showDilaog(BaseDialogFragment dialog, String flag) {
        // With flag "a": an existing fragment tagged "a" is removed with
        // commitNowAllowingStateLoss, then the new dialog is shown under "a"; nothing happens if
        // the manager is null or destroyed.
        FragmentManager parent = getCurrentFragmentManager();
        if (parent == null || parent.isDestroyed()) {
            return;
        }
        Fragment exitDialog = parent.findFragmentByTag(flag);
        FragmentTransaction ft = parent.beginTransaction();

        if (exitDialog != null) {
            ft.remove(exitDialog);
            ft.commitNowAllowingStateLoss();
            ft = parent.beginTransaction();
        }

        if (exitDialog != null && (exitDialog.isAdded() || exitDialog.isRemoving()))
            return;

        dialog.show(ft, flag);
    }

    /**
     * 关闭DialogFragment
     *
     * @param flag
     */
    public void closeDilaog(String flag) {
    }

    public BaseDialogFragment getDilaog(String flag) {
        return null;
    }

    /**
     * Called once per onCreate; returning null leaves the fragment without a presenter.
     */
    public abstract D buildPresenter();

    /**
     * 绑定Presenter
     */
    private void bindPresenter() {
        if (mPersenter != null) {
            // setupComponent runs before attachView, so the presenter's component is ready when
            // the view is attached.
            mPersenter.setupComponent();
            mPersenter.attachView(this);
        }
    }

    /**
     * 解绑presenter
     */
    private void unbindPresenter() {
        if (mPersenter != null)
            mPersenter.detachView(this);
        // Cleared even if it was already null, so no presenter reference outlives onDestroy.
        mPersenter = null;
    }

    protected final <C> C getActivityComponent(Class<C> clazz) {
        // The host activity must implement HasComponent, or InitializationException is thrown;
        // clazz.cast throws ClassCastException if the component is of another type.
        if (!(getActivity() instanceof HasComponent))
            throw new InitializationException(getActivity().getClass().getSimpleName() + " must be implements HasComponent<T> interface");
        return clazz.cast(((HasComponent) getActivity()).getComponent());
    }

    protected final AppComponent getApplicationComponent() {
        return BaseApplication.get(getActivity()).getAppComponent();
    }


    /**
     * 初始化数据
     *
     * @param intent
     */
    protected void initData(Intent intent) {

    }

    protected void initArguments(Bundle args) {

    }

    /**
     * 获得xml布局资源id
     *
     * @return
     */
    protected abstract int getLayoutId();

    protected View hookInitView() {
        return null;
    }

    /**
     * @param inflater
     * @return 返回空则使用getLayoutId加载默认布局
     */
    protected View getLayoutView(LayoutInflater inflater) {
        return null;
    }

    /**
     * 获得需要给子类视图继续添加装饰的组件，默认返回空自己管理view事件
     *
     * @return
     */
    protected DecorateComponent getDecorateComponent() {
        return null;
    }

    protected final void switchContent(Fragment from, Fragment to, Bundle args) {
        FragmentManager fm = getCurrentFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }

        FragmentTransaction transaction = fm.beginTransaction();
        // With no from fragment, to replaces the container content through showFragment and args
        // are not applied to it.
        if (from == null) {
            showFragment(to);
        } else {
            // Otherwise from is hidden, not removed, and to is shown if already added or else
            // receives args and is added to R.id.fragment_container, so both keep their state.
            if (from.isAdded()) {
                transaction.hide(from);
            }
            if (to.isAdded()) {
                transaction.show(to);
            } else {
                to.setArguments(args);
                transaction.add(R.id.fragment_container, to);
            }
            transaction.commitAllowingStateLoss();
        }
    }


    protected final void showFragment(Fragment fragment) {
        FragmentManager fm = getCurrentFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // An already added fragment is not committed again, so the replace transaction is
        // discarded.
        if (!fragment.isAdded())
            transaction.commitAllowingStateLoss();
    }


    protected final void showFragmentAddStack(Fragment fragment) {
        FragmentManager fm = getCurrentFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Recorded on the back stack, so popStack restores the previous fragment in the container.
        transaction.addToBackStack(null);
        transaction.replace(R.id.fragment_container, fragment);
        if (!fragment.isAdded())
            transaction.commitAllowingStateLoss();
    }

    protected final void popStack() {
        FragmentManager fm = getCurrentFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }
        fm.popBackStack();
    }

    protected final void finishActivity() {
        if (getActivity() != null)
            getActivity().finish();
    }

    protected final void setResultOK() {
        setResultOK(null);
    }

    protected final void setResultOK(Intent data) {
        if (getActivity() != null)
            getActivity().setResult(Activity.RESULT_OK, data);
    }

    @Override
    public void setArguments(Bundle args) {
        // Merges into the bundle created by the constructor instead of replacing it, so the
        // saved-state entry survives; null is ignored.
        if (args == null)
            return;
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putAll(args);
        }
    }

    //重新恢复fragment状态的bundle对象
    private Bundle mSaveBundle;

    /**
     * 初始化临时存储状态的bundle
     */
    private void initSaveBundleContainer() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            super.setArguments(new Bundle());
        }
    }

    /**
     * 检查是否有保存的状态，有则恢复，否则视为首次启动
     */
    private void checkHasSaveBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The nested bundle written by saveStateToArguments; its presence is what separates a
            // restore from a first launch.
            mSaveBundle = arguments.getBundle("intent.extra.fragment.save.bundle.key");
            if (mSaveBundle != null) {
                onRestoreState(mSaveBundle);
                return;
            }
        }
        //首次启动
        onFirstTimeLaunch();
    }

    /**
     * 获得缓存bundle保存数据
     */
    private void saveStateToArguments() {
        // A new bundle is built only while a view exists; otherwise the last bundle is written
        // again so a later save does not lose it.
        if (getView() != null) {
            mSaveBundle = new Bundle();
            onSaveState(mSaveBundle);
        }
        if (mSaveBundle != null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                arguments.putBundle("intent.extra.fragment.save.bundle.key", mSaveBundle);
            }
        }
    }

    /**
     * 如果被回收了调用，方便子Fragment进行重新恢复
     *
     * @param savedInstanceState
     */
    protected void onRestoreState(Bundle savedInstanceState) {
        // Subclasses that override this should call super, or the permission request code is not
        // restored.
        mPermissionReqCode = savedInstanceState.getInt("intent.extra.fragment.permissions.request.code");
    }

    /**
     * 调用初始化数据
     */
    protected void onFirstTimeLaunch() {

    }

    /**
     * 保存fragment状态时调用
     *
     * @param outState
     */
    protected void onSaveState(Bundle outState) {
        outState.putInt("intent.extra.fragment.permissions.request.code", mPermissionReqCode);
    }

    /**
     * 获得当前Fragment的childFragmentManager进行管理
     *
     * @return
     */
    protected FragmentManager getCurrentFragmentManager() {
        // Child fragment manager, so dialogs and switched fragments belong to this fragment and
        // R.id.fragment_container must be in its own layout.
        return getChildFragmentManager();
    }
}
