/*
 * Hosts the photo audit list with a toolbar title that counts its items: the activity implements
 * PhotoAuditListFragment.OnTotalCountListener, hooks itself to the fragment before showing it, and
 * routes every reported total into setTitleText. The title is first drawn for a total of 0, so it
 * shows no count until the fragment reports one.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.issue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.issue.PhotoAuditListFragment;

public class PhotoAuditListActivity extends BaseActivity implements PhotoAuditListFragment.OnTotalCountListener {

    public static Intent getCallingIntent(Context context){
        Intent intent = new Intent(context,PhotoAuditListActivity.class);
        return intent;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        PhotoAuditListFragment fragment = PhotoAuditListFragment.getInstance();
        fragment.setOnTotalCountListener(this);
        showFragment(fragment);
        // Called with 0 so the toolbar has a title before any callback arrives.
        setTitleText(0);
        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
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
    public void onTotalCount(int total) {
        setTitleText(total);
    }

    /**
     * Example: a total of 3 makes 照片审核(3); 0 or below keeps the bare label.
     */
    private void setTitleText(int total){
        String title;
        if (total > 0){
            title = "照片审核(" + total + ")";
        }else{
            title = "照片审核";
        }
        setToolbarTitle(title);
    }
}
