/*
 * Shows a construction-stage acceptance form and submits it. Customer and stage come from the
 * launching intent, and getLaunchPageParameter passes customerId and stageName to the presenter.
 * The presenter fetches an AcceptanceResponse and calls showProjectInfo, which builds one view per
 * item under group headers. The submit button validates the items, expands the "other" item (type
 * 5) into separate rows and asks for confirmation. On confirm it edits the item list and hands the
 * response to the presenter to post; closePage then fires a refresh event and finishes. Photo
 * picking goes through the image widget tapped last, which receives results from onActivityResult.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.AcceptanceItem;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.AcceptanceResponse;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.AcceptanceUnpassData;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.CommonConfirmMDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.utils.android.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 施工验收
 */
public class AcceptanceFragment extends PageReqFragment<AcceptanceStructure.ProjectInfoPresenter> implements AcceptanceStructure.View, AcceptanceItem.PicOnclick {


    String mCustomerId;
    String mStageName;
    /**
     * Stage id taken from the intent; it is sent only when posting, while the fetch uses the stage
     * name.
     */
    String mSatageId;


    /**
     * Set by picOnclick to the image widget the user tapped last, so onActivityResult knows which
     * widget gets the picked photo.
     */
    UplaodImageView mCurrentUploadImageView;

    @BindView(R.id.layout_container)
    LinearLayout mLayoutContainer;
    @BindView(R.id.tv_customer_name)
    TextView mCustomerName;
    @BindView(R.id.tv_address)
    TextView mAddress;

    CustomerInfoModel mCustomerInfoModel;

    AcceptanceResponse mAcceptanceResponse;

    /**
     * Holds the list returned by the response's getAcceptance_item_list; submit removes and
     * appends items here before posting the response.
     */
    List<AcceptanceItem> mAcceptanceList;

