/*
 * Wraps the file list returned by an image upload, together with the request's cost time. Status
 * and message are not read from the JSON. Instead getStatus works them out from whether the file
 * list is empty, and it writes the matching message as a side effect. getImageModelList then turns
 * each uploaded file id into an ImageModel that later payloads can use.
 */
package com.selsavex.blossom.construction.reconsitution.model.file;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadImageResultListModel implements JsonModel {
    @JSONField(name = "fileList")
    private List<UploadImageResultModel> resultList;

    /**
     * 本次请求的耗时
     */
    @JSONField(name = "costTime")
    private String mCostTime;

    /**
     * Excluded from JSON in both directions; it is set by getStatus or setMsg.
     */
    @JSONField(deserialize = false, serialize = false)
    private String mMsg;

    /**
     * Excluded from JSON; getStatus computes its result directly and does not read this field.
     */
    @JSONField(deserialize = false, serialize = false)
    private int mStatus;


    @Override
    public String getMsg() {
        return mMsg;
    }

    @Override
    public void setMsg(String msg) {
        mMsg = msg;
    }

    /**
     * 有上传结果时为 1，否则为 0
     */
    @Override
    public int getStatus() {
        // A null or empty list returns 0 and sets the failure message, otherwise it returns 1 and
        // sets the success message. Call getStatus before getMsg, or the message may still be
        // null.
        if (CheckUtils.checkCollectionIsEmpty(resultList)) {
            this.setMsg("上传失败");
            return 0;
        } else {
            this.setMsg("上传成功");
            return 1;
        }
    }

    /**
     * Status is derived from resultList, so the value passed here is discarded.
     */
    @Override
    public void setStatus(int status) {

    }

    public String getCostTime() {
        return mCostTime;
    }

    public void setCostTime(String mCostTime) {
        this.mCostTime = mCostTime;
    }

    public List<UploadImageResultModel> getResultList() {
        return resultList;
    }

    public void setResultList(List<UploadImageResultModel> resultList) {
        this.resultList = resultList;
    }

    /**
     * Returns null, not an empty list, when there are no results. Otherwise it builds one
     * ImageModel per result, with its URL set to the file id. For example, two results with file
     * ids a and b give two ImageModels with URLs a and b.
     */
    public List<ImageModel> getImageModelList() {
        if(resultList == null || resultList.isEmpty()) {
            return null;
        }
        List<ImageModel> list = new ArrayList<>();
        for (UploadImageResultModel uploadImageResult : resultList) {
            ImageModel imageModel = new ImageModel();
            imageModel.setURL(uploadImageResult.getFileId());
            list.add(imageModel);
        }
        return list;

    }
}
