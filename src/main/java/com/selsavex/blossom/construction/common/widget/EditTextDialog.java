/*
 * Dialog with a single text field and cancel/confirm buttons. The field exists only after
 * onCreate, which runs when the dialog is first shown. On confirm, the entered text is placed in
 * the clicked button's tag, passed to the listener set through setPositiveButton, and the dialog
 * is then dismissed.
 */
package com.selsavex.blossom.construction.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.selsavex.blossom.construction.R;

public class EditTextDialog extends Dialog implements View.OnClickListener {
    private EditText commentEt;
    View.OnClickListener listener;

    public EditTextDialog(Context context) {
        this(context, R.style.dialog4style);
    }

    public EditTextDialog(Context context, int theme) {
        super(context, R.style.dialog4style);
    }
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edittext_dialog);
        setCanceledOnTouchOutside(true);
        commentEt= (EditText) findViewById(R.id.comment_et);
        findViewById(R.id.btn_neg).setOnClickListener(this);
        findViewById(R.id.btn_pos).setOnClickListener(this);
    }

    /**
     * Returns null until the dialog has been shown and its layout inflated.
     */
    public String getEnterValue(){
        return commentEt!=null?commentEt.getText().toString():null;
    }
    /**
     * Returns this so the call can be chained; the listener receives the confirm button as its
     * view.
     */
    public EditTextDialog setPositiveButton(View.OnClickListener lis){
        listener=lis;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_pos:{
                // The listener reads the text through v.getTag(), which is an empty string if the
                // field was never created.
                if(commentEt!=null)
                    v.setTag(commentEt.getText().toString());
                else
                    v.setTag("");
                if(listener!=null)
                    listener.onClick(v);
                // Dismissal comes after the listener, so the listener can still call getEnterValue
                // on this dialog.
                dismiss();
                break;
            }
            case R.id.btn_neg:
                dismiss();
                break;
            default:
        }
    }
}
