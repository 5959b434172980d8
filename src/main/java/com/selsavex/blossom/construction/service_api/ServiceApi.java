/*
 * Declares the app's remote calls as a single interface. Each method carries an @Action with a
 * fixed absolute URL and an HTTP method. Each argument is annotated either @Parameter, which names
 * a request field, or @PathVariable, which names a {placeholder} in that URL. Every method returns
 * void, so no response comes back through the call itself. The endpoints cover login and password
 * recovery, projects with their stages, nodes and processes, billing, materials, messaging,
 * customer reports and push binding. Most URLs share one construction-service host; the three
 * push-binding calls use a second host and getVersionCheck a third. Many GET lookups pair with a
 * POST that submits against the same ids.
 */
package com.selsavex.blossom.construction.service_api;

import com.android.volley.service_api.Action;
import com.android.volley.service_api.Method;
import com.android.volley.service_api.Parameter;
import com.android.volley.service_api.PathVariable;
import com.selsavex.blossom.modle.imple.CheckCompileItemPostBean;
import com.selsavex.blossom.modle.imple.CheckRecivingBean;
import com.selsavex.blossom.modle.imple.UploadImageServerBean;
import com.selsavex.blossom.modle.imple.UploadReplenishBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The wire names are the names inside the annotations, not the Java parameter names, and several
 * of them differ (paswd, sub_channel_name, small_building_name). getProjectList is overloaded on
 * one URL: the three-argument form sends only project_ids, page_index and page_size, while the
 * eight-argument form adds the customer, date and status fields.
 */
