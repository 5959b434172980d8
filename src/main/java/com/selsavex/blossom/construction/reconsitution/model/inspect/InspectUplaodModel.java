/*
 * The request body for uploading one inspection entry: project and node ids, a description, a flag
 * for pushing to the supervisor, photos, a GPS position, a customer visibility flag and videos.
 * fastjson writes the annotated fields under their given keys. Nested ImageModel and VideoModel
 * entries are written with their own annotations, so local-only fields such as file paths and
 * cached frames are left out of the payload.
 */
package com.selsavex.blossom.construction.reconsitution.model.inspect;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;

import java.util.List;

//巡检项目时，上传单条记录所用的对象

public class InspectUplaodModel {

    /**
     * The keys in these annotations are the names the server receives. The Java field names never
     * appear in the JSON.
     */
    @JSONField(name = "project_id")
    private String mProjectId;          //项目ID
    @JSONField(name = "project_node_id")
    private String mNodeId;             //节点ID
    @JSONField(name = "description")
    private String mDescription;        //描述
    /**
     * Serialized as push_to_supervisor. fastjson writes the primitive false when it was never set.
     */
    @JSONField(name = "push_to_supervisor")
    private boolean mIsPushProjectManager;  //是否推送给当家（项目经理）
    /**
     * Each photo is written through ImageModel's annotated keys, so mFileUrl is not sent.
     */
    @JSONField(name = "photos")
    private List<ImageModel> mUplaodPhotoList;//上传的图片数据
    @JSONField(name = "gps")
    private GpsModel mLocationGps;


    /**
     * Unannotated, so fastjson derives the key from the accessor, which gives public_to_customer
     * from isPublic_to_customer and videos from getVideos.
     */
    private boolean public_to_customer;
    private List<VideoModel> videos;


    public List<VideoModel> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoModel> videos) {
        this.videos = videos;
    }

    public boolean isPublic_to_customer() {
        return public_to_customer;
    }

    public void setPublic_to_customer(boolean public_to_customer) {
        this.public_to_customer = public_to_customer;
    }

    public GpsModel getLocationGps() {
        return mLocationGps;
    }

    public void setLocationGps(GpsModel mLocationGps) {
        this.mLocationGps = mLocationGps;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String mProjectId) {
        this.mProjectId = mProjectId;
    }

    public String getNodeId() {
        return mNodeId;
    }

    public void setNodeId(String mNodeId) {
        this.mNodeId = mNodeId;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public boolean isPushProjectManager() {
        return mIsPushProjectManager;
    }

    public void setPushProjectManager(boolean mIsPushProjectManager) {
        this.mIsPushProjectManager = mIsPushProjectManager;
    }

    public List<ImageModel> getUplaodPhotoList() {
        return mUplaodPhotoList;
    }

    public void setUplaodPhotoList(List<ImageModel> mUplaodPhotoList) {
        this.mUplaodPhotoList = mUplaodPhotoList;
    }
}
