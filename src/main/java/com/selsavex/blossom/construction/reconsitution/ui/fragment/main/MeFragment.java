/*
 * Shows the signed-in account's profile on the "me" page above a group of two tappable rows that
 * lead to feedback and settings. The presenter comes from a Dagger component, the views are bound
 * from the fragment_me layout, and account data arrives through diaplayAccountInfo. initView
 * builds the row group once: createItemLayout makes each row, and its click listener calls one of
 * the two navigation methods.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.manager.session.AccountMode;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.main.DaggerMeComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.main.MeStructure;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.view.imageview.JiaCircleImageView;
import com.selsavex.view.itemview.IconTextItemLayout;
import com.selsavex.view.itemview.ItemGroupLayout;

public class MeFragment extends PageReqFragment<MeStructure.MePresenter> implements MeStructure.MeView {

    public static MeFragment getInstance() {
        return new MeFragment();
    }

    /**
     * Set by MeFragment_ViewBinding; these fields are null before binding and after unbind.
     */
    @BindView(R.id.img_head)
    JiaCircleImageView mImgHead;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_other)
    TextView mTvOther;

    @BindView(R.id.view_item_group)
    ItemGroupLayout mItemGroupLayout;

    @Override
    protected MeStructure.MePresenter buildPresenter() {
        // A new component is created on each call, so every presenter built here comes from its
        // own component instance.
        return DaggerMeComponent.create().getMePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // The anonymous listeners reach the fragment through MeFragment.this, because inside them
        // this refers to the listener object.
        mItemGroupLayout.addChildView(createItemLayout(R.drawable.feedback_icon, R.string.item_feedback, new IconTextItemLayout.OnIconTextItemLayoutClickListener() {
            @Override
            public void onIconTextItemLayoutClick() {
                MeFragment.this.navToFeedbackActivity();
            }
        }));
        mItemGroupLayout.addChildView(createItemLayout(R.drawable.setting_icon, R.string.item_setting, new IconTextItemLayout.OnIconTextItemLayoutClickListener() {
            @Override
            public void onIconTextItemLayoutClick() {
                MeFragment.this.navToSettingActivity();
            }
        }));
        // The bottom-line settings are applied after both rows are added and before build(), which
        // is the last call made on the group here.
        mItemGroupLayout.setBottomLineLeftMargin(45);
        mItemGroupLayout.setBottomLineRightMargin(15);
        mItemGroupLayout.setBottomLineHeight(1);
        mItemGroupLayout.build();
    }

    @Override
    public void diaplayAccountInfo(AccountMode accountMode) {
        mTvName.setText(accountMode.getName());
        // The second line is one formatted string resource filled with company, department and
        // role, in that argument order.
        mTvOther.setText(StringUtils.getString(R.string.user_info_other, accountMode.getCompany(), accountMode.getDepartment(), accountMode.getAccountRole()));
        ImageUtils.displayUserIcon(accountMode.getHeadUrl(), mImgHead);
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // Returns null because this page passes no launch parameters, unlike ProjectListFragment,
        // which returns its filter.
        return null;
    }

    public void navToFeedbackActivity() {
        NaviUtils.naviToFeedbackActivity(getActivity());
    }

    public void navToSettingActivity() {
        NaviUtils.naviToSettingActivity(getActivity());
    }

    /**
     * Builds one row: the icon id is set as a background resource and the text id as the title,
     * with padding 15 on all four sides and icon size 20.
     */
    private View createItemLayout(int resIconId, int resIconTextId, IconTextItemLayout.OnIconTextItemLayoutClickListener listener) {
        IconTextItemLayout itemLayout = new IconTextItemLayout(getActivity());
        itemLayout.mIvIcon.setBackgroundResource(resIconId);
        itemLayout.mTvTitle.setText(resIconTextId);
        itemLayout.setOnIconTextItemLayoutClickListener(listener);
        itemLayout.setCustomPadding(15, 15, 15, 15);
        itemLayout.setIconSize(20);
        return itemLayout;
    }
}
