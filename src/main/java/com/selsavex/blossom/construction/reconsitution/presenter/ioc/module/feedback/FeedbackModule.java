/*
 * Provides FeedbackFragmentPresenter objects, creating a new FeedbackFragmentPresenterImpl for
 * every request; the provider is public, so callers outside this package can use it too.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.feedback;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.feedback.FeedbackFragmentPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.feedback.FeedbackStructure;

import dagger.Provides;

@dagger.Module
public class FeedbackModule {
    @Provides
    public FeedbackStructure.FeedbackFragmentPresenter provideFeedbackFragmentPresenter() {
        return new FeedbackFragmentPresenterImpl();
    }
}
