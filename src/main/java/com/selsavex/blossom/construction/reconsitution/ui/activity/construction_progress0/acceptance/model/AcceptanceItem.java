/*
 * Holds one acceptance checklist entry and builds its own input row inside a LinearLayout through
 * createView. The item_type picks one of seven layouts. The listeners wired there write the user's
 * answers straight back into item_value, the date fields, project_start_status, the single
 * unqualified record or the list of extra unqualified records. The object is itself the click,
 * check and text listener for the simpler rows, so onClick and onCheckedChanged switch on view ids
 * and read a row's root view from the tag set in createView. Image uploads are reported to a
 * PicOnclick callback, and the returned URLs are stored on the matching unqualified record.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.AcceptanceFragment;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.CommonConfirmMDialog;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.DateUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.DateUtils.DateFormatType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 验收Item
 */

public class AcceptanceItem implements CompoundButton.OnCheckedChangeListener, TextWatcher, View.OnClickListener {
    private int acceptance_report_template_id;
    private String group_item_name;
    private String item_name;
    /**
     * Selects the layout createView inflates; only 1, 2, 3, 4, 5, 6 and 8 produce a row, and any
     * other value adds nothing to the container.
     */
    private int item_type;
    private int item_order;
    /**
     * The answer collected from the row; which strings it can hold depends on item_type, and rows
     * of type 3, 5 and 6 never write it.
     */
    private String item_value;
    private int deduct_report_score;

    /**
     * Dates are written by the pickers as year, month and day joined by hyphens with no zero
     * padding; type 3 rows use both fields, type 6 rows only start_date.
     */
    private String start_date;
    private String end_date;
    /**
     * Stays -1 until the type 6 radio group reports a choice.
     */
    private int project_start_status = -1;// 0 未开工 ,1 已开工

    /**
     * Created when the type 1 pass box is unchecked, then shared by that row's room boxes, reason
     * text and image upload.
     */
    private AcceptanceUnpassData acceptance_report_unqualified_data; //不合格
    /**
     * Rows added in a type 5 item; entries are never removed, a deleted row is only flagged
     * invalid, so each index stored in a row tag keeps pointing at its own entry.
     */
    private List<AcceptanceUnpassData> mAcceptanceUnpassDataList = new ArrayList<>();

    /**
     * Kept so the type 5 add button can append rows to the same container after createView has
     * returned.
     */
    private LinearLayout mLinearLayout;
    AcceptanceFragment fragment;

