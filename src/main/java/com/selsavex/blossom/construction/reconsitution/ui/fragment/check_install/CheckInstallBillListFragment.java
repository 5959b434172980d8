/*
 * Shows the check-install bills of one project under a customer info header, and lets the user
 * move a bill's date through two dialogs. The customer model read in initData supplies the
 * projectId for the first request and for reloads when a refresh key arrives on the event bus. A
 * date change runs as a chain: the list item calls changeDateItem, the confirm dialog calls
 * onSure, and the date picker calls onCompile. The bill model is passed along as each dialog's
 * parameter, so the last step knows which bill to change.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_install;

import android.content.Intent;
import android.view.View;

import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallBillModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_install.DaggerCheckInstallBillListComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallBillListStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.check_install.CheckInstallBillLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.CommonConfirmMDialog;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.DatePickerDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer.CustomerInfoView;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.DateUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.utils.EventBusUtils;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckInstallBillListFragment extends SwipeLoadMoreReqFragment<
        CheckInstallBillListStructure.CheckInstallBillListPresenter>
        implements CheckInstallBillListStructure.CheckInstallBillListView,CheckInstallBillLayoutItem.DateChangeCallback,
        DatePickerDialog.CallBack<CheckInstallBillModel>, CommonConfirmMDialog.ResultSelectedListener<CheckInstallBillModel>{

    /**
     * Customer model from the launching intent. It feeds the request parameter, the reload and the
     * header view, so initData must set it before any of these is used.
     */
    private CustomerInfoModel mConstrInfo;

    /**
     * Created on the first non-empty result only. Later results just rebind its data, so the
     * adapter holds a single header.
     */
    private CustomerInfoView mViewConstrInfo;

    @Override
    protected CheckInstallBillListStructure.CheckInstallBillListPresenter buildPresenter() {
        return DaggerCheckInstallBillListComponent
                .create().getCheckInstallBillListPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mConstrInfo = (CustomerInfoModel) intent.getSerializableExtra("intent.extra.constr.model");
    }

    @Override
    public void showCheckInstallBillList(List<CheckInstallBillModel> list) {
        // An empty or missing list switches to the default empty page and leaves the adapter and
        // header untouched.
        if (CheckUtils.checkCollectionIsEmpty(list)) {
            showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        } else {
            mAdapter.setDataSource(list);
            addNormalHeader();
        }
    }

    private void addNormalHeader() {
        if (mViewConstrInfo == null) {
            mViewConstrInfo = new CustomerInfoView(getContext());
            mAdapter.addHeaderView(mViewConstrInfo);
        }
        mViewConstrInfo.setData(mConstrInfo);
    }
    @Override
    protected void initView(View view) {
        super.initView(view);
        // Registered here and unregistered in onDestroy, so refresh events are handled only
        // between view setup and destroy.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected BaseAdapter getAdapter() {
        CheckInstallBillLayoutItem layoutItem=new CheckInstallBillLayoutItem(getActivity());
        // This fragment receives the date-change taps from every bill row through the item's
        // callback.
        layoutItem.setDateChangeCallback(this);
        return new SingleAdapter(getActivity(),null).append(layoutItem);
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // Without a customer model there is no projectId, so the launch parameter is null.
        if(mConstrInfo!=null) {
            return new ParameterMap().put("projectId",mConstrInfo.getProjectId());
        }else{
            return null;
        }
    }

    @Override
    protected boolean getCanLoadMore() {
        return false;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        // Only this key reloads the bills; any other string posted on the bus is ignored. The
        // reload reuses the stored projectId.
        if ("eventbus_key_refresh_check_install_status".equals(message)) {
            mPersenter.getCheckInstallBillList(mConstrInfo.getProjectId());
        }
    }

    @Override
    public void changeDateItem(CheckInstallBillModel model) {
        // The earliest allowed date is today plus two days. For example, on the 10th of a month
        // the dialog names the 12th, and Calendar rolls over month ends.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        CommonConfirmMDialog commomDialog = CommonConfirmMDialog.getInstance();
        String msgPre="提货日期最早可修改到";
        String msgAft="，你确定要修改吗？";
        commomDialog.setContent(msgPre+DateUtils.formatDate(calendar.getTime(),DateUtils.DateFormatType.FORMAT_10)+msgAft);
        commomDialog.setResultSelectedListener(this);
        // The bill travels with the dialog and comes back as the argument of onSure.
        commomDialog.setParameter(model);
        showDialog(commomDialog);
    }

    @Override
    public void onSure(CheckInstallBillModel model) {
        DatePickerDialog datePickerDialog=new DatePickerDialog();
        // The picked date is produced in FORMAT_1, the same format onCompile uses to parse both
        // dates when counting days.
        datePickerDialog.setOuputDateFormat(DateUtils.DateFormatType.FORMAT_1);
        datePickerDialog.setCallBack(this);
        datePickerDialog.setParameter(model);
        showDialog(datePickerDialog);
    }

    @Override
    public void onCancel(CheckInstallBillModel model) {

    }

    @Override
    public void onCompile(CheckInstallBillModel model, String t) {
        // Day difference between today's date and the picked date t, with both given as FORMAT_1
        // strings.
        long between = DateUtils.countDaysBetweenDate(DateUtils.getCurrentTime(DateUtils.DateFormatType.FORMAT_1), t, DateUtils.DateFormatType.FORMAT_1);
        // A difference of 2 or less is refused with a toast that names today plus two days. A
        // difference of 3 passes, and the new date is sent with the bill's listId.
        if(between<=2){
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, 2);
            ToastUtil.showToast(getActivity(),"所修改时间要在"+ DateUtils.formatDate(calendar.getTime(),DateUtils.DateFormatType.FORMAT_1)+"或之后才有效");
        }else{
            mPersenter.changeDate(model.getListId(), t);
        }
    }
}
