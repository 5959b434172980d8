/*
 * Holds one group of invoice photos read from JSON: who created it and in which role, when, the
 * invoice type, a comment and the photos. Each @JSONField name binds a JSON key to its field, and
 * InvoiceReslutModel collects these groups from its photo_groups array.
 */
package com.selsavex.blossom.construction.reconsitution.model.construction_progress;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;

import java.util.List;

public class InvoiceModel {

    /**
     * Filled from role_name; like the other fields here, it stays null when the response leaves
     * that key out.
     */
    @JSONField(name = "role_name")
    private String mCreatePersonRole;

    @JSONField(name = "comment")
    private String mComment;

    @JSONField(name = "invoices_type")
    private String mInvoiceType;

    /**
     * Kept as raw date text; nothing in this class parses or checks it.
     */
    @JSONField(name = "create_date")
    private String mCreateDate;

    @JSONField(name = "create_by")
    private String mCreatePerson;

    /**
     * The getter hands back this same list rather than a copy, so a caller that changes it changes
     * this model.
     */
    @JSONField(name = "photos")
    private List<ImageModel> mPhotos;


    public String getCreatePerson() {
        return mCreatePerson;
    }

    public void setCreatePerson(String mCreatePerson) {
        this.mCreatePerson = mCreatePerson;
    }

    public String getCreatePersonRole() {
        return mCreatePersonRole;
    }

    public void setCreatePersonRole(String mCreatePersonRole) {
        this.mCreatePersonRole = mCreatePersonRole;
    }

    public String getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(String mCreateDate) {
        this.mCreateDate = mCreateDate;
    }

    public String getInvoiceType() {
        return mInvoiceType;
    }

    public void setInvoiceType(String mInvoiceType) {
        this.mInvoiceType = mInvoiceType;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String mComment) {
        this.mComment = mComment;
    }

    public List<ImageModel> getPhotos() {
        return mPhotos;
    }

    public void setPhotos(List<ImageModel> mPhotos) {
        this.mPhotos = mPhotos;
    }

}
