/*
 * Shared string keys for extras passed between screens in Intents and Bundles. A value is found
 * only when sender and receiver use the same string. Lookups depend on the value, not the
 * constant's name, and some names and values differ in wording. A new key needs text that no other
 * constant uses, or the two extras would overwrite each other.
 */
package com.selsavex.blossom.construction.reconsitution.constants;

/**
 * 可以序列化的关键字
 */

public interface BundleKey {

    /**
     * Keys for the main screen's tab index and for a complaint number.
     */
    public static final String INTENT_EXTRA_MAIN_TAB_INDEX = "intent.extra.MAIN_TAB_INDEX";
    public static final String INTENT_EXTRA_COMPLAINT_NO = "intent.extra.complaint_no";

    /**
     * Keys for an install-check bill's id and type, plus the project address and stage name shown
     * with it.
     */
    public static final String INTENT_EXTRA_CHECK_INSTALL_BILL_ID = "intent.extra.CHECK_INSTALL_BILL_ID";
    public static final String INTENT_EXTRA_CHECK_INSTALL_BILL_TYPE = "intent.extra.CHECK_INSTALL_BILL_TYPE";
    public static final String INTENT_EXTRA_PROJECT_ADDRESS = "intent.extra.project.address";
    public static final String INTENT_EXTRA_STAGE_NAME = "intent.extra.stage.name";

    /**
     * Keys for image metadata fields, all under the intent.extra.image.extra.info prefix; the
     * identifier SOFEWARE and its value must be used as written.
     */
    public static final String INTENT_EXTRA_IMAGE_EXTRA_INFO_MAKE = "intent.extra.image.extra.info.make";
    public static final String INTENT_EXTRA_IMAGE_EXTRA_INFO_MODEL = "intent.extra.image.extra.info.model";
    public static final String INTENT_EXTRA_IMAGE_EXTRA_INFO_CAMERA = "intent.extra.image.extra.info.camera";
    public static final String INTENT_EXTRA_IMAGE_EXTRA_INFO_SOFEWARE = "intent.extra.image.extra.info.sofeware";
    public static final String INTENT_EXTRA_IMAGE_EXTRA_INFO_CREATE_DATE = "intent.extra.image.extra.info.create.date";
    public static final String INTENT_EXTRA_IMAGE_EXTRA_INFO_CREATE_LOCATION = "intent.extra.image.extra.info.create.location";

    /**
     * Keys for a delay bill, by id or as a detail model, and for a rectification id.
     */
    public static final String INTENT_EXTRA_DELAY_BILL_ID = "intent.extra.DELAY_BILL_ID";
    public static final String INTENT_EXTRA_DELAY_BILL_DETAIL_MODEL = "intent.extra.DELAY_BILL_DETAIL_MODEL";
    public static final String INTENT_EXTRA_RECTIFICATION_ID = "intent.extra.RECTIFICATION_ID";

    /**
     * Keys for the person picker: its preselected data, title and group id.
     */
    public static final String INTENT_EXTRA_PERSON_PICKER_SELECTED_DATA = "intent.extra.person.picker.selected.data";
    public static final String INTENT_EXTRA_PERSON_PICKER_TITLE = "intent.extra.person.picker.title";
    public static final String INTENT_EXTRA_PERSON_PICKER_GROUP_ID = "intent.extra.person.picker.group.id";

    /**
     * Keys for the generic dialog's texts; the upper-case value style must be matched exactly by
     * readers.
     */
    public static final String INTENT_EXTRA_DIALOG_TITLE = "intent.extra.DIALOG_TITLE";
    public static final String INTENT_EXTRA_DIALOG_DESC = "intent.extra.DIALOG_DESC";
    public static final String INTENT_EXTRA_DIALOG_MESSAGE = "intent.extra.DIALOG_MESSAGE";
    public static final String INTENT_EXTRA_DIALOG_HINT = "intent.extra.DIALOG_HINT";
    public static final String INTENT_EXTRA_DIALOG_CONFIRM_BTN = "intent.extra.DIALOG_CONFIRM_BTN";
    public static final String INTENT_EXTRA_DIALOG_CANCEL_BTN = "intent.extra.DIALOG_CANCEL_BTN";

    /**
     * Keys for an input dialog's current text and for the text used when input is empty.
     */
    public static final String INTENT_EXTRA_DIALOG_EDIT_TEXT_INPUT = "intent.extra.DIALOG_EDIT_TEXT_INPUT";
    public static final String INTENT_EXTRA_DIALOG_EDIT_TEXT_EMPTY_TEXT = "intent.extra.DIALOG_EDIT_TEXT_EMPTY_TEXT";

    /**
     * Keys for the web view screen's title, address and inline data; the values say WEBVIEW while
     * the names say WEB.
     */
    public static final String INTENT_EXTRA_WEB_TITLE = "intent.extra.WEBVIEW_TITLE";
    public static final String INTENT_EXTRA_WEB_URL = "intent.extra.WEBVIEW_URL";
    public static final String INTENT_EXTRA_WEB_DATA = "intent.extra.WEBVIEW_DATA";

