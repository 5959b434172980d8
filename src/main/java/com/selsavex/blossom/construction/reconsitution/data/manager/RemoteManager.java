/*
 * Wraps two injected REST interfaces behind one method per server operation. Each method turns
 * plain Java arguments into the request shape its endpoint expects and returns that endpoint's
 * RxJava Observable. Only the two uploadImage overloads use the image API; every other method goes
 * to the main API. Request data is built when the method is called, in one of three forms: a
 * HashMap of named values, a PostJSONBody filled key by key, or a PostJSONStringBody that
 * serializes a whole model. Some methods also read the current session account or the
 * application's last known location, and several submit methods use flatMap to chain a follow-up
 * fetch that runs only when the first response has status 1.
 */
package com.selsavex.blossom.construction.reconsitution.data.manager;

import android.content.Context;
import android.text.TextUtils;

import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.data.remote.QjImageRestApi;
import com.selsavex.blossom.construction.reconsitution.data.remote.QjZxerpRestApi;
import com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.post_body.PostJSONBody;
import com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.post_body.PostJSONStringBody;
import com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.post_body.PostMultiPartBody;
import com.selsavex.blossom.construction.reconsitution.manager.session.AccountMode;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;
import com.selsavex.blossom.construction.reconsitution.model.chat.MemberModel;
import com.selsavex.blossom.construction.reconsitution.model.chat.RongCloudTokenModel;
import com.selsavex.blossom.construction.reconsitution.model.chat.RongGroupUserInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.chat.RongUserInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallBillDetailSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallBillListListModel;
import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallListSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.CheckPhotoDetailModel;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.CheckPhotoModel;
import com.selsavex.blossom.construction.reconsitution.model.complaint.ComplaintDetailModel;
import com.selsavex.blossom.construction.reconsitution.model.complaint.ComplaintModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrContactsModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrProcesslistModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstructionProgressStatusListModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ContractReslutModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.FundReslutModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.InvoiceReslutModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.InvoiceTypeModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.InvoiceUplaodModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ProjectInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.contract_price.ContractPriceResultModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillDetailSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillOptionSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillRecordListModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillUploadModel;
import com.selsavex.blossom.construction.reconsitution.model.file.UploadImageResultListModel;
import com.selsavex.blossom.construction.reconsitution.model.froget_pswd.ImageCaptchaResultModel;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.inspect.InspectEditUploadModel;
import com.selsavex.blossom.construction.reconsitution.model.inspect.InspectUplaodModel;
import com.selsavex.blossom.construction.reconsitution.model.inspection.InspectionRecordModel;
import com.selsavex.blossom.construction.reconsitution.model.inspection_take_photo.InspectionTakePhotoUplaodModel;
import com.selsavex.blossom.construction.reconsitution.model.issue.BillingCollectionListSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.issue.DelayBillApplyListSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.issue.IssueRectificationListSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.issue.PhotoAuditListSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.login.AccessTokenModel;
import com.selsavex.blossom.construction.reconsitution.model.main.home_page.HomepageTodoSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.main.home_page.HomepageUnreadCountSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.main.home_page.HomepageWorkspaceSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.main.me.UserInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.CustomerPhoneModel;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.ProjectFilterModel;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.ProjectListModel;
import com.selsavex.blossom.construction.reconsitution.model.menu.ProjectMenuModel;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.MsgCenterModel;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.NoticeMsgDetailModel;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.NoticeMsgListModel;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.SystemMsgModel;
import com.selsavex.blossom.construction.reconsitution.model.near_project.NearProjectModel;
import com.selsavex.blossom.construction.reconsitution.model.persion_picker.GroupResultModel;
import com.selsavex.blossom.construction.reconsitution.model.process_take_photo.ProcessTakePhotoModel;
import com.selsavex.blossom.construction.reconsitution.model.process_take_photo.ProcessTakePhotoUploadModel;
import com.selsavex.blossom.construction.reconsitution.model.project_search.SearchGroupTypeResultModel;
import com.selsavex.blossom.construction.reconsitution.model.project_search.SearchProjectKeywordResultModel;
import com.selsavex.blossom.construction.reconsitution.model.rectification_record.RectificationDetailSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.rectification_record.RectificationRecordListModel;
import com.selsavex.blossom.construction.reconsitution.model.short_video.UploadVideoTokenModel;
import com.selsavex.blossom.construction.reconsitution.model.sign_in.InProjectRangeModel;
import com.selsavex.blossom.construction.reconsitution.model.sign_in.SignInUploadModel;
import com.selsavex.blossom.construction.reconsitution.model.sign_record.SignRecordModel;
import com.selsavex.blossom.construction.reconsitution.model.upgrade.VersionCheckModel;
import com.selsavex.blossom.construction.reconsitution.model.wallet.CashierInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.wallet.IdentityIdModel;
import com.selsavex.blossom.construction.reconsitution.model.wallet.NeedOpenAccountModel;
import com.selsavex.blossom.construction.reconsitution.model.wallet.WalletSupportModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.AcceptanceCompleteResult;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.AcceptanceItem;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.AcceptanceResponse;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model.BillingRes;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model.CalFeeResponse;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model.GetContractFileResp;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model.JlfwUpgradeData;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model.PaymentRes;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.model.ProgressDetailResult;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateDetailResult1;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateDetailResult2;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateResult;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.toushu.model.ComplainResult;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.yanshou.model.AcceptDetailResult;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.AddRectifiBody;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.RectifiDetailReuslt;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.RectifiResult;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.ProjectDetailResponse;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.SingleInteractionResponse;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.SubmitResponse;
import com.selsavex.blossom.construction.reconsitution.utils.android.DeviceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.POST;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds no state of its own beyond the two API references. It can be shared by any caller, because
 * each method builds a fresh body or map and never keeps it after returning.
 */
public class RemoteManager {
    /**
     * Target of nearly every request. Its response types differ per method, but many write
     * operations share RestApiModel, whose getStatus() the chained methods below compare with 1.
     */
    private final QjZxerpRestApi mZxerpApi;
    /**
     * Used only for multipart image uploads, so image traffic can be pointed at a different
     * service than the rest of the calls.
     */
    private final QjImageRestApi mImageRestApi;

    /**
     * Both APIs are supplied from outside and stored as final fields. The class never creates its
     * own network stack, so tests can pass stub implementations.
     */
    public RemoteManager(QjZxerpRestApi qjZxerpRestApi, QjImageRestApi qjImageRestApi) {
        mZxerpApi = qjZxerpRestApi;
        mImageRestApi = qjImageRestApi;
    }

