/*
 * Hosts one content container and swaps fragments in it by menu index, starting on index 3,
 * project progress. setCurrentTab reuses a fragment that is already added, calling refreshPage, or
 * builds a new one, then passes it to showFragment. showFragment uses the fragment's class name as
 * its back-stack tag and records it in currContentFm, which decides the title bar through
 * changeTtileView. Back presses on project progress finish the activity. Any other back press pops
 * the stack and later re-reads the top entry in refreshTopFm.
 */
package com.selsavex.blossom.construction.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.widget.MenuPopupWindowOld;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.fragment.BaseFragment;
import com.selsavex.blossom.construction.fragment.ContractListFragment;
import com.selsavex.blossom.construction.fragment.CustomerInfoFragment;
import com.selsavex.blossom.construction.fragment.ProcessRecordFragment;
import com.selsavex.blossom.construction.fragment.ProjectInfoFragment;
import com.selsavex.blossom.construction.fragment.ProjectProgressFragment;
import com.selsavex.blossom.construction.fragment.ReformRecordFragment;
import com.selsavex.blossom.construction.fragment.ShareFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.statistics.StatisticsManager;

public class HomeTempActivity extends BaseActivity implements MenuPopupWindowOld.MenuPopuItemClickListener {

    private BaseFragment processRecordFm;
    private BaseFragment customerInfoFm;
    private BaseFragment projectInfoFm;
    private BaseFragment projectProgressFm;
    private BaseFragment reformRecordFm;
    private BaseFragment projectDataFm;
    private BaseFragment contractlistFm;
    private BaseFragment projectBillFm;
    private BaseFragment shareFm;

    /**
     * The fragment treated as visible. It drives the title and back behavior and is set only by
     * showFragment and refreshTopFm.
     */
    private BaseFragment currContentFm;
    /**
     * Holds the fragment found for the top back-stack entry; if that entry is null the previous
     * value is kept and reused.
     */
    private BaseFragment replaceFm;

