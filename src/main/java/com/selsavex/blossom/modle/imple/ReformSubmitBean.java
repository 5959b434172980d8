/*
 * Carries one rectification submission: the project and issue it answers, a note, attached photos
 * and a location string. Setters store values as given and getters return the same references, so
 * nothing here validates or copies them, and unset fields stay null.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class ReformSubmitBean implements JsonBean {
	private String project_id;//		项目id
	private String project_issue_id;//		问题id
	private String feed_back_note;//		备注说明
	private ArrayList<InspectPhotoBean> photos;//		备注图片
	/**
	 * Stored as one string with no parsing, so whoever sets it must join the two numbers with a
	 * comma as in the example.
	 */
	private String location;//GPS定位，例如：112.123456,101.123456
	
	
	public String getProject_id() {
		return project_id;
	}
	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}
	public String getProject_issue_id() {
		return project_issue_id;
	}
	public void setProject_issue_id(String project_issue_id) {
		this.project_issue_id = project_issue_id;
	}
	public String getFeed_back_note() {
		return feed_back_note;
	}
	public void setFeed_back_note(String feed_back_note) {
		this.feed_back_note = feed_back_note;
	}
	public ArrayList<InspectPhotoBean> getPhotos() {
		return photos;
	}
	public void setPhotos(ArrayList<InspectPhotoBean> photos) {
		this.photos = photos;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	@Override
	public String toString() {
		// Photos print through ArrayList.toString, so their text depends on InspectPhotoBean's own
		// toString.
		return "ReformSubmitBean{project_id='" + project_id
				+ "', project_issue_id='" + project_issue_id + "', feed_back_note='"
				+ feed_back_note + "', photos=" + photos + ", location='"
				+ location + "'}";
	}
	
	
}
