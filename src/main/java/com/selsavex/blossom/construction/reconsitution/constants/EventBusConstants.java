/*
 * String keys naming EventBus events that tell screens to refresh after a status change or react
 * to progress and sign-in results. Poster and subscriber must use the same string.
 */
package com.selsavex.blossom.construction.reconsitution.constants;

/**
 * 定义公共EventBus的Key类
 */
public final class EventBusConstants {

    /**
     * The name says PHOTO_AUDIT but the value is eventbus_key_refresh_audit; subscribers match on
     * the value.
     */
    public static final String EVENTBUS_KEY_REFRESH_PHOTO_AUDIT = "eventbus_key_refresh_audit";

    public static final String EVENTBUS_KEY_REFRESH_CHECK_INSTALL_STATUS = "eventbus_key_refresh_check_install_status";

    public static final String EVENTBUS_KEY_REFRESH_DELAY_BILL_STATUS = "eventbus_key_refresh_delay_bill_status";

    public static final String EVENTBUS_KEY_REFRESH_RECTIFICATION_RECORD_STATUS = "eventbus_key_refresh_rectification_record_status";

    public static final String EVENTBUS_KEY_CONSTRUCTION_PROGRESS_TAB_COMPLETED = "eventbus_key_construction_progress_tab_completed";

    public static final String EVENTBUS_KEY_CONSTRUCTION_PROGRESS_SIGN_IN_SUCCESS = "eventbus_key_construction_progress_sign_in_success";

}
