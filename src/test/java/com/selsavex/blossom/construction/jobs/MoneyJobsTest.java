/*
 * Runs the signed-in app's money screens end to end under Robolectric: delay bills and their
 * audit, install bills, contract funds and contracts, the wallet, cashier, receipts and invoices,
 * and wallet registration. Each test signs in, opens screens with launch from their calling
 * intents, and drives them with clicks, raw touch events and dialog buttons. It follows each
 * screen change through waitForStart, which takes the started intent off the recorded queue. The
 * package-private helpers below are shared with MoneyChatPushJobsTest. Server-side effects are
 * read from the log file named by the standin.log system property, comparing line counts before
 * and after an action because that file keeps earlier lines.
 */
package com.selsavex.blossom.construction.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selsavex.blossom.construction.AppTestCase;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.activity.CreateReceiptActivity;
import com.selsavex.blossom.construction.activity.IdentityVerifyActivity;
import com.selsavex.blossom.construction.activity.IdentityVerifySuccessActivity;
import com.selsavex.blossom.construction.activity.RegisterActivity;
import com.selsavex.blossom.construction.activity.TakeFundActivity;
import com.selsavex.blossom.construction.common.widget.TakeFundDilaog;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillDetailModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.check_install.CheckInstallBillListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.ContractFundActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.InvoiceActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.UploadInvoiceActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.GetContractFileActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.RedoContractActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.delay_bill.DelayBillModifyActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.delay_bill.DelayBillRecordListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.issue.BillingCollectionListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.wallet.WalletSupportActivity;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.CommonConfirmMDialog;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.DatePickerDialog;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.NeedOpenAccountTipsDialog;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.StringItemPickDialog;
import com.selsavex.blossom.construction.reconsitution.ui.widget.SettingItemEditArrow;
import com.selsavex.blossom.construction.reconsitution.ui.widget.WheelViewSmall;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.view.dialog.menu.BottomInputDialogFragment;
import com.selsavex.view.itemview.ItemGroupLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;


/** A tall screen, so the lists show all their rows. */
@Config(qualifiers = "h1600dp")
public class MoneyJobsTest extends AppTestCase {

    @Test
    public void delayRecordListShowsProjectBills() throws Exception {
        signIn("zhangwei", "Zw123456");
        final Activity screen = launch(DelayBillRecordListActivity.getCallingIntent(ConstructApp.getInstance(), customer("1004")));

        assertTrue(showsText(screen, "材料延迟到货"));
    }

