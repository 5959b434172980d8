/*
 * Declares the client's whole set of HTTP calls to the mobile construction-service backend as a
 * Retrofit interface. Each method becomes a GET or POST on a relative path under the base URL:
 * path segments fill from @Path arguments, query strings from @Query or @QueryMap, and the request
 * body from @Body. The body is a prebuilt okhttp RequestBody, a Map, or a model object. Every
 * response is parsed into the declared model class and delivered as an RxJava 1 Observable. A
 * request is only sent when that Observable is subscribed, so building the Observable alone does
 * no network work. Several paths are declared by two methods with different response types, for
 * example project/issue-process, project/{project_id}/node-issues,
 * project/issued/{project_issue_id} and project/process-check, so the same endpoint can be read
 * into either model.
 */
package com.selsavex.blossom.construction.reconsitution.data.remote;

import com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.HttpClientFactory;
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
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ProjectInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.contract_price.ContractPriceResultModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillDetailSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillOptionSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillRecordListModel;
import com.selsavex.blossom.construction.reconsitution.model.froget_pswd.ImageCaptchaResultModel;
import com.selsavex.blossom.construction.reconsitution.model.inspect.InspectEditUploadModel;
import com.selsavex.blossom.construction.reconsitution.model.inspection.InspectionRecordModel;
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
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.ProjectListModel;
import com.selsavex.blossom.construction.reconsitution.model.menu.ProjectMenuModel;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.MsgCenterModel;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.NoticeMsgDetailModel;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.NoticeMsgListModel;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.SystemMsgModel;
import com.selsavex.blossom.construction.reconsitution.model.near_project.NearProjectModel;
import com.selsavex.blossom.construction.reconsitution.model.persion_picker.GroupResultModel;
import com.selsavex.blossom.construction.reconsitution.model.process_take_photo.ProcessTakePhotoModel;
import com.selsavex.blossom.construction.reconsitution.model.project_search.SearchGroupTypeResultModel;
import com.selsavex.blossom.construction.reconsitution.model.project_search.SearchProjectKeywordResultModel;
import com.selsavex.blossom.construction.reconsitution.model.rectification_record.RectificationDetailSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.rectification_record.RectificationRecordListModel;
import com.selsavex.blossom.construction.reconsitution.model.short_video.UploadVideoTokenModel;
import com.selsavex.blossom.construction.reconsitution.model.sign_in.InProjectRangeModel;
import com.selsavex.blossom.construction.reconsitution.model.sign_record.SignRecordModel;
import com.selsavex.blossom.construction.reconsitution.model.upgrade.VersionCheckModel;
import com.selsavex.blossom.construction.reconsitution.model.wallet.CashierInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.wallet.IdentityIdModel;
import com.selsavex.blossom.construction.reconsitution.model.wallet.NeedOpenAccountModel;
import com.selsavex.blossom.construction.reconsitution.model.wallet.WalletSupportModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.AcceptanceCompleteResult;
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
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.RectifiDetailReuslt;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.RectifiResult;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.ProjectDetailResponse;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.SingleInteractionResponse;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.SubmitResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * API handler.
 */
public interface QjZxerpRestApi {
    /**
     * api 构造器
     */
    class Creator {

        /**
         * Retrofit resolves every relative path in the annotations against this base, and
         * Builder.baseUrl rejects a base that does not end in a slash. The trailing slash is
         * therefore required, and the annotation paths carry no leading slash. As a trace,
         * getUserInfo goes to this base followed by user/info. A path written as /user/info would
         * replace the whole base path and drop the mobile-construction-service segment.
         */
        public static final String API_HOST = "https://mobile-api.example/mobile-construction-service/";

        /**
         * Each call builds a new Retrofit instance and a new dynamic proxy for the interface. Code
         * that keeps one returned instance avoids repeating this setup on every request. The
         * returned proxy only checks a method's annotations and its return type the first time
         * that method is invoked. A malformed path or an unsupported return type therefore shows
         * up at that first call, not here.
         */
        public static QjZxerpRestApi newRibotsService() {
            // The converter factory does two jobs. It turns each JSON response into the method's
            // declared model, and it serializes non-RequestBody bodies such as Map,
            // JlfwUpgradeData and InspectEditUploadModel into the request. A RequestBody argument
            // is sent exactly as built by the caller. The RxJava call adapter is what lets methods
            // return rx.Observable. Without it, invoking any method here fails, because every
            // method declares that return type. Path arguments are URL-encoded before
            // substitution, so getRongUserInfo with an id of "a b" requests rongCloud/user/a%20b.
            return new Retrofit.Builder()
                    .baseUrl(API_HOST)
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(HttpClientFactory.createOkHttpClient())
                    .build().create(QjZxerpRestApi.class);
        }
    }

