/*
 * Shows one complaint's detail: the customer, status, content, photos, replies and evaluation,
 * plus the action buttons that move the complaint forward. initData reads the complaint id, number
 * and customer from the launching intent, and getLaunchPageParameter hands the id and number on as
 * complaint_id and complaint_no. The presenter answers through showComplaintDetail, which fills
 * every section and decides which optional parts appear. The action button, the dispose bar and
 * the customer row open dialogs or navigation that call back into the same presenter. A
 * ComplaintRefreshEvent posted on the event bus makes the screen request its data again.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.complaint.ComplaintDetailModel;
import com.selsavex.blossom.construction.reconsitution.model.complaint.ComplaintModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ComplaintRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.complaint.DaggerComplaintDetailComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.complaint.ComplaintStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.complaint.ComplaintDetailAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.complaint.ComplaintLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLayoutReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.construction_progress.ConstrImageGridItemView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageFileModel;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageGridItemView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageGridLayout;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.blossom.ios_dialog.AlertDialog;
import com.selsavex.utils.DensityUtils;
import com.selsavex.utils.EventBusUtils;
import com.selsavex.view.dialog.menu.BottomInputDialogFragment;
import com.selsavex.view.dialog.menu.BottomInputView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComplaintDetailFragment extends SwipeLayoutReqFragment<ComplaintStructure.ComplaintDetailPresenter>
        implements ComplaintStructure.DetailView {

    @BindView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @BindView(R.id.tv_customer_address)
    TextView mTvCustomerAddress;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.layout_image_grid)
    ImageGridLayout mImageGridLayout;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_button)
    TextView mButton;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.layout_evaluate)
    View mLayoutEvaluate;
    @BindView(R.id.ratingbar)
    RatingBar mRatingBar;
    @BindView(R.id.layout_tag)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.layout_dispose)
    View mLayoutDispose;
    @BindView(R.id.check_can_scroll_view)
    ScrollView scrollView;

    /**
     * Created only once a detail with a non-empty reply list arrives, so it is null until then.
     */
    private ComplaintDetailAdapter mAdapter;

    /**
     * Holds whichever input dialog was opened last, from process() or dispose(), so that
     * dismissDialog can close it after the presenter finishes.
     */
    private BottomInputDialogFragment mBottomInputDialogFragment;

    /**
     * Defaults to 0 when the intent carries no "intent.extra.id" extra.
     */
    private int mId;
    private String mComplaintNo;
    /**
     * First comes from the intent, then showComplaintDetail overwrites it with the customer in the
     * server reply. The click handlers read its customer name, so it must be non-null before any
     * of them run.
     */
    private CustomerInfoModel mCustomerInfoModel;

    @Override
    protected ComplaintStructure.ComplaintDetailPresenter buildPresenter() {
        return DaggerComplaintDetailComponent.create().getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complaint_detail;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // The extra keys here must match the keys the caller used when it built the intent.
        mId = intent.getIntExtra("intent.extra.id", 0);
        mComplaintNo = intent.getStringExtra("intent.extra.complaint_no");
        mCustomerInfoModel = (CustomerInfoModel) intent.getSerializableExtra("intent.extra.customer.info.model");
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        ParameterMap params = new ParameterMap();
        params.put("complaint_id", mId);
        params.put("complaint_no", mComplaintNo);
        return params;
    }

    @Override
    public void showComplaintDetail(ComplaintDetailModel data) {
        ComplaintModel.ComplaintProject project = data.getComplaintProject();
        // Replacing the intent's customer keeps later process calls and navigation on the customer
        // the server returned.
        mCustomerInfoModel = project.getCustomerInfo();
        mTvName.setText(project.getNodeName());
        mTvStatus.setText(project.getStatus());
        // Sets the text first, then lets ComplaintLayoutItem style the label for that same status
        // string.
        ComplaintLayoutItem.setStatus(mTvStatus, project.getStatus());
        mTvContent.setText(project.getContent());
        mTvDate.setText(project.getCreateDate());
        mTvCustomerName.setText(mCustomerInfoModel.getCustomerName());
        mTvCustomerAddress.setText(mCustomerInfoModel.getProjectAddress());

        // The server picks the button's label. An empty or null name hides the button, and
        // process() later branches on whatever text was set here.
        if (TextUtils.isEmpty(project.getButtonName())) {
            mButton.setVisibility(View.GONE);
        } else {
            mButton.setVisibility(View.VISIBLE);
            mButton.setText(project.getButtonName());
        }

        if (project.getImageModel() != null && project.getImageModel().size() > 0) {
            // Read-only grid: three columns, up to 100 images, no "add" tile. clearAllViews drops
            // the images from any earlier load before the new ones are bound.
            mImageGridLayout.setColumnCount(3);
            mImageGridLayout.setMaxCount(100);
            mImageGridLayout.setShowAdderView(false);
            mImageGridLayout.setVisibility(View.VISIBLE);
            mImageGridLayout.clearAllViews();
            mImageGridLayout.setOnClickPickImageListener(new ImageGridLayout.OnClickPickImageListener() {
                @Override
                public ImageGridItemView getItemView() {
                    // Item views hide their close icon, so picked images cannot be removed.
                    ConstrImageGridItemView gridItem = new ConstrImageGridItemView(getActivity());
                    gridItem.setShowCloseView(false);
                    return gridItem;
                }

                @Override
                public ImageFileModel getAdderImageFileModel() {
                    // No adder or example tile is wanted, so the adder, example and pick callbacks
                    // do nothing.
                    return null;
                }

                @Override
                public ImageFileModel getExampleImageFileModel() {
                    return null;
                }

                @Override
                public void onClickPickImage() {

                }

                @Override
                public void onClickRemovePickedImage(String fileKey) {

                }

            });


            // ImageModel.format turns the server's image list into the form bindView expects.
            mImageGridLayout.bindView(ImageModel.format(project.getImageModel()));
        } else {
            mImageGridLayout.setVisibility(View.GONE);
        }


        // A new adapter is built on every load that has replies, which replaces the one from the
        // previous load.
        if (project.getReplyList() != null && !project.getReplyList().isEmpty()) {
            mLine.setVisibility(View.VISIBLE);
            mAdapter = new ComplaintDetailAdapter(getActivity(), project.getReplyList());
            mListView.setAdapter(mAdapter);
        }

        if (project.getEvaluateModel() != null) {
            mLine2.setVisibility(View.VISIBLE);
            mLayoutEvaluate.setVisibility(View.VISIBLE);
            mRatingBar.setRating(project.getEvaluateModel().getScore());
            // Indicator mode makes the bar display the stored score without accepting touches.
            mRatingBar.setIsIndicator(true);
            mTvComment.setText(project.getEvaluateModel().getComment());
            // Each evaluation label is inflated as its own yellow-bordered TextView tag.
            mTagFlowLayout.setAdapter(new TagAdapter<String>(project.getEvaluateModel().getLabel()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.complaint_evaluation_tag_layout, parent, false);
                    tv.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                    tv.setBackgroundResource(R.drawable.btn_white_bg_yellow_no_padding_border_shape);
                    tv.setText(s);
                    return tv;
                }
            });
        }

        // While reply_flag is set, the dispose bar is shown and the scroll view gets a 60dp bottom
        // margin. When the flag is clear, the bar is hidden and the margin goes back to 0, so both
        // always follow the same flag.
        ViewGroup.MarginLayoutParams viewGroupLp = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
        if (project.isReply_flag()) {
            viewGroupLp.bottomMargin = DensityUtils.dip2px(60.0F);
        } else {
            viewGroupLp.bottomMargin = 0;
        }
        // Setting the params again makes the changed margin take effect in the layout.
        scrollView.setLayoutParams(viewGroupLp);

        if (project.isReply_flag()) {
            mLayoutDispose.setVisibility(View.VISIBLE);
        } else {
            mLayoutDispose.setVisibility(View.GONE);
        }

    }

    @Override
    public void dismissDialog() {
        // The dialog exists only after the user has opened one, so a call before that does
        // nothing.
        if (mBottomInputDialogFragment != null) {
            mBottomInputDialogFragment.dismissDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the subscription for the
        // fragment's whole life, including while its view is rebuilt.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ComplaintRefreshEvent event) {
        // Re-runs the pull-to-refresh request, so a refresh event posted from another screen
        // reloads this detail.
        mPersenter.swipeRequest();
    }

    @OnClick(R.id.tv_button)
    void process() {
        // The action depends on the label the server gave the button. With "完成整改", the user enters
        // text and photos and the presenter gets RECTIFICATED. With any other label, the user
        // confirms a yes/no alert and the presenter gets DISPOSING with no text or files.
        if ("完成整改".equals(mButton.getText().toString())) {
            mBottomInputDialogFragment = BottomInputDialogFragment.getInstance();
            mBottomInputDialogFragment.setAddPic(true);
            mBottomInputDialogFragment.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
                @Override
                public void onClickSubmit(String content, List<String> filePaths) {
                    // The submitted file paths are cast to ArrayList because the presenter's
                    // process method takes that type.
                    mPersenter.process((ArrayList<String>) filePaths, content,
                            ComplaintFragment.RECTIFICATED, mCustomerInfoModel.getCustomerName());
                }
            });
            // Keeping the instance in mBottomInputDialogFragment lets dismissDialog close it once
            // the request completes.
            showJiaDialog(mBottomInputDialogFragment, "");
        } else {
            new AlertDialog(getActivity()).builder()
                    .setMsg("您确认已经开始整改了吗？")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPersenter.process(null, null,
                                    ComplaintFragment.DISPOSING, mCustomerInfoModel.getCustomerName());
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        }

    }

    @OnClick(R.id.layout_dispose)
    void dispose() {
        // Opens a fresh text-and-photo input and sends the result as a reply rather than a status
        // change. It replaces any dialog held from an earlier click.
        mBottomInputDialogFragment = BottomInputDialogFragment.getInstance();
        mBottomInputDialogFragment.setAddPic(true);
        mBottomInputDialogFragment.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
            @Override
            public void onClickSubmit(String content, List<String> filePaths) {
                mPersenter.reply((ArrayList<String>) filePaths, content);
            }
        });
        showJiaDialog(mBottomInputDialogFragment, "");
    }

    @OnClick(R.id.layout_customer)
    void navToConstrProcess() {
        // Opens the construction progress list for the current customer, which is the intent's
        // customer until a detail has loaded.
        NaviUtils.navToConstructionProgressList(getActivity(), mCustomerInfoModel);
    }


}