    /**
     * Sends the acceptance report as a map rather than a typed body. The item list and the
     * GpsModel go in as objects, so their JSON form depends on how the API's converter serializes
     * nested values.
     */
    public Observable<AcceptanceResponse> postAcceptance(String customerId, String stageId, String stageName,
                                                         String acceptanceStageName, List<AcceptanceItem> acceptance_report_item_list, GpsModel gpsModel) {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", customerId);
        map.put("stage_id", stageId);
        map.put("stage_name", stageName);
        map.put("acceptance_stage_name", acceptanceStageName);
        map.put("acceptance_report_item_list", acceptance_report_item_list);
        map.put("gps", gpsModel);
        return mZxerpApi.postAcceptance(map);
    }

    /**
     * Reads back an acceptance report by customer id and stage name. These keys match those used
     * by postAcceptance, so a report just posted can be reloaded with the same two values.
     */
    public Observable<AcceptanceResponse> getAcceptance(String customerId, String stageName) {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", customerId);
        map.put("stage_name", stageName);
        return mZxerpApi.getAcceptance(map);
    }

    /**
     * Passes both ids straight through as separate arguments rather than building a body.
     */
    public Observable<AcceptanceCompleteResult> getAcceptanceCompleteInfo(String customerId, String projectId) {
        return mZxerpApi.getAcceptanceCompleteInfo(customerId, projectId);
    }

    /**
     * Loads the upgrade data that postJlfwUpgrade later sends back after editing.
     */
    public Observable<JlfwUpgradeData> getJlfwUpgrade(String customerid) {
        return mZxerpApi.getJlfwUpgrade(customerid);
    }

    /**
     * String concatenation turns the customer id into text for the separate path or query
     * argument, so an id of 42 is passed as "42". The whole object also travels as the body, so
     * the id is sent twice.
     */
    public Observable<RestApiModel> postJlfwUpgrade(JlfwUpgradeData jlfwUpgradeData) {
        return mZxerpApi.postJlfwUpgrade(jlfwUpgradeData.getCustomer_id() + "", jlfwUpgradeData);
    }

    /**
     * Sends the same JlfwUpgradeData object as postJlfwUpgrade, but without the separately
     * extracted customer id argument.
     */
    public Observable<RestApiModel> postPreContract(JlfwUpgradeData jlfwUpgradeData) {
        return mZxerpApi.postPreContract(jlfwUpgradeData);
    }

    /**
     * The double area and int house type are autoboxed into the Object map. For example, area 89.5
     * and house type 2 become a Double and an Integer next to the customer id string.
     */
    public Observable<CalFeeResponse> postCalFee(String customerId, double area, int houseType) {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", customerId);
        map.put("area", area);
        map.put("house_type", houseType);
        return mZxerpApi.postCalFee(map);
    }

    /**
     * Plain pass-through by customer id. The response is read as PaymentRes.
     */
    public Observable<PaymentRes> getPayment(String customerId) {
        return mZxerpApi.getPayment(customerId);
    }

    /**
     * Delegates to getContractFile on the API; the wrapper's spelling differs, so search for both
     * names when renaming.
     */
    public Observable<GetContractFileResp> getCOntractFile(String customerId) {
        return mZxerpApi.getContractFile(customerId);
    }

    /**
     * Posts with only the customer id; no body map is built here.
     */
    public Observable<BillingRes> postBilling(String customerId) {
        return mZxerpApi.postBilling(customerId);
    }

    /**
     * The customer id goes both as a separate argument and inside the map next to the comment.
     * Both copies come from the same parameter, so they cannot differ.
     */
    public Observable<RestApiModel> postRedoContract(String customerId, String comment) {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", customerId);
        map.put("comment", comment);
        return mZxerpApi.postRedoContract(customerId, map);
    }

    /**
     * Returns ProjectInfoModel, not CustomerInfoModel. getCustomerInfoModel further down is a
     * different endpoint with its own model type.
     */
    public Observable<ProjectInfoModel> getCustomerInfo(String cusotmerId) {
        return mZxerpApi.getCustomerInfo(cusotmerId);
    }

    /**
     * Passes both identity values straight through; no validation happens in this class.
     */
    public Observable<IdentityIdModel> identityVerifyId(String identityId, String identityVerifyId) {
        return mZxerpApi.identityVerifyId(identityId, identityVerifyId);
    }

    /**
     * Only the list id and the new planned delivery date are sent. The date string goes through
     * unparsed, so its format must already match what the server accepts.
     */
    public Observable<RestApiModel> changeCheckInstallBillDate(String id, String exceptedDeliverDate) {
        PostJSONBody body = new PostJSONBody();
        body.put("list_id", id);
        body.put("plan_deliver_date", exceptedDeliverDate);
        return mZxerpApi.changeCheckInstallBillDate(body.get());
    }

    /**
     * Sends the search text under the single key "keyword". An empty string is still sent, since
     * no check is made here.
     */
    public Observable<SearchProjectKeywordResultModel> projectSearchLike(String kewWord) {
        PostJSONBody body = new PostJSONBody();
        body.put("keyword", kewWord);
        return mZxerpApi.projectSearchLike(body.get());
    }

    /**
     * Fetches the menu for one project id as given.
     */
    public Observable<ProjectMenuModel> getProjectMenu(String id) {
        return mZxerpApi.getProjectMenu(id);
    }

    /**
     * Takes no arguments; the result lists the group types that getSearchGroupList accepts as its
     * type argument.
     */
    public Observable<SearchGroupTypeResultModel> getSearchGruop() {
        return mZxerpApi.getSearchGruop();
    }

    /**
     * The type string is passed through unchanged.
     */
    public Observable<GroupResultModel> getSearchGroupList(String type) {
        return mZxerpApi.getSearchGroupList(type);
    }

    /**
     * Contract list for a customer; getContractProice then narrows to one contract by adding its
     * contract id.
     */
    public Observable<ContractReslutModel> getContractList(String cusId) {
        return mZxerpApi.getContractList(cusId);
    }

    /**
     * Both ids go through as separate arguments.
     */
    public Observable<ContractPriceResultModel> getContractProice(String cusId, String conId) {
        return mZxerpApi.getContractProice(cusId, conId);
    }

    /**
     * Pass-through by customer id.
     */
    public Observable<FundReslutModel> getFundList(String cusId) {
        return mZxerpApi.getFundList(cusId);
    }

    /**
     * Registers this device with the push platform. The app id, platform code and channel are
     * fixed literals, the device token comes from DeviceUtils.getUniqueID(), and cid is the
     * platform's own client id. Unlike the two user bindings below, no user_id is sent, so this
     * can be called before login.
     */
    public Observable<RestApiModel> bindDeviceWithGeTui(String cid) {
        PostJSONBody body = new PostJSONBody();
        body.put("device_type", "ANDROID");
        body.put("app_id", "app_construction");
        body.put("platform_code", "IGeTui");
        body.put("device_token", DeviceUtils.getUniqueID());
        body.put("platform_user_id", cid);
        body.put("app_channel", "zxpt");
        return mZxerpApi.bindDeviceWithGeTui(body.get());
    }

