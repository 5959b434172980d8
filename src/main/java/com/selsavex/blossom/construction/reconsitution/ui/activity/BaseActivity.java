/*
 * Base for the app's screens: it builds and attaches an MVP presenter, sets the layout and binds
 * views. It also provides shared toolbar, fragment, permission-result, main-thread posting and
 * keyboard helpers. onCreate fixes the setup order: presenter built and attached, intent data
 * read, content set, a hidden focus view added, status bar coloured, views bound, then initView;
 * onDestroy detaches the presenter. Toolbar helpers look up one ToolbarView lazily and reuse it. A
 * touch that ends outside a focused EditText moves focus to the hidden view and hides the soft
 * keyboard. Activity results, and permission results not meant for the activity itself, are
 * forwarded to the attached fragments.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.AppComponent;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.PermissionsDialog;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.PermissionsUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.UmengUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.config.PermissionsEnum;
import com.selsavex.view.statusbar.StatusBarUtil;

import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * T is the presenter type that subclasses return from buildPresenter. The class implements
 * PermissionCheckCallback so PermissionsUtils can report back through onHasAllPermissions and
 * onLackPermissions.
 */
public abstract class BaseActivity<T extends MvpPresenter> extends SwipeBackActivity implements PermissionsUtils.PermissionCheckCallback {

    /**
     * Set in onCreate and cleared in onDestroy. It may also be null if buildPresenter returns
     * null, which bindPresenter and unbindPresenter tolerate.
     */
    protected T mPersenter;

    /**
     * Created lazily on the main looper by the post helpers and reused for every later post and
     * cancel.
     */
    private Handler mMainHandler; // 处理UI线程
    /**
     * Cached by initToolbar. If the layout has no view with id toolbar, it stays null and the
     * toolbar setters fail with a NullPointerException.
     */
    private ToolbarView mToolbarView;
    /**
     * Focus is parked on this 1x1 focusable view so that no EditText keeps focus.
     */
    private View mFocusView;

    /**
     * Request code last handed to PermissionsUtils.checkPermission; it is 0 until then. Results
     * with this code are handled here and not forwarded to fragments.
     */
    private int mPermissionReqCode;

    public String currentPhoneBrand = ""; // 当前手机品牌
    public final String HUAWEI_BRAND = "HUAWEI"; // 华为品牌名称

    /**
     * 初始化Presenter子类对象
     */
    protected abstract T buildPresenter();

    /**
     * 获取本界面自定义的数据
     * @param intent 上一个界面传递过来的数据
     */
    protected void initData(Intent intent){ }

    /**
     * 获取Activity的布局id
     * @return 返回布局id
     */
    protected abstract int getLayoutId();

    /**
     * Returning a non-null view makes onCreate use it as the content view instead of getLayoutId;
     * the default returns null.
     */
    protected View getLayoutView(Context context){
        return null;
    }

    /**
     * 初始化view组件(除toolbar之外的组件)
     * @param savedInstanceState 前一个状态保存下来的数据
     */
    protected void initView(View view, Bundle savedInstanceState){ }

    /**
     * 在这个方法里面指定需要申请的权限
     */
    protected PermissionsEnum[] getRequestPermissions(){
        return null;
    }


    /**
     * Override when 101 would clash with a request code that fragments use, because a result
     * matching the activity's own code is not passed on to them.
     */
    protected int getPermissionReqCode(){
        return 101;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that want swipe-back must enable it after calling super.onCreate, or this
        // line turns it off again.
        setSwipeBackEnable(false); // 默认禁用滑动返回

        //竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The presenter is built and attached before any content view exists, so its attachView
        // and setupComponent cannot find views yet.
        mPersenter = buildPresenter();

        bindPresenter();

        // Runs before the content is set, so getLayoutView and getLayoutId can depend on values
        // read from the intent.
        initData(getIntent());

        View rootView = getLayoutView(this);
        if(rootView != null){
            setContentView(rootView);
        }else{
            setContentView(getLayoutId());
        }

        // Must come after setContentView, because addContentView adds to the existing content. It
        // must also precede onResume, which requests focus on this view.
        addFocusView();

        //设置状态栏颜色 紫色
        StatusBarUtil.setColor(this, ResourceUtils.getColor(R.color.purple_5e5784));

        // Bound after the content is set so that annotated fields resolve against the inflated
        // layout, and before initView so it can use them.
        ButterKnife.bind(this);
        // getLayoutView is called a second time here. With the default it passes null, so
        // subclasses using getLayoutId should reach views through bound fields or findViewById.
        initView(getLayoutView(this), savedInstanceState);

        // 打印activity名字
        Class clazz = getClass();
        LogUtils.d(clazz.getSimpleName());

    }

