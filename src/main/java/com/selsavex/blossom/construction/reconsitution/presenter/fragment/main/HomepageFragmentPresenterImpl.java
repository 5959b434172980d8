/*
 * Runs the home page: the workspace header, the to-do list, the unread count and a version check.
 * Two helper presenters built by a Dagger component take the unread count and version check.
 * Workspace results from the dialog, page and swipe paths all go through onResponseWorkSpace, and
 * background results go to onResponseTodo. setupComponent must run before getUnreadCount or
 * launchPage, because those use the helpers it assigns.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.main;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.main.home_page.HomepageTodoSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.main.home_page.HomepageWorkspaceSvrModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.new_object.DaggerNewObjectComponent;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.new_object.NewObjectComponent;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.UnreadCountPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.VersionCheckPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.main.HomepageStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class HomepageFragmentPresenterImpl extends HomepageStructure.HomepageFragmentPresenter{
	UnreadCountPresenter mUnreadCountPresenter;
	VersionCheckPresenter mVersionCheckPresenter;

	@Override
	public void setupComponent() {
		super.setupComponent();
		// A new component is created on each call, so each setup gets the helper presenters that
		// component provides.
		NewObjectComponent component =  DaggerNewObjectComponent.create();
		mUnreadCountPresenter = component.getUnreadCountPresenter();
		mVersionCheckPresenter = component.getVersionCheckPresenter();
	}

	@Override
	public void swipeRequest() {
		// The swipe and dialog paths send the same workspace request; only the loading style
		// differs.
		request4Swipe("getHomepageWorkspace",mRemoteManager.getHomepageWorkspace());
	}

	@Override
	public void getHeaderData() {
		request4Dialog("getHomepageWorkspace", mRemoteManager.getHomepageWorkspace());
	}

	@Override
	public void getTodoData() {
		request4BackGroud("getHomepageTodo", mRemoteManager.getHomepageTodo());
	}

	@Override
	public void getUnreadCount() {
		mUnreadCountPresenter.getUnreadCount();
	}

	@Override
	public void launchPage(ParameterMap data) {
		mVersionCheckPresenter.checkVersion();
	}

	@Override
	public void dialogReqNext(String tag, JsonModel model) {
		// The tag is ignored here; the instanceof check in onResponseWorkSpace picks out the
		// workspace model instead.
		onResponseWorkSpace(model);
	}

	@Override
	public void pageReqNext(String tag, JsonModel model) {
		onResponseWorkSpace(model);
	}

	@Override
	public void swipeReqNext(String tag, JsonModel model) {
		onResponseWorkSpace(model);
	}

	@Override
	public void bgReqNext(String tag, JsonModel model) {
		// getTodoData is the only background request, so every bgReqNext result is treated as
		// to-do data.
		onResponseTodo(model);
	}

	private void onResponseWorkSpace(JsonModel model) {
		// Other model types are ignored, and a null workspace leaves the view unchanged.
		if(model instanceof HomepageWorkspaceSvrModel){
			HomepageWorkspaceSvrModel workspaceSvrModel = (HomepageWorkspaceSvrModel) model;
			if(workspaceSvrModel.getWorkspace() != null)
				mMvpView.showWorkspaceView(workspaceSvrModel.getWorkspace());
		}
    }

	private void onResponseTodo(JsonModel model) {
		if(model instanceof HomepageTodoSvrModel){
			HomepageTodoSvrModel todoSvrModel = (HomepageTodoSvrModel) model;
			// An empty or null category list hides the to-do section rather than showing an empty
			// one.
			if ((todoSvrModel.getCategoryList() != null && todoSvrModel.getCategoryList().size() > 0)) {
				((HomepageStructure.HomepageFView) mMvpView).showTodoView(todoSvrModel.getCategoryList());
			} else {
				mMvpView.hideTodoView();
			}
		}
	}
}
