/*
 * Holds one acceptance detail as three separate lists of CheckItem records, one for each kind:
 * general, document and process checks. Each list is kept exactly as it was set, and it stays null
 * until its setter is called.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.yanshou.model;

import java.util.List;

/**
 * Acceptance detail: the general checks, the document checks and the process checks.
 */
public class AcceptItem {
    private List<CheckItem> check_list;
    private List<CheckItem> document_check_list;
    private List<CheckItem> process_check_list;

    public List<CheckItem> getCheck_list() {
        return check_list;
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show
     * through getCheck_list.
     */
    public void setCheck_list(List<CheckItem> check_list) {
        this.check_list = check_list;
    }

    public List<CheckItem> getDocument_check_list() {
        return document_check_list;
    }

    public void setDocument_check_list(List<CheckItem> document_check_list) {
        this.document_check_list = document_check_list;
    }

    public List<CheckItem> getProcess_check_list() {
        return process_check_list;
    }

    public void setProcess_check_list(List<CheckItem> process_check_list) {
        this.process_check_list = process_check_list;
    }
}