    protected void onStart() {
        super.onStart();
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    protected void onResume() {
        super.onResume();
        UmengUtils.onResume(this);
        // Re-parks focus on the placeholder on every resume, so no EditText holds focus when the
        // screen comes back.
        mFocusView.requestFocus();
    }

    protected void onPause() {
        super.onPause();
        UmengUtils.onPause(this);
    }

    protected void onStop() {
        super.onStop();
    }

    protected void onRestart() {
        super.onRestart();
    }

    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after super.onDestroy and then dropped by unbindPresenter.
        unbindPresenter();
    }

    private void initToolbar(){
        // Looks the toolbar up only while the cache is empty, so a failed lookup is retried on the
        // next call.
        if(mToolbarView == null){
            mToolbarView = (ToolbarView)findViewById(R.id.toolbar);
        }
    }

    /**
     * Shows the arrow drawable and forwards clicks to the listener. It does not finish the
     * activity; with a null listener the button does nothing.
     */
    protected final void setToolbarBackView(final ToolbarView.OnToolbarLeftClickListener listener){
        setToolbarLeft(R.drawable.toolbar_arrow_left, new ToolbarView.OnToolbarLeftClickListener() {
            @Override
            public void onToolbarLeftClick(View v) {
                if(listener != null)
                    listener.onToolbarLeftClick(v);
            }
        });
    }

    protected final void setToolbarBackView(){
        setToolbarBackView(R.drawable.ic_back);
    }

    /**
     * Clicking the left button finishes the activity; the no-argument overload uses ic_back.
     */
    protected final void setToolbarBackView(int resourceId){
        setToolbarLeft(resourceId, new ToolbarView.OnToolbarLeftClickListener() {
            @Override
            public void onToolbarLeftClick(View v) {
                finish();
            }
        });
    }

    /**
     * Unlike the String overload, this also sets the activity title. Title, colour, background,
     * left and right setters make the toolbar visible; the line, popup, red-count, red-point and
     * right-gone helpers leave its visibility as it is.
     */
    protected final void setToolbarTitle(int resId){
        initToolbar();
        mToolbarView.setTitle(com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils.getString(resId));
        mToolbarView.setVisibility(View.VISIBLE);
        setTitle(com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils.getString(resId));
    }

    protected final void setToolbarTitle(String title){
        initToolbar();
        mToolbarView.setTitle(title);
        mToolbarView.setVisibility(View.VISIBLE);
    }

    protected final void setToolbarTitleColor(int color){
        initToolbar();
        mToolbarView.setTitleColor(color);
        mToolbarView.setVisibility(View.VISIBLE);
    }

    protected final void setToolbarBackgroundColor(int color){
        initToolbar();
        mToolbarView.setBgColor(color);
        mToolbarView.setVisibility(View.VISIBLE);
    }

    protected final void setToolbarLeft(int leftDrawableId, ToolbarView.OnToolbarLeftClickListener listener){
        initToolbar();
        mToolbarView.setLeftRes(leftDrawableId);
        mToolbarView.setOnToolbarLeftClickListener(listener);
        mToolbarView.setVisibility(View.VISIBLE);
    }

    protected final void setToolbarLineGone(){
        initToolbar();
        mToolbarView.setLineGone();
    }

