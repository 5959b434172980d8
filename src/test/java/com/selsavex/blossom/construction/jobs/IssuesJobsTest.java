/*
 * Drives the rectification, complaint and evaluation screens under Robolectric. Each test signs
 * in, starts a screen, builds it with show from the intent the previous screen started, and polls
 * with waitUntil until server data appears. Issue and comment texts carry a nanoTime suffix, so a
 * test finds its own rows even when earlier runs left theirs. raiseIssue creates issues through
 * the app's remote client, so some tests can start straight at a detail screen. deliverPhotos
 * answers the photo picker with a generated JPEG, and submitInput and confirm work the bottom
 * input dialog and the confirmation dialog through the fragment manager. signOut clears the
 * session after each test.
 */
package com.selsavex.blossom.construction.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selsavex.blossom.construction.AppTestCase;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.data.manager.RemoteManager;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.complaint.ComplaintActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.EvaluateDetail1Activity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.EvaluateDetail2Activity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.EvaluateListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.toushu.ComplainListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.AddRectifiActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.RectifiDetailActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.RectifiListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.AddRectifiBody;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.RectifiItem;
import com.selsavex.blossom.construction.reconsitution.ui.activity.issue.IssueRectificationListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.rectification_record.RectificationDetailActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.rectification_record.RectificationRecordListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.CommonConfirmMDialog;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.view.dialog.menu.BottomInputDialogFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import me.iwf.photopicker.PhotoPickerActivity;

/**
 * Jobs of rectifications, complaints and evaluations. Data is changed only in projects 1002
 * (customer 2002) and 1003 (customer 2003). A tall screen lets the lists lay out more rows.
 */
@Config(qualifiers = "h1200dp")
public class IssuesJobsTest extends AppTestCase {

    // ---- rectifications ---------------------------------------------------------------------

    @Test
    public void nodeRectificationListAddsIssueThroughItsAddButton() throws Exception {
        // Screens opened from the signed-in activity are read back through its shadow's next
        // started intent.
        final Activity home = signIn("zhangwei", "Zw123456");
        RectifiListActivity.open(home, "1002", "4211");
        final RectifiListActivity list = show(shadowOf(home).getNextStartedActivity());

        // Pressing the list's add button must start the add form, checked by its class name before
        // it is built.
        list.findViewById(R.id.tv_add).performClick();
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(AddRectifiActivity.class.getName(), addIntent.getComponent().getClassName());
        final AddRectifiActivity add = show(addIntent);

        // The nanoTime suffix keeps the text unique, so the list check below cannot match a row
        // from an earlier run.
        final String text = "水电开槽未按图纸走线 " + System.nanoTime();
        ((EditText) add.findViewById(R.id.comment_edit_text)).setText(text);
        // A photo is attached first, because the form refuses to submit text alone (see the next
        // test).
        pickPhotoInto(add, (AdapterView<?>) add.findViewById(R.id.upload_image_view));
        add.findViewById(R.id.submit_btn).performClick();

        // Two waits: the form closes once the save succeeds, and only then is the reloaded list
        // expected to show the text.
        assertTrue("the form closes once the issue is saved", waitUntil(new Condition() {
            @Override
            public boolean met() {
                return add.isFinishing();
            }
        }));
        assertTrue("the list reloads with the new issue", waitUntil(new Condition() {
            @Override
            public boolean met() {
                return findText(list, text) != null;
            }
        }));
    }

