/*
 * Builds the payload for adding invoice photos to a project stage: project and stage ids, invoice
 * type, comment, the new photos and a GPS reading. The annotations fix the outgoing JSON keys, so
 * renaming a Java field leaves the wire format unchanged.
 */
package com.selsavex.blossom.construction.reconsitution.model.construction_progress;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;

import java.util.List;

public class InvoiceUplaodModel {

    @JSONField(name = "project_id")
    private String mPojectId;

    @JSONField(name = "project_stage_id")
    private String mStageId;

    /**
     * Sent as invoices_type, the same key InvoiceModel reads and InvoiceTypeModel lists its
     * choices under.
     */
    @JSONField(name = "invoices_type")
    private String mInviceType;

    @JSONField(name = "comment")
    private String mComment;

    /**
     * Goes out as add_photos, not photos as in InvoiceModel, so the two photo lists do not share a
     * key.
     */
    @JSONField(name = "add_photos")
    private List<ImageModel> mPhotos;

    @JSONField(name = "gps")
    private GpsModel gps;

    public String getPojectId() {
        return mPojectId;
    }

    public void setPojectId(String mPojectId) {
        this.mPojectId = mPojectId;
    }

    public String getStageId() {
        return mStageId;
    }

    public void setStageId(String mStageId) {
        this.mStageId = mStageId;
    }

    public String getInviceType() {
        return mInviceType;
    }

    public void setInviceType(String mInviceType) {
        this.mInviceType = mInviceType;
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

    public GpsModel getGps() {
        return gps;
    }

    public void setGps(GpsModel gps) {
        this.gps = gps;
    }

}
