/*
 * Holds one message reply together with a nested list of further replies of the same type, so
 * replies form a tree. Values are stored and returned as given, with unset fields left null and no
 * toString of its own.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

public class ReplieBean implements JsonBean{
	private String message_id;//	消息id
	private String portrait_url;//	回复人头像
	private String create_by;//	回复人
	private String role_name;//	回复人角色。如：项目经理
	private String content;//回复内容
	private String create_time;//提交时间
	private ArrayList<ReplieBean> replies;//回复集合
	
	public String getMessage_id() {
		return message_id;
	}
	public void setMessage_id(String message_id) {
		this.message_id = message_id;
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
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	/**
	 * The accessor pair is named getmReplies and setmReplies while the field is replies, so
	 * bean-property tools see a property called mReplies, whereas anything reading fields directly
	 * sees replies.
	 */
	public ArrayList<ReplieBean> getmReplies() {
		return replies;
	}
	public void setmReplies(ArrayList<ReplieBean> mReplies) {
		this.replies = mReplies;
	}
	
	
}
