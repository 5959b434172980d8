/*
 * Wraps NewObjectModule's unread count method as a Dagger Factory, so a component can pull
 * presenters on demand through the Provider interface. create is the static entry point, and get()
 * forwards to the stored module.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.new_object;

import com.selsavex.blossom.construction.reconsitution.presenter.new_object.UnreadCountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get() calls the module again and hands out a new UnreadCountPresenter.
 */
public final class NewObjectModule_ProvideUnreadCountPresenterFactory implements Factory<UnreadCountPresenter> {
  /**
   * The same module instance serves every get() call of this factory.
   */
  private final NewObjectModule module;

  public NewObjectModule_ProvideUnreadCountPresenterFactory(NewObjectModule module) {
    this.module = module;
  }

  @Override
  public UnreadCountPresenter get() {
    // A null presenter throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideUnreadCountPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnreadCountPresenter> create(NewObjectModule module) {
    return new NewObjectModule_ProvideUnreadCountPresenterFactory(module);
  }
}