    /**
     * The user id is read from the session account's name when this method is called.
     * getAccountInfo() is dereferenced directly, so an account must already be in the session. The
     * other fields match bindDeviceWithGeTui, so the server can match the device and user records.
     */
    public Observable<RestApiModel> bindUserWithGeTui(String cid) {
        PostJSONBody body = new PostJSONBody();
        body.put("user_id", SessionManager.getInstance().getAccountInfo().getName());
        body.put("app_id", "app_construction");
        body.put("platform_code", "IGeTui");
        body.put("device_token", DeviceUtils.getUniqueID());
        body.put("platform_user_id", cid);
        body.put("app_channel", "zxpt");
        return mZxerpApi.bindUserWithGeTui(body.get());
    }

    /**
     * Builds exactly the same body as bindUserWithGeTui and differs only in the endpoint. Keep the
     * two field sets in sync, or the server may fail to find the binding to remove. The account is
     * read at call time, so call this before the session is cleared.
     */
    public Observable<RestApiModel> unbindUserWithGeTui(String cid) {
        PostJSONBody body = new PostJSONBody();
        body.put("user_id", SessionManager.getInstance().getAccountInfo().getName());
        body.put("app_id", "app_construction");
        body.put("platform_code", "IGeTui");
        body.put("device_token", DeviceUtils.getUniqueID());
        body.put("platform_user_id", cid);
        body.put("app_channel", "zxpt");
        return mZxerpApi.unbindUserWithGeTui(body.get());
    }

    /**
     * Invoices are scoped to one stage of one customer; both ids are passed through.
     */
    public Observable<InvoiceReslutModel> getInvoice4Stage(String cusId, String stageId) {
        return mZxerpApi.getInvoice4Stage(cusId, stageId);
    }



    /**
     * Takes no arguments and loads the list of invoice types.
     */
    public Observable<InvoiceTypeModel> getInvoiceType() {
        return mZxerpApi.getInvoiceType();
    }

    /**
     * PostJSONStringBody serializes the whole upload model. setJsonObject must run before get(),
     * which is the order used here and in every other upload method.
     */
    public Observable<RestApiModel> uploadInvoice(InvoiceUplaodModel uplaodModel) {
        PostJSONStringBody body = new PostJSONStringBody();
        body.setJsonObject(uplaodModel);
        return mZxerpApi.uploadInvoice(body.get());
    }

    /**
     * Sends the user name and mobile in one JSON body; it appears before the SMS code request in
     * the password reset steps.
     */
    public Observable<RestApiModel> checkUserMobile(String username, String mobile) {
        PostJSONBody body = new PostJSONBody();
        body.put("user_name", username);
        body.put("mobile", mobile);
        return mZxerpApi.checkUserMobile(body.get());
    }

    /**
     * Fetches a new image captcha. Its id and text are then passed to getMsmCaptcha or
     * getLoginMsmCaptcha.
     */
    public Observable<ImageCaptchaResultModel> refreshImageCapthcha() {
        return mZxerpApi.refreshImageCapthcha();
    }

    /**
     * Unlike most calls this builds a string map with camelCase userName rather than a JSON body.
     * The captcha id and text are added only when CheckUtils.checkStrHasEmpty reports neither as
     * empty, so they are sent together or not at all.
     */
    public Observable<ImageCaptchaResultModel> getMsmCaptcha(String userName,String mobile,String captchaId,String captcha) {

        Map<String,String> map = new HashMap<>();
        map.put("userName",userName);
        map.put("mobile",mobile);

        if (!CheckUtils.checkStrHasEmpty(captchaId,captcha)) {
            map.put("captcha_id",captchaId);
            map.put("captcha",captcha);
        }

        return mZxerpApi.getMsmCaptcha(map);
    }

    /**
     * The new password fills both new_password and confirm_password, so the server's match check
     * always passes. Any confirmation has to be done by the caller before this call.
     */
    public Observable<RestApiModel> resetPswd(String userName, String mobile,String code, String newPswd) {
        PostJSONBody body = new PostJSONBody();
        body.put("user_name", userName);
        body.put("mobile", mobile);
        body.put("code", code);
        body.put("new_password", newPswd);
        body.put("confirm_password", newPswd);
        return mZxerpApi.resetPswd(body.get());
    }

    /**
     * Serializes the whole inspection model through PostJSONStringBody.
     */
    public Observable<RestApiModel> uploadInspect(InspectUplaodModel inspectUplaodModel) {
        PostJSONStringBody body = new PostJSONStringBody();
        body.setJsonObject(inspectUplaodModel);
        return mZxerpApi.uploadInspect(body.get());
    }

    /**
     * Passes the edit model object itself to the API instead of wrapping it in a body builder. Its
     * JSON form therefore depends on the API's converter, not on PostJSONStringBody.
     */
    public Observable<RestApiModel> uploadInspectEdit(InspectEditUploadModel inspectEditUploadModel) {
        return mZxerpApi.uploadInspectEdit(inspectEditUploadModel);
    }

    /**
     * Serializes the inspection photo model as a JSON string body before handing it to the API.
     */
    @POST("project/process-confirm-photo")
    public Observable<RestApiModel> uploadInspectionTakePhoto(InspectionTakePhotoUplaodModel model) {
        PostJSONStringBody body = new PostJSONStringBody();
        body.setJsonObject(model);
        return mZxerpApi.uploadInspectionTakePhoto(body.get());
    }

    /**
     * Same body construction as uploadInspectionTakePhoto, but with the process photo model and
     * its own API method.
     */
    @POST("project/process-confirm-photo")
    public Observable<RestApiModel> uploadProcessTakePhoto(ProcessTakePhotoUploadModel model) {
        PostJSONStringBody body = new PostJSONStringBody();
        body.setJsonObject(model);
        return mZxerpApi.uploadProcessTakePhoto(body.get());
    }

    /**
     * Returns the current process photo data for one customer and project, which a later
     * uploadProcessTakePhoto call can update.
     */
    public Observable<ProcessTakePhotoModel> getProcessTakePhoto(String customerId, String projectId) {
        return mZxerpApi.getProcessTakePhoto(customerId, projectId);
    }

    /**
     * The filter model is serialized whole, so any field added to ProjectFilterModel is sent
     * without changes here.
     */
    public Observable<ProjectListModel> getProjectList(ProjectFilterModel projectFilterModel) {
        PostJSONStringBody body = new PostJSONStringBody();
        body.setJsonObject(projectFilterModel);
        return mZxerpApi.getProjectList(body.get());
    }

    /**
     * Delegates to getConstructionPhoneNum; the wrapper has a shorter name.
     */
    public Observable<CustomerPhoneModel> getPhoneNum(String customerId) {
        return mZxerpApi.getConstructionPhoneNum(customerId);
    }

    /**
     * The GPS model alone is the body; the server chooses nearby projects from it.
     */
    public Observable<NearProjectModel> getNearProjectList(GpsModel gpsModel) {
        PostJSONStringBody body = new PostJSONStringBody();
        body.setJsonObject(gpsModel);
        return mZxerpApi.getNearProjectList(body.get());

    }