    /**
     * 绑定个推
     */
    @POST("bind-device")
    Observable<RestApiModel> bindDeviceWithGeTui(@Body RequestBody body);

    /**
     * 解除绑定
     */
    @POST("unbind-user")
    Observable<RestApiModel> unbindUserWithGeTui(@Body RequestBody body);

    /**
     * 绑定 跟推/用户ID , 也是个推的 CID 与用户 ID 绑定
     */
    @POST("bind-user")
    Observable<RestApiModel> bindUserWithGeTui(@Body RequestBody body);

    /**
     * 账户密码登入
     *
     * @return AccessToken
     */
    @POST("access-token/authorize")
    Observable<AccessTokenModel> login(@Body RequestBody body);


    /**
     * 手机验证码登入
     *
     * @return AccessToken
     */
    @POST("user/mobile-login")
    Observable<AccessTokenModel> loginByMobile(@Body RequestBody body);


    /**
     * 登出
     */
    @POST("access-token/logout")
    Observable<RestApiModel> logout(@Body RequestBody body);

    /**
     * 获取验证码
     */
    @GET("user/send-code")
    Observable<ImageCaptchaResultModel> getMsmCaptcha(@QueryMap Map<String, String> params);


    /**
     * 刷新验证码
     */
    @GET("refresh-captcha-code")
    Observable<ImageCaptchaResultModel> refreshImageCapthcha();


    /**
     * 获取手机登入的验证码
     */
    @GET("user/send-login-code")
    Observable<ImageCaptchaResultModel> getLoginMsmCaptcha(@QueryMap Map<String, String> params);

    /**
     * 忘记密码
     */
    @POST("user/change-forget-password")
    Observable<RestApiModel> resetPswd(@Body RequestBody body);

    /**
     * 修改密码
     */
    @POST("user/password/change")
    Observable<RestApiModel> changePswd(@Body RequestBody body);


    /**
     * 修改密码之前验证手机号码
     */
    @POST("user/check-code")
    Observable<RestApiModel> checkUserMobile(@Body RequestBody body);

    /**
     * 用户信息
     */
    @GET("user/info")
    Observable<UserInfoModel> getUserInfo();


    /**
     * 项目菜单
     */
    @GET("user/project-menus")
    Observable<ProjectMenuModel> getProjectMenu(@Query("customerId") String customerId);


    /**
     * 客户信息
     *
     * @param customerId 客户ID
     */
    @GET("customers/{customer_id}")
    Observable<ProjectInfoModel> getCustomerInfo(@Path("customer_id") String customerId);


    /**
     * 项目搜索
     */
    @POST("project/search")
    Observable<ProjectListModel> getProjectList(@Body RequestBody body);


    /**
     * 打卡历史
     */
    @GET("get-sign-in-records-by-project-id/{project_id}")
    Observable<SignRecordModel> getSignInHistory(@Path("project_id") String customerId);


    /**
     * 具体某个客户的 联系电话
     *
     * @param customerId 客户ID
     */
    @GET("customer/phone/{customer_id}")
    Observable<CustomerPhoneModel> getConstructionPhoneNum(@Path("customer_id") String customerId);

    /**
     * 应付款项
     */
    @GET("projects/money_payable/{customer_id}")
    Observable<FundReslutModel> getFundList(@Path("customer_id") String customerId);


    /**
     * 项目联系人
     */
    @GET("projects/{project_id}/contacts")
    Observable<ConstrContactsModel> getConstrContacts(@Path("project_id") String prjcetId);


    /**
     * 合同
     */
    @GET("project/{project_id}/quotations")
    Observable<ContractReslutModel> getContractList(@Path("project_id") String projectId);


    /**
     * 合同价格
     */
    @GET("project/{project_id}/quotation/{quotation_id}")
    Observable<ContractPriceResultModel> getContractProice(@Path("project_id") String projectId, @Path("quotation_id") String quotationId);


    /**
     * 阶段发票
     */
    @GET("project/invoices/{project_id}/{stage_id}")
    Observable<InvoiceReslutModel> getInvoice4Stage(@Path("project_id") String projectId, @Path("stage_id") String stageId);