    /**
     * Inflates the layout for item_type, fills its labels and attaches listeners, then appends the
     * row to layout at full width and wrapped height; listener receives image events from rows
     * that contain an upload view.
     */
    public void createView(LinearLayout layout, final PicOnclick listener, AcceptanceFragment f) {
        fragment = f;
        mLinearLayout = layout;
        if (item_type == 1) {
            final ViewHolder viewHolder = new ViewHolder(layout.getContext(), R.layout.item_acceptance_type1, 0);
            viewHolder.setText(R.id.tv_desc, item_order + "." + item_name);

            final TextView tvIgnoreAction = viewHolder.getView(R.id.tv_ignore_action);

            final View rootView = viewHolder.getView();
            // The root view rides on the tag so onClick can reach the other views of this row.
            tvIgnoreAction.setTag(rootView);
            tvIgnoreAction.setOnClickListener(this);

            CheckBox checkPass = viewHolder.getView(R.id.check_pass);
            checkPass.setTag(rootView);
            checkPass.setOnCheckedChangeListener(this);

            // A change listener does not fire for the box's starting state, so item_value is
            // seeded from it once here.
            if (checkPass.isChecked()) {
                item_value = "合格";
            } else {
                item_value = "不合格";
            }

            // All room boxes share onCheckedChanged, which adds or removes each box's label in the
            // unqualified record.
            CheckBox check_keting = viewHolder.getView(R.id.check_keting);
            check_keting.setOnCheckedChangeListener(this);
            CheckBox check_canting = viewHolder.getView(R.id.check_canting);
            check_canting.setOnCheckedChangeListener(this);
            CheckBox check_chufang = viewHolder.getView(R.id.check_chufang);
            check_chufang.setOnCheckedChangeListener(this);
            CheckBox check_woshi = viewHolder.getView(R.id.check_woshi);
            check_woshi.setOnCheckedChangeListener(this);
            CheckBox check_yangtai = viewHolder.getView(R.id.check_yangtai);
            check_yangtai.setOnCheckedChangeListener(this);
            CheckBox check_weishengjian = viewHolder.getView(R.id.check_weishengjian);
            check_weishengjian.setOnCheckedChangeListener(this);
            CheckBox check_qita = viewHolder.getView(R.id.check_qita);
            check_qita.setOnCheckedChangeListener(this);

            // Reason text goes to this object's onTextChanged, which writes it trimmed into the
            // unqualified record.
            EditText editText = viewHolder.getView(R.id.edit_reason);
            editText.addTextChangedListener(this);


            setItemUploadImageView(listener, viewHolder);
            layout.addView(viewHolder.getView(), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else if (item_type == 2) {
            final ViewHolder viewHolder = new ViewHolder(layout.getContext(), R.layout.item_acceptance_type2, 0);
            viewHolder.setText(R.id.tv_desc, item_name);
            CheckBox check_attend = viewHolder.getView(R.id.check_attend);
            check_attend.setOnCheckedChangeListener(this);
            // Seeded from the starting state for the same reason as the pass box above.
            if (check_attend.isChecked()) {
                item_value = "到场";
            } else {
                item_value = "未到";
            }
            layout.addView(viewHolder.getView(), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else if (item_type == 3) {
            final ViewHolder viewHolder = new ViewHolder(layout.getContext(), R.layout.item_acceptance_type3, 0);
            viewHolder.setText(R.id.tv_title, item_name);
            // Pre-filled dates are shown as given; tapping either layout opens a picker in
            // onClick.
            viewHolder.setText(R.id.start_fromg_tv, start_date);
            viewHolder.setText(R.id.start_to_tv, end_date);
            viewHolder.setOnClickListener(R.id.start_from_layout, this);
            viewHolder.setOnClickListener(R.id.start_to_layout, this);

            layout.addView(viewHolder.getView(), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        } else if (item_type == 6) {
            final ViewHolder viewHolder = new ViewHolder(layout.getContext(), R.layout.item_acceptance_type6, 0);
            viewHolder.setText(R.id.tv_title, group_item_name);
            final View tvStartDate = viewHolder.getView(R.id.start_fromg_tv);
            final LinearLayout lyDate = viewHolder.getView(R.id.ly_choose_date);
            RadioGroup rgWork = viewHolder.getView(R.id.rg_work);
            // Started shows the date row; not started hides it and clears start_date and its text,
            // so no earlier date stays stored alongside status 0.
            rgWork.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.hasStart:
                            project_start_status = 1;
                            lyDate.setVisibility(View.VISIBLE);
                            break;
                        case R.id.unStart:
                            project_start_status = 0;
                            lyDate.setVisibility(View.GONE);
                            start_date = "";
                            ((TextView) tvStartDate).setText("");
                            break;

                    }
                }
            });
            // Opens the picker that sets start_date without any range check.
            viewHolder.setOnClickListener(R.id.start_from_layout_actual, this);

            layout.addView(viewHolder.getView(), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else if (item_type == 4) {
            final ViewHolder viewHolder = new ViewHolder(layout.getContext(), R.layout.item_acceptance_type4, 0);
            viewHolder.setText(R.id.tv_title, item_name);
            EditText mark = viewHolder.getView(R.id.edit_mark);
            // Every keystroke replaces item_value with the trimmed text, so clearing the field
            // leaves an empty string rather than the previous value.
            mark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    item_value = null == s ? null : s.toString().trim();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            layout.addView(viewHolder.getView(), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        } else if (item_type == 5) {
            final ViewHolder viewHolder = new ViewHolder(layout.getContext(), R.layout.item_acceptance_type5, 0);
            viewHolder.setText(R.id.tv_desc, group_item_name);
            // Each tap adds one more unqualified row with its own AcceptanceUnpassData, room
            // boxes, reason, name and upload view.
            viewHolder.setOnClickListener(R.id.btn_add_other, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Proceeds only when Utils.isFastClick(1000) returns true.
                    if (!Utils.isFastClick(1000)) {
                        return;
                    }
                    if (null == mLinearLayout) {
                        return;
                    }

                    // Counts only rows still flagged valid, so deleted rows free their slots:
                    // after 12 rows are added and 3 deleted, the count is 9 and one more row is
                    // allowed.
                    int count = 0;
                    for (AcceptanceUnpassData d : mAcceptanceUnpassDataList) {
                        if (d.isValidData()) {
                            count++;
                        }
                    }

                    if (count >= 10) {
                        ToastUtils.show("最多添加10个");
                        return;
                    }

                    final ViewHolder holder = new ViewHolder(mLinearLayout.getContext(), R.layout.item_acceptance_unpass, 0);
                    final AcceptanceUnpassData data = new AcceptanceUnpassData();
                    data.setValidData(true);

                    // Appended before the tags are set, so size() - 1 is the new entry's index;
                    // with 12 earlier entries the tags hold 12.
                    mAcceptanceUnpassDataList.add(data);

                    final Button btnDelete = holder.getView(R.id.btn_delete);
                    if (mAcceptanceUnpassDataList.size() - 1 >= 0) {
                        btnDelete.setTag(mAcceptanceUnpassDataList.size() - 1);
                        // The upload handler reads this index back through the view with this id
                        // to find the row's data.
                        holder.setTag(R.id.item_acceptance_unpass, mAcceptanceUnpassDataList.size() - 1);
                    }

                    setItemUploadImageView(listener, holder);
                    btnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deleting only flags the entry and drops its view, which keeps the
                            // stored indexes of later rows valid.
                            data.setValidData(false);
                            mLinearLayout.removeView(holder.getView());
                        }
                    });

                    // Each label is stored with a trailing comma, so removal looks for the same
                    // label plus comma; this listener writes to this row's own data, not to the
                    // item's single record.
                    final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                data.appendUnpassSpace(buttonView.getText().toString() + ",");
                            } else {
                                data.removeUnpassSpace(buttonView.getText().toString() + ",");
                            }

                        }
                    };

                    CheckBox checkKeTing = holder.getView(R.id.check_keting);
                    checkKeTing.setOnCheckedChangeListener(onCheckedChangeListener);
                    CheckBox check_canting = holder.getView(R.id.check_canting);
                    check_canting.setOnCheckedChangeListener(onCheckedChangeListener);
                    CheckBox check_chufang = holder.getView(R.id.check_chufang);
                    check_chufang.setOnCheckedChangeListener(onCheckedChangeListener);
                    CheckBox check_woshi = holder.getView(R.id.check_woshi);
                    check_woshi.setOnCheckedChangeListener(onCheckedChangeListener);
                    CheckBox check_yangtai = holder.getView(R.id.check_yangtai);
                    check_yangtai.setOnCheckedChangeListener(onCheckedChangeListener);
                    CheckBox check_weishengjian = holder.getView(R.id.check_weishengjian);
                    check_weishengjian.setOnCheckedChangeListener(onCheckedChangeListener);
                    CheckBox check_qita = holder.getView(R.id.check_qita);
                    check_qita.setOnCheckedChangeListener(onCheckedChangeListener);


                    EditText editText = holder.getView(R.id.edit_reason);
                    final EditText editName = holder.getView(R.id.tv_other_edit_name);
                    // Reason and name watchers each write their trimmed text into this row's data
                    // on every keystroke.
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            data.setUnqualified_reason(null == s ? null : s.toString().trim());
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    editName.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            data.setOtherItemName(null == s ? null : s.toString().trim());
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    // The row goes to the end of mLinearLayout, after whatever children the
                    // container already holds.
                    mLinearLayout.addView(holder.getView(), new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            });

