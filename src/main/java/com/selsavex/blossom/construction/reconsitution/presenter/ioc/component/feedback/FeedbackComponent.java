/*
 * Declares the feedback component, built from FeedbackModule and exposing the feedback fragment
 * presenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.feedback;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.feedback.FeedbackModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.feedback.FeedbackStructure;

import dagger.Component;

@Component(modules = FeedbackModule.class)
public interface FeedbackComponent {
    FeedbackStructure.FeedbackFragmentPresenter getFeedbackFragmentPresenter();
}
