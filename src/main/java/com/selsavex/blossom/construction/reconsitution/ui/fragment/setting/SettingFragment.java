/*
 * Settings screen. initView fills a grouped list with three clickable rows (change password, check
 * version, clear cache) and shows the app version, and a logout button forwards to the presenter.
 * The presenter answers through naviToSplash and clearCacheFinish. getRequestDilaog chooses the
 * waiting dialog for a request tag and returns one only for the clear-cache request.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.setting.DaggerSettingComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.setting.SettingStructure;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.BaseDialogFragment;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.RequestDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.DialogReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.VersionUtils;
import com.selsavex.view.itemview.IconTextItemLayout;
import com.selsavex.view.itemview.ItemGroupLayout;

public class SettingFragment extends DialogReqFragment<SettingStructure.SettingPresenter>
        implements SettingStructure.SettingView {

    public static SettingFragment getInstance(){
        return new SettingFragment();
    }

    @BindView(R.id.tv_verison)
    TextView mTvVerison;

    @BindView(R.id.view_item_group)
    ItemGroupLayout mItemGroupLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }


    @Override
    protected SettingStructure.SettingPresenter buildPresenter() {
        return DaggerSettingComponent.create().getPresenter();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Rows appear in the order they are added. Only the password row navigates directly; the
        // other two rows call the presenter.
        mItemGroupLayout.addChildView(createItemLayout(R.drawable.change_psw_icon, R.string.item_change_psw,
                new IconTextItemLayout.OnIconTextItemLayoutClickListener() {
                    @Override
                    public void onIconTextItemLayoutClick() {
                        naviToChangePswdActivity();
                    }
                }));

        mItemGroupLayout.addChildView(createItemLayout(R.drawable.check_version_icon, R.string.item_check_version,
                new IconTextItemLayout.OnIconTextItemLayoutClickListener() {
                    @Override
                    public void onIconTextItemLayoutClick() {
                        mPersenter.checkVersion();
                    }
                }));

        mItemGroupLayout.addChildView(createItemLayout(R.drawable.clear_cache_icon, R.string.item_clear_cache,
                new IconTextItemLayout.OnIconTextItemLayoutClickListener() {
                    @Override
                    public void onIconTextItemLayoutClick() {
                        mPersenter.clearCache();
                    }
                }));

        // The divider settings (height 1, left margin 45, right margin 15) are applied after all
        // rows are added and before build() is called. Their units are whatever ItemGroupLayout
        // uses.
        mItemGroupLayout.setBottomLineHeight(1);
        mItemGroupLayout.setBottomLineLeftMargin(45);
        mItemGroupLayout.setBottomLineRightMargin(15);
        mItemGroupLayout.build();

        String version = VersionUtils.getAppVersionName(getActivity());
        String versionStr = StringUtils.getString(R.string.version_name, version);

        // Only the version number inside the full label is recoloured. For example, with a version
        // name of 1.2, the label formatted from version_name is passed with 1.2 as the keyword to
        // colour gray_333333.
        mTvVerison.setText(StringUtils.getMatchKeywordColorStr(versionStr, version, 0, R.color.gray_333333));
    }

    /**
     * Builds one row. res is a drawable set as the icon background and info is a string resource
     * for the title. Every row gets padding of 15 on all sides and an icon size of 20.
     */
    private View createItemLayout(int res, int info, IconTextItemLayout.OnIconTextItemLayoutClickListener listener) {
        IconTextItemLayout itemLayout = new IconTextItemLayout(getActivity());
        itemLayout.mIvIcon.setBackgroundResource(res);
        itemLayout.mTvTitle.setText(info);
        itemLayout.setOnIconTextItemLayoutClickListener(listener);
        itemLayout.setCustomPadding(15,15,15,15);
        itemLayout.setIconSize(20);
        return itemLayout;
    }

    @OnClick(R.id.btn_logout)
    public void logout(){
        mPersenter.logout();
    }

    private void naviToChangePswdActivity() {
        NaviUtils.naviToChnagePswdActivity(getActivity());
    }

    @Override
    public void naviToSplash() {
        // Called by the presenter. It opens the splash screen and passes null as the extra
        // argument.
        NaviUtils.naviToSplashActivity(getActivity(), null);
    }


    @Override
    protected BaseDialogFragment getRequestDilaog(String tag) {
        // Only the tag clearCache gets a dialog, a RequestDialog with a clearing-cache message.
        // Every other tag returns null.
        if("clearCache".equals(tag)){
            return RequestDialog.getInstance("清除缓存...");
        }else {
            return null;
        }
    }

    @Override
    public void clearCacheFinish() {
    }
}
