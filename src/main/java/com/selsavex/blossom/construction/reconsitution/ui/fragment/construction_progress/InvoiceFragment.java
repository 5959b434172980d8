/*
 * Shows a customer's invoices as a swipeable pager with one child page per construction stage, an
 * indicator strip and a drop-down stage picker. initData reads the customer model from the
 * launching intent, and initView fills the customer header. When the presenter delivers stages
 * through injectStageData, the fragment builds the picker and one Invoice4StageFragment per stage,
 * then attaches the pager adapter. The picker and pager are kept in step: choosing a row moves the
 * pager, and swiping checks the matching row. Tapping the arrow rotates it, then opens the picker
 * and swaps the indicator for a tips label; dismissing the picker reverses this.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstructionProgressStatusListModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstructionProgressStatusModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress.DaggerInvoiceComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InvoiceStructure;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.popupwindow.StagePickPopupWindow;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer.CustomerInfoView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.ViewPageIndicator;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票
 *
 */
public class InvoiceFragment extends PageReqFragment<InvoiceStructure.InvoicePresenter> implements InvoiceStructure.InvoiceView,
        PopupWindow.OnDismissListener, AdapterView.OnItemClickListener {

    /**
     * These view fields are filled by the generated binding class by resource id, so they are only
     * usable between binding and unbind.
     */
    @BindView(R.id.customer_info_view)
    CustomerInfoView mCustomerInfoView;
    @BindView(R.id.viewpage_indicator_view)
    ViewPageIndicator mViewpageIndicatorView;
    @BindView(R.id.stage_select_tips_tv)
    TextView mStageSelectTipsTv;
    @BindView(R.id.indicate_arrow_iv)
    ImageView mIndicateArrowIv;
    @BindView(R.id.view_page)
    ViewPager mViewPage;

    /**
     * Stage list from the presenter; page titles are read from it by the same index as
     * mFragmentList.
     */
    private List<ConstructionProgressStatusModel> mStageList;
    /**
     * Stays null until injectStageData runs, and the arrow click handler checks for that, so the
     * picker cannot open before stage data arrive.
     */
    private StagePickPopupWindow mStagePickPopupWindow;
    /**
     * Set in initData from the launching intent; injectStageData, initView and
     * getLaunchPageParameter all read it, so they rely on initData having run first.
     */
    private CustomerInfoModel mCustomerInfo;
    private List<Invoice4StageFragment> mFragmentList;

    public InvoiceFragment() {
    }

    public static InvoiceFragment getInstance() {
        return new InvoiceFragment();
    }

    /**
     * Called by the presenter with the stage data; the popup reports dismissal and row taps back
     * to this fragment's onDismiss and onItemClick.
     */
    @Override
    public void injectStageData(ConstructionProgressStatusListModel data) {
        // 阶段下拉框
        mStagePickPopupWindow = StagePickPopupWindow.getInstance(getActivity(), data);
        mStagePickPopupWindow.setOnDismissListener(this);
        mStagePickPopupWindow.setOnItemClickListener(this);

        // 阶段信息初始化
        mFragmentList = new ArrayList<Invoice4StageFragment>();
        mStageList = data.getStagesList();
        for (ConstructionProgressStatusModel stageModel : mStageList) {
            Invoice4StageFragment tempFragment = Invoice4StageFragment.getInstance(
                    mCustomerInfo.getProjectId(), stageModel.getStageId());
            mFragmentList.add(tempFragment);
        }
        // 给ViewPage设置适配器
        mViewPage.setAdapter(new PageAdapter(getChildFragmentManager()));
        mViewpageIndicatorView.setViewPager(mViewPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice;
    }

    /**
     * Supplies the project id as the page request parameter, so it depends on mCustomerInfo having
     * been read in initData.
     */
    @Override
    public ParameterMap getLaunchPageParameter() {
        return new ParameterMap().put("intent.extra.project.id", mCustomerInfo.getProjectId());
    }

    /**
     * Each call asks a newly created Dagger component for the presenter.
     */
    @Override
    protected InvoiceStructure.InvoicePresenter buildPresenter() {
        return DaggerInvoiceComponent.create().getInvoicePresenter();
    }

    /**
     * The customer model comes from an intent extra; an empty project id makes the fragment finish
     * its activity.
     */
    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mCustomerInfo = (CustomerInfoModel) intent.getSerializableExtra("intent.extra.customer.info.model");
        if (CheckUtils.checkStrHasEmpty(mCustomerInfo.getProjectId())) {
            finishActivity();
        }
    }

    /**
     * Swiping to page p checks row p in the picker, so when the picker is reopened it highlights
     * the stage being shown.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        mCustomerInfoView.setData(mCustomerInfo);
        mViewpageIndicatorView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mStagePickPopupWindow.setItemChecked(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 下拉框点击事件
     */
    @OnClick(R.id.indicate_arrow_iv)
    void indicateArrowOnClick() {
        // 弹出阶段选择下拉框
        if (mStagePickPopupWindow == null || mStagePickPopupWindow.isShowing()) {
            return;
        }
        // The picker is only shown once the rotate animation has ended, so the arrow has finished
        // turning before the list drops below it.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_down_to_up);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mStagePickPopupWindow.showAsDropDown(mIndicateArrowIv, 0, 0);
                // While the picker is open, the tips label takes the indicator's place.
                mStageSelectTipsTv.setVisibility(View.VISIBLE);
                mViewpageIndicatorView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mIndicateArrowIv.startAnimation(animation);
    }

    /**
     * 下拉框消失事件
     */
    @Override
    public void onDismiss() {
        mIndicateArrowIv.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_up_to_down));
        mStageSelectTipsTv.setVisibility(View.GONE);
        mViewpageIndicatorView.setVisibility(View.VISIBLE);
    }

    /**
     * Checks the tapped row and closes the picker, which runs onDismiss to restore the indicator.
     * It then scrolls the pager to the same index, so row 2 jumps to the third stage page.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mStagePickPopupWindow.setItemChecked(position, true);
        mStagePickPopupWindow.dismiss();
        mViewPage.setCurrentItem(position, true);
    }

    /**
     * ViewPage的页面适配器
     */
    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mStageList.get(position).getStageName();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }
}
