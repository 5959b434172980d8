package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.List;

/**
 * Business reminders. The reply holds the reminder groups in notices; each group has its type
 * tag, name, count and its entries in list.
 */
public class BussRemindBean implements JsonBean {
    private String type;
    private String name;
    private int count;
    private List<BussRemindListBean> list;
    private List<BussRemindBean> notices;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<BussRemindListBean> getList() {
        return list;
    }

    public void setList(List<BussRemindListBean> list) {
        this.list = list;
    }

    public List<BussRemindBean> getNotices() {
        return notices;
    }

    public void setNotices(List<BussRemindBean> notices) {
        this.notices = notices;
    }
}
