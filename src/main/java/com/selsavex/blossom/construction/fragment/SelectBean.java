/*
 * Holds one selectable entry with an id, a name and a pinyin short form of the name, plus nested
 * lists of departments, users and customers of the same type, so entries can form a tree. headChar
 * is derived in setName and is the key compareTo sorts on, which lets lists of these beans be
 * ordered by the pronunciation of their names. Serializable lets the beans, nested lists included,
 * travel through Java serialization.
 */
package com.selsavex.blossom.construction.fragment;

import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.selsavex.blossom.modle.JsonBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectBean implements JsonBean,Comparable<SelectBean>,Serializable {

    private String data_id;
    private String name;
    /**
     * Only assigned in setName, so a bean whose name never passed through that setter keeps a null
     * headChar.
     */
    private String headChar;
    private ArrayList<SelectBean> departments;
    private ArrayList<SelectBean> users;
    private ArrayList<SelectBean> customers;

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Recomputed on every rename; PinyinHelper.getShortPinyin gives the initial letters of
        // each character's pinyin.
        headChar= PinyinHelper.getShortPinyin(name);
    }

    public String getHeadChar(){
        return headChar;
    }

    public ArrayList<SelectBean> getDepartments() {
        return departments;
    }

    public void setDepartments(ArrayList<SelectBean> departments) {
        this.departments = departments;
    }

    public ArrayList<SelectBean> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<SelectBean> users) {
        this.users = users;
    }

    public ArrayList<SelectBean> getCustomers() {
        return customers;
    }

    public void setCustomers(ArrayList<SelectBean> customers) {
        this.customers = customers;
    }

    @Override
    public String toString() {
        // Nested lists print through their own toString, so the output recurses into every child
        // bean.
        return "SelectBean{" +
                "data_id='" + data_id + '\'' +
                ", name='" + name + '\'' +
                ", headChar='" + headChar + '\'' +
                ", departments=" + departments +
                ", users=" + users +
                ", customers=" + customers +
                '}';
    }

    @Override
    public int compareTo(SelectBean another) {
        // Orders by headChar using String.compareTo, so "bj" sorts before "sh". The method returns
        // -1 whenever another is null. Beans with a null headChar sort before the others.
        if(another!=null){
            if(another.headChar!=null&&headChar!=null){
                return headChar.compareTo(another.headChar);
            }
            // Only this side has a head char, so it sorts after the other.
            if(headChar!=null){
                return 1;
            }
            // Two null head chars compare equal.
            return another.headChar!=null?-1:0;
        }

        return -1;
    }

}
