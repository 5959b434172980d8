package com.selsavex.blossom.construction.reconsitution.ui.view.captcha;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * "Get captcha" button. A tap is passed to the listener, which decides whether to start the 60 s
 * countdown; during the countdown the view is disabled and shows the seconds left, and
 * resetInitState brings the initial text back.
 */
public class CaptchaTextView extends TextView implements View.OnClickListener {

    private static final long COUNTDOWN_MILLIS = 60 * 1000;

    private String mInitText = "获取验证码";
    private CountDownTimer mCountDownTimer;
    private OnGetCaptchaClickListener mOnGetCaptchaClickListener;

    public interface OnGetCaptchaClickListener {
        void onGetCaptchaClick();
    }

    public CaptchaTextView(Context context) {
        super(context);
        init();
    }

    public CaptchaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setText(mInitText);
        setOnClickListener(this);
    }

    public void setOnGetCaptchaClickListener(OnGetCaptchaClickListener listener) {
        mOnGetCaptchaClickListener = listener;
    }

    public void setInitText(String initText) {
        mInitText = initText;
        // Shown at once unless a countdown is running; otherwise it comes back on reset.
        if (mCountDownTimer == null) {
            setText(mInitText);
        }
    }

    public void startCountdown() {
        cancelCountdown();
        setEnabled(false);
        mCountDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick shows 60s rather than 59s.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                resetInitState();
            }
        };
        mCountDownTimer.start();
    }

    public void resetInitState() {
        cancelCountdown();
        setEnabled(true);
        setText(mInitText);
    }

    private void cancelCountdown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnGetCaptchaClickListener != null) {
            mOnGetCaptchaClickListener.onGetCaptchaClick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer would otherwise keep running and hold this view after the screen is gone.
        cancelCountdown();
        super.onDetachedFromWindow();
    }
}
