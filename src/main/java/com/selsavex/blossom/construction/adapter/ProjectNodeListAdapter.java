/*
 * Drives a sticky-header list of construction work items. Each row's layout and action button are
 * picked by the item's numeric type code, and items whose node ids parse to the same number share
 * one header. Before acting, a row's button refuses while the current project carries the stop
 * status. Several types then check that the device is within 3000 m of the project site; when it
 * is out of range, a dialog lets the user go ahead anyway and optionally switch the stage's GPS
 * check off. The action either opens an activity with ids in its extras or issues an RPC whose
 * outcome is broadcast as EventBus strings ending in the fragment hash code. Click handlers write
 * mProcessId before processConfirm or recycleConfirm read it, and cancelGpsCheck clears the flag
 * in the shared stage info that checkGpsDistance consults.
 */
package com.selsavex.blossom.construction.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.activity.DocumentPhotoActivity;
import com.selsavex.blossom.construction.activity.ManagerCheckActivity;
import com.selsavex.blossom.construction.activity.MeterialCheckListActivity;
import com.selsavex.blossom.construction.activity.ProcessPhotoActivity;
import com.selsavex.blossom.construction.activity.ProjectInspectActivity;
import com.selsavex.blossom.construction.activity.ReceivingActivity;
import com.selsavex.blossom.construction.activity.ReformActivity;
import com.selsavex.blossom.construction.activity.UploadBillsActivity;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.view_hodler.CommomViewHolder;
import com.selsavex.blossom.construction.common.widget.EditTextDialog;
import com.selsavex.blossom.construction.common.widget.GpsCheckDialog;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.ios_dialog.AlertDialog;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonResBean;
import com.selsavex.blossom.modle.imple.CustomNodeBean;
import com.selsavex.blossom.modle.imple.ProjectIssueBean;
import com.selsavex.blossom.modle.imple.ProjectProcessBean;
import com.selsavex.blossom.modle.imple.StageInfoBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Each item is a CustomNodeBean carrying either a process bean or an issue bean, plus node fields.
 * Header grouping and the action buttons both read from those beans. Adapter-wide state, namely
 * the last clicked id and the GPS flag inside mStageInfo, is shared by the click handlers of all
 * rows.
 */