public interface ServiceApi {
	/**
	 * 登录
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/user/login", method = Method.POST)
	void login(@Parameter(name = "username") String username, @Parameter(name = "paswd") String paswd);

	/**
	 * This list call takes no arguments. getCommonMessageDetail reads one item of it by putting
	 * its common_id under the same message/commons path.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/message/commons", method = Method.GET)
	void getCommonMessage();

	/**
	 * 首页消息
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/message/notice", method = Method.GET)
	void bussRemind();
	/**
	 * 首页消息详情
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/message/commons/{common_id}", method = Method.GET)
	void getCommonMessageDetail(@PathVariable(name = "common_id") String commonId);

	/**
	 * 项目筛选条件
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/filters", method = Method.GET)
	void getProjFilters();

	/**
	 * 筛选项目列表
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/search", method = Method.POST)
	void getProjectList(@Parameter(name = "project_ids") ArrayList<String> projectIds,
						@Parameter(name = "customer_name") String customerName,
						@Parameter(name = "customer_phone") String customerPhone,
						@Parameter(name = "project_start_date") long startTime,
						@Parameter(name = "project_end_date") long endTime,
						@Parameter(name = "page_index") int pageNumber,
						@Parameter(name = "page_size") int pageSize,
						@Parameter(name = "project_status") String projectStatus);

	/**
	 * 筛选项目列表
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/search", method = Method.POST)
	void getProjectList(@Parameter(name = "project_ids") ArrayList<String> projectIds,
						@Parameter(name = "page_index") int pageNumber,
						@Parameter(name = "page_size") int pageSize);

	/**
	 * 消息
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/message/{project_id}/related_personnel", method = Method.GET)
	void getProjectPerson(@PathVariable(name = "project_id") String projectId);


	/**
	 * 发表消息
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/message/create", method = Method.POST)
	void postProjectNotify(@Parameter(name = "user_ids") String[]userids,
						   @Parameter(name = "photos") List<UploadImageServerBean> photos,
						   @Parameter(name = "content") String content,
						   @Parameter(name = "project_id") String projectId);

	/**
	 * A process check sends the customer, process and node ids together with a photo flag, the
	 * photo list and a gps string plus gps_type. The same gps and gps_type pair appears in
	 * changeGps, submitProcessPhotos and processConfirm, so both values should be filled together.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/process-check", method = Method.POST)
	void acceptance2(@Parameter(name = "customer_id") String customerId,
					 @Parameter(name = "process_id") String processId,
					 @Parameter(name = "node_id") String nodeId,
					 @Parameter(name = "is_photo_upload") boolean isPhotoUpload,
					 @Parameter(name = "gps") String position,
					 @Parameter(name = "gps_type") String positionType,
					 @Parameter(name = "photos") List<UploadImageServerBean> photos
					 );
	/**
	 * 项目阶段
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/{project_id}/stages", method = Method.GET)
	void getProjectStages(@PathVariable(name = "project_id")String projectId);


	/**
	 * 项目节点
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/{project_id}/stage/{project_stage_id}/nodes", method = Method.GET)
	void getProjectNodes(@PathVariable(name = "project_id")String projectId,
						 @PathVariable(name = "project_stage_id")String projectStageId);

	/**
	 * 项目流程
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/{project_id}/processes/{project_process_id}/confirm_info", method = Method.GET)
	void getProcessPhotos(@PathVariable(name = "project_id")String project_id, @PathVariable(name = "project_process_id")String projetProcessId);

	/**
	 * This lookup is keyed by customer id, not project id, unlike the funds list below. Callers
	 * need the customer's id here.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/money_payable/{customer_id}", method = Method.GET)
	void getContractList(@PathVariable(name = "customer_id")String customerId);

	/**
	 * Collections for one project are fetched by a GET with only the project id in the path;
	 * nothing is sent in a request body.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/{project_id}/make_collections", method = Method.GET)
	void getFundList(@PathVariable(name = "project_id")String projectId);

	/**
	 * customer_id is declared int here, while the other calls that send a customer id pass it as
	 * String. op_type and content are free strings.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service//app-log/save", method = Method.POST)
	void sendStatistics(@Parameter(name = "customer_id") int customerId, @Parameter(name = "op_type") String type,
						@Parameter(name = "content") String content);

	/**
	 * 获取节点验收
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/{project_id}/nodes/{project_node_id}/managerCheck", method = Method.GET)
	void getManagerCheck(@PathVariable(name = "project_id")String projectId, @PathVariable(name = "project_node_id")String projectNodeId);

	/**
	 * This submits the node check read by getManagerCheck. It uses the same project id and project
	 * node id, plus a comment and the uploaded photo beans.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/manager/check", method = Method.POST)
	void submitManagerCheck(@Parameter(name = "project_id") String projectId,
							@Parameter(name = "project_node_id") String projectNodeId,
							@Parameter(name = "comment") String comment,
							@Parameter(name = "photos") ArrayList<UploadImageServerBean> photos);

	/**
	 * This submits against the same project and process ids that getProcessPhotos reads. The Java
	 * argument content is sent as comment. location is a separate field from the gps and gps_type
	 * pair, so all three are sent.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/process-confirm-photo", method = Method.POST)
	void submitProcessPhotos(@Parameter(name = "project_id") String projectId,
							 @Parameter(name = "project_process_id") String processId,
							 @Parameter(name = "comment") String content,
							 @Parameter(name = "photos") ArrayList<UploadImageServerBean> photos,
							 @Parameter(name = "is_public") boolean isPublic,
							 @Parameter(name = "location") String location,
							 @Parameter(name = "gps") String position,
							 @Parameter(name = "gps_type") String positionType);

	/**
	 * This returns the photo documents of a project. Their document ids are what
	 * uploadPictureCheck and getCheckDetail take.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/{project_id}/photo-documents", method = Method.GET)
    void getPictureCheckList(@PathVariable(name = "project_id") String projectId);

	/**
	 * The Java argument status is sent as operation, an int, and content is sent as audit_note.
	 * Unlike other photo calls this one carries no photo list, only location.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/photo-document-process", method = Method.POST)
	void uploadPictureCheck(@Parameter(name = "project_id") String projectId,
							@Parameter(name = "project_photo_document_id") String documentId,
							@Parameter(name = "audit_note") String content,
							@Parameter(name = "operation") int status,
                            @Parameter(name = "location")  String location);

	/**
	 * An inspection posts a description, the photo beans and a boolean push_to_supervisor, all
	 * against one project node.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/poling", method = Method.POST)
	void submitProjectInspect(@Parameter(name = "project_id") String projectId,
							  @Parameter(name = "project_node_id") String nodeId,
							  @Parameter(name = "description") String content,
							  @Parameter(name = "photos") ArrayList<UploadImageServerBean> photos,
							  @Parameter(name = "push_to_supervisor") boolean pushToSupervisor);

	/**
	 * An issue from getReformList or getReformDetail is answered here by its project_issue_id. The
	 * call adds feed_back_note, an int operation, photos and location.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/issue-process", method = Method.POST)
	void submitReformProcess(@Parameter(name = "project_id") String projectId,
							 @Parameter(name = "project_issue_id") String projectIssueId,
							 @Parameter(name = "feed_back_note") String feedBack,
							 @Parameter(name = "operation") int operation,
							 @Parameter(name = "photos") ArrayList<UploadImageServerBean> photos,
                             @Parameter(name = "location")  String location);

	/**
	 * A bill is cancelled by a GET with the billing id in the path and no body.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/money/cancel_billing/{billing_id}", method = Method.GET)
	void deleteBill(@PathVariable(name = "billing_id") String billingId);

	/**
	 * billing_amount is a String, so no numeric check happens at this interface. The payable types
	 * go as a list of strings alongside money_type.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/money/order_submit", method = Method.POST)
	void upLoadOnLineReceipt(@Parameter(name = "customer_id") String customerId,
							 @Parameter(name = "billing_type") String billingType,
							 @Parameter(name = "billing_amount") String billingAmount,
							 @Parameter(name = "billing_comment") String comment,
							 @Parameter(name = "money_type") String moneyType,
							 @Parameter(name = "payable_type_list") List<String> payableTypeList);

	/**
	 * This GET is keyed only by customer id. upLoadOnLineReceipt later posts the billing fields
	 * for that same customer.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/money/create_billing/{customer_id}", method = Method.GET)
	void createOnLineReceipt(@PathVariable(name = "customer_id") String customerId);

	/**
	 * The cashier result is read per customer by a GET with the customer id in the path.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/money/{customer_id}/wallet_cashier", method = Method.GET)
	void getCashierDeskReslut(@PathVariable(name = "customer_id") String customerId);

	/**
	 * An amount change sends the billing id, the new amount as a String and a reason. None of them
	 * are numeric types.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/money/modify_billing_amount", method = Method.POST)
	void updateBill(@Parameter(name = "billing_id") String billingId,
					@Parameter(name = "modify_amount") String billingAmount,
					@Parameter(name = "modify_reason") String reason);

	/**
	 * This takes the same two ids as getProjectBillData below, but its path segment is
	 * invoices_and_type instead of invoices.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/invoices_and_type/{project_id}/{stage_id}", method = Method.GET)
	void getStageBillData(@PathVariable(name = "project_id") String projectId,
							   @PathVariable(name = "stage_id") String stageId);

	/**
	 * This uses the same project and stage path ids as getStageBillData. Only the path segment
	 * differs, and with it the endpoint.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/invoices/{project_id}/{stage_id}", method = Method.GET)
	void getProjectBillData(@PathVariable(name = "project_id") String projectId,
							@PathVariable(name = "stage_id") String stageId);

	/**
	 * The stage id travels as project_stage_id in the body here, while the two GETs above put it
	 * in the path as stage_id.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/invoices/upload", method = Method.POST)
	void upLoadStageBillData(@Parameter(name = "project_id")String projectId,
							 @Parameter(name = "project_stage_id")String stageId,
							 @Parameter(name = "comment")String comment,
							 @Parameter(name = "photos")ArrayList<UploadImageServerBean> photos);

	/**
	 * This is the only call on its host. version_code and version are both Strings and are sent
	 * next to platform.
	 */
	@Action(url = "http://api-c.example/mobile-package-service/app/version-check", method = Method.POST)
	void getVersionCheck(@Parameter(name = "version_code") String code,
							 @Parameter(name = "platform") String platform,
							 @Parameter(name = "version") String version);

