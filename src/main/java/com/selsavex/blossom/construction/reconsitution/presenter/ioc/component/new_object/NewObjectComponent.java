/*
 * Declares the contract for a component that supplies four presenters from NewObjectModule; the
 * implementation builds one factory per method over one shared module.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.new_object;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.new_object.NewObjectModule;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.ProjectKeywordSearchPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.ProjectMenuPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.UnreadCountPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.VersionCheckPresenter;

import dagger.Component;

@Component(modules = NewObjectModule.class)
public interface NewObjectComponent {
    /**
     * The four accessors are independent and may be called in any order; each returns its own
     * presenter type.
     */
    VersionCheckPresenter getVersionCheckPresenter();

    UnreadCountPresenter getUnreadCountPresenter();

    ProjectKeywordSearchPresenter getProjectKeywordSearchPresenter();

    ProjectMenuPresenter getProjectMenuPresenter();
}
