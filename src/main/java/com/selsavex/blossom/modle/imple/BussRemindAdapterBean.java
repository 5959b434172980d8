/*
 * Flattens a nested reminder response into one flat row list: get walks each notice group of a
 * BussRemindBean and emits a header row (type 0) followed by that group's content rows (type 1).
 * Rows are plain mutable holders filled through the setters. Header rows carry the group tag, name
 * and count; content rows carry the group name, the text and the project ids.
 */
package com.selsavex.blossom.modle.imple;

import java.util.ArrayList;
import java.util.List;

public class BussRemindAdapterBean {
    private int type;
    private String typeStr;
    private String typeTag;
    private String content;
    private int count;
    private ArrayList<String> project_ids;

    /**
     * Precondition: getNotices() and every group's getList() return non-null lists. Example: two
     * groups, the first with 3 items and the second with none, give 1+3 rows and then 1+1 rows, 6
     * in all, in input order.
     */
    public static List<BussRemindAdapterBean> get(BussRemindBean bussRemindBean){
        List<BussRemindAdapterBean> listAdapter = new ArrayList<>();
        List<BussRemindBean> listType = bussRemindBean.getNotices();
        int typeCount = listType.size();
        for (int i = 0; i < typeCount; i++){
            BussRemindBean bean = listType.get(i);
            BussRemindAdapterBean bb;
            bb = new BussRemindAdapterBean();
            bb.setType(0);
            bb.setTypeTag(bean.getType());
            bb.setTypeStr(bean.getName());
            bb.setCount(bean.getCount());
            int listCount = bean.getList().size();
            listAdapter.add(bb);
            // An empty group still gets one type-1 row with no content, so every header is
            // followed by at least one row.
            if (listCount == 0){
                bb = new BussRemindAdapterBean();
                bb.setType(1);
                listAdapter.add(bb);
            }else {
                for (int j = 0; j < listCount; j++){
                    bb = new BussRemindAdapterBean();
                    bb.setType(1);
                    bb.setTypeStr(bean.getName());
                    BussRemindListBean b2 = bean.getList().get(j);
                    bb.setProject_ids(b2.getProject_ids());
                    bb.setContent(b2.getContent());
                    listAdapter.add(bb);
                }
            }
        }
        return listAdapter;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<String> getProject_ids() {
        return project_ids;
    }

    public void setProject_ids(ArrayList<String> project_ids) {
        this.project_ids = project_ids;
    }

    public String getTypeTag() {
        return typeTag;
    }

    public void setTypeTag(String typeTag) {
        this.typeTag = typeTag;
    }
}