	/**
	 * 获取申购记录
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/{project_id}/replenishment-documents", method = Method.GET)
	void getBuyRequestRecorder(@PathVariable(name = "project_id") String projectId);

	/**
	 * 申购列表
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/replenishment-documents/{replenishment_document_id}/items", method = Method.GET)
    void getBRRCheckList(@PathVariable(name = "replenishment_document_id") String id);

	/**
	 * The document id is sent as purchase_document_id, although getBRRCheckList reads items by
	 * replenishment_document_id. Items use CheckCompileItemPostBean, the same bean type as
	 * postMaterialAcceptance.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/replenish-acceptance", method = Method.POST)
	void postBRRCheckList(@Parameter(name = "project_id") String projectId,
                          @Parameter(name = "purchase_document_id") String documentId,
                          @Parameter(name = "acceptance_request_items") ArrayList<CheckCompileItemPostBean> items,
                          @Parameter(name = "location") String location);

	/**
	 * Progress items for a project come from a GET with only the project id in the path.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/principal-material-progress/{project_id}/items", method = Method.GET)
	void getOutsourcingRecorder(@PathVariable(name = "project_id") String projectId);

	/**
	 * The Java argument documentId is sent as project_process_id, and purchase_document_id is a
	 * separate field. The body carries two ids besides project_id, plus the acceptance items and
	 * location.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/material-acceptance", method = Method.POST)
	void postMaterialAcceptance(@Parameter(name = "project_id") String projectId,
								@Parameter(name = "project_process_id") String documentId,
								@Parameter(name = "purchase_document_id") String purchase_document_id,
								@Parameter(name = "acceptance_request_items") ArrayList<CheckCompileItemPostBean> items,
							    @Parameter(name = "location") String location);

	/**
	 * The process description is looked up by process id alone, with no project id.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/processes_template_instruction/{process_id}", method = Method.GET)
	void getProcessDesc(@PathVariable(name = "process_id") String processId);


	/**
	 * Customer details come from a GET with the customer id in the path.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/customers/{customer_id}", method = Method.GET)
	void getCustomerInfo(@PathVariable(name = "customer_id") String customerId);

	/**
	 * Both the mobile number and the customer id are placed in path segments.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/qijia/{mobile}/{customer_id}", method = Method.GET)
	void identityVerify(@PathVariable(name = "mobile") String mobile,
						@PathVariable(name = "customer_id") String customer_id);

	/**
	 * Both values are substituted into the query string of the URL template through placeholders.
	 * The key is userName here, while uploadCaptchaForgetPswd and resetPswd send user_name.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/user/send-code?userName={userName}&mobile={mobile}", method = Method.GET)
	void getCaptchaForgetPswd(@PathVariable(name = "userName") String userName,
							  @PathVariable(name = "mobile") String mobile);

	/**
	 * This posts a code along with the same two values, mobile and customer id, that getCaptcha
	 * and identityVerify take.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/qijia/register", method = Method.POST)
	void uploadCaptcha(@Parameter(name = "mobile") String mobile,
					   @Parameter(name = "customer_id") String customer_id,
					   @Parameter(name = "code") String code);

	/**
	 * This takes user name, mobile and code, the same pair that getCaptchaForgetPswd sent.
	 * resetPswd then repeats that user name and mobile with the new password.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/user/check-code", method = Method.POST)
	void uploadCaptchaForgetPswd(@Parameter(name = "user_name") String userName,
								 @Parameter(name = "mobile") String mobile,
								 @Parameter(name = "code") String code);

	/**
	 * All four values fill query-string placeholders inside the URL template. The arguments are
	 * declared in a different order from the URL, and each is matched by the name in its
	 * annotation.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/qijia/send_code?customer_id={customer_id}&mobile={mobile}&captcha_id={captcha_id}&captcha={captcha}", method = Method.GET)
	void getCaptcha(@PathVariable(name = "mobile") String mobile,
					@PathVariable(name = "customer_id") String customer_id,
					@PathVariable(name = "captcha_id") String captcha_id,
					@PathVariable(name = "captcha") String captcha);

	/**
	 * The support check is a GET keyed by project id.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/qj_wallet/{project_id}", method = Method.GET)
	void isSupportTakeFund(@PathVariable(name = "project_id") String projectId);

	/**
	 * The new password and its confirmation are both sent as given; this declaration does not
	 * compare them.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/user/password/change", method = Method.POST)
	void postChangePSW(@Parameter(name = "old_password") String password,
					   @Parameter(name = "new_password") String newPassword,
					   @Parameter(name = "confirm_password") String confirmPassword);

	/**
	 * As with postChangePSW, both new_password and confirm_password are sent unchanged, here
	 * alongside user_name and mobile.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/user/change-forget-password", method = Method.POST)
	void resetPswd(@Parameter(name = "user_name") String userName, @Parameter(name = "mobile") String mobile,
				   @Parameter(name = "new_password") String newPswd, @Parameter(name = "confirm_password") String confirmPswd);

	/**
	 * notice_id is an int, while result and notice_title are free Strings.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/enforce-agreement/operate", method = Method.POST)
	void refuseMandatory(@Parameter(name = "notice_id") int noticeId,
						   @Parameter(name = "notice_title") String notice_title,
						   @Parameter(name = "result") String result);

	/**
	 * One request carries both changes: new photos as upload beans under add_photos and removals
	 * as plain id strings under delete_photos. Either list may hold the only change.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/photo-edit-commit", method = Method.POST)
	void uploadEditPictureCheck(@Parameter(name = "project_id") String projectId,
                                @Parameter(name = "project_process_id") String processId,
								@Parameter(name = "add_photos") List<UploadImageServerBean> adds,
								@Parameter(name = "delete_photos") List<String> deletes);

	/**
	 * The argument named projectId fills the project_photo_document_id placeholder, so the value
	 * passed must be a photo document id.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/photo-document/{project_photo_document_id}", method = Method.GET)
    void getCheckDetail(@PathVariable(name = "project_photo_document_id") String projectId);

	/**
	 * No id is sent; the URL is the same for every caller.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/user/info", method = Method.GET)
    void getCustomerCenter();

	/**
	 * All three ids, including code, are path segments.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/{project_id}/stages/{project_stage_id}/code/{code}/data", method = Method.GET)
	void getProjectData(@PathVariable(name = "project_id") String projectId,
						@PathVariable(name = "project_stage_id") String projectStageId,
						@PathVariable(name = "code") String code);

	/**
	 * This returns a project's photos. Their ids are what sharePhoto sends in photo_id_list.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/{project_id}/photos", method = Method.GET)
    void getSharePhotos(@PathVariable(name = "project_id") String projectId);

	/**
	 * The selected photo ids go as a list of strings together with the project id.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/share/photos", method = Method.POST)
	void sharePhoto(@Parameter(name = "project_id") String projectId,
					@Parameter(name = "photo_id_list") List<String> photoIds);

	/**
	 * The argument named projectId fills photo_id, so the value passed must be a photo id. The
	 * deletion is a GET with no body.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/project-photo-delete/{photo_id}", method = Method.GET)
	void deleteImageItem(@PathVariable(name = "photo_id") String projectId);

	/**
	 * The photos go with project and process ids and a location, but with no gps or comment
	 * fields.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/process/upload_document", method = Method.POST)
	void submitDocumentPhotos(@Parameter(name = "project_id") String projectId,
							  @Parameter(name = "project_process_id") String processId,
							  @Parameter(name = "photos") ArrayList<UploadImageServerBean> photos,
                              @Parameter(name = "location") String location);

	/**
	 * This returns the material documents for one process. Their material_document_id values feed
	 * getCheckMaterialList.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/{project_id}/processes/{project_process_id}/material_documents", method = Method.GET)
	void getStageMaterialList(@PathVariable(name = "project_id") String projectId,
                              @PathVariable(name = "project_process_id") String processId);

	/**
	 * Materials are read per material document within a project.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/{project_id}/material_document/{material_document_id}/materials", method = Method.GET)
	void getCheckMaterialList(@PathVariable(name = "project_id") String projectId,
							  @PathVariable(name = "material_document_id") String documentId);

	/**
	 * The batch carries only the updating user's id and a list of CheckRecivingBean. No project id
	 * is sent, so any scope travels inside the beans.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/batch/materials/checked", method = Method.POST)
	void checkMaterials(@Parameter(name = "update_by") String userId,
						@Parameter(name = "material_checked_request_list") List<CheckRecivingBean> items);

	/**
	 * This returns departments. Each department id is what getDepartmentUser takes.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/message/user/departments", method = Method.GET)
	void getDepartments();

	/**
	 * This lists the users of one department; those user ids can go into postNotify's user_ids.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/message/departments/{department_id}/users", method = Method.GET)
	void getDepartmentUser(@PathVariable(name = "department_id") String departmentId);

	/**
	 * This lists customers; their ids are what postNotify sends as customer_ids.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/message/users/customers", method = Method.GET)
	void getCustomers();

	/**
	 * Unlike postProjectNotify, this has no project id. It sends two arrays, user_ids and
	 * customer_ids, plus photos, content and a type string.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/message/create", method = Method.POST)
	void postNotify(@Parameter(name = "user_ids") String[]userids, @Parameter(name = "customer_ids") String[]customers,
					@Parameter(name = "photos") List<UploadImageServerBean> beans,
					@Parameter(name = "content") String content,
					@Parameter(name = "type") String type);

	/**
	 * Replenish documents are read per project stage, with both ids in the path.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/{project_id}/stages/{project_stage_id}/replenish_material_documents", method = Method.GET)
	void getReplenishMaterialList(@PathVariable(name = "project_id") String projectId,
								  @PathVariable(name = "project_stage_id") String projectStageId);


	/**
	 * This uses the same path shape as getCheckMaterialList but ends in replenish_materials.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/{project_id}/material_document/{material_document_id}/replenish_materials", method = Method.GET)
	void getReplenishMaterial(@PathVariable(name = "project_id") String projectId,
							  @PathVariable(name = "material_document_id") String documentId);

	/**
	 * This returns the batches of a project. A batch id from it goes to getMaterialBatchList and
	 * getMaterialSchedule as an int.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/{project_id}/batch", method = Method.GET)
	void getMaterialBatch(@PathVariable(name = "project_id") String projectId);

	/**
	 * 测量安装确认
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/scheduling/list/{project_id}", method = Method.GET)
	void getMeasureInstallationConfirmation(@PathVariable(name = "project_id") String projectId);


	/**
	 * batch_id is an int here although the project id is a String. Both are path segments.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/{project_id}/batch/{batch_id}/materials", method = Method.GET)
	void getMaterialBatchList(@PathVariable(name = "project_id") String projectId,
							  @PathVariable(name = "batch_id") int batchId);

	/**
	 * This has the same two path values as getMaterialBatchList but no trailing materials segment.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/{project_id}/batch/{batch_id}", method = Method.GET)
	void getMaterialSchedule(@PathVariable(name = "project_id") String projectId,
							 @PathVariable(name = "batch_id") int batchId);

	/**
	 * The maximum date is read per project by a GET with only the project id.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service//projects/scheduling/max_date/{project_id}", method = Method.GET)
	void getRequestReplenishMaxDate(@PathVariable(name = "project_id") String projectId);

	/**
	 * arrival_date is a String, not a date type. Items go as a list of UploadReplenishBean.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/replenish", method = Method.POST)
	void postReplenishMaterial(@Parameter(name = "project_id") String projectId,
             @Parameter(name = "project_stage_id") String projectStageId,
			   @Parameter(name = "arrival_date") String arrivalDate,
			   @Parameter(name = "items") List<UploadReplenishBean> items);

	/**
	 * The parameters are identical to postReplenishMaterial. Only the URL's extra path segment
	 * differs, so the caller chooses between the two.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/replenish/shanghai", method = Method.POST)
	void postSHReplenishMaterial(@Parameter(name = "project_id") String projectId,
							   @Parameter(name = "project_stage_id") String projectStageId,
							   @Parameter(name = "arrival_date") String arrivalDate,
							   @Parameter(name = "items") List<UploadReplenishBean> items);

	/**
	 * Schedule batches are read per project with a single path id.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/{project_id}/material/batch", method = Method.GET)
	void getMaterialScheduleBatch(@PathVariable(name = "project_id")String projectId);

	/**
	 * Both op_type and the int schedule id are path segments of a GET. The change is expressed
	 * through the URL alone.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/scheduling/confirm/{op_type}/{material_schedule_id}", method = Method.GET)
	void confirmMeasureInstallationConfirmation(@PathVariable(name = "op_type") String optype,
												@PathVariable(name = "material_schedule_id") int scheduleId);

	/**
	 * gps and gps_type are sent as a pair, under the same field names as the process-check and
	 * confirmation calls.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/change-GPS", method = Method.POST)
	void changeGps(@Parameter(name = "project_id") String projectId,
				   @Parameter(name = "gps") String gps, @Parameter(name = "gps_type") String type);

	/**
	 * 通知公告列表
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/message/notice/list/{task_type}", method = Method.GET)
    void getWorkBenchDetail(@PathVariable(name = "task_type") String taskType);

	/**
	 * The argument named messageId fills the noticeId placeholder, so the value passed must be a
	 * notice id.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service//notice/detail/{noticeId}", method = Method.GET)
    void getNotifyContent(@PathVariable(name = "noticeId") String messageId);

	/**
	 * All 25 arguments are Strings, so swapping two of them still compiles. Check every position
	 * against its annotation name. secondChannelName goes as sub_channel_name, streetName as
	 * small_building_name and phone2 as second_customer_phone. Option lookups sit in
	 * getReportCoustomerData, getCityZone, getSubChannel and getDesinger.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/report-customer", method = Method.POST)
	void uploadReportCustomerData(@Parameter(name = "customer_name") String customerName, @Parameter(name = "phone") String phone,
								  @Parameter(name = "city") String city, @Parameter(name = "district") String district,
								  @Parameter(name = "house_type") String houseType, @Parameter(name = "possession_date") String possessionDate,
								  @Parameter(name = "channel_name") String channelName,@Parameter(name = "sub_channel_name") String secondChannelName,
								  @Parameter(name = "customer_level") String customerLevel, @Parameter(name = "return_visit") String returnVisit,
								  @Parameter(name = "designer") String designer,@Parameter(name = "house_address") String houseAddress,
								  @Parameter(name = "sex") String sex, @Parameter(name = "second_customer_phone") String phone2,
								  @Parameter(name = "building_name")String buildingName,@Parameter(name = "small_building_name")String streetName,
								  @Parameter(name = "house_structure") String houseStructure, @Parameter(name = "house_area") String houseArea,
								  @Parameter(name = "area_range")String areaRange, @Parameter(name = "template") String template,
								  @Parameter(name = "material_package") String material_package,
								  @Parameter(name = "construction_package")String construction_package,
								  @Parameter(name = "current_decoration_stage") String currentStage,
                                  @Parameter(name = "activity_name")String activityName,
                                  @Parameter(name = "remark")String remark
                                  );

	/**
	 * All seven arguments are Strings, so order matters silently. channelId is sent as
	 * app_channel, a different field from platform_channel_id.
	 */
	@Action(url = "http://api-b.example/push-notification-service/bind-user", method = Method.POST)
	void bindUser(@Parameter(name = "user_id") String userId,
				  @Parameter(name = "app_id") String appId,
				  @Parameter(name = "platform_code") String platformCode,
				  @Parameter(name = "device_token") String deviceToken,
				  @Parameter(name = "platform_user_id") String platformUserId,
				  @Parameter(name = "app_channel") String channelId,
				  @Parameter(name = "platform_channel_id") String platformChannelId);

