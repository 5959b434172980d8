/*
 * Reply holding a status code and the designers as a list of DesignerBean in result; nothing here
 * checks the status, and the list stays null until set.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.List;

public class DesignerListBean implements JsonBean {
    private int status;
    private List<DesignerBean> result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DesignerBean> getResult() {
        return result;
    }

    public void setResult(List<DesignerBean> result) {
        this.result = result;
    }
}
