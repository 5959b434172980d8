/*
 * Screen for changing the password. Three text fields collect the old password, the new one and
 * its repeat, and a button hands them to the presenter. The presenter calls back changeCompelted
 * when it is done, which closes the hosting activity.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.setting;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.setting.DaggerChangePswdComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.setting.ChangePswdStructure;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.DialogReqFragment;

public class ChangePswdFragment extends DialogReqFragment<ChangePswdStructure.ChangePswdPresenter>
        implements ChangePswdStructure.ChangePswdView {

    public static ChangePswdFragment getInstance(){
        return new ChangePswdFragment();
    }

    @BindView(R.id.edit_old)
    EditText mEditOld;

    @BindView(R.id.edit_new)
    EditText mEditNew;

    @BindView(R.id.edit_new_check)
    EditText mEditNewCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_pswd;
    }


    @Override
    protected ChangePswdStructure.ChangePswdPresenter buildPresenter() {
        // Builds a new Dagger component on each call and takes the presenter from it.
        return DaggerChangePswdComponent.create().getPresenter();
    }

    @Override
    public void changeCompelted() {
        finishActivity();
    }


    @OnClick(R.id.btn_login)
    public void submitNewPswd(){
        // Nothing is checked here. The three texts go on exactly as typed, in the order old, new,
        // repeat.
        mPersenter.submitNewPwsd(mEditOld.getText().toString(),
                mEditNew.getText().toString(),
                mEditNewCheck.getText().toString());
    }
}
