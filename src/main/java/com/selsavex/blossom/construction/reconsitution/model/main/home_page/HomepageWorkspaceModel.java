/*
 * Holds workspace counters plus a city and a role string, and arrives nested inside
 * HomepageWorkspaceSvrModel. Fastjson binds each field to the JSON key in its annotation, so
 * renaming a field leaves the wire format alone, but changing an annotation name does not. The ten
 * counters are ints, so any key the server omits leaves 0, while city and role stay null. The
 * getters and setters only copy values and make no checks.
 */
package com.selsavex.blossom.construction.reconsitution.model.main.home_page;

import com.alibaba.fastjson.annotation.JSONField;

public class HomepageWorkspaceModel {
    @JSONField(name = "check_install")
    private int mCheckInstall;
    /**
     * The key here is delay_document, while the field and its accessors use DelayBill, so anyone
     * searching by key must look for this name.
     */
    @JSONField(name = "delay_document")
    private int mDelayBill;
    @JSONField(name = "complaint")
    private int mComplaint;
    @JSONField(name = "worksite")
    private int mWorksite;
    @JSONField(name = "receivables")
    private int mReceivables;
    @JSONField(name = "problem_improve")
    private int mProblemImprove;
    @JSONField(name = "photo_recheck")
    private int mPhotoRecheck;
    @JSONField(name = "ready_construction")
    private int mReadyConstruction;
    @JSONField(name = "in_construction")
    private int mInConstruction;
    @JSONField(name = "finish_construction")
    private int mFinishConstruction;
    @JSONField(name = "city")
    private String mCity;

    @JSONField(name = "role")
    private String mRole;

    public int getCheckInstall() {
        return mCheckInstall;
    }

    public void setCheckInstall(int checkInstall) {
        this.mCheckInstall = checkInstall;
    }

    public int getDelayBill() {
        return mDelayBill;
    }

    public void setDelayBill(int delayBill) {
        this.mDelayBill = delayBill;
    }

    public int getComplaint() {
        return mComplaint;
    }

    public void setComplaint(int complaint) {
        this.mComplaint = complaint;
    }

    public int getWorksite() {
        return mWorksite;
    }

    public void setWorksite(int worksite) {
        this.mWorksite = worksite;
    }

    public int getReceivables() {
        return mReceivables;
    }

    public void setReceivables(int seceivables) {
        this.mReceivables = seceivables;
    }

    public int getProblemImprove() {
        return mProblemImprove;
    }

    /**
     * The parameter shares the field's name, so the this prefix is what makes the assignment reach
     * the field; without it the value would only be written back to the parameter.
     */
    public void setProblemImprove(int mProblemImprove) {
        this.mProblemImprove = mProblemImprove;
    }

    public int getPhotoRecheck() {
        return mPhotoRecheck;
    }

    /**
     * Same shadowing as setProblemImprove: the this prefix must stay.
     */
    public void setPhotoRecheck(int mPhotoRecheck) {
        this.mPhotoRecheck = mPhotoRecheck;
    }

    public int getReadyConstruction() {
        return mReadyConstruction;
    }

    public void setReadyConstruction(int readyConstruction) {
        this.mReadyConstruction = readyConstruction;
    }

    public int getInConstruction() {
        return mInConstruction;
    }

    public void setInConstruction(int inConstruction) {
        this.mInConstruction = inConstruction;
    }

    public int getFinishConstruction() {
        return mFinishConstruction;
    }

    public void setFinishConstruction(int finishConstruction) {
        this.mFinishConstruction = finishConstruction;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public String getRole() {
        return mRole;
    }

    public void setRole(String role) {
        this.mRole = role;
    }
}