    /**
     * 图片审核
     */
    @GET("project-photos")
    Observable<PhotoAuditListSvrModel> getPhotoAuditList(@Query("pageIndex") int page_index);

    /**
     * 付款单列表
     */
    @GET("payment-orders")
    Observable<BillingCollectionListSvrModel> getBillingCollectionList();

    /**
     * 图片审核操作
     */
    @POST("project/photo-process-document-process")
    Observable<RestApiModel> checkPhoto(@Body RequestBody body);

    /**
     * 图片批量审核通过
     */
    @POST("project/photo-process-document-batch-pass")
    Observable<RestApiModel> passCheckPhoto(@Body RequestBody body);

    /**
     * 图片审核详情
     */
    @GET("project/photo-document/{document_id}")
    Observable<CheckPhotoDetailModel> getCheckPhotoDetail(@Path("document_id") int document_id);

    /**
     * 项目图片审核列表
     */
    @GET("project/{project_id}/photo-documents")
    Observable<CheckPhotoModel> getCheckPhotoList(@Path("project_id") int project_id);


    /**
     * 需要安装列表
     */
    @GET("check-install")
    Observable<CheckInstallListSvrModel> getCheckInstallList();


    /**
     * 项目勘察安装单列表
     */
    @GET("project/{project_id}/check-install")
    Observable<CheckInstallBillListListModel> getCheckInstallBillList(@Path("project_id") String project_id);


    /**
     * 勘察安装单详情
     */
    @GET("project/check-install/{check_install_id}")
    Observable<CheckInstallBillDetailSvrModel> getCheckInstallBillDetail(@Path("check_install_id") String check_install_id);

    /**
     * 勘察日期
     */
    @POST("project/check-install/self-pick-date")
    Observable<RestApiModel> changeCheckInstallBillDate(@Body RequestBody body);

    /**
     * 勘察完成
     */
    @POST("project/check-install/finish")
    Observable<RestApiModel> postCheckInstallBillDetailComplete(@Body RequestBody body);

    /**
     * 勘察安装单验收通过
     */
    @POST("project/check-install/checked")
    Observable<RestApiModel> postCheckInstallBillDetailStatusSuccess(@Body RequestBody body);

    /**
     * 提交验收报告
     */
    @POST("project/acceptance-report/create")
    Observable<AcceptanceResponse> postAcceptance(@Body Map<String, Object> map);

    /**
     * 工序验收
     */
    @POST("project/process-check")
    Observable<RestApiModel> acceptance2(@Body RequestBody body);


    /**
     * 审核图片编辑
     */
    @POST("project/photo-edit-commit")
    Observable<RestApiModel> submitCheckPhoto(@Body RequestBody body);


    /**
     * 删除图片
     *
     * @param photo_id 图片id
     */
    @GET("project/project-photo-delete/{photo_id}")
    Observable<RestApiModel> deleteCheckPhoto(@Path("photo_id") String photo_id);


    /**
     * 删除视频
     *
     * @param video_id 视频id
     */
    @GET("project/project-video-delete/{video_id}")
    Observable<RestApiModel> deleteCheckVideo(@Path("video_id") String video_id);


    /**
     * 延期单列表
     */
    @GET("delay-document")
    Observable<DelayBillApplyListSvrModel> getDelayBillApplyList();

    /**
     * 整改问题列表
     */
    @GET("project-issues")
    Observable<IssueRectificationListSvrModel> getIssueRectificationList();

    /**
     * 延期单详情
     */
    @GET("project/delay-document/{delay_id}")
    Observable<DelayBillDetailSvrModel> getDelayBillDetail(@Path("delay_id") int delay_id);

    /**
     * 延期申请
     */
    @POST("project/delay-commit")
    Observable<RestApiModel> uploadDelayBill(@Body RequestBody body);

    /**
     * 提交检查表
     */
    @POST("project/poling")
    Observable<RestApiModel> uploadInspect(@Body RequestBody body);

    /**
     * 巡检记录
     */
    @GET("project_inspection/list/{project_id}")
    Observable<InspectionRecordModel> getInspectionRecord(@Path("project_id") String project_id);

    /**
     * 延期单选项
     */
    @GET("project/get-delay-document-options/{project_id}")
    Observable<DelayBillOptionSvrModel> getDelayBillOption(@Path("project_id") String project_id);

    /**
     * 项目延期单列表
     */
    @GET("project/{project_id}/delay-documents")
    Observable<DelayBillRecordListModel> getDelayBillRecordList(@Path("project_id") int project_id);

