/*
 * Maps a REST response with a contacts array into a list of entries, each holding a role name,
 * real name and phone string. fastjson binds the JSON keys to the fields through the JSONField
 * names, and the getters and setters only store and return them.
 */
package com.selsavex.blossom.construction.reconsitution.model.construction_progress;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

public class ConstrContactsModel extends RestApiModel {

    /**
     * Has no initializer, so it stays null until set, for instance when the JSON lacks the
     * contacts key; check for null before iterating.
     */
    @JSONField(name = "contacts")
    private List<Contacts> mContactsList;

    public List<Contacts> getContactsList() {
        return mContactsList;
    }

    public void setContactsList(List<Contacts> mContactsList) {
        this.mContactsList = mContactsList;
    }

    /**
     * Declared as a non-static inner class, so each instance holds a reference to an enclosing
     * ConstrContactsModel.
     */
    public class Contacts {
        @JSONField(name = "role_name")
        private String mRoleName;
        @JSONField(name = "real_name")
        private String mName;
        @JSONField(name = "phone")
        private String mPhone;

        public String getRoleName() {
            return mRoleName;
        }

        public void setRoleName(String mRoleName) {
            this.mRoleName = mRoleName;
        }

        public String getName() {
            return mName;
        }

        public void setName(String mName) {
            this.mName = mName;
        }

        public String getPhone() {
            return mPhone;
        }

        public void setPhone(String mPhone) {
            this.mPhone = mPhone;
        }
    }
}
