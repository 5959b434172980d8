/*
 * Carries the result of a range check: an int code under in_bound, to be read against the four
 * constants, and a flag under is_can_modify_project_gps.
 */
package com.selsavex.blossom.construction.reconsitution.model.sign_in;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class InProjectRangeModel extends RestApiModel{
    /**
     * These are the four codes that getBound is compared with; a value outside 0, 1, 2 and -1
     * matches none of them.
     */
    public static final int BOUND_RESULT_OUTSIDE_RANGE = 0;
    public static final int BOUND_RESULT_IN_RANGE = 1;
    public static final int BOUND_RESULT_LOSE_PROJECT_GPS = 2;
    public static final int BOUND_RESULT_CHECK_ERROR = -1;

    @JSONField(name="in_bound")
    private int mBound;

    @JSONField(name="is_can_modify_project_gps")
    private boolean mIsCanGhange;

    public int getBound() {
        return mBound;
    }

    public void setBound(int bound) {
        mBound = bound;
    }

    public boolean isCanGhange() {
        return mIsCanGhange;
    }

    public void setCanGhange(boolean canGhange) {
        mIsCanGhange = canGhange;
    }
}
