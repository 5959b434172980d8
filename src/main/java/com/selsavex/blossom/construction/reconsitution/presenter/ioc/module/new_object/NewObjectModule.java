/*
 * Dagger module that supplies four presenters: version check, unread count, project keyword search
 * and project menu. Each is bound to its concrete class rather than to an interface. The module
 * keeps no state, and every provider takes no arguments and constructs a new instance on each
 * call.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.new_object;

import com.selsavex.blossom.construction.reconsitution.presenter.new_object.ProjectKeywordSearchPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.ProjectMenuPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.UnreadCountPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.VersionCheckPresenter;

import dagger.Module;
import dagger.Provides;

@Module public class NewObjectModule {
    @Provides VersionCheckPresenter provideVersionCheckPresenter() {
        return new VersionCheckPresenter();
    }

    @Provides UnreadCountPresenter provideUnreadCountPresenter() {
        return new UnreadCountPresenter();
    }

    @Provides ProjectKeywordSearchPresenter provideProjectKeywordSearchPresenter() {
        return new ProjectKeywordSearchPresenter();
    }

    @Provides ProjectMenuPresenter provideProjectMenuPresenter() {
        return new ProjectMenuPresenter();
    }
}