            layout.addView(viewHolder.getView(), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else if (item_type == 8) {
            final ViewHolder viewHolder = new ViewHolder(layout.getContext(), R.layout.item_acceptance_type8, 0);
            viewHolder.setText(R.id.tv_desc, item_name);

            // item_value keeps its earlier value until one of the three buttons is chosen.
            RadioGroup rgSubmit = viewHolder.getView(R.id.rg_submit);
            rgSubmit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.NoSubmit:
                            item_value = "未交底";
                            break;
                        case R.id.halfSubmit:
                            item_value = "部分交底";
                            break;
                        case R.id.hasSubmit:
                            item_value = "已交底";
                            break;
                    }
                }
            });

            layout.addView(viewHolder.getView(), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Configures the upload view of a type 1 row or a type 5 row and routes its upload results to
     * the right unqualified record.
     */
    private void setItemUploadImageView(final PicOnclick listener, final ViewHolder viewHolder) {
        final UplaodImageView mUploadImageView = viewHolder.getView(R.id.upload_image_view);
        // At most 9 images per upload view.
        mUploadImageView.setMaxCount(9);
        mUploadImageView.setOnUploadFileListener(new UplaodImageView.OnUploadFileListener() {
            @Override
            public void onUploadStart() {
                listener.picUploadStart();
            }

            @Override
            public void onUploadFinish(List<ImageModel> imageModelList) {
                // Local previews are replaced by the uploaded remote models, and the view's whole
                // remote list, not just this batch, is what gets stored.
                mUploadImageView.cleanLocalImage();
                mUploadImageView.addRemoteImageModels(imageModelList);
                List<ImageModel> list = mUploadImageView.getRemoteImages();
                // An empty remote list stores null rather than an empty list.
                if (list.isEmpty()) {
                    // Only the type 5 row layout has this view; when it is found, its tag gives
                    // the index into mAcceptanceUnpassDataList, otherwise the images belong to
                    // this item's own unqualified record.
                    View view = viewHolder.getView(R.id.item_acceptance_unpass);
                    if (null != view) {
                        int pos = (int) view.getTag();
                        AcceptanceUnpassData d = mAcceptanceUnpassDataList.get(pos);
                        if (null != d) {
                            d.setImage_list(null);
                        }
                    } else {
                        acceptance_report_unqualified_data.setImage_list(null);
                    }
                } else {
                    ArrayList<String> strings = new ArrayList<>();
                    for (ImageModel model : list) {
                        strings.add(model.getURL());
                    }

                    View view = viewHolder.getView(R.id.item_acceptance_unpass);
                    if (null != view) {
                        int pos = (int) view.getTag();
                        AcceptanceUnpassData d = mAcceptanceUnpassDataList.get(pos);
                        if (null != d) {
                            d.setImage_list(strings);
                        }
                    } else {
                        acceptance_report_unqualified_data.setImage_list(strings);
                    }
                }
                // The host is told only after the URLs are stored.
                listener.picUploadFinish(imageModelList);
            }

            @Override
            public void onUploadError() {
                listener.picUploadError();
            }
        });

        mUploadImageView.setLastItemClickListener(new UplaodImageView.LastItemClickListener() {
            @Override
            public void onClickLastItem() {
                // The host gets the view before the photo picker opens.
                listener.picOnclick(mUploadImageView);
                mUploadImageView.startPhotoPicke();
            }
        });
    }

    @Override
    public void onClick(final View v) {
        // Handles the skip toggle of type 1 rows and the three date pickers; rows find their views
        // through the clicked view or its tag.
        switch (v.getId()) {
            case R.id.tv_ignore_action: {
                final TextView tvIgnoreAction = (TextView) v;
                final View rootView = (View) v.getTag();
                // The label text doubles as the state: while it shows the skip text, the row is
                // active and the tap asks to skip it.
                if (tvIgnoreAction.getText().equals("跳过")) {
                    // The confirmation is shown only while the fragment is resumed; otherwise the
                    // tap does nothing.
                    if (null != fragment && fragment.isResumed()) {
                        CommonConfirmMDialog dlg = CommonConfirmMDialog.getInstance().setContent("请确认工地没有此是施工项").setResultSelectedListener(
                                new CommonConfirmMDialog.ResultSelectedListener() {
                                    @Override
                                    public void onCancel(Object obj) {

                                    }

                                    @Override
                                    public void onSure(Object obj) {
                                        tvIgnoreAction.setText("恢复");
                                        final TextView tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
                                        tvDesc.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
                                        rootView.findViewById(R.id.tv_ignore_label).setVisibility(View.VISIBLE);
                                        final CheckBox check_pass = rootView.findViewById(R.id.check_pass);
                                        check_pass.setVisibility(View.GONE);
                                        // The unqualified panel is visible only while pass is
                                        // unchecked, so that is the only case where it needs
                                        // hiding.
                                        if (!check_pass.isChecked()) {
                                            rootView.findViewById(R.id.layout_unpass).setVisibility(View.GONE);
                                        }
                                        item_value = "跳过";
                                    }
                                });

                        fragment.showDialog(dlg);
                    }
                } else {
                    // Restoring needs no confirmation; item_value is rebuilt from the pass box
                    // because skipping overwrote it.
                    tvIgnoreAction.setText("跳过");
                    final TextView tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
                    tvDesc.setTextColor(ResourceUtils.getColor(R.color.gray_444444));
                    rootView.findViewById(R.id.tv_ignore_label).setVisibility(View.GONE);
                    final CheckBox check_pass = rootView.findViewById(R.id.check_pass);
                    check_pass.setVisibility(View.VISIBLE);
                    if (!check_pass.isChecked()) {
                        rootView.findViewById(R.id.layout_unpass).setVisibility(View.VISIBLE);
                    }
                    item_value = check_pass.isChecked() ? "合格" : "不合格";
                }
            }
            break;
            case R.id.start_from_layout: {
                // The picker opens on the saved start date, or on the current date when none is
                // set.
                Calendar c = Calendar.getInstance();
                if (!TextUtils.isEmpty(start_date)) {
                    c.setTime(DateUtils.parseDate(start_date, DateFormatType.FORMAT_1));
                }
                DatePickerDialog d = new DatePickerDialog(v.getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence month + 1; there is no zero
                        // padding, so month index 2 and day 7 end in "-3-7".
                        String d = year + "-" + (month + 1) + "-" + dayOfMonth;
                        // A start on or after the end date is refused, so start must be strictly
                        // earlier; the end check below refuses only an end before the start, so
                        // equal dates are accepted there.
                        if (null != end_date && DateUtils.parseDate(d, DateFormatType.FORMAT_1).getTime() >= DateUtils.parseDate(end_date, DateFormatType.FORMAT_1).getTime()) {
                            ToastUtils.show("施工结开始日期不能晚于结束日期");
                            return;
                        }
                        start_date = d;
                        // v is the clicked layout, so the date text is looked up inside it.
                        TextView tv = v.findViewById(R.id.start_fromg_tv);
                        tv.setText(start_date);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                d.show();
            }
            break;
            case R.id.start_to_layout: {
                Calendar c = Calendar.getInstance();
                if (!TextUtils.isEmpty(end_date)) {
                    c.setTime(DateUtils.parseDate(end_date, DateFormatType.FORMAT_1));
                }
                DatePickerDialog d = new DatePickerDialog(v.getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String d = year + "-" + (month + 1) + "-" + dayOfMonth;
                        // A null start_date skips the check, so any end date is accepted before a
                        // start is chosen.
                        if (null != start_date && DateUtils.parseDate(d, DateFormatType.FORMAT_1).getTime() < DateUtils.parseDate(start_date, DateFormatType.FORMAT_1).getTime()) {
                            ToastUtils.show("施工结束日期不能早于开始日期");
                            return;
                        }
                        end_date = d;
                        TextView tv = v.findViewById(R.id.start_to_tv);
                        tv.setText(end_date);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                d.show();
            }

            break;
            case R.id.start_from_layout_actual: {
                Calendar c = Calendar.getInstance();
                if (!TextUtils.isEmpty(start_date)) {
                    c.setTime(DateUtils.parseDate(start_date, DateFormatType.FORMAT_1));
                }
                DatePickerDialog d = new DatePickerDialog(v.getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The actual start date is stored without comparing it to end_date.
                        start_date = year + "-" + (month + 1) + "-" + dayOfMonth;
                        TextView tv = v.findViewById(R.id.start_fromg_tv);
                        tv.setText(start_date);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                d.show();
            }

            break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Writes the trimmed reason of a type 1 row into its unqualified record on every
        // keystroke.
        acceptance_report_unqualified_data.setUnqualified_reason(null == s ? null : s.toString().trim());

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the pass box carries a root view tag; for the other boxes rootView is null and
        // their cases do not use it.
        View rootView = (View) buttonView.getTag();
        switch (buttonView.getId()) {

            case R.id.check_attend:
                item_value = isChecked ? "到场" : "未到";
                break;
            case R.id.check_pass:
                item_value = isChecked ? "合格" : "不合格";
                // Unchecking shows the unqualified panel and makes sure a record exists for the
                // room boxes, reason and images to write into; checking hides the panel but keeps
                // any record already built.
                rootView.findViewById(R.id.layout_unpass).setVisibility(isChecked ? View.GONE : View.VISIBLE);
                if (!isChecked) {
                    if (null == acceptance_report_unqualified_data) {
                        acceptance_report_unqualified_data = new AcceptanceUnpassData();
                    }
                }

                break;
            case R.id.check_keting:
            case R.id.check_canting:
            case R.id.check_chufang:
            case R.id.check_woshi:
            case R.id.check_yangtai:
            case R.id.check_weishengjian:
            case R.id.check_qita:
                // Labels are stored with a trailing comma, and the same label plus comma is what
                // removal looks for.
                if (isChecked) {
                    acceptance_report_unqualified_data.appendUnpassSpace(buttonView.getText().toString() + ",");
                } else {
                    acceptance_report_unqualified_data.removeUnpassSpace(buttonView.getText().toString() + ",");
                }
                break;
        }
    }

    /**
     * Lets the host react to image picking and uploading for rows with an upload view; picOnclick
     * fires just before the photo picker starts.
     */
    public interface PicOnclick {
        void picOnclick(UplaodImageView mUploadImageView);

        void picUploadStart();

        void picUploadFinish(List<ImageModel> imageModelList);

        void picUploadError();
    }


    public int getDeduct_report_score() {
        return deduct_report_score;
    }

    public void setDeduct_report_score(int deduct_report_score) {
        this.deduct_report_score = deduct_report_score;
    }

    public String getItem_value() {
        return item_value;
    }

    public void setItem_value(String item_value) {
        this.item_value = item_value;
    }

    public AcceptanceUnpassData getAcceptance_report_unqualified_data() {
        return acceptance_report_unqualified_data;
    }

    public void setAcceptance_report_unqualified_data(AcceptanceUnpassData acceptance_report_unqualified_data) {
        this.acceptance_report_unqualified_data = acceptance_report_unqualified_data;
    }

    public int getAcceptance_report_template_id() {
        return acceptance_report_template_id;
    }

    public void setAcceptance_report_template_id(int acceptance_report_template_id) {
        this.acceptance_report_template_id = acceptance_report_template_id;
    }


    public String getGroup_item_name() {
        return group_item_name;
    }

    public void setGroup_item_name(String group_item_name) {
        this.group_item_name = group_item_name;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getItem_order() {
        return item_order;
    }

    public void setItem_order(int item_order) {
        this.item_order = item_order;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }


    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getProject_start_status() {
        return project_start_status;
    }

    public void setProject_start_status(int project_start_status) {
        this.project_start_status = project_start_status;
    }

    /**
     * Returns the live list, including entries whose rows were deleted and flagged invalid.
     */
    public List<AcceptanceUnpassData> getAcceptanceUnpassDataList() {
        return mAcceptanceUnpassDataList;
    }

    /**
     * Type 5 row tags index into whatever list this field holds when an upload finishes.
     */
    public void setAcceptanceUnpassDataList(List<AcceptanceUnpassData> acceptanceUnpassDataList) {
        this.mAcceptanceUnpassDataList = acceptanceUnpassDataList;
    }
}
