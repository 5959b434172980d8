/*
 * Adapts FeedbackModule to the Factory interface for FeedbackFragmentPresenter. create wraps one
 * module, and each get call invokes provideFeedbackFragmentPresenter, so each request receives a
 * new FeedbackFragmentPresenterImpl.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.feedback;

import com.selsavex.blossom.construction.reconsitution.pv_interface.feedback.FeedbackStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideFeedbackFragmentPresenterFactory implements Factory<FeedbackStructure.FeedbackFragmentPresenter> {

    private final FeedbackModule module;

    public FeedbackModule_ProvideFeedbackFragmentPresenterFactory(FeedbackModule module) {
        this.module = module;
    }

    @Override
    public FeedbackStructure.FeedbackFragmentPresenter get() {
        // A null from the module fails here with a NullPointerException and this message.
        return Preconditions.checkNotNull(
                module.provideFeedbackFragmentPresenter(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<FeedbackStructure.FeedbackFragmentPresenter> create(FeedbackModule module) {
        return new FeedbackModule_ProvideFeedbackFragmentPresenterFactory(module);
    }
}
