/*
 * Robolectric tests that drive the app's construction-progress screens the way a person does. Each
 * test signs an account in, opens a screen from the workbench's sites list or from an intent built
 * by the app's own helpers, clicks views, idles the main looper and polls with waitUntil for text
 * or for a screen to finish. The next screen's intent is read from the started-activity queue and
 * built by open, which clears that queue, so a started intent must be read before the next open.
 * Results go back with receiveResult, and every location fix comes from the shadow AMap client's
 * static place.
 */
package com.selsavex.blossom.construction.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.selsavex.blossom.construction.AppTestCase;
import com.selsavex.blossom.construction.BuildConfig;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.activity.ProcessPhotoActivity;
import com.selsavex.blossom.construction.fragment.ShareFragment;
import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrProcessModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.sign_in.SignInUploadModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.check_photo.CheckPhotoActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.ConstructionProgressListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.AcceptanceActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.AcceptanceCompleteActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.yanshou.AcceptDetailActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.inspection.InspectionRecordActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.main.MainActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.photo_picker.ImagePickerActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.short_video.ShortVideoPreviewActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.sign_in.SignInActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.sign_record.SignRecordActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.sign_record.SignRecordDetailActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.video_unline.PlayUnlineVideoActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.video_unline.RecordVideoUnlineActivity;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.CommonConfirmMDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo.ExaminePhotoImportantFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.zxpt.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;


/**
 * Jobs of one project's construction progress (projects 1001 and 1004, under construction, and
 * 1005, whose steps screen opens from the sites list): the
 * progress screens, steps, sign-in, inspections, process and acceptance photos, photo audits and
 * videos. The device stands at a place the test gives (the AMap location client below), its
 * permissions granted, and a tall screen lays out most of a stage's steps (its list is scrolled to the rest).
 */
@Config(shadows = ProgressJobsTest.ShadowAMapLocationClient.class, qualifiers = "w360dp-h1600dp")
public class ProgressJobsTest extends AppTestCase {

    /** The site of project 1004 (seed: geo 31.28, 121.455). */
    private static final double SITE_LAT = 31.28;
    /**
     * These coordinates are also what signedInAt sends as the device's position, whichever
     * project's model it is given.
     */
    private static final double SITE_LNG = 121.455;
    /** The site of project 1005, whose steps screen opens from the sites list. */
    private static final String SITE_1005 = "上海市长宁区仙霞路600弄";