    @Test
    public void addRectificationNeedsAPhotoOrVideo() throws Exception {
        Activity home = signIn("zhangwei", "Zw123456");
        AddRectifiActivity.open(home, "1002", "4211");
        AddRectifiActivity add = show(shadowOf(home).getNextStartedActivity());

        ((EditText) add.findViewById(R.id.comment_edit_text)).setText("只有文字没有照片");
        // Submits with text only. The idle lets the toast post before it is read.
        add.findViewById(R.id.submit_btn).performClick();
        idle();

        assertEquals("至少上传一张图片或视频", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A refused submit leaves the form open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void rectificationDetailTakesCommentAndMarksItFixed() throws Exception {
        Activity home = signIn("zhangwei", "Zw123456");
        final String text = "阳台地漏位置偏移 " + System.nanoTime();
        // The issue is created through the client, so this test covers only the detail screen.
        final String issueId = raiseIssue("1002", "4201", text);

        RectifiDetailActivity.open(home, "1002", issueId);
        final RectifiDetailActivity detail = show(shadowOf(home).getNextStartedActivity());
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return findText(detail, text) != null;
            }
        }));

        // The comment button opens a bottom input dialog. The idle commits that fragment so
        // submitInput can find it.
        detail.findViewById(R.id.tv_edit_pinglun).performClick();
        idle();
        submitInput(detail, "明天上午处理");
        assertTrue("the comment shows under the issue", waitUntil(new Condition() {
            @Override
            public boolean met() {
                return findText(detail, "明天上午处理") != null;
            }
        }));

        // The view is captured before the click, so the later wait checks the same button's
        // visibility.
        final View fixed = detail.findViewById(R.id.tv_action);
        assertEquals(View.VISIBLE, fixed.getVisibility());
        fixed.performClick();
        idle();
        // The 整改完成 action takes effect only after its confirmation dialog is accepted.
        confirm(detail);
        assertTrue("after 整改完成 the issue can no longer be completed", waitUntil(new Condition() {
            @Override
            public boolean met() {
                return fixed.getVisibility() != View.VISIBLE;
            }
        }));
    }

    @Test
    public void homeIssueListLeadsToProjectRecordsAndDetail() throws Exception {
        Activity home = signIn("zhangwei", "Zw123456");
        final String text = "卧室吊顶有裂缝 " + System.nanoTime();
        String issueId = raiseIssue("1002", "4211", text);

        // Started from the application context, so its intent is read from the application's
        // shadow by nextStarted, not from home.
        startFromApp(IssueRectificationListActivity.getCallingIntent(home));
        final IssueRectificationListActivity list = show(nextStarted());
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return findText(list, "王芳") != null;
            }
        }));
        // rowOf climbs to 王芳's row, so the progress button tapped is the one in that row and not
        // in another.
        rowOf(findText(list, "王芳")).findViewById(R.id.layout_process).performClick();

        final RectificationRecordListActivity records = show(nextStarted());
        assertTrue("the project's records list the issue", waitUntil(new Condition() {
            @Override
            public boolean met() {
                return findText(records, text) != null;
            }
        }));

        rowOf(findText(records, text)).findViewById(R.id.layout_action).performClick();
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(RectificationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is not built. It is checked only by its class and the issue id passed
        // in its extra.
        assertEquals(issueId, detail.getStringExtra("intent.extra.RECTIFICATION_ID"));
    }

    @Test
    public void managerFinishesRectificationWithPhoto() throws Exception {
        signIn("zhangwei", "Zw123456");
        final String text = "厨房墙砖空鼓 " + System.nanoTime();
        String issueId = raiseIssue("1002", "4221", text);

        // Built directly from its calling intent with the issue id and project 1002, skipping the
        // list screens.
        final RectificationDetailActivity detail = show(
                RectificationDetailActivity.getCallingIntent(RuntimeEnvironment.getApplication(), issueId, "1002"));
        final TextView status = (TextView) detail.findViewById(R.id.tv_status);
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return "未整改".equals(status.getText().toString());
            }
        }));
        // An unrectified issue offers the manager only 整改完毕.
        assertEquals(Arrays.asList("整改完毕"), shownActions(detail));

        detail.findViewById(R.id.tv_complete).performClick();
        idle();
        // The input dialog is looked up so its "+" cell can take a photo before the text is
        // submitted.
        BottomInputDialogFragment input = findFragment(detail.getSupportFragmentManager(), BottomInputDialogFragment.class);
        pickPhotoInto(detail, input);
        // submitInput presses submit, so the photo must already be attached when it runs.
        submitInput(detail, "空鼓墙砖已重新铺贴");

        assertTrue("the issue waits for the supervisor's check", waitUntil(new Condition() {
            @Override
            public boolean met() {
                return "未验收".equals(status.getText().toString());
            }
        }));
        // Once finished, the manager's only remaining action is 整改情况说明, and the submitted text
        // shows on the detail.
        assertEquals(Arrays.asList("整改情况说明"), shownActions(detail));
        assertNotNull(findText(detail, "空鼓墙砖已重新铺贴"));
    }

    @Test
    public void supervisorPassesFinishedRectification() throws Exception {
        signIn("zhangwei", "Zw123456");
        String text = "木门套线不直 " + System.nanoTime();
        String issueId = raiseIssue("1002", "4222", text);
        // The supervisor reaches the detail through the sites screen. Its intent is kept, so the
        // same screen can be rebuilt after the manager acts.
        RectificationDetailActivity detail = recordDetailFromStart("lina", "Ln123456", text);
        Intent again = detail.getIntent();
        // not yet rectified: the supervisor may add to it or close it
        final TextView opened = (TextView) detail.findViewById(R.id.tv_status);
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return "未整改".equals(opened.getText().toString());
            }
        }));
        // Before rectification the supervisor sees 补充信息 and 关闭整改, not the check buttons.
        assertEquals(Arrays.asList("补充信息", "关闭整改"), shownActions(detail));

        // The manager's completion is posted through the client, not the screen. Status 1 is the
        // same success check that raiseIssue uses.
        signIn("zhangwei", "Zw123456");
        RemoteManager remote = DataComponentHolder.getDataComponent().getRemoteManager();
        assertEquals(1, remote.postRectificationAction("1002", Integer.valueOf(issueId), "已调整", null,
                RuntimeEnvironment.getApplication(), 1).toBlocking().first().getStatus());

        signIn("lina", "Ln123456");
        // Rebuilding from the saved intent makes a new activity that loads the issue's state as it
        // is now, under the supervisor's session.
        final RectificationDetailActivity finished = show(again);
        final TextView status = (TextView) finished.findViewById(R.id.tv_status);
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return "未验收".equals(status.getText().toString());
            }
        }));
        assertEquals(Arrays.asList("验收不通过", "验收通过"), shownActions(finished));

        // The pass button is found by its text, so the label must read exactly 验收通过.
        findText(finished, "验收通过").performClick();
        idle();
        confirm(finished);
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return "已验收".equals(status.getText().toString());
            }
        }));
        // A passed issue shows no action buttons at all.
        assertEquals(Arrays.asList(), shownActions(finished));
    }

    // ---- complaints --------------------------------------------------------------------------

    @Test
    public void complaintListShowsComplaintsOfMyProjects() throws Exception {
        Activity home = signIn("zhangwei", "Zw123456");
        NaviUtils.navToComplaint(home);
        final ComplaintActivity list = show(shadowOf(home).getNextStartedActivity());
        assertTrue("newest first", waitUntil(new Condition() {
            @Override
            public boolean met() {
                return findText(list, "约好的开工交底一再推迟，至今没人联系") != null;
            }
        }));

        RecyclerView rows = (RecyclerView) list.findViewById(R.id.check_can_scroll_view);
        // A RecyclerView binds only rows near the visible area, so scrolling to the last item
        // brings the oldest complaints into the view tree.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idle();
        assertNotNull(findText(list, "木门有缝隙"));
        assertNotNull(findText(list, "赵强"));
    }

    @Test
    public void complaintIsAcceptedThenAnsweredAsFixed() throws Exception {
        Activity home = signIn("zhangwei", "Zw123456");
        // Opens one complaint's detail by its numeric id and its complaint number.
        NaviUtils.navToCompalintDetail(home, 1304, null, "TS20240510004");
        final FragmentActivity detail = show(shadowOf(home).getNextStartedActivity());
        final TextView status = (TextView) detail.findViewById(R.id.tv_status);
        final TextView button = (TextView) detail.findViewById(R.id.tv_button);
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return "待处理".equals(status.getText().toString());
            }
        }));

        button.performClick();
        idle();
        // Acceptance is confirmed through a plain dialog's btn_pos, read from ShadowDialog, not
        // through the CommonConfirmMDialog fragment that confirm looks for.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue("accepted", waitUntil(new Condition() {
            @Override
            public boolean met() {
                return "处理中".equals(status.getText().toString());
            }
        }));
        // The same button turns into 完成整改 after acceptance, and its next tap opens the input
        // dialog.
        assertEquals("完成整改", button.getText().toString());

        button.performClick();
        idle();
        submitInput(detail, "已与业主约定5月20日交底");
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return "已处理".equals(status.getText().toString());
            }
        }));
        // An answered complaint hides the button entirely.
        assertEquals(View.GONE, button.getVisibility());
        assertNotNull(findText(detail, "已与业主约定5月20日交底"));
    }

    @Test
    public void stageComplaintListTakesComment() throws Exception {
        Activity home = signIn("zhangwei", "Zw123456");
        // The list is given the customer of project 1003 along with customer 2003 and stage 3303.
        CustomerInfoModel customer = new CustomerInfoModel();
        customer.setCustomerId("2003");
        customer.setProjectId("1003");
        ComplainListActivity.open(home, "2003", "3303", customer);
        final ComplainListActivity list = show(shadowOf(home).getNextStartedActivity());
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return findText(list, "木门有缝隙") != null;
            }
        }));

        final String text = "已回访业主 " + System.nanoTime();
        list.findViewById(R.id.tv_pinglun).performClick();
        idle();
        submitInput(list, text);
        assertTrue("the list reloads with the comment", waitUntil(new Condition() {
            @Override
            public boolean met() {
                return findText(list, text) != null;
            }
        }));
    }

    // ---- evaluations -------------------------------------------------------------------------

    @Test
    public void evaluationListShowsStageEvaluationsAndOpensOne() throws Exception {
        Activity home = signIn("zhangwei", "Zw123456");
        EvaluateListActivity.open(home, "2003", "3305");
        final EvaluateListActivity list = show(shadowOf(home).getNextStartedActivity());
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return findText(list, "项目经理很负责") != null && findText(list, "整体很满意，工期准时，现场整洁") != null;
            }
        }));

        // Tapping the role evaluation's row must start the second detail screen for evaluation
        // 1402.
        rowOf(findText(list, "项目经理很负责")).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(EvaluateDetail2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("1402", next.getStringExtra("id-evaluate"));
        final Activity detail = show(next);
        assertTrue("the role evaluation opens", waitUntil(new Condition() {
            @Override
            public boolean met() {
                return findText(detail, "项目经理很负责") != null;
            }
        }));
    }

    /** Signs in and opens 赵强's overall evaluation 1401, once its text shows. */
    private EvaluateDetail1Activity evaluationDetail1401() throws Exception {
        // Evaluation 1401 is opened as the first detail screen. The wait makes sure its original
        // text has loaded before a test acts.
        Activity home = signIn("zhangwei", "Zw123456");
        EvaluateDetail1Activity.open(home, "1401");
        final EvaluateDetail1Activity detail = show(shadowOf(home).getNextStartedActivity());
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return findText(detail, "整体很满意，工期准时，现场整洁") != null;
            }
        }));
        return detail;
    }

    @Test
    public void evaluationDetailTakesReply() throws Exception {
        final EvaluateDetail1Activity detail = evaluationDetail1401();

        final String text = "欢迎再来 " + System.nanoTime();
        detail.findViewById(R.id.tv_edit_pinglun).performClick();
        idle();
        submitInput(detail, text);
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return findText(detail, text) != null;
            }
        }));
    }

    @Test
    public void evaluationDetailPullToRefreshShowsNewReply() throws Exception {
        final EvaluateDetail1Activity detail = evaluationDetail1401();
        // a reply arrives while the screen is open
        final String text = "已安排回访 " + System.nanoTime();
        // The reply is posted through the client while the screen is open, so only a refresh can
        // bring it onto the screen.
        DataComponentHolder.getDataComponent().getRemoteManager().criticismEvaluate1("1401", text, null).toBlocking().first();

        // pulls the list down: the pull layout's refresh handler starts the refresh (its scroll
        // animation would never end on the paused looper)
        View list = detail.findViewById(R.id.check_can_scroll_view);
        // Walks up from the list to the enclosing pull-to-refresh layout.
        View layout = list;
        while (!(layout instanceof PtrFrameLayout)) {
            layout = (View) layout.getParent();
        }
        PtrFrameLayout frame = (PtrFrameLayout) layout;
        // The layout's handler is held in a private field, read by reflection, so this depends on
        // the field name mPtrHandler.
        Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        PtrHandler pull = (PtrHandler) handler.get(frame);
        // The handler permits a refresh only when the list has not scrolled away from its top.
        assertTrue("the list is at its top", pull.checkCanDoRefresh(frame, list, frame.getHeaderView()));
        // Calling the handler directly starts the reload without the pull gesture and its
        // animation.
        pull.onRefreshBegin(frame);
        assertTrue("the refreshed detail shows the new reply", waitUntil(new Condition() {
            @Override
            public boolean met() {
                // Both texts must show, so the refreshed detail holds the new reply alongside the
                // original evaluation text.
                return findText(detail, text) != null && findText(detail, "整体很满意，工期准时，现场整洁") != null;
            }
        }));
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** The session outlives the test in this JVM: leave none behind for the next one. */
    @After
    public void signOut() {
        SessionManager.getInstance().logout();
    }

    /** Raises an issue through the app's client, as the add form does, and returns its id. */
    private static String raiseIssue(String projectId, String nodeId, String text) {
        // The project id goes into the customer field, which is what this helper sends for each
        // project.
        RemoteManager remote = DataComponentHolder.getDataComponent().getRemoteManager();
        AddRectifiBody body = new AddRectifiBody();
        body.setCustomer_id(projectId);
        body.setProject_node_id(nodeId);
        body.setDescription(text);
        // A reply status other than 1 fails the test before the list is searched.
        assertEquals(1, remote.addRectifi(body).toBlocking().first().getStatus());
        // Returns the id of the first issue whose description equals the text. The unique suffix
        // makes that the new issue.
        for (RectifiItem item : remote.getRectifiList(projectId).toBlocking().first().getIssues()) {
            if (text.equals(item.getIssue_description())) {
                return item.getProject_issue_id();
            }
        }
        throw new AssertionError("issue not listed: " + text);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T show(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component. The unchecked cast means a mismatched T
        // fails with ClassCastException in the caller.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume. The idle then runs what
        // those steps posted to the main looper.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Screens the app opens from the application context. */
    private static void startFromApp(Intent intent) {
        // Starting an activity from a non-activity context requires the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(intent);
    }

    private static Intent nextStarted() {
        // Reads intents started from the application, which the activity shadows do not record.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A photo file as the picker hands it back. */
    private static ArrayList<String> photoFile() throws Exception {
        // A unique name in the cache dir, so repeated picks never overwrite each other.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site-" + System.nanoTime() + ".jpg");
        // Writes a real 64 by 48 JPEG, so the screens receive a decodable image file.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(file.getAbsolutePath());
        return paths;
    }

    /** Taps the photo grid's add cell and returns one photo from the picker. */
    private static void pickPhotoInto(FragmentActivity activity, AdapterView<?> grid) throws Exception {
        // The add cell is the grid's last item. Its position serves as both the position and the
        // id of the click.
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, last);
        idle();
        Fragment choice = findFragment(activity.getSupportFragmentManager(),
                com.selsavex.blossom.construction.reconsitution.ui.dialog.VideoPicPickDilaog.class);
        // A picture-or-video choice may open first. When it does, picture is chosen so the picker
        // starts.
        if (choice != null) {
            choice.getView().findViewById(R.id.layout_pick_picture).performClick();
            idle();
        }
        deliverPhotos(activity);
    }

    /** Taps the comment dialog's "+" cell and returns one photo from the picker. */
    private static void pickPhotoInto(FragmentActivity activity, BottomInputDialogFragment input) throws Exception {
        // The "+" cell is found by its text inside the dialog's own view.
        TextView plus = findText(input.getView(), "+");
        plus.performClick();
        idle();
        deliverPhotos(activity);
    }

    private static void deliverPhotos(FragmentActivity activity) throws Exception {
        // The result must answer the same intent the screen started for a result, so that its
        // request is matched.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        // The picker's result carries the photo paths under its selected-photos key.
        result.putStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS, photoFile());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        idle();
    }

    /** Types into the open comment dialog and presses its submit button. */
    private static void submitInput(FragmentActivity activity, String text) {
        BottomInputDialogFragment dialog = findFragment(activity.getSupportFragmentManager(), BottomInputDialogFragment.class);
        assertNotNull("comment dialog open", dialog);
        ViewGroup box = (ViewGroup) dialog.getView();
        EditText edit = null;
        Button submit = null;
        // Only the direct children of the dialog's root are scanned. With several matches the last
        // one wins.
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) {
                edit = (EditText) box.getChildAt(i);
            } else if (box.getChildAt(i) instanceof Button) {
                submit = (Button) box.getChildAt(i);
            }
        }
        // If the layout lacks an EditText or a Button, this fails with a NullPointerException.
        edit.setText(text);
        submit.performClick();
        idle();
    }

    /** Presses the confirm button of the open confirmation dialog. */
    private static void confirm(FragmentActivity activity) {
        CommonConfirmMDialog dialog = findFragment(activity.getSupportFragmentManager(), CommonConfirmMDialog.class);
        assertNotNull("confirmation open", dialog);
        // The confirm button is looked up inside the dialog fragment's view, not in the activity.
        dialog.getView().findViewById(R.id.confirm_btn).performClick();
        idle();
    }

    private static TextView findText(Activity activity, String text) {
        // Searches only the activity's own window. Dialog content is searched through its
        // fragment's view instead.
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** The list row that holds the view. */
    private static View rowOf(View view) {
        // Stops at the child directly inside a RecyclerView, which is the row. The view must sit
        // inside a list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * A project record's detail as a person reaches it from the program's start: 王芳's progress
     * (project 1002), its menu's 整改记录, and the record's row.
     */
    private static RectificationDetailActivity recordDetailFromStart(String user, String password, final String text) throws Exception {
        signIn(user, password);
        // ProgressJobsTest.openFromSites opens 王芳's entry under the 待开工 sites.
        Activity progress = ProgressJobsTest.openFromSites("待开工", "王芳");
        progress.findViewById(R.id.toolbar_right_layout).performClick();
        // The toolbar menu is a popup, read as the application's latest popup window.
        final PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return findText(menu.getContentView(), "整改记录") != null;
            }
        }));
        View item = findText(menu.getContentView(), "整改记录");
        // The label may not be clickable itself, so the walk climbs to the nearest clickable
        // ancestor before tapping.
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
        final RectificationRecordListActivity records = show(shadowOf(progress).getNextStartedActivity());
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return findText(records, text) != null;
            }
        }));
        rowOf(findText(records, text)).findViewById(R.id.layout_action).performClick();
        return show(shadowOf(records).getNextStartedActivity());
    }

    /** The words of the detail's action buttons that show, top to bottom. */
    private static List<String> shownActions(Activity detail) {
        List<String> shown = new ArrayList<String>();
        // The ids are listed in top-to-bottom order, which sets the order of the result.
        int[] buttons = {R.id.tv_complete, R.id.tv_replenish, R.id.tv_close, R.id.tv_not_pass, R.id.tv_pass, R.id.tv_comment};
        for (int id : buttons) {
            TextView button = (TextView) detail.findViewById(id);
            // isShown requires the button and all its ancestors to be visible, so buttons in a
            // hidden group are left out.
            if (button.isShown()) {
                shown.add(button.getText().toString());
            }
        }
        return shown;
    }
}