    /**
     * The GpsModel is put as a nested value under "gps", next to the project id.
     */
    public Observable<RestApiModel> changeProjectGps(String projectId, GpsModel gpsModel) {
        PostJSONBody body = new PostJSONBody();
        body.put("project_id", projectId);
        body.put("gps", gpsModel);
        return mZxerpApi.changeProjectGps(body.get());
    }

    /**
     * Serializes the whole sign-in model.
     */
    public Observable<RestApiModel> submitSignInInfo(SignInUploadModel signInUploadModel) {
        PostJSONStringBody body = new PostJSONStringBody();
        body.setJsonObject(signInUploadModel);
        return mZxerpApi.submitSignInInfo(body.get());
    }

    /**
     * Sends the project id and current GPS so the server can decide whether the position is inside
     * that project's range. The distance check happens on the server.
     */
    public Observable<InProjectRangeModel> checkInProjectRange(String projectId, GpsModel gpsModel) {

        PostJSONBody body = new PostJSONBody();
        body.put("gps", gpsModel);
        body.put("project_id", projectId);

        return mZxerpApi.checkInProjectRange(body.get());
    }

    /**
     * Builds a multipart body from one local file path and sends it to the image API, not the main
     * API.
     */
    public Observable<UploadImageResultListModel> uploadImage(String fileName) {
        PostMultiPartBody body = new PostMultiPartBody();

        body.addFilePath(fileName);

        return mImageRestApi.uploadImage(body.get());
    }

    /**
     * Same as the single-path overload, but every path in the list is added to one multipart body,
     * so all files go in one request.
     */
    public Observable<UploadImageResultListModel> uploadImage(List<String> fileNames) {
        PostMultiPartBody body = new PostMultiPartBody();

        body.addFilePath(fileNames);

        return mImageRestApi.uploadImage(body.get());
    }

    /**
     * Each key is added only when its CheckUtils test reports the value as not empty. Missing
     * parts are left out of the JSON rather than sent as empty values. For example, an empty id,
     * two new images and no deletions produce a body with only add_photos.
     */
    public Observable<RestApiModel> submitCheckPhoto(String id, List<ImageModel> auto, List<String> photoIds) {
        PostJSONBody body = new PostJSONBody();

        if (!CheckUtils.checkStrHasEmpty(id)) {
            body.put("project_process_photo_document_id", id);
        }

        if (!CheckUtils.checkCollectionIsEmpty(auto)) {
            body.put("add_photos", auto);
        }

        if (!CheckUtils.checkCollectionIsEmpty(photoIds)) {
            body.put("delete_photos", photoIds);
        }

        return mZxerpApi.submitCheckPhoto(body.get());
    }

    /**
     * Deletes by id with no body.
     */
    public Observable<RestApiModel> deleteCheckPhoto(String id) {
        return mZxerpApi.deleteCheckPhoto(id);
    }

    /**
     * Same shape as deleteCheckPhoto, aimed at the video endpoint.
     */
    public Observable<RestApiModel> deleteCheckVideo(String id) {
        return mZxerpApi.deleteCheckVideo(id);
    }

    /**
     * Pass-through by customer id.
     */
    public Observable<WalletSupportModel> qjWalletSupport(String customerId) {
        return mZxerpApi.qjWalletSupport(customerId);

    }

    /**
     * Pass-through by customer id; the reply's model type is NeedOpenAccountModel.
     */
    public Observable<NeedOpenAccountModel> needOpenAccount(String customerId) {

        return mZxerpApi.needOpenAccount(customerId);
    }

    /**
     * PostJSONBody.put returns the body, so the puts are chained. As in resetPswd, the new
     * password also fills the confirmation field.
     */
    public Observable<RestApiModel> changePswd(String oldPswd, String newPswd) {

        PostJSONBody body = new PostJSONBody()
                .put("old_password", oldPswd)
                .put("new_password", newPswd)
                .put("confirm_password",newPswd);

        return mZxerpApi.changePswd(body.get());
    }

    /**
     * Takes no arguments and loads the current user's info.
     */
    public Observable<UserInfoModel> getUserInfo() {
        return mZxerpApi.getUserInfo();
    }

    /**
     * The access token and authorization code are read from the session account when this method
     * is called. Build the request before the session is cleared, or the values will be missing.
     */
    public Observable<RestApiModel> logout() {

        AccountMode accountMode = SessionManager.getInstance().getAccountInfo();

        PostJSONBody body = new PostJSONBody().put("access_token", accountMode.getQjOauthToken())
                .put("authorization_code", accountMode.getAuthorizationCode());

        return mZxerpApi.logout(body.get());
    }

    /**
     * Sends the credentials as given; the AccessTokenModel reply is the caller's to store.
     */
    public Observable<AccessTokenModel> login(String userName,String password) {
        PostJSONBody body = new PostJSONBody().put("user_name",userName).put("password", password);
        return mZxerpApi.login(body.get());
    }

    /**
     * Wrapper and API method names differ: this calls getNoticeMsgList.
     */
    public Observable<NoticeMsgListModel> getNoticeMsgModel() {
        return mZxerpApi.getNoticeMsgList();
    }

    /**
     * Sends the numeric version code, the platform string and the version name together, so the
     * server can compare against the numeric code.
     */
    public Observable<VersionCheckModel> versionCheck(int currentVersion, String androidCode, String versinCodename) {
        PostJSONBody body = new PostJSONBody().put("version_code", currentVersion)
                .put("platform", androidCode)
                .put("version", versinCodename);

        return mZxerpApi.versionCheck(body.get());
    }

    /**
     * Looks up group members by project id through the one-argument getGroupList.
     */
    public Observable<RongGroupUserInfoModel> getRongGroupInfo(String projectId) {
        return mZxerpApi.getGroupList(projectId);
    }

    /**
     * Overload that calls the two-argument getGroupList with a group id and a user id instead of a
     * project id.
     */
    public Observable<RongGroupUserInfoModel> getRongGroupInfo(String groupId, String userId) {
        return mZxerpApi.getGroupList(groupId, userId);
    }

    /**
     * Looks up members by group name.
     */
    public Observable<MemberModel> getMemberModel(String groupName) {
        return mZxerpApi.getMemberList(groupName);
    }

    /**
     * Takes no arguments.
     */
    public Observable<MsgCenterModel> getMsgCenter() {
        return mZxerpApi.getMsgCenter();
    }

    /**
     * Each of the three homepage calls takes no arguments, so one screen can issue them in
     * parallel.
     */
    public Observable<HomepageWorkspaceSvrModel> getHomepageWorkspace() {
        return mZxerpApi.getHomepageWorkspace();
    }

    /**
     * Pass-through with no arguments.
     */
    public Observable<HomepageTodoSvrModel> getHomepageTodo() {
        return mZxerpApi.getHomepageTodo();
    }

