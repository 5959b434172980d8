/*
 * Shows the check-and-install list and keeps its total count in the toolbar title. The activity
 * registers itself as the fragment's OnTotalCountListener before showing it, starts with
 * setTitleText(0), and each onTotalCount call rewrites the title. The toolbar uses the same purple
 * background, white title and back icon as the other check-install screens.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.check_install;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.check_install.CheckInstallListFragment;
import com.selsavex.blossom.construction.common.util.ResourceUtils;

public class CheckInstallListActivity extends BaseActivity implements CheckInstallListFragment.OnTotalCountListener {

    public static Intent getCallIntent(Context context) {
        return new Intent(context, CheckInstallListActivity.class);
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);


        CheckInstallListFragment fragment = CheckInstallListFragment.getInstance();
        // The listener is set before showFragment, so it is in place before the fragment is
        // attached.
        fragment.setOnTotalCountListener(this);

        showFragment(fragment);

        setTitleText(0);

        int purple = R.color.purple;
        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(purple);


        setToolbarBackView(R.drawable.ic_back);
    }

    /**
     * Counts above zero are appended in half-width parentheses, so 12 gives "<title>(12)"; zero or
     * a negative count shows the bare string resource.
     */
    private void setTitleText(int totalCount) {
        String textName = ResourceUtils.getString(R.string.homepage_grid_check_install);
        if(totalCount > 0){
            textName = textName + "(" + totalCount + ")";
        }
        setToolbarTitle(textName);
    }

    @Override
    public void onTotalCount(int count) {
        setTitleText(count);
    }
}
