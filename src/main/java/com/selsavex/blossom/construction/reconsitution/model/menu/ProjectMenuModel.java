/*
 * Maps a REST response's "permissions" array, through fastjson, into a list of menu entries, each
 * holding only the value of its "name" key.
 */
package com.selsavex.blossom.construction.reconsitution.model.menu;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

public class ProjectMenuModel extends RestApiModel {

    @JSONField(name = "permissions")
    private List<ProjectMenu> mMenuList;

    public List<ProjectMenu> getMenuList() {
        return mMenuList;
    }

    public void setMenuList(List<ProjectMenu> menuList) {
        mMenuList = menuList;
    }


    /**
     * As a non-static inner class, each ProjectMenu instance is tied to an enclosing
     * ProjectMenuModel.
     */
    public class ProjectMenu {

        @JSONField(name = "name")
        private String mMenuName;

        public void setMenuName(String menuName) {
            mMenuName = menuName;
        }

        public String getMenuName() {
            return mMenuName;
        }
    }

}
