/*
 * Dialog that asks for a single value, with an optional unit label next to the input field.
 * setUtil stores the label and onCreate applies it, so it only shows if it is set before the
 * dialog is first shown. Confirming an empty field shows an inline error and keeps the dialog
 * open. Otherwise the text goes into the button's tag and reaches the listener before the dialog
 * is dismissed.
 */
package com.selsavex.blossom.construction.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;

public class EnterValueDialog extends Dialog implements View.OnClickListener {
    private EditText number;
    /**
     * Unit label text; a null or empty value leaves the layout's own label text in place.
     */
    private String util;
    View.OnClickListener listener;

    public EnterValueDialog(Context context) {
        this(context, R.style.dialog4style);
    }

    public EnterValueDialog(Context context, int theme) {
        super(context, R.style.dialog4style);
    }
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entervalue_dialog);
        setCanceledOnTouchOutside(true);
        number= (EditText) findViewById(R.id.number);
        if(!TextUtils.isEmpty(util)){
            ((TextView)findViewById(R.id.util)).setText(util);
        }
        findViewById(R.id.btn_neg).setOnClickListener(this);
        findViewById(R.id.btn_pos).setOnClickListener(this);
    }

    /**
     * Returns null until the dialog has been shown and its layout inflated.
     */
    public String getEnterValue(){
        return number!=null?number.getText().toString():null;
    }
    /**
     * Returns this for chaining; calling it after the first show does not update the label.
     */
    public EnterValueDialog setUtil(String what){
        util=what;
        return this;
    }

    public EnterValueDialog setPositiveButton(View.OnClickListener lis){
        listener=lis;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_pos:{
                // An empty entry sets an error on the field, focuses it, and returns before the
                // listener or dismissal run.
                if(TextUtils.isEmpty(getEnterValue())){
                    if(number!=null) {
                        number.setError("请输入有效数值");
                        number.requestFocus();
                        return;
                    }
                }
                // The listener receives the entered text as the tag of the clicked confirm button.
                v.setTag(number.getText().toString());
                if(listener!=null)
                    listener.onClick(v);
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
