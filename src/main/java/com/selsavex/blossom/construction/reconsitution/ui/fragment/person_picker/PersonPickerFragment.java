/*
 * Lets the user pick people from groups and returns the selection to the calling activity.
 * initData reads a group id and an optional RootModel that was already selected from the intent.
 * If that model is present, its groups are bound at once and the first network request is skipped.
 * Otherwise the presenter loads the groups for the group id, and showGroupList wraps them in a new
 * RootModel. The toolbar's right button puts the current RootModel into the result intent under
 * the same extra key the input used, then finishes the activity.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.person_picker;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.persion_picker.GroupModel;
import com.selsavex.blossom.construction.reconsitution.model.persion_picker.RootModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.person_picker.DaggerPersonPickerComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.person_picker.PersonPickerStructure;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.persion_picker.GuestBookSelectListView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

public class PersonPickerFragment extends PageReqFragment<PersonPickerStructure.PersonPickerPresenter>
        implements PersonPickerStructure.PersonPickerView, ToolbarView.OnToolbarRightClickListener {

    @BindView(R.id.selecter_view)
    GuestBookSelectListView mSelecterView;

    private String mGroupId;
    /**
     * Serves as both the picker's input and its result. It is replaced by showGroupList after a
     * network load.
     */
    private RootModel mRootModle;

    public static PersonPickerFragment getInstance() {
        return new PersonPickerFragment();
    }

    @Override
    protected PersonPickerStructure.PersonPickerPresenter buildPresenter() {
        return DaggerPersonPickerComponent.create().getPersonPickerPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        mGroupId = intent.getStringExtra("intent.extra.person.picker.group.id");
        mRootModle = (RootModel) intent.getSerializableExtra("intent.extra.person.picker.selected.data");
    }

    @Override
    protected void initView(View rootView) {
        if(mRootModle != null) {
            mSelecterView.bind(mRootModle.getChildList());
        }
    }

    @Override
    protected boolean isReqNetWhenFirstTimeLauch() {
        // When a selection arrived with the intent, the first request is skipped and the passed-in
        // groups are shown instead.
        return mRootModle == null;
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // The request carries the group id under the same extra name that initData read it from.
        return new ParameterMap().put("intent.extra.person.picker.group.id", mGroupId);
    }

    @Override
    public void showGroupList(List<GroupModel> groupList) {
        mRootModle = new RootModel();
        mRootModle.setChildList(groupList);
        mSelecterView.bind(groupList);
    }

    @Override
    public void onToolbarRightClick(View view) {
        Intent intent = new Intent();
        // If neither the intent nor a load supplied a model, the result carries null under this
        // key.
        intent.putExtra("intent.extra.person.picker.selected.data", mRootModle);
        setResultOK(intent);
        finishActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_picker;
    }
}
