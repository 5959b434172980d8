package com.selsavex.blossom.construction.reconsitution.ui.view.short_video;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Percent progress dialog for joining or transcoding video. Cancelable by back, so the host's
 * cancel listener can abort the work. setProgress may be called from the recorder's thread.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setMessage("处理中...");
        setMax(100);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
