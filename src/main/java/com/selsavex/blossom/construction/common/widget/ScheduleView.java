/*
 * Shows one measurement or installation schedule row, with its name and date and either a confirm
 * button or a done icon. bindView stores the bean as the button's tag along with the scheduling
 * id. A tap asks for confirmation in a dialog, and the positive choice sends a confirm request
 * through a ServiceApi built by RpcFramework. A successful reply updates the bean's confirm flag
 * and swaps the button for the icon. mIsConfirming, shared by the request and its callbacks, stops
 * a second request from starting while one is pending.
 */
package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.ios_dialog.AlertDialog;
import com.selsavex.blossom.modle.JsonBean;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.measure_installation_confirmation.ScheduleBean;

public class ScheduleView extends LinearLayout implements View.OnClickListener {

    private TextView mTvName;

    private TextView mTvDate;

    private TextView mTvConfirm;

    private ImageView mIvDone;

    private Context mContext;

    /**
     * Set by bindView. A value of zero or less makes confirm return without sending anything.
     */
    private int mMaterialSchedulingId;

    public ScheduleView(Context context) {
        super(context);
        initView(context);
    }

    public ScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_schedule_item, this);

        mTvName = (TextView) findViewById(R.id.tv_schedule_name);
        mTvDate = (TextView) findViewById(R.id.tv_schedule_date);

        mTvConfirm = (TextView) findViewById(R.id.btn_confirm);
        mTvConfirm.setOnClickListener(this);

        mIvDone = (ImageView) findViewById(R.id.iv_done);
    }

    /**
     * Must run before the confirm button is tapped, because the dialog and the request read the
     * bean back from the button's tag. Names other than the two schedule names keep the button's
     * layout text.
     */
    public void bindView(ScheduleBean stageInfoBean, int materialSchedulingId) {
        mMaterialSchedulingId = materialSchedulingId;

        mTvName.setText(stageInfoBean.getName());
        mTvDate.setText(stageInfoBean.getDate());
        mTvConfirm.setTag(stageInfoBean);

        setIsConfirmView(stageInfoBean);

        if("测量排期".equals(stageInfoBean.getName())) {
            mTvConfirm.setText("测量确认");
        } else if("安装排期".equals(stageInfoBean.getName())) {
            mTvConfirm.setText("安装确认");
        }
    }

    /**
     * isDone decides which of the two views is visible, and exactly one is shown.
     */
    private void setIsConfirmView(ScheduleBean stageInfoBean) {
        if (stageInfoBean.isDone()) {
            mTvConfirm.setVisibility(View.GONE);
            mIvDone.setVisibility(View.VISIBLE);
        } else {
            mTvConfirm.setVisibility(View.VISIBLE);
            mIvDone.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                showConfirmDialog(v);
                break;
        }
    }

    private void showConfirmDialog(View view) {
        // The tag holds the bean stored by the latest bindView.
        final ScheduleBean scheduleBean = (ScheduleBean) view.getTag();

        // The question ends in measurement or installation depending on the stage name. For any
        // other name it ends without a suffix.
        String msg = "您确认已经完成";
        if("测量排期".equals(scheduleBean.getName())) {
            msg += "测量?";
        } else if("安装排期".equals(scheduleBean.getName())) {
            msg += "安装?";
        }
        new AlertDialog(mContext)
                .builder()
                .setMsg(msg)
                .setPositiveButton(mContext.getResources().getString(R.string.confirm),
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               clickConfirm(scheduleBean);
                            }
                        })
                .setNegativeButton(mContext.getResources().getString(R.string.cancel),
                        new OnClickListener() {
                            // Empty, so cancelling sends no request.
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
    }

    /**
     * True from the moment a request is sent until its success, error or exception path clears it.
     */
    private boolean mIsConfirming;

    private void clickConfirm(final ScheduleBean scheduleBean) {
        confirm(scheduleBean);
    }
    private void confirm(final ScheduleBean scheduleBean) {
        try {
            if (mMaterialSchedulingId <= 0 || mIsConfirming) {
                return;
            }

            mIsConfirming = true;

            UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Clearing the flag on error lets the user try again.
                    mIsConfirming = false;
                }

                @Override
                public void onResponse(JsonResponse jsonResponse) {
                    if(jsonResponse.isSuccess()) {
                        // Stores the bean's changed confirm value and redraws from isDone. A reply
                        // that is not a success leaves the row unchanged.
                        scheduleBean.setIsConfirm(scheduleBean.getChangedIsConfirm());
                        setIsConfirmView(scheduleBean);
                    }
                    mIsConfirming = false;
                }
            };
            JsonHandler jsonHandler = new JsonHandler(
                    JsonBean.class);
            ServiceApi serviceApi = RpcFramework.produce(
                    ServiceApi.class, jsonHandler, uiHandler);

            // The request type follows the stage name, for example measure for the measurement
            // schedule. Any other name sends an empty type.
            String confirmType = "";
            if("测量排期".equals(scheduleBean.getName())) {
                confirmType = "measure";
            } else if("安装排期".equals(scheduleBean.getName())) {
                confirmType = "install";
            }
            serviceApi.confirmMeasureInstallationConfirmation(confirmType, mMaterialSchedulingId);
        } catch (Exception e) {
            e.printStackTrace();
            // Without this reset, a failure while building or sending the request would block
            // every later confirm on this view.
            mIsConfirming = false;
        }
    }
}
