/*
 * Payload that tells whether an account must be opened, read from need_open, together with the tip
 * text from open_tip.
 */
package com.selsavex.blossom.construction.reconsitution.model.wallet;

import com.alibaba.fastjson.annotation.JSONField;

public class NeedOpenAccountResult {
    @JSONField(name = "need_open")
    private int needOpen;

    @JSONField(name = "open_tip")
    private String openTip;

    public int getNeedOpen() {
        return needOpen;
    }

    public void setNeedOpen(int needOpen) {
        this.needOpen = needOpen;
    }

    public String getOpenTip() {
        return openTip;
    }

    public void setOpenTip(String openTip) {
        this.openTip = openTip;
    }

    /**
     * Only the exact value 1 counts as true. The values 0 and 2, and a field never set (left at
     * 0), all give false.
     */
    public boolean isNeedOpen() {
        return 1 == needOpen;
    }
}