    protected final void setToolbarRight(int rightDrawableId, ToolbarView.OnToolbarRightClickListener listener){
        initToolbar();
        mToolbarView.setRightRes(rightDrawableId);
        mToolbarView.setOnToolbarRightClickListener(listener);
        mToolbarView.setVisibility(View.VISIBLE);
    }
    public void showPopupWindowAnchorView(PopupWindow popupWindow){
        initToolbar();
        mToolbarView.showPopupWindowAnchorView(popupWindow);
    }

    protected void setToolbarRightRedCount(String count){
        initToolbar();
        mToolbarView.setRightCount(count);
    }
    protected void setToolbarRightRedCountShown(boolean isShown){
        initToolbar();
        mToolbarView.setRightCountShown(isShown);
    }
    protected void setToolbarRightRedPointShown(boolean isShown){
        initToolbar();
        mToolbarView.setRightRedPoint(isShown);
    }
    protected final void setGoneToolbar(){
        initToolbar();
        mToolbarView.setVisibility(View.GONE);
    }
    protected final void setToolbarRightGone(){
        initToolbar();
        mToolbarView.setToolbarRightGone();
    }

    /**
     * Reads the dependency component from the application object for this context.
     */
    protected final AppComponent getApplicationComponent() {
        return BaseApplication.get(this).getAppComponent();
    }

