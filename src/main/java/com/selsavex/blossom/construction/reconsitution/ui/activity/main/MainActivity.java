/*
 * Runs the main screen: four bottom tabs switch one content area between fragments, and the
 * toolbar changes with the tab. initData reads the start tab and an optional notification from the
 * intent. initView sets up the tab views, registers for unread-count events, shows the start tab
 * and only then hands the notification its turn. switchTab is the only path for changing tabs: it
 * recolors the old and new tabs, swaps the fragments, updates mCurrentPos and then rebuilds the
 * toolbar. The unread-count receiver lives from initView until onDestroy.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.NotifyMsg;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.EventBusReceiver;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.HomepageUnreadCountEvent;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.main.ChatListFragment;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.main.HomepageFragment;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.main.MeFragment;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.main.ProjectListGroupFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.main.MainTabItemView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面: four tabs (workbench, sites, chats, me) over one fragment container. The workbench
 * toolbar leads to the message centre and shows its unread count; the sites toolbar opens the
 * project search of the page shown.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Named indexes for the tabs that code must single out; the chat tab is matched by the plain
     * number 2, and the me tab by default.
     */
    private static final int TAB_HOMEPAGE = 0;
    private static final int TAB_PROJECT = 1;

    /**
     * The order here sets the order of mTabIds, mTabIcons, mTabIconsSelected and the cases in
     * getFragment, and all of them must stay in step with it.
     */
    private static final String[] TAB_NAMES = {"工作台", "工地", "咨询", "我的"};

    private final int[] mTabIds = {R.id.tab_homepage, R.id.tab_project, R.id.tab_chat, R.id.tab_me};
    private final int[] mTabIcons = {R.drawable.main_tab_homepage_normal, R.drawable.main_tab_project_normal,
            R.drawable.main_tab_chat_normal, R.drawable.main_tab_me_normal};
    private final int[] mTabIconsSelected = {R.drawable.main_tab_homepage_selected, R.drawable.main_tab_project_selected,
            R.drawable.main_tab_chat_selected, R.drawable.main_tab_me_selected};

    /**
     * Both arrays are sized from TAB_NAMES, so adding a tab means extending every parallel array.
     */
    private MainTabItemView[] mTabViews = new MainTabItemView[TAB_NAMES.length];
    /**
     * Each tab's fragment is made the first time the tab is shown, then kept and only hidden.
     */
    private Fragment[] mFragments = new Fragment[TAB_NAMES.length];
    /**
     * -1 means no tab is shown yet. The first switchTab then has no tab to unselect, and any start
     * index, including 0, counts as a change.
     */
    private int mCurrentPos = -1;

    private int mStartPos;
    private NotifyMsg mNotifyMsg;
    /**
     * The last count received, kept so that returning to the workbench can show it without waiting
     * for a new event.
     */
    private int mUnreadCount;
    private EventBusReceiver<HomepageUnreadCountEvent> mUnreadCountReceiver;

    /**
     * @param startPos  index of the tab shown first, 0 for the workbench
     * @param notifyMsg a tapped notification to act on once the screen is up, or null
     */
    public static Intent getCallingIntent(Context context, int startPos, NotifyMsg notifyMsg) {
        Intent intent = new Intent(context, MainActivity.class);
        // These keys must match the ones initData reads.
        intent.putExtra("intent.extra.MAIN_START_POS", startPos);
        intent.putExtra("intent.extra.NOTIFY_MSG", notifyMsg);
        return intent;
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // A missing extra selects the workbench. A value outside 0 to 3 is not checked here, and
        // switchTab indexes arrays with it.
        mStartPos = intent.getIntExtra("intent.extra.MAIN_START_POS", TAB_HOMEPAGE);
        // Null when the caller passed no notification.
        mNotifyMsg = (NotifyMsg) intent.getSerializableExtra("intent.extra.NOTIFY_MSG");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        for (int i = 0; i < mTabViews.length; i++) {
            // Each tab view is looked up by the id at the same index in mTabIds.
            mTabViews[i] = (MainTabItemView) findViewById(mTabIds[i]);
            // Every tab starts gray; switchTab then colors the start tab.
            mTabViews[i].bindView(mTabIcons[i], TAB_NAMES[i], R.color.text_gray);
            mTabViews[i].setTextColor(R.color.text_gray);
            mTabViews[i].setOnClickListener(this);
        }

        // The workbench asks for the count; the event reaches this screen whichever tab is shown.
        mUnreadCountReceiver = new UnreadCountReceiver().register();

        // The start tab is shown before the notification is handled.
        switchTab(mStartPos);

        if (mNotifyMsg != null) {
            // Runs after the screen is set up; the field is kept, not cleared.
            mNotifyMsg.receivedInComponentHandle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that arrives before initView has run.
        if (mUnreadCountReceiver != null) {
            mUnreadCountReceiver.unregister();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on views other than the four tabs are ignored.
        for (int i = 0; i < mTabIds.length; i++) {
            if (v.getId() == mTabIds[i]) {
                switchTab(i);
                return;
            }
        }
    }

    private void switchTab(int pos) {
        // Tapping the tab already shown does nothing, so its fragment is not swapped again.
        if (pos == mCurrentPos) {
            return;
        }
        if (mCurrentPos >= 0) {
            // The old tab is unselected only when one is shown.
            mTabViews[mCurrentPos].setIcon(mTabIcons[mCurrentPos], R.color.text_gray);
            mTabViews[mCurrentPos].setTextColor(R.color.text_gray);
        }
        mTabViews[pos].setIcon(mTabIconsSelected[pos], R.color.purple_5e5784);
        mTabViews[pos].setTextColor(R.color.purple_5e5784);

        // On the first call there is no fragment to leave, so null is passed.
        Fragment from = mCurrentPos >= 0 ? mFragments[mCurrentPos] : null;
        switchContent(from, getFragment(pos));
        // Must be set before setupToolbar, and the receiver reads it too: a new count reaches the
        // toolbar only while the workbench is shown.
        mCurrentPos = pos;
        setupToolbar(pos);
    }

    private Fragment getFragment(int pos) {
        // Fragments are built the first time they are needed and then reused. Index 2 builds the
        // chat list, and any other index from 2 up falls to the default; for example, 3 gives
        // MeFragment.
        if (mFragments[pos] == null) {
            switch (pos) {
                case TAB_HOMEPAGE:
                    mFragments[pos] = HomepageFragment.getInstance();
                    break;
                case TAB_PROJECT:
                    mFragments[pos] = ProjectListGroupFragment.getInstance(null);
                    break;
                case 2:
                    mFragments[pos] = new ChatListFragment();
                    break;
                default:
                    mFragments[pos] = MeFragment.getInstance();
                    break;
            }
        }
        return mFragments[pos];
    }

    private void setupToolbar(int pos) {
        setToolbarTitle(TAB_NAMES[pos]);
        // The badge is hidden first so it does not linger on tabs that have no count; the
        // workbench branch shows it again when the count is above zero.
        setToolbarRightRedCountShown(false);
        if (pos == TAB_HOMEPAGE) {
            setToolbarRight(R.drawable.toolbar_message, new ToolbarView.OnToolbarRightClickListener() {
                @Override
                public void onToolbarRightClick(View v) {
                    NaviUtils.navToMsgCenter(MainActivity.this);
                }
            });
            showUnreadCount();
        } else if (pos == TAB_PROJECT) {
            // The sites fragment handles the search tap itself. The cast holds because switchTab
            // calls getFragment, which puts a ProjectListGroupFragment at TAB_PROJECT, before this
            // runs.
            setToolbarRight(R.drawable.toolbar_search, (ProjectListGroupFragment) mFragments[pos]);
        } else {
            setToolbarRightGone();
        }
    }

    /**
     * Public, so that EventBus may call its subscriber method by reflection (an anonymous class
     * is not accessible from the EventBus package on the JVM).
     */
    public class UnreadCountReceiver extends EventBusReceiver<HomepageUnreadCountEvent> {
        @Override
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onReceiverEvent(HomepageUnreadCountEvent event) {
            // The count is stored even while another tab is shown, so it appears when the
            // workbench is chosen again.
            mUnreadCount = event.getUnreadCount();
            if (mCurrentPos == TAB_HOMEPAGE) {
                showUnreadCount();
            }
        }
    }

    /**
     * A count of 0 hides the badge.
     */
    private void showUnreadCount() {
        // For example, a count of 3 shows "3" with the badge visible, while a count of 0 sets "0"
        // but hides the badge.
        setToolbarRightRedCount(String.valueOf(mUnreadCount));
        setToolbarRightRedCountShown(mUnreadCount > 0);
    }
}
