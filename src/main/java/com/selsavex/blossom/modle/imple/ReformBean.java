/*
 * Holds one rectification record and, through its issues list, a nested list of records of the
 * same type, so one class serves as list row, submission payload and detail child. It is a plain
 * mutable holder: every setter stores its argument as given and every getter returns the stored
 * reference, with no checks, defaults or copies. Unset fields stay null, including both lists.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

/**
 * 
 * 整改列表Bean,提交Bean,详情子项的Bean
 *
 */
@SuppressWarnings("serial")
public class ReformBean implements JsonBean {
	private String project_issue_id;//	问题id
	private String project_stage_name;//	施工阶段（水电阶段，木工阶段，瓦工阶段）
	private String node_name;//	检查节点名称
	private String issue_description;//	问题描述
	/**
	 * The getter hands back this same list object, so adding or removing URLs through it changes
	 * the bean itself.
	 */
	private ArrayList<String> photo_urls;//问题图片
	private String create_date;//创建整改时间
	private String create_by;//整改人
	private String portrait_url;//头像
	private String role_name;//角色名称
	/**
	 * Kept as a string, so compare it with "0" or "1" as text rather than as a number; any other
	 * value, or null, is stored without complaint.
	 */
	private String status;//如果是整改列表时，告示整改项状态的。0：未提交过；1：已提交过
	private String feed_back_note;//整改描述
	
	/**
	 * Children are ReformBean instances themselves, so a record can nest to any depth; toString
	 * prints them recursively, which ends only if no list contains one of its own ancestors.
	 */
	private ArrayList<ReformBean> issues;//整改子列表
	
	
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
	public ArrayList<String> getPhoto_urls() {
		return photo_urls;
	}
	public void setPhoto_urls(ArrayList<String> photo_urls) {
		this.photo_urls = photo_urls;
	}
	public String getCreate_date() {
		return create_date;
	}
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}
	public String getCreate_by() {
		return create_by;
	}
	public void setCreate_by(String create_by) {
		this.create_by = create_by;
	}
	public String getPortrait_url() {
		return portrait_url;
	}
	public void setPortrait_url(String portrait_url) {
		this.portrait_url = portrait_url;
	}
	public String getRole_name() {
		return role_name;
	}
	public void setRole_name(String role_name) {
		this.role_name = role_name;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getFeed_back_note() {
		return feed_back_note;
	}
	public void setFeed_back_note(String feed_back_note) {
		this.feed_back_note = feed_back_note;
	}
	public ArrayList<ReformBean> getIssues() {
		return issues;
	}
	public void setIssues(ArrayList<ReformBean> issues) {
		this.issues = issues;
	}
	@Override
	public String toString() {
		// Labels the output ReformListBean rather than the class name, so log searches must use
		// that label; both lists print through ArrayList.toString, which calls each element's own
		// toString.
		return "ReformListBean{project_issue_id='" + project_issue_id
				+ "', project_stage_name='" + project_stage_name + "', node_name='"
				+ node_name + "', issue_description='" + issue_description
				+ "', photo_urls=" + photo_urls + ", create_date='" + create_date
				+ "', create_by='" + create_by + "', portrait_url='" + portrait_url
				+ "', role_name='" + role_name + "', status='" + status
				+ "', feed_back_note='" + feed_back_note + "', issues=" + issues
				+ "}";
	}
	
	
}