	/**
	 * The parameter list is identical to bindUser, field for field. Callers can pass the same
	 * values they bound with.
	 */
	@Action(url = "http://api-b.example/push-notification-service/unbind-user", method = Method.POST)
	void unBindUser(@Parameter(name = "user_id") String userId,
					@Parameter(name = "app_id") String appId,
					@Parameter(name = "platform_code") String platformCode,
					@Parameter(name = "device_token") String deviceToken,
					@Parameter(name = "platform_user_id") String platformUserId,
					@Parameter(name = "app_channel") String channelId,
					@Parameter(name = "platform_channel_id") String platformChannelId);

	/**
	 * This shares six fields with bindUser, but device_type replaces user_id, so it binds a device
	 * without a user.
	 */
	@Action(url = "http://api-b.example/push-notification-service/bind-device", method = Method.POST)
	void bindDevice(@Parameter(name = "device_type") String deviceType,
					@Parameter(name = "app_id") String appId,
					@Parameter(name = "platform_code") String platformCode,
					@Parameter(name = "device_token") String deviceToken,
					@Parameter(name = "platform_user_id") String platformUserId,
					@Parameter(name = "app_channel") String channelId,
					@Parameter(name = "platform_channel_id") String platformChannelId);

	/**
	 * Sub-channels are read by channel id; they supply the report's sub_channel_name.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/get-sub-channel-list-by-channel-id/{channel_id}", method = Method.GET)
	void getSubChannel(@PathVariable(name = "channel_id") String channelId);

	/**
	 * The current user's rongCloud token is fetched with no arguments.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/rongCloud/user/current/token", method = Method.GET)
	void getRongCloudToken();

	/**
	 * A rongCloud user's info is read by the user id in the path.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/rongCloud/user/{rongUserId}", method = Method.GET)
	void getRongUserInfo(@PathVariable(name = "rongUserId") String rongUserId);

	/**
	 * The city is posted to fetch the report options that depend on it.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/get-report-customer-options-by-city", method = Method.POST)
	void getCityZone(@Parameter(name = "city") String city);

	/**
	 * page_number and fetch_size are Strings here, while getProjectList pages with int page_index
	 * and page_size.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/search-designers", method = Method.POST)
	void getDesinger(@Parameter(name = "name") String query,
						@Parameter(name = "city") String city,
						@Parameter(name = "page_number") String page,
						@Parameter(name = "fetch_size") String fetchSize);

	/**
	 * Group info is read through both the rongCloud user id and the group id in the path.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/rongCloud/user/{rongUserId}/group/{groupId}", method = Method.GET)
	void getRongGroupInfo(@PathVariable(name = "rongUserId") String rongUserId,
						  @PathVariable(name = "groupId") String groupId);

	/**
	 * The report options are fetched with no arguments; getCityZone narrows them by city.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/get-report-customer-options", method = Method.GET)
	void getReportCoustomerData();

	/**
	 * This GET is keyed only by a stage id and sends no project id.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/cancelCheckGps/stage/{stageId}", method = Method.GET)
	void cancelGpsCheck(@PathVariable(name = "stageId") String stageId);

	/**
	 * Interactive messages are listed with no arguments; replyMessage answers one of them by
	 * message_id.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/message/Interactive", method = Method.GET)
	void getMessageInteract();

	/**
	 * Records for one project come from a GET with the project id in the path.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/{project_id}/records", method = Method.GET)
	void getProjectRecorder(@PathVariable(name = "project_id") String project_id);

	/**
	 * A reply sends the message id, a receiver and the content, all as Strings.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/message/Interactive/reply", method = Method.POST)
	void replyMessage(@Parameter(name = "message_id") String messageId,
					  @Parameter(name = "receiver") String receiver,
					  @Parameter(name = "content") String content);

	/**
	 * This returns the recycling records whose process ids recycleConfirm takes.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/projects/{project_id}/recycling_records", method = Method.GET)
	void getRecycleRecordList(@PathVariable(name = "project_id") String project_id);

	/**
	 * The confirmation sends the project and process ids with a comment and a location, but no gps
	 * pair.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/process/recycle", method = Method.POST)
	void recycleConfirm(@Parameter(name = "project_id") String project_id,
					  @Parameter(name = "project_process_id") String project_process_id,
					  @Parameter(name = "comment") String comment,
					  @Parameter(name = "location") String location);

	/**
	 * This lists issues per project. Each project_issue_id goes to getReformDetail and
	 * submitReformProcess.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/{project_id}/node-issues", method = Method.GET)
	void getReformList(@PathVariable(name = "project_id") String project_id);

	/**
	 * A single issue is read by its issue id alone.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/issued/{project_issue_id}", method = Method.GET)
	void getReformDetail(@PathVariable(name = "project_issue_id") String projectIssueId);

	/**
	 * location is sent alongside the gps and gps_type pair, so all three position fields go out
	 * together with the comment.
	 */
	@Action(url = "http://api-a.example/mobile-construction-service/project/process-confirm", method = Method.POST)
	void processConfirm(@Parameter(name = "project_id") String projectId,
						@Parameter(name = "project_process_id") String projectProcessId,
						@Parameter(name = "comment") String comment,
						@Parameter(name = "location") String location,
                        @Parameter(name = "gps") String gps,
                        @Parameter(name = "gps_type") String gpsType);
}
