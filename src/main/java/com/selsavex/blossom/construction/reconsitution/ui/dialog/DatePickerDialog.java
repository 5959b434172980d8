/*
 * Bottom-anchored date picker with wheels for year, month and day. setDate parses the date to
 * show, falling back to the current date, and rebuilds the year, month and day lists, filling the
 * wheels once they are bound. initView installs listeners that grow or shrink the day list when
 * the year or month changes, then calls setDate again with the stored date. On confirm the
 * selected parts are joined, converted from FORMAT_1 to the chosen output format and passed with
 * the parameter to the callback before the dialog is dismissed.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.WheelViewSmall;
import com.selsavex.blossom.construction.reconsitution.utils.java.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DatePickerDialog extends BaseDialogFragment {

    @BindView(R.id.year_wheel_view)
    WheelViewSmall mYearWheelView;
    @BindView(R.id.month_wheel_view)
    WheelViewSmall mMonthWheelView;
    @BindView(R.id.day_wheel_view)
    WheelViewSmall mDayWheelView;
    /**
     * Date to show and its format, kept so initView can apply them once the wheels exist.
     */
    private String mDisplayDate;
    private DateUtils.DateFormatType mDisplayDateType;
    /**
     * Format of the string handed to the callback; FORMAT_1 unless setOuputDateFormat changes it.
     */
    private DateUtils.DateFormatType mOuputDateFormat = DateUtils.DateFormatType.FORMAT_1;
    private ArrayList<String> mYearList = new ArrayList<>();
    private ArrayList<String> mMonthList = new ArrayList<>();
    /**
     * Day entries "01" to "09", then "10" upward; the wheel listeners edit this list in place, and
     * since entries are consecutive from 1 its last entry equals its size.
     */
    private ArrayList<String> mDateList = new ArrayList<>();
    private Object mParameter;
    private CallBack mCallBack;
    /**
     * Calendar fields of the shown date; mMonth is zero-based as in Calendar, so it doubles as the
     * month wheel's index.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_date_picker;
    }

    @Override
    protected boolean isBottom() {
        return true;
    }

    @Override
    protected void initStyle() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TranslucentNoTitle);
    }

    @Override
    protected void initView(View contentView) {
        mYearWheelView.setOnWheelViewListener(new WheelViewSmall.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String seletedItem) {
                // Example: moving from March (31 entries) to February 2023 gives 28 days and an
                // offset of -3, so the last three entries are removed; moving back adds "29", "30"
                // and "31", each one more than the current last entry.
                int days = DateUtils.countDaysByYearMonth(Integer.valueOf(seletedItem), Integer.valueOf(mMonthWheelView.getSeletedItem()));
                int dateSize = mDateList.size();
                int daysOffset = days - dateSize;
                if (daysOffset > 0) {
                    for (int i = 0; i < daysOffset; i++) {
                        int date = Integer.valueOf(mDateList.get(mDateList.size() - 1)) + 1;
                        mDateList.add(String.valueOf(date));
                    }
                    mDayWheelView.setItems(mDateList);
                } else if (daysOffset < 0) {
                    for (int i = 0; i > daysOffset; i--) {
                        mDateList.remove(mDateList.size() - 1);
                    }
                    mDayWheelView.setItems(mDateList);
                }
            }
        });
        mMonthWheelView.setOnWheelViewListener(new WheelViewSmall.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String seletedItem) {
                // Same adjustment as the year listener, using the newly selected month with the
                // year wheel's current value.
                int days = DateUtils.countDaysByYearMonth(Integer.valueOf(mYearWheelView.getSeletedItem()), Integer.valueOf(seletedItem));
                int dateSize = mDateList.size();
                int daysOffset = days - dateSize;
                if (daysOffset > 0) {
                    for (int i = 0; i < daysOffset; i++) {
                        int date = Integer.valueOf(mDateList.get(mDateList.size() - 1)) + 1;
                        mDateList.add(String.valueOf(date));
                    }
                    mDayWheelView.setItems(mDateList);
                } else if (daysOffset < 0) {
                    for (int i = 0; i > daysOffset; i--) {
                        mDateList.remove(mDateList.size() - 1);
                    }
                    mDayWheelView.setItems(mDateList);
                }
            }
        });
        // Runs after the listeners are set and the wheels are bound, so this call fills them; an
        // earlier setDate by the caller only prepared the lists.
        setDate(mDisplayDate, mDisplayDateType);
    }

    @Override
    protected void configWindow(Window window) {
        super.configWindow(window);
        window.getAttributes().windowAnimations = R.style.popwin_anim_style;
    }

    public DatePickerDialog setOuputDateFormat(DateUtils.DateFormatType outputDateFormat) {
        this.mOuputDateFormat = outputDateFormat;
        return this;
    }

    public DatePickerDialog setDate(String displayDate, DateUtils.DateFormatType dateFormatType) {
        mDisplayDate = displayDate;
        mDisplayDateType = dateFormatType;

        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing throws, the calendar keeps the current time and the shown date is
            // rewritten from it.
            Date date = DateUtils.parseDate(displayDate, mDisplayDateType);
            calendar.setTime(date);
        } catch (Exception e) {
            e.printStackTrace();
            // A missing format falls back to FORMAT_1 so the current date can still be formatted.
            if (mDisplayDateType == null) {
                mDisplayDateType = DateUtils.DateFormatType.FORMAT_1;
            }
            mDisplayDate = DateUtils.formatDate(calendar.getTime(), mDisplayDateType);
        }

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mYearList.clear();
        mMonthList.clear();
        mDateList.clear();
        // Ten years, from five before to four after the shown year, so index 5 is the shown year,
        // which is why the year wheel is set to 5 below; for 2024 the list runs 2019 to 2028.
        for (int i = mYear - 5; i < mYear + 5; i++) {
            mYearList.add(i + "");
        }
        // Months and the first nine days get a leading zero, giving "01" to "09"; later entries
        // have two digits anyway.
        for (int i = 1; i < 10; i++) {
            mMonthList.add("0" + String.valueOf(i));
            mDateList.add("0" + String.valueOf(i));
        }
        for (int i = 10; i < 12 + 1; i++) {
            mMonthList.add(String.valueOf(i));
        }
        // Days 10 up to the month's length; mMonth + 1 turns the zero-based month into the
        // one-based value countDaysByYearMonth is given elsewhere. February 2024 yields 10 to 29,
        // 29 entries in all.
        for (int i = 10; i < DateUtils.countDaysByYearMonth(mYear, mMonth + 1) + 1; i++) {
            mDateList.add(String.valueOf(i));
        }

        // The wheels are null until the views are bound, so a setDate made before showing only
        // fills the lists.
        if (mYearWheelView != null) {
            mYearWheelView.setItems(mYearList);
            mMonthWheelView.setItems(mMonthList);
            mDayWheelView.setItems(mDateList);

            mYearWheelView.setSeletionIndex(5);
            mMonthWheelView.setSeletionIndex(mMonth);
            // Day numbers start at 1 while indexes start at 0.
            mDayWheelView.setSeletionIndex(mDay - 1);
        }

        return this;
    }

    @OnClick(R.id.sure_btn)
    public void sureBtnOnClick() {
        if (mCallBack != null) {
            // Joins the selected items with hyphens, giving for example "2024-02-09", and the next
            // line treats that string as FORMAT_1.
            String date = mYearWheelView.getSeletedItem() + "-" + mMonthWheelView.getSeletedItem() + "-" + mDayWheelView.getSeletedItem();
            date = DateUtils.transFormat(date, DateUtils.DateFormatType.FORMAT_1, mOuputDateFormat);
            mCallBack.onCompile(mParameter, date);
        }
        // The dialog closes whether or not a callback is set.
        dismiss();
    }

    /**
     * Used raw, so T is not checked against what setParameter stored.
     */
    public interface CallBack<T> {
        void onCompile(T parameter, String date);
    }

    public DatePickerDialog setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }

    public <T> T getParameter() {
        // Unchecked cast; a mismatched T fails with ClassCastException at the caller.
        return (T) mParameter;
    }

    public void setParameter(Object parameter) {
        this.mParameter = parameter;
    }

}
