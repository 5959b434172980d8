/*
 * Shows the current project's customer, address, designers and dates, taken from ConstructApp when
 * the screen is created. It dials the project's phone number when the phone view is tapped. The
 * project is read only once, so the fields do not change while the screen stays open.
 */
package com.selsavex.blossom.construction.activity;

import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.DeviceInfoUtil;
import com.selsavex.blossom.construction.common.widget.AutoScaleTextView;
import com.selsavex.blossom.modle.imple.ProjectBean;

public class ProjectBillsActivity extends BaseActivity implements View.OnClickListener {
    private AutoScaleTextView customer_name;
    private AutoScaleTextView address;
    private AutoScaleTextView designer;
    private AutoScaleTextView product_designer;
    private AutoScaleTextView start_date;
    private AutoScaleTextView end_date;
    private ProjectBean currentProjectBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_bills);

        // The project must be non-null before this screen opens, because refreshHeadView and
        // onClick use it without a check.
        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();

        customer_name = (AutoScaleTextView) findViewById(R.id.customer_name);
        address = (AutoScaleTextView) findViewById(R.id.address);
        designer = (AutoScaleTextView) findViewById(R.id.designer);
        product_designer = (AutoScaleTextView) findViewById(R.id.product_designer);
        start_date = (AutoScaleTextView) findViewById(R.id.start_date);
        end_date = (AutoScaleTextView) findViewById(R.id.end_date);

        findViewById(R.id.tell_phone).setOnClickListener(this);

        refreshHeadView();
    }

    /**
     * Each null field is replaced by an empty string before setText.
     */
    private void refreshHeadView() {
        customer_name.setText(currentProjectBean.getCustomer_name() == null?"":currentProjectBean.getCustomer_name());
        address.setText(currentProjectBean.getAddress() == null?"":currentProjectBean.getAddress());
        designer.setText(currentProjectBean.getDesigner() == null?"":currentProjectBean.getDesigner());
        product_designer.setText(currentProjectBean.getProduct_designer() == null?"":currentProjectBean.getProduct_designer());
        start_date.setText(currentProjectBean.getStart_date() == null?"":currentProjectBean.getStart_date());
        end_date.setText(currentProjectBean.getEnd_date() == null? "":currentProjectBean.getEnd_date());
    }

    @Override
    public void onClick(View v) {
        // Only the phone view is wired to this listener. The project's phone value is passed to
        // DeviceInfoUtil.callPhone as it is.
        switch (v.getId()){
            case R.id.tell_phone:
                DeviceInfoUtil.callPhone(ProjectBillsActivity.this, currentProjectBean.getPhone());
                break;

        }
    }
}
