/*
 * Lets the user type feedback and passes the trimmed text to a presenter that a Dagger component
 * builds. The clear button empties the input. When the presenter calls finishPage, the hosting
 * activity is closed. DialogReqFragment gets the layout and the presenter from the getLayoutId and
 * buildPresenter overrides.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.feedback;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.feedback.DaggerFeedbackComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.feedback.FeedbackStructure;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.DialogReqFragment;

public class FeedbackFragment extends DialogReqFragment<FeedbackStructure.FeedbackFragmentPresenter> implements FeedbackStructure.FeedbackFView {

    @BindView(R.id.et_input)
    EditText mETInput;

    @OnClick(R.id.btn_clear)
    public void clear() {
        mETInput.setText("");
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Only leading and trailing whitespace is removed. There is no empty check here, so a
        // blank message reaches the presenter as an empty string.
        mPersenter.submit(mETInput.getText().toString().trim());
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

    }

    public static FeedbackFragment getInstance() {
        FeedbackFragment instance = new FeedbackFragment();
        return instance;
    }

    @Override
    protected FeedbackStructure.FeedbackFragmentPresenter buildPresenter() {
        return DaggerFeedbackComponent.create().getFeedbackFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void finishPage() {
        finishActivity();
    }
}