    @Test
    public void newDelayBillIsSubmittedAndListed() throws Exception {
        signIn("zhangwei", "Zw123456");
        // the current stage's header on the steps screen creates the bill
        final Activity steps = ProgressJobsTest.openFromSites(null, "周洁");
        // The apply-delay button may be missing or hidden until the steps screen has loaded the
        // current stage, so each poll checks both null and visibility.
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                View apply = steps.findViewById(R.id.btn_apply_delay);
                return apply != null && apply.getVisibility() == View.VISIBLE;
            }
        }));
        steps.findViewById(R.id.btn_apply_delay).performClick();
        // The header starts the form itself, and the form is then filled by the same path the
        // preset overload uses.
        submitDelayBill(waitForStart(steps), "水电材料到货推迟两天");

        // The list is opened for 1005, the customer whose steps screen was opened above.
        Activity list = launch(DelayBillRecordListActivity.getCallingIntent(ConstructApp.getInstance(), customer("1005")));
        assertTrue(showsText(list, "水电材料到货推迟两天"));
    }

    @Test
    public void supervisorPassesWaitingDelayBill() throws Exception {
        signIn("zhangwei", "Zw123456");
        // The first account creates the bill and the second sign-in audits it, so each step runs
        // under a different account.
        submitDelayBill("1004", "3403", "泥木阶段", "业主出差无法验收");

        signIn("lina", "Ln123456");
        Activity detail = openDelayBill("1004", "业主出差无法验收");
        assertTrue(showsStatus(detail, "待审核"));

        detail.findViewById(R.id.tv_audit_passed).performClick();
        // The pass is sent only after the CommonConfirmMDialog is confirmed.
        shownDialog(detail, CommonConfirmMDialog.class).findViewById(R.id.confirm_btn).performClick();

        assertTrue(showsStatus(detail, "审核通过"));
        // Once approved, the detail screen also shows the name of the auditing user.
        assertTrue(showsText(detail, "李娜"));
    }

    @Test
    public void rejectedDelayBillIsClosedByItsCreator() throws Exception {
        signIn("zhangwei", "Zw123456");
        submitDelayBill("1004", "3403", "泥木阶段", "连日暴雨无法进场");

        signIn("lina", "Ln123456");
        Activity detail = openDelayBill("1004", "连日暴雨无法进场");
        detail.findViewById(R.id.tv_audit_not_pass).performClick();
        // A refusal asks for a reason in a bottom input dialog, whose first EditText and first
        // Button are found by depth-first search.
        View input = shownDialog(detail, BottomInputDialogFragment.class);
        findView(input, EditText.class).setText("天气记录不符，请补充说明");
        findView(input, Button.class).performClick();
        assertTrue(showsStatus(detail, "审核不通过"));

        // Signing back in as the creator shows the refusal reason on the detail screen and offers
        // to close the bill.
        signIn("zhangwei", "Zw123456");
        final Activity own = openDelayBill("1004", "连日暴雨无法进场");
        assertTrue(showsText(own, "天气记录不符，请补充说明"));
        own.findViewById(R.id.tv_dispose_close).performClick();
        shownDialog(own, CommonConfirmMDialog.class).findViewById(R.id.confirm_btn).performClick();
        // Closing finishes the detail screen, and the list opened afterwards marks that bill's row
        // as closed.
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return own.isFinishing();
            }
        }));
        Activity list = launch(DelayBillRecordListActivity.getCallingIntent(ConstructApp.getInstance(), customer("1004")));
        assertTrue(showsText(list, "连日暴雨无法进场"));
        // rowOf climbs from the description to its list row, so the closed status is looked for
        // only within that bill's row.
        assertTrue(showsText(rowOf(findText(list.getWindow().getDecorView(), "连日暴雨无法进场")), "已关闭"));
    }

    /** Waits until the delay bill's status badge reads the status. */
    private static boolean showsStatus(final Activity detail, final String status) throws InterruptedException {
        // Returns whatever waitUntil returns rather than failing, so callers must assert the
        // result; the badge is read again on every poll.
        return waitUntil(new Condition() {
            @Override
            public boolean met() {
                return status.equals(((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
            }
        });
    }

    /** Opens the delay bill whose description is given from the project's delay records. */
    private static Activity openDelayBill(String projectId, String description) throws Exception {
        Activity list = launch(DelayBillRecordListActivity.getCallingIntent(ConstructApp.getInstance(), customer(projectId)));
        assertTrue(showsText(list, description));
        // The row's action area starts the detail screen from the list activity, so the list's
        // shadow holds the intent, and reading it removes it from the queue.
        rowOf(findText(list.getWindow().getDecorView(), description)).findViewById(R.id.layout_action).performClick();
        return launch(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void installBillMaterialsAreConfirmedAndBillCompleted() throws Exception {
        signIn("zhangwei", "Zw123456");
        Activity list = launch(CheckInstallBillListActivity.getCallingIntent(ConstructApp.getInstance(), customer("1004")));
        assertTrue(showsText(list, "AZ20240320002"));
        rowOf(findText(list.getWindow().getDecorView(), "AZ20240320002")).findViewById(R.id.layout_action).performClick();
        final Activity detail = launch(shadowOf(list).getNextStartedActivity());
        assertTrue(showsText(detail, "实木复合门"));
        // The title is read through toolbarTitle, which also covers screens without the custom
        // title view.
        assertEquals("安装单确认", toolbarTitle(detail));

        // completing before every item is counted is refused
        detail.findViewById(R.id.tv_complete).performClick();
        // The toast is read right after the click, so this refusal happens within the click
        // itself.
        assertEquals("请全部清点完成", ShadowToast.getTextOfLatestToast());

        // tapping the row opens its menu; the first item confirms the material as right
        View item = rowOf(findText(detail.getWindow().getDecorView(), "实木复合门"));
        // Index 0 of the right menu is the confirm item, which asks for a CommonConfirmMDialog
        // before the row shows its success mark.
        openRightMenuAndClick(item, 0);
        shownDialog(detail, CommonConfirmMDialog.class).findViewById(R.id.confirm_btn).performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // The row is looked up again on each poll because the list may rebuild its views
                // after the update.
                View row = rowOf(findText(detail.getWindow().getDecorView(), "实木复合门"));
                return row.findViewById(R.id.iv_status_check_success).getVisibility() == View.VISIBLE;
            }
        }));

        ((EditText) detail.findViewById(R.id.et_remark)).setText("五樘门均已安装完毕");
        // With every item counted and a remark entered, completing is accepted and the detail
        // screen finishes, and the list opened afterwards shows the installed state.
        detail.findViewById(R.id.tv_complete).performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return detail.isFinishing();
            }
        }));
        Activity after = launch(CheckInstallBillListActivity.getCallingIntent(ConstructApp.getInstance(), customer("1004")));
        assertTrue(showsText(after, "已安装"));
    }

    @Test
    public void contractFundListsQuotationsPaymentsAndOpensPriceSheet() throws Exception {
        signIn("zhangwei", "Zw123456");
        Activity fund = launch(ContractFundActivity.getCallingIntent(ConstructApp.getInstance(), customer("1004")));
        assertTrue(showsText(fund, "静安新城902室装修报价"));
        assertTrue(showsText(fund, "HT2024011001"));

        // the payments tab: each phase with what is received and what is left
        fund.findViewById(R.id.right_radio_btn).performClick();
        assertTrue(showsText(fund, "尾款"));
        assertTrue(showsText(rowOf(findText(fund.getWindow().getDecorView(), "尾款")), "未完成"));
        // Switching back and idling brings the quotation rows back before one of them is looked up
        // without waiting.
        fund.findViewById(R.id.left_radio_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // browse_layout starts the price sheet from the fund activity, whose shadow records the
        // start.
        rowOf(findText(fund.getWindow().getDecorView(), "静安新城902室装修报价")).findViewById(R.id.browse_layout).performClick();
        Activity sheet = launch(shadowOf(fund).getNextStartedActivity());
        assertTrue(showsText(sheet, "基础工程"));
        assertTrue(showsText(sheet, "防水工程"));
    }

    @Test
    public void supervisionContractIsShownAsPdf() throws Exception {
        signIn("zhangwei", "Zw123456");
        // before a contract is made the screen says there is none
        Activity none = launch(GetContractFileActivity.getCallIntent(ConstructApp.getInstance(), "2001"));
        assertTrue(showsText(none, "监理服务合同不存在"));

        final Activity screen = launch(GetContractFileActivity.getCallIntent(ConstructApp.getInstance(), "2004"));
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return ((ViewGroup) screen.findViewById(R.id.pdf_view)).getChildCount() > 0;
            }
        }));
    }

    @Test
    public void billingCollectionOpensWalletAndItsBills() throws Exception {
        signIn("zhangwei", "Zw123456");
        Activity list = launch(BillingCollectionListActivity.getCallingIntent(ConstructApp.getInstance()));
        assertTrue(showsText(list, "李明"));
        // layout_process starts the wallet screen, which then starts the bill list on its own, and
        // waitForStart picks up that second start.
        rowOf(findText(list.getWindow().getDecorView(), "李明")).findViewById(R.id.layout_process).performClick();

        Activity wallet = launch(shadowOf(list).getNextStartedActivity());
        Intent next = waitForStart(wallet);
        assertEquals(TakeFundActivity.class.getName(), next.getComponent().getClassName());
        Activity bills = launch(next);
        assertTrue(showsText(bills, "ORD202403150001"));

        // the unpaid bill opens the cashier page in the app's web view
        rowOf(findText(bills.getWindow().getDecorView(), "ORD202403150001")).findViewById(R.id.ll_request).performClick();
        // The cashier screen is found through waitForStart, so it is picked up whether it was
        // started from the bills screen or from the application.
        final Activity cashier = launch(waitForStart(bills));
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                WebView web = findView(cashier.getWindow().getDecorView(), WebView.class);
                // String.valueOf turns a null URL into the text "null", so the check keeps failing
                // until a page has loaded, and the bill id ends the URL.
                return web != null && String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("money/cashier/1701");
            }
        }));
    }

    @Test
    public void selfPickDateIsMovedOnlyFromTheDayAfterTomorrow() throws Exception {
        signIn("zhangwei", "Zw123456");
        Activity list = launch(CheckInstallBillListActivity.getCallingIntent(ConstructApp.getInstance(), customer("1004")));
        assertTrue(showsText(list, "ZT20240318003"));
        View row = rowOf(findText(list.getWindow().getDecorView(), "ZT20240318003"));

        // today is refused
        row.findViewById(R.id.layout_change_date).performClick();
        // Changing the date first asks for confirmation and then shows the date picker; confirming
        // the picker unchanged is refused with a toast that starts with the allowed-range text.
        shownDialog(list, CommonConfirmMDialog.class).findViewById(R.id.confirm_btn).performClick();
        shownDialog(list, DatePickerDialog.class).findViewById(R.id.compile_tv).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("所修改时间要在"));

        // the same day next year is taken
        row.findViewById(R.id.layout_change_date).performClick();
        shownDialog(list, CommonConfirmMDialog.class).findViewById(R.id.confirm_btn).performClick();
        View picker = shownDialog(list, DatePickerDialog.class);
        ((WheelViewSmall) picker.findViewById(R.id.year_wheel_view)).setSeletionIndex(6);
        picker.findViewById(R.id.compile_tv).performClick();
        // The expected text carries only next year's number, taken from the device clock, so the
        // check holds whatever today's date is.
        String nextYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
        assertTrue(showsText(list, "提货日期：" + nextYear));
    }

    @Test
    public void supervisionContractIsRedoneAndTheFeeDueShown() throws Exception {
        signIn("zhangwei", "Zw123456");
        // NaviUtils.transCustomer2ProjectBean is called with the customer before launching, as for
        // the other screens here that are launched without a customer argument.
        NaviUtils.transCustomer2ProjectBean(customer("1004"));
        Activity redo = launch(RedoContractActivity.getCallIntent(ConstructApp.getInstance(), "2004"));
        ((EditText) redo.findViewById(R.id.edit_redo_reason)).setText("业主复测面积为180平方米");
        redo.findViewById(R.id.btn_redo).performClick();

        Activity form = launch(waitForStart(redo));
        assertTrue(showsText(form, "孙丽"));
        ((SettingItemEditArrow) form.findViewById(R.id.item_cons_area)).getEidt().setText("180");
        // getEidt reached the area item's text field and set it to 180, and creating the agreement
        // starts the fee screen.
        form.findViewById(R.id.btn_create_agreement).performClick();

        // 1999 basic + 180 m² x 10 + 800 for the house type, less the 4359 paid
        Activity charge = launch(waitForStart(form));
        assertTrue(showsText(charge, "240.0元"));
    }

    @Test
    public void walletNotOpenedShowsTheOpeningTip() throws Exception {
        signIn("zhangwei", "Zw123456");
        Activity wallet = launch(WalletSupportActivity.getCallingIntent(ConstructApp.getInstance(), customer("1002")));
        // The tip dialog appears on the wallet screen itself, and no further screen is started.
        assertTrue(showsText(shownDialog(wallet, NeedOpenAccountTipsDialog.class), "请引导业主完成实名认证"));
    }

    @Test
    public void walletOpensTheCashierOfTheUnpaidBill() throws Exception {
        signIn("zhangwei", "Zw123456");
        // 周洁's wallet pays at the cashier (action 7)
        Activity wallet = launch(WalletSupportActivity.getCallingIntent(ConstructApp.getInstance(), customer("1005")));
        // For this customer the wallet starts the cashier as soon as it opens, with no tap.
        final Activity cashier = launch(waitForStart(wallet));
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                WebView web = findView(cashier.getWindow().getDecorView(), WebView.class);
                return web != null && String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("money/cashier/1703");
            }
        }));
    }

    @Test
    public void receiptIsOpenedChangedAndCancelled() throws Exception {
        signIn("zhangwei", "Zw123456");
        // 孙丽's wallet opens a receipt (action 5)
        Activity wallet = launch(WalletSupportActivity.getCallingIntent(ConstructApp.getInstance(), customer("1004")));
        // For this customer the wallet starts the receipt screen at once, and the class is checked
        // before launching.
        Intent opened = waitForStart(wallet);
        assertEquals(CreateReceiptActivity.class.getName(), opened.getComponent().getClassName());
        final Activity receipt = launch(opened);
        assertTrue(showsText(receipt, "尾款"));

        View row = rowOf(findText(receipt.getWindow().getDecorView(), "尾款"));
        // Ticking the row's check box fills the receipt amount with that phase's amount, shown
        // unformatted as 35000.0, while the bill list shows the same sum as 35,000.00.
        row.findViewById(R.id.cb_selected).performClick();
        assertEquals("35000.0", ((EditText) receipt.findViewById(R.id.et_receipt_count)).getText().toString());
        receipt.findViewById(R.id.tv_submit).performClick();
        Intent next = waitForStart(receipt);
        assertEquals(TakeFundActivity.class.getName(), next.getComponent().getClassName());

        final Activity bills = launch(next);
        assertTrue(showsText(bills, "35,000.00"));

        // the waiting bill's amount is changed from its swipe menu
        swipeOpenAndClick(bills, "35,000.00", "修改金额");
        // The bill's row is found by its amount, so after the change the new amount is what names
        // the same bill.
        View change = shownDialog(bills, TakeFundDilaog.class);
        ((EditText) change.findViewById(R.id.edit_count)).setText("30000");
        ((EditText) change.findViewById(R.id.edit_desc)).setText("业主先付三万");
        change.findViewById(R.id.btn_confirm).performClick();
        assertTrue(showsText(bills, "30,000.00"));

        // and then cancelled
        swipeOpenAndClick(bills, "30,000.00", "取消订单");
        // btn_neg on the confirm dialog cancels the bill, and the bill counts as gone once its
        // amount appears nowhere on the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return findText(bills.getWindow().getDecorView(), "30,000.00") == null;
            }
        }));
    }

    @Test
    public void changedAmountAboveTheReceivedIsRefused() throws Exception {
        signIn("zhangwei", "Zw123456");
        // 孙丽's waiting bill has 5000 received: an eleven-digit amount is more than that
        NaviUtils.transCustomer2ProjectBean(customer("1004"));
        // TakeFundActivity is launched directly here, with the current project set just before it.
        Activity bills = launch(new Intent(ConstructApp.getInstance(), TakeFundActivity.class));
        swipeOpenAndClick(bills, "ORD202403200004", "修改金额");
        View change = shownDialog(bills, TakeFundDilaog.class);
        ((EditText) change.findViewById(R.id.edit_count)).setText("12345678901");
        ((EditText) change.findViewById(R.id.edit_desc)).setText("业主要求调整金额");
        change.findViewById(R.id.btn_confirm).performClick();
        // The toast is read right after the click, so the amount limit is enforced within the
        // click.
        assertEquals("修改金额不能大于已收金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stageInvoicesAreListedAndUploaded() throws Exception {
        signIn("zhangwei", "Zw123456");
        Activity invoices = launch(InvoiceActivity.getCallingIntent(ConstructApp.getInstance(), customer("1004")));
        assertTrue(showsText(invoices, "水电验收单据"));

        NaviUtils.transCustomer2ProjectBean(customer("1004"));
        // The stage id and stage name given here decide which tab of the invoice screen shows the
        // upload afterwards.
        final Activity upload = launch(UploadInvoiceActivity.getCallingIntent(ConstructApp.getInstance(), "1004", "3403", "泥木阶段"));
        ((EditText) upload.findViewById(R.id.comment_edit_view)).setText("石膏板进场签收单");
        // pickPhoto adds one photo through the grid's add tile before the form is submitted.
        pickPhoto(upload, (AdapterView<?>) upload.findViewById(R.id.upload_image_view));
        upload.findViewById(R.id.submit_btn).performClick();
        // The latest toast becomes the assertion message, so a refused upload reports the app's
        // reason.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitUntil(new Condition() {
            @Override
            public boolean met() {
                return upload.isFinishing();
            }
        }));
        Activity after = launch(InvoiceActivity.getCallingIntent(ConstructApp.getInstance(), customer("1004")));
        assertTrue(showsText(after, "泥木阶段"));
        // The search is limited to the indicator, so the tap lands on the stage tab and not on
        // other text with the same name.
        findText(after.findViewById(R.id.viewpage_indicator_view), "泥木阶段").performClick();
        assertTrue(showsText(after, "石膏板进场签收单"));
    }

    /** Fills and submits the new-delay-bill form as the stage header opens it. */
    private static void submitDelayBill(String projectId, String stageId, String stageName, String remark) throws Exception {
        // Integer.parseInt needs a numeric stage id; the preset carries the stage id and name, and
        // the project id goes in the calling intent.
        DelayBillDetailModel preset = new DelayBillDetailModel();
        preset.setStageId(Integer.parseInt(stageId));
        preset.setStageName(stageName);
        submitDelayBill(DelayBillModifyActivity.getCallingIntent(ConstructApp.getInstance(), projectId, preset), remark);
    }

    /** Fills and submits the new-delay-bill form the intent opens. */
    private static void submitDelayBill(Intent formIntent, String remark) throws Exception {
        final Activity form = launch(formIntent);
        assertTrue(showsText(form, "新建延期单"));
        View root = form.getWindow().getDecorView();

        // Each picker row is opened by clicking the row that holds its prompt, and pickFirst then
        // confirms the first choice.
        rowOf(findText(root, "请选择延期责任方")).performClick();
        pickFirst(form);
        rowOf(findText(root, "请选择延期原因类型")).performClick();
        pickFirst(form);
        // The days field is the first EditText inside the row labelled with the days prompt, and
        // it is set to 2.
        EditText days = findView(rowOf(findText(root, "延期天数")), EditText.class);
        days.setText("2");
        ((EditText) form.findViewById(R.id.et_remark)).setText(remark);
        pickPhoto(form, (AdapterView<?>) form.findViewById(R.id.upload_image_view));

        // Success means the form finishes; otherwise the latest toast becomes the assertion
        // message.
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), waitUntil(new Condition() {
            @Override
            public boolean met() {
                return form.isFinishing();
            }
        }));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Swipes the list row showing the text to the left and taps its menu item. */
    static void swipeOpenAndClick(Activity screen, String rowText, String item) throws InterruptedException {
        // The helper waits for the text, then climbs from it to the direct child of the ListView,
        // which is the row that takes the swipe.
        assertTrue(showsText(screen, rowText));
        View text = findText(screen.getWindow().getDecorView(), rowText);
        View row = text;
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        // Worked: for a 1000 px wide list the touch goes down at x 800, moves to 500 and lifts at
        // 200, a 600 px leftward drag through the row's vertical centre. The events go to the list
        // rather than the row so that the list's swipe handling sees them.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.8f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - list.getWidth() * 0.3f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - list.getWidth() * 0.6f, y, 0));
        // Idling lets the menu finish opening before its item is searched for within that row
        // only.
        shadowOf(Looper.getMainLooper()).idle();
        findText(row, item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the content of a swipe-menu row (which opens its right menu) and clicks the menu item at index. */
    static void openRightMenuAndClick(View row, int index) throws InterruptedException {
        final SwipeMenuLayout layout = (SwipeMenuLayout) row;
        ((ViewGroup) layout.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content)).getChildAt(0).performClick();
        // Clicking the first child of the library's swipe_content container opens the right menu,
        // which the drawing loop below then lets settle.
        final View list = (View) layout.getParent();
        // Bitmap.createBitmap rejects zero sizes, so each side is at least 1 for a list that is
        // not yet laid out.
        final Bitmap canvas = Bitmap.createBitmap(Math.max(1, list.getWidth()), Math.max(1, list.getHeight()), Bitmap.Config.ARGB_8888);
        waitUntil(new Condition() {
            @Override
            public boolean met() {
                // the menu slides in as the list is drawn
                list.draw(new Canvas(canvas));
                return layout.isRightMenuOpen();
            }
        });
        // The menu items are the children of the library's swipe_right container in order, so the
        // index counts from the first item.
        ViewGroup menu = (ViewGroup) layout.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right);
        menu.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toolbarTitle(Activity activity) {
        // Screens without the custom toolbar title view fall back to the activity title, and
        // String.valueOf turns a null into the text "null".
        TextView title = (TextView) activity.findViewById(R.id.tv_toolbar_title);
        return title == null ? String.valueOf(activity.getTitle()) : String.valueOf(title.getText());
    }

    /** Confirms the string picker that is showing with its first item. */
    static void pickFirst(Activity screen) {
        // compile_tv is the picker's confirm button, and confirming without moving the wheel takes
        // the first item.
        shownDialog(screen, StringItemPickDialog.class).findViewById(R.id.compile_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the shown dialog fragment of that class, wherever the screen keeps it. */
    static View shownDialog(Activity screen, Class<? extends DialogFragment> type) {
        // Idling first commits pending fragment transactions, so a dialog that was just requested
        // is found.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = findFragment(((FragmentActivity) screen).getSupportFragmentManager(), type);
        if (dialog == null) {
            throw new AssertionError("no " + type.getSimpleName() + " shown");
        }
        // The decor view of the fragment's Dialog window is returned so callers can find buttons
        // by id; the screen must be a FragmentActivity or the cast fails.
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** Taps the add tile of an upload grid and answers the picker with one new photo. */
    static void pickPhoto(Activity screen, AdapterView<?> grid) throws Exception {
        // The add tile is the adapter's last item: with no photo yet the count is 1 and the tile
        // sits at position 0.
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, last);
        // The picker is started for result from the screen, and its own intent is passed back so
        // the result matches the request code.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> photos = new ArrayList<String>();
        photos.add(samplePhoto().getAbsolutePath());
        // The SELECTED_PHOTOS extra carries absolute file paths, and idling runs the work the
        // result handler posts.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File samplePhoto() throws Exception {
        // Creates a new 64 by 48 JPEG in the temp directory on each call, so every upload sends a
        // real, decodable file; the pixels are left at zero, which is black.
        File file = File.createTempFile("site", ".jpg");
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** The list row (or form row) that holds the view: its ancestor right under a list or group. */
    static View rowOf(View view) {
        View row = view;
        // Climbs until the parent is an AdapterView, a RecyclerView or an ItemGroupLayout; if none
        // is found it returns the topmost view, because the loop stops once the parent is no
        // longer a View.
        while (row.getParent() instanceof View
                && !(row.getParent() instanceof AdapterView || row.getParent() instanceof RecyclerView
                || row.getParent() instanceof ItemGroupLayout)) {
            row = (View) row.getParent();
        }
        return row;
    }

    static <T extends View> T findView(View view, Class<T> type) {
        // Searches depth-first, parent before children: it returns the view itself if it matches,
        // otherwise the first match in child order, otherwise null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next activity the screen starts, once it has started one. */
    static Intent waitForStart(final Activity screen) throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so each start is handed out once;
        // starts made through the application context are recorded on the application and are
        // checked second.
        final Intent[] started = new Intent[1];
        waitUntil(new Condition() {
            @Override
            public boolean met() {
                started[0] = shadowOf(screen).getNextStartedActivity();
                if (started[0] == null) {
                    started[0] = shadowOf(ConstructApp.getInstance()).getNextStartedActivity();
                }
                return started[0] != null;
            }
        });
        // On timeout the failure lists every shown text on the screen and the latest toast, to
        // show why nothing started.
        if (started[0] == null) {
            throw new AssertionError("nothing started from " + screen.getClass().getSimpleName() + ": "
                    + allText(screen.getWindow().getDecorView()) + " toast " + ShadowToast.getTextOfLatestToast());
        }
        return started[0];
    }

    static Activity launch(Intent intent) throws InterruptedException {
        if (intent.getComponent() == null) {
            // an implicit intent, such as the IM's conversation link: the screen that declares it
            ResolveInfo info = ConstructApp.getInstance().getPackageManager().resolveActivity(intent, 0);
            // Ends with an explicit component, so activityClass can load the class by name.
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        // setup() takes the activity through create, start and resume and makes its window
        // visible, so its views exist before settle runs and the test looks at them.
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        settle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A class that cannot be found becomes an IllegalStateException, so the launch fails
            // at once.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Accepts any root view, such as a dialog's decor view, and unlike the Activity overload it
     * prints nothing when it times out.
     */
    static boolean showsText(final View root, final String text) throws InterruptedException {
        return waitUntil(new Condition() {
            @Override
            public boolean met() {
                return findText(root, text) != null;
            }
        });
    }

    /** Waits until some text view on the screen contains the text. */
    static boolean showsText(final Activity activity, final String text) throws InterruptedException {
        boolean shown = waitUntil(new Condition() {
            @Override
            public boolean met() {
                return findText(activity.getWindow().getDecorView(), text) != null;
            }
        });
        // On a miss it prints every shown text, so the test output shows what the screen held
        // instead.
        if (!shown) {
            System.out.println("not shown: " + text + " on " + activity.getClass().getSimpleName() + ": "
                    + allText(activity.getWindow().getDecorView()));
        }
        return shown;
    }

    /**
     * Joins the text of every shown TextView under the view, each followed by " | ", for failure
     * messages.
     */
    static String allText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // isShown needs the view and all its ancestors to be visible and attached; buttons and
        // edit fields are TextViews, so their text is included too.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void walletChecksTheOwnerAndRegistersTheMobile() throws Exception {
        signIn("zhangwei", "Zw123456");
        // 赵强's wallet checks the owner first (action 2); his mobile has no wallet member yet
        Activity wallet = launch(WalletSupportActivity.getCallingIntent(ConstructApp.getInstance(), customer("1003")));
        Intent next = waitForStart(wallet);
        assertEquals(IdentityVerifyActivity.class.getName(), next.getComponent().getClassName());
        Activity verify = launch(next);
        EditText phone = (EditText) verify.findViewById(R.id.et_phone_number);
        // The verify screen comes prefilled with the customer's mobile number.
        assertEquals("13912345680", phone.getText().toString());

        // a number that is no mobile is refused on the spot, the owner's mobile is checked
        phone.setText("1391234568");
        // 1391234568 has ten digits, one short of a mobile number, so the submit shows a toast and
        // starts nothing.
        verify.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入有效手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13912345680");
        verify.findViewById(R.id.tv_submit).performClick();
        next = waitForStart(verify);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        // registration: an image captcha first, then the SMS code the server texts to the mobile
        final Activity register = launch(next);
        // The captcha count is taken before the tap, so exactly one more line shows that the tap
        // produced a single captcha.
        int captchas = standInLog("image captcha ").size();
        register.findViewById(R.id.view_get_captcha).performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return register.findViewById(R.id.layout_image_captcha).getVisibility() == View.VISIBLE;
            }
        }));
        List<String> lines = standInLog("image captcha ");
        assertEquals(captchas + 1, lines.size());
        // The newest line is last, and its code is the text after the first " = ", with the +3
        // skipping the equals sign and its two spaces.
        String captchaLine = lines.get(lines.size() - 1);
        ((EditText) register.findViewById(R.id.image_captcha_edit)).setText(captchaLine.substring(captchaLine.indexOf(" = ") + 3));
        // the button counts down a minute before it takes a new tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The 61 s idle is one second past the minute, so the countdown has ended; SMS lines for
        // this mobile begin with this prefix, and cutting its length leaves only the code.
        final String prefix = "SMS to 13912345680 (wallet): ";
        final int codes = standInLog(prefix).size();
        register.findViewById(R.id.view_get_captcha).performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return standInLog(prefix).size() > codes;
            }
        }));
        lines = standInLog(prefix);
        ((EditText) register.findViewById(R.id.et_captcha)).setText(lines.get(lines.size() - 1).substring(prefix.length()));
        register.findViewById(R.id.tv_submit).performClick();
        next = waitForStart(register);
        assertEquals(IdentityVerifySuccessActivity.class.getName(), next.getComponent().getClassName());

        Activity member = launch(next);
        assertTrue(showsText(member, "恭喜！您已成功开通示例会员！"));
        assertTrue(showsText(member, "赵强"));
        member.findViewById(R.id.tv_submit).performClick();
        // The member screen's submit moves on to creating a receipt.
        assertEquals(CreateReceiptActivity.class.getName(), waitForStart(member).getComponent().getClassName());
    }

    @Test
    public void imageCaptchaIsSentAtOnceForTheSmsCode() throws Exception {
        signIn("zhangwei", "Zw123456");
        NaviUtils.transCustomer2ProjectBean(customer("1003"));
        final Activity register = launch(new Intent(ConstructApp.getInstance(), RegisterActivity.class)
                .putExtra("phone_number", "13912345680"));
        // A fresh register screen is given the mobile number through the phone_number extra, and
        // the first tap shows the image captcha.
        View button = register.findViewById(R.id.view_get_captcha);
        button.performClick();
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return register.findViewById(R.id.layout_image_captcha).getVisibility() == View.VISIBLE;
            }
        }));
        List<String> lines = standInLog("image captcha ");
        String captchaLine = lines.get(lines.size() - 1);
        ((EditText) register.findViewById(R.id.image_captcha_edit)).setText(captchaLine.substring(captchaLine.indexOf(" = ") + 3));
        // no SMS went out yet, so the button takes the image code right away
        final String prefix = "SMS to 13912345680 (wallet): ";
        final int codes = standInLog(prefix).size();
        long t = SystemClock.uptimeMillis();
        // Raw down and up touches at (1, 1) inside the button make the second tap; if no SMS line
        // appears, the assertion message is the text the button shows.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(String.valueOf(((TextView) button).getText()), waitUntil(new Condition() {
            @Override
            public boolean met() {
                return standInLog(prefix).size() > codes;
            }
        }));
    }

    /** The stand-in's log lines that start with the prefix (SMS codes and captcha texts). */
    private static List<String> standInLog(String prefix) {
        try {
            // Reads the whole file on each call and keeps matching lines in file order, so the
            // last one is the newest; a read error fails the test.
            List<String> out = new ArrayList<String>();
            for (String line : Files.readAllLines(Paths.get(System.getProperty("standin.log")), StandardCharsets.UTF_8)) {
                if (line.startsWith(prefix)) {
                    out.add(line);
                }
            }
            return out;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
