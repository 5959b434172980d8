/*
 * Collects the failure details entered for an item: an optional other item name, a reason, the
 * failing spaces as one concatenated string, image strings and a validity flag. The spaces string
 * is built up and cut down only through appendUnpassSpace and removeUnpassSpace, or replaced whole
 * by its setter.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model;

import java.util.List;

public class AcceptanceUnpassData {


    String otherItemName;
    String unqualified_reason;
    String unqualified_space;
    List<String> image_list;


    public void setValidData(boolean validData) {
        isValidData = validData;
    }

    /**
     * Defaults to false until setValidData is called.
     */
    boolean isValidData;

    /**
     * Treats a null string as empty, then concatenates with no separator; for example, appending
     * "A" then "B" gives "AB".
     */
    public void appendUnpassSpace(String space){
        if(unqualified_space==null) {
            unqualified_space = "";
        }
        unqualified_space = unqualified_space + space;
    }

    /**
     * String.replace removes every occurrence of space: after appending "AB" and then "A" to get
     * "ABA", removing "A" leaves "B".
     */
    public void removeUnpassSpace(String space){
        if(unqualified_space==null){
            return;
        }
        unqualified_space = unqualified_space.replace(space,"");
    }

    /**
     * 描述
     */
    public String getUnqualified_reason() {
        return unqualified_reason;
    }

    public void setUnqualified_reason(String unqualified_reason) {
        this.unqualified_reason = unqualified_reason;
    }

    /**
     * 不合格项
     */
    public String getUnqualified_space() {
        return unqualified_space;
    }

    public void setUnqualified_space(String unqualified_space) {
        this.unqualified_space = unqualified_space;
    }

    /**
     * 照片
     */
    public List<String> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<String> image_list) {
        this.image_list = image_list;
    }

    public boolean isValidData() {
        return isValidData;
    }

    public String getOtherItemName() {
        return otherItemName;
    }

    public void setOtherItemName(String otherItemName) {
        this.otherItemName = otherItemName;
    }
}
