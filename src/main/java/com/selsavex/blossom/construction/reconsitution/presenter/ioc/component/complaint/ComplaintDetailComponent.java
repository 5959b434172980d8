/*
 * Dagger component interface whose single method supplies the complaint detail presenter from
 * ComplaintDetailModule's bindings; DaggerComplaintDetailComponent is the class implementing it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.complaint;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.complaint.ComplaintDetailModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.complaint.ComplaintStructure;

import dagger.Component;

@Component(
        modules = {
                ComplaintDetailModule.class
        }
)
public interface ComplaintDetailComponent {
    ComplaintStructure.ComplaintDetailPresenter getPresenter();
}