    /**
     * Pass-through with no arguments.
     */
    public Observable<HomepageUnreadCountSvrModel> getHomepageUnreadCount() {
        return mZxerpApi.getHomepageUnreadCount();
    }

    /**
     * Builds the one-key body inline and sends the text unchanged.
     */
    public Observable<RestApiModel> postFeedback(String editString) {
        return mZxerpApi.postFeedback(new PostJSONBody().put("content", editString).get());
    }

    /**
     * Paging values go through unchanged; no bounds are checked here.
     */
    public Observable<SystemMsgModel> getSystemMsg(int page, int pageSize) {
        return mZxerpApi.getSystemMsg(page, pageSize);
    }

    /**
     * Only the page number is sent; the page size is left to the server.
     */
    public Observable<PhotoAuditListSvrModel> getPhotoAuditList(int page) {
        return mZxerpApi.getPhotoAuditList(page);
    }

    /**
     * Takes no arguments and returns the pending delay-bill applications.
     */
    public Observable<DelayBillApplyListSvrModel> getDelayBillApplyList() {
        return mZxerpApi.getDelayBillApplyList();
    }

    /**
     * Takes no arguments.
     */
    public Observable<CheckInstallListSvrModel> getCheckInstallList() {
        return mZxerpApi.getCheckInstallList();
    }

    /**
     * Same customer and project id pair as getProcessTakePhoto.
     */
    public Observable<ConstrProcesslistModel> getConstructionProgressStageList(String customerId, String projectId) {
        return mZxerpApi.getConstructionProgressStageList(customerId, projectId);
    }

    /**
     * The notice id is an int here, while most other ids in this class are strings.
     */
    public Observable<NoticeMsgDetailModel> getNoticeMsgDetail(int id) {
        return mZxerpApi.getNoticeMsgDetail(id);
    }

    /**
     * Delegates to getRongToken; the wrapper's name differs.
     */
    public Observable<RongCloudTokenModel> getRongCloudToken() {
        return mZxerpApi.getRongToken();
    }

    /**
     * Marks a notice as read by its int id, the same id type getNoticeMsgDetail takes.
     */
    public Observable<RestApiModel> readNotice(int id) {
        return mZxerpApi.readNotice(id);
    }

    /**
     * Paged by int page number.
     */
    public Observable<CheckPhotoModel> getCheckPhotoList(int page) {
        return mZxerpApi.getCheckPhotoList(page);
    }

    /**
     * Paged by int page number.
     */
    public Observable<DelayBillRecordListModel> getDelayBillRecordList(int page) {
        return mZxerpApi.getDelayBillRecordList(page);
    }

    /**
     * The page is a String here, unlike the int pages of the neighbouring list calls, so callers
     * must convert.
     */
    public Observable<RectificationRecordListModel> getRectificationRecordList(String page) {
        return mZxerpApi.getRectificationRecordList(page);
    }

    /**
     * Lists the bills of one check-install id.
     */
    public Observable<CheckInstallBillListListModel> getCheckInstallBillList(String id) {
        return mZxerpApi.getCheckInstallBillList(id);
    }

    /**
     * Fetches the options a delay bill can use for a project; the choices end up in the
     * DelayBillUploadModel sent by uploadDelayBill.
     */
    public Observable<DelayBillOptionSvrModel> getDelayBillOption(String projectId) {
        return mZxerpApi.getDelayBillOption(projectId);
    }

    /**
     * Detail lookup by int delay-bill id, the same id passed as delay_document_id in the audit
     * calls below.
     */
    public Observable<DelayBillDetailSvrModel> getDelayBillDetail(int delayBillId) {
        return mZxerpApi.getDelayBillDetail(delayBillId);
    }

    /**
     * Detail lookup by check id string.
     */
    public Observable<CheckInstallBillDetailSvrModel> getCheckInstallBillDetail(String checkId) {
        return mZxerpApi.getCheckInstallBillDetail(checkId);
    }

    /**
     * Detail lookup by rectification id string.
     */
    public Observable<RectificationDetailSvrModel> getRectificationDetail(String id) {
        return mZxerpApi.getRectificationDetail(id);
    }

    /**
     * The int result is sent under the key "status" together with the item id and check count.
     */
    public Observable<RestApiModel> postCheckInstallBillDetailStatusSuccess(String itemId, int batchCheckResult, int checkCount) {
        PostJSONBody body = new PostJSONBody();
        body.put("item_id", itemId);
        body.put("status", batchCheckResult);
        body.put("check_count", checkCount);
        return mZxerpApi.postCheckInstallBillDetailStatusSuccess(body.get());
    }

    /**
     * The note is sent under the key "description".
     */
    public Observable<RestApiModel> postCheckInstallBillDetailComplete(String id, String note) {
        PostJSONBody body = new PostJSONBody();
        body.put("list_id", id);
        body.put("description", note);
        return mZxerpApi.postCheckInstallBillDetailComplete(body.get());
    }

    /**
     * Serializes the whole delay-bill model.
     */
    public Observable<RestApiModel> uploadDelayBill(DelayBillUploadModel delayBillUploadModel) {
        PostJSONStringBody body = new PostJSONStringBody();
        body.setJsonObject(delayBillUploadModel);
        return mZxerpApi.uploadDelayBill(body.get());
    }

    /**
     * Shares getDelayBillCommit with the two audit methods and sends the fixed operation code 4.
     * The context is used only to reach the application's location manager; its last known
     * location is attached at call time as "gps".
     */
    public Observable<RestApiModel> getDelayBillDisposeClose(int id, String projectId, Context context) {
        PostJSONBody body = new PostJSONBody();
        body.put("project_id", projectId);
        body.put("delay_document_id", id);
        body.put("operation", 4);
        body.put("gps", BaseApplication.get(context).getLocationManager().getLastLocation());
        return mZxerpApi.getDelayBillCommit(body.get());
    }

    /**
     * Unlike the delay-bill calls, the operation code comes from the caller, so one method covers
     * several actions on an issue. The last known location is attached at call time.
     */
    public Observable<RestApiModel> postRectificationAction(String id, int projectIssueId, String feedBackNote, List<ImageModel> photos, Context context, int operation) {
        PostJSONBody body = new PostJSONBody();
        body.put("project_id", id);
        body.put("project_issue_id",projectIssueId);
        body.put("feed_back_note",feedBackNote);
        body.put("photos",photos);
        body.put("gps", BaseApplication.get(context).getLocationManager().getLastLocation());
        body.put("operation", operation);
        return mZxerpApi.getRectificationRecordCommit(body.get());
    }

