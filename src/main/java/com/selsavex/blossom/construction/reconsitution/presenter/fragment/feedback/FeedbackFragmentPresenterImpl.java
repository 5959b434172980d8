/*
 * Sends the user's feedback text and closes the page once the dialog request completes.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.feedback;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.feedback.FeedbackStructure;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

public class FeedbackFragmentPresenterImpl extends FeedbackStructure.FeedbackFragmentPresenter {

    @Override
    public void submit(String content) {
        // Empty content stops here with a hint toast, so no request is sent.
        if (CheckUtils.checkStrHasEmpty(content)) {
            ToastUtils.show(R.string.feedback_content_hint);
            return;
        }

        request4Dialog("getNoticeList", mRemoteManager.postFeedback(content));
    }

    @Override
    public void dialogReqNext(String reqTag, JsonModel jsonModel) {
        // Every dialog result finishes the page after the base handling, whatever its tag.
        super.dialogReqNext(reqTag, jsonModel);
        mMvpView.finishPage();
    }
}
