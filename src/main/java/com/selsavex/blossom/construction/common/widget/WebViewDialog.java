/*
 * Dialog fragment that renders an HTML string in a full-screen web view with a close button.
 * getInstance stores the HTML in the arguments bundle under data, and onCreateDialog reads it
 * back. Because the content lives in the arguments, it survives the fragment being recreated.
 * Create instances through getInstance, since onCreateDialog expects that argument.
 */
package com.selsavex.blossom.construction.common.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.selsavex.blossom.construction.R;

public class WebViewDialog extends DialogFragment implements View.OnClickListener {
    public String mTag;

    public WebViewDialog() {
        // Uses the simple class name as the tag, so every instance gets the same value.
        mTag = this.getClass().getSimpleName();
    }

    public static WebViewDialog getInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("data", content);
        WebViewDialog dialog = new WebViewDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        LayoutInflater ft = getActivity().getLayoutInflater();
        View view = ft.inflate(R.layout.dialog_webview, null);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        WebView wvContent = (WebView) view.findViewById(R.id.wv_content);
        initWebView(wvContent);
        // Uses a null base URL, with the HTML loaded as UTF-8 text.
        wvContent.loadDataWithBaseURL(null, getArguments().getString("data"), "text/html", "UTF-8", null);
        Dialog dialog = new Dialog(getActivity(), R.style.process_dialog);
        dialog.setContentView(view);
        // Outside touches do not close the dialog; the close button does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;

    }
    private void initWebView(WebView wvContent) {
        WebSettings wset = wvContent.getSettings();
        wset.setDefaultTextEncodingName("UTF-8");
        // Scripts in the shown HTML can run and open windows on their own. Zoom works by gesture,
        // because the on-screen zoom buttons are hidden below.
        wset.setJavaScriptEnabled(true);
        wset.setJavaScriptCanOpenWindowsAutomatically(true);
        wset.setAllowFileAccess(true);
        wset.setDisplayZoomControls(false);
        wset.setBuiltInZoomControls(true);
        wset.setSupportZoom(true);
    }
    @Override
    public void onClick(View v) {
        // Only the close icon registers this listener, so any click here closes the dialog.
        dismiss();
    }


}
