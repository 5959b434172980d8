/*
 * Builds a component that exposes four presenters, for version checks, unread counts, project
 * keyword search and the project menu, all supplied by one NewObjectModule. build installs a
 * default module when none was given, the constructor calls initialize, and initialize binds one
 * factory per presenter to that shared module. Each getter forwards to its provider, and none of
 * the providers is wrapped in a caching layer, so repeated calls on one component are not cached
 * here.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.new_object;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.new_object.NewObjectModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.new_object.NewObjectModule_ProvideProjectKeywordSearchPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.new_object.NewObjectModule_ProvideProjectMenuPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.new_object.NewObjectModule_ProvideUnreadCountPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.new_object.NewObjectModule_ProvideVersionCheckPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.ProjectKeywordSearchPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.ProjectMenuPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.UnreadCountPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.VersionCheckPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewObjectComponent implements NewObjectComponent {
  /**
   * All four provider fields are assigned only in initialize, which runs from the constructor, so
   * they are never null once a component exists.
   */
  private Provider<VersionCheckPresenter> provideVersionCheckPresenterProvider;

  private Provider<UnreadCountPresenter> provideUnreadCountPresenterProvider;

  private Provider<ProjectKeywordSearchPresenter> provideProjectKeywordSearchPresenterProvider;

  private Provider<ProjectMenuPresenter> provideProjectMenuPresenterProvider;

  private DaggerNewObjectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static NewObjectComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The four factories share builder.newObjectModule, so any state held by that one module
    // instance is shared by every presenter it provides.
    this.provideVersionCheckPresenterProvider =
        NewObjectModule_ProvideVersionCheckPresenterFactory.create(builder.newObjectModule);

    this.provideUnreadCountPresenterProvider =
        NewObjectModule_ProvideUnreadCountPresenterFactory.create(builder.newObjectModule);

    this.provideProjectKeywordSearchPresenterProvider =
        NewObjectModule_ProvideProjectKeywordSearchPresenterFactory.create(
            builder.newObjectModule);

    this.provideProjectMenuPresenterProvider =
        NewObjectModule_ProvideProjectMenuPresenterFactory.create(builder.newObjectModule);
  }

  @Override
  public VersionCheckPresenter getVersionCheckPresenter() {
    // Each call asks the factory again instead of returning a stored presenter, unlike the
    // DoubleCheck path used for the near project list.
    return provideVersionCheckPresenterProvider.get();
  }

  @Override
  public UnreadCountPresenter getUnreadCountPresenter() {
    return provideUnreadCountPresenterProvider.get();
  }

  @Override
  public ProjectKeywordSearchPresenter getProjectKeywordSearchPresenter() {
    return provideProjectKeywordSearchPresenterProvider.get();
  }

  @Override
  public ProjectMenuPresenter getProjectMenuPresenter() {
    return provideProjectMenuPresenterProvider.get();
  }

  public static final class Builder {
    private NewObjectModule newObjectModule;

    private Builder() {}

    public NewObjectComponent build() {
      // Without an explicit module the builder falls back to new NewObjectModule(), so create()
      // and builder().build() give the same setup.
      if (newObjectModule == null) {
        this.newObjectModule = new NewObjectModule();
      }
      return new DaggerNewObjectComponent(this);
    }

    public Builder newObjectModule(NewObjectModule newObjectModule) {
      // Rejects null at once with a NullPointerException instead of letting build quietly replace
      // it with a default.
      this.newObjectModule = Preconditions.checkNotNull(newObjectModule);
      return this;
    }
  }
}
