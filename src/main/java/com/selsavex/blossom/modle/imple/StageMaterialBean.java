/*
 * Holds a material document entry with an id, a name, a replenishment flag and a list of child
 * entries of the same type, so entries form a tree. It declares Serializable directly as well as
 * JsonBean, so its fields, including the nested ArrayList, take part in Java serialization.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 *补料Bean
 *
 */
@SuppressWarnings("serial")
public class StageMaterialBean implements JsonBean, Serializable{
	/**
	 * Primitive, so getCan_replenishment returns false until the setter is called, and an entry
	 * whose flag was never supplied reads as not allowing replenishment.
	 */
	private boolean can_replenishment;//		是否能补料
	private String material_document_id;//		一级id
	private String material_document_name;//		一级名称
	private ArrayList<StageMaterialBean> material_documents;

	public String getMaterial_document_id() {
		return material_document_id;
	}
	public void setMaterial_document_id(String material_document_id) {
		this.material_document_id = material_document_id;
	}
	public String getMaterial_document_name() {
		return material_document_name;
	}
	public void setMaterial_document_name(String material_document_name) {
		this.material_document_name = material_document_name;
	}
	public ArrayList<StageMaterialBean> getMaterial_documents() {
		return material_documents;
	}
	public void setMaterial_documents(ArrayList<StageMaterialBean> material_documents) {
		this.material_documents = material_documents;
	}
	public boolean getCan_replenishment() {
		return can_replenishment;
	}
	public void setCan_replenishment(boolean can_replenishment) {
		this.can_replenishment = can_replenishment;
	}
	@Override
	public String toString() {
		// Prints the flag unquoted and the strings quoted; nested entries print through their own
		// toString, so a deep tree gives long output.
		return "StageMaterialBean{can_replenishment=" + can_replenishment
				+ ", material_document_id='" + material_document_id
				+ "', material_document_name='" + material_document_name
				+ "', material_documents=" + material_documents + "}";
	}
	
	
}
