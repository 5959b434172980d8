/*
 * Bottom-anchored dialog that lets the user pick one string from a non-cycling wheel and reports
 * the pick to a callback. Data may be set with setDataSource before or after the dialog is first
 * shown. The list is kept in yearList and pushed to the wheel at once if the wheel exists, or
 * otherwise in onCreate. The tag given with the data is echoed back in onCompile, so one callback
 * can tell which field a pick belongs to.
 */
package com.selsavex.blossom.construction.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * String轮询分类选择Dialog
 */
public class StringWheelPopDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private WheelView wvYear;
    /**
     * Owned by the dialog. Each setDataSource clears and refills it rather than replacing the
     * reference.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    private CallBack callback;
    private String mTag;

    public StringWheelPopDialog(Context context) {
        super(context, R.style.dialog4style);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.string_wheel_select_dialog);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width, so the dialog spans the bottom edge.
        lp.width = DeviceInfoUtil.getScreenWH(mContext).x;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.popwin_anim_style);
        setCanceledOnTouchOutside(true);
        wvYear = findViewById(R.id.wheel_year);
        wvYear.setCycle(false);
        findViewById(R.id.compile).setOnClickListener(this);
        // Loads any data that was set before the dialog was created, when refreshWheelView had no
        // wheel to update.
        wvYear.setSourceList(yearList);

    }

    public void refreshWheelView() {
        // The wheel is null until onCreate runs on first show, so earlier calls only fill
        // yearList.
        if (wvYear != null)
            wvYear.setSourceList(yearList);
    }

    public StringWheelPopDialog setDataSource(final String tag, List<String> list) {
        this.mTag = tag;
        yearList.clear();
        // A null list leaves the wheel empty but still records the tag.
        if (list != null)
            yearList.addAll(list);
        refreshWheelView();
        return this;
    }

    public StringWheelPopDialog setDataSource(final String tag, String[] array) {
        this.mTag = tag;
        yearList.clear();
        // A null or empty array leaves the wheel with no items.
        if (array != null && array.length > 0)
            yearList.addAll(Arrays.asList(array));
        refreshWheelView();
        return this;
    }

    public StringWheelPopDialog setCallback(CallBack callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.compile:
                // The tag returned here is the one from the latest setDataSource call.
                if (callback != null)
                    callback.onCompile(v, mTag, wvYear.getSeletedItem());
                // The dialog is dismissed even when no callback is set.
                this.dismiss();
                break;
        }
    }


    public interface CallBack {
        void onCompile(View v, String tag, String selected);
    }

}