    /**
     * Runs before every test, so each test starts at the 1004 site with the same permissions. A
     * test that needs another place calls place again before the screen that starts location is
     * built, because startLocation captures the fix at the moment it is called.
     */
    @Before
    public void standAtSiteWithPermissions() {
        ShadowAMapLocationClient.place(SITE_LAT, SITE_LNG, "上海市静安区共和新路3000弄");
        // Granting these on the shadow application makes the screens' runtime permission checks
        // find them granted, so no permission request interrupts the flows below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void progressScreenShowsStagesAndCurrentStageInteractions() throws Exception {
        // The progress screen opened here is reached through the completed-projects tab, whose
        // page must list the customer before openFromSites clicks it.
        signIn("zhangwei", "Zw123456");
        Activity activity = openFromSites("已竣工", "赵强");

        // Waiting for the final stage's title means the stages have loaded before the whole
        // visible text is read.
        assertTrue(waitForText(activity, "竣工验收"));
        String screen = screenText(activity);
        assertTrue(screen, screen.contains("赵强的施工进度"));
        assertTrue(screen, screen.contains("开工交底") && screen.contains("水电阶段") && screen.contains("泥木阶段"));
        // the completed stage's owner evaluation: its overall word and comment, the way to all of
        // them, and the row's photo and video grids (empty, so folded)
        click(findText(activity.getWindow().getDecorView(), "竣工验收"));
        // The evaluation count header only appears once the stage click has expanded the stage and
        // its evaluations have arrived.
        assertTrue(waitForText(activity, "全部用户评价(2)"));
        screen = screenText(activity);
        // The newline matters: screenText ends each TextView with one, so this matches a TextView
        // whose text ends with that word instead of any text that merely contains it.
        assertTrue(screen, screen.contains("满意\n") && screen.contains("整体很满意，工期准时，现场整洁"));
        assertTrue(screen, !screen.contains("未知网络异常"));
        // The header's parent is taken as the row that also holds the photo and video grids; both
        // must be GONE because this evaluation has none.
        View row = (View) findText(activity.getWindow().getDecorView(), "全部用户评价(2)").getParent();
        assertEquals(View.GONE, row.findViewById(R.id.fixview_image).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.fixview_video).getVisibility());
    }

    @Test
    public void signRecordsListRecordsAndOpenDetail() throws Exception {
        signIn("zhangwei", "Zw123456");
        // The records screen is opened directly from its own intent factory with the base class's
        // model of project 1001, skipping the menus.
        Activity activity = open(SignRecordActivity.getCallIntent(RuntimeEnvironment.getApplication(), customer("1001")));

        assertTrue(waitForText(activity, "巡检签到"));
        click(findText(activity.getWindow().getDecorView(), "巡检签到"));
        // The click started the detail screen on the records activity, so the intent is read from
        // that activity's shadow before open clears the queue.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = open(next);
        assertTrue(screenText(detail).contains("上海市浦东新区碧云路88弄"));
    }

    @Test
    public void signInOnSiteByLocation() throws Exception {
        signIn("zhangwei", "Zw123456");
        CustomerInfoModel model = customer("1004");
        GpsModel site = new GpsModel();
        site.setAddress(model.getProjectAddress());
        site.setDescription(model.getCustomerName());
        // The GpsModel carries only the address and description, no coordinates; the device
        // position the screen compares against comes from the shadow client.
        Activity activity = open(SignInActivity.getCallingIntent(RuntimeEnvironment.getApplication(), site, "1004"));

        // This notice appears only after the posted fix has been delivered and judged, so the test
        // waits for it before submitting.
        assertTrue(waitForText(activity, "当前签到为正常签到"));
        // The nanoTime suffix makes the note unique, so the later wait on the records screen
        // matches this run's record and not one from an earlier test.
        String note = "到场签到 " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.et_sign_note)).setText(note);
        activity.findViewById(R.id.btn_sign_submit).performClick();
        // A finishing screen is the only sign here that the submit went through; a failed submit
        // would leave it open and the wait would return false.
        assertTrue(waitUntilFinishing(activity));

        Activity records = open(SignRecordActivity.getCallIntent(RuntimeEnvironment.getApplication(), model));
        assertTrue(waitForText(records, note));
    }

    @Test
    public void confirmAndRecycleStepsOfStageFinishThem() throws Exception {
        signIn("zhangwei", "Zw123456");
        // The device is moved to the 1005 site before any screen starts locating, so the steps
        // screen sees it on site.
        ShadowAMapLocationClient.place(31.205, 121.395, SITE_1005);
        // Today's sign-in is sent straight to the remote manager, which unlocks the steps;
        // stepsStayLockedUntilTodaysSignInAtTheSite shows them locked without it.
        signedInAt(customer("1005"));
        final Activity activity = openFromSites(null, "周洁");
        // Opening project 1005 from the sites list must land on the list-style steps screen, which
        // the later stepRow lookups depend on.
        assertTrue(activity instanceof ConstructionProgressListActivity);
        assertTrue(waitForText(activity, "开槽布管"));

        // Both steps share one flow: their operation button reads the finish label, a click asks
        // for confirmation, and confirming finishes the step.
        for (final String name : new String[] {"线路确认", "余料回收"}) {
            TextView button = (TextView) stepRow(activity, name).findViewById(R.id.tv_process_operation);
            assertEquals("完成", button.getText().toString());
            button.performClick();
            // Idling lets the click's confirmation dialog show, so getLatestDialog returns it and
            // not an older dialog.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();

            // The row is looked up again on each poll because the list rebinds its rows after the
            // update; the step counts as finished when its button is no longer visible and the row
            // shows the expected name text.
            assertTrue(name, waitUntil(new Condition() {
                @Override
                public boolean met() {
                    View row = stepRow(activity, name);
                    return row != null && row.findViewById(R.id.tv_process_operation).getVisibility() != View.VISIBLE
                            && findText(row, "张伟") != null;
                }
            }));
        }
    }

    @Test
    public void takeProcessPhotosThroughPickerAndUpload() throws Exception {
        // The helper signs in, stands at the 1005 site and taps the step's photo button; the
        // started intent is then read from the application's queue.
        Activity steps = tapStepPhotosAtSite1005();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = open(intent);
        // This normal-operation notice waits on the location fix, just as the sign-in screen's
        // notice does.
        assertTrue(waitForText(activity, "当前操作为正常操作"));

        // The upload grid is a UplaodImageView, so pickPhoto goes through its item click listener
        // and, where asked, the photo-or-video chooser.
        pickPhoto(activity, (UplaodImageView) activity.findViewById(R.id.upload_image_view));
        String comment = "线管固定完成 " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.comment_edit_text)).setText(comment);
        activity.findViewById(R.id.submit_btn).performClick();
        assertTrue(waitUntilFinishing(activity));

        // The steps screen stays alive underneath, so the new comment has to show up there once
        // the upload screen finishes.
        assertTrue(waitForText(steps, comment));
    }

    @Test
    public void processPhotoNoticeKeepsItsTextWhenTheScreenIsRecreated() throws Exception {
        tapStepPhotosAtSite1005();
        // An ActivityController is built here instead of using open, because only the controller
        // can recreate the activity later.
        ActivityController<ProcessPhotoActivity> controller = Robolectric.buildActivity(ProcessPhotoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Submitting with no photo makes the screen show its notice; idling lets that dialog
        // fragment attach before the recreation.
        controller.get().findViewById(R.id.submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A rotation re-creates the screen with the notice that no photo was chosen.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The notice must come back as a restored fragment with its text, which findFragment and
        // the text check below prove.
        CommonConfirmMDialog notice = findFragment(controller.get().getSupportFragmentManager(), CommonConfirmMDialog.class);
        assertNotNull(findText(notice.getView(), "请上传工序对应的施工照片"));
    }

    @Test
    public void supervisorPassesWaitingProcessPhotos() throws Exception {
        // The supervisor account is used because the pass and fail controls of the audit screen
        // belong to the reviewing side.
        signIn("lina", "Ln123456");
        final Activity list = open(CheckPhotoActivity.getCallIntent(RuntimeEnvironment.getApplication(), customer("1001")));
        assertTrue(waitForText(list, "水电开槽"));

        // rowOf climbs from the text to its list row, and clicking the row starts the examine
        // screen for a result.
        rowOf(findText(list.getWindow().getDecorView(), "水电开槽")).performClick();
        // The for-result record keeps the request intent, which receiveResult below needs to route
        // the answer back to this list.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        Activity examine = open(request.intent);
        assertTrue(waitForText(examine, "水电开槽"));
        // Pass is chosen, then the confirmation dialog's confirm button sends it; the screen
        // finishing means the audit was saved.
        examine.findViewById(R.id.layout_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitUntilFinishing(examine));

        // The examine screen's own result code and intent are handed back to the list as if it had
        // returned, which makes the list reload its rows.
        shadowOf(list).receiveResult(request.intent, shadowOf(examine).getResultCode(), shadowOf(examine).getResultIntent());
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // The process row is found again on each poll since the list is rebuilt; the poll
                // succeeds once that row carries the passed status text.
                TextView process = findText(list.getWindow().getDecorView(), "水电开槽");
                return process != null && findText(rowOf(process), "审核通过") != null;
            }
        }));
    }

    @Test
    public void examineScreenOfImportantStepShowsWaitingStatus() throws Exception {
        // the uploader sends the photos of 水电开槽 (an important step) to audit
        signIn("wangqiang", "Wq123456");
        // The audit request is sent through the remote manager and waited on with RxJava's
        // toBlocking().first(); the returned status must be 1 before the supervisor looks.
        assertEquals(1, DataComponentHolder.getDataComponent().getRemoteManager()
                .submitCheckPhoto("801", null, null).toBlocking().first().getStatus());

        signIn("lina", "Ln123456");
        Activity list = open(CheckPhotoActivity.getCallIntent(RuntimeEnvironment.getApplication(), customer("1001")));
        assertTrue(waitForText(list, "水电开槽"));
        rowOf(findText(list.getWindow().getDecorView(), "水电开槽")).performClick();
        // The cast to FragmentActivity gives access to the support fragment manager that holds the
        // important-step fragment.
        FragmentActivity examine = (FragmentActivity) open(shadowOf(list).getNextStartedActivityForResult().intent);
        assertTrue(waitForText(examine, "水电开槽"));
        // For this step the examine screen uses ExaminePhotoImportantFragment, and its status view
        // must read as waiting.
        assertNotNull(findFragment(examine.getSupportFragmentManager(), ExaminePhotoImportantFragment.class));
        assertEquals("待审核", ((TextView) examine.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void uploaderReworksRejectedPhotosAndSupervisorRejectsThemAgain() throws Exception {
        signIn("wangqiang", "Wq123456");
        // Project 1004 holds a rejected photo document for the uploader account, which the list
        // shows by its status text.
        final Activity list = open(CheckPhotoActivity.getCallIntent(RuntimeEnvironment.getApplication(), customer("1004")));
        assertTrue(waitForText(list, "审核不通过"));

        click(findText(list.getWindow().getDecorView(), "审核不通过"));
        // Clicking the rejected status opens the document screen for a result; its modify button
        // then opens the change screen the same way.
        Activity document = open(shadowOf(list).getNextStartedActivityForResult().intent);
        assertTrue(waitForText(document, "防水施工"));
        document.findViewById(R.id.layout_modify).performClick();
        Activity change = open(shadowOf(document).getNextStartedActivityForResult().intent);
        pickPhoto(change, (UplaodImageView) change.findViewById(R.id.view_upload_image));
        // The button with id btn_login is the change screen's submit; the screen finishing means
        // the reworked photos were sent.
        change.findViewById(R.id.btn_login).performClick();
        assertTrue(waitUntilFinishing(change));

        // A fresh list is opened instead of reusing the old one, so its status text comes from a
        // new load.
        Activity again = open(CheckPhotoActivity.getCallIntent(RuntimeEnvironment.getApplication(), customer("1004")));
        assertTrue(waitForText(again, "待审核"));

        // the supervisor says 否: the opinion is asked for, and the photos go back with it
        signIn("lina", "Ln123456");
        // After switching to the supervisor account, a new list is opened so it is loaded under
        // that account.
        final Activity audits = open(CheckPhotoActivity.getCallIntent(RuntimeEnvironment.getApplication(), customer("1004")));
        assertTrue(waitForText(audits, "待审核"));
        rowOf(findText(audits.getWindow().getDecorView(), "待审核")).performClick();
        ShadowActivity.IntentForResult request = shadowOf(audits).getNextStartedActivityForResult();
        Activity examine = open(request.intent);
        assertTrue(waitForText(examine, "防水施工"));
        examine.findViewById(R.id.layout_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog opinion = ShadowDialog.getLatestDialog();
        // Confirming with an empty opinion must be refused: a toast asks for the opinion and the
        // dialog stays showing.
        opinion.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入审核意见", ShadowToast.getTextOfLatestToast());
        assertTrue(opinion.isShowing());
        EditText note = (EditText) opinion.findViewById(R.id.et_content);
        note.setText("淋浴区墙面仍未补拍");
        // Checking the field's text before confirming makes sure the opinion was really entered
        // into the dialog's EditText.
        assertEquals("淋浴区墙面仍未补拍", note.getText().toString());
        opinion.findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitUntilFinishing(examine));

        // Handing the examine result back makes the audit list reload, and the document's status
        // turns to rejected.
        shadowOf(audits).receiveResult(request.intent, shadowOf(examine).getResultCode(), shadowOf(examine).getResultIntent());
        assertTrue(waitForText(audits, "审核不通过"));
        click(findText(audits.getWindow().getDecorView(), "审核不通过"));
        Activity rejected = open(shadowOf(audits).getNextStartedActivityForResult().intent);
        // The rejected document's screen must show the opinion just entered, which ties the
        // refusal to the opinion text.
        assertTrue(waitForText(rejected, "淋浴区墙面仍未补拍"));
    }

    @Test
    public void photoDocumentDetailShowsPhotosAndAudit() throws Exception {
        signIn("zhangwei", "Zw123456");
        Activity list = open(CheckPhotoActivity.getCallIntent(RuntimeEnvironment.getApplication(), customer("1001")));
        assertTrue(waitForText(list, "成品保护"));

        rowOf(findText(list.getWindow().getDecorView(), "成品保护")).performClick();
        // This row starts its detail screen with a plain start, not for a result, so the plain
        // started-activity queue is read.
        Activity detail = open(shadowOf(list).getNextStartedActivity());
        assertTrue(waitForText(detail, "保护到位"));
    }

    @Test
    public void processRecordsListProjectRecords() throws Exception {
        signIn("zhangwei", "Zw123456");
        // The helper starts the records screen from the application context, so its intent is read
        // from the application's queue.
        NaviUtils.naviToProcessRecordActivity(RuntimeEnvironment.getApplication(), customer("1001"));
        Activity activity = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertTrue(waitForText(activity, "已与业主现场交底"));
        String screen = screenText(activity);
        // Both the author and a record's text are checked, so the rows are bound and not only the
        // first one.
        assertTrue(screen, screen.contains("李明") && screen.contains("入户门、电梯口已做成品保护"));
    }

    @Test
    public void recordShortVideoAndUploadIt() throws Exception {
        signIn("zhangwei", "Zw123456");
        Activity recorder = open(ShortVideoPreviewActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        // recordTenSeconds leaves the concat button enabled, which is required before it can be
        // clicked.
        recordTenSeconds(recorder);

        recorder.findViewById(R.id.concat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Concat starts the upload screen for a result, and play keeps the request so the answer
        // can be routed back to the recorder.
        ShadowActivity.IntentForResult play = shadowOf(recorder).getNextStartedActivityForResult();
        final Activity upload = open(play.intent);
        upload.findViewById(R.id.upload_btn).performClick();
        assertTrue(waitUntilFinishing(upload));
        // The upload screen must finish with RESULT_OK; its result intent is what the recorder
        // reads the server path from.
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());

        // Delivering the upload's answer makes the recorder finish and pass the server path on in
        // its own result.
        shadowOf(recorder).receiveResult(play.intent, Activity.RESULT_OK, shadowOf(upload).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recorder.isFinishing());
        String stored = shadowOf(recorder).getResultIntent().getStringExtra("intent.extra.SHORT_VIDEO_SERVICE_PATH");
        // The stored path must be a file on the test image service with an .mp4 ending, meaning
        // the upload returned a server location and not a local one.
        assertTrue(stored, stored.startsWith("http://image.example/image-service/files/") && stored.endsWith(".mp4"));
    }

    @Test
    public void recordOfflineVideoAndPlayIt() throws Exception {
        signIn("zhangwei", "Zw123456");
        // The intent RecordVideoUnlineActivity.open starts from the home page.
        Activity recorder = open(new Intent(RuntimeEnvironment.getApplication(), RecordVideoUnlineActivity.class));
        recordTenSeconds(recorder);

        recorder.findViewById(R.id.concat).performClick();
        // Advancing the clock by a second runs work the concat button schedules with a delay, so
        // the player screen has been started before the queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent play = shadowOf(recorder).getNextStartedActivity();
        assertEquals(PlayUnlineVideoActivity.class.getName(), play.getComponent().getClassName());
        // The player's local path must point at a file that exists, so the recording really
        // reached storage.
        assertTrue(new File(play.getStringExtra("intent.extra.SHORT_VIDEO_PATH")).exists());
        open(play);
    }

    @Test
    public void addInternalInspectionRecordWithPhotoAndVideo() throws Exception {
        signIn("zhangwei", "Zw123456");
        // The intent a stage's node header opens (ConstructionProgressStageFragment.onHeaderClick).
        NaviUtils.naviToInspectActivity(RuntimeEnvironment.getApplication(), "1001", "3102", "水电阶段", "4111", "水电施工");
        // The intent carries the project, stage and node ids given to the helper above, read from
        // the application's queue.
        Activity activity = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The photo is picked first, so the add tile stays the grid's last item when the video is
        // added next.
        pickPhoto(activity, (UplaodImageView) activity.findViewById(R.id.upload_image_view));
        // a video, answered as the short-video screen answers once it has uploaded the recording
        GridView tiles = (GridView) activity.findViewById(R.id.upload_image_view);
        // The add tile is taken as the last adapter item, the same rule pickPhoto uses.
        int addTile = tiles.getAdapter().getCount() - 1;
        // performItemClick calls the grid's item click listener, which opens the photo-or-video
        // chooser dialog.
        tiles.performItemClick(tiles.getChildAt(addTile), addTile, addTile);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_pick_video).performClick();
        // Choosing video must start the short-video screen for a result, which the class-name
        // check confirms.
        ShadowActivity.IntentForResult recorder = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ShortVideoPreviewActivity.class.getName(), recorder.intent.getComponent().getClassName());
        // The answer carries the local path and server path extras directly, so the inspection
        // screen adds a video tile without a recording run.
        shadowOf(activity).receiveResult(recorder.intent, Activity.RESULT_OK, new Intent()
                .putExtra("intent.extra.SHORT_VIDEO_PATH", "/sdcard/DCIM/inspection.mp4")
                .putExtra("intent.extra.SHORT_VIDEO_SERVICE_PATH", "http://image.example/image-service/files/inspection.mp4"));
        shadowOf(Looper.getMainLooper()).idle();
        // not shown to the customer: the record's photo and video are internal
        assertTrue(!((CheckBox) activity.findViewById(R.id.is_show_customer_check_box)).isChecked());
        String comment = "巡检：线管固定到位 " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.comment_edit_text)).setText(comment);
        activity.findViewById(R.id.submit_btn).performClick();
        assertTrue(waitUntilFinishing(activity));

        Activity records = open(InspectionRecordActivity.getCallIntent(RuntimeEnvironment.getApplication(), customer("1001")));
        assertTrue(waitForText(records, comment));
        // The new record's row is found by its unique comment; its video grid must be visible with
        // exactly one entry.
        GridView videos = (GridView) rowOf(findText(records.getWindow().getDecorView(), comment)).findViewById(R.id.fixview_video);
        assertEquals(View.VISIBLE, videos.getVisibility());
        assertEquals(1, videos.getAdapter().getCount());
    }

    @Test
    public void editOwnInspectionRecord() throws Exception {
        signIn("zhangwei", "Zw123456");
        Activity records = open(InspectionRecordActivity.getCallIntent(RuntimeEnvironment.getApplication(), customer("1004")));
        assertTrue(waitForText(records, "防水涂刷不均匀"));

        // findViewById returns the first matching view in the window, so this opens the edit
        // screen of the first rendered record that has an edit button.
        records.findViewById(R.id.tv_edit).performClick();
        Activity edit = open(shadowOf(records).getNextStartedActivity());
        pickPhoto(edit, (UplaodImageView) edit.findViewById(R.id.upload_image_view));
        String comment = "防水已补刷 " + System.nanoTime();
        ((EditText) edit.findViewById(R.id.comment_edit_text)).setText(comment);
        edit.findViewById(R.id.submit_btn).performClick();
        assertTrue(waitUntilFinishing(edit));

        // A freshly opened records screen must show the new comment, which proves the edit was
        // saved.
        assertTrue(waitForText(open(InspectionRecordActivity.getCallIntent(RuntimeEnvironment.getApplication(), customer("1004"))), comment));
    }

    @Test
    public void acceptProcessWithSitePhotos() throws Exception {
        // signIn returns an activity here; it is kept because AcceptDetailActivity.open needs a
        // starting context later.
        Activity from = signIn("zhangwei", "Zw123456");
        // The process model only needs its node and process ids for the acceptance photo screen
        // the helper opens.
        ConstrProcessModel process = new ConstrProcessModel();
        process.setNodeId("4112");
        process.setProcessId("5114");
        // As a stage's "验收拍照" step opens it (ConstructionProgressStageFragment.onOperationAction).
        NaviUtils.navToInspectionTakePhoto(RuntimeEnvironment.getApplication(), "1001", "3102", "水电阶段", process);
        Activity activity = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        pickPhoto(activity, (UplaodImageView) activity.findViewById(R.id.upload_image_view));
        String comment = "通电通水逐路检测合格 " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.comment_edit_text)).setText(comment);
        activity.findViewById(R.id.submit_btn).performClick();
        assertTrue(waitUntilFinishing(activity));

        // The final 0 is passed as the stage fragment passes it; the detail screen's intent is
        // read from the application's queue.
        AcceptDetailActivity.open(from, "1001", "3102", "水电阶段", "4112", "5114", 0);
        assertTrue(waitForText(open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()), comment));
    }

    @Test
    public void acceptAgainFromAcceptanceDetail() throws Exception {
        signIn("zhangwei", "Zw123456");
        // No status is given, so openFromSites does not click a tab and looks for the customer on
        // the default page.
        Activity progress = openFromSites(null, "孙丽");
        assertTrue(waitForText(progress, "水电阶段"));
        // Clicking the stage's title expands it, and only then do its acceptance links appear.
        click(findText(progress.getWindow().getDecorView(), "水电阶段"));
        assertTrue(waitForText(progress, "纸质照片"));
        // the stage's acceptance is done: the paper form's photos, then the site photos
        click(findText(progress.getWindow().getDecorView(), "纸质照片"));
        // The paper-photo link opens a screen that must show the stage's acceptance document
        // title.
        assertTrue(waitForText(open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()), "水电验收单据"));
        click(findText(progress.getWindow().getDecorView(), "现场照片"));
        // The detail screen stays open for the rest of the test, since the new comment must appear
        // on it later.
        final Activity detail = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(waitForText(detail, "水电验收合格"));

        // The re-upload link on the detail screen starts the same photo-taking screen used for the
        // first acceptance.
        click(findText(detail.getWindow().getDecorView(), "补传照片"));
        Activity again = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        pickPhoto(again, (UplaodImageView) again.findViewById(R.id.upload_image_view));
        String comment = "复验：打压无渗漏 " + System.nanoTime();
        ((EditText) again.findViewById(R.id.comment_edit_text)).setText(comment);
        again.findViewById(R.id.submit_btn).performClick();
        assertTrue(waitUntilFinishing(again));

        // The detail screen is still alive, so it has to refresh itself to show the new comment.
        assertTrue(waitForText(detail, comment));
    }

    @Test
    public void fillElectronicAcceptanceFormAndViewIt() throws Exception {
        signIn("zhangwei", "Zw123456");
        // Signing in at 1004 first unlocks the stage, so the electronic form link is active on the
        // progress screen.
        signedInAt(customer("1004"));
        final Activity progress = openFromSites("施工中", "孙丽");
        assertTrue(waitForText(progress, "电子表单"));
        click(findText(progress.getWindow().getDecorView(), "电子表单"));
        Activity form = open(shadowOf(progress).getNextStartedActivity());
        assertTrue(waitForText(form, "闭水试验"));

        // every item starts passed, its failed-item part folded; 不合格 unfolds it
        View item = (View) findText(form.getWindow().getDecorView(), "1.闭水试验").getParent();
        // The item's pass box starts checked; clicking it unchecks it and must unfold the
        // failed-item part below it.
        CheckBox pass = (CheckBox) item.findViewById(R.id.check_pass);
        assertTrue(pass.isChecked());
        assertEquals(View.GONE, item.findViewById(R.id.layout_unpass).getVisibility());
        pass.performClick();
        assertEquals(View.VISIBLE, item.findViewById(R.id.layout_unpass).getVisibility());
        // A space is picked by clicking its text inside the item, and that space's name is what
        // the report must list.
        findText(item, "卫生间").performClick();
        ((EditText) item.findViewById(R.id.edit_reason)).setText("闭水24小时后楼下渗水");
        final UplaodImageView photos = (UplaodImageView) item.findViewById(R.id.upload_image_view);
        pickPhoto(form, photos);
        // Submitting waits until the item's grid holds at least one uploaded image, so the form
        // goes out with the photo and not only a local file.
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return !photos.getRemoteImages().isEmpty();
            }
        }));

        // Submit asks for confirmation; idling lets the dialog show before its confirm button is
        // clicked.
        form.findViewById(R.id.submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        assertTrue(waitUntilFinishing(form));

        // back on the progress screen, the stage's form shows its score and opens the report
        assertTrue(waitForText(progress, "泥木阶段验收单(90分)"));
        // The form's title on the progress screen carries its score, and clicking it opens the
        // report screen.
        click(findText(progress.getWindow().getDecorView(), "泥木阶段验收单(90分)"));
        Activity report = open(shadowOf(progress).getNextStartedActivity());
        // The report lists failed spaces each followed by a comma, so the one chosen space shows
        // as its name and a comma.
        assertTrue(waitForText(report, "不合格空间: 卫生间,"));
        assertTrue(screenText(report).contains("闭水24小时后楼下渗水"));
    }

    @Test
    public void uploadDocumentsOfDocumentStep() throws Exception {
        signIn("zhangwei", "Zw123456");
        ShadowAMapLocationClient.place(31.205, 121.395, SITE_1005);
        signedInAt(customer("1005"));
        final Activity progress = openFromSites(null, "周洁");
        assertTrue(waitForText(progress, "开槽布管"));
        // This step's operation button opens the document upload screen, whose intent is read from
        // the application's queue.
        stepRow(progress, "水电单据").findViewById(R.id.tv_process_operation).performClick();
        Activity activity = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The photo grid here is a plain GridView; pickPhoto clicks its add tile's image when the
        // grid has no item click listener.
        pickPhoto(activity, (GridView) activity.findViewById(R.id.photo_grid));
        activity.findViewById(R.id.submit_btn).performClick();
        assertTrue(waitUntilFinishing(activity));

        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // The step counts as done once its row shows the uploaded-document text.
                return findText(stepRow(progress, "水电单据"), "上传单据") != null;
            }
        }));
    }

    // ---- rules the jobs rest on --------------------------------------------------------------

    @Test
    public void stepsStayLockedUntilTodaysSignInAtTheSite() throws Exception {
        // No sign-in is sent for today, so the steps of project 1005 start locked.
        signIn("wangqiang", "Wq123456");
        final Activity progress = openFromSites(null, "周洁");
        assertTrue(waitForText(progress, "开槽布管"));
        final View step = stepRow(progress, "水电验收");
        // A locked step keeps its operation button INVISIBLE, which still reserves its space in
        // the row.
        assertEquals(View.INVISIBLE, step.findViewById(R.id.tv_process_operation).getVisibility());

        progress.findViewById(R.id.ll_sign_btn).performClick();
        // The place is set after the click but before open, because the sign-in screen starts
        // locating when open builds it.
        ShadowAMapLocationClient.place(31.205, 121.395, SITE_1005);
        Activity signIn = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(waitForText(signIn, "当前签到为正常签到"));
        signIn.findViewById(R.id.btn_sign_submit).performClick();
        assertTrue(waitUntilFinishing(signIn));

        shadowOf(Looper.getMainLooper()).idle();
        // After the sign-in screen finishes, idling lets the progress screen react: its sign-in
        // button is gone and the step's button is visible with its label.
        assertEquals(View.GONE, progress.findViewById(R.id.ll_sign_btn).getVisibility());
        TextView button = (TextView) stepRow(progress, "水电验收").findViewById(R.id.tv_process_operation);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("验收", button.getText().toString());
    }

    @Test
    public void signInAwayFromTheSiteIsOnlyForced() throws Exception {
        signIn("lina", "Ln123456");
        // This fix lies away from the 1004 site, so the screen offers to move the site and hides
        // the normal submit button.
        ShadowAMapLocationClient.place(31.1000, 121.3000, "上海市闵行区");
        CustomerInfoModel model = customer("1004");
        GpsModel site = new GpsModel();
        site.setAddress(model.getProjectAddress());
        site.setDescription(model.getCustomerName());
        Activity activity = open(SignInActivity.getCallingIntent(RuntimeEnvironment.getApplication(), site, "1004"));

        assertTrue(waitForText(activity, "修改工地位置"));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_sign_submit).getVisibility());
        String note = "外出采购，远程签到 " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.et_sign_note)).setText(note);
        // Only the forced submit is available away from the site; its note must then show up in
        // the sign-in records.
        activity.findViewById(R.id.btn_sign_submit_force).performClick();
        assertTrue(waitUntilFinishing(activity));

        assertTrue(waitForText(open(SignRecordActivity.getCallIntent(RuntimeEnvironment.getApplication(), model)), note));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /**
     * The WeChat app can't be had: its package stands in for it where the SDK looks (the package
     * manager, with the signature the SDK checks), and the test takes WeChat's part: it reads the
     * request the SDK sent it and answers at the app's wxapi.WXEntryActivity.
     */
    @Test
    public void sharePhotosToWeChatAsWebPageWithThumbnail() throws Exception {
        // The SDK checks for an installed package carrying its expected signature, so the private
        // signature constant is read by reflection.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        // Installing a package named com.tencent.mm with that signature makes the SDK treat the
        // messaging app as present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);

        signIn("zhangwei", "Zw123456");
        // what opening project 1001 and its menu's 微信分享 do
        NaviUtils.transCustomer2ProjectBean(customer("1001"));
        NaviUtils.naviToWeChat(RuntimeEnvironment.getApplication());
        Activity share = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(waitForText(share, "水电阶段"));
        // findGrid returns the first GridView it meets inside the list, so the first shown photo
        // grid is used.
        GridView photos = findGrid(share.findViewById(R.id.lv));
        // Clicking the first photo selects it, which is why the title later counts one photo.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        share.findViewById(R.id.share_right_now).performClick();

        // A one-slot array lets the anonymous Condition store the intent it finds, since locals it
        // captures must be final.
        final Intent[] sent = new Intent[1];
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // Each poll takes the next started intent from the application's queue, and the
                // share is sent once one appears.
                sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return sent[0] != null;
            }
        }));
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
        // The request is rebuilt from the intent's extras, as the receiving app would read it.
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent[0].getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.message.title, req.message.title.endsWith("施工进度分享（1张照片）"));
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.startsWith("http://h5.app.example/share/"));
        // The thumbnail bytes must decode to a bitmap, so a real image was attached.
        assertNotNull(BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length));

        // WeChat answers that the message went out; an answer without WeChat's checksum is not taken
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = req.transaction;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp?appid=" + BuildConfig.WECHAT_APP_ID;
        // The share fragment's private isDesoty flag is read by reflection to see whether the
        // fragment was told the share is over.
        Field over = ShareFragment.class.getDeclaredField("isDesoty");
        over.setAccessible(true);
        ShareFragment shareFragment = findFragment(((FragmentActivity) share).getSupportFragmentManager(), ShareFragment.class);
        // This answer lacks the command type, SDK version and checksum extras that the next intent
        // adds.
        Intent forged = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_appPackage", "com.tencent.mm");
        // Without those extras the entry screen must stay open and the fragment's flag must stay
        // false.
        assertFalse(Robolectric.buildActivity(WXEntryActivity.class, forged).setup().get().isFinishing());
        assertFalse(over.getBoolean(shareFragment));
        // The only differences from the previous intent are the command type, SDK version and
        // checksum extras.
        Intent back = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        // With the full answer the entry screen finishes, and the fragment's flag below must turn
        // true.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, back).setup().get();
        assertTrue(entry.isFinishing());
        // the share screen was told that the share is over
        assertTrue(over.getBoolean(shareFragment));
    }

    /** Today's sign-in at the site, sent the way the sign-in screen sends it. */
    private static void signedInAt(CustomerInfoModel model) {
        // The fix always carries SITE_LAT and SITE_LNG, whatever project the model is for.
        GpsModel here = new GpsModel();
        here.setLatitude(String.valueOf(SITE_LAT));
        here.setLongitude(String.valueOf(SITE_LNG));
        here.setAddress(model.getProjectAddress());
        SignInUploadModel upload = new SignInUploadModel();
        upload.setProjectId(model.getProjectId());
        upload.setLocationGps(here);
        // The bound and real-time results are set to 1, the values the sign-in screen sends for an
        // on-site sign-in.
        upload.setBoundResult(1);
        upload.setRealTime(1);
        // toBlocking().first() waits for the server's answer, so the sign-in exists before the
        // test opens any steps screen.
        DataComponentHolder.getDataComponent().getRemoteManager().submitSignInInfo(upload).toBlocking().first();
    }

    /**
     * Picks one new site photo the way a person does: the upload grid's add tile opens the photo
     * picker, the photo is ticked there and the picker's answer goes back to the screen.
     */
    private static void pickPhoto(Activity activity, GridView grid) throws Exception {
        // A 64 by 48 JPEG with a unique name is written into the public DCIM folder, so the picker
        // finds a new photo to list.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File photo = new File(dir, "site_" + System.nanoTime() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF8899AA);
        FileOutputStream out = new FileOutputStream(photo);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();

        // The add tile is taken as the grid's last adapter item.
        int addTile = grid.getAdapter().getCount() - 1;
        // Grids with an item click listener get an item click; other grids take the click on the
        // add tile's own image view.
        if (grid.getOnItemClickListener() != null) {
            grid.performItemClick(grid.getChildAt(addTile), addTile, addTile);
        } else {
            grid.getChildAt(addTile).findViewById(R.id.iv_photo).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // No started intent means the screen asked first whether to pick a photo or a video, so
        // the photo choice is clicked.
        if (request == null) {
            // Screens that also take videos ask first: photo or video.
            ShadowDialog.getLatestDialog().findViewById(R.id.layout_pick_picture).performClick();
            request = shadowOf(activity).getNextStartedActivityForResult();
        }
        // The picker is built from the request intent, so its result matches what the screen asked
        // for.
        final Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, request.intent).setup().get();
        final GridView photos = findGrid(picker.getWindow().getDecorView());
        // The poll waits until the picker's grid has more than one item, so position 1 below
        // exists.
        waitUntil(new Condition() {
            @Override
            public boolean met() {
                return photos.getAdapter().getCount() > 1;
            }
        });
        // Position 1 is ticked, and the view right after the grid in its parent is clicked to
        // confirm the choice.
        photos.performItemClick(null, 1, 1);
        ((ViewGroup) photos.getParent()).getChildAt(1).performClick();
        // A finished picker means the choice was confirmed; its result is then handed back to the
        // screen that asked.
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first, children in order, and returns the first GridView met, or null when
     * the tree holds none.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Records one section of ten seconds and more with the recorder screen's button. */
    private static void recordTenSeconds(final Activity recorder) throws InterruptedException {
        // The record button may be disabled until the recorder is ready, so the first click waits
        // for it to be enabled.
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return recorder.findViewById(R.id.record).isEnabled();
            }
        }));
        recorder.findViewById(R.id.record).performClick();
        // Advancing the clock by eleven seconds while recording gives a section longer than ten
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        recorder.findViewById(R.id.record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The concat button being enabled shows that the section was long enough.
        assertTrue(recorder.findViewById(R.id.concat).isEnabled());
    }

    /** Opens the project from the workbench's sites tab, as a person does: its progress screen. */
    static Activity openFromSites(final String status, final String customerName) throws Exception {
        // The workbench comes from ProjectsJobsTest, and the sites tab is opened on it.
        final MainActivity main = ProjectsJobsTest.workbench();
        main.findViewById(R.id.tab_project).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (status != null) {
            ArrayList<View> tabs = new ArrayList<View>();
            // The tab is found by its text; tabs.get(0) throws when no tab carries the status, and
            // the loop climbs to the first clickable ancestor.
            main.findViewById(R.id.viewpage_indicator_view).findViewsWithText(tabs, status, View.FIND_VIEWS_WITH_TEXT);
            View tab = tabs.get(0);
            while (!tab.isClickable()) {
                tab = (View) tab.getParent();
            }
            tab.performClick();
        }
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                View page = ProjectsJobsTest.page(main, status);
                return page != null && ProjectsJobsTest.names(page).contains(customerName);
            }
        }));
        // The queue is cleared so the next started intent read below is the one this click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The page's list is scrolled until the customer's name shows, then the nearest clickable
        // ancestor of that name is clicked.
        click(scrolledTo((RecyclerView) ProjectsJobsTest.page(main, status), customerName));
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The row of the step of that name on a steps screen, its list scrolled to it. */
    /** 张伟, signed in at 周洁's site (1005), taps the photo button of its step 开槽布管. */
    private static Activity tapStepPhotosAtSite1005() throws Exception {
        signIn("zhangwei", "Zw123456");
        ShadowAMapLocationClient.place(31.205, 121.395, SITE_1005);
        signedInAt(customer("1005"));
        Activity steps = openFromSites(null, "周洁");
        assertTrue(waitForText(steps, "开槽布管"));
        // The test that calls this reads the intent this click starts from the application's
        // queue.
        stepRow(steps, "开槽布管").findViewById(R.id.tv_process_operation).performClick();
        return steps;
    }

    private static View stepRow(Activity activity, String name) {
        // The first RecyclerView in the window is taken as the steps list, scrolled to the step,
        // and rowOf returns its row.
        return rowOf(scrolledTo(findRecycler(activity.getWindow().getDecorView()), name));
    }

    /** The text shown in the list, the list scrolled along until it shows. */
    private static TextView scrolledTo(RecyclerView list, String text) {
        // Each step scrolls half the list's height, so rows overlap between steps; the loop stops
        // when the text shows, the list cannot scroll down, or after 50 steps.
        for (int i = 0; findText(list, text) == null && list.canScrollVertically(1) && i < 50; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns null when the text is never found within those steps.
        return findText(list, text);
    }

    /**
     * Same depth-first search as findGrid, for the first RecyclerView, or null.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The intent the app's router makes to open a project's progress. */
    private static Intent routed(CustomerInfoModel model) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        NaviUtils.navToConstructionProgressList(RuntimeEnvironment.getApplication(), model);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // The activity class is loaded from the intent's component name, which is why the cast is
        // unchecked.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Clearing first leaves only the intents the new activity starts in the queue.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // setup takes the activity through create, start and resume; idling then runs what those
        // posted to the main looper.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean waitForText(final Activity activity, final String text) throws InterruptedException {
        return waitUntil(new Condition() {
            @Override
            public boolean met() {
                // Passes once any view in the window carries the text, as findText locates it.
                return findText(activity.getWindow().getDecorView(), text) != null;
            }
        });
    }

    private static boolean waitUntilFinishing(final Activity activity) throws InterruptedException {
        return waitUntil(new Condition() {
            @Override
            public boolean met() {
                // Passes once the activity has called finish, even if it was not destroyed.
                return activity.isFinishing();
            }
        });
    }

    /** The list row (a direct child of the RecyclerView) that holds the view. */
    private static View rowOf(View view) {
        View v = view;
        // Climbs until the parent is a RecyclerView; the result is null when the view has no
        // RecyclerView ancestor.
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** Clicks the view or the nearest parent that listens for clicks (or, in a list, its row). */
    private static void click(View view) {
        View v = view;
        while (v != null) {
            // A view with a click listener is clicked directly, and the looper is idled so the
            // click's effects run.
            if (v.hasOnClickListeners()) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            // Inside an AdapterView the row is clicked through the list's item click, with its
            // position and item id.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        // Neither a listener nor an AdapterView was found up to the root, so the helper fails.
        throw new AssertionError("nothing clickable at " + view);
    }

    private static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view skips its whole subtree, so text in GONE or INVISIBLE parts is left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Each TextView's text is followed by a newline, which lets callers match a text's
            // end, as the evaluation check does.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * The AMap location client as it answers on a device standing at the place the test gives:
     * each start delivers that fix to the listener on the main thread, and it becomes the last
     * known location.
     */
    @Implements(AMapLocationClient.class)
    public static class ShadowAMapLocationClient {
        /**
         * sHere is static and shared by all clients and tests, while the listener and last fix
         * belong to each client.
         */
        private static AMapLocation sHere;
        private AMapLocationListener mListener;
        private AMapLocation mLast;

        /**
         * Builds a successful fix stamped with the current time; only clients started after this
         * call receive it.
         */
        static void place(double latitude, double longitude, String address) {
            AMapLocation location = new AMapLocation("lbs");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setAddress(address);
            location.setTime(System.currentTimeMillis());
            location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
            sHere = location;
        }

        /**
         * The empty constructor skips the real client's setup, so no location service is touched.
         */
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationOption(AMapLocationClientOption option) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener listener) {
            // Only the last listener set receives fixes from this client.
            mListener = listener;
        }

        @Implementation
        protected void startLocation() {
            // The fix is captured now, so a later place does not change a start that was already
            // made.
            final AMapLocation here = sHere;
            // Posting to the main looper delays delivery until the test idles, the way the
            // screens' waits let it run.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mLast = here;
                    if (mListener != null) {
                        mListener.onLocationChanged(here);
                    }
                }
            });
        }

        @Implementation
        protected void stopLocation() {
        }

        @Implementation
        protected AMapLocation getLastKnownLocation() {
            // Null until this client's first posted fix has run.
            return mLast;
        }
    }

    @Test
    public void countMaterialsOfCountingStep() throws Exception {
        signIn("zhangwei", "Zw123456");
        ShadowAMapLocationClient.place(31.205, 121.395, SITE_1005);
        signedInAt(customer("1005"));
        final Activity steps = openFromSites(null, "周洁");
        assertTrue(waitForText(steps, "开槽布管"));
        // The counting step's button must read the counting label before it opens the materials
        // documents screen.
        TextView button = (TextView) stepRow(steps, "水电材料清点").findViewById(R.id.tv_process_operation);
        assertEquals("清点", button.getText().toString());
        button.performClick();
        Activity documents = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(waitForText(documents, "水电阶段材料单"));
        click(findText(documents.getWindow().getDecorView(), "水电阶段材料单"));

        final Activity sheet = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(waitForText(sheet, "电线"));
        // The sheet's items are the direct children of the container with id idexList.
        ViewGroup items = (ViewGroup) sheet.findViewById(R.id.idexList);
        for (int i = 0; i < items.getChildCount(); i++) {
            // Each item's check opens a dialog, and its positive button confirms that item before
            // the next one.
            items.getChildAt(i).findViewById(R.id.check).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        }
        // Submitting the counted sheet finishes the screen; the step's row is then polled until it
        // shows as done.
        sheet.findViewById(R.id.submit).performClick();
        assertTrue(waitUntilFinishing(sheet));

        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                View row = stepRow(steps, "水电材料清点");
                return row != null && row.findViewById(R.id.tv_process_operation).getVisibility() != View.VISIBLE
                        && findText(row, "张伟") != null;
            }
        }));
    }

    @Test
    public void siteMovedToAPlaceFoundBySearch() throws Exception {
        signIn("lina", "Ln123456");
        // on 春申路 in 上海市, about 1.4 km from where project 1003's site is kept
        ShadowAMapLocationClient.place(31.1105, 121.3950, "上海市闵行区春申路");
        // The fix also carries the city, since the search below looks for places by keyword across
        // the city.
        ShadowAMapLocationClient.sHere.setCity("上海市");
        CustomerInfoModel model = customer("1003");
        GpsModel site = new GpsModel();
        site.setAddress(model.getProjectAddress());
        site.setDescription(model.getCustomerName());
        Activity signIn = open(SignInActivity.getCallingIntent(RuntimeEnvironment.getApplication(), site, "1003"));
        // The device stands away from project 1003's site, so the screen offers the change-site
        // link.
        assertTrue(waitForText(signIn, "修改工地位置 >"));
        click(findText(signIn.getWindow().getDecorView(), "修改工地位置 >"));
        ShadowActivity.IntentForResult request = shadowOf(signIn).getNextStartedActivityForResult();
        final Activity change = open(request.intent);

        // the places around the device, below the device's own place
        assertTrue(waitForText(change, "春申路地铁站"));
        // Before searching, the list shows the device's own place above the places around it.
        assertTrue(screenText(change).contains("您当前所在的位置"));
        // the places of the city by keyword
        ((EditText) change.findViewById(R.id.search_edit)).setText("春申");
        // The search button starts the keyword search with the text entered in the search field.
        change.findViewById(R.id.search_btn).performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // The search has replaced the list once the device's own place is gone and a
                // matching place shows.
                return findText(change.getWindow().getDecorView(), "您当前所在的位置") == null
                        && findText(change.getWindow().getDecorView(), "春申景城") != null;
            }
        }));
        // A result is chosen, then the toolbar's right button asks for confirmation and confirming
        // finishes the screen.
        click(findText(change.getWindow().getDecorView(), "春申新苑"));
        change.findViewById(R.id.toolbar_right_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        assertTrue(waitUntilFinishing(change));

        // the site is now where the device stands: the sign-in is a normal one
        shadowOf(signIn).receiveResult(request.intent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        // After the change screen's result is handed back, the site sits where the device stands,
        // so the notice reads as a normal sign-in.
        assertTrue(waitForText(signIn, "当前签到为正常签到"));
    }
}
