/*
 * Opens a person picker screen. The toolbar title comes from the launching intent and the content
 * is a PersonPickerFragment. getCallingIntent packs the title, a group id and the already-selected
 * RootModel as extras, but this class reads only the title itself. The toolbar's right confirm
 * icon is wired to the same fragment instance that is shown.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.person_picker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.persion_picker.RootModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.person_picker.PersonPickerFragment;

public class PersonPickerActivity extends BaseActivity {

    private String mTitle;

    public static Intent getCallingIntent(Context context, String title, String groupId,
                                          RootModel selectedData) {
        Intent intent = new Intent(context, PersonPickerActivity.class);
        intent.putExtra("intent.extra.person.picker.group.id", groupId);
        intent.putExtra("intent.extra.person.picker.title", title);
        // RootModel must be Serializable or Parcelable for this putExtra call to compile, since
        // those are the only object overloads Intent offers.
        intent.putExtra("intent.extra.person.picker.selected.data", selectedData);
        return intent;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mTitle = intent.getStringExtra("intent.extra.person.picker.title");
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // mTitle is only assigned in initData; if the intent has no title extra it is null here.
        setToolbarTitle(mTitle);
        setToolbarBackView();
        PersonPickerFragment fragment = PersonPickerFragment.getInstance();
        showFragment(fragment);
        // Passes the shown fragment as the right button's second argument, which ties the confirm
        // icon to that same instance.
        setToolbarRight(R.drawable.true_icon_white, fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }
}
