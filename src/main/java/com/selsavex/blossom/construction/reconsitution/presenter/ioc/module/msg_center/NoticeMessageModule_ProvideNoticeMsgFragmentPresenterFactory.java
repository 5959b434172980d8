/*
 * Factory that produces notice message presenters for Dagger from a NoticeMessageModule. The
 * module is bound once via create or the constructor; each get() then calls
 * provideNoticeMsgFragmentPresenter and rejects null, giving a new presenter on every request.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center;

import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.NoticeMessageStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeMessageModule_ProvideNoticeMsgFragmentPresenterFactory implements Factory<NoticeMessageStructure.NoticeMessageFragmentPresenter> {
  /**
   * Consulted on every get(); never reassigned.
   */
  private final NoticeMessageModule module;

  public NoticeMessageModule_ProvideNoticeMsgFragmentPresenterFactory(NoticeMessageModule module) {
    this.module = module;
  }

  @Override
  public NoticeMessageStructure.NoticeMessageFragmentPresenter get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideNoticeMsgFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeMessageStructure.NoticeMessageFragmentPresenter> create(NoticeMessageModule module) {
    return new NoticeMessageModule_ProvideNoticeMsgFragmentPresenterFactory(module);
  }
}