    /**
     * Operation code 3 with an audit_note. It is the only one of the three delay-bill commit calls
     * that sends a note.
     */
    public Observable<RestApiModel> getDelayBillAuditNotPass(int id, String projectId, String auditNote ,Context context) {
        PostJSONBody body = new PostJSONBody();
        body.put("project_id", projectId);
        body.put("audit_note", auditNote);
        body.put("delay_document_id", id);
        body.put("operation", 3);
        body.put("gps", BaseApplication.get(context).getLocationManager().getLastLocation());
        return mZxerpApi.getDelayBillCommit(body.get());
    }

    /**
     * Operation code 2 with no note. Otherwise the body matches the close and not-pass calls, so
     * the server tells the three apart by operation alone.
     */
    public Observable<RestApiModel> getDelayBillAuditPass(int id, String projectId, Context context) {
        PostJSONBody body = new PostJSONBody();
        body.put("project_id", projectId);
        body.put("delay_document_id", id);
        body.put("operation", 2);
        body.put("gps", BaseApplication.get(context).getLocationManager().getLastLocation());
        return mZxerpApi.getDelayBillCommit(body.get());
    }

    /**
     * Detail lookup by int id.
     */
    public Observable<CheckPhotoDetailModel> getCheckPhotoDetail(int id) {
        return mZxerpApi.getCheckPhotoDetail(id);
    }

    /**
     * Takes no arguments.
     */
    public Observable<BillingCollectionListSvrModel> getBillingCollectionList() {
        return mZxerpApi.getBillingCollectionList();
    }

    /**
     * Takes no arguments.
     */
    public Observable<IssueRectificationListSvrModel> getIssueRectificationList() {
        return mZxerpApi.getIssueRectificationList();
    }

    /**
     * The operation is a String here, while the other methods in this class send int operation
     * codes. The processSign argument is sent as audit_note.
     */
    public Observable<RestApiModel> checkPhoto(String processId,String processSign, String operation) {
        PostJSONBody body = new PostJSONBody()
                .put("project_process_photo_document_id", processId)
                .put("audit_note", processSign)
                .put("operation", operation);
        return mZxerpApi.checkPhoto(body.get());
    }

    /**
     * Uses the key project_photo_document_id, not the project_process_photo_document_id used by
     * checkPhoto and submitCheckPhoto.
     */
    public Observable<RestApiModel> passCheckPhoto(int id) {
        PostJSONBody body = new PostJSONBody().put("project_photo_document_id", id);
        return mZxerpApi.passCheckPhoto(body.get());
    }

    /**
     * Looks up one user by id for the chat user info.
     */
    public Observable<RongUserInfoModel> getRongUserInfo(String userId) {
        return mZxerpApi.getRongUserInfo(userId);
    }

    /**
     * Delegates to getSignInHistory for one project.
     */
    public Observable<SignRecordModel> getSignRecordList(String projectId) {
        return mZxerpApi.getSignInHistory(projectId);
    }

    /**
     * Lookup by id string.
     */
    public Observable<InspectionRecordModel> getInspectionRecord(String id) {
        return mZxerpApi.getInspectionRecord(id);
    }

    /**
     * Status list for one project.
     */
    public Observable<ConstructionProgressStatusListModel> getConstructionProgressStatus(String projectId) {
        return mZxerpApi.getConstructionProgressStatus(projectId);
    }

    /**
     * The progress id is sent as project_process_id together with a comment and the current GPS
     * model.
     */
    public Observable<RestApiModel> processConfirm(String projectId, String projectProgressId, String note, GpsModel gpsModel) {
        PostJSONBody body = new PostJSONBody();
        body.put("project_id", projectId);
        body.put("project_process_id", projectProgressId);
        body.put("comment", note);
        body.put("gps", gpsModel);
        return mZxerpApi.processConfirm(body.get());
    }

    /**
     * The projectId argument is sent under customer_id. The boolean flag and the photo list are
     * sent as given, even when the list is empty or null.
     */
    public Observable<RestApiModel> acceptance2(String projectId, String processId, String nodeId, boolean isPhotoUpload, List<ImageModel> imageList, GpsModel gpsModel) {
        PostJSONBody body = new PostJSONBody();
        body.put("customer_id", projectId);
        body.put("process_id", processId);
        body.put("node_id", nodeId);
        body.put("is_photo_upload",isPhotoUpload);
        body.put("photos",imageList);
        body.put("gps",gpsModel);
        return mZxerpApi.acceptance2(body.get());
    }

    /**
     * Builds the same four-field body as processConfirm and differs only in the endpoint.
     */
    public Observable<RestApiModel> recycleConfirm(String projectId, String projectProgressId, String note, GpsModel gpsModel) {
        PostJSONBody body = new PostJSONBody();
        body.put("project_id", projectId);
        body.put("project_process_id", projectProgressId);
        body.put("comment", note);
        body.put("gps", gpsModel);
        return mZxerpApi.recycleConfirm(body.get());
    }

    /**
     * Delegates to getConstrContacts.
     */
    public Observable<ConstrContactsModel> getContactModel(String id) {
        return mZxerpApi.getConstrContacts(id);
    }

