/*
 * Shows a dialog built from dialog_layout with two clickable text views and forwards their taps to
 * a listener. Each tap is mapped to a ClickIndex, and handleEvent routes ONE to onClickOne and TWO
 * to onClickTwo. A tap made while no listener is set is dropped without effect.
 */
package com.selsavex.blossom.construction.xview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;

/**
 * Description:dialogLayout
 */
public class MyDialog extends Dialog {
    public final int CLICK_POS = 1;
    private TextView tvSJJLFW, tvDcjlfw;
    ClickIndex clickIndex = ClickIndex.ONE;

    public MyDialog(Context context) {
        super(context);
    }

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MyDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout);
        initView();
        // initEvent must run after initView, because it calls setOnClickListener on the fields
        // that initView assigns. In the reverse order those fields would still be null and the
        // call would throw a NullPointerException.
        initEvent();
    }
    /**
     * 初始化界面控件
     */
    private void initView() {
        tvSJJLFW = (TextView) findViewById(R.id.tvSJJLFW);
        tvDcjlfw = (TextView) findViewById(R.id.tvDcjlfw);
    }
    private void initEvent(){
        tvSJJLFW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleEvent(ClickIndex.ONE);
            }
        });
        tvDcjlfw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleEvent(ClickIndex.TWO);
            }
        });
    }

    // 回调
    public interface OnClickDialogBtnListener {
        void onClickOne();
        void onClickTwo();
    }

    private OnClickDialogBtnListener onClickDialogBtnListener;

    /**
     * The listener can be set or replaced at any time, before or after the dialog is shown,
     * because handleEvent reads this field afresh on every tap.
     */
    public void setOnClickDialogBtnListener(OnClickDialogBtnListener onClickDialogBtnListener) {
        this.onClickDialogBtnListener = onClickDialogBtnListener;
    }

    private void handleEvent(ClickIndex startClickIndex) {
        if (onClickDialogBtnListener == null) return;
        // The switch covers both ClickIndex values. A new value added to the enum would fall
        // through silently until a case is added here and a method is added to the listener.
        switch (startClickIndex) {
            case ONE:
                onClickDialogBtnListener.onClickOne();
                break;
            case TWO:
                onClickDialogBtnListener.onClickTwo();
                break;
        }
    }

    /**
     * 点击事件
     */
    public enum ClickIndex {
        ONE, TWO
    }
}
