/*
 * Holds the details of one issue: identifiers and text as strings, a numeric stage, a list of
 * photo URL strings and a list of CommentAndPhotoBean entries. Every accessor reads or replaces
 * one field directly. All fields are null or 0 until set. toString prints the id, stage name, node
 * name, description and both lists. It leaves out user_name, create_date and issue_stage.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

public class ProjectIssueDetailBean implements JsonBean {

	private String issue_description;
	private String project_issue_id;
	private String project_stage_name;
	private String node_name;
	private ArrayList<String> photo_urls;
	private String user_name;   //姓名
	private String create_date; //时间
	/**
	 * A primitive int, so it starts at 0, and an unset value looks the same as a stage stored as
	 * 0.
	 */
	private int issue_stage;
	private ArrayList<CommentAndPhotoBean> fixed_list;


	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public int getIssue_stage() {
		return issue_stage;
	}

	public void setIssue_stage(int issue_stage) {
		this.issue_stage = issue_stage;
	}

	public String getProject_issue_id() {
		return project_issue_id;
	}

	public void setProject_issue_id(String project_issue_id) {
		this.project_issue_id = project_issue_id;
	}

	public String getProject_stage_name() {
		return project_stage_name;
	}

	public void setProject_stage_name(String project_stage_name) {
		this.project_stage_name = project_stage_name;
	}

	public String getNode_name() {
		return node_name;
	}

	public void setNode_name(String node_name) {
		this.node_name = node_name;
	}

	public String getIssue_description() {
		return issue_description;
	}

	public void setIssue_description(String issue_description) {
		this.issue_description = issue_description;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller's edits change this bean. It is null
	 * until setPhoto_urls is called.
	 */
	public ArrayList<String> getPhoto_urls() {
		return photo_urls;
	}

	public void setPhoto_urls(ArrayList<String> photo_urls) {
		this.photo_urls = photo_urls;
	}

	/**
	 * The same live list the bean holds. It is null when no fixed entries were set.
	 */
	public ArrayList<CommentAndPhotoBean> getFixed_list() {
		return fixed_list;
	}

	public void setFixed_list(ArrayList<CommentAndPhotoBean> fixed_list) {
		this.fixed_list = fixed_list;
	}

	@Override
	public String toString() {
		// Each list is printed through its elements' own toString, so the output grows with the
		// number of photos and fixed entries.
		return "ProjectIssueDetailBean{" +
				"project_issue_id='" + project_issue_id + '\'' +
				", project_stage_name='" + project_stage_name + '\'' +
				", node_name='" + node_name + '\'' +
				", issue_description='" + issue_description + '\'' +
				", photo_urls=" + photo_urls +
				", fixed_list=" + fixed_list +
				'}';
	}


}
