/*
 * Holds a single text value, the node description, behind one getter and one setter.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * Description text of a process node.
 */
public class ProcessDescBean implements JsonBean {
    private String process_node;

    public String getProcess_node() {
        return process_node;
    }

    public void setProcess_node(String process_node) {
        this.process_node = process_node;
    }
}