    public final FragmentManager getCurrentFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Does nothing if the manager is destroyed or the fragment is already added. Otherwise it
     * replaces whatever occupies fragment_container.
     */
    protected final void showFragment(Fragment fragment){
        FragmentManager fm = getCurrentFragmentManager();
        if(fm.isDestroyed())
            return;
        if (!fragment.isAdded()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragment_container,fragment);
            // commitAllowingStateLoss lets the commit go through even after state has been saved,
            // but the change can then be lost if the activity is recreated.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * fragment条换的几个方法
     * @param from 切换来源的fragment
     * @param to   切换目标的fragment
     */
    protected void switchContent(Fragment from, Fragment to){
       switchContent(from, to, null);
    }

    /**
     * Records the target's class name as the current page before any other check, so the name is
     * set even when the manager is destroyed and nothing switches. to must be non-null whenever
     * from is non-null.
     */
    protected void switchContent(Fragment from, Fragment to, Bundle bundle){
        if(to != null){
            SessionManager.getInstance().setCurrentPageName(to.getClass().getSimpleName());
        }
        FragmentManager fm = getCurrentFragmentManager();
        if(fm.isDestroyed())
            return;
        FragmentTransaction ft = fm.beginTransaction();
        // Without a source fragment this falls back to showFragment, which does a replace. The
        // transaction begun above is left uncommitted, and bundle is not applied.
        if (from == null) {
            showFragment(to);
            return;
        }
        if (from.isAdded()) {
            ft.hide(from);
        }
        // Fragments stay added and are toggled with hide and show, so their state survives
        // switching; bundle reaches a fragment only on its first add. Example: switching A to B
        // and then B to A hides B and shows A again without re-adding it.
        if (to.isAdded()) {
            //如果to已经被add
            ft.show(to);
        } else {
            to.setArguments(bundle);
            ft.add(R.id.fragment_container, to);
        }
        ft.commitAllowingStateLoss();
    }

    private void bindPresenter() {
        if (mPersenter != null) {
            // The view is attached before setupComponent runs; a null presenter skips both.
            mPersenter.attachView(this);
            mPersenter.setupComponent();
        }
    }

    private void unbindPresenter() {
        if (mPersenter != null) {
            mPersenter.detachView(this);
        }
        mPersenter = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the activity's own handling, every non-null fragment from the support manager
        // receives the result, whatever the request code.
        List<Fragment> fragments = getCurrentFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0){
            for (Fragment fragment : fragments){
                if (fragment != null){
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for the activity's own check go to PermissionsUtils with this activity as the
        // callback and stop here.
        if (mPermissionReqCode == requestCode) {
            PermissionsUtils.onRequestPermissionsResult(this, this, permissions, grantResults);
            return;
        }
        // 当activity有多个fragment的时候，注意把回调分发下去，否则fragment的PermissionsUtils回调不会响应
        List<Fragment> fragments = getCurrentFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0){
            for (Fragment fragment : fragments){
                if (fragment != null){
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    private void checkPermission(){
        mPermissionReqCode = getPermissionReqCode();
        PermissionsUtils.checkPermission(this, this, mPermissionReqCode, getRequestPermissions());
    }

    /**
     * Empty by default; subclasses override it to react when the check finds every requested
     * permission held.
     */
    @Override
    public void onHasAllPermissions() {
    }

    @Override
    public void onLackPermissions(final PermissionsEnum... permissionsEnums) {
        // The dialog is posted 100 ms later on the main thread. If showing it throws for any
        // reason, a toast with the same settings advice appears instead.
        postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                try{
                    PermissionsDialog.getInstance(PermissionsUtils.buildLackPermissionsDesc(permissionsEnums)).
                            show(getSupportFragmentManager(), "onRequestPermissionsResult");
                }catch (Exception e){
                    ToastUtils.show("应用程序缺失某些权限，可能导致某些功能无法使用!" +
                            "您可以到“设置”-“应用”-“权限”开启应用程序所需的权限");
                }
            }
        }, 100);
    }

    /**
     * Posts with zero delay, so even on the main thread the runnable runs on a later loop pass
     * rather than inline.
     */
    public final void postRunnableOnMainThread(Runnable runnable){
        if (mMainHandler == null){
            this.mMainHandler = new Handler(Looper.getMainLooper());
        }
        mMainHandler.postDelayed(runnable,0 );
    }

    public final void postRunnableOnMainThread(Runnable runnable, long delayMills){
        if (mMainHandler == null){
            this.mMainHandler = new Handler(Looper.getMainLooper());
        }
        mMainHandler.postDelayed(runnable, delayMills);
    }

    /**
     * Removes pending posts of this exact runnable instance; it is a no-op if nothing has been
     * posted yet.
     */
    public final void cancelRunnableOnMainThread(Runnable runnable){
        if (mMainHandler != null){
            mMainHandler.removeCallbacks(runnable);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is dispatched first so any focus change from this touch is in place before the
        // check, and the dispatch result is returned unchanged.
        boolean res=super.dispatchTouchEvent(ev);
        // Only finger-up is checked, so a gesture is judged by where it ends.
        if(ev.getAction() == MotionEvent.ACTION_UP){
            View v=getCurrentFocus();
            if(isShouldHideKeyboard(v,ev)){
                // v is non-null here because isShouldHideKeyboard returns true only for an
                // EditText.
                hideKeyboard(v.getWindowToken());
            }
        }
        return res;
    }

    private void addFocusView() {
        mFocusView = new View(this);
        // A 1x1 view with no content draws nothing but can still take focus.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(1, 1);
        addContentView(mFocusView, layoutParams);
        mFocusView.setFocusable(true);
        mFocusView.setFocusableInTouchMode(true);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * rectangle, and moves focus to the placeholder as a side effect; edges count as outside.
     * Example: an EditText at (0,200) sized 300x100 spans x 0–300 and y 200–300, so a touch at
     * (150,350) hides the keyboard and one at (150,250) does not.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                mFocusView.requestFocus();
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up when the user opened it explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 获取当前手机的品牌
     * @return 返回品牌的名称
     */
    public String getPhoneBrand() {
        // Reads Build.BRAND on every call.
        return  Build.BRAND;   // 获取品牌
    }

    /**
     * isHuaWeiPhone:(判断是否是华为手机)
     *
     * @param brand String 华为品牌的名称，一般为"HUAWEI"
     */

    public boolean isHuaWeiPhone(String brand){

        // A null or empty argument returns false before any comparison is made.
        if(TextUtils.isEmpty(brand))
            return false;

        String temp = this.currentPhoneBrand.toUpperCase();

        // Upper-casing first lets the contains test match any casing, e.g. "Huawei" becomes
        // "HUAWEI".
        if(temp.equalsIgnoreCase(HUAWEI_BRAND) || temp.contains(HUAWEI_BRAND)){
            return true;
        }else{
            return false;
        }
    }

}
