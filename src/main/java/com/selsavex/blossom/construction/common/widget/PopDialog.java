/*
 * Shows a bottom-anchored, screen-wide dialog with three wheels for year, month and day, preset to
 * today. On the confirm button it reports the picked date as a dash-joined string to an optional
 * callback, then closes. onCreate fills the string lists in initData before initView hands them to
 * the wheels, so that order matters. setCallback returns the dialog so it can be chained.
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

import java.util.ArrayList;
import java.util.Calendar;

public class PopDialog extends Dialog implements View.OnClickListener {

    private WheelViewSmall wvYear;
    private WheelViewSmall wvMonth;
    private WheelViewSmall wvDate;
    private ArrayList<String> yearList = new ArrayList<>();
    private ArrayList<String> monthList = new ArrayList<>();
    private ArrayList<String> dateList = new ArrayList<>();

    /**
     * Today's year, zero-based month and day of month, captured in initData and used only to
     * preset the wheels.
     */
    private int year;
    private int month;
    private int date;
    private CallBack callback;
    private Context mContext;

    public PopDialog setCallback(CallBack callback) {
        this.callback = callback;
        return this;
    }

    public interface CallBack {
        void onCompile(View view, String date);
    }

    public PopDialog(Context context) {
        super(context, R.style.dialog4style);
        this.mContext = context;
    }

    public PopDialog(Context context, int theme) {
        super(context, R.style.dialog4style);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_select_dialog);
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
        initData();
        initView();
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);//月份从0月开始
        date = calendar.get(Calendar.DAY_OF_MONTH);
        // Ten years, from five before to four after today, so index 5 is always the current year.
        for (int i = year - 5; i < year + 5; i++) {
            yearList.add(i + "");
        }
        // Months and days below 10 get a leading zero so every field has two digits. Days run 01
        // to 31 for every month.
        for (int i = 1; i < 10; i++) {
            monthList.add("0" + String.valueOf(i));
            dateList.add("0" + String.valueOf(i));
        }
        for (int i = 10; i < 13; i++) {
            monthList.add(String.valueOf(i));
        }
        for (int i = 10; i < 32; i++) {
            dateList.add(String.valueOf(i));
        }
    }

    private void initView() {
        wvYear = (WheelViewSmall) findViewById(R.id.wheel_year);
        wvMonth = (WheelViewSmall) findViewById(R.id.wheel_month);
        wvDate = (WheelViewSmall) findViewById(R.id.wheel_date);
        findViewById(R.id.compile).setOnClickListener(this);
        wvYear.setOffset(1);
        wvYear.setItems(yearList);

        wvMonth.setOffset(1);
        wvMonth.setItems(monthList);

        wvDate.setOffset(1);
        wvDate.setItems(dateList);

        wvYear.setSeletionIndex(5);
        // Calendar.MONTH is zero-based and the list starts at 01, so month maps straight to its
        // index. For the 7th of the month, the day wheel goes to index 6, which holds 07.
        wvMonth.setSeletionIndex(month);
        wvDate.setSeletionIndex(date - 1);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.compile) {
            if (callback != null) {
                // Joins the three selected items. For example, picks at indexes 5, 2 and 6 give
                // the current year followed by -03-07.
                callback.onCompile(view, wvYear.getSeletedItem() + "-" + wvMonth.getSeletedItem() + "-" + wvDate.getSeletedItem());
            }
            dismiss();
        }
    }
}
