/*
 * One delay bill as it appears in a list, bound from JSON keys through JSONField. Its status
 * checks compare the current_status text with four fixed labels. getImageModelList returns a
 * copied list of photos that carries only their URLs. DelayBillDetailModel extends it, and
 * DelayBillRecordListModel holds these as list entries.
 */
package com.selsavex.blossom.construction.reconsitution.model.delay_bill;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DelayBillModel implements Serializable {
    /**
     * The four status labels are matched with exact equals, so a server label that differs in any
     * character matches none of them.
     */
    private static final String STATUS_NOT_PASS = "未通过";

    private static final String STATUS_CHECK_PENDING = "待审核";

    private static final String STATUS_PASSED = "已通过";

    private static final String STATUS_CLOSED = "已关闭";

    @JSONField(name = "description")
    private String mDescription;

    @JSONField(name = "responsible_party")
    private String mResponsibleParty;

    /**
     * Plain ints for the document id and the delay days, so both read 0 when absent.
     */
    @JSONField(name = "delay_document_id")
    private int mDelayDocumentId;

    @JSONField(name = "stage_name")
    private String mStageName;

    @JSONField(name = "delay_days")
    private int mDelayDays;

    @JSONField(name = "delay_reason")
    private String mDelayReason;

    @JSONField(name = "create_date")
    private String mCreateDate;

    @JSONField(name = "current_status")
    private String mCurrentStatus;

    /**
     * Photos from the "photos" key; the list is null when the key is absent.
     */
    @JSONField(name = "photos")
    private List<ImageModel> mPhotoModelList;

    public List<ImageModel> getPhotoModelList() {
        return mPhotoModelList;
    }

    public void setPhotoModelList(List<ImageModel> photoModelList) {
        this.mPhotoModelList = photoModelList;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getResponsibleParty() {
        return mResponsibleParty;
    }

    public void setResponsibleParty(String mResponsibleParty) {
        this.mResponsibleParty = mResponsibleParty;
    }

    public int getDelayDocumentId() {
        return mDelayDocumentId;
    }

    public void setDelayDocumentId(int mDelayDocumentId) {
        this.mDelayDocumentId = mDelayDocumentId;
    }

    public String getStageName() {
        return mStageName;
    }

    public void setStageName(String mStageName) {
        this.mStageName = mStageName;
    }

    public int getDelayDays() {
        return mDelayDays;
    }

    public void setDelayDays(int mDelayDays) {
        this.mDelayDays = mDelayDays;
    }

    public String getDelayReason() {
        return mDelayReason;
    }

    public void setDelayReason(String mDelayReason) {
        this.mDelayReason = mDelayReason;
    }

    public String getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(String mCreateDate) {
        this.mCreateDate = mCreateDate;
    }

    public String getCurrentStatus() {
        return mCurrentStatus;
    }

    public void setCurrentStatus(String mCurrentStatus) {
        this.mCurrentStatus = mCurrentStatus;
    }

    /**
     * Builds a new list of fresh ImageModel objects that carry only each photo's URL. For example,
     * two stored photos yield two new models with the same URLs and no other properties. A null or
     * empty photo list yields an empty list, never null. Changes to the returned items do not
     * reach the stored photos.
     */
    public List<ImageModel> getImageModelList() {
        List<ImageModel> resultList = new ArrayList<>();
        if (getPhotoModelList() != null && getPhotoModelList().size() > 0){
            for (ImageModel imageModel : getPhotoModelList()) {
                ImageModel imageModel1 = new ImageModel();
                imageModel1.setURL(imageModel.getURL());
                resultList.add(imageModel1);
            }
        }

        return resultList;
    }

    /**
     * The constant sits on the left of equals, so a null status gives false instead of an
     * exception, and a null status makes all four checks false.
     */
    public boolean isNotPassStatus() {
        return (STATUS_NOT_PASS.equals(this.getCurrentStatus()));
    }

    public boolean isCheckPendingStatus() {
        return (STATUS_CHECK_PENDING.equals(this.getCurrentStatus()));
    }

    public boolean isPassedStatus() {
        return (STATUS_PASSED.equals(this.getCurrentStatus()));
    }

    public boolean isClosedStatus() {
        return (STATUS_CLOSED.equals(this.getCurrentStatus()));
    }
}