    private MenuPopupWindowOld popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebar_layout);
        // Index 3 is the screen on which back finishes the activity, so it acts as the root.
        setCurrentTab(3);
    }

    /**
     * Indices come from the popup menu. An index with no case skips the switch and only refreshes
     * the title. Selecting 1 twice, for example, creates ProcessRecordFragment the first time; the
     * second time it is added, so refreshPage runs and showFragment brings its entry back to the
     * top.
     */
    private void setCurrentTab(int index) {
        switch (index) {
            case 0:
                //客户信息
                if (null != customerInfoFm && customerInfoFm.isAdded()) {
                    customerInfoFm.refreshPage();
                } else {
                    customerInfoFm = new CustomerInfoFragment();
                }
                showFragment(customerInfoFm, true);

                break;

            case 1:
                //过程记录
                if (null != processRecordFm && processRecordFm.isAdded()) {
                    processRecordFm.refreshPage();
                } else {
                    processRecordFm = ProcessRecordFragment.newInstance();
                }
                showFragment(processRecordFm, true);
                break;

            case 2:
                //项目信息
                if (null != projectInfoFm && projectInfoFm.isAdded()) {
                    projectInfoFm.refreshPage();
                } else {
                    projectInfoFm = ProjectInfoFragment.newInstance();
                }
                showFragment(projectInfoFm, true);
                break;

            case 3:
                //工程进度
                if (null == projectProgressFm || !projectProgressFm.isAdded()) {
                    projectProgressFm = ProjectProgressFragment.newInstance();
                }
                showFragment(projectProgressFm, true);
                break;

            case 11: //整改记录
                if (null != reformRecordFm && reformRecordFm.isAdded()) {
                    reformRecordFm.refreshPage();
                } else {
                    reformRecordFm = ReformRecordFragment.newInstance();
                }
                showFragment(reformRecordFm, true);
                break;

            case 4:
                // With no project stage list this tab returns before changeTtileView, so the title
                // is left unchanged.
                if (ConstructApp.getInstance().getProjectStageList() == null) {
                    ToastUtil.showToast(getApplicationContext(), R.string.current_project_null);
                    return;
                }
                if (null != projectDataFm && projectDataFm.isAdded()) {
                    projectDataFm.refreshPage();
                }
                showFragment(projectDataFm, true);
                break;
            case 13:
                if (null != contractlistFm && contractlistFm.isAdded()) {
                    contractlistFm.refreshPage();
                } else {
                    contractlistFm = ContractListFragment.newInstance();
                }
                showFragment(contractlistFm, true);
                break;
            case 14:

                if (null != projectBillFm && projectBillFm.isAdded()) {
                    projectBillFm.refreshPage();
                } else {
                    projectBillFm = null;
                }
                showFragment(projectBillFm, true);
                break;
            case 15:

                if (null != shareFm && shareFm.isAdded()) {
                    shareFm.refreshPage();
                } else {
                    shareFm = ShareFragment.newInstance();
                }
                showFragment(shareFm, true);
                break;
        }

        changeTtileView();
    }

    /**
     * The tag is the class name, so each fragment class has at most one tagged entry.
     * popBackStackImmediate(tag, 0) pops the entries above the latest one with that tag and
     * returns true only if something was popped. If that entry is already on top it returns false,
     * and the findFragmentByTag check then prevents a second add.
     */
    private void showFragment(BaseFragment fragment, boolean isAdd2DeqStack) {
        FragmentManager fragManager = getSupportFragmentManager();
        if (fragManager == null || fragManager.isDestroyed()) {
            return;
        }
        FragmentTransaction fragTaction = fragManager.beginTransaction();
        String tag = fragment.getClass().getName();
        boolean isExist = false;
        // A failure here is reported to StatisticsManager and treated as "not on the stack".
        try {
            isExist = fragManager.popBackStackImmediate(tag, 0);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
        if (isAdd2DeqStack) {
            // A transaction is needed only when the fragment is not already present; otherwise
            // popping alone has put it on top. The current fragment is hidden first so only one is
            // visible in the container.
            if (!isExist && fragManager.findFragmentByTag(tag) == null) {
                if (currContentFm != null) { // 隐藏当前的fragment
                    fragTaction.hide(currContentFm);
                }
                if (!fragment.isAdded()) {
                    fragTaction.add(R.id.fragment_content_layout, fragment, tag);
                } else {
                    fragTaction.show(fragment);
                }
                fragTaction.addToBackStack(tag);
                // Commits even after the state has been saved, instead of throwing, at the cost of
                // the change not being kept in saved state.
                fragTaction.commitAllowingStateLoss();
            }
        } else {
            if (currContentFm != null) { // 隐藏当前的fragment
                fragTaction.hide(currContentFm);
            }
            if (!fragment.isAdded()) {
                fragTaction.add(R.id.fragment_content_layout, fragment, tag);
            } else {
                fragTaction.show(fragment);
            }
            fragTaction.commitAllowingStateLoss();
        }
        // Set even when no transaction was committed, because the pop has already made this
        // fragment the top one.
        currContentFm = fragment;
        changeTtileView();
    }


    private void refreshTopFm() {
        FragmentManager fragManager = getSupportFragmentManager();
        if (fragManager == null || fragManager.isDestroyed()) {
            return;
        }
        // Index of the top entry, for example 2 when three entries exist. With an empty stack it
        // is -1, and the fragment sitting in the container is used instead.
        int stackSize = fragManager.getBackStackEntryCount() - 1;
        if (stackSize < 0) {
            currContentFm = (BaseFragment) fragManager.findFragmentById(R.id.fragment_content_layout);
        } else {
            FragmentManager.BackStackEntry stackEntry = fragManager.getBackStackEntryAt(stackSize);
            if (null != stackEntry) {
                replaceFm = (BaseFragment) fragManager.findFragmentByTag(stackEntry.getName());
            }
            currContentFm = replaceFm;
        }

        changeTtileView();
    }

    /**
     * Called from the title bar's back button and mirrors onBackPressed, so both paths treat
     * project progress as the exit point.
     */
    public void fragmentBackProcess() {
        if (currContentFm instanceof ProjectProgressFragment) {
            finish();
        } else {
            FragmentManager fragManager = getSupportFragmentManager();
            if (fragManager == null || fragManager.isDestroyed()) {
                return;
            }
            fragManager.popBackStackImmediate();

            // Posted to the title view so refreshTopFm runs on a later main-thread pass, after the
            // pop has been handled.
            mTitleLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshTopFm();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (currContentFm instanceof ProjectProgressFragment) {
            finish();
        } else {
            // Same deferred refresh as fragmentBackProcess, so currContentFm and the title follow
            // the fragment now on top.
            super.onBackPressed();

            mTitleLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshTopFm();
                }
            });
        }
    }

    /**
     * setCommonTitle rebinds the back and option buttons on every call. The option button is
     * hidden, then shown again only for project progress. A fragment type matched by no branch
     * keeps the previous title.
     */
    private void changeTtileView() {
        setCommonTitle();
        if (null == currContentFm) {
            return;
        }
        mTitleLayout.setOptionTvGone();
        if (currContentFm instanceof CustomerInfoFragment) {
            mTitleLayout.setTitle("工地信息");
        } else if (currContentFm instanceof ProcessRecordFragment) {
            mTitleLayout.setTitle("过程记录");
        } else if (currContentFm instanceof ProjectInfoFragment) {
            mTitleLayout.setTitle("施工排期");
        } else if (currContentFm instanceof ProjectProgressFragment) {
            mTitleLayout.setOptionTvVisible();
            mTitleLayout.setTitle("工程进度");
        } else if (currContentFm instanceof ReformRecordFragment) {
            mTitleLayout.setTitle("整改记录");
        } else if (currContentFm instanceof ReformRecordFragment) {
            mTitleLayout.setTitle("整改记录");
        } else if (currContentFm instanceof ContractListFragment) {
            mTitleLayout.setTitle("合同款项");
        } else if (currContentFm instanceof ContractListFragment) {
            mTitleLayout.setTitle("工程单据");
        } else if (currContentFm instanceof ShareFragment) {
            mTitleLayout.setTitle("微信分享");
        }
    }


    private void setCommonTitle() {
        mTitleLayout.setBackIvBackgroundResource(R.drawable.ic_back);
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentBackProcess();
            }
        });
        mTitleLayout.setOptionBackgroundResource(R.drawable.more);
        mTitleLayout.setOptionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on each tap and stored so onItemClick can dismiss the one
                // showing.
                popupWindow = new MenuPopupWindowOld(HomeTempActivity.this, HomeTempActivity.this);
                popupWindow.showAsDropDown(mTitleLayout, 0, 0);
            }
        });
    }

    @Override
    public void onItemClick(int index) {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // Indices 9 and 16 open other screens for the current project, converted by
        // ProjectBean2Customer; every other index switches the fragment shown.
        if (9 == index) {
            NaviUtils.navToCheckPhoto(this, NaviUtils.ProjectBean2Customer(ConstructApp.getInstance().getCurrProjectInfo()));
        } else if (16 == index) {
            NaviUtils.naviToWalletSupport(this, NaviUtils.ProjectBean2Customer(ConstructApp.getInstance().getCurrProjectInfo()));
        } else {
            setCurrentTab(index);
        }
    }

}
