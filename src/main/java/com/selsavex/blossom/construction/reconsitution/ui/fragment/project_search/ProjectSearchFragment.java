/*
 * Lets the user narrow a project list by manager, supervisor and two date ranges, then returns the
 * chosen filter to the calling activity. initData clears six fields of the incoming filter model.
 * A person picker is launched for the manager or supervisor group, and its result is shown as
 * removable tags. Four date text views are filled through one shared date dialog that rejects a
 * start later than its end. The search button copies the picker selections and date texts into the
 * filter model, sets it as an OK result under the same extra key it was read from, and finishes
 * the activity.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.project_search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.ProjectFilterModel;
import com.selsavex.blossom.construction.reconsitution.model.persion_picker.ItemModle;
import com.selsavex.blossom.construction.reconsitution.model.persion_picker.RootModel;
import com.selsavex.blossom.construction.reconsitution.model.persion_picker.TagModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.project_search.DaggerProjectSearchComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.project_search.ProjectSearchStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.DatePickerDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.DateUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ProjectSearchFragment extends PageReqFragment<ProjectSearchStructure.ProjectSearchPresenter> implements ProjectSearchStructure.ProjectSearchView {

    /**
     * Request codes passed to the person picker and matched in onActivityResult to decide which
     * group a returned selection belongs to.
     */
    public static final int MANAGER_PICKER_CODE = 1;
    public static final int SUPERVISOR_PICKER_CODE = 2;

    @BindView(R.id.manager_flowlayout)
    TagFlowLayout mManagerFlowlayout;
    @BindView(R.id.manager_pick_layout)
    LinearLayout mManagerPickLayout;
    @BindView(R.id.supervisor_flowlayout)
    TagFlowLayout mSupervisorFlowlayout;
    @BindView(R.id.supervisor_pick_layout)
    LinearLayout mSupervisorPickLayout;
    @BindView(R.id.start_fromg_tv)
    TextView mStartFromgTv;
    @BindView(R.id.start_to_tv)
    TextView mStartToTv;
    @BindView(R.id.end_fromg_tv)
    TextView mEndFromgTv;
    @BindView(R.id.end_to_tv)
    TextView mEndToTv;
    @BindView(R.id.manager_hint_tv)
    TextView mManagerHintTv;
    @BindView(R.id.supervisor_hint_tv)
    TextView mSupervisorHintTv;

    /**
     * Read from the launching intent in initData and sent back, updated, from searchBtnOnClick.
     */
    private ProjectFilterModel mFilterModel;

    /**
     * Last picker results; each is handed back to the picker on its next launch and read by
     * filterNameList to build the returned name lists.
     */
    RootModel mManagerRootModel;
    RootModel mSupervisorRootModel;

    /**
     * Backing lists of the two tag adapters; they are changed in place rather than replaced, and
     * each change is followed by notifyDataChanged.
     */
    List<TagModel> mManagerList = new ArrayList<>();
    List<TagModel> mSupervisorList = new ArrayList<>();

    public static ProjectSearchFragment getInstance() {
        ProjectSearchFragment fragment = new ProjectSearchFragment();
        return fragment;
    }

    /**
     * Reveals pick layouts by position: 1 shows only the supervisor picker, 2 only the manager
     * picker, and any other value both. No branch hides a layout, so the one not named keeps its
     * current visibility.
     */
    @Override
    public void showGroupLayout(int position) {
        if (position == 1) {
            mSupervisorPickLayout.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            mManagerPickLayout.setVisibility(View.VISIBLE);
        } else {
            mManagerPickLayout.setVisibility(View.VISIBLE);
            mSupervisorPickLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ProjectSearchStructure.ProjectSearchPresenter buildPresenter() {
        return DaggerProjectSearchComponent.create().getProjectSearchPresenter();
    }

    @Override
    protected void initData(Intent args) {
        super.initData(args);
        // The extra must be present, because the setters below dereference the result.
        mFilterModel = (ProjectFilterModel) args.getSerializableExtra("intent.extra.project.filter.data");

        // Only the six fields this screen edits are cleared, so the form starts empty while any
        // other values in the model travel back unchanged in searchBtnOnClick.
        mFilterModel.setProjectManagers(null);
        mFilterModel.setProjectSuperviors(null);
        mFilterModel.setStartDateFrom(null);
        mFilterModel.setStartDateTo(null);
        mFilterModel.setEndDateFrom(null);
        mFilterModel.setEndDateTo(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_search;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);

        // The adapters are created here, after the views are bound, and the refresh methods use
        // these fields, so those methods work only after initView.
        mManagerAdapter = new DeleteTagAdapter(mManagerList);
        mManagerFlowlayout.setAdapter(mManagerAdapter);

        mManagerFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a tag removes it. The bounds check skips a stale position, the model is
                // marked unselected, and the list shrinks; once the list is empty, the flow layout
                // is hidden and the hint is shown.
                if (position > -1 && position < mManagerList.size()) {
                    TagModel model = mManagerList.get(position);
                    model.changeSelectStatus(false);

                    mManagerList.remove(model);
                    mManagerAdapter.notifyDataChanged();
                }

                if (mManagerList.isEmpty()) {
                    mManagerFlowlayout.setVisibility(View.GONE);
                    mManagerHintTv.setVisibility(View.VISIBLE);
                }

                return true;
            }
        });

        mSupervisorAdapter = new DeleteTagAdapter(mSupervisorList);
        mSupervisorFlowlayout.setAdapter(mSupervisorAdapter);

        mSupervisorFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same removal rule as for the manager tags, applied to the supervisor list.
                if (position > -1 && position < mSupervisorList.size()) {
                    TagModel model = mSupervisorList.get(position);
                    model.changeSelectStatus(false);

                    mSupervisorList.remove(model);
                    mSupervisorAdapter.notifyDataChanged();
                }

                if (mSupervisorList.isEmpty()) {
                    mSupervisorFlowlayout.setVisibility(View.GONE);
                    mSupervisorHintTv.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
    }

    /**
     * The picker result is stored even when it is null or empty, so the next picker launch and the
     * search both see the cleared state. A non-empty selected-tag list replaces the displayed
     * tags; otherwise the tags are cleared and the hint is shown.
     */
    private void refreshManagerFlowlayout(RootModel model) {
        mManagerRootModel = model;
        if (model != null && !CheckUtils.checkCollectionIsEmpty(model.getSelectedTag())) {
            mManagerList.clear();
            mManagerList.addAll(model.getSelectedTag());
            mManagerAdapter.notifyDataChanged();
            mManagerFlowlayout.setVisibility(View.VISIBLE);
            mManagerHintTv.setVisibility(View.GONE);

        } else {
            mManagerList.clear();
            mManagerAdapter.notifyDataChanged();
            mManagerFlowlayout.setVisibility(View.GONE);
            mManagerHintTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of refreshManagerFlowlayout for the supervisor group and its own root model, list,
     * adapter and hint.
     */
    private void refreshSupervisorFlowlayout(RootModel model) {
        mSupervisorRootModel = model;
        if (model != null && !CheckUtils.checkCollectionIsEmpty(model.getSelectedTag())) {
            mSupervisorList.clear();
            mSupervisorList.addAll(model.getSelectedTag());
            mSupervisorAdapter.notifyDataChanged();
            mSupervisorFlowlayout.setVisibility(View.VISIBLE);
            mSupervisorHintTv.setVisibility(View.GONE);

        } else {
            mSupervisorList.clear();
            mSupervisorAdapter.notifyDataChanged();
            mSupervisorFlowlayout.setVisibility(View.GONE);
            mSupervisorHintTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker results are ignored, so the previous selection and its tags stay as
        // they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Both pickers return their RootModel under the same extra key, so only the request code
        // tells which group to refresh.
        switch (requestCode) {
            case MANAGER_PICKER_CODE:
                refreshManagerFlowlayout((RootModel) data.getSerializableExtra("intent.extra.person.picker.selected.data"));
                break;
            case SUPERVISOR_PICKER_CODE:
                refreshSupervisorFlowlayout((RootModel) data.getSerializableExtra("intent.extra.person.picker.selected.data"));
                break;
        }
    }

    @OnClick(R.id.manager_pick_layout)
    void managerPickLayoutOnClick() {
        // Passes the current manager selection so the picker receives it; the result comes back
        // through onActivityResult with MANAGER_PICKER_CODE.
        NaviUtils.naviToPersonPicker(getActivity(), MANAGER_PICKER_CODE, "选择项目经理", "2", mManagerRootModel);
    }

    @OnClick(R.id.supervisor_pick_layout)
    void supervisorLayoutOnClick() {
        NaviUtils.naviToPersonPicker(getActivity(), SUPERVISOR_PICKER_CODE, "选择监理", "1", mSupervisorRootModel);
    }

    @OnClick(R.id.start_from_layout)
    void startFromLayoutOnClick() {
        // 开始日期（从）
        initDatePickerDilaog(mStartFromgTv.getText().toString(), mStartFromgTv);
        // The shared dialog is retargeted first, so it starts from this field's text and writes
        // its result back into this field.
        showDialog(mDatePickerDialog);
    }

    @OnClick(R.id.start_to_layout)
    void startToLayoutOnClick() {
        // 开始日期（到）
        initDatePickerDilaog(mStartToTv.getText().toString(), mStartToTv);
        showDialog(mDatePickerDialog);
    }

    @OnClick(R.id.end_from_layout)
    void endFromLayoutOnClick() {
        // 结束日期（从）
        initDatePickerDilaog(mEndFromgTv.getText().toString(), mEndFromgTv);
        showDialog(mDatePickerDialog);
    }

    @OnClick(R.id.end_to_layout)
    void setToLayoutOnClick() {
        // 结束日期（到）
        initDatePickerDilaog(mEndToTv.getText().toString(), mEndToTv);
        showDialog(mDatePickerDialog);
    }

    @OnClick(R.id.search_layout)
    void searchLayoutOnClick() {
        //项目搜索
        NaviUtils.naviToProjectKeywordSearch(getActivity());
    }

    /**
     * One dialog serves all four date fields; initDatePickerDilaog points it at a field before
     * each show.
     */
    DatePickerDialog mDatePickerDialog;
    TagAdapter mManagerAdapter;
    TagAdapter mSupervisorAdapter;

    private void initDatePickerDilaog(final String originValue, TextView textView) {
        // The callback is attached only when the dialog is created, and it finds the field from
        // the TextView handed back to it, so it need not be rebuilt when the target changes.
        if (mDatePickerDialog == null) {
            mDatePickerDialog = new DatePickerDialog();
            mDatePickerDialog.setCallBack(new DatePickerDialog.CallBack<TextView>() {
                @Override
                public void onCompile(TextView p, String str) {
                    // Each case checks the new value against the other end of its range. A failed
                    // check returns before setText, so the field keeps its old text; an id outside
                    // the four cases is set without a check.
                    switch (p.getId()) {
                        case R.id.start_fromg_tv:
                            if (!checkDate(str, mStartToTv.getText().toString())) {
                                return;
                            }
                            break;
                        case R.id.start_to_tv:
                            if (!checkDate(mStartFromgTv.getText().toString(), str)) {
                                return;
                            }
                            break;
                        case R.id.end_fromg_tv:
                            if (!checkDate(str, mEndToTv.getText().toString())) {
                                return;
                            }
                            break;
                        case R.id.end_to_tv:
                            if (!checkDate(mEndFromgTv.getText().toString(), str)) {
                                return;
                            }
                            break;
                    }

                    p.setText(str);
                }
            });
        }
        // Presets the dialog from the field's current text, read with DateUtils FORMAT_1.
        mDatePickerDialog.setDate(originValue, DateUtils.DateFormatType.FORMAT_1);
        mDatePickerDialog.setParameter(textView);
    }

    /**
     * Accepts the pair when either side is empty, since an open range has nothing to contradict.
     * It also accepts when fromDate does not sort after toDate by String.compareTo; equal texts
     * pass because compareTo returns 0. That comparison is character by character, so it follows
     * date order when both texts use the same fixed-width layout. Otherwise it shows a toast and
     * returns false.
     */
    private boolean checkDate(String fromDate, String toDate) {
        if (CheckUtils.checkStrHasEmpty(fromDate, toDate)) {
            return true;
        }
        if (fromDate.compareTo(toDate) <= 0) {
            return true;
        }
        ToastUtils.show("开始日期不能大于结束日期");
        return false;
    }

    @OnClick(R.id.search_btn)
    void searchBtnOnClick() {
        //搜索按钮
        mFilterModel.setProjectManagers(filterNameList(mManagerRootModel));
        // Names come from the root models' selected leaf nodes, not from the displayed tag lists.
        // A null or empty selection yields null rather than an empty list.
        mFilterModel.setProjectSuperviors(filterNameList(mSupervisorRootModel));
        // Date texts are copied as shown, so a field never picked sends the view's current text,
        // never null.
        mFilterModel.setStartDateFrom(mStartFromgTv.getText().toString());
        mFilterModel.setStartDateTo(mStartToTv.getText().toString());
        mFilterModel.setEndDateFrom(mEndFromgTv.getText().toString());
        mFilterModel.setEndDateTo(mEndToTv.getText().toString());

        Intent intent = new Intent();
        // Returned under the same extra key that initData reads it from.
        intent.putExtra("intent.extra.project.filter.data", mFilterModel);

        // The result is set before finishing so the caller receives it.
        setResultOK(intent);
        finishActivity();
    }

    /**
     * Collects getName of each selected leaf node in list order. Returns null when the model is
     * null or has no selected leaves, matching the null that initData stores for an unset group.
     */
    private List<String> filterNameList(RootModel model) {
        if (model != null) {
            List<TagModel> list = model.getSelectedLeafNode();
            if (!CheckUtils.checkCollectionIsEmpty(list)) {
                List<String> results = new ArrayList<>();
                for (TagModel o : list) {
                    results.add(o.getName());
                }
                return results;
            }
        }
        return null;
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        return null;
    }

    /**
     * Shared by both groups. Each tag is inflated from view_item_tag_delete; an ItemModle shows
     * its description, and any other TagModel shows its name.
     */
    class DeleteTagAdapter extends TagAdapter<TagModel> {

        public DeleteTagAdapter(List<TagModel> list) {
            super(list);
        }

        @Override
        public View getView(FlowLayout parent, int position, TagModel tagModel) {
            ViewHolder holder = new ViewHolder(getActivity(), parent, R.layout.view_item_tag_delete, 0);
            TextView tv = (TextView) holder.getView(R.id.item_check_box);
            if (tagModel instanceof ItemModle) {
                tv.setText(((ItemModle) tagModel).getDescription());
            } else {
                tv.setText(tagModel.getName());
            }
            return holder.getView();
        }
    }
}