    /**
     * The first type-5 item seen on a submit. It is kept across later clicks and serves as the
     * template for the extra rows, and it is removed from the list on confirm.
     */
    private AcceptanceItem mAcceptanceItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_acceptance;
    }

    public static AcceptanceFragment getInstance() {
        AcceptanceFragment fragment = new AcceptanceFragment();
        return fragment;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mCustomerInfoModel = (CustomerInfoModel) intent.getSerializableExtra("intent.extra.customer.info.model");
        mStageName = intent.getStringExtra("stageName");
        mSatageId = intent.getStringExtra("stageId");
        // If the intent carries no customer model, the customer id stays null and the header texts
        // are left unchanged.
        if (mCustomerInfoModel != null) {
            mCustomerId = mCustomerInfoModel.getCustomerId();
        }
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        ParameterMap map = new ParameterMap();
        map.put("customerId", mCustomerId);
        map.put("stageName", mStageName);
        return map;
    }

    @Override
    protected AcceptanceStructure.ProjectInfoPresenter buildPresenter() {
        return new AcceptanceStructure.AcceptancePresenterImpl();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        if (mCustomerInfoModel != null) {
            mCustomerName.setText(mCustomerInfoModel.getCustomerName());
            mAddress.setText(mCustomerInfoModel.getProjectAddress());
        }
    }


    @OnClick(R.id.submit_btn)
    public void onViewClicked() {
        // Nothing is submitted until the page data has arrived with at least one item.
        if (mAcceptanceResponse == null || mAcceptanceList == null || mAcceptanceList.isEmpty()) {
            return;
        }
        for (AcceptanceItem item : mAcceptanceList) {
            // A type-1 item marked 不合格 must have complete failure details. If its details object
            // is null, the check is skipped and the item passes.
            if (item.getItem_type() == 1 && item.getItem_value().equals("不合格")) {
                if (item.getAcceptance_report_unqualified_data() != null
                        && checkUserInput(item.getAcceptance_report_unqualified_data(), item.getItem_type())) {
                    return;
                }
            } else if (item.getItem_type() == 3 && (TextUtils.isEmpty(item.getStart_date())
                    || TextUtils.isEmpty(item.getEnd_date()))) {
                ToastUtils.show("请选择施工开始日期及结束日期");
                return;
            } else if (item.getItem_type() == 8 && TextUtils.isEmpty(item.getItem_value())) {
                ToastUtils.show("请选择施工的交底情况");
                return;
            } else if (item.getItem_type() == 6 && (-1 == item.getProject_start_status() || 1 == item.getProject_start_status()
                    && TextUtils.isEmpty(item.getStart_date()))) {
                ToastUtils.show("请选择施工现场实际开工日期");
                return;
            } else if (item.getItem_type() == 5) {
                //处理其他项逻辑
                if (mAcceptanceItem == null) {
                    mAcceptanceItem = item;
                }
                // The list is rebuilt on every click, so earlier attempts do not leave duplicate
                // rows.
                if (mAddList == null) {
                    mAddList = new ArrayList<>();
                } else {
                    mAddList.clear();
                }

                List<AcceptanceUnpassData> acceptanceUnpassDataList = mAcceptanceItem.getAcceptanceUnpassDataList();
                if (acceptanceUnpassDataList == null || acceptanceUnpassDataList.isEmpty()) {
                    continue;
                }
                // Only rows whose isValidData is true are checked and copied. Each becomes a new
                // item that copies the template's ids, group, order, type and score, takes the
                // row's own name, and is fixed as 不合格 with the row as its failure data. For
                // example, three rows with two valid ones give two new items.
                for (AcceptanceUnpassData unpassData : acceptanceUnpassDataList) {
                    if (unpassData.isValidData()) {
                        if (checkUserInput(unpassData, mAcceptanceItem.getItem_type())) {
                            return;
                        }
                        AcceptanceItem item1 = new AcceptanceItem();
                        item1.setAcceptance_report_template_id(mAcceptanceItem.getAcceptance_report_template_id());
                        item1.setGroup_item_name(mAcceptanceItem.getGroup_item_name());
                        item1.setItem_name(unpassData.getOtherItemName());
                        item1.setItem_order(mAcceptanceItem.getItem_order());
                        item1.setItem_type(mAcceptanceItem.getItem_type());
                        item1.setItem_value("不合格");
                        item1.setDeduct_report_score(mAcceptanceItem.getDeduct_report_score());
                        item1.setAcceptance_report_unqualified_data(unpassData);
                        if (mAddList != null) {
                            mAddList.add(item1);
                        }
                    }


                }
            }
        }

        CommonConfirmMDialog dialog = CommonConfirmMDialog.getInstance();
        // The prompt shows only the first two characters of the stage name. setCancel(false) is
        // applied to the dialog.
        showDialog(dialog.setContent("验收单提交后不能再修改,\n确认要提交" + mStageName.substring(0, 2) + "验收单?").setCancel(false).setResultSelectedListener(new CommonConfirmMDialog.ResultSelectedListener() {
            @Override
            public void onSure(Object object) {

                // The post goes ahead only when Utils.isFastClick(2000) returns true; otherwise
                // this tap on confirm does nothing.
                if (!Utils.isFastClick(2000)) {
                    return;
                }

                // The type-5 template is taken out so it is not posted itself; its rows are posted
                // in its place.
                if (mAcceptanceList != null && mAcceptanceList.contains(mAcceptanceItem)) {
                    mAcceptanceList.remove(mAcceptanceItem);
                }

                // Rows appended by an earlier confirm on this page are removed first, so
                // confirming again does not post them twice.
                if (mPostedList != null && mAcceptanceList != null) {
                    mAcceptanceList.removeAll(mPostedList);
                    mPostedList = null;
                }

                if (mAddList != null && !mAddList.isEmpty() && mAcceptanceList != null) {
                    mAcceptanceList.addAll(mAddList);
                    // A copy is remembered so that the next confirm can take exactly these rows
                    // back out.
                    mPostedList = new ArrayList<>(mAddList);
                }
                // The last known location from the app's location manager is sent with the post.
                GpsModel gpsModel = BaseApplication.get(getActivity()).getLocationManager().getLastLocation();
                mPersenter.postResult(mAcceptanceResponse, mCustomerId, mSatageId, gpsModel);
            }

            @Override
            public void onCancel(Object object) {
                // Cancelling discards the built rows. The template item was not removed, so the
                // next submit rebuilds them.
                if (mAddList != null) {
                    mAddList.clear();
                }
            }
        }));
    }

    /**
     * 检测不合格项输入的信息是否满足要求，不满足时提示并返回 true
     *
     * @param unpassData 不合格数据
     * @param itemType   item 类型，其他项（5）还需填写项目名称
     * @return 不满足要求时返回 true
     */
    private boolean checkUserInput(AcceptanceUnpassData unpassData, int itemType) {
        // Checks run in a fixed order and stop at the first gap, so one message shows at a time:
        // the name (type 5 only), then the space, the reason, and at least one photo.
        if (5 == itemType && TextUtils.isEmpty(unpassData.getOtherItemName())) {
            ToastUtils.show("不合格项目，必须填写不合格项目名称");
            return true;
        }

        if (TextUtils.isEmpty(unpassData.getUnqualified_space())) {
            ToastUtils.show("不合格项目，必须选择不合格的空间标签");
            return true;
        }

        if (TextUtils.isEmpty(unpassData.getUnqualified_reason())) {
            ToastUtils.show("不合格项目，必须填写不合格原因");
            return true;
        }

        if (unpassData.getImage_list() == null || unpassData.getImage_list().isEmpty()) {
            ToastUtils.show("不合格项目，必须上传不合格照片");
            return true;
        }
        return false;
    }

    /**
     * Rows built from the type-5 item during the current submit's validation; they are appended to
     * the item list on confirm.
     */
    private List<AcceptanceItem> mAddList;

    /**
     * Copy of the rows appended by the last confirm.
     */
    private List<AcceptanceItem> mPostedList;

    @Override
    public void showProjectInfo(AcceptanceResponse response) {
        mAcceptanceResponse = response;
        // The list is stored before the null check, so a null list leaves mAcceptanceList null and
        // submit returns early.
        mAcceptanceList = response.getAcceptance_item_list();

        // The container is cleared first so that a repeated load does not stack views.
        mLayoutContainer.removeAllViews();
        if (response.getAcceptance_item_list() == null) {
            return;
        }


        int padding = DensityUtils.dip2px(16);
        String currentItemTag = null;
        // A header is drawn whenever the group name differs from the previous item's, so items are
        // expected in group order; a group split in two gets two headers. Types 1 and 8 get a 16dp
        // spacer, and types below 3 or type 8 get a bold title. A group starting with type 3 gets
        // neither.
        for (AcceptanceItem item : mAcceptanceList) {
            if (!item.getGroup_item_name().equals(currentItemTag)) {
                //新的一组item ，就画一下 白条和Tag
                if (item.getItem_type() == 1 || item.getItem_type() == 8) {
                    View whiteSepartView = new View(getActivity());
                    whiteSepartView.setBackgroundResource(R.color.white_f2f2f2);
                    mLayoutContainer.addView(whiteSepartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(16)));
                }
                if (item.getItem_type() < 3 || item.getItem_type() == 8) {
                    TextView textView = new TextView(getActivity());
                    textView.setTextColor(ResourceUtils.getColor(R.color.gray_444444));
                    textView.setTextSize(18);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setText(item.getGroup_item_name());

                    textView.setPadding(padding, padding, padding, padding);
                    textView.setBackgroundResource(R.color.white);
                    mLayoutContainer.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                currentItemTag = item.getGroup_item_name();
            }
            // Each item builds its own view into the container; the fragment is passed for both
            // callbacks, since it implements both the view and PicOnclick interfaces.
            item.createView(mLayoutContainer, this, this);
        }
    }

    @Override
    public void closePage() {
        //刷新一下工序信息
        (new ProgressRefreshEvent()).post();
        finishActivity();
    }

    @Override
    public void picOnclick(UplaodImageView photoPevImageView) {
        mCurrentUploadImageView = photoPevImageView;
    }

    @Override
    public void picUploadError() {
        // Start, error and finish share one request key, so the dialog opened by picUploadStart is
        // the one closed here.
        closeRequestDialog("request.key.upload.image");
        ToastUtils.show("上传图片失败");
    }

    @Override
    public void picUploadStart() {
        showRequestDialog("request.key.upload.image");
    }

    @Override
    public void picUploadFinish(List<ImageModel> imageModels) {
        closeRequestDialog("request.key.upload.image");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded to the last tapped image widget, whatever the request
        // code. An upload starts only if that widget reports a picked photo.
        if (mCurrentUploadImageView != null) {
            mCurrentUploadImageView.onActivityResult(requestCode, resultCode, data);
            if (mCurrentUploadImageView.hasPickPhoto()) {
                mCurrentUploadImageView.startUpload();
            }
        }
    }
}
