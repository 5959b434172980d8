/*
 * Shows the privacy agreement dialog. onCreate inflates privacy_dialg, finds the agreement text
 * view and the two buttons, wires the buttons, then fills the text. The agreement text comes from
 * an HTML string resource and is rendered to styled text, and a fixed character range of it is
 * made clickable. The left button, the right button and that range each map to a ClickIndex, which
 * handleEvent routes to onClickLeft, onClickRight or areaTextClick.
 */
package com.selsavex.blossom.construction.xview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;

/**
 * Description:dialogLayout
 */
public class MyPrivacyAgreementDialog extends Dialog {

    private TextView tvPrivacy, tvOnlyBrowse, tvAgree;

    public MyPrivacyAgreementDialog(Context context) {
        super(context);
    }

    public MyPrivacyAgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MyPrivacyAgreementDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialg);
        initView();
        initEvent();
        // initData must follow initView because it writes to tvPrivacy. It does not depend on
        // initEvent.
        initData();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        tvPrivacy = (TextView) findViewById(R.id.tvPrivacy);
        tvOnlyBrowse = (TextView) findViewById(R.id.tvOnlyBrowse);
        tvAgree = (TextView) findViewById(R.id.tvAgree);
    }

    private void initData() {
        String confidentiality = getContext().getResources().getString(R.string.PrivacyAgreement);
        Spanned build;
        // On API level N and later the flags overload is used with compact mode, and older
        // versions fall back to the single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            build = Html.fromHtml(confidentiality, Html.FROM_HTML_MODE_COMPACT);
        } else {
            build = Html.fromHtml(confidentiality);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(build);
        // The span covers characters 209 up to but excluding 220 of the rendered text, not of the
        // raw HTML. If the visible text is shorter than 220 characters, setSpan throws
        // IndexOutOfBoundsException. Editing the resource shifts which words become clickable.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                handleEvent(ClickIndex.AREACLICK);
            }
        }, 209, 220, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(builder);
        // LinkMovementMethod makes the ClickableSpan receive taps. Without it, touching the span
        // would not call onClick.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setText(builder);
    }

    private void initEvent() {
        tvOnlyBrowse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleEvent(ClickIndex.LEFTBTN);
            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleEvent(ClickIndex.RIGHTBTN);
            }
        });
    }

    // 回调
    public interface OnClickDialogBtnListener {
        void onClickLeft();

        void onClickRight();

        void areaTextClick();
    }

    private OnClickDialogBtnListener onClickDialogBtnListener;

    public void setOnClickDialogBtnListener(OnClickDialogBtnListener onClickDialogBtnListener) {
        this.onClickDialogBtnListener = onClickDialogBtnListener;
    }

    /**
     * With no listener set, all three kinds of tap are ignored, including taps on the clickable
     * span in the agreement text.
     */
    private void handleEvent(ClickIndex startClickIndex) {
        if (onClickDialogBtnListener == null) return;
        switch (startClickIndex) {
            case LEFTBTN:
                onClickDialogBtnListener.onClickLeft();
                break;
            case RIGHTBTN:
                onClickDialogBtnListener.onClickRight();
                break;
            case AREACLICK:
                onClickDialogBtnListener.areaTextClick();
                break;
        }
    }

    /**
     * 点击事件
     */
    public enum ClickIndex {
        LEFTBTN, RIGHTBTN, AREACLICK,
    }
}
