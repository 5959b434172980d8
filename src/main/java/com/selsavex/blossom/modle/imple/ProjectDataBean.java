/*
 * Holds one record with four string fields and two lists: PhotoEnity entries and child records of
 * the same type. Because each record can hold child records, the data can nest into a tree of any
 * depth. Every accessor only reads or replaces a field; none copies or checks anything. The string
 * fields start as empty strings, but both lists stay null until a setter assigns them, so callers
 * must check them before iterating.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProjectDataBean implements JsonBean, Serializable {
	/**
	 * String fields default to "" rather than null, so reading one before its setter runs returns
	 * an empty string.
	 */
	private String project_stage_id = "";
	private String upload_by = "";
	private String role_name = "";
	private String node_name = "";    // 房间名

	public String getUpload_by() {
		return upload_by;
	}

	public void setUpload_by(String upload_by) {
		this.upload_by = upload_by;
	}

	public String getRole_name() {
		return role_name;
	}

	public void setRole_name(String role_name) {
		this.role_name = role_name;
	}

	public String getNode_name() {
		return node_name;
	}

	public void setNode_name(String node_name) {
		this.node_name = node_name;
	}


	/**
	 * 图片实体类
	 */
	public class PhotoEnity {


		/**
		 * PhotoEnity is a non-static inner class, so each instance is bound to an enclosing
		 * ProjectDataBean and cannot be created without one. Its fields are public, so they can be
		 * reached directly as well as through the accessors.
		 */
		public String photo_id;
		public boolean can_delete;
		public String url;


		public String getPhoto_id() {
			return photo_id;
		}

		public void setPhoto_id(String photo_id) {
			this.photo_id = photo_id;
		}

		public boolean isCan_delete() {
			return can_delete;
		}

		public void setCan_delete(boolean can_delete) {
			this.can_delete = can_delete;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}


	}

	/**
	 * Null until setProject_photos runs. The getter returns this same list object, so a caller's
	 * changes to it show up in this bean.
	 */
	private ArrayList<PhotoEnity> project_photos;


	/**
	 * Each child is another ProjectDataBean that may hold its own children. The list is null until
	 * set, so a recursive walk must check it at every level.
	 */
	private ArrayList<ProjectDataBean> project_data_items;

	public ArrayList<PhotoEnity> getProject_photos() {
		return project_photos;
	}

	public void setProject_photos(ArrayList<PhotoEnity> project_photos) {
		this.project_photos = project_photos;
	}

	public ArrayList<ProjectDataBean> getProject_data_items() {
		return project_data_items;
	}

	public void setProject_data_items(ArrayList<ProjectDataBean> project_data_items) {
		this.project_data_items = project_data_items;
	}

	public String getProject_stage_id() {
		return project_stage_id;
	}

	public void setProject_stage_id(String project_stage_id) {
		this.project_stage_id = project_stage_id;
	}
}
