/*
 * Dagger module for the project list screen; providePersenter creates a new
 * ProjectListPresenterImpl each time and returns it as the ProjectListStructure presenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.main;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.main.ProjectListPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.main.ProjectListStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class ProjectListModule {

    @Provides
    public ProjectListStructure.ProjectListPresenter providePersenter(){
        return new ProjectListPresenterImpl();
    }
}
