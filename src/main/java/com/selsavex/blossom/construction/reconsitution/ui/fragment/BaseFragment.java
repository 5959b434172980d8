/*
 * Base Android fragment that ties a presenter, a view built once and reused, dialog and
 * child-fragment helpers, permission checks and a state bundle kept inside its own arguments into
 * one lifecycle. onCreate reads the host Intent and the arguments, then builds and attaches the
 * presenter. onCreateView inflates the layout only once. onActivityCreated either restores saved
 * state or calls onFirstTimeLaunch, and onStart runs the permission check. State goes into the
 * arguments bundle on onSaveInstanceState and onDestroyView, so a view re-created on the same
 * instance can get it back; dialogs and child fragments go through getCurrentFragmentManager.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.AppComponent;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.WeakRefenceRunnable;
import com.selsavex.blossom.construction.reconsitution.exception.runtime.InitializationException;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.HasComponent;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.BaseDialogFragment;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.PermissionsDialog;
import com.selsavex.blossom.construction.reconsitution.utils.android.PermissionsUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.config.PermissionsEnum;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

@SuppressWarnings("unchecked")
public abstract class BaseFragment<D extends MvpPresenter> extends Fragment implements PermissionsUtils.PermissionCheckCallback{

    /**
     * Installs an empty arguments bundle at construction, because the overridden setArguments only
     * merges into a bundle that already exists; without this, every later setArguments call would
     * be dropped.
     */
    public BaseFragment()
    {
        initSaveBundleContainer();
    }

    /**
     * Built by buildPresenter in onCreate and may be null; onDestroy detaches it and sets it back
     * to null.
     */
    protected D mPersenter;
    /**
     * The simple class name, passed to SessionManager as the page name on resume and pause.
     */
    protected String mTag = getClass().getSimpleName();
    /**
     * The last bundle filled by onSaveState or read back from the arguments; kept so
     * saveStateToArguments can still store it after the view is gone.
     */
    private Bundle mSaveBundle;
    /**
     * Taken from getPermissionReqCode on each check and compared in onRequestPermissionsResult;
     * onSaveState and onRestoreState also save and restore it.
     */
    private int mPermissionReqCode;
    /**
     * Kept across onDestroyView so that a later onCreateView returns this same view instead of
     * inflating again.
     */
    private View mContentView;
    /**
     * A no-argument Handler is bound to the looper of the thread that constructs the fragment, and
     * every post and cancel below goes through it.
     */
    private Handler mMainHandler = new Handler();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //initData初始化一些必要的比如view以外的东西
        initData(getActivity().getIntent());
        // Runs after initData, so subclasses can use values taken from the Intent when they read
        // their arguments.
        initArguments(getArguments());

        // The presenter is built after initData and initArguments, so buildPresenter can use
        // whatever those two stored.
        mPersenter = buildPresenter();
        bindPresenter();

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is set up only once per instance. When the view is re-created, for example when
        // coming back from the back stack, the cached view is returned and ButterKnife binding and
        // initView are not run again.
        if(mContentView == null){

            // A view built in code takes priority; the layout id is used only when getLayoutView
            // returns null, inflated with attachToRoot false so the fragment manager adds it
            // itself.
            mContentView = getLayoutView(inflater);
            if(mContentView == null){
                mContentView = inflater.inflate(getLayoutId(), container, false);
            }

            //进行view的绑定
            ButterKnife.bind(this, mContentView);
            // Called after ButterKnife binding, so a subclass can return a bound child view for
            // initView to use instead of the whole layout.
            View mView = hookInitView();
            initView(mView == null ? mContentView : mView);

        }else{
            //资源以及复用，要把parentView进行脱钩
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            // The cached view may still sit in its old container, and ViewGroup.addView throws for
            // a child that already has a parent.
            if(parent != null){
                parent.removeView(mContentView);
            }
        }

        return mContentView;
    }

    public final void postRunnableOnMainThread(Runnable runnable) {
        postRunnableOnMainThread(runnable, 0);
    }

    /**
     * A delay of 0 still queues the runnable, so it runs after the current main-thread message
     * finishes.
     */
    public final void postRunnableOnMainThread(Runnable runnable, long delayMillis) {
        mMainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Removes pending posts of this exact runnable instance only.
     */
    public final void cancelRunnableOnMainThread(Runnable runnable) {
        mMainHandler.removeCallbacks(runnable);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, so onRestoreState and onFirstTimeLaunch can touch views
        // bound in onCreateView.
        checkHasSaveBundle();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every onStart, so permissions are checked again each time the fragment becomes
        // visible.
        checkPermissions();

    }

    @Override
    public void onResume() {
        super.onResume();
        SessionManager.getInstance().setCurrentPageName(mTag);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the state into the arguments as well, because the arguments bundle is the only
        // place checkHasSaveBundle reads from.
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

        // A view torn down by a fragment transaction gets no onSaveInstanceState, so state is also
        // captured here while getView() still returns the view.
        saveStateToArguments();
    }

    /**
     * Defaults to the child manager; subclasses can override it to route every dialog and fragment
     * helper here through another manager.
     */
    protected FragmentManager getCurrentFragmentManager(){
        return getChildFragmentManager();
    }

    public final void showDialog(BaseDialogFragment dialog){
        showDilaog(dialog, dialog.getFlag());
    }

    /**
     * Any fragment already holding the tag is removed synchronously first. A fresh transaction is
     * then opened, because the committed one cannot be used again. If the old fragment still
     * reports added or removing after that, the new dialog is not shown. Otherwise the close flag
     * is reset and the dialog is shown.
     */
    public final void showDilaog(BaseDialogFragment dialog, String flag){
        FragmentManager manager = getCurrentFragmentManager();
        if(manager == null) return;
        if(manager.isDestroyed()) return;
        Fragment oldDialog = manager.findFragmentByTag(flag);
        FragmentTransaction ft = manager.beginTransaction();

        if(oldDialog != null){
            ft.remove(oldDialog);
            ft.commitNowAllowingStateLoss();
            ft = manager.beginTransaction();
        }

        if(oldDialog != null && (oldDialog.isAdded() || oldDialog.isRemoving())){
            return;
        }

        dialog.setIsClose(false);
        dialog.show(ft, flag);
    }


    /**
     * A resumed dialog is removed at once. One that is not yet resumed is only marked with
     * setIsClose(true) and is not removed here. An empty tag returns early.
     */
    public final void closeDialog(String flag) {

        if(CheckUtils.checkStrHasEmpty(flag)) return;

        FragmentManager manager = getCurrentFragmentManager();
        if (manager.isDestroyed()) {
            return;
        }
        BaseDialogFragment dialogFragment = (BaseDialogFragment)manager.findFragmentByTag(flag);
        if (dialogFragment == null) {
            return;
        }

        if (dialogFragment.isResumed()) {
            manager.beginTransaction().remove(dialogFragment).commitNowAllowingStateLoss();
        } else {
            dialogFragment.setIsClose(true);
        }
    }

    /**
     * Marks the dialog as closing right away, then posts a runnable that runs closeDialog(flag) on
     * this fragment after the delay.
     */
    protected void closeDialog(String flag, long delay) {

        FragmentManager manager = getCurrentFragmentManager();
        if (manager.isDestroyed()) {
            return;
        }

        BaseDialogFragment dialogFragment = (BaseDialogFragment) manager.findFragmentByTag(flag);
        if (dialogFragment == null) {
            return;
        }
        WeakRefenceRunnable<BaseFragment> runnable = createCloseRunnable(flag);
        cancelRunnableOnMainThread(runnable);
        dialogFragment.setIsClose(true);
        postRunnableOnMainThread(runnable, delay);
    }

    /**
     * The runnable carries the tag in its own bundle and calls closeDialog on the target fragment
     * it is given, rather than capturing the tag directly.
     */
    private WeakRefenceRunnable<BaseFragment> createCloseRunnable(String flag) {
        WeakRefenceRunnable<BaseFragment> closeRunnable = new WeakRefenceRunnable<BaseFragment>(this) {
            @Override
            public void run(BaseFragment target) {
                target.closeDialog(this.mBundle.getString("bundle.key.dialg.tag"));
            }
        };

        Bundle bundle = new Bundle();
        bundle.putString("bundle.key.dialg.tag", flag);
        closeRunnable.setBundle(bundle);
        return closeRunnable;
    }

    /**
     * Same remove-then-show steps as showDilaog, for dialogs of the other BaseDialogFragment type.
     * Here the default tag is the dialog's class simple name, and no close flag is set.
     */
    public final void showJiaDialog(com.selsavex.view.dialog.BaseDialogFragment dialog){

        showJiaDialog(dialog, dialog.getClass().getSimpleName());
    }

    public final void showJiaDialog(com.selsavex.view.dialog.BaseDialogFragment dialog, String flag){
        FragmentManager manager = getCurrentFragmentManager();
        if(manager == null) return;
        if(manager.isDestroyed()) return;
        Fragment oldDialog = manager.findFragmentByTag(flag);
        FragmentTransaction ft = manager.beginTransaction();

        if(oldDialog != null){
            ft.remove(oldDialog);
            ft.commitNowAllowingStateLoss();
            ft = manager.beginTransaction();
        }

        if(oldDialog != null && (oldDialog.isAdded() || oldDialog.isRemoving())){
            return;
        }

        dialog.show(ft, flag);
    }

    /**
     * With from null, this only replaces the container with to. Otherwise from is hidden, and to
     * is either shown again or added to R.id.fragment_container with data. For example, switching
     * A to B the first time adds B with data; switching back to A later only hides B and shows A.
     */
    protected final void switchContent(Fragment from, Fragment to, Bundle data) {
        FragmentManager manager = getCurrentFragmentManager();
        if(manager == null) return;
        if(manager.isDestroyed()) return;
        FragmentTransaction transaction = manager.beginTransaction();

        if (from == null){
            showFragment(to);
            return;
        } else {
            if (from.isAdded()) {
                transaction.hide(from);
            }
            if (to.isAdded()) {
                transaction.show(to);
            } else {
                // Goes through the overridden setArguments, so data is merged into the existing
                // arguments of to, and a null data leaves them unchanged.
                to.setArguments(data);
                transaction.add(R.id.fragment_container, to);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    protected final void showFragment(Fragment fragment) {
        FragmentManager manager = getCurrentFragmentManager();
        if(manager == null) return;
        if(manager.isDestroyed()) return;
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        // If the fragment is already added, the method returns here without committing, so the
        // replace has no effect.
        if(fragment.isAdded()) return;
        ft.commitAllowingStateLoss();
    }


    protected final void showFragmentAddStack(Fragment fragment) {
        FragmentManager manager = getCurrentFragmentManager();
        if(manager == null) return;
        if(manager.isDestroyed()) return;
        FragmentTransaction ft = manager.beginTransaction();
        // Because the replace is on the back stack, popStack or the back key restores the previous
        // child fragment.
        ft.addToBackStack(null);
        ft.replace(R.id.fragment_container, fragment);
        if(fragment.isAdded()) return;
        ft.commitAllowingStateLoss();
    }

    protected final void popStack(){
        FragmentManager manager = getCurrentFragmentManager();
        if(manager == null) return;
        if(manager.isDestroyed()) return;
        manager.popBackStack();
    }

    /**
     * Guards against a fragment that is not attached, where getActivity() returns null.
     */
    protected final void finishActivity(){
        if(getActivity() != null){
            getActivity().finish();
        }
    }

    /**
     * @方法::设置返回结果给调用者
     **/
    protected final void setResultOK(){
        setResultOK(null);
    }

    protected final void setResultOK(Intent intent){
        if(getActivity() != null){
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Throws InitializationException when the host does not implement HasComponent, and Class.cast
     * throws ClassCastException when the component is not of tClass.
     */
    protected final <C> C getActivityComponent(Class<C> tClass) {
        if(getActivity() instanceof HasComponent){

            Object getComponent = ((HasComponent) getActivity()).getComponent();
            return tClass.cast(getComponent);
        }else{
            throw new InitializationException(getActivity().getClass().getSimpleName() + " must be implements HasComponent<T> interface");
        }
    }


    protected final AppComponent getApplicationComponent() {
        return BaseApplication.get(getActivity()).getAppComponent();
    }

    /**
     * setupComponent runs before attachView, so the presenter is set up before it receives the
     * view.
     */
    private void bindPresenter(){
        if(mPersenter != null){
            mPersenter.setupComponent();
            mPersenter.attachView(this);
        }
    }


    /**
     * Detaches this view, then drops the reference so that no later call reaches the presenter.
     */
    private void unbindPresenter(){

        if(mPersenter != null){
            mPersenter.detachView(this);
        }

        mPersenter = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindPresenter();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**************************************permissions start**************************************/

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results with the code from the last checkPermissions are forwarded; the host is
        // cast to BaseActivity, which fails for any other activity.
        if(mPermissionReqCode == requestCode) {
            PermissionsUtils.onRequestPermissionsResult(this, (BaseActivity) getActivity(), permissions, grantResults);
        }
    }


    /**
     * Empty by default; subclasses override it to react when nothing is missing.
     */
    @Override
    public void onHasAllPermissions() {

    }


    @Override
    public void onLackPermissions(final PermissionsEnum... permissions) {
        // The permissions dialog is shown 100 ms later under a fixed tag. If showing it throws, a
        // toast tells the user to grant the permissions in the system settings instead.
        postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                try{
                    PermissionsDialog dialog = PermissionsDialog.getInstance(PermissionsUtils.buildLackPermissionsDesc(permissions));
                    dialog.show(getChildFragmentManager(),"onRequestPermissionsResult");
                }catch (Exception e){
                    ToastUtils.show("应用程序缺失某些权限，可能导致某些功能无法使用!您可以到“设置”-“应用”-“权限”开启应用程序所需的权限");
                }
            }
        }, 100);
    }

    protected void checkPermissions(){

        // The code is read again on every check, so a subclass can change it between checks.
        mPermissionReqCode = getPermissionReqCode();
        PermissionsUtils.checkPermission(this, (BaseActivity) getActivity(), mPermissionReqCode, requestPermissions());
    }

    protected PermissionsEnum[] requestPermissions() {
        return null;
    }

    /**
     * Default request code; override it when several fragments on one screen request permissions,
     * so their results do not get mixed up.
     */
    protected int getPermissionReqCode(){
        return 100;
    }


    /***************************permissions end***************************************/


    /*******************************  Fragment传递参数的方法  **********************************/

    /**
     * @方法::接收者(被传递的Fragment)
     * 接收初始化的参数
     **/
    protected void initArguments(Bundle arguments){

    }

    /**
     * @方法::调用者(传递者Fragment)
     * 设置Fragment的参数
     **/
    @Override
    public void setArguments(@Nullable Bundle args) {
        // A null bundle is ignored. Otherwise args are copied into the existing bundle in place
        // rather than replacing it, so the saved-state entry stays. For example, existing {a:1}
        // plus {b:2} gives {a:1, b:2}.
        if(args == null) return;
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putAll(args);
        }
    }

    /*******************************  Fragment存储参数的方法  **********************************/
    private void initSaveBundleContainer(){
        // Calls super.setArguments directly, because the overridden version needs an existing
        // bundle to merge into.
        Bundle bundle = getArguments();
        if(bundle == null){
            super.setArguments(new Bundle());
        }
    }

    private void checkHasSaveBundle(){
        // If the arguments hold a bundle saved earlier, onRestoreState gets it and
        // onFirstTimeLaunch is skipped. With no arguments or no saved bundle, this counts as a
        // first launch.
        Bundle bundle = getArguments();
        if(bundle != null){
            //如果有对象，尝试获取到保存的数据
            mSaveBundle = bundle.getBundle("intent.extra.fragment.save.bundle.key");

            //restore各种属性
            if(mSaveBundle != null){
                onRestoreState(mSaveBundle);
                return;
            }
        }
        //第一次运行
        onFirstTimeLaunch();
    }

    private void saveStateToArguments(){

        // A new bundle is filled only while a view exists. Otherwise the last one is stored again,
        // as when onSaveInstanceState runs after onDestroyView.
        if(getView() != null){
            mSaveBundle = new Bundle();
            onSaveState(mSaveBundle);
        }

        if(mSaveBundle != null){
            Bundle bundle = getArguments();
            if(bundle != null){
                bundle.putBundle("intent.extra.fragment.save.bundle.key", mSaveBundle);
            }
        }
    }

    /**
     * @方法:: Bundle 格式化，并存储在Fragment参数中
     * Fragment被销毁的时候，吧关键的属性存储起来，以供下次Fragment被创建的时候回复属性
     **/
    protected void onSaveState(Bundle outState){
        //存贮只是在fragment的生命周期内，不是进程kill而已
        outState.putInt("intent.extra.fragment.permissions.request.code", mPermissionReqCode);
    }

    /**
     * @方法::Bundle 格式化，并从存储在Fragment参数中读取
     * 第一次创建的时候，可能需要恢复一些属性，就需要多次被使用
     * 如果要在onSaveState存储一份属性，则最好在这里去重新创建一份
     **/
    protected void onRestoreState(Bundle outState) {
        //存贮只是在fragment的生命周期内，不是进程kill而已
        mPermissionReqCode = outState.getInt("intent.extra.fragment.permissions.request.code");
    }

    /**
     * @方法:: 第一次Fragment被创建的时候，可能需要的一些属性等
     **/
    protected void onFirstTimeLaunch(){

    }

    /*******************************  abstract method  **********************************/

    /**
     * @方法:: 创建Fragment使用的mPersenter
     **/
    protected abstract D buildPresenter();

    /**
     * @方法::获取Fragment的布局Id
     **/
    protected abstract int getLayoutId();

    /*********************************  override method ***************************/
    /**
     * @方法:: 接收宿主Activity的Intent
     **/
    protected void initData(Intent intent){

    }

    /**
     * @方法:: 当布局不适用xml通过Id进行inlating的时候，可以使用
     * 该方法返回布局View
     **/
    protected View getLayoutView(LayoutInflater inflater){
        // Returning null makes onCreateView inflate getLayoutId() instead.
        return null;
    }

    /**
     * @方法::返回传给initView的View，为null时使用布局View
     **/
    protected View hookInitView(){
        // Returning null makes initView receive the whole content view.
        return null;
    }

    /**
     * @方法::初始化界面或操作
     **/
    protected void initView(View view) {

    }
    /*******************************  override method  **********************************/

}