    /**
     * 整改记录列表
     */
    @GET("project/{project_id}/node-issues")
    Observable<RectificationRecordListModel> getRectificationRecordList(@Path("project_id") String project_id);

    /**
     * 整改详情
     */
    @GET("project/issued/{project_issue_id}")
    Observable<RectificationDetailSvrModel> getRectificationDetail(@Path("project_issue_id") String project_issue_id);

    /**
     * 整改处理
     */
    @POST("project/issue-process")
    Observable<RestApiModel> getRectificationRecordCommit(@Body RequestBody body);

    /**
     * 延期单处理
     */
    @POST("project/delay-document-process")
    Observable<RestApiModel> getDelayBillCommit(@Body RequestBody body);


    /**
     * 发送反馈
     */
    @POST("feedback")
    Observable<RestApiModel> postFeedback(@Body RequestBody body);


    /**
     * 获取视频上传token
     */
    @GET("project/get-video-token")
    Observable<UploadVideoTokenModel> getUplaodToken();

    /**
     * 发布整改
     */
    @POST("project/issue")
    Observable<RestApiModel> addRectifi(@Body RequestBody body);


    /**
     * 工序确认
     */
    @POST("project/process-confirm")
    Observable<RestApiModel> processConfirm(@Body RequestBody body);

    /**
     * 钱包收银台信息
     */
    @GET("money/{customer_id}/wallet_cashier")
    Observable<CashierInfoModel> getWalletCashier(@Path("customer_id") String customer_id);

    /**
     * 是否需要开户
     */
    @GET("customer/need_open_account/{customer_id}")
    Observable<NeedOpenAccountModel> needOpenAccount(@Path("customer_id") String customer_id);

    /**
     * 身份信息验证
     */
    @GET("qijia/{mobile}/{customer_id}")
    Observable<IdentityIdModel> identityVerifyId(@Path("mobile") String mobile, @Path("customer_id") String customer_id);

    /**
     * 是否支持钱包
     */
    @GET("qj_wallet/{project_id}")
    Observable<WalletSupportModel> qjWalletSupport(@Path("project_id") String project_id);


    /**
     * 列出项目所有发票类型
     */
    @GET("project/invoices")
    Observable<InvoiceTypeModel> getInvoiceType();


    /**
     * 上传发票
     */
    @POST("project/invoices/upload")
    Observable<RestApiModel> uploadInvoice(@Body RequestBody body);


    /**
     * 项目客户信息
     */
    @GET("projects/{project_id}")
    Observable<CustomerInfoModel> getProjectCustomerInfo(@Path("project_id") String project_id);

    /**
     * 修改项目GPS
     */
    @POST("project/update-gps")
    Observable<RestApiModel> changeProjectGps(@Body RequestBody body);


    /**
     * 系统未读信息统计
     */
    @GET("statistic")
    Observable<HomepageUnreadCountSvrModel> getHomepageUnreadCount();


    /**
     * 工作台模块
     */
    @GET("workspace")
    Observable<HomepageWorkspaceSvrModel> getHomepageWorkspace();


    /**
     * 待办事项
     */
    @GET("message/notice")
    Observable<HomepageTodoSvrModel> getHomepageTodo();


    /**
     * 系统消息
     */
    @GET("message/system/list/{pageIndex}/{pageSize}")
    Observable<SystemMsgModel> getSystemMsg(@Path("pageIndex") int pageIndex, @Path("pageSize") int pageSize);

    /**
     * 消息中心
     */
    @GET("notice/center")
    Observable<MsgCenterModel> getMsgCenter();


    /**
     * 消息中心公告列表
     */
    @GET("message/commons")
    Observable<NoticeMsgListModel> getNoticeMsgList();


    /**
     * 公告信息明细
     */
    @GET("notice/detail/{id}")
    Observable<NoticeMsgDetailModel> getNoticeMsgDetail(@Path("id") int id);

    /**
     * 公告 读取通知
     */
    @GET("notice/read/{noticeId}")
    Observable<RestApiModel> readNotice(@Path("noticeId") int noticeId);

    /**
     * 附近的项目
     */
    @POST("projects-near-by")
    Observable<NearProjectModel> getNearProjectList(@Body RequestBody body);


    /**
     * 校验是否需在项目签到范围内
     */
    @POST("sign-in/is-in-bound")
    Observable<InProjectRangeModel> checkInProjectRange(@Body RequestBody body);

