/*
 * Home dashboard inside a pull-to-refresh layout. It shows a six-cell menu grid of counts, a site
 * count, city and role text, a progress ring animation and a container of to-do groups.
 * onActivityCreated starts an automatic refresh. Workspace data arrives through showWorkspaceView,
 * which refills the grid, restarts the ring and asks the presenter for to-do data and the unread
 * count; the to-do result comes back through showTodoView or hideTodoView. Grid clicks are routed
 * by position, so the order in which cells are added must match the switch in onJiaItemClick.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.NavUtil;
import com.selsavex.blossom.construction.common.util.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.model.main.home_page.HomepageGridViewModel;
import com.selsavex.blossom.construction.reconsitution.model.main.home_page.HomepageTodoCategorySvrModel;
import com.selsavex.blossom.construction.reconsitution.model.main.home_page.HomepageWorkspaceModel;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.ProjectFilterModel;
import com.selsavex.blossom.construction.reconsitution.presenter.fragment.main.HomepageFragmentPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.main.HomepageStructure;
import com.selsavex.blossom.construction.reconsitution.ui.activity.video_unline.RecordVideoUnlineActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLayoutReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.home_page.HomepageGroupView;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.config.PermissionsEnum;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.view.gridview.JiaGridAdapter;
import com.selsavex.view.gridview.JiaGridLayout;
import com.selsavex.view.gridview.JiaGridViewModel;
import com.selsavex.view.gridview.menu.MenuGridTextAdapter;
import com.selsavex.view.itemview.IconTextItemLayout;
import com.selsavex.view.progressbar.CircularProgressDrawable;

import java.util.ArrayList;
import java.util.List;

public class HomepageFragment extends SwipeLayoutReqFragment<HomepageStructure.HomepageFragmentPresenter>
        implements JiaGridAdapter.OnJiaItemClickListener, HomepageStructure.HomepageFView {
    @BindView(R.id.gridivew_menu)
    JiaGridLayout mGridViewMenu;
    @BindView(R.id.iv_circle_anim)
    ImageView mIvCircleAnim;
    @BindView(R.id.tv_site_count)
    TextView mTvSiteCount;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_role)
    TextView mTvRole;
    @BindView(R.id.ll_todo_container)
    LinearLayout mLayoutTodoContainer;
    @BindView(R.id.ll_nearby_site)
    IconTextItemLayout mLayoutNearbySite;
    @BindView(R.id.ll_video_unline)
    IconTextItemLayout mLayoutVideoUnline;

    /**
     * The ring drawable that prepareStyle2Animation animates; it is built in initView before
     * anything animates it.
     */
    private CircularProgressDrawable mProgressDrawable;
    /**
     * Kept so that a running animation can be cancelled before a new one starts.
     */
    private Animator mProgressAnimation;
    /**
     * Shared by initView and showWorkspaceView, and each call replaces the whole data source.
     */
    private MenuGridTextAdapter mAdapter;

    public static HomepageFragment getInstance() {
        HomepageFragment homepageFragment = new HomepageFragment();
        return homepageFragment;
    }

    @Override
    protected HomepageStructure.HomepageFragmentPresenter buildPresenter() {
        // Unlike the login and chat fragments, this presenter is constructed directly, not through
        // a Dagger component.
        return new HomepageFragmentPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        // onHasAllPermissions also runs here, so the location manager is fetched whenever the
        // layout id is read, and not only from the permission flow.
        onHasAllPermissions();
        return R.layout.fragment_homepage;
    }

    @Override
    protected void initView(View rootView) {
        // The ring width comes from a dimension resource, so it follows screen density; the
        // drawable must exist before the animators target it.
        mProgressDrawable = new CircularProgressDrawable.Builder()
                .setRingWidth(getResources().getDimensionPixelSize(R.dimen.homepage_circle))
                .setOutlineColor(ResourceUtils.getColor(R.color.homepage_circle_bg))
                .setRingColor(getResources().getColor(android.R.color.holo_green_light))
                .create();
        mIvCircleAnim.setImageDrawable(mProgressDrawable);


        // The field bound by annotation is looked up again from rootView by the same id.
        mGridViewMenu = (JiaGridLayout) rootView.findViewById(R.id.gridivew_menu);

        // The adapter starts with null data, and the zero-count cells added at the end of this
        // method act as placeholders until the first refresh.
        mAdapter = new MenuGridTextAdapter(null);
        mAdapter.setLayoutResId(R.layout.homepage_gridview_item);
        mAdapter.setOnJiaItemClickListener(this);
        mGridViewMenu.setAdapter(mAdapter);



        mLayoutNearbySite.setIconSize(26);
        mLayoutNearbySite.mIvIcon.setBackgroundResource(R.drawable.homepage_location_icon);
        mLayoutNearbySite.mTvTitle.setText("附近的工地");
        mLayoutNearbySite.mTvTitle.setTextColor(ResourceUtils.getColor(R.color.text_gray));
        mLayoutNearbySite.setOnIconTextItemLayoutClickListener(new IconTextItemLayout.OnIconTextItemLayoutClickListener() {
            @Override
            public void onIconTextItemLayoutClick() {
                NaviUtils.naviToNearProjectList(getActivity());
            }
        });

        mLayoutVideoUnline.setIconSize(26);
        mLayoutVideoUnline.mIvIcon.setBackgroundResource(R.drawable.video_icon_unline);
        mLayoutVideoUnline.mTvTitle.setText("离线视频拍摄");
        mLayoutVideoUnline.mTvTitle.setTextColor(ResourceUtils.getColor(R.color.text_gray));
        mLayoutVideoUnline.setOnIconTextItemLayoutClickListener(new IconTextItemLayout.OnIconTextItemLayoutClickListener() {
            @Override
            public void onIconTextItemLayoutClick() {
                RecordVideoUnlineActivity.open(getActivity());
            }
        });

        // Cells are added in the order that positions 0 to 5 in onJiaItemClick expect. Reordering
        // them without changing the switch sends clicks to the wrong screen.
        List<JiaGridViewModel> dataSource = new ArrayList<>();
        dataSource.add(bindGridView(0,R.string.homepage_grid_billing));
        dataSource.add(bindGridView(0,R.string.homepage_grid_issue));
        dataSource.add(bindGridView(0,R.string.homepage_grid_user_complaint));
        dataSource.add(bindGridView(0,R.string.homepage_grid_wait_work));
        dataSource.add(bindGridView(0,R.string.homepage_grid_working));
        dataSource.add(bindGridView(0,R.string.homepage_grid_work_done));
        mAdapter.setDataSource(dataSource);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The refresh starts as soon as the activity exists, so data loads without a user pull;
        // mPtrFrameLayout comes from the base class.
        mPtrFrameLayout.autoRefresh();
    }

    private HomepageGridViewModel bindGridView(int count, int strId) {
        HomepageGridViewModel homepageGridViewModel = new HomepageGridViewModel();
        // The count is shown as text; for example, a count of 12 becomes the content "12".
        homepageGridViewModel.setContent(String.valueOf(count));
        homepageGridViewModel.setTitle(ResourceUtils.getString(strId));

        return homepageGridViewModel;
    }

    private Animator prepareStyle2Animation() {
        AnimatorSet animationSet = new AnimatorSet();

        // Animates the drawable's progress from 0 to 1 over 3600 ms with easing at both ends.
        // ObjectAnimator finds the setter through the property name "progress".
        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(mProgressDrawable, "progress", 0f, 1f);
        progressAnimator.setDuration(3600);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // ArgbEvaluator blends each colour channel separately instead of interpolating the packed
        // int. Both ends use the same colour resource.
        ObjectAnimator colorAnimator = ObjectAnimator.ofInt(mProgressDrawable, "ringColor",
                ResourceUtils.getColor(R.color.homepage_circle), ResourceUtils.getColor(R.color.homepage_circle));
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.setDuration(3600);

        // Both animators start together and run for the same 3600 ms.
        animationSet.playTogether(progressAnimator, colorAnimator);
        return animationSet;
    }

    @Override
    public void onJiaItemClick(JiaGridViewModel data, int position) {
        // Positions follow the order in which initView and showWorkspaceView add cells; any
        // position outside 0 to 5 does nothing.
        switch (position) {
            case 0:
                NavUtil.navToBillingCollectionList(getContext());
                break;
            case 1:
                NavUtil.navToIssueRectificationList(getContext());
                break;
            case 2:
                NaviUtils.navToComplaint(getActivity());
                break;
            case 3://待开工
                // Positions 3 to 5 open the project manager filtered by a status string, with a
                // matching name for display.
                ProjectFilterModel filter2 = new ProjectFilterModel();
                filter2.setProjectStatus("待开工");
                filter2.setShowName("待开工工程");
                NaviUtils.naviToProjectManager(getActivity(),filter2);
                break;

            case 4://施工中
                ProjectFilterModel filter3 = new ProjectFilterModel();
                filter3.setProjectStatus("施工中");
                filter3.setShowName("施工中工程");
                NaviUtils.naviToProjectManager(getActivity(),filter3);
                break;
            case 5://已竣工
                ProjectFilterModel filter4 = new ProjectFilterModel();
                filter4.setProjectStatus("已竣工");
                filter4.setShowName("已竣工工程");
                NaviUtils.naviToProjectManager(getActivity(),filter4);
                break;

        }
    }

    @Override
    public void showWorkspaceView(HomepageWorkspaceModel data) {
        List<JiaGridViewModel> dataSource = new ArrayList<>();
        // Cells are added in the same order as in initView, now with server counts; for example,
        // getReceivables() of 5 shows "5" in the first cell.
        dataSource.add(bindGridView(data.getReceivables(),R.string.homepage_grid_billing));
        dataSource.add(bindGridView(data.getProblemImprove(), R.string.homepage_grid_issue));
        dataSource.add(bindGridView(data.getComplaint(), R.string.homepage_grid_user_complaint));
        dataSource.add(bindGridView(data.getReadyConstruction(), R.string.homepage_grid_wait_work));
        dataSource.add(bindGridView(data.getInConstruction(), R.string.homepage_grid_working));
        dataSource.add(bindGridView(data.getFinishConstruction(), R.string.homepage_grid_work_done));
        mAdapter.setDataSource(dataSource);

        mTvLocation.setText(data.getCity());
        mTvRole.setText(data.getRole());
        mTvSiteCount.setText(String.valueOf(data.getWorksite()));

        // The ring replays from zero on every refresh that delivers workspace data.
        startCircleAnim();
        // The to-do and unread requests are made only after workspace data arrives, so they follow
        // every refresh.
        mPersenter.getTodoData();
        mPersenter.getUnreadCount();
    }
    @Override
    public void hideTodoView() {
        mLayoutTodoContainer.setVisibility(View.GONE);
    }
    @Override
    public void showTodoView(List<HomepageTodoCategorySvrModel> data) {
        // Clearing first stops to-do groups from piling up across refreshes.
        mLayoutTodoContainer.removeAllViews();
        mLayoutTodoContainer.setVisibility(View.VISIBLE);

        // One group view is added for each category, in the order the list gives them.
        for(HomepageTodoCategorySvrModel groupData : data) {
            HomepageGroupView todoGroup = new HomepageGroupView(getContext());
            todoGroup.setCornerMark(groupData.getName());
            todoGroup.setItemData(groupData.getItemList());
            // Only the types "schedule" and "warn" get an empty-state image and text; other types
            // get none here.
            if ("schedule".equals(groupData.getType())) {
                todoGroup.setEmptyView(R.drawable.homepage_empty_wait_work, "太棒了！没有待办事项");
            } else if ("warn".equals(groupData.getType())) {
                todoGroup.setEmptyView(R.drawable.homepage_empty_waring, "太棒了！没有业务预警");
            }
            mLayoutTodoContainer.addView(todoGroup);
        }
    }

    private void startCircleAnim() {
        // Cancelling the previous set stops two animations from driving the same drawable at once.
        if (mProgressAnimation != null) {
            mProgressAnimation.cancel();
        }

        mProgressAnimation = prepareStyle2Animation();
        mProgressAnimation.start();

    }
    @Override
    public ParameterMap getLaunchPageParameter() {
        return null;
    }
    @Override
    protected PermissionsEnum[] requestPermissions() {
        // Declares the three permissions this page asks for.
        return new PermissionsEnum[]{ PermissionsEnum.ACCESS_FINE_LOCATION,PermissionsEnum.READ_PHONE_STATE,
                PermissionsEnum.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public void onHasAllPermissions() {
        super.onHasAllPermissions();
        // Fetches the application's location manager; the return value is not kept.
        BaseApplication.get(getActivity()).getLocationManager();

    }
}
