/*
 * Supplies the feedback fragment presenter through a provider that keeps a single instance. A call
 * to builder() or create() leads to build(), which adds a default FeedbackModule if none was
 * given. The constructor's initialize call wraps the module factory in DoubleCheck and stores it.
 * The getter reads only that field, so the first call creates the presenter and later calls on the
 * same component return it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.feedback;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.feedback.FeedbackModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.feedback.FeedbackModule_ProvideFeedbackFragmentPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.feedback.FeedbackStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<FeedbackStructure.FeedbackFragmentPresenter> provideFeedbackFragmentPresenterProvider;

  private DaggerFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static FeedbackComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first value from the factory under double-checked locking, so even
    // concurrent first calls share one presenter; the cache belongs to this component instance, so
    // every create() holds its own.
    this.provideFeedbackFragmentPresenterProvider =
        DoubleCheck.provider(
            FeedbackModule_ProvideFeedbackFragmentPresenterFactory.create(
                builder.feedbackModule));
  }

  @Override
  public FeedbackStructure.FeedbackFragmentPresenter getFeedbackFragmentPresenter() {
    return provideFeedbackFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private Builder() {}

    public FeedbackComponent build() {
      // Falls back to a new no-argument module when the setter was never called.
      if (feedbackModule == null) {
        this.feedbackModule = new FeedbackModule();
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      // Throws NullPointerException on null rather than storing it and letting build() swap in the
      // default.
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }
  }
}
