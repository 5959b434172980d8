/*
 * Holds the dialog's views and one show flag for each optional part. builder() inflates the layout
 * and hides every optional view. The setters fill in text and click handlers and raise the flags.
 * show() turns the flags into visibility and opens the dialog. Calling a setter or show() before
 * builder() finds the view fields still null and throws a NullPointerException. Calling a setter
 * twice keeps only the latest text and listener.
 */
package com.selsavex.blossom.ios_dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;

/**
 * iOS-style alert: an optional title, a message and up to three buttons side by side, the negative
 * one on the left, the neutral one in the middle. Built as {@code new AlertDialog(context).builder().setMsg(..)
 * .setPositiveButton(..).show()}. A button click runs its listener and closes the dialog.
 */
public class AlertDialog {

    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mLayoutBg;
    private TextView mTvTitle;
    private TextView mTvMsg;
    private Button mBtnNeg;
    private Button mBtnPos;
    private Button mBtnNeu;
    private View mViewLine;
    /**
     * The four show flags start false and are read only in show(), so the order of the setter
     * calls has no effect on what is shown.
     */
    private boolean mShowTitle;
    private boolean mShowPosBtn;
    private boolean mShowNegBtn;
    private boolean mShowNeuBtn;

    public AlertDialog(Context context) {
        mContext = context;
    }

    /**
     * Creates the dialog and its views; must be called before the setters.
     */
    public AlertDialog builder() {
        // Inflated with a null parent, so the root's layout params from the XML are not applied;
        // the card's width is set by hand below instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_ios, null);
        mLayoutBg = (LinearLayout) view.findViewById(R.id.layout_bg);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvTitle.setVisibility(View.GONE);
        mTvMsg = (TextView) view.findViewById(R.id.tv_msg);
        mBtnNeg = (Button) view.findViewById(R.id.btn_neg);
        mBtnNeg.setVisibility(View.GONE);
        mBtnPos = (Button) view.findViewById(R.id.btn_pos);
        mBtnPos.setVisibility(View.GONE);
        mBtnNeu = (Button) view.findViewById(R.id.btn_neu);
        mBtnNeu.setVisibility(View.GONE);
        mViewLine = view.findViewById(R.id.view_line);
        mViewLine.setVisibility(View.GONE);

        mDialog = new Dialog(mContext, R.style.dialog4style);
        mDialog.setContentView(view);
        // The card is 85% of the screen width.
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        // For example, on a 1080-pixel-wide screen the card is (int) (1080 * 0.85) = 918 pixels
        // wide; the cast drops any fraction. The height follows the content.
        mLayoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (width * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        // The title stays hidden unless this setter is called, even if the layout has text in it.
        mShowTitle = true;
        mTvTitle.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        mTvMsg.setText(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        mShowPosBtn = true;
        mBtnPos.setText(text);
        mBtnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the button then only closes the dialog. The listener
                // runs before dismiss(), so it runs while the dialog is still showing.
                if (listener != null) {
                    listener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        mShowNegBtn = true;
        mBtnNeg.setText(text);
        mBtnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the positive button: listener first, then dismiss().
                if (listener != null) {
                    listener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog setNeutralButton(String text, final View.OnClickListener listener) {
        mShowNeuBtn = true;
        mBtnNeu.setText(text);
        mBtnNeu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // A part whose setter was never called stays hidden, as builder() left it.
        mTvTitle.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);
        mBtnPos.setVisibility(mShowPosBtn ? View.VISIBLE : View.GONE);
        mBtnNeg.setVisibility(mShowNegBtn ? View.VISIBLE : View.GONE);
        mBtnNeu.setVisibility(mShowNeuBtn ? View.VISIBLE : View.GONE);
        // The divider between the buttons is shown only when both are.
        mViewLine.setVisibility(mShowPosBtn && mShowNegBtn ? View.VISIBLE : View.GONE);
        mDialog.show();
    }
}