public class ProjectNodeListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * Used to build row views, show dialogs and toasts, and start the activities that the row and
     * header buttons open.
     */
    Context mContext;
    /**
     * Starts empty and is replaced by reference in setData. Positions given to getItem,
     * getHeaderView and getHeaderId index straight into it.
     */
    private ArrayList<CustomNodeBean> mDataList = new ArrayList<>();
    /**
     * Hosts GpsCheckDialog. Every out-of-range branch first checks that it is non-null and not
     * destroyed; if either test fails, the click ends with nothing shown.
     */
    private FragmentManager mFragmentManager;
    /**
     * Read once in the constructor from the current project and sent with processConfirm and
     * recycleConfirm, so a later switch of current project does not reach this adapter.
     */
    private String mProjectId;
    /**
     * Id from the most recent click: a process id, or an issue id for types 8 and 9.
     * processConfirm and recycleConfirm read it, so handlers must set it first, and a dialog
     * callback sends whatever value the latest click left here.
     */
    private String mProcessId;
    /**
     * Overwritten with the project status on each isProjectStop call.
     */
    private String status;
    /**
     * Appended to every EventBus string this adapter posts, for example NEED_REFRESH followed by
     * the code, so a receiver can tell which fragment an event belongs to.
     */
    private int mFragmentHashCode;
    /**
     * Optional; while unset, taps on the question icon reach no one.
     */
    ExtraListener mExtraListener;
    /**
     * Supplies the stage id and name put into several intents and holds the GPS-check flag.
     * cancelGpsCheck flips that flag on this same object, so every holder of the reference sees
     * the change.
     */
    StageInfoBean mStageInfo;
    /**
     * Shared by the question icon of every row. The fill methods store the row's process id in the
     * icon's tag, and this listener forwards that id; a null or empty tag ends the tap.
     */
    private View.OnClickListener ivquestionClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            final String id = (String) v.getTag();
            if (TextUtils.isEmpty(id)) {
                return;
            }
            if (mExtraListener != null) {
                mExtraListener.onClickQicon(id);
            }
        }
    };

    /**
     * Lets the host react to the question icon; the id passed is the project process id stored on
     * the icon.
     */
    public interface ExtraListener {
        void onClickQicon(String id);
    }

    /**
     * Result handler for acceptance2, processConfirm and recycleConfirm, each of which posts a
     * show-dialog event right after issuing its request. This handler answers with one close event
     * per outcome: success or fail.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {

        @Override
        public void onResponse(JsonResponse response) {
            // Success needs all three conditions: a successful response, a parsed body, and body
            // status 1. A body with status 0 and a message closes the dialog as failed and toasts
            // that message.
            CommonResBean jsonBean = (CommonResBean) response.jsonBean;
            if (response.isSuccess() && jsonBean != null && jsonBean.getStatus() == 1) {
                // The success close is posted before the refresh request, both tagged with the
                // same fragment code.
                EventBus.getDefault().post("NEED_CLOSE_DIALOG_SUCCESS" + mFragmentHashCode);
                EventBus.getDefault().post("NEED_REFRESH" + mFragmentHashCode);
            } else {
                EventBus.getDefault().post("NEED_CLOSE_DIALOG_FAIL" + mFragmentHashCode);
                // A toast appears only when the body carries a non-empty message; a missing body
                // closes the dialog without one.
                if (jsonBean != null && !TextUtils.isEmpty(jsonBean.getMessage())) {
                    ToastUtil.showToast(mContext, jsonBean.getMessage());
                }
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Transport errors only post the fail close; no toast is shown on this path.
            EventBus.getDefault().post("NEED_CLOSE_DIALOG_FAIL" + mFragmentHashCode);
        }
    };
    /**
     * Discards both outcomes. cancelGpsCheck uses it, so the local GPS flag is cleared whatever
     * the server answers.
     */
    UI_Handler<JsonResponse> nothingHandler = new UI_Handler<JsonResponse>() {

        @Override
        public void onResponse(JsonResponse response) {

        }

        @Override
        public void onErrorResponse(VolleyError error) {

        }
    };
    private LayoutInflater inflater;

    /**
     * fragmentHashCode is only stored and appended to posted events. The stage info object is kept
     * by reference, not copied.
     */
    public ProjectNodeListAdapter(Context context, FragmentManager fragmentManager, StageInfoBean stageInfo, int fragmentHashCode) {
        this.mContext = context;
        this.mFragmentManager = fragmentManager;
        inflater = LayoutInflater.from(context);
        this.mFragmentHashCode = fragmentHashCode;
        this.mStageInfo = stageInfo;
        // The current project info must already be set when the adapter is built, because its
        // project id is read here.
        mProjectId = ConstructApp.getInstance().getCurrProjectInfo().getProject_id();
    }

    /**
     * Replaces any previous listener; passing null makes question-icon taps go nowhere.
     */
    public void setExtraListener(ExtraListener extraListener) {
        this.mExtraListener = extraListener;
    }

    @Override
    public int getCount() {
        if (mDataList != null) {
            return mDataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public CustomNodeBean getItem(int position) {
        // Returns null for positions at or past the end of the list.
        if (mDataList != null && position < mDataList.size()) {
            return mDataList.get(position);
        } else
            return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than a particular item
        // across setData calls.
        return position;
    }

    /**
     * A null argument keeps the current list but still notifies the view. A non-null list is
     * stored by reference, so later edits by the caller show up after the next notify.
     */
    public void setData(ArrayList<CustomNodeBean> dataList) {
        if (dataList != null) {
            this.mDataList = dataList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type code drives both view recycling and the switch in getView. ListView
        // requires it to lie between 0 and getViewTypeCount() minus 1.
        CustomNodeBean bean = getItem(position);
        return bean.getItem_view_type();
    }

    @Override
    public int getViewTypeCount() {
        // Allows type codes 0 through 16. getView's switch covers 1 to 16 apart from 7, and any
        // other code falls to the invalid-row layout, so a new code above 16 needs this count
        // raised.
        return 17;
    }

    /**
     * Binds a not-yet-started process row (type 12): name, optional comment and optional question
     * icon, with no action button.
     */
    private CommomViewHolder fillUnStartItemView(View convertView, ProjectProcessBean processBean) {
        CommomViewHolder holder = null;
        // A recycled view carries its holder in its tag, which was set when that view was first
        // created.
        if (convertView == null) {
            holder = new CommomViewHolder(mContext, R.layout.project_node_list_item_10);
            holder.getView().setTag(holder);
        } else {
            holder = (CommomViewHolder) convertView.getTag();
        }
        // Each visibility below is set on both branches because a recycled row keeps whatever the
        // previous item left.
        isImportant(processBean, holder.getView(R.id.view_import_icon));
        holder.setText(R.id.tv_main, processBean.getName());
        String comment = processBean.getComment();
        if (TextUtils.isEmpty(comment)) {
            holder.setVisible(R.id.tv_desc, false);
        } else {
            holder.setVisible(R.id.tv_desc, true);
            holder.setText(R.id.tv_desc, comment);
        }
        // is_have_note 0 hides the icon; any other value shows it.
        if (processBean.getIs_have_note() == 0) {
            holder.setVisible(R.id.iv_question, false);
        } else {
            holder.setVisible(R.id.iv_question, true);
        }
        // The tag is set even when the icon is hidden, so a later tap reads this row's id rather
        // than one left by a recycled row.
        holder.setTag(R.id.iv_question, processBean.getProject_process_id());
        holder.setOnClickListener(R.id.iv_question, ivquestionClick);
        return holder;
    }

    /**
     * Binds the shared process-row layout used by types 1, 2, 3, 4, 5, 10, 11, 14 and 15. It shows
     * the manager and supervisor dates when present and leaves the action area hidden for
     * showOperaProcessBtn to reveal.
     */
    private CommomViewHolder fillItemView(View convertView, ProjectProcessBean processBean) {
        CommomViewHolder holder = null;
        if (convertView == null) {
            holder = new CommomViewHolder(mContext, R.layout.view_item_process_node);
            holder.getView().setTag(holder);
        } else {
            holder = (CommomViewHolder) convertView.getTag();
        }
        isImportant(processBean, holder.getView(R.id.view_import_icon));
        holder.setText(R.id.tv_main, processBean.getName());
        String comment = processBean.getComment();
        if (TextUtils.isEmpty(comment)) {
            holder.setVisible(R.id.tv_desc, false);
        } else {
            holder.setVisible(R.id.tv_desc, true);
            holder.setText(R.id.tv_desc, comment);
        }
        // 设置显示隐藏项目经理
        if (TextUtils.isEmpty(processBean.getFinish_date())) {
            holder.setVisible(R.id.ll_project_manager, false);
        } else {
            holder.setVisible(R.id.ll_project_manager, true);
            holder.setText(R.id.tv_project_manager_date, processBean.getFinish_date());
        }
        // 设置显示隐藏监理
        if (TextUtils.isEmpty(processBean.getAcceptance_date())) {
            // The supervisor block is keyed to the acceptance date, the same field that chooses
            // the type 15 button label.
            holder.setVisible(R.id.ll_supervisor, false);
        } else {
            holder.setVisible(R.id.ll_supervisor, true);
            holder.setText(R.id.tv_supervisor_date, processBean.getAcceptance_date());
        }
        if (processBean.getIs_have_note() == 0) {
            holder.setVisible(R.id.iv_question, false);
        } else {
            holder.setVisible(R.id.iv_question, true);
        }
        holder.setTag(R.id.iv_question, processBean.getProject_process_id());
        holder.setOnClickListener(R.id.iv_question, ivquestionClick);
        // Hidden on every bind so a recycled row does not keep the previous item's button. Types
        // with an action call showOperaProcessBtn afterwards to show it again.
        LinearLayout process_state_tv = (LinearLayout) holder.getView(R.id.process_state_tv);
        process_state_tv.setVisibility(View.GONE);
        return holder;
    }

    /**
     * Placeholder row for type 16; it binds no item data.
     */
    private CommomViewHolder fillNullItemBeanView(View convertView) {
        CommomViewHolder holder = null;
        if (convertView == null) {
            holder = new CommomViewHolder(mContext, R.layout.project_node_list_item_empty);
            holder.getView().setTag(holder);
        } else {
            holder = (CommomViewHolder) convertView.getTag();
        }
        return holder;
    }

    /**
     * Row for items whose bean is missing or whose type code is not handled; it binds no item
     * data.
     */
    private CommomViewHolder fillUnResolveItemBeanView(View convertView) {
        CommomViewHolder holder = null;
        if (convertView == null) {
            holder = new CommomViewHolder(mContext, R.layout.project_node_list_item_invalid);
            holder.getView().setTag(holder);
        } else {
            holder = (CommomViewHolder) convertView.getTag();
        }
        return holder;
    }

    /**
     * 问题
     */
    private CommomViewHolder fillIssueItemView(View convertView, ProjectIssueBean issueBean) {
        // Binds an issue (types 8 and 9) into the same layout as process rows. Every part an issue
        // lacks (importance icon, comment, question icon, supervisor block) is therefore hidden
        // explicitly.
        CommomViewHolder holder = null;
        if (convertView == null) {
            holder = new CommomViewHolder(mContext, R.layout.view_item_process_node);
            holder.getView().setTag(holder);
        } else {
            holder = (CommomViewHolder) convertView.getTag();
        }
        holder.setVisible(R.id.view_import_icon, false);
        // An empty description hides the main text line entirely instead of showing it blank.
        if (TextUtils.isEmpty(issueBean.getDescription())) {
            holder.setVisible(R.id.tv_main, false);
        } else {
            holder.setVisible(R.id.tv_main, true);
            holder.setText(R.id.tv_main, issueBean.getDescription());
        }
        holder.setVisible(R.id.tv_desc, false);
        holder.setVisible(R.id.iv_question, false);
        // 设置显示隐藏项目经理
        if (TextUtils.isEmpty(issueBean.getFinish_date())) {
            holder.setVisible(R.id.ll_project_manager, false);
        } else {
            holder.setVisible(R.id.ll_project_manager, true);
            holder.setText(R.id.tv_project_manager_date, issueBean.getFinish_date());
        }
        // 隐藏监理
        holder.setVisible(R.id.ll_supervisor, false);
        // As with process rows, the action area starts hidden until showOperaProcessBtn is called
        // for types 8 and 9.
        LinearLayout process_state_tv = (LinearLayout) holder.getView(R.id.process_state_tv);
        process_state_tv.setVisibility(View.GONE);
        return holder;
    }

    /**
     * Shows the action area, sets its icon and label, and attaches the handler. It returns the
     * same holder it was given, and callers ignore that return.
     */
    private CommomViewHolder showOperaProcessBtn(CommomViewHolder holder, int res, String text, View.OnClickListener clickListener) {
        holder.setVisible(R.id.process_state_tv, true);
        holder.setBackgroundRes(R.id.view_icon, res);
        holder.setText(R.id.tv_btntext, text);
        // The handler is replaced on every bind, so a recycled row acts on the bean captured by
        // its newest listener.
        holder.setOnClickListener(R.id.process_state_tv, clickListener);
        return holder;
    }

    /**
     * Dispatches on the item's type code. Each branch binds a layout and, for action types,
     * installs a listener that captures this row's bean. Action listeners stop first if the
     * project is halted. GPS-gated ones then either act at once or show GpsCheckDialog, whose
     * confirm optionally disables the stage check and then performs the same action; its cancel
     * does nothing.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CustomNodeBean customNodeBean = getItem(position);
        int viewType = getItemViewType(position);
        CommomViewHolder holder = null;
        switch (viewType) {
            case 1:
                // Type 1 is a process row with no action button; a missing bean shows the
                // invalid-row layout instead.
                if (customNodeBean == null || customNodeBean.getProject_process_bean() == null) {
                    holder = fillUnResolveItemBeanView(convertView);
                } else {
                    holder = fillItemView(convertView, customNodeBean.getProject_process_bean());
                }
                break;

            case 2:
                if (customNodeBean == null || customNodeBean.getProject_process_bean() == null) {
                    holder = fillUnResolveItemBeanView(convertView);
                } else {
                    holder = fillItemView(convertView, customNodeBean.getProject_process_bean());
                    // Type 2 confirms the process through processConfirm after the stop and GPS
                    // checks.
                    showOperaProcessBtn(holder, R.drawable.confirm_orange, "完成", new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            if (isProjectStop()) {
                                return;
                            }
                            // The description sent is whatever tag the clicked button carries. It
                            // is read at click time and captured for the dialog path.
                            final String processDesc = (String) view.getTag();
                            // Set before the GPS check because processConfirm reads this field,
                            // possibly later from the dialog callback.
                            mProcessId = customNodeBean.getProject_process_bean().getProject_process_id();
                            if (checkGpsDistance()) {
                                processConfirm(processDesc);
                            } else {// 超出范围弹出提示
                                // Without a usable fragment manager, an out-of-range click ends
                                // here with no message.
                                if (mFragmentManager != null && !mFragmentManager.isDestroyed()) {
                                    GpsCheckDialog.build().setOnclickListener(new GpsCheckDialog.OnclickListener() {
                                        @Override
                                        public void onConfirm(boolean close) {
                                            // close true means the user also chose to switch the
                                            // stage's GPS check off; either way the confirmation
                                            // proceeds.
                                            if (close) {
                                                cancelGpsCheck();
                                            }
                                            // Runs right after cancelGpsCheck has issued its
                                            // request, so the confirmation does not wait for the
                                            // switch-off to succeed.
                                            processConfirm(processDesc);
                                        }

                                        @Override
                                        public void onCancel(boolean close) {
                                        }
                                    }).show(mFragmentManager, null);
                                }
                            }
                        }
                    });
                }
                break;

            case 3:
                if (customNodeBean == null || customNodeBean.getProject_process_bean() == null) {
                    holder = fillUnResolveItemBeanView(convertView);
                } else {
                    holder = fillItemView(convertView, customNodeBean.getProject_process_bean());
                    // Type 3 opens ProcessPhotoActivity with the process id, the process name and
                    // the node name.
                    showOperaProcessBtn(holder, R.drawable.carema_icon, "完成",
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (isProjectStop()) {
                                        return;
                                    }
                                    mProcessId = customNodeBean.getProject_process_bean().getProject_process_id();
                                    if (checkGpsDistance()) {
                                        Intent intent = new Intent(mContext, ProcessPhotoActivity.class);
                                        intent.putExtra("process_id", mProcessId);
                                        intent.putExtra("process_name", customNodeBean.getProject_process_bean().getName());
                                        intent.putExtra("node_name", customNodeBean.getProject_node_name());
                                        mContext.startActivity(intent);
                                    } else {// 超出范围弹出提示
                                        if (mFragmentManager != null && !mFragmentManager.isDestroyed()) {
                                            GpsCheckDialog.build().setOnclickListener(new GpsCheckDialog.OnclickListener() {
                                                @Override
                                                public void onConfirm(boolean close) {
                                                    if (close) {
                                                        cancelGpsCheck();
                                                    }
                                                    // Same extras as the in-range path. mProcessId is
                                                    // read when the dialog is confirmed, so it reflects
                                                    // the latest click.
                                                    Intent intent = new Intent(mContext, ProcessPhotoActivity.class);
                                                    intent.putExtra("process_id", mProcessId);
                                                    intent.putExtra("process_name", customNodeBean.getProject_process_bean().getName());
                                                    intent.putExtra("node_name", customNodeBean.getProject_node_name());
                                                    mContext.startActivity(intent);
                                                }

                                                @Override
                                                public void onCancel(boolean close) {
                                                }
                                            }).show(mFragmentManager, null);
                                        }
                                    }
                                }
                            });
                }
                break;

            case 10:
                if (customNodeBean == null || customNodeBean.getProject_process_bean() == null) {
                    holder = fillUnResolveItemBeanView(convertView);
                } else {
                    holder = fillItemView(convertView, customNodeBean.getProject_process_bean());
                    // Type 10 asks whether material is recycled. The recycle button opens a text
                    // dialog whose confirm sends that text, the neutral button sends an empty
                    // description, and cancel sends nothing. This type skips the GPS check.
                    showOperaProcessBtn(holder, R.drawable.confirm_orange, "完成", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isProjectStop()) {
                                return;
                            }
                            new AlertDialog(mContext).builder().setMsg(mContext.getResources().getString(R.string.confirm_material_recycle)).setPositiveButton(mContext.getResources().getString(R.string.recycle), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    EditTextDialog editTextDialog = new EditTextDialog(mContext);
                                    editTextDialog.setPositiveButton(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // mProcessId is set only once a choice is made, right
                                            // before recycleConfirm reads it.
                                            mProcessId = customNodeBean.getProject_process_bean().getProject_process_id();
                                            // The description comes from the tag of the text
                                            // dialog's confirm button.
                                            final String processDesc = (String) view.getTag();
                                            recycleConfirm(processDesc);
                                        }
                                    }).show();
                                }
                            }).setNeutralButton(mContext.getResources().getString(R.string.not_recycle), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mProcessId = customNodeBean.getProject_process_bean().getProject_process_id();
                                    recycleConfirm("");
                                }
                            }).setNegativeButton(mContext.getResources().getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            }).show();
                        }
                    });
                }
                break;

            case 5:
                // 材料清点
                if (customNodeBean == null || customNodeBean.getProject_process_bean() == null) {
                    holder = fillUnResolveItemBeanView(convertView);
                } else {
                    holder = fillItemView(convertView, customNodeBean.getProject_process_bean());
                    // Type 5 opens the material count list with the stage id and process id; the
                    // GPS-confirm path opens the same screen.
                    showOperaProcessBtn(holder, R.drawable.confirm_orange, "清点",
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (isProjectStop()) {
                                        return;
                                    }
                                    mProcessId = customNodeBean.getProject_process_bean().getProject_process_id();
                                    if (checkGpsDistance()) {
                                        Intent intent = new Intent(mContext, MeterialCheckListActivity.class);
                                        // The stage id comes from the adapter's stage info, not
                                        // from the row's bean.
                                        intent.putExtra("project_stage_id", mStageInfo.getProject_stage_id());
                                        intent.putExtra("project_process_id", mProcessId);
                                        mContext.startActivity(intent);
                                    } else {// 超出范围弹出提示
                                        if (mFragmentManager != null && !mFragmentManager.isDestroyed()) {
                                            GpsCheckDialog.build().setOnclickListener(new GpsCheckDialog.OnclickListener() {
                                                @Override
                                                public void onConfirm(boolean close) {//关闭gps判断
                                                    if (close) {
                                                        cancelGpsCheck();
                                                    }
                                                    Intent intent = new Intent(mContext, MeterialCheckListActivity.class);
                                                    intent.putExtra("project_stage_id", mStageInfo.getProject_stage_id());
                                                    intent.putExtra("project_process_id", mProcessId);
                                                    mContext.startActivity(intent);
                                                }

                                                @Override
                                                public void onCancel(boolean close) {
                                                }
                                            }).show(mFragmentManager, null);
                                        }
                                    }
                                }
                            });
                }
                break;

            case 8:
                // 问题处理
                if (customNodeBean == null || customNodeBean.getProject_issue_bean() == null) {
                    holder = fillUnResolveItemBeanView(convertView);
                } else {
                    holder = fillIssueItemView(convertView, customNodeBean.getProject_issue_bean());
                    // Type 8 opens ReformActivity for the issue. Issue rows skip the GPS check,
                    // and mProcessId holds the issue id here.
                    showOperaProcessBtn(holder, R.drawable.carema_icon, "处理",
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (isProjectStop()) {
                                        return;
                                    }
                                    mProcessId = customNodeBean.getProject_issue_bean().getProject_issue_id();
                                    Intent intent = new Intent(mContext, ReformActivity.class);
                                    intent.putExtra("project_issue_id", mProcessId);
                                    mContext.startActivity(intent);
                                }
                            });
                }
                break;

            case 4:
                // 需要上传照片
                if (customNodeBean == null || customNodeBean.getProject_process_bean() == null) {
                    holder = fillUnResolveItemBeanView(convertView);
                } else {
                    holder = fillItemView(convertView, customNodeBean.getProject_process_bean());
                    // Type 4 captures the name and node name when the row is bound, whereas type 3
                    // reads them from the bean at click time; both send the same extras.
                    final String processName = customNodeBean.getProject_process_bean().getName();
                    final String processNodeName = customNodeBean.getProject_node_name();
                    showOperaProcessBtn(holder, R.drawable.carema_icon, "上传",
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (isProjectStop()) {
                                        return;
                                    }
                                    mProcessId = customNodeBean.getProject_process_bean().getProject_process_id();
                                    if (checkGpsDistance()) {
                                        Intent intent = new Intent(mContext, ProcessPhotoActivity.class);
                                        intent.putExtra("process_id", mProcessId);
                                        intent.putExtra("process_name", processName);
                                        intent.putExtra("node_name", processNodeName);
                                        mContext.startActivity(intent);
                                    } else {// 超出范围弹出提示
                                        if (mFragmentManager != null && !mFragmentManager.isDestroyed()) {
                                            GpsCheckDialog.build().setOnclickListener(new GpsCheckDialog.OnclickListener() {
                                                @Override
                                                public void onConfirm(boolean close) {
                                                    if (close) {
                                                        cancelGpsCheck();
                                                    }
                                                    // Uses the values captured at bind time, not the
                                                    // bean's current ones.
                                                    Intent intent = new Intent(mContext, ProcessPhotoActivity.class);
                                                    intent.putExtra("process_id", mProcessId);
                                                    intent.putExtra("process_name", processName);
                                                    intent.putExtra("node_name", processNodeName);
                                                    mContext.startActivity(intent);
                                                }

                                                @Override
                                                public void onCancel(boolean close) {
                                                }
                                            }).show(mFragmentManager, null);
                                        }
                                    }

                                }
                            });

                }
                break;
            case 9:
                // 问题上传
                if (customNodeBean == null || customNodeBean.getProject_issue_bean() == null) {
                    holder = fillUnResolveItemBeanView(convertView);
                } else {
                    holder = fillIssueItemView(convertView, customNodeBean.getProject_issue_bean());
                    // Type 9 behaves like type 8 and differs only in the button label.
                    showOperaProcessBtn(holder, R.drawable.carema_icon, "上传",
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (isProjectStop()) {
                                        return;
                                    }
                                    mProcessId = customNodeBean.getProject_issue_bean().getProject_issue_id();
                                    Intent intent = new Intent(mContext, ReformActivity.class);
                                    intent.putExtra("project_issue_id", mProcessId);
                                    mContext.startActivity(intent);
                                }
                            });

                }
                break;
            case 11:
                if (customNodeBean == null || customNodeBean.getProject_process_bean() == null) {
                    holder = fillUnResolveItemBeanView(convertView);
                } else {
                    holder = fillItemView(convertView, customNodeBean.getProject_process_bean());
                    // Type 11 opens DocumentPhotoActivity with the same three extras as type 3.
                    showOperaProcessBtn(holder, R.drawable.carema_icon, "完成",
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (isProjectStop()) {
                                        return;
                                    }
                                    mProcessId = customNodeBean.getProject_process_bean().getProject_process_id();
                                    if (checkGpsDistance()) {
                                        Intent intent = new Intent(mContext, DocumentPhotoActivity.class);
                                        intent.putExtra("process_id", mProcessId);
                                        intent.putExtra("process_name", customNodeBean.getProject_process_bean().getName());
                                        intent.putExtra("node_name", customNodeBean.getProject_node_name());
                                        mContext.startActivity(intent);
                                    } else {// 超出范围弹出提示
                                        if (mFragmentManager != null && !mFragmentManager.isDestroyed()) {
                                            GpsCheckDialog.build().setOnclickListener(new GpsCheckDialog.OnclickListener() {
                                                @Override
                                                public void onConfirm(boolean close) {
                                                    if (close) {
                                                        cancelGpsCheck();
                                                    }
                                                    Intent intent = new Intent(mContext, DocumentPhotoActivity.class);
                                                    intent.putExtra("process_id", mProcessId);
                                                    intent.putExtra("process_name", customNodeBean.getProject_process_bean().getName());
                                                    intent.putExtra("node_name", customNodeBean.getProject_node_name());
                                                    mContext.startActivity(intent);
                                                }

                                                @Override
                                                public void onCancel(boolean close) {
                                                }
                                            }).show(mFragmentManager, null);
                                        }
                                    }
                                }
                            });
                }
                break;
            case 12:
                // 未开始
                holder = fillUnStartItemView(convertView, customNodeBean.getProject_process_bean());
                break;
            case 15:
                //需要上传验收单
                if (customNodeBean == null || customNodeBean.getProject_process_bean() == null) {
                    holder = fillUnResolveItemBeanView(convertView);
                } else {
                    holder = fillItemView(convertView, customNodeBean.getProject_process_bean());
                    // A non-empty acceptance date picks the upload label, and an empty one picks
                    // the acceptance label. The click action is the same either way.
                    boolean isUpload = !TextUtils.isEmpty(customNodeBean.getProject_process_bean().getAcceptance_date());
                    showOperaProcessBtn(holder, R.drawable.carema_icon, isUpload ? "上传" : "验收",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (isProjectStop()) {
                                        return;
                                    }
                                    // This type leaves mProcessId untouched. The process id goes
                                    // straight into the intent, with the process name under
                                    // node_name.
                                    if (checkGpsDistance()) {
                                        Intent intent = new Intent(mContext, ManagerCheckActivity.class);
                                        intent.putExtra("node_id", customNodeBean.getProject_node_id());
                                        intent.putExtra("node_name", customNodeBean.getProject_process_bean().getName());
                                        intent.putExtra("stage_name", mStageInfo.getName());
                                        intent.putExtra("process_id", customNodeBean.getProject_process_bean().getProject_process_id());
                                        mContext.startActivity(intent);
                                    } else {// 超出范围弹出提示
                                        if (mFragmentManager != null && !mFragmentManager.isDestroyed()) {
                                            GpsCheckDialog.build().setOnclickListener(new GpsCheckDialog.OnclickListener() {
                                                @Override
                                                public void onConfirm(boolean close) {
                                                    if (close) {
                                                        cancelGpsCheck();
                                                    }
                                                    Intent intent = new Intent(mContext, ManagerCheckActivity.class);
                                                    intent.putExtra("node_id", customNodeBean.getProject_node_id());
                                                    intent.putExtra("node_name", customNodeBean.getProject_process_bean().getName());
                                                    intent.putExtra("stage_name", mStageInfo.getName());
                                                    intent.putExtra("process_id", customNodeBean.getProject_process_bean().getProject_process_id());
                                                    mContext.startActivity(intent);
                                                }

                                                @Override
                                                public void onCancel(boolean close) {
                                                }
                                            }).show(mFragmentManager, null);
                                        }
                                    }
                                }
                            });
                }
                break;
            case 16:
                // 空数据
                holder = fillNullItemBeanView(convertView);
                break;
            case 13:
            case 6:
                // 收货（13 不显示收货按钮）
                if (convertView == null) {
                    holder = new CommomViewHolder(mContext, R.layout.project_node_list_item_6);
                    holder.getView().setTag(holder);
                } else {
                    holder = (CommomViewHolder) convertView.getTag();
                }
                ProjectProcessBean processBean = customNodeBean.getProject_process_bean();
                isImportant(processBean, holder.getView(R.id.view_import_icon));
                holder.setText(R.id.tv_main, processBean.getName());
                holder.setVisible(R.id.tv_desc, false);
                holder.setText(R.id.process_state_tv, processBean.getAcceptance_times());
                holder.setText(R.id.process_state1_tv, processBean.getFinish_date());
                // Code 13 hides the receive button; code 6 shows it and wires it to
                // ReceivingActivity.
                if (viewType == 13) {
                    holder.setVisible(R.id.process_state2_tv, false);
                } else {
                    holder.setVisible(R.id.process_state2_tv, true);
                    // Opens ReceivingActivity with the stage id and process id after the stop and
                    // GPS checks.
                    holder.setOnClickListener(R.id.process_state2_tv, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (isProjectStop()) {
                                return;
                            }
                            mProcessId = customNodeBean.getProject_process_bean().getProject_process_id();
                            if (checkGpsDistance()) {
                                Intent intent = new Intent(mContext, ReceivingActivity.class);
                                intent.putExtra("project_stage_id", mStageInfo.getProject_stage_id());
                                intent.putExtra("project_process_id", mProcessId);
                                mContext.startActivity(intent);
                            } else {// 超出范围弹出提示
                                if (mFragmentManager != null && !mFragmentManager.isDestroyed()) {
                                    GpsCheckDialog.build().setOnclickListener(new GpsCheckDialog.OnclickListener() {
                                        @Override
                                        public void onConfirm(boolean close) {//gps关闭判断
                                            if (close) {
                                                cancelGpsCheck();
                                            }
                                            Intent intent = new Intent(mContext, ReceivingActivity.class);
                                            intent.putExtra("project_stage_id", mStageInfo.getProject_stage_id());
                                            intent.putExtra("project_process_id", mProcessId);
                                            mContext.startActivity(intent);
                                        }

                                        @Override
                                        public void onCancel(boolean close) {
                                        }
                                    }).show(mFragmentManager, null);
                                }
                            }
                        }
                    });
                }
                break;
            case 14:
                if (customNodeBean == null || customNodeBean.getProject_process_bean() == null) {
                    holder = fillUnResolveItemBeanView(convertView);
                } else {
                    holder = fillItemView(convertView, customNodeBean.getProject_process_bean());
                    // Type 14 calls acceptance2 directly, with the customer id read from the
                    // current project at click time.
                    showOperaProcessBtn(holder, R.drawable.confirm_orange, "验收",
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (isProjectStop()) {
                                        return;
                                    }
                                    if (checkGpsDistance()) {
                                        // Goes through acceptance2, so the result arrives in
                                        // uiHandler and is announced by the fragment-coded close
                                        // and refresh events.
                                        ProjectNodeListAdapter.this.acceptance2(
                                                ConstructApp.getInstance().getCurrProjectInfo().getCustomer_id(),
                                                customNodeBean.getProject_process_bean().getProject_process_id(),
                                                customNodeBean.getProject_node_id());
                                    } else {// 超出范围弹出提示
                                        if (mFragmentManager != null && !mFragmentManager.isDestroyed()) {
                                            GpsCheckDialog.build().setOnclickListener(new GpsCheckDialog.OnclickListener() {
                                                @Override
                                                public void onConfirm(boolean close) {
                                                    if (close) {
                                                        cancelGpsCheck();
                                                    }
                                                    ProjectNodeListAdapter.this.acceptance2(
                                                            ConstructApp.getInstance().getCurrProjectInfo().getCustomer_id(),
                                                            customNodeBean.getProject_process_bean().getProject_process_id(),
                                                            customNodeBean.getProject_node_id());
                                                }

                                                @Override
                                                public void onCancel(boolean close) {
                                                }
                                            }).show(mFragmentManager, null);
                                        }
                                    }
                                }
                            });
                }
                break;

            default:
                // 无法识别的类型
                holder = fillUnResolveItemBeanView(convertView);
                break;
        }

        return holder.getView();
    }

    /**
     * Shows the importance marker only when is_important equals 1; any other value hides it.
     */
    private void isImportant(ProjectProcessBean processBean, View view) {
        if (processBean.getIs_important() == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the header shown above a run of items with the same header id, using the item at
     * position.
     */
    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        CustomNodeBean customNodeBean = getItem(position);
        CommomViewHolder holder = null;
        if (convertView == null) {
            holder = new CommomViewHolder(mContext, R.layout.project_node_header);
            convertView = holder.getView();
            convertView.setTag(holder);
        } else {
            holder = (CommomViewHolder) convertView.getTag();
        }
        holder.setVisible(R.id.list_arrow, true);
        // header_status 1 and 0 pick the two arrow drawables; any other value hides the arrow.
        if (customNodeBean.getHeader_status() == 1) {
            holder.setImageResource(R.id.list_arrow, R.drawable.up_arrow_down);
        } else if (customNodeBean.getHeader_status() == 0) {
            holder.setImageResource(R.id.list_arrow, R.drawable.up_arrow);
        } else {
            holder.setVisible(R.id.list_arrow, false);
        }
        if (!TextUtils.isEmpty(customNodeBean.getProject_node_text())) {
            holder.setVisible(R.id.node_text_tv, true);
            holder.setText(R.id.node_text_tv, customNodeBean.getProject_node_text());
        } else {
            holder.setVisible(R.id.node_text_tv, false);
        }
        final String nodeName = customNodeBean.getProject_node_name();
        holder.setText(R.id.node_name_tv, nodeName);
        // Same item as customNodeBean, read again from the list; the id is captured for the
        // inspect click.
        final String nodeIdStr = mDataList.get(position).getProject_node_id();
        // The inspect button appears only when show_op_inspect is the string 1. Behind the stop
        // check, it opens the node's inspection screen with the node id, node name and stage name.
        if (customNodeBean.getShow_op_inspect().equals("1")) {
            holder.setVisible(R.id.check_tv, true);
            holder.setOnClickListener(R.id.check_tv, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (isProjectStop()) {
                        return;
                    }
                    Intent intent = new Intent(mContext, ProjectInspectActivity.class);
                    intent.putExtra("node_id", nodeIdStr);
                    intent.putExtra("node_name", nodeName);
                    intent.putExtra("stage_name", mStageInfo.getName());
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.setVisible(R.id.check_tv, false);
        }

        // Only a header built from a type-16 item shows the bills entry. Its click opens
        // UploadBillsActivity with the stage id and name and runs no stop check.
        if (customNodeBean.getItem_view_type() == 16) {// 显示上传账单入口
            holder.setVisible(R.id.tv_porject_bills, true);
            holder.setOnClickListener(R.id.tv_porject_bills, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UploadBillsActivity.class);
                    intent.putExtra("stage_id", mStageInfo.getProject_stage_id());
                    intent.putExtra("stage_name", mStageInfo.getName());
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.setVisible(R.id.tv_porject_bills, false);
        }
        // The manager-confirm view is hidden on every header.
        holder.setVisible(R.id.manager_confirm, false);
        return convertView;
    }

    /**
     * Items with equal ids share a header, so the node id decides grouping: "105" gives 105. An id
     * that cannot be parsed as an int (null, non-numeric or beyond int range) is reported and
     * yields 0, so all such items group under one header.
     */
    @Override
    public long getHeaderId(int position) {
        long headerId = 0;
        final String nodeIdStr = mDataList.get(position).getProject_node_id();
        try {
            headerId = Integer.parseInt(nodeIdStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
        return headerId;
    }

    /**
     * 项目经理验收接口
     */
    public void acceptance2(String customer_id, String process_id, String node_id) {
        // Builds an RPC proxy whose result goes to uiHandler and calls acceptance2 with the
        // current location string and a fixed provider label. The show-dialog event is posted
        // after the call returns; if building or calling throws, it is skipped and only the
        // exception report happens.
        try {
            JsonHandler handler = new JsonHandler(CommonResBean.class);
            RpcFramework.produce(ServiceApi.class, handler, uiHandler).acceptance2(customer_id,
                    process_id, node_id, false, ConstructApp.getInstance().getLatAndLongitude(),
                    "高德", null);
            EventBus.getDefault().post("NEED_SHOW_DIALOG" + mFragmentHashCode);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

    /**
     * Sends the project id, the current mProcessId, the description and the location string twice,
     * so callers set mProcessId first. Dialog events follow the same pattern as acceptance2.
     */
    public void processConfirm(String processDesc) {
        try {
            JsonHandler handler = new JsonHandler(CommonResBean.class);
            RpcFramework.produce(ServiceApi.class, handler, uiHandler).processConfirm(mProjectId, mProcessId,
                    processDesc, ConstructApp.getInstance().getLatAndLongitude(),
                    ConstructApp.getInstance().getLatAndLongitude(), "高德");
            EventBus.getDefault().post("NEED_SHOW_DIALOG" + mFragmentHashCode);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

    /**
     * Like processConfirm but with the recycle description and one location string; the
     * not-recycled choice sends an empty description.
     */
    public void recycleConfirm(String recycleDesc) {
        try {
            JsonHandler handler = new JsonHandler(CommonResBean.class);
            RpcFramework.produce(ServiceApi.class, handler, uiHandler).recycleConfirm(mProjectId, mProcessId,
                    recycleDesc, ConstructApp.getInstance().getLatAndLongitude());
            EventBus.getDefault().post("NEED_SHOW_DIALOG" + mFragmentHashCode);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

    /**
     * 取消当前阶段的GPS距离校验
     */
    public void cancelGpsCheck() {
        // Because of the early return, repeated dialog confirms issue at most one request while
        // the flag stays off. If building or calling the request throws, the flag stays on.
        try {
            if (!mStageInfo.getIs_check_gps()) {//处于关闭状态不再接口请求
                return;
            }
            JsonHandler handler = new JsonHandler(CommonResBean.class);
            RpcFramework.produce(ServiceApi.class, handler, nothingHandler).cancelGpsCheck(mStageInfo.getProject_stage_id());
            // Cleared locally right after the request is issued, so from the next click on,
            // checkGpsDistance passes for every row of this stage.
            mStageInfo.setIs_check_gps(false);//关闭
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

    /**
     * Reads the current project's status on every call, so a status change elsewhere takes effect
     * on the next click. On the stop status it toasts through the application context and returns
     * true, which each guarded click treats as the end of its action.
     */
    final boolean isProjectStop() {
        status = ConstructApp.getInstance().getCurrProjectInfo().getStatus();
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("停工中")) {
                ToastUtil.showToast(ConstructApp.getInstance(), "工程已停工，不能继续施工");
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true, allowing the action, whenever it cannot judge: no stage info, check switched
     * off, no location, a location not made of exactly two comma-separated parts, unparsable
     * numbers, or any coordinate exactly 0. Otherwise it allows distances up to and including 3000
     * m.
     */
    private boolean checkGpsDistance() {
        if (mStageInfo == null || !mStageInfo.getIs_check_gps()) {//处于关闭状态直接返回
            return true;
        }
        if (ConstructApp.getInstance().getLatAndLongitude() == null) {//没有获取到gps当做正常处理
            return true;
        }
        // The location string is read latitude first, then longitude: "10.5,20.25" gives lat 10.5
        // and lng 20.25.
        String[] splitArray = ConstructApp.getInstance().getLatAndLongitude().split(",");
        if (splitArray == null || splitArray.length != 2) {//有问题数据当做正常处理
            return true;
        }

        double lang = 0.0;//经度
        double lat = 0.0;//纬度
        try {
            lat = Double.parseDouble(splitArray[0]);
            lang = Double.parseDouble(splitArray[1]);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

        double projectLang = ConstructApp.getInstance().getCurrProjectInfo().getGeo_lng();//经度
        double projectLat = ConstructApp.getInstance().getCurrProjectInfo().getGeo_lat();//纬度

        // A value of exactly 0 counts as missing, so a real 0 latitude or longitude also skips the
        // check.
        if (projectLang == 0 || projectLat == 0 || lang == 0 || lat == 0) {//有问题数据当做正常处理
            return true;
        }
        // Each point's arguments go longitude first, then latitude, matching
        // calculateLineDistance's parameters.
        float distance = calculateLineDistance(projectLang, projectLat, lang, lat);
        //距离不超过3公里就OK
        if (distance > 3000) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 计算地球上任意两点(经纬度)距离
     *
     * @param lng1   第一点经度
     * @param lat1   第一点纬度
     * @param lng2   第二点经度
     * @param lat2   第二点纬度
     * @return 返回距离 单位：米
     */
    public static float calculateLineDistance(double lng1, double lat1, double lng2, double lat2) {
        // 角度转弧度
        double radLng1 = lng1 * 0.01745329251994329;
        // Treats the earth as a sphere. For example, (0, 0) and (1, 0), one degree apart on the
        // equator, give a chord of about 0.0174531; asin of half that is about 0.0087266, and
        // times the diameter that is about 111195 m.
        double radLat1 = lat1 * 0.01745329251994329;
        double radLng2 = lng2 * 0.01745329251994329;
        double radLat2 = 0.01745329251994329 * lat2;
        // Each sine and cosine is computed once and reused in the coordinate step.
        double sinLng1 = Math.sin(radLng1);
        double sinLat1 = Math.sin(radLat1);
        double cosLng1 = Math.cos(radLng1);
        double cosLat1 = Math.cos(radLat1);
        double sinLng2 = Math.sin(radLng2);
        double sinLat2 = Math.sin(radLat2);
        double cosLng2 = Math.cos(radLng2);
        double cosLat2 = Math.cos(radLat2);
        // 转换为单位球面上的直角坐标
        double[] point1 = new double[3];
        double[] point2 = new double[3];
        // x = cos(lat)cos(lng), y = cos(lat)sin(lng), z = sin(lat) places each point on the unit
        // sphere, so the straight-line distance between them is their chord.
        point1[0] = cosLng1 * cosLat1;
        point1[1] = cosLat1 * sinLng1;
        point1[2] = sinLat1;
        point2[0] = cosLng2 * cosLat2;
        point2[1] = cosLat2 * sinLng2;
        // The return that follows turns chord c into arc length: the central angle is 2*asin(c/2),
        // so asin(c/2) times the diameter equals that angle times the radius.
        point2[2] = sinLat2;
        // 由弦长求球面距离(米)，1.27420015798544E07 为地球直径
        return (float) (Math.asin(Math.sqrt((point1[0] - point2[0]) * (point1[0] - point2[0])
                + (point1[1] - point2[1]) * (point1[1] - point2[1])
                + (point1[2] - point2[2]) * (point1[2] - point2[2])) / 2.0) * 1.27420015798544E07);
    }

}
