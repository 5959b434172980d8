/*
 * Static navigation helpers that start the app's screens, mostly by asking each target activity's
 * static factory for an Intent and launching it. Plain launches go through the private
 * startActivity helper, which ignores a null context and adds FLAG_ACTIVITY_NEW_TASK when the
 * caller passes the application instance. Result-returning launches go through
 * startActivityForResult, so the result comes back to the calling Activity's onActivityResult
 * under the given request code. Several older screens get no model extras; before they start,
 * transCustomer2ProjectBean stores the chosen project on the application instance, and they read
 * it from there. The group chat launch alone goes straight to RongIM instead of through the
 * helpers.
 */
package com.selsavex.blossom.construction.reconsitution.utils.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.activity.CreateReceiptActivity;
import com.selsavex.blossom.construction.activity.DocumentPhotoActivity;
import com.selsavex.blossom.construction.activity.HomeTempActivity;
import com.selsavex.blossom.construction.activity.IdentityVerifyActivity;
import com.selsavex.blossom.construction.activity.IdentityVerifySuccessActivity;
import com.selsavex.blossom.construction.activity.MeterialCheckListActivity;
import com.selsavex.blossom.construction.activity.ReceivingActivity;
import com.selsavex.blossom.construction.activity.ReformActivity;
import com.selsavex.blossom.construction.activity.TakeFundActivity;
import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.DialogNotifyMsg;
import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.NotifyMsg;
import com.selsavex.blossom.construction.reconsitution.model.chat.RongGroupUserInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.PhotoDocumentModel;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.PhotoGroupModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrProcessModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillDetailModel;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.ProjectFilterModel;
import com.selsavex.blossom.construction.reconsitution.model.persion_picker.RootModel;
import com.selsavex.blossom.construction.reconsitution.model.sign_record.SignRecordModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.chat.ChatListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.chat.MemberActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.check_install.CheckInstallBillDetailActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.check_install.CheckInstallBillListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.check_install.CheckInstallListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.check_photo.ChangePhotoActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.check_photo.CheckPhotoActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.check_photo.CheckPhotoAndModifyActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.check_photo.CheckPhotoDetailActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.check_photo.ExaminePhotoActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.complaint.ComplaintActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.complaint.ComplaintDetailActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.ConstrContactsActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.ConstrInfoActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.ConstrScheduleActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.ConstructionProgressListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.ContractFundActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.InspectActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.InspectionTakePhotoActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.InvoiceActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.ProcessTakePhotoActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.UploadInvoiceActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.WeChatShareActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.ProgressContainerActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.CreateUpInspectServiceAgreementActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.GetContractFileActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.InspectServiceChargeActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.RedoContractActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.contract_price.ContractPriceActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.delay_bill.DelayBillApplyListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.delay_bill.DelayBillDetailActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.delay_bill.DelayBillModifyActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.delay_bill.DelayBillRecordListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.feedback.FeedbackActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.forget_pswd.ForgetPswdActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.forget_pswd.ResetPswdActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.inspection.InspectionRecordActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.login.LoginActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.main.MainActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.msg_center.MessageCenterActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.msg_center.NoticeMessageActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.msg_center.NoticeMsgDetailActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.msg_center.SystemMessageActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.near_project.NearProjectListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.person_picker.PersonPickerActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.photo_picker.ImagePickerActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.photo_picker.PhotoBrowseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.process_record.ProcessRecordActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.InteractionDetailActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.ProjectDetailActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_list.ProjectListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_search.ProjectKeywordSearchActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_search.ProjectSearchActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.rectification_record.RectificationDetailActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.rectification_record.RectificationRecordListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.reform_record.ReformRecordActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.setting.ChangePswdActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.setting.SettingActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.short_video.PlayShortVideoActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.short_video.ShortVideoPreviewActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.sign_in.ChangeProjectGpsActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.sign_in.SignInActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.sign_record.SignRecordActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.sign_record.SignRecordDetailActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.splash.SplashActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.wallet.WalletSupportActivity;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.getui.DialogContainerActivity;
import com.selsavex.blossom.modle.imple.ProjectBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public final class NaviUtils {

    /**
     * Private so that the class is used only through its static methods and is never instantiated.
     */
    private NaviUtils() {
    }

    /**
     * Shared launcher for every plain navigation below; a null context makes the whole call a
     * silent no-op, so callers never get an exception from a detached or missing context.
     */
    private static void startActivity(Context context, Intent intent) {
        if (context != null) {
            // The check is by reference against the application singleton, because Android refuses
            // to start an activity from a non-Activity context unless a new task is requested; an
            // Activity context starts the screen in its own task with no extra flag.
            if (context == ConstructApp.getInstance()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Launches for a result without the NEW_TASK handling above, so it needs a live Activity; the
     * third argument is passed as the request code that comes back to that Activity's
     * onActivityResult, and a null activity drops the launch.
     */
    public static void startActivityForResult(Activity activity, Intent intent, int resutlCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, resutlCode);
        }
    }


    /**
     * Project and order ids are passed unchanged to the target's intent factory.
     */
    public static void naviToContractPriceActivity(Context context, String projectId, String orderId) {
        startActivity(context, ContractPriceActivity.getCallingIntent(context, projectId, orderId));
    }

    /**
     * Takes a dialog notification message, which the target screen's factory puts into the intent
     * it starts.
     */
    public static void naviToDialogContainerActivity(Context context, DialogNotifyMsg notifyMsg) {
        startActivity(context, DialogContainerActivity.getCallIntent(context, notifyMsg));
    }

    /**
     * The three ids are handed to the upload screen's factory unchanged; the intent is built
     * before the helper's null check, so a null context still reaches getCallingIntent.
     */
    public static void naviToUplaodInvoice(Context context, String projectId, String stageId, String processId) {
        startActivity(context, UploadInvoiceActivity.getCallingIntent(context, projectId, stageId, processId));
    }

    public static void naviToForgetPswdActivity(Context context) {
        startActivity(context, ForgetPswdActivity.getCallingIntent(context));
    }

    /**
     * Carries the phone number and the code from the forgot-password step into the reset screen.
     */
    public static void naviToResetPswdActivity(Context context, String userPhone, String verityCode) {
        startActivity(context, ResetPswdActivity.getCallingIntent(context, userPhone, verityCode));
    }

    public static void naviToProcessTakePhoto(Context context, String projectId, String stageId, String name) {
        startActivity(context, ProcessTakePhotoActivity.getCallingIntent(context, projectId, stageId, name));
    }

    public static void naviToNearProjectList(Context context) {
        startActivity(context, NearProjectListActivity.getCallingIntent(context));
    }

    /**
     * Unlike the helper, the request code comes first here; the caller's onActivityResult must
     * test for the same value to receive the changed location.
     */
    public static void naviToChangeProjectGps(Activity activity, int requestCode, String projectId, String stageId) {
        startActivityForResult(activity, ChangeProjectGpsActivity.getCallingIntent(activity, projectId, stageId), requestCode);
    }

    /**
     * The project's stored GPS position and its id are handed to the sign-in screen through its
     * factory.
     */
    public static void naviToSignInActivity(Context context, GpsModel projectGps, String projectId) {
        startActivity(context, SignInActivity.getCallingIntent(context, projectGps, projectId));
    }

    /**
     * pos and photoList go to the browse screen's factory unchanged.
     */
    public static void naviToPhotoBrowse(Context context, int pos, ArrayList<String> photoList) {
        startActivity(context, PhotoBrowseActivity.getCallingIntent(context, pos, photoList));
    }

    /**
     * maxCount goes to the picker's factory; picked images return through onActivityResult under
     * requestCode.
     */
    public static void navToPhotoPicker(Activity activity, int maxCount, int requestCode) {
        startActivityForResult(activity, ImagePickerActivity.getCallingIntent(activity, maxCount), requestCode);
    }

    /**
     * Uses the fixed request code 200, which navToCheckPhotoAndModify and navToExaminPhoto also
     * use, so a caller that opens more than one of them cannot tell the results apart by request
     * code alone.
     */
    public static void naviToChangePhotoActivity(Activity activity, String stageId, String processId, List<PhotoGroupModel> results) {
        startActivityForResult(activity, ChangePhotoActivity.getCallingIntent(activity, stageId, processId, results), 200);
    }

    /**
     * Passes a notification message to the splash screen through its factory; when the context is
     * the application instance, the helper starts it in a new task.
     */
    public static void naviToSplashActivity(Context context, NotifyMsg notifyMsg) {
        startActivity(context, SplashActivity.getCallIntent(context, notifyMsg));
    }

    public static void naviToChnagePswdActivity(Context context) {
        startActivity(context, ChangePswdActivity.getCallingIntent(context));
    }

    public static void naviToSettingActivity(Context context) {
        startActivity(context, SettingActivity.getCallingIntent(context));
    }

    public static void naviToFeedbackActivity(Context context) {
        startActivity(context, FeedbackActivity.getCallingIntent(context));
    }

    /**
     * Starts the login screen with only the flags the helper may add, leaving any existing back
     * stack in place.
     */
    public static void naviToLoginActivity(Context context) {
        startActivity(context, LoginActivity.getIntent(context));
    }

    /**
     * Adds SINGLE_TOP and CLEAR_TOP before the helper runs, so if a login screen is already in the
     * task the activities above it are finished and that instance receives the intent through
     * onNewIntent instead of a new copy being stacked; the helper may still add NEW_TASK on top of
     * these flags.
     */
    public static void naviToLoginActivityWithClearTop(Context context) {
        Intent intent = LoginActivity.getIntent(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(context, intent);
    }

    /**
     * All five strings are handed to the inspection screen's factory unchanged, in the same order.
     */
    public static void naviToInspectActivity(Context context, String projectType, String projectId, String projectStageId, String process, String processNode) {
        startActivity(context, InspectActivity.getCallingIntent(context, projectType, projectId, projectStageId, process, processNode));
    }

    public static void naviToInvoiceActivity(Context context, CustomerInfoModel customerInfoModel) {
        startActivity(context, InvoiceActivity.getCallingIntent(context, customerInfoModel));
    }

    /**
     * Explicit intent with no extras; the share screen gets no project data through this call.
     */
    public static void naviToWeChat(Context context) {
        startActivity(context, new Intent(context, WeChatShareActivity.class));
    }

    public static void naviToContractFund(Context context, CustomerInfoModel infoModel) {
        startActivity(context, ContractFundActivity.getCallingIntent(context, infoModel));
    }

    /**
     * Despite the method name, the screen started is RectificationRecordListActivity, fed the
     * given customer model.
     */
    public static void naviToReformRecordListActivity(Context context, CustomerInfoModel model) {
        startActivity(context, RectificationRecordListActivity.getCallingIntent(context, model));
    }

    /**
     * Explicit intent with no extras, so the schedule screen gets nothing from the caller.
     */
    public static void naviToConstrSchedule(Context context) {
        startActivity(context, new Intent(context, ConstrScheduleActivity.class));
    }

    /**
     * Overload that describes the action with a create flag and an agreement id.
     */
    public static void naviToCreateUpdateInspectSerAgr(Context context, String projectId, boolean isCreate, String agreementId) {
        startActivity(context, CreateUpInspectServiceAgreementActivity.getCallIntent(context, projectId, isCreate, agreementId));
    }

    /**
     * Overload that describes the action with a single int action code instead of the flag and id.
     */
    public static void naviToCreateUpdateInspectSerAgr(Context context, String projectId, int actionCode) {
        startActivity(context, CreateUpInspectServiceAgreementActivity.getCallIntent(context, projectId, actionCode));
    }

    public static void naviToPreviewContract(Context targerContext, String projectId) {
    }

    public static void naviToGetContractFile(Context targetContext, String projectId) {
        startActivity(targetContext, GetContractFileActivity.getCallIntent(targetContext, projectId));
    }

    /**
     * The int type is passed to the charge screen's factory as given.
     */
    public static void naviToInspectServiceCharge(Context targetContext, String projectId, int type) {
        startActivity(targetContext, InspectServiceChargeActivity.getCallIntent(targetContext, projectId, type));
    }

    public static void naviToRedoContract(Context targetContext, String projectId) {
        startActivity(targetContext, RedoContractActivity.getCallIntent(targetContext, projectId));
    }

    public static void naviToCustomerInfo(Context targetContext, CustomerInfoModel infoModel) {
        startActivity(targetContext, ConstrInfoActivity.getCallIntent(targetContext, infoModel));
    }

    /**
     * Builds the intent here instead of in a factory; the extra key "project_issue_id" must match
     * the key ReformActivity reads.
     */
    public static void naviToReformActivity(Context context, String project_issue_id) {
        Intent intent = new Intent(context, ReformActivity.class);
        intent.putExtra("project_issue_id", project_issue_id);
        startActivity(context, intent);
    }

    /**
     * Both ids travel as string extras whose keys must match the ones ReceivingActivity reads.
     */
    public static void naviToReceivingActivity(Context context, String project_stage_id, String project_process_id) {
        Intent intent = new Intent(context, ReceivingActivity.class);
        intent.putExtra("project_stage_id", project_stage_id);
        intent.putExtra("project_process_id", project_process_id);
        startActivity(context, intent);
    }

    /**
     * Each argument becomes a string extra; note that the node_id argument is stored under the key
     * "node_name", and the target screen must read that key.
     */
    public static void naviToDocumentsToTagePhoto(Context context, String project_id, String stage_id, String process_id, String process_name, String node_id) {
        Intent intent = new Intent(context, DocumentPhotoActivity.class);
        intent.putExtra("project_id", project_id);
        intent.putExtra("stage_id", stage_id);
        intent.putExtra("process_id", process_id);
        intent.putExtra("process_name", process_name);
        intent.putExtra("node_name", node_id);
        startActivity(context, intent);
    }

    /**
     * process_id is stored under the key "project_process_id", not "process_id", while the other
     * two ids keep their own names.
     */
    public static void naviToMeterialCheck(Context context, String project_id, String stage_id, String process_id) {
        Intent intent = new Intent(context, MeterialCheckListActivity.class);
        intent.putExtra("project_id", project_id);
        intent.putExtra("stage_id", stage_id);
        intent.putExtra("project_process_id", process_id);
        startActivity(context, intent);
    }

    /**
     * Passes the customer model to the wallet screen's factory unchanged.
     */
    public static void naviToWalletSupport(Context context, CustomerInfoModel m) {
        startActivity(context, WalletSupportActivity.getCallingIntent(context, m));
    }

    /**
     * 进入项目列表页
     *
     * @param context context
     * @param model   筛选model
     */
    public static void naviToProjectManager(Context context, ProjectFilterModel model) {
        // The filter model travels inside the intent built by the list screen's factory.
        startActivity(context, ProjectListActivity.getCallingIntent(context, model));
    }

    /**
     * Home screen reads the current project from the application instance instead of from intent
     * extras.
     */
    public static void naviToHomeTempActivity(Context context, CustomerInfoModel infoModel) {
        // With a null model the stored project is left as it was, so the screen shows whatever
        // project was published last.
        if (infoModel != null) {
            NaviUtils.transCustomer2ProjectBean(infoModel);
        }

        // Started only after the project is published, so the screen can read it when it is
        // created.
        startActivity(context, new Intent(context, HomeTempActivity.class));
    }

    /**
     * Same pattern as naviToHomeTempActivity: publish the project if one is given, then start a
     * screen with no extras.
     */
    public static void naviToReformRecordActivity(Context context, CustomerInfoModel infoModel) {
        if (infoModel != null) {
            NaviUtils.transCustomer2ProjectBean(infoModel);
        }

        startActivity(context, new Intent(context, ReformRecordActivity.class));
    }

    /**
     * Same publish-then-start pattern for the process record screen; a null model keeps the
     * previously stored project.
     */
    public static void naviToProcessRecordActivity(Context context, CustomerInfoModel infoModel) {
        if (infoModel != null) {
            NaviUtils.transCustomer2ProjectBean(infoModel);
        }

        startActivity(context, new Intent(context, ProcessRecordActivity.class));
    }

    /**
     * Publishes the project with no null check, so a null infoModel throws NullPointerException
     * before any screen starts; action_key is the only extra.
     */
    public static void naviToIdentityVerifyActivity(Context context, CustomerInfoModel infoModel, int actionKey) {
        NaviUtils.transCustomer2ProjectBean(infoModel);
        Intent intent = new Intent(context, IdentityVerifyActivity.class);
        intent.putExtra("action_key", actionKey);
        startActivity(context, intent);
    }

    /**
     * Publishes the project first, without a null check, then starts the receipt screen with no
     * extras.
     */
    public static void naviToCreateReceiptActivity(Context context, CustomerInfoModel infoModel) {
        NaviUtils.transCustomer2ProjectBean(infoModel);
        startActivity(context, new Intent(context, CreateReceiptActivity.class));
    }

    /**
     * Same as naviToCreateReceiptActivity: the fund screen relies only on the published project.
     */
    public static void naviToTakeFundActivity(Context context, CustomerInfoModel infoModel) {
        NaviUtils.transCustomer2ProjectBean(infoModel);
        startActivity(context, new Intent(context, TakeFundActivity.class));
    }

    /**
     * Carries the verified member's name and number plus the same action_key extra used by
     * naviToIdentityVerifyActivity, so the action chosen at the start reaches the success screen.
     */
    public static void naviToIdentityVerifySuccessActivity(Context context, String memberName, String memberNumber, int actionKey) {
        Intent intent = new Intent(context, IdentityVerifySuccessActivity.class);
        intent.putExtra("member_name", memberName);
        intent.putExtra("member_number", memberNumber);
        intent.putExtra("action_key", actionKey);
        startActivity(context, intent);
    }

    /**
     * Passes the customer model to the detail screen's getIntent factory; no project is published
     * on the application instance here.
     */
    public static void naviToProjectDetail(Context context, CustomerInfoModel infoModel) {

        startActivity(context, ProjectDetailActivity.getIntent(context, infoModel));
    }

    /**
     * Passes the custom id string to the interaction screen's factory.
     */
    public static void naviToInteractionDetail(Context context, String custom_id) {
        startActivity(context, InteractionDetailActivity.getIntent(context, custom_id));
    }

    /**
     * Copies 17 fields of the customer model into a new ProjectBean and makes it the application's
     * current project, replacing any earlier one. Two fields cross over: the model's project
     * supervisor is stored as product_designer and its project manager as supervisor. A null model
     * throws NullPointerException on the first getter.
     */
    public static void transCustomer2ProjectBean(CustomerInfoModel infoModel) {
        ProjectBean projectBean = new ProjectBean();
        projectBean.setCustomer_id(infoModel.getCustomerId());
        projectBean.setCustomer_name(infoModel.getCustomerName());
        projectBean.setAddress(infoModel.getProjectAddress());
        projectBean.setPhone(infoModel.getCustomerPhone());
        projectBean.setProject_id(infoModel.getProjectId());
        projectBean.setCurrent_stage_id(infoModel.getCurrentStageId());
        projectBean.setCurrent_stage_name(infoModel.getCurrentStageName());
        projectBean.setCurrent_stage_status(infoModel.getCurrentStageStatus());
        projectBean.setStart_date(infoModel.getPlanStartTime());
        projectBean.setEnd_date(infoModel.getPlanCompletedTime());
        projectBean.setDesigner(infoModel.getProjectDesigner());
        projectBean.setProduct_designer(infoModel.getProjectSupervisor());
        projectBean.setSupervisor(infoModel.getProjectManager());
        projectBean.setGroup_id(infoModel.getRongGroupId());
        projectBean.setGroup_name(infoModel.getRongGroupName());
        projectBean.setTip_code(infoModel.getTypeCode());
        projectBean.setCity(infoModel.getCity());

        // Publishing last means a bean is stored only after every field has been copied.
        ConstructApp.getInstance().setCurrProjectInfo(projectBean);
    }

    /**
     * Reverses transCustomer2ProjectBean for the same 17 fields, mapping product_designer back to
     * project supervisor and supervisor back to project manager, so a round trip keeps each value
     * in its original slot. Fields of CustomerInfoModel that the bean does not hold, such as the
     * customer type, stay at whatever a new CustomerInfoModel holds.
     */
    public static CustomerInfoModel ProjectBean2Customer(ProjectBean projectBean){
        CustomerInfoModel customerInfoModel = new CustomerInfoModel();
        customerInfoModel.setProjectId(projectBean.getProject_id());
        customerInfoModel.setCustomerId(projectBean.getCustomer_id());
        customerInfoModel.setCustomerName(projectBean.getCustomer_name());
        customerInfoModel.setProjectAddress(projectBean.getAddress());
        customerInfoModel.setCustomerPhone(projectBean.getPhone());
        customerInfoModel.setCurrentStageId(projectBean.getCurrent_stage_id());
        customerInfoModel.setCurrentStageName(projectBean.getCurrent_stage_name());
        customerInfoModel.setCurrentStageStatus(projectBean.getCurrent_stage_status());
        customerInfoModel.setProjectDesigner(projectBean.getDesigner());
        customerInfoModel.setPlanCompletedTime(projectBean.getEnd_date());
        customerInfoModel.setTypeCode(projectBean.getTip_code());
        customerInfoModel.setProjectSupervisor(projectBean.getProduct_designer());
        customerInfoModel.setProjectManager(projectBean.getSupervisor());
        customerInfoModel.setPlanStartTime(projectBean.getStart_date());
        customerInfoModel.setRongGroupId(projectBean.getGroup_id());
        customerInfoModel.setRongGroupName(projectBean.getGroup_name());
        customerInfoModel.setCity(projectBean.getCity());
        return customerInfoModel;
    }

    /**
     * The start position and the notification message are passed to the main screen's factory;
     * with the application instance as context the helper starts it in a new task.
     */
    public static void navToMainActivity(Context context, int startPos, NotifyMsg notifyMsg) {
        startActivity(context, MainActivity.getCallingIntent(context, startPos, notifyMsg));
    }

    /**
     * Checks for a null context here as well, so the target's intent factory is never called with
     * a null context; the helper's own check covers the launch.
     */
    public static void navToMemberList(Context context, RongGroupUserInfoModel infoModel) {
        if (context != null) {
            startActivity(context, MemberActivity.getCallIntent(context, infoModel));
        }
    }

    public static void navToChatList(Context context) {
        if (context != null) {
            startActivity(context, ChatListActivity.getCallIntent(context));
        }
    }

    /**
     * Bypasses the launch helper and asks the RongIM instance to open a group conversation, using
     * the model's id as the conversation target and its name as the title; a null infoModel throws
     * NullPointerException.
     */
    public static void natToChat(Context context, RongGroupUserInfoModel infoModel) {
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.GROUP,
                infoModel.getId(), infoModel.getName());
    }

    /**
     * The outer null check skips building the intent when there is no context, as in
     * navToMemberList.
     */
    public static void navToMsgCenter(Context context) {
        if (context != null) {
            startActivity(context, MessageCenterActivity.getCallIntent(context));
        }
    }

    public static void navToNoticeMsg(Context context) {
        if (context != null) {
            startActivity(context, NoticeMessageActivity.getCallIntent(context));
        }
    }

    public static void navToSystemMsg(Context context) {
        if (context != null) {
            startActivity(context, SystemMessageActivity.getCallIntent(context));
        }
    }

    /**
     * The int message id is handed to the detail screen's factory unchanged.
     */
    public static void navToNoticeMsgDetail(Context context, int msgId) {
        if (context != null) {
            startActivity(context, NoticeMsgDetailActivity.getCallIntent(context, msgId));
        }
    }

    /**
     * The customer model is handed to the photo check screen's factory only when a context is
     * present.
     */
    public static void navToCheckPhoto(Context context, CustomerInfoModel infoModel) {
        if (context != null) {
            startActivity(context, CheckPhotoActivity.getCallIntent(context, infoModel));
        }
    }

    /**
     * Result comes back under the fixed request code 200, shared with naviToChangePhotoActivity
     * and navToExaminPhoto.
     */
    public static void navToCheckPhotoAndModify(Activity activity, PhotoDocumentModel photoDocumentModel) {
        if (activity != null) {
            startActivityForResult(activity, CheckPhotoAndModifyActivity.getCallIntent(activity, photoDocumentModel), 200);
        }
    }

    /**
     * Also uses request code 200, so onActivityResult must use other data to know which of the
     * three photo screens returned.
     */
    public static void navToExaminPhoto(Activity activity, PhotoDocumentModel photoDocumentModel) {
        if (activity != null) {
            startActivityForResult(activity, ExaminePhotoActivity.getCallIntent(activity, photoDocumentModel), 200);
        }
    }

    /**
     * A plain launch, so no result comes back to the caller.
     */
    public static void navToCheckPhotoDetail(Context context, PhotoDocumentModel photoDocumentModel) {
        if (context != null) {
            startActivity(context, CheckPhotoDetailActivity.getCallIntent(context, photoDocumentModel));
        }
    }

    /**
     * Chooses between two progress screens by customer type: a type of 2 opens
     * ConstructionProgressListActivity, and any other value, for example 0 or 1, opens
     * ProgressContainerActivity. Only the context is null-checked; a null infoModel throws
     * NullPointerException at the type check.
     */
    public static void navToConstructionProgressList(Context context,
                                                     CustomerInfoModel infoModel) {
        if (context != null) {
            if (infoModel.getCustomerType() == 2) {
                startActivity(context, ConstructionProgressListActivity.getCallingIntent(context,
                        infoModel));
            } else {
                startActivity(context, ProgressContainerActivity.getCallingIntent(context,
                        infoModel));
            }
        }
    }

    public static void navToSignRecord(Context context, CustomerInfoModel infoModel) {
        if (context != null) {
            startActivity(context, SignRecordActivity.getCallIntent(context, infoModel));
        }
    }

    /**
     * A record with no GPS model, or with a null latitude or longitude, is refused with a toast
     * before the context is checked, so the toast is requested even when the context is null.
     * Example: a record whose GPS model has a latitude but a null longitude shows the toast and
     * starts nothing.
     */
    public static void navToSignRecordDetail(Context context, SignRecordModel.SignRecord signRecord,
                                             String projectId) {
        if (signRecord == null || signRecord.getGpsModel() == null ||
                signRecord.getGpsModel().getLatitude() == null ||
                signRecord.getGpsModel().getLongitude() == null) {
            ToastUtils.show("Lose Location Info...!");
            return;
        }
        // Reached only with a complete location, so the detail screen always gets a record with
        // both coordinates set.
        if (context != null) {
            startActivity(context, SignRecordDetailActivity.getCallIntent(context, signRecord,
                    projectId));
        }
    }

    /**
     * Despite the parameter name, startType is a customer model passed straight to the record
     * screen's factory.
     */
    public static void navToInspectionRecord(Context context, CustomerInfoModel startType) {
        if (context != null) {
            startActivity(context, InspectionRecordActivity.getCallIntent(context, startType));
        }
    }

    /**
     * Title, project and stage ids and the process model are handed to the photo screen's factory
     * unchanged.
     */
    public static void navToInspectionTakePhoto(Context context, String title, String projectId,
                                                String stageId, ConstrProcessModel model) {
        if (context != null) {
            startActivity(context, InspectionTakePhotoActivity.getCallIntent(context, title,
                    projectId, stageId, model));
        }
    }

    /**
     * The title and the delay bill model go to the modify screen's factory together.
     */
    public static void navToDelayBillModify(Context context, String title, DelayBillDetailModel model) {
        if (context != null) {
            startActivity(context, DelayBillModifyActivity.getCallingIntent(context
                    , title, model));
        }
    }

    public static void navToDelayBillApplyList(Context context) {
        if (context != null) {
            startActivity(context, DelayBillApplyListActivity.getCallingIntent(context));
        }
    }

    public static void navToDelayBillRecordList(Context context, CustomerInfoModel customerInfoModel) {
        if (context != null) {
            startActivity(context, DelayBillRecordListActivity.getCallingIntent(context,
                    customerInfoModel));
        }
    }

    /**
     * The int type and the project id are handed to the detail screen's factory unchanged.
     */
    public static void navToDelayBillDetail(Context context, int type, String projectId) {
        if (context != null) {
            startActivity(context, DelayBillDetailActivity.getCallingIntent(context, type,
                    projectId));
        }
    }

    /**
     * Both ids go to the rectification detail factory in project-then-record order.
     */
    public static void navToRectificationDetail(Context context, String projectId, String recordId) {
        if (context != null) {
            startActivity(context, RectificationDetailActivity.getCallingIntent(context, projectId,
                    recordId));
        }
    }

    public static void navToConstrContact(Context context, CustomerInfoModel infoModel) {
        if (context != null) {
            startActivity(context, ConstrContactsActivity.getCallIntent(context, infoModel));
        }
    }

    public static void navToComplaint(Context context) {
        if (context != null) {
            startActivity(context, ComplaintActivity.getCallIntent(context));
        }
    }

    /**
     * Passes both the customer model and a separate project id along with the complaint id; the
     * detail screen gets all three through its factory.
     */
    public static void navToCompalintDetail(Context context, int complaintId,
                                            CustomerInfoModel customerInfoModel, String projectId) {
        if (context != null) {
            startActivity(context, ComplaintDetailActivity.getCallIntent(context, complaintId,
                    customerInfoModel, projectId));
        }
    }

    public static void navToCheckInstallList(Context context) {
        if (context != null) {
            startActivity(context, CheckInstallListActivity.getCallIntent(context));
        }
    }

    public static void navToCheckInstallBillList(Context context, CustomerInfoModel infoModel) {
        if (context != null) {
            startActivity(context, CheckInstallBillListActivity.getCallingIntent(context,
                    infoModel));
        }
    }

    /**
     * Project and bill ids go to the bill detail factory only when a context is present.
     */
    public static void navToCheckInstallBillDetail(Context context, String projectId, String billId) {
        if (context != null) {
            startActivity(context, CheckInstallBillDetailActivity.getCallingIntent(context,
                    projectId, billId));
        }
    }

    /**
     * The filter model goes in and the search result returns through onActivityResult under
     * requestCode; note the request code precedes the model in this signature.
     */
    public static void naviToProjectSearch(Activity activity, int requestCode, ProjectFilterModel filterModel) {
        startActivityForResult(activity, ProjectSearchActivity.getCallingIntent(activity, filterModel), requestCode);
    }

    /**
     * The remote key, control type and root model are passed to the picker's factory unchanged;
     * the picked people return under requestCode.
     */
    public static void naviToPersonPicker(Activity activity, int requestCode, String reomteKey, String controlType, RootModel rootModel) {
        startActivityForResult(activity, PersonPickerActivity.getCallingIntent(activity, reomteKey, controlType, rootModel), requestCode);
    }

    public static void naviToProjectKeywordSearch(Context context) {
        startActivity(context, ProjectKeywordSearchActivity.getCallingIntent(context));
    }

    /**
     * The preview result returns to the calling Activity under requestCode.
     */
    public static void naviToShortVideoPreview(Activity activity, int requestCode) {
        startActivityForResult(activity, ShortVideoPreviewActivity.getCallingIntent(activity), requestCode);
    }

    /**
     * isFromLocal and the video URL go to the player's factory as given; any result returns under
     * requestCode.
     */
    public static void naviToPlayShortVideo(Activity activity, String videoUrl, String projectId, boolean isFromLocal, int requestCode) {
        startActivityForResult(activity, PlayShortVideoActivity.getCallingIntent(activity, videoUrl, projectId, isFromLocal), requestCode);
    }


}
