/*
 * Wraps MemberModule as a Dagger Factory, so each get() call asks the module for a member-list
 * presenter and rejects a null result.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.chat;

import com.selsavex.blossom.construction.reconsitution.pv_interface.chat.MemberListStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberModule_ProvideChatListFragmentPresenterFactory implements Factory<MemberListStructure.MemberListFragmentPresenter> {
    private final MemberModule module;

    public MemberModule_ProvideChatListFragmentPresenterFactory(MemberModule module) {
        this.module = module;
    }

    /**
     * Throws NullPointerException with the message below if the provider method returns null,
     * because the binding is not marked nullable.
     */
    @Override public MemberListStructure.MemberListFragmentPresenter get() {
        return Preconditions.checkNotNull(module.provideChatListFragmentPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MemberListStructure.MemberListFragmentPresenter> create(MemberModule module) {
        return new MemberModule_ProvideChatListFragmentPresenterFactory(module);
    }
}