    /***
     * 上传签到信息
     */
    @POST("sign-in")
    Observable<RestApiModel> submitSignInInfo(@Body RequestBody body);

    /***
     * 流程回收确认
     */
    @POST("project/process/recycle")
    Observable<RestApiModel> recycleConfirm(@Body RequestBody body);

    /***
     * 施工流程 记录
     */
    @GET("project/interaction/list")
    Observable<ProjectDetailResponse> getProjectDetail(@Query("customerId") String projectId, @Query("pageIndex") int pageIndex);

    /***
     * 施工流程 记录  详情
     */
    @GET("project/interaction/get")
    Observable<SingleInteractionResponse> getSingleInteraction(@Query("interactionId") String interactionId, @Query("recordType") int recordType);

    /***
     * 施工进度阶段
     */
    @GET("projects/{project_id}/stages")
    Observable<ConstructionProgressStatusListModel> getConstructionProgressStatus(@Path("project_id") String customer_id);

    /***
     * 进度信息点
     */
    @GET("projects/{project_id}/stage/{project_stage_id}/nodes")
    Observable<ConstrProcesslistModel> getConstructionProgressStageList(@Path("project_id") String customer_id, @Path("project_stage_id") String project_stage_id);


    /***
     * 施工流程 点赞
     */
    @POST("project/interaction/up-vote")
    Observable<SubmitResponse> upVoteProjectDetail(@Body Map<String, Object> map);

    /***
     * 施工流程 发布
     */
    @POST("project/interaction/create-record")
    Observable<SubmitResponse> criticismProjectDetail(@Body Map<String, Object> map);


    /**
     * 阶段评价列表
     */
    @POST("project/stage-evaluate-list")
    Observable<EvaluateResult> getEvaluateList(@Body Map<String, Object> map);

    /**
     * 日常评价
     */
    @GET("project/stage-general-evaluate-detail/{evaluate_id}")
    Observable<EvaluateDetailResult1> getEvaluateDetail1(@Path("evaluate_id") String evaluateId);

    /**
     * 角色评价
     */
    @GET("project/stage-role-evaluate-detail/{role_evaluate_id}")
    Observable<EvaluateDetailResult2> getEvaluateDetail2(@Path("role_evaluate_id") String roleEvaluateId);

    /**
     * 评价回复
     */
    @POST("project/stage-evaluate-reply")
    Observable<RestApiModel> criticismEvaluate(@Body Map<String, Object> rspMap);

    /**
     * 整改处理回复
     */
    @POST("project/issue-process")
    Observable<RestApiModel> criticismRectification(@Body Map<String, Object> map);

    /**
     * 整改列表
     */
    @GET("project/{project_id}/node-issues")
    Observable<RectifiResult> getRectifiList(@Path("project_id") String projectId);

    /**
     * 整改详情
     */
    @GET("project/issued/{project_issue_id}")
    Observable<RectifiDetailReuslt> getRectifiDetail(@Path("project_issue_id") String issus_id);


    /**
     * 投诉列表
     */
    @POST("complaint-list")
    Observable<ComplainResult> getComplainList(@Body Map<String, Object> map);

    /**
     * 投诉
     */
    @POST("complaint")
    Observable<RestApiModel> processComplaint(@Body RequestBody body);

    /**
     * 验收详情
     */
    @GET("project/process-check-detail")
    Observable<AcceptDetailResult> getAcceptDetail(@QueryMap Map<String, Object> map);

    /**
     * 获取合同文件
     */
    @GET("jlfw/get-contract-file/{customer_id}")
    Observable<GetContractFileResp> getContractFile(@Path("customer_id") String project_id);

    /**
     * 获取升级信息
     */
    @GET("jlfw/upgrade/{customer_id}")
    Observable<JlfwUpgradeData> getJlfwUpgrade(@Path("customer_id") String project_id);


    /**
     * 提交升级信息
     */
    @POST("jlfw/upgrade/{customer_id}")
    Observable<RestApiModel> postJlfwUpgrade(@Path("customer_id") String project_id, @Body JlfwUpgradeData data);


    /**
     * 合同预览
     */
    @POST("jlfw/contract/preview")
    Observable<RestApiModel> postPreContract(@Body JlfwUpgradeData data);


    /**
     * 重做合同
     */
    @POST("jlfw/contract/redo/{customer_id}")
    Observable<RestApiModel> postRedoContract(@Path("customer_id") String project_id, @Body Map<String, Object> map);

