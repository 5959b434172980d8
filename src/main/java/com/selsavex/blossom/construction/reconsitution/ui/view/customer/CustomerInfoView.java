/*
 * Shows a project's customer name and address on a purple panel and starts a phone call to that
 * customer when the phone button is tapped. setData keeps the given model and fills the text views
 * directly when name, address and phone all pass CheckUtils.checkStrHasEmpty. Otherwise it asks
 * RemoteManager for the full model by project id and fills the views when that arrives. The phone
 * button always fetches a fresh number by the stored model's project id and dials it. Before
 * setData has run, the button does nothing.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.customer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.data.DataComponentHolder;
import com.selsavex.blossom.construction.reconsitution.data.manager.RemoteManager;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.CustomerPhoneModel;
import com.selsavex.blossom.construction.reconsitution.utils.android.IntentUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerInfoView extends FrameLayout {
    @BindView(R.id.tv_cons_type)
    TextView mTvConsType;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    /**
     * Last phone number seen, written by setData, by the remote model refresh and by the phone
     * lookup, whichever ran last.
     */
    private String mPhontNumber;

    /**
     * Model from the last public setData call; call() reads its project id, so it stays null until
     * setData runs.
     */
    private CustomerInfoModel constrInfo;

    private RemoteManager mRemoteManager;

    public CustomerInfoView(Context context) {
        super(context);
        init(context);
    }

    public CustomerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomerInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.setBackgroundResource(R.color.purple);
        LayoutInflater.from(context).inflate(R.layout.view_constr_info, this);
        // Binding has to follow the inflate, because the bound ids only exist once
        // view_constr_info is attached to this frame.
        ButterKnife.bind(this);
        mRemoteManager =
                DataComponentHolder.getDataComponent().getRemoteManager();
    }

    @OnClick(R.id.btn_phone)
    void call() {
        // Without a model or with an empty project id, no request is made and the tap is ignored.
        if (constrInfo != null && !TextUtils.isEmpty(constrInfo.getProjectId())) {
            getPhoneNum(constrInfo.getProjectId());
        }
    }

    private void setData(String projectId) {
        getCustomerInfoModel(projectId);
    }


    private void getCustomerInfoModel(String projectId) {
        // Unlike getPhoneNum, no schedulers are set here, so the callbacks run on whatever thread
        // the returned observable emits on.
        mRemoteManager.getCustomerInfoModel(projectId).subscribe(new Subscriber<CustomerInfoModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure the stack trace is only printed, and the text views keep whatever
                // they showed before.
                e.printStackTrace();
            }

            @Override
            public void onNext(CustomerInfoModel o) {
                mTvAddress.setText(o.getProjectAddress());
                mTvName.setText(o.getCustomerName());
                mPhontNumber = o.getCustomerPhone();
            }
        });
    }

    private void getPhoneNum(String projectId) {
        // The lookup runs on the io scheduler and is delivered on the main thread, so the call
        // intent in onNext is started from the UI thread.
        mRemoteManager.getPhoneNum(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerPhoneModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed lookup is dropped without notice, and no call is placed.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CustomerPhoneModel customerPhoneModel) {
                        mPhontNumber = customerPhoneModel.getPhone();
                        IntentUtils.callPhone(getContext(), mPhontNumber);
                    }
                });

    }

    public void setData(final CustomerInfoModel constrInfo) {
        this.constrInfo = constrInfo;

        // Example: name "Li", address "" and phone "138…" count as having an empty value. If the
        // project id is present, the remote model is requested. The method then returns without
        // touching the views, so they keep their old text until the response fills them.
        if (CheckUtils.checkStrHasEmpty(constrInfo.getCustomerName(), constrInfo.getProjectAddress(), constrInfo.getCustomerPhone())) {
            if (!CheckUtils.checkStrHasEmpty(constrInfo.getProjectId())) {
                //请求远端刷新数据
                getCustomerInfoModel(constrInfo.getProjectId());
            }
            return;
        }
        // Reached only when name, address and phone are all non-empty, so the model is shown as
        // given, with no request.
        mTvAddress.setText(constrInfo.getProjectAddress());
        mTvName.setText(constrInfo.getCustomerName());
        mPhontNumber = constrInfo.getCustomerPhone();
    }

    public TextView getTvConsType() {
        return mTvConsType;
    }

}
