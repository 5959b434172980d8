/*
 * Describes a named filter that holds its own FilterBeanItem entries and a list of child
 * FilterBean objects, so filters can nest to any depth. As a JsonBean it can be a JsonResponse
 * payload. toString prints the whole subtree by concatenating both lists, which calls toString on
 * each child in turn.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

public class FilterBean implements JsonBean {
    private String name;
    private ArrayList<FilterBeanItem> items;
    private ArrayList<FilterBean> filters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<FilterBeanItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<FilterBeanItem> items) {
        this.items = items;
    }

    public ArrayList<FilterBean> getFilters() {
        return filters;
    }

    public void setFilters(ArrayList<FilterBean> filters) {
        this.filters = filters;
    }

    @Override
    public String toString() {
        return "FilterBean{" +
                "name='" + name + '\'' +
                ", items=" + items +
                ", filters=" + filters +
                '}';
    }
}
