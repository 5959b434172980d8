/*
 * Defines the view and presenter pair for a feedback screen, built on the dialog-request base
 * types. The presenter submits a message string, and the view can close its page.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.feedback;

import com.selsavex.blossom.construction.reconsitution.presenter.DialogReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.DialogReqView;

public interface FeedbackStructure {

    interface FeedbackFView extends DialogReqView {

        void finishPage();
    }

    abstract class FeedbackFragmentPresenter extends DialogReqPresenter<FeedbackFView> {

        public abstract void submit(String msg);
    }
}
