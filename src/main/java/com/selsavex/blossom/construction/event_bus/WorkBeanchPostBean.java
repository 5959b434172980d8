/*
 * Holds one BussRemindAdapterBean, set once by the constructor and read back through its getter;
 * the class offers no setter and has no other state.
 */
package com.selsavex.blossom.construction.event_bus;

import com.selsavex.blossom.modle.imple.BussRemindAdapterBean;

public class WorkBeanchPostBean {

    BussRemindAdapterBean bussRemindAdapterBean;

    public WorkBeanchPostBean(BussRemindAdapterBean bussRemindAdapterBean) {
        this.bussRemindAdapterBean = bussRemindAdapterBean;
    }

    public BussRemindAdapterBean getBussRemindAdapterBean() {
        return bussRemindAdapterBean;
    }
}