    /**
     * Keys identifying a construction stage and a process.
     */
    public static final String INTENT_EXTRA_STAGE_ID = "intent.extra.stage.id";
    public static final String INTENT_EXTRA_PROCESS_ID = "intent.extra.process.id";

    public static final String INTENT_EXTRA_QUOTATION_ID = "intent.extra.quotation.id";

    /**
     * Keys for a notification message and for customer, chat and construction models; the last
     * identifier is spelled EXTR but its value uses extra.
     */
    public static final String INTENT_EXTRA_NOTIFY_MSG = "intent.extra.NOTIFY_MSG";
    public static final String INTENT_EXTRA_CUSTOMER_INFO_MODEL = "intent.extra.customer.info.model";
    public static final String INTENT_EXTRA_CHAT_MODEL = "intent.extra.chat.model";
    public static final String INTENT_EXTR_CONSTR_MODEL = "intent.extra.constr.model";

    /**
     * Uses a session prefix rather than intent, unlike the surrounding keys.
     */
    public static final String SESSION_IM_RONG_LAST_LOCATION_CALLBACK = "session.im.rong.last.location.callback";

    /**
     * Keys carrying the mobile number and user name into the forgotten-password flow.
     */
    public static final String INTENT_EXTRA_FORGET_PSWD_USER_MOBILE = "intent.extra.forget.pswd.user.mobile";
    public static final String INTENT_EXTRA_FORGET_PSWD_USER_NAME = "intent.extra.forget.pswd.user.name";

    /**
     * The name says EDIT but the value reads DIALOG.IS_SHOW; only the value is matched.
     */
    public static final String INTENT_EXTRA_IS_SHOW_EDIT = "intent.extra.DIALOG.IS_SHOW";
    public static final String INTENT_EXTRA_LOCATION_MSG = "intent.extra.location.msg";


    /**
     * Generic id key, used where no more specific key is declared.
     */
    public static final String INTENT_EXTRA_ID = "intent.extra.id";

    /**
     * Keys for sign-in project info, a sign record's date and its detail, and project filter data.
     */
    public static final String INTENT_EXTRA_SIGN_IN_PROJECT_INFO = "intent.extra.sign.in.project.info";
    public static final String INTENT_EXTRA_SIGN_RECORD_DATE = "intent.extra.record_detail.date";
    public static final String INTENT_EXTRA_SIGN_RECORD_DETAIL = "intent.extra.record_detail";
    public static final String INTENT_EXTRA_PROJECT_FILTER_DATA = "intent.extra.project.filter.data";

    /**
     * Keys a fragment uses for its saved bundle and for a permission request code.
     */
    public static final String INTENT_EXTRA_FRAGMENT_SAVE_BUNDLE_KEY = "intent.extra.fragment.save.bundle.key";
    public static final String INTENT_EXTRA_FRAGMENT_PERMISSIONS_REQUEST_CODE = "intent.extra.fragment.permissions.request.code";

    /**
     * The name ends in HINN while the value says hint; readers must use this identifier as
     * spelled.
     */
    public static final String INTENT_EXTRA_DIALOG_REQUEST_HINN_MSG = "intent.extra.dialog.request.hint.msg";


    public static final String INTENT_EXTRA_DOCUMENT_MODEL = "intent.extra.document.model";


    /**
     * Keys for the change-photo screen: document id, title and the photo group list, with project
     * and node keys alongside.
     */
    public static final String INTENT_EXTRA_CHANGE_PHOTO_DOCUMENT_ID = "intent.extra.change.photo.document.id";
    public static final String INTENT_EXTRA_CHANGE_PHOTO_TITLE = "intent.extra.change.photo.title";

    public static final String INTENT_EXTRA_PROJECT_ID = "intent.extra.project.id";
    public static final String INTENT_EXTRA_NODE_ID = "intent.extra.node.id";
    public static final String INTENT_EXTRA_NODE_NAME = "intent.extra.node.name";
    public static final String INTENT_EXTRA_CHANGE_PHOTO_PHOTO_GROUP_LIST = "intent.extra.change.photo.group.list";

    public static final String INTENT_EXTRA_CHAT_CACHE = "intent.extra.chat.cache";

    /**
     * Keys for a short video's local path and its server path, which are kept as separate extras.
     */
    public static final String INTENT_EXTRA_SHORT_VIDEO_LOCAL_PATH = "intent.extra.SHORT_VIDEO_PATH";
    public static final String INTENT_EXTRA_SHORT_VIDEO_SERVICE_PATH = "intent.extra.SHORT_VIDEO_SERVICE_PATH";

    /**
     * Keys for passing whole process and stage models rather than their ids.
     */
    public static final String INTENT_EXTRA_PROCESS_MODEL = "intent.extra.process.model";

    public static final String INTENT_EXTRA_STAGE_MODEL = "intent.extra.stage.model";
}
