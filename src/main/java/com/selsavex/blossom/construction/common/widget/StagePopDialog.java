/*
 * Lets the user pick one project stage on a single wheel in a bottom-anchored, screen-wide dialog,
 * then reports the chosen StageInfoBean to an optional callback. setProjectStageList must be
 * called before the dialog is first shown. onCreate builds the wheel from the label list and
 * default index that it fills, and the confirm button reads its stage list.
 */
package com.selsavex.blossom.construction.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.DeviceInfoUtil;
import com.selsavex.blossom.construction.reconsitution.ui.widget.WheelViewSmall;
import com.selsavex.blossom.construction.common.util.Logger;
import com.selsavex.blossom.modle.imple.StageInfoBean;

import java.util.ArrayList;

public class StagePopDialog extends Dialog implements View.OnClickListener {

    private WheelViewSmall wheel_stage;
    private ArrayList<String> lables = new ArrayList<>();
    private ArrayList<StageInfoBean> projectStageList;

    /**
     * The wheel position, preset from the matching stage id and later overwritten with the
     * confirmed index.
     */
    private int defaultIndex = 0;

    private CallBack callback;
    private Context mContext;

    public interface CallBack {
        void onCompile(View view, StageInfoBean bean);
    }

    public StagePopDialog(Context context) {
        super(context, R.style.dialog4style);
        this.mContext = context;
    }

    public StagePopDialog(Context context, int theme) {
        super(context, R.style.dialog4style);
        this.mContext = context;
    }

    public void setProjectStageList(String project_stage_id,
                                    ArrayList<StageInfoBean> projectStageList) {
        this.projectStageList = projectStageList;
        // Clearing first keeps the labels in step with the new list when it is set again.
        lables.clear();
        for (int i = 0; i < projectStageList.size(); i++) {
            StageInfoBean stageInfoBean = projectStageList.get(i);
            // When several stages share the id, the last one wins. When none matches, the previous
            // default stays, which is 0 on a new dialog.
            if(project_stage_id.equals(stageInfoBean.getProject_stage_id())){
                defaultIndex = i;
            }
            lables.add(stageInfoBean.getName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stage_select_dialog);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Point screenSize = DeviceInfoUtil.getScreenWH(mContext);
        // Widens the window to the full screen width and pins it to the bottom with the popup
        // animation style.
        lp.width = screenSize.x;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.popwin_anim_style);
        setCanceledOnTouchOutside(true);//设置点击屏幕外Dialog消失
        initView();
    }

    private void initView() {
        wheel_stage = (WheelViewSmall) findViewById(R.id.wheel_stage);
        findViewById(R.id.compile).setOnClickListener(this);

        wheel_stage.setOffset(1);
        wheel_stage.setItems(lables);
        // The wheel opens on the current stage rather than the first.
        wheel_stage.setSeletionIndex(defaultIndex);

    }

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.compile) {
            int index = wheel_stage.getSeletedIndex();
            // Wraps the wheel index into range. With 4 stages, -1 gives 3 and 5 gives 1. An empty
            // list dismisses the dialog without a selection.
            if (projectStageList.isEmpty()) {
                dismiss();
                return;
            }
            defaultIndex = (index + projectStageList.size()) % projectStageList.size();
            // Logs the resolved index at error level.
            Logger.e("defalut index=" + defaultIndex);
            // With no callback set, the dialog just closes.
            if (callback != null) {
                callback.onCompile(view, projectStageList.get(defaultIndex));
            }
            dismiss();
        }
    }
}
