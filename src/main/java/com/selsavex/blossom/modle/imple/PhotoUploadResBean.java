/*
 * Holds the result of a photo upload as seven string fields, plus fileList, a list of further
 * PhotoUploadResBean entries of the same shape. Every value is a String, including size and the
 * codes, so numeric checks are left to the caller. toString prints all fields and then each list
 * element through its own toString.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

public class PhotoUploadResBean implements JsonBean {

    /**
     * costTime :
     * fileID :
     * msg :
     * originName :
     * respcode :
     * size :
     * statusCode :
     * fileList :[{},{}]
     */
    private String costTime;
    private String fileID;
    private String msg;
    private String originName;
    private String respcode;
    private String size;
    private String statusCode;

    public String getCostTime() {
        return costTime;
    }

    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    public String getFileID() {
        return fileID;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public String getRespcode() {
        return respcode;
    }

    public void setRespcode(String respcode) {
        this.respcode = respcode;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Declared after the accessors but still an ordinary instance field. It is null until set, and
     * the getter returns this same list, so edits made through it change this bean.
     */
    private ArrayList<PhotoUploadResBean> fileList;

    public ArrayList<PhotoUploadResBean> getFileList() {
        return fileList;
    }

    public void setFileList(ArrayList<PhotoUploadResBean> fileList) {
        this.fileList = fileList;
    }

    @Override
    public String toString() {
        // If an element contains this bean in its own fileList, this recursion never ends.
        return "PhotoUploadResBean{" +
                "costTime='" + costTime + '\'' +
                ", fileID='" + fileID + '\'' +
                ", msg='" + msg + '\'' +
                ", originName='" + originName + '\'' +
                ", respcode='" + respcode + '\'' +
                ", size='" + size + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", fileList=" + fileList +
                '}';
    }
}