    /**
     * The only method here that sets schedulers: the request subscribes on the IO scheduler and
     * results arrive on the Android main thread. Every other method returns the API's observable
     * unchanged, so its caller chooses the threads.
     */
    public Observable<CustomerInfoModel> getCustomerInfoModel(String id) {
        return mZxerpApi.getProjectCustomerInfo(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paged complaint list.
     */
    public Observable<ComplaintModel> getComplaint(int page, int pageSize) {
        return mZxerpApi.getComplaintModel(page, pageSize);
    }

    /**
     * A non-empty complaint number takes priority over the numeric id. TextUtils.isEmpty treats
     * both null and "" as empty. For example, (12, null) calls getComplaintDetail(12), while (12,
     * "abc") calls getComplaintDetail2("abc") and ignores 12.
     */
    public Observable<ComplaintDetailModel> getComplaintDetail(int complaintId, String complaintNo) {
        if (TextUtils.isEmpty(complaintNo)) {
            return mZxerpApi.getComplaintDetail(complaintId);
        } else {
            return mZxerpApi.getComplaintDetail2(complaintNo);
        }
    }

    /**
     * The userName argument is sent as customer_name, and the photos go under complaint_images.
     */
    public Observable<RestApiModel> processComplaint(int complaintId, String content, String complaintStatus, String userName, String complaintNo, List<ImageModel> photos) {
        PostJSONBody body = new PostJSONBody();
        body.put("complaint_id", complaintId);
        body.put("content", content);
        body.put("complaint_images", photos);
        body.put("customer_name",userName);
        body.put("complaint_status",complaintStatus);
        body.put("complaint_no",complaintNo);
        return mZxerpApi.processComplaint(body.get());
    }

    /**
     * Three-field reply body; criticismComplainList reuses the same endpoint through a body built
     * the same way.
     */
    public Observable<RestApiModel> reply(int complaintId, String content, List<ImageModel> imageModels) {
        PostJSONBody body = new PostJSONBody();
        body.put("complaint_id", complaintId);
        body.put("content", content);
        body.put("complaint_images", imageModels);
        return mZxerpApi.reply(body.get());
    }

    /**
     * All four keys are put every time, so the captcha fields are sent even when null or empty.
     * getLoginMsmCaptcha, by contrast, adds them only when both are present.
     */
    public Observable<AccessTokenModel> loginByMobile(String phoneNum, String checkCode, String captchaId, String captcha) {
        PostJSONBody body = new PostJSONBody()
                .put("mobile", phoneNum)
                .put("check_code", checkCode)
                .put("captcha_id", captchaId)
                .put("captcha", captcha);

        return mZxerpApi.loginByMobile(body.get());
    }

    /**
     * Same conditional captcha pair as getMsmCaptcha, but keyed by mobile only, with no user name.
     */
    public Observable<ImageCaptchaResultModel> getLoginMsmCaptcha(String phoneNum,String captchaId,String captcha) {
        Map<String,String> map = new HashMap<>();
        map.put("mobile",phoneNum);

        if (!CheckUtils.checkStrHasEmpty(captchaId,captcha)) {
            map.put("captcha_id",captchaId);
            map.put("captcha",captcha);
        }

        return mZxerpApi.getLoginMsmCaptcha(map);
    }

    /**
     * Takes no arguments.
     */
    public Observable<UploadVideoTokenModel> getUplaodToken() {
        return mZxerpApi.getUplaodToken();
    }

    /**
     * The int filter type goes through unchanged.
     */
    public Observable<ProjectDetailResponse> getProjectDetail(String projectId, int filterType) {
        return mZxerpApi.getProjectDetail(projectId, filterType);
    }

    /**
     * First submits the vote, then, through flatMap, fetches the updated interaction, so the
     * subscriber receives the fresh interaction rather than the submit reply. interactionId is
     * final so the anonymous Func1 can capture it.
     */
    public Observable<SingleInteractionResponse> upVoteProjectDetail(final String interactionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("interaction_id", interactionId);
        return mZxerpApi.upVoteProjectDetail(params)
                .flatMap(new Func1<SubmitResponse, Observable<SingleInteractionResponse>>() {
                    @Override
                    public Observable<SingleInteractionResponse> call(SubmitResponse data) {
                        // Only a status of 1 leads to the follow-up fetch, which passes 0 as the
                        // second argument, while the public getSingleInteraction passes 1.
                        if (data.getStatus() == 1) {
                            return mZxerpApi.getSingleInteraction(interactionId, 0);
                        } else {
                            // 服务端返回错误码，未点赞成功
                            return null;
                        }
                    }
                });
    }

    /**
     * Same two-step shape as upVoteProjectDetail: post the comment with its reply target and role,
     * then reload the interaction on status 1.
     */
    public Observable<SingleInteractionResponse> criticismProjectDetail(final String interactionId, String replyUserId, String replyRoleName, String comment) {
        Map<String, Object> params = new HashMap<>();
        params.put("interaction_id", interactionId);
        params.put("reply_user_id", replyUserId);
        params.put("reply_role_name", replyRoleName);
        params.put("comment", comment);
        return mZxerpApi.criticismProjectDetail(params)
                .flatMap(new Func1<SubmitResponse, Observable<SingleInteractionResponse>>() {
                    @Override
                    public Observable<SingleInteractionResponse> call(SubmitResponse data) {
                        // The reload uses the captured interactionId and the second argument 0,
                        // exactly as in the upvote chain.
                        if (data.getStatus() == 1) {
                            return mZxerpApi.getSingleInteraction(interactionId, 0);
                        } else {
                            // 服务端返回错误码
                            return null;
                        }
                    }
                });
    }

    /**
     * Direct fetch with 1 as the second argument, unlike the 0 used by the two reloads after a
     * submit.
     */
    public Observable<SingleInteractionResponse> getSingleInteraction(String Id) {
        return mZxerpApi.getSingleInteraction(Id, 1);
    }

    /**
     * Both ids go through unchanged.
     */
    public Observable<ProgressDetailResult> getProgressDetail(String customerId, String stageId) {
        return mZxerpApi.getProgressDetail(customerId, stageId);
    }

    /**
     * Serializes the whole add-rectification body.
     */
    public Observable<RestApiModel> addRectifi(final AddRectifiBody addRectifiBody) {
        PostJSONStringBody body = new PostJSONStringBody();
        body.setJsonObject(addRectifiBody);
        return mZxerpApi.addRectifi(body.get());
    }

    /**
     * Also used as the reload step of criticismRectifiList.
     */
    public Observable<RectifiResult> getRectifiList(String projectId) {
        return mZxerpApi.getRectifiList(projectId);
    }

    /**
     * Posts feedback with the fixed operation code 6 through criticismRectification. On status 1
     * it switches to getRectifiList for the same project, so the subscriber gets the refreshed
     * list.
     */
    public Observable<RectifiResult> criticismRectifiList(final String project_id, String projectIssueId, String feedBackNote, List<ImageModel> photos) {
        Map<String, Object> params = new HashMap<>();
        params.put("project_id", project_id);
        params.put("project_issue_id", projectIssueId);
        params.put("feed_back_note", feedBackNote);
        params.put("photos", photos);
        params.put("operation", 6);
        return mZxerpApi.criticismRectification(params)
                .flatMap(new Func1<RestApiModel, Observable<RectifiResult>>() {
                    @Override
                    public Observable<RectifiResult> call(RestApiModel data) {
                        // The refresh reuses the captured project_id, so the list is for the
                        // project the feedback was posted to.
                        if (data.getStatus() == 1) {
                            return getRectifiList(project_id);
                        } else {
                            // 服务端返回错误码
                            return null;
                        }
                    }
                });
    }

    /**
     * Also used as the reload step of criticismRectifiDetail and completeRectifiDetail.
     */
    public Observable<RectifiDetailReuslt> getRectifiDetail(String projectIssueId) {
        return mZxerpApi.getRectifiDetail(projectIssueId);
    }

    /**
     * Sends the same request as criticismRectifiList, but on status 1 reloads the single issue
     * detail by project_issue_id instead of the project's list.
     */
    public Observable<RectifiDetailReuslt> criticismRectifiDetail(final String projectId, final String project_issue_id, String feedBackNote, List<ImageModel> photos) {
        Map<String, Object> params = new HashMap<>();
        params.put("project_id", projectId);
        params.put("project_issue_id", project_issue_id);
        params.put("feed_back_note", feedBackNote);
        params.put("photos", photos);
        params.put("operation", 6);
        return mZxerpApi.criticismRectification(params)
                .flatMap(new Func1<RestApiModel, Observable<RectifiDetailReuslt>>() {
                    @Override
                    public Observable<RectifiDetailReuslt> call(RestApiModel data) {
                        // The detail reload uses the captured issue id.
                        if (data.getStatus() == 1) {
                            return getRectifiDetail(project_issue_id);
                        } else {
                            // 服务端返回错误码
                            return null;
                        }
                    }
                });
    }

    /**
     * Uses operation code 1 and sends no feedback note or photos. The same endpoint as the
     * feedback calls is reused, with the operation code telling the two actions apart.
     */
    public Observable<RectifiDetailReuslt> completeRectifiDetail(final String projectId, final String project_issue_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("project_id", projectId);
        params.put("project_issue_id", project_issue_id);
        params.put("operation", 1);
        return mZxerpApi.criticismRectification(params)
                .flatMap(new Func1<RestApiModel, Observable<RectifiDetailReuslt>>() {
                    @Override
                    public Observable<RectifiDetailReuslt> call(RestApiModel data) {
                        // Status 1 triggers the same detail reload as criticismRectifiDetail.
                        if (data.getStatus() == 1) {
                            return getRectifiDetail(project_issue_id);
                        } else {
                            // 服务端返回错误码
                            return null;
                        }
                    }
                });
    }

    /**
     * The whole flag is sent as a string; the refresh in criticismComplainList passes "1".
     */
    public Observable<ComplainResult> getComplainList(String customerId, String stageId, String whole) {
        Map<String, Object> params = new HashMap<>();
        params.put("customer_id", customerId);
        params.put("stage_id", stageId);
        params.put("whole", whole);
        return mZxerpApi.getComplainList(params);
    }

    /**
     * Posts through the shared reply endpoint; only the complaint id, content and images are sent.
     * cusId and stageId are final because they are used only by the anonymous Func1 to reload the
     * complaint list afterwards.
     */
    public Observable<ComplainResult> criticismComplainList(final String cusId, final String stageId, String complaintId, String content, List<ImageModel> complaintImages) {
        PostJSONBody body = new PostJSONBody();
        body.put("complaint_id", complaintId);
        body.put("content", content);
        body.put("complaint_images", complaintImages);
        return mZxerpApi.reply(body.get())
                .flatMap(new Func1<RestApiModel, Observable<ComplainResult>>() {
                    @Override
                    public Observable<ComplainResult> call(RestApiModel model) {
                        // The reload passes "1" as whole, so it may return a different slice than
                        // the caller's original getComplainList call.
                        if (model.getStatus() == 1) {
                            return getComplainList(cusId, stageId, "1");
                        } else {
                            // 服务端返回错误码
                            return null;
                        }
                    }
                });
    }

    /**
     * These map keys are camelCase, unlike the snake_case keys of the neighbouring list calls, so
     * keep that spelling when editing.
     */
    public Observable<AcceptDetailResult> getAcceptDetail(String customerId, String stageId, String processId) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("stageId", stageId);
        params.put("processId", processId);
        return mZxerpApi.getAcceptDetail(params);
    }

    /**
     * Same parameter shape as getComplainList: customer, stage and a string whole flag.
     */
    public Observable<EvaluateResult> getEvaluateList(String customerId, String stageId, String whole) {
        Map<String, Object> params = new HashMap<>();
        params.put("customer_id", customerId);
        params.put("stage_id", stageId);
        params.put("whole", whole);
        return mZxerpApi.getEvaluateList(params);
    }

    // 对评价列表进行操作
    public Observable<EvaluateResult> criticismEvaluateList(final String cusId, final String stageId, String replyObjectId, String replyObjectType, String comment, List<ImageModel> photos) {
        // The reply target is given by the caller's object id and type. cusId and stageId are not
        // sent and are used only for the refresh.
        Map<String, Object> params = new HashMap<>();
        params.put("reply_object_id", replyObjectId);
        params.put("reply_object_type", replyObjectType);
        params.put("comment", comment);
        params.put("photos", photos);
        return mZxerpApi.criticismEvaluate(params)
                .flatMap(new Func1<RestApiModel, Observable<EvaluateResult>>() {
                    @Override
                    public Observable<EvaluateResult> call(RestApiModel model) {
                        // On status 1 the chain reloads the evaluation list with whole set to "1".
                        if (model.getStatus() == 1) {
                            return getEvaluateList(cusId, stageId, "1");
                        } else {
                            // 服务端返回错误码
                            return null;
                        }
                    }
                });
    }

    // 对总体评价进行操作
    public Observable<EvaluateDetailResult1> getEvaluateDetail1(String replyObjectId) {
        // Also used as the reload step of criticismEvaluate1.
        return mZxerpApi.getEvaluateDetail1(replyObjectId);
    }

    /**
     * The reply type is a fixed literal rather than a parameter. The same id is both the reply
     * target and the key for the detail reload, which calls the API directly instead of the
     * wrapper above.
     */
    public Observable<EvaluateDetailResult1> criticismEvaluate1(final String id, String comment, List<ImageModel> photos) {
        Map<String, Object> params = new HashMap<>();
        params.put("reply_object_id", id);
        params.put("reply_object_type", "总体评价");
        params.put("comment", comment);
        params.put("photos", photos);
        return mZxerpApi.criticismEvaluate(params)
                .flatMap(new Func1<RestApiModel, Observable<EvaluateDetailResult1>>() {
                    @Override
                    public Observable<EvaluateDetailResult1> call(RestApiModel model) {
                        // The reload uses the captured id, so the returned detail is the record
                        // just replied to.
                        if (model.getStatus() == 1) {
                            return mZxerpApi.getEvaluateDetail1(id);
                        } else {
                            // 服务端返回错误码
                            return null;
                        }
                    }
                });
    }

    // 对角色评价进行操作
    public Observable<EvaluateDetailResult2> getEvaluateDetail2(String replyObjectId) {
        // Also used as the reload step of criticismEvaluate2.
        return mZxerpApi.getEvaluateDetail2(replyObjectId);
    }

    /**
     * Mirrors criticismEvaluate1 with a different fixed type literal, and reloads through
     * getEvaluateDetail2 on status 1.
     */
    public Observable<EvaluateDetailResult2> criticismEvaluate2(final String id, String comment, List<ImageModel> photos) {
        Map<String, Object> params = new HashMap<>();
        params.put("reply_object_id", id);
        params.put("reply_object_type", "角色评价");
        params.put("comment", comment);
        params.put("photos", photos);
        return mZxerpApi.criticismEvaluate(params)
                .flatMap(new Func1<RestApiModel, Observable<EvaluateDetailResult2>>() {
                    @Override
                    public Observable<EvaluateDetailResult2> call(RestApiModel model) {
                        if (model.getStatus() == 1) {
                            // Status 1 reloads the second kind of evaluation detail with the same
                            // captured id.
                            return mZxerpApi.getEvaluateDetail2(id);
                        } else {
                            // 服务端返回错误码
                            return null;
                        }
                    }
                });
    }
    /**
     * Pass-through by customer id.
     */
    public Observable<CashierInfoModel> getWalletCashier(String customerId) {
        return mZxerpApi.getWalletCashier(customerId);
    }
}
