/*
 * Declares the issue-rectification-list component, which exposes just the fragment presenter and
 * takes its binding for it from IssueRectificationListModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.issue;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue.IssueRectificationListModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.IssueRectificationListStructure;

import dagger.Component;

@Component(modules = IssueRectificationListModule.class)
public interface IssueRectificationListComponent {

    IssueRectificationListStructure.IssueRectificationListFragmentPresenter getIssueRectificationListFragmentPresenter();
}
