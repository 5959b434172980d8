/*
 * Describes a construction stage, which can contain child stages of the same type in its stages
 * list, so a whole site forms a tree. The class only stores values: setters keep what they are
 * given and getters return it, with counts, dates and status all held as strings.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

/**
 * 
 * 整个工地情况的公用Bean
 *
 */
@SuppressWarnings("serial")
public class StageInfoBean implements JsonBean {
	private String project_stage_id;//	阶段id
	private String name;//	阶段名称
	private String team_group;//		所属工种
	private String start_date;//	开工日期
	private String finish_date;//		完工日期
	/**
	 * complete_days and delay_document_count are strings, so any arithmetic or sorting on them
	 * needs parsing first, and a non-numeric value would fail there, not here.
	 */
	private String complete_days;//		完工用时
	/**
	 * The three codes are compared as strings; nothing stops a value outside them.
	 */
	private String status;//		阶段状态 0 未开工, 1 进行中 , 2 已完工
	private String delay_document_count;//		延期计数
	private ArrayList<StageInfoBean> stages;//子阶段列表
	private boolean is_check_gps;//节点是否需要打卡

	

	/**
	 * Uses the get prefix for a boolean, unlike the is form used in ReportCustomerBean; the field
	 * defaults to false when never set.
	 */
	public boolean getIs_check_gps() {
		return is_check_gps;
	}
	public void setIs_check_gps(boolean is_check_gps) {
		this.is_check_gps = is_check_gps;
	}
	public String getProject_stage_id() {
		return project_stage_id;
	}
	public void setProject_stage_id(String project_stage_id) {
		this.project_stage_id = project_stage_id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTeam_group() {
		return team_group;
	}
	public void setTeam_group(String team_group) {
		this.team_group = team_group;
	}
	public String getStart_date() {
		return start_date;
	}
	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}
	public String getFinish_date() {
		return finish_date;
	}
	public void setFinish_date(String finish_date) {
		this.finish_date = finish_date;
	}
	public String getComplete_days() {
		return complete_days;
	}
	public void setComplete_days(String complete_days) {
		this.complete_days = complete_days;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getDelay_document_count() {
		return delay_document_count;
	}
	public void setDelay_document_count(String delay_document_count) {
		this.delay_document_count = delay_document_count;
	}
	public ArrayList<StageInfoBean> getStages() {
		return stages;
	}
	public void setStages(ArrayList<StageInfoBean> stages) {
		this.stages = stages;
	}
	@Override
	public String toString() {
		// Leaves out is_check_gps, so logged output never shows whether a check-in is required;
		// child stages print recursively through their own toString.
		return "StageInfoBean{project_stage_id='" + project_stage_id
				+ "', name='" + name + "', team_group='" + team_group
				+ "', start_date='" + start_date + "', finish_date='" + finish_date
				+ "', complete_days='" + complete_days + "', status='" + status
				+ "', delay_document_count='" + delay_document_count
				+ "', stages=" + stages + "}";
	}
	
	
	
}