    /**
     * 计算费用
     */
    @POST("jlfw/fee/calculate")
    Observable<CalFeeResponse> postCalFee(@Body Map<String, Object> map);

    /**
     * 获取支付信息
     */
    @GET("jlfw/payment/{customer_id}")
    Observable<PaymentRes> getPayment(@Path("customer_id") String project_id);

    /**
     * 创建账单
     */
    @POST("jlfw/money/create-billing/{customer_id}")
    Observable<BillingRes> postBilling(@Path("customer_id") String project_id);

    /**
     * 获取验收报告模板
     */
    @POST("project/acceptance-report/get-template-by-stage-name")
    Observable<AcceptanceResponse> getAcceptance(@Body Map<String, Object> map);


    /**
     * 验收完成信息
     */
    @GET("project/acceptance-report")
    Observable<AcceptanceCompleteResult> getAcceptanceCompleteInfo(@Query("customerId") String customerId, @Query("stageId") String stageId);

    /**
     * 阶段进度详情
     */
    @GET("new/project/interaction/stage")
    Observable<ProgressDetailResult> getProgressDetail(@Query("customerId") String customerId, @Query("stageId") String projectStageId);

    /**
     * 投诉详情
     */
    @GET("complaint/detail/{complaint_id}")
    @Deprecated //请使用getComplaintDetail2(String s)
    Observable<ComplaintDetailModel> getComplaintDetail(@Path("complaint_id") int complaint_id);

    /**
     * 投诉详情
     */
    @GET("complaint/detail-by-complaintNo/{complaint_no}")
    Observable<ComplaintDetailModel> getComplaintDetail2(@Path("complaint_no") String complaint_no);


    /**
     * 投诉列表
     */
    @GET("complaint")
    Observable<ComplaintModel> getComplaintModel(@Query("page_index") int page_index, @Query("page_size") int page_size);


    /**
     * 投诉单操作
     */
    @POST("complaint/reply")
    Observable<RestApiModel> reply(@Body RequestBody body);


    /**
     * 提交巡检编辑
     */
    @POST("project/inspection-edit")
    Observable<RestApiModel> uploadInspectEdit(@Body InspectEditUploadModel body);


    /**
     * 上传检查拍照
     */
    @POST("project/process-check")
    Observable<RestApiModel> uploadInspectionTakePhoto(@Body RequestBody body);

    /**
     * 融云token
     */
    @GET("rongCloud/user/current/token")
    Observable<RongCloudTokenModel> getRongToken();

    /**
     * 获取群组信息
     */
    @GET("rongCloud/user/{rongUserId}/groups")
    Observable<RongGroupUserInfoModel> getGroupList(@Path("rongUserId") String rongUserId);

    /**
     * 获取群组信息
     */
    @GET("rongCloud/user/{rongUserId}/group/{group_id}")
    Observable<RongGroupUserInfoModel> getGroupList(@Path("rongUserId") String rongUserId, @Path("group_id") String groupId);

    /**
     * 获取群成员
     */
    @GET("rongCloud/group_number/{group_id}")
    Observable<MemberModel> getMemberList(@Path("group_id") String groupId);


    /**
     * 获取融云用户信息
     */
    @GET("rongCloud/user/{rongUserId}")
    Observable<RongUserInfoModel> getRongUserInfo(@Path("rongUserId") String rongUserId);


    /**
     * 工序拍照确认信息
     */
    @GET("project/{project_id}/processes/{project_process_id}/confirm_info")
    Observable<ProcessTakePhotoModel> getProcessTakePhoto(@Path("project_id") String project_id,
                                                          @Path("project_process_id") String project_process_id);

    /**
     * 上传工序拍照
     */
    @POST("project/process-confirm-photo")
    Observable<RestApiModel> uploadProcessTakePhoto(@Body RequestBody body);

    /**
     * 项目模糊搜索
     */
    @POST("project/search/like")
    Observable<SearchProjectKeywordResultModel> projectSearchLike(@Body RequestBody body);

    /**
     * 按分组搜索
     */
    @GET("project/search/group/{group}")
    Observable<GroupResultModel> getSearchGroupList(@Path("group") String group);


    /**
     * 搜索分组列表
     */
    @GET("project/search/group")
    Observable<SearchGroupTypeResultModel> getSearchGruop();


    /**
     * app版本检查更新
     */
    @POST("app/version-check")
    Observable<VersionCheckModel> versionCheck(@Body RequestBody body);


}
