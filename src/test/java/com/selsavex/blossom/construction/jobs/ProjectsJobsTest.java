/*
 * Robolectric tests that drive the app's real screens: each test logs in, opens a screen with
 * open(), and then waits with the inherited waitUntil until data that loads asynchronously shows
 * up. Under Robolectric, a screen the app asks to start is only queued. started() or
 * startedAction() empties the application's queue of started intents, and the test then opens the
 * matching activity itself, so each step of a navigation is one started() and open() pair. Results
 * between screens are passed by hand with receiveResult. The static helpers at the end search view
 * trees by text or type, walk fragment trees, and read adapter data; the only state they share is
 * that intent queue.
 */
package com.selsavex.blossom.construction.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.selsavex.blossom.construction.AppTestCase;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.ProjectFilterModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.complaint.ComplaintActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.ConstrInfoActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.ProgressContainerActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.issue.BillingCollectionListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.issue.IssueRectificationListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.main.MainActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.near_project.NearProjectListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.person_picker.PersonPickerActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.ProjectDetailActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.InteractionModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_list.ProjectListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_search.ProjectKeywordSearchActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_search.ProjectSearchActivity;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.main.ProjectListFragment;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.main.ProjectListGroupFragment;
import com.selsavex.blossom.construction.reconsitution.ui.widget.WheelViewSmall;
import com.selsavex.view.dialog.menu.BottomInputDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The jobs of the main screen and the project lists: the workbench and where it leads, the sites
 * tab with its status tabs and search filter, the chats tab's search, the keyword search, the
 * nearby sites, the project's construction flow and the project menu.
 */
public class ProjectsJobsTest extends AppTestCase {

