/*
 * Holds one document's header data (a purchase document id, a stage name and a document name)
 * together with its list of CheckCompileItemBean entries. As a JsonBean it can be a JsonResponse
 * payload, and toString prints the header and the list.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

public class CheckCompileBean implements JsonBean {
    private String purchase_document_id;
    private String project_stage_name;
    private String document_name;
    /**
     * Stored and returned by reference, not copied. toString prints it through string
     * concatenation, which calls each element's toString.
     */
    private ArrayList<CheckCompileItemBean> acceptance_items;

    public String getPurchase_document_id() {
        return purchase_document_id;
    }

    public void setPurchase_document_id(String purchase_document_id) {
        this.purchase_document_id = purchase_document_id;
    }

    public String getProject_stage_name() {
        return project_stage_name;
    }

    public void setProject_stage_name(String project_stage_name) {
        this.project_stage_name = project_stage_name;
    }

    public String getDocument_name() {
        return document_name;
    }

    public void setDocument_name(String document_name) {
        this.document_name = document_name;
    }

    public ArrayList<CheckCompileItemBean> getAcceptance_items() {
        return acceptance_items;
    }

    public void setAcceptance_items(ArrayList<CheckCompileItemBean> acceptance_items) {
        this.acceptance_items = acceptance_items;
    }

    @Override
    public String toString() {
        return "CheckCompileBean{" +
                "purchase_document_id='" + purchase_document_id + '\'' +
                ", project_stage_name='" + project_stage_name + '\'' +
                ", document_name='" + document_name + '\'' +
                ", acceptance_items=" + acceptance_items +
                '}';
    }
}
