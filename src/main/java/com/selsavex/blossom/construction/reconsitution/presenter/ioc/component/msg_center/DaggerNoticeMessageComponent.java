/*
 * Supplies the notice message list presenter through a Dagger component. A Builder holds an
 * optional NoticeMessageModule, build substitutes a default for a missing one and hands itself to
 * the private constructor, and initialize binds the module into a provider factory that
 * getNoticeMessageFragmentPresenter calls each time. Both constructors are private, so builder()
 * and create() are the only entry points.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.msg_center;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center.NoticeMessageModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center.NoticeMessageModule_ProvideNoticeMsgFragmentPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.NoticeMessageStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The binding is unscoped, so every getNoticeMessageFragmentPresenter call asks the module for a new presenter.
 */
public final class DaggerNoticeMessageComponent implements NoticeMessageComponent {
  private Provider<NoticeMessageStructure.NoticeMessageFragmentPresenter> provideNoticeMsgFragmentPresenterProvider;

  private DaggerNoticeMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static NoticeMessageComponent create() {
    // Short form of builder().build(); with no module set, build creates the default
    // NoticeMessageModule.
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures the builder's module at construction; changing the builder afterwards leaves this
    // component unchanged.
    this.provideNoticeMsgFragmentPresenterProvider = NoticeMessageModule_ProvideNoticeMsgFragmentPresenterFactory.create(builder.noticeMessageModule);
  }

  @Override
  public NoticeMessageStructure.NoticeMessageFragmentPresenter getNoticeMessageFragmentPresenter() {
    return provideNoticeMsgFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private NoticeMessageModule noticeMessageModule;

    private Builder() {}

    public NoticeMessageComponent build() {
      // A default module is made only when none was supplied through the builder.
      if (noticeMessageModule == null) {
        this.noticeMessageModule = new NoticeMessageModule();
      }
      return new DaggerNoticeMessageComponent(this);
    }

    public Builder noticeMessageModule(NoticeMessageModule noticeMessageModule) {
      // A null argument throws here rather than reaching the default in build.
      this.noticeMessageModule = Preconditions.checkNotNull(noticeMessageModule);
      return this;
    }
  }
}