    /**
     * Checks that the header counts, the to-do groups and the toolbar badge agree with what the
     * logged-in user has.
     */
    @Test
    public void workbenchShowsCountsTodosAndUnreadBadge() throws Exception {
        login("zhangwei", "Zw123456");
        final MainActivity main = open(MainActivity.class, MainActivity.getCallingIntent(app(), 0, null));
        // The header fills in asynchronously, so the test waits for the site count before reading
        // the role or the grid.
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return "5".equals(text(main, R.id.tv_site_count));
            }
        }));
        assertEquals("项目经理", text(main, R.id.tv_role));
        // The three status cells must add up to the site count, so a project missing from every
        // status, or counted under two, breaks the sum (for example 2 + 2 + 1 = 5).
        Map<String, Integer> grid = gridCounts(main);
        assertEquals(5, grid.get("待开工") + grid.get("施工中") + grid.get("已竣工"));
        final ViewGroup todos = (ViewGroup) main.findViewById(R.id.ll_todo_container);
        // The to-do groups come in after the header, so they get their own wait.
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return todos.getChildCount() > 0;
            }
        }));
        // The order of the groups is not fixed, so the first group's corner label only has to be
        // one of these six areas.
        List<String> areas = Arrays.asList("照片审核", "问题整改", "延期审核", "验货安装", "开单收款", "客户投诉");
        assertTrue(areas.contains(((TextView) todos.getChildAt(0).findViewById(R.id.tv_corner_mark)).getText().toString()));

        // The toolbar's badge shows the unread count the back end has now, and hides at 0.
        final int unread = DataComponentHolder.getDataComponent().getRemoteManager().getHomepageUnreadCount()
                .toBlocking().first().getMessageCount();
        // The unread count is read first by blocking on the remote call, so the poll below
        // compares the badge against a fixed number.
        final TextView badge = (TextView) main.findViewById(R.id.toolbar_right_count_tv);
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // Zero must hide the badge (GONE, not just empty text); an unread count of 3 must
                // show the badge with the text "3".
                return unread == 0 ? badge.getVisibility() == View.GONE
                        : badge.getVisibility() == View.VISIBLE && String.valueOf(unread).equals(badge.getText().toString());
            }
        }));
    }

    /**
     * Each workbench cell queues a request for its own list screen; only the 施工中 request is
     * followed into a real screen.
     */
    @Test
    public void workbenchCellOpensProjectListOfThatStatus() throws Exception {
        login("zhangwei", "Zw123456");
        MainActivity main = workbench();
        View grid = main.findViewById(R.id.gridivew_menu);
        // started() empties the whole queue on each call, so each assertion sees only the request
        // made by the click just before it.
        clickText(grid, "待收款");
        assertNotNull(started(BillingCollectionListActivity.class));
        clickText(grid, "问题整改");
        assertNotNull(started(IssueRectificationListActivity.class));
        clickText(grid, "用户投诉");
        assertNotNull(started(ComplaintActivity.class));
        clickText(grid, "施工中");

        // The ProjectListActivity intent queued by the 施工中 click is opened by hand, because
        // Robolectric does not launch it.
        final ProjectListActivity list = open(ProjectListActivity.class, started(ProjectListActivity.class));
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return !rows(list.findViewById(R.id.check_can_scroll_view)).isEmpty();
            }
        }));
        // The title names the status, and the list must hold in-progress projects while leaving
        // out a customer that the completed-tab test finds under 已竣工.
        assertEquals("施工中工程", text(list, R.id.tv_toolbar_title));
        List<String> names = names(list.findViewById(R.id.check_can_scroll_view));
        assertTrue(names.contains("李明"));
        assertFalse(names.contains("赵强"));
    }

    /**
     * Follows the first to-do item into its project list, then checks the dial request from that
     * row's phone icon.
     */
    @Test
    public void todoItemOpensItsProjectAndPhoneIconDialsTheCustomer() throws Exception {
        login("zhangwei", "Zw123456");
        MainActivity main = workbench();
        ViewGroup group = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ll_todo_container)).getChildAt(0);
        String area = ((TextView) group.findViewById(R.id.tv_corner_mark)).getText().toString();
        // The item is clicked by its own text, which begins with the customer's name.
        String firstItem = texts(group.findViewById(R.id.group_item_view)).get(0);
        clickText(group, firstItem);

        final ProjectListActivity list = open(ProjectListActivity.class, started(ProjectListActivity.class));
        final View recycler = list.findViewById(R.id.check_can_scroll_view);
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return !rows(recycler).isEmpty();
            }
        }));
        // The list screen takes its title from the area label of the to-do group.
        assertEquals(area, text(list, R.id.tv_toolbar_title));
        CustomerInfoModel project = (CustomerInfoModel) rows(recycler).get(0);
        // The item names one project, so the list has exactly one row, and the item text starts
        // with that customer's name and a full-width colon.
        assertEquals(1, rows(recycler).size());
        assertTrue(firstItem.startsWith(project.getCustomerName() + "："));

        // findViewById on the recycler returns the first phone icon in its tree, which is in the
        // only row.
        recycler.findViewById(R.id.iv_phone_call).performClick();
        // A one-slot array lets the anonymous Condition hand the intent back out, because a
        // captured local has to be final.
        final Intent[] dial = new Intent[1];
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // Each poll empties the intent queue and keeps the last ACTION_DIAL request;
                // polling stops as soon as one is found.
                dial[0] = startedAction(Intent.ACTION_DIAL);
                return dial[0] != null;
            }
        }));
        // The dial request carries the customer's phone as a tel: URI.
        assertEquals("tel:" + project.getCustomerPhone(), dial[0].getDataString());
    }

    /** Logs in and opens the main screen's sites tab, once its 全部 page lists the five projects. */
    private MainActivity sitesTab(String user, String password) throws Exception {
        login(user, password);
        final MainActivity main = workbench();
        // Switching to the sites tab creates the status pages; the 全部 page appears only after this
        // click.
        main.findViewById(R.id.tab_project).performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // page() returns null until the 全部 page has a view, and rows() turns that into an
                // empty list, so the check stays false until all five rows are loaded.
                return rows(page(main, null)).size() == 5;
            }
        }));
        return main;
    }

    @Test
    public void sitesTabListsProjectsByStatusTab() throws Exception {
        final MainActivity main = sitesTab("zhangwei", "Zw123456");

        // The status tabs sit in the pager indicator and are clicked by their label.
        clickText(main.findViewById(R.id.viewpage_indicator_view), "已竣工");
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // The 已竣工 page loads when its tab is chosen, so the test waits for its own rows.
                return !rows(page(main, "已竣工")).isEmpty();
            }
        }));
        List<String> done = names(page(main, "已竣工"));
        // A completed project is listed here and an in-progress one is not.
        assertTrue(done.contains("赵强"));
        assertFalse(done.contains("李明"));
    }

    @Test
    public void sitesCardOfAProjectWithoutMembersShowsNoneWhenScrolledTo() throws Exception {
        final MainActivity main = sitesTab("wangqiang", "Wq123456");
        // 吴敏's project, listed last, has no members: scrolled down to, its card reuses one that
        // showed another project's members
        RecyclerView recycler = (RecyclerView) page(main, null);
        // The list scrolls in 100-pixel steps, at most 60 times (6000 pixels), until it can scroll
        // no further; idling the main looper after each step lets rows that come into view be
        // bound.
        for (int i = 0; i < 60 && recycler.canScrollVertically(1); i++) {
            recycler.scrollBy(0, 100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The data source holds all five rows whether or not they are on screen, so the last
        // project sits at index 4.
        assertEquals("吴敏", names(recycler).get(4));
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, which
        // is why the list has to reach the bottom first.
        View card = recycler.findViewHolderForAdapterPosition(4).itemView;
        assertTrue(texts(card).contains("吴敏"));
        // No children under the member container means the card's rebinding removed the member
        // views left from the project it showed before.
        assertEquals(0, ((ViewGroup) card.findViewById(R.id.ll_date_manager_supervision)).getChildCount());
    }

    @Test
    public void sitesSearchFilterNarrowsTheShownList() throws Exception {
        final MainActivity main = sitesTab("zhangwei", "Zw123456");

        // The toolbar's right button asks for the search screen; its intent is kept because
        // receiveResult later matches the result against it.
        main.findViewById(R.id.toolbar_right_layout).performClick();
        Intent searchIntent = started(ProjectSearchActivity.class);
        final ProjectSearchActivity search = open(ProjectSearchActivity.class, searchIntent);
        search.findViewById(R.id.start_from_layout).performClick();
        pickDate(search, 2024, 3, 1);
        // The month is passed from 1, so March shows as 03.
        assertEquals("2024-03-01", text(search, R.id.start_fromg_tv));

        // 选择监理: the supervisors by department, each by name; a department all ticked comes back
        // as its tag, its members go into the search
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // The supervisor row is not visible when the screen opens, so the test waits for
                // it before clicking.
                return search.findViewById(R.id.supervisor_pick_layout).getVisibility() == View.VISIBLE;
            }
        }));
        search.findViewById(R.id.supervisor_pick_layout).performClick();
        // The picker is started for a result; taking it from the for-result queue gives the intent
        // that receiveResult needs later.
        ShadowActivity.IntentForResult pickerIntent = shadowOf(search).getNextStartedActivityForResult();
        final PersonPickerActivity picker = open(PersonPickerActivity.class, pickerIntent.intent);
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return texts(picker.findViewById(R.id.selecter_view)).contains("李娜");
            }
        }));
        // The department heading comes first, then its single member.
        assertEquals(Arrays.asList("质检部", "李娜"), texts(picker.findViewById(R.id.selecter_view)));
        // Ticking the only member ticks the whole department; the toolbar button then confirms and
        // sets the picker's result.
        clickText(picker.findViewById(R.id.selecter_view), "李娜");
        picker.findViewById(R.id.toolbar_right_layout).performClick();
        // Robolectric does not deliver a result between activities built separately, so it is
        // handed from the picker to the search screen here.
        shadowOf(search).receiveResult(pickerIntent.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(Arrays.asList("质检部"), texts(search.findViewById(R.id.supervisor_flowlayout)));
        // Searching finishes the screen and leaves the filter as its result.
        search.findViewById(R.id.search_btn).performClick();
        assertTrue(search.isFinishing());

        // The filter result goes back to the main screen under the search intent it was opened
        // with, and the 全部 page reloads with the filter.
        shadowOf(main).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // Fewer than the five unfiltered rows shows that the filter has been applied.
                return rows(page(main, null)).size() < 5;
            }
        }));
        List<String> names = names(page(main, null));
        assertTrue(names.contains("李明"));
        assertFalse(names.contains("赵强"));
        assertFalse(names.contains("孙丽"));
    }

    /**
     * Checks that the chat list's search box still filters after the activity has been recreated.
     */
    @Test
    public void chatsSearchStillFiltersAfterTheScreenIsRecreated() throws Exception {
        login("zhangwei", "Zw123456");
        // The activity is built through a controller instead of open(), because the test needs
        // recreate().
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getCallingIntent(app(), 0, null)).setup();
        controller.get().findViewById(R.id.tab_chat).performClick();
        // settle lets the chats tab finish loading before text is typed.
        settle();
        ((EditText) controller.get().findViewById(R.id.et_search)).setText("碧云");
        // A rotation re-creates the screen, and the chats tab comes back with the typed text.
        controller.recreate();
        MainActivity main = controller.get();
        // The recreated activity is a new instance, so the chats tab is chosen again on it.
        main.findViewById(R.id.tab_chat).performClick();
        settle();
        ((EditText) main.findViewById(R.id.et_search)).setText("静安");
        // Idling the main looper lets the text watcher filter the list before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(main.findViewById(R.id.listview));
        assertTrue(shown.contains("静安新城902室工地群"));
        assertFalse(shown.contains("碧云花园1201室工地群"));
    }

    /**
     * Goes from the search screen to the keyword screen, picks the single suggestion and checks
     * which project's progress screen it opens.
     */
    @Test
    public void keywordSearchFindsProjectAndOpensItsProgress() throws Exception {
        login("zhangwei", "Zw123456");
        // An empty filter model is enough to open the search screen.
        ProjectSearchActivity search = open(ProjectSearchActivity.class,
                ProjectSearchActivity.getCallingIntent(app(), new ProjectFilterModel()));
        search.findViewById(R.id.search_layout).performClick();

        ProjectKeywordSearchActivity keyword = open(ProjectKeywordSearchActivity.class, started(ProjectKeywordSearchActivity.class));
        final AutoCompleteTextView edit = (AutoCompleteTextView) keyword.findViewById(R.id.search_edit);
        edit.setText("碧云路");
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // Suggestions arrive asynchronously; the street keyword must match exactly one
                // project.
                return edit.getAdapter().getCount() == 1;
            }
        }));
        // The drop-down is shown and laid out before its list is read.
        edit.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(shadowOf(app()).getLatestListPopupWindow().getListView()).contains("李明"));
        // Position 0 is the only suggestion.
        shadowOf(app()).getLatestListPopupWindow().performItemClick(0);

        Intent progress = started(ProgressContainerActivity.class);
        // The progress screen gets the chosen project as a serializable extra under this key.
        CustomerInfoModel model = (CustomerInfoModel) progress.getSerializableExtra("intent.extra.customer.info.model");
        assertEquals("1001", model.getProjectId());
        assertEquals("李明", model.getCustomerName());
    }

    @Test
    public void nearbySitesListProjectsAroundTheLocationFix() throws Exception {
        login("zhangwei", "Zw123456");
        final NearProjectListActivity near = open(NearProjectListActivity.class, NearProjectListActivity.getCallingIntent(app()));
        // The location SDK hands its fix to the app's listener; under Robolectric the test does.
        AMapLocation fix = new AMapLocation("gps");
        // A fix is built by hand with fixed coordinates and the current time.
        fix.setLatitude(31.2310);
        fix.setLongitude(121.5740);
        fix.setTime(System.currentTimeMillis());
        ((AMapLocationListener) BaseApplication.get(near).getLocationManager()).onLocationChanged(fix);

        final ListView list = (ListView) near.findViewById(R.id.proejct_lv);
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // texts() reads only views that are laid out, so the wait needs list children as
                // well as a filled adapter.
                return list.getAdapter() != null && list.getAdapter().getCount() > 0 && list.getChildCount() > 0;
            }
        }));
        List<String> shown = texts(list);
        // texts() flattens the rows in order, so index 0 is the nearest project's name and index 2
        // is a distance ending in "m"; a project far from the fix is left out.
        assertEquals("李明", shown.get(0));
        assertTrue(shown.get(2).endsWith("m"));
        assertFalse(shown.contains("赵强"));

        // Clicking the first row queues the progress screen for that project.
        list.performItemClick(list.getChildAt(0), 0, 0);
        CustomerInfoModel model = (CustomerInfoModel) started(ProgressContainerActivity.class)
                .getSerializableExtra("intent.extra.customer.info.model");
        assertEquals("1001", model.getProjectId());
    }

    /**
     * Likes an entry of the construction flow and waits until it shows as liked by the current
     * user.
     */
    @Test
    public void projectDetailShowsConstructionFlowAndTakesALike() throws Exception {
        login("zhangwei", "Zw123456");
        ProjectDetailActivity detail = projectDetail();
        final RecyclerView recycler = (RecyclerView) detail.findViewById(R.id.check_can_scroll_view);
        assertEquals("孙丽家的装修历程", text(detail, R.id.tv_name));

        // Entries are looked for from child 1, as in projectDetail's wait; the first like view
        // that is not activated is chosen so that the change can be seen.
        View liked = null;
        for (int i = 1; i < recycler.getChildCount() && liked == null; i++) {
            View zhan = recycler.getChildAt(i).findViewById(R.id.tv_zhan);
            if (zhan != null && !zhan.isActivated()) {
                liked = zhan;
            }
        }
        assertNotNull(liked);
        // The entry is tracked by its id from the view's tag, because the rows are bound again
        // after the like and the same view may hold another entry.
        final String entry = ((InteractionModel) liked.getTag()).getInteraction_id();
        liked.performClick();
        // The entry is read again after the like: it shows as liked, by this user.
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                for (int i = 1; i < recycler.getChildCount(); i++) {
                    View zhan = recycler.getChildAt(i).findViewById(R.id.tv_zhan);
                    if (zhan != null && entry.equals(((InteractionModel) zhan.getTag()).getInteraction_id())) {
                        // The row must now be activated and show the logged-in user's name among
                        // the likers.
                        return zhan.isActivated() && texts(recycler.getChildAt(i)).toString().contains("张伟");
                    }
                }
                return false;
            }
        }));
    }

    /**
     * Comments on the first entry through the bottom input dialog and waits until the comment
     * shows in that entry's row.
     */
    @Test
    public void projectDetailTakesACommentOnAnEntry() throws Exception {
        login("zhangwei", "Zw123456");
        ProjectDetailActivity detail = projectDetail();
        final RecyclerView recycler = (RecyclerView) detail.findViewById(R.id.check_can_scroll_view);
        // Child 1 is the first entry row; projectDetail has already waited for it.
        final View row = recycler.getChildAt(1);
        final String entry = ((InteractionModel) row.findViewById(R.id.tv_pinglun).getTag()).getInteraction_id();
        // The comment view opens a dialog fragment, which exists only after the looper has run.
        row.findViewById(R.id.tv_pinglun).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View input = null;
        // The dialog may sit anywhere in the fragment tree, so every fragment is checked.
        for (Fragment f : allFragments(detail)) {
            if (f instanceof BottomInputDialogFragment) {
                input = f.getView();
            }
        }
        assertNotNull(input);
        final String comment = "垃圾已清运，请复查";
        ((EditText) find(input, EditText.class)).setText(comment);
        // The dialog's submit button is clicked by its label.
        clickText(input, "提交");
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // The entry is found again by id and must now show the comment text.
                for (int i = 1; i < recycler.getChildCount(); i++) {
                    View pinglun = recycler.getChildAt(i).findViewById(R.id.tv_pinglun);
                    if (pinglun != null && entry.equals(((InteractionModel) pinglun.getTag()).getInteraction_id())) {
                        return texts(recycler.getChildAt(i)).toString().contains(comment);
                    }
                }
                return false;
            }
        }));
    }

    /**
     * Opens the project menu as a second user and checks the menus of that role and the site
     * information screen.
     */
    @Test
    public void projectMenuShowsTheRoleMenusAndOpensSiteInfo() throws Exception {
        login("wangqiang", "Wq123456");
        // The progress screen only needs a model built by hand with the project id, customer id
        // and name.
        CustomerInfoModel project = new CustomerInfoModel();
        project.setProjectId("1001");
        project.setCustomerId("2001");
        project.setCustomerName("李明");
        ProgressContainerActivity progress = open(ProgressContainerActivity.class, ProgressContainerActivity.getCallingIntent(app(), project));
        progress.findViewById(R.id.toolbar_right_layout).performClick();

        // The toolbar button shows a popup window, and Robolectric keeps the latest one.
        final PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // The menu grid fills in asynchronously.
                return ((ViewGroup) popup.getContentView().findViewById(R.id.gridivew_menu)).getChildCount() > 0;
            }
        }));
        List<String> menus = texts(popup.getContentView().findViewById(R.id.gridivew_menu));
        // Both the set and the order of the eight menus are fixed for this role.
        assertEquals(Arrays.asList("工地信息", "过程记录", "施工排期", "整改记录", "签到记录", "巡检记录", "验货/安装", "通讯录"), menus);

        clickText(popup.getContentView(), "工地信息");
        // Choosing a menu closes the popup and queues the site information screen.
        assertFalse(popup.isShowing());
        final ConstrInfoActivity info = open(ConstrInfoActivity.class, started(ConstrInfoActivity.class));
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // The site information loads asynchronously and must show the project's address.
                return texts(info.getWindow().getDecorView()).contains("上海市浦东新区碧云路88弄12号1201室");
            }
        }));
        assertTrue(texts(info.getWindow().getDecorView()).contains("李明"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** 孙丽's project detail (no screen of the app opens it now), once its flow has come back. */
    private static ProjectDetailActivity projectDetail() throws InterruptedException {
        CustomerInfoModel project = new CustomerInfoModel();
        project.setProjectId("1004");
        project.setCustomerId("2004");
        project.setCustomerName("孙丽");
        // The address is set on the model as well, although the flow is loaded by project.
        project.setProjectAddress("上海市静安区共和新路3000弄15号902室");
        ProjectDetailActivity detail = open(ProjectDetailActivity.class, ProjectDetailActivity.getIntent(app(), project));
        final RecyclerView recycler = (RecyclerView) detail.findViewById(R.id.check_can_scroll_view);
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // Waiting until child 1 has a like view ensures that the tests find an entry row
                // at index 1.
                return recycler.getChildCount() > 1 && recycler.getChildAt(1).findViewById(R.id.tv_zhan) != null;
            }
        }));
        return detail;
    }

    /**
     * Depth-first, parent before children; returns the root itself when it matches and null when
     * nothing does. Unlike the text search, it also looks inside hidden views.
     */
    private static View find(View v, Class<? extends View> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = find(g.getChildAt(i), type);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A null intent fails with the screen's name instead of failing inside buildActivity; setup()
     * takes the activity through create, start and resume until it is visible.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull("no screen was opened for " + type.getSimpleName(), intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The workbench as the login opens it, once its header has come back. */
    static MainActivity workbench() throws InterruptedException {
        final MainActivity main = open(MainActivity.class, MainActivity.getCallingIntent(app(), 0, null));
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return ((ViewGroup) main.findViewById(R.id.ll_todo_container)).getChildCount() > 0;
            }
        }));
        return main;
    }

    /** The last screen the app asked to open of that type; other requests are dropped. */
    static Intent started(Class<? extends Activity> type) {
        Intent found = null;
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            // Implicit intents such as ACTION_DIAL have no component, so they are skipped here and
            // lost.
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }

    /**
     * Empties the queue in the same way, but matches on the action, so explicit screen requests
     * are dropped.
     */
    static Intent startedAction(String action) {
        Intent next;
        Intent found = null;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (action.equals(next.getAction())) {
                found = next;
            }
        }
        return found;
    }

    /**
     * Fails with a ClassCastException when the view is not a TextView, and with a
     * NullPointerException when the id is not in the layout.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the shown text views under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * A view that is not VISIBLE is skipped together with its whole subtree, and empty texts are
     * left out, so an index counts only the shown, non-empty texts.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Clicks the view showing that text, or the nearest clickable view holding it. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Matches the whole text exactly and returns the first hit in depth-first order; hidden
     * subtrees are not searched.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = find(g.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The items a list screen's recycler view holds (rows beyond the screen included). */
    static List<?> rows(View recycler) {
        if (recycler == null || ((RecyclerView) recycler).getAdapter() == null) {
            return new ArrayList<Object>();
        }
        List<?> data = ((BaseAdapter.InternalAdapter) ((RecyclerView) recycler).getAdapter()).getAdapter().getDataSource();
        return data == null ? new ArrayList<Object>() : data;
    }

    /**
     * Every row is cast to CustomerInfoModel, so a list of any other model fails with a
     * ClassCastException.
     */
    static List<String> names(View recycler) {
        List<String> out = new ArrayList<>();
        for (Object o : rows(recycler)) {
            out.add(((CustomerInfoModel) o).getCustomerName());
        }
        return out;
    }

    /** The recycler view of the sites tab's page for that status (null: the 全部 page). */
    static View page(MainActivity main, String status) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProjectListGroupFragment) {
                for (Fragment p : f.getChildFragmentManager().getFragments()) {
                    ProjectListFragment page = (ProjectListFragment) p;
                    String s = page.getFilterModel().getProjectStatus();
                    if ((status == null ? s == null : status.equals(s)) && page.getView() != null) {
                        return page.getView().findViewById(R.id.check_can_scroll_view);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Each cell's first two shown texts are its label and its count, so a cell showing 施工中 and 2
     * becomes 施工中 → 2. A count that is not a number throws NumberFormatException, and a repeated
     * label keeps the last count.
     */
    private static Map<String, Integer> gridCounts(MainActivity main) {
        Map<String, Integer> out = new HashMap<>();
        ViewGroup grid = (ViewGroup) main.findViewById(R.id.gridivew_menu);
        for (int i = 0; i < grid.getChildCount(); i++) {
            List<String> cell = texts(grid.getChildAt(i));
            out.put(cell.get(0), Integer.valueOf(cell.get(1)));
        }
        return out;
    }

    /** Turns the wheels of the open date picker to the date and confirms it. */
    private static void pickDate(FragmentActivity activity, int year, int month, int day) {
        // The date dialog is shown only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = null;
        for (Fragment f : allFragments(activity)) {
            // Among the dialog fragments, the date picker is the one with a year wheel; if several
            // have one, the last wins.
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(R.id.year_wheel_view) != null) {
                picker = (DialogFragment) f;
            }
        }
        assertNotNull(picker);
        // The year index is 5 minus how many years back the year is: this year gives 5, two years
        // back gives 3. Months and days go from 1-based to 0-based, so March is index 2.
        View v = picker.getView();
        // The year wheel runs from five years back to four ahead.
        ((WheelViewSmall) v.findViewById(R.id.year_wheel_view)).setSeletionIndex(5 - (Calendar.getInstance().get(Calendar.YEAR) - year));
        ((WheelViewSmall) v.findViewById(R.id.month_wheel_view)).setSeletionIndex(month - 1);
        ((WheelViewSmall) v.findViewById(R.id.day_wheel_view)).setSeletionIndex(day - 1);
        // The picker's confirm is its "完成" view.
        v.findViewById(R.id.compile_tv).performClick();
        // Idling lets the chosen date reach the screen's date field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Breadth-first over the whole fragment tree; a fragment that is not added is listed, but its
     * child manager is not read, because that throws before the fragment is attached.
     */
    private static List<Fragment> allFragments(FragmentActivity activity) {
        List<Fragment> out = new ArrayList<>();
        List<Fragment> todo = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.remove(0);
            out.add(f);
            if (f.isAdded()) {
                todo.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return out;
    }
}
