/*
 * Holds the fixed text for event categories, actions, labels, screen names and keys, mostly named
 * with the prefixes CATEGORY_, ACTION_, LABEL_, SCREENNAME_ and KEY_. It also has four helpers
 * that build action text for a record category. Some fields are string literals. Many more take
 * their value from Decoder.getStringValue, which runs once per such field while the class is being
 * initialized, in the order the fields appear in the source. The helpers look up a
 * RecordCategoryEnm by id and put a verb before its system name. The only state is the static
 * fields, and only those not declared final can change after initialization.
 */
package com.hh.rnhealthhub.googleAnalytics;

import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.encoding.Decoder;

/**
 * Every member is static, so callers use the class name and never need an instance. There are two
 * kinds of field. Fields set from a literal are compile-time constants that the compiler copies
 * into calling classes. Fields set through Decoder are ordinary static fields read at run time,
 * and the first read of one starts class initialization.
 */
public class AnalyticConstants {

    /**
     * These two literal constants are inlined into every class that reads them. If the text
     * changes, every caller must be recompiled to see the new value. Reading them does not trigger
     * class initialization, so they work even before any Decoder call has run.
     */
    public static final String LABEL_TAB_VALUE = "Tab value";
    public static final String ACTION_TAB_CLICKED = "Tab clicked";
    /**
     * This is the first field filled by Decoder.getStringValue. The JVM runs each such initializer
     * once, top to bottom, when the class is first initialized. If any of these calls throws, the
     * class fails to initialize. Every later access to a Decoder-backed field then fails as well,
     * so the whole class depends on Decoder working at load time.
     */
    public static final String CATEGORY_SIGN_IN = Decoder.getStringValue("");
    public static final String CATEGORY_LOGOUT = Decoder.getStringValue("");
    public static final String CATEGORY_TUTORIAL = Decoder.getStringValue("");
    public static final String LABEL_LGT_CLICK_LOGOUT = Decoder.getStringValue("");
    public static final String ACTION_LGT_LOGIN_DIFF_NUM = Decoder.getStringValue("");
    public static final String ACTION_SYNC_ACCOUNT = Decoder.getStringValue("");
    public static final String ACTION_TC_TERMS_CONDITION = Decoder.getStringValue("");
    public static final String LABEL_TC_TERMS_CONDITION = Decoder.getStringValue("");
    public static final String ACTION_PDF_EDIT_TITLE = Decoder.getStringValue("");
    public static final String CATEGORY_PDF_UPLOAD = Decoder.getStringValue("");
    /**
     * LABEL_PDF_UPLOAD is a literal, while CATEGORY_PDF_UPLOAD just above comes from Decoder.
     * Fields that belong together can still get their text in different ways. Check each
     * initializer before assuming where a value comes from.
     */
    public static final String LABEL_PDF_UPLOAD = "PDF Upload";
    public static final String ACTION_SF_MARKED_RECORD = Decoder.getStringValue("");
    public static final String LABEL_SCAN_A_RECORD = "Scan a Record";
    public static final String LABEL_GALLERY = "Gallery";
    public static final String ACTION_HC_ADD_CHART_VALUE = Decoder.getStringValue("");
    public static final String ACTION_HC_DEL_CHART_VALUE = Decoder.getStringValue("");
    public static final String ACTION_HC_VIEW_CHART = Decoder.getStringValue("");
    public static final String ACTION_RV_ENTER_TITLE = Decoder.getStringValue("");
    public static final String ACTION_RV_EDIT_DESC = Decoder.getStringValue("");
    public static final String ACTION_RV_EDIT_CATO = Decoder.getStringValue("");
    public static final String ACTION_RV_EDIT_DATE = Decoder.getStringValue("");
    public static final String ACTION_RV_EDIT_REC = Decoder.getStringValue("");
    public static final String ACTION_PDP_CAT_SELEC = Decoder.getStringValue("");
    public static final String CATEGORY_RECORD_CREATION = Decoder.getStringValue("");
    /**
     * ACTION_MR_MARK_RECORDSS (a literal) and ACTION_MR_MARK_RECORDS two lines below (from
     * Decoder) are separate fields with nearly the same name. The one a caller picks decides
     * whether the text is fixed in this class or supplied by Decoder.
     */
    public static final String ACTION_MR_MARK_RECORDSS = "Mark Records";
    public static final String ACTION_MR_UNMARK_RECORDS = "Unmark Records";
    public static final String ACTION_MR_MARK_RECORDS = Decoder.getStringValue("");
    public static final String CATEGORY_MARKED_RECORDS = Decoder.getStringValue("");
    public static final String CATEGORY_RECORD_VIEW = Decoder.getStringValue("");
    /**
     * These three action texts are literals and so are inlined at compile time. The category
     * fields around them are resolved through Decoder at class initialization.
     */
    public static final String ACTION_RECORD = "Record Action";
    public static final String ACTION_RECORD_ADDED = "Record Added";
    public static final String ACTION_PDF_RECORD = "PDF Record";
    public static final String LABEL_SHARED_USER_PROFILE = Decoder.getStringValue("");
    public static final String CATEGORY_SHARED_USER_PROFILE = Decoder.getStringValue("");
    public static final String ACTION_SHARED_USER_PROFILE = Decoder.getStringValue("");
    public static final String ACTION_SHARED_RECORDED_VIEWED = Decoder.getStringValue("");
    public static final String CATEGORY_RECORD_DELETE = Decoder.getStringValue("");
    public static final String ACTION_REGENERATE_OTP = Decoder.getStringValue("");
    public static final String ACTION_UA_MPIN_VERIFY = Decoder.getStringValue("");
    public static final String ACTION_UA_FORGET_PIN = Decoder.getStringValue("");
    public static final String ACTION_SEND_OTP = Decoder.getStringValue("");
    public static final String CATEGORY_HEALTH_CHART = Decoder.getStringValue("");
    public static final String ACTION_RV_DOWNLOAD = Decoder.getStringValue("");
    public static final String CATEGORY_DOWNLOAD_RECORD = Decoder.getStringValue("");
    public static final String LABEL_DOWNLOAD_RECORD = Decoder.getStringValue("");
    public static final String ACTION_GALLERY_RECORD = Decoder.getStringValue("");
    public static final String LABEL_FORGET_MPIN = Decoder.getStringValue("");
    public static final String ACTION_RV_MULTIPAGE_VIEW = Decoder.getStringValue("");
    public static final String ACTION_UA_CRT_MPIN = Decoder.getStringValue("");
    public static final String ACTION_NEXT_HEALTH_TIP = Decoder.getStringValue("");
    public static final String ACTION_SHOW_HEALTH_TIP = Decoder.getStringValue("");
    public static final String CATEGORY_HEALTH_TIP = Decoder.getStringValue("");
    public static final String CATEGORY_USER_AUTHENTICATION = Decoder.getStringValue("");
    public static final String ACTION_CAMERA_RECORD = Decoder.getStringValue("");
    public static final String ACTION_UA_JIOID_LOGIN = Decoder.getStringValue("");
    public static final String LABEL_RECORD_SHARE = Decoder.getStringValue("");
    public static final String CATEGORY_SYNC_ACCOUNT = Decoder.getStringValue("");
    public static final String ACTION_RV_PLUS_ICON_PRESS = Decoder.getStringValue("");
    public static final String ACTION_SEARCH_RESULT = Decoder.getStringValue("");
    public static final String CATEGORY_DASHBOARD = Decoder.getStringValue("");
    public static final String CATEGORY_ARTICLES = Decoder.getStringValue("");


    /**
     * The blank lines above only group the source. Each field below is still set on its own
     * through its own Decoder call, in textual order. The fields here share no state and do not
     * depend on one another.
     */
    public static final String ACTION_HOME_VIEWED = Decoder.getStringValue("");
    public static final String ACTION_ARTICLES_SECTION_VIEWED = Decoder.getStringValue("");
    public static final String ACTION_SERVICES_VIEWED = Decoder.getStringValue("");
    public static final String ACTION_RECORDS_VIEWED = Decoder.getStringValue("");
    public static final String ACTION_TIP_OF_THE_DAY = Decoder.getStringValue("");
    public static final String ACTION_MENU_VIEWED = Decoder.getStringValue("");
    public static final String ACTION_COMPLETE_PROFILE_CLICKED = Decoder.getStringValue("");
    public static final String ACTION_HOME_PROFILE_PHOTO_CLICKED = Decoder.getStringValue("");
    public static final String ACTION_DASHBOARD_SETTINGS_VIEWED = Decoder.getStringValue("");
    public static final String ACTION_ABOUT_VIEWED = Decoder.getStringValue("");
    public static final String ACTION_FAQS_VIEWED = Decoder.getStringValue("");
    public static final String ACTION_PRIVACY_POLICY_VIEWED = Decoder.getStringValue("");
    public static final String ACTION_MY_ORDERS_VIEWED = Decoder.getStringValue("");
    public static final String ACTION_HOME_BANNER_CLICKED = Decoder.getStringValue("");
    public static final String ACTION_POPULAR_SERVICES_OFFERS_VIEWED = Decoder.getStringValue("");
    public static final String ACTION_CONSULT_DOCTOR_VIEWED = Decoder.getStringValue("");
    public static final String ACTION_TRMS_CONDT_VIEWED = Decoder.getStringValue("");
    public static final String ACTION_CHANGE_PIN_VIEWED = Decoder.getStringValue("");
    public static final String ACTION_CHANGE_PIN_MISMATCH = Decoder.getStringValue("");
    public static final String ACTION_CHANGE_PIN_SUCCESS = Decoder.getStringValue("");
    public static final String ACTION_LOG_OUT_CLICKED = Decoder.getStringValue("");
    public static final String ACTION_RATE_APP_CLICKED = Decoder.getStringValue("");
    public static final String ACTION_SHARE_APP_CLICKED = Decoder.getStringValue("");
    public static final String ACTION_CONTACT_US_CLICKED = Decoder.getStringValue("");
    public static final String ACTION_HLTDATA_SHARING_SETT_VIEWED = Decoder.getStringValue("");
    public static final String ACTION_HLTDATA_SHARING_PASSCODE_ON = Decoder.getStringValue("");
    public static final String ACTION_HLTDATA_SHARING_PASSCODE_OFF = Decoder.getStringValue("");
    public static final String ACTION_HLTDATA_SHARING_PASSCODE_UPDATED = Decoder.getStringValue("");



    /**
     * This run of decoded fields has literal SCREENNAME_ and ACTION_ strings mixed in. Adding a
     * field anywhere in the class only changes when its own initializer runs. Nothing else depends
     * on that order, because no initializer reads another field.
     */
    public static final String LABEL_SHARED_RECORD_VIEWED = Decoder.getStringValue("");
    public static final String CATEGORY_RECORD_SHARE = Decoder.getStringValue("");
    public static final String CATEGORY_SHARE_RECORD_VIEWS = Decoder.getStringValue("");
    /**
     * The screen-name values start with a dash and have no leading space. Code that joins one to a
     * base name must add its own separator. For example, base + " " + SCREENNAME_PL_LISTVIEW gives
     * base followed by " - List View".
     */
    public static final String SCREENNAME_PL_LISTVIEW = "- List View";
    public static final String ACTION_INVALID_OTP = Decoder.getStringValue("");
    public static final String SCREENNAME_PL_DETAILS_VIEW = "- Detailed View";
    public static final String SCREENNAME_PL_LOCATION = "- Location";
    /**
     * The SL screen-name values hold exactly the same text as the PL values above. For example,
     * SCREENNAME_SL_LISTVIEW and SCREENNAME_PL_LISTVIEW are both "- List View", so equals returns
     * true. A receiver cannot tell which constant produced a value from the text alone.
     */
    public static final String SCREENNAME_SL_LISTVIEW = "- List View";
    public static final String SCREENNAME_SL_DETAILS_VIEW = "- Detailed View";
    public static final String SCREENNAME_SL_LOCATION = "- Location";
    public static final String SCREENNAME_SL_MAP_VIEW = "- Map View";
    public static final String CATEGORY_SERVICE_LISTING = "Listing";
    /**
     * Some SL and PL actions share text. ACTION_SL_VIEWED and ACTION_PL_VIEWED are both "Viewed",
     * and ACTION_SL_FILTER_APPLIED and ACTION_PL_FILTER_APPLIED are both "Filter Applied". Other
     * SL and PL pairs differ, such as "Shared" versus "Details Shared" and "Direction Viewed"
     * versus "Directions Clicked".
     */
    public static final String ACTION_SL_VIEWED = "Viewed";
    public static final String ACTION_SL_DETAILS_VIEWED = "Details Viewed";
    public static final String ACTION_SL_MAP_VIEWED = "Map Viewed";
    public static final String ACTION_SL_CALL_CLICKED = "Call Clicked";
    public static final String ACTION_SL_DIRECTION_VIEWED = "Direction Viewed";
    public static final String ACTION_SL_EMAIL_ID_CLICKED = "E-mail ID Clicked";
    public static final String ACTION_SL_WEBSITE_VIEWED = "Website Viewed";
    public static final String ACTION_SL_SHARED = "Shared";
    public static final String ACTION_SL_FILTER_APPLIED = "Filter Applied";
    /**
     * The ampersand is stored as a raw character. Nothing in this class escapes or encodes it, so
     * any escaping must happen wherever the text is sent.
     */
    public static final String ACTION_SL_LOCATION_SEARCH_SELECTED = "Location Search & Selected";
    public static final String ACTION_SL_POPULAR_CITY_SELECTED = "Popular City Selected";
    public static final String ACTION_SL_USE_MY_CURRENT_LOCATION = "Use My Current Location";
    public static final String ACTION_SF_CREA_PROV_SHA_BY = Decoder.getStringValue("");
    public static final String LABEL_SHARED_WITH_ME = Decoder.getStringValue("");
    public static final String SCREENNAME_MY_RECORDS = Decoder.getStringValue("");
    public static final String ACTION_SF_SHARED_WTH_ME = Decoder.getStringValue("");


    /**
     * ACTION_SF_SHARED_BY_ME is a literal, but its neighbour ACTION_SF_SHARED_WTH_ME comes from
     * Decoder. Only this one of the two is inlined into callers at compile time.
     */
    public static final String ACTION_SF_SHARED_BY_ME = "Shared by Me";
    public static final String ACTION_SF_APPLY_FILTERS = Decoder.getStringValue("");
    public static final String CATEGORY_SEARCH_FILTER = Decoder.getStringValue("");
    public static final String ACTION_SF_SEARCH = Decoder.getStringValue("");
    public static final String ACTION_SF_CATEGORY = Decoder.getStringValue("");
    public static final String ACTION_SF_MY_HEALTH_DATA = Decoder.getStringValue("");
    /**
     * KEY_YES starts with a space, so it reads as a suffix. For example, ACTION_SF_PATIENT +
     * KEY_YES gives "Patient Yes". Putting it in front of other text leaves a leading space.
     */
    public static final String KEY_YES = " Yes";
    public static final String ACTION_SF_PATIENT = "Patient";
    public static final String ACTION_SF_FOLDER_TYPE = "Folder Type";
    public static final String ACTION_SF_DURATION = Decoder.getStringValue("");
    /**
     * From here to LABEL_TRIGYL, every label is taken from Decoder at class initialization. None
     * of their text is written in this class. Two labels can only be compared by value after the
     * class has loaded.
     */
    public static final String LABEL_PRESCRIPTION = Decoder.getStringValue("");
    public static final String LABEL_LEPTIN = Decoder.getStringValue("");
    public static final String LABEL_EOSINOPHILS = Decoder.getStringValue("");
    public static final String LABEL_BAND_CELLS = Decoder.getStringValue("");
    public static final String LABEL_BASOPHILS = Decoder.getStringValue("");
    public static final String LABEL_NUET = Decoder.getStringValue("");
    public static final String LABEL_LYM = Decoder.getStringValue("");
    public static final String LABEL_MONO = Decoder.getStringValue("");
    public static final String LABEL_EP_EDIT_PROFILE = Decoder.getStringValue("");
    public static final String CATEGORY_APP_INITIALIZATION = Decoder.getStringValue("");
    public static final String CATEGORY_USER_PROFILE = Decoder.getStringValue("");
    public static final String ACTION_MR_UNMARK_RECORD = Decoder.getStringValue("");
    public static final String LABEL_UR_UNMARK_RECORD = Decoder.getStringValue("");
    public static final String LABEL_MR_MARK_RECORD = Decoder.getStringValue("");
    public static final String ACTION_LGT_LOGOUT = Decoder.getStringValue("");
    public static final String ACTION_PP_PRIVACY_POLICY = Decoder.getStringValue("");
    public static final String LABEL_PP_PRIVACY_POLICY = Decoder.getStringValue("");
    public static final String ACTION_TUT_GET_ACCESS = Decoder.getStringValue("");
    public static final String ACTION_TUT_NXT_TUTORIAL = Decoder.getStringValue("");
    public static final String ACTION_TUT_SWIPE_TUTORIAL = Decoder.getStringValue("");
    public static final String ACTION_TUT_SKIP_TUTORIAL = Decoder.getStringValue("");
    public static final String LABEL_ANYW_ACCESS = Decoder.getStringValue("");
    public static final String LABEL_SHARE_MADE_EASY = Decoder.getStringValue("");
    public static final String LABEL_MY_HLT_DATA = Decoder.getStringValue("");
    public static final String ACTION_AI_ICON_HEARTBEAT = Decoder.getStringValue("");
    public static final String ACTION_UA_DATA_INIT = Decoder.getStringValue("");
    public static final String ACTION_ABT_ABOUT = Decoder.getStringValue("");
    public static final String LABEL_ABT_ABOUT = Decoder.getStringValue("");
    public static final String ACTION_UP_EDIT_PROFILE = Decoder.getStringValue("");
    public static final String ACTION_UP_EDIT_ADDR = Decoder.getStringValue("");
    public static final String ACTION_UP_ADD_BOOK = Decoder.getStringValue("");
    public static final String ACTION_UP_ADD_NEW_ADDRESS = Decoder.getStringValue("");
    public static final String ACTION_UP_DEL_ADD = Decoder.getStringValue("");
    public static final String ACTION_DICOM_TILEVIEW = Decoder.getStringValue("");
    public static final String LABEL_BLOOD_SUGAR_RANDOM = Decoder.getStringValue("");
    public static final String LABEL_BLOOD_SUGAR_FAST = Decoder.getStringValue("");
    public static final String LABEL_HEM_HB = Decoder.getStringValue("");
    public static final String LABEL_SEG_NUET = Decoder.getStringValue("");
    public static final String LABEL_BP_SYS = Decoder.getStringValue("");
    public static final String LABEL_BP_DIA = Decoder.getStringValue("");

    public static final String LABEL_WEIGHT = Decoder.getStringValue("");
    public static final String LABEL_HEIGHT = Decoder.getStringValue("");
    public static final String LABEL_HEM_HCT = Decoder.getStringValue("");
    public static final String LABEL_SODIUM = Decoder.getStringValue("");
    public static final String LABEL_POTASS = Decoder.getStringValue("");
    public static final String LABEL_BUN = Decoder.getStringValue("");
    public static final String LABEL_SERUM_CREATININE = Decoder.getStringValue("");
    public static final String LABEL_PHOS = Decoder.getStringValue("");
    public static final String LABEL_CAL = Decoder.getStringValue("");
    public static final String LABEL_SGOT = Decoder.getStringValue("");
    public static final String LABEL_SGPT = Decoder.getStringValue("");

    public static final String LABEL_GGT = Decoder.getStringValue("");

    public static final String LABEL_A_PHOS = Decoder.getStringValue("");
    public static final String LABEL_SERUM_URIC_ACID = Decoder.getStringValue("");
    public static final String LABEL_TOT_TYRO_TT4 = Decoder.getStringValue("");
    public static final String LABEL_TOT_TRII_TT3 = Decoder.getStringValue("");
    public static final String LABEL_TSH = Decoder.getStringValue("");

    public static final String LABEL_FREE_THYR_FT4 = Decoder.getStringValue("");
    public static final String LABEL_TRII_FT3 = Decoder.getStringValue("");
    public static final String LABEL_SERUM_AMYLASE = Decoder.getStringValue("");
    public static final String LABEL_VIT_B12 = Decoder.getStringValue("");
    public static final String LABEL_SERUM_FERR = Decoder.getStringValue("");
    public static final String LABEL_VIT_D3 = Decoder.getStringValue("");
    public static final String LABEL_SERUM_IRN = Decoder.getStringValue("");

    public static final String LABEL_TIBC = Decoder.getStringValue("");
    public static final String LABEL_UIBC = Decoder.getStringValue("");
    public static final String LABEL_BILIR = Decoder.getStringValue("");
    public static final String LABEL_TOT_CHOLSTR = Decoder.getStringValue("");

    public static final String LABEL_TGAB = Decoder.getStringValue("");
    public static final String LABEL_SERUM_LIP = Decoder.getStringValue("");

    public static final String LABEL_TG = Decoder.getStringValue("");
    public static final String LABEL_HDL = Decoder.getStringValue("");
    public static final String LABEL_LDL = Decoder.getStringValue("");
    public static final String LABEL_VLDL = Decoder.getStringValue("");
    public static final String LABEL_MCV = Decoder.getStringValue("");
    public static final String LABEL_MCH = Decoder.getStringValue("");
    public static final String LABEL_MCHC = Decoder.getStringValue("");
    public static final String LABEL_RDW = Decoder.getStringValue("");

    public static final String LABEL_RBC = Decoder.getStringValue("");
    public static final String LABEL_WBCS = Decoder.getStringValue("");
    public static final String LABEL_PLATELETS = Decoder.getStringValue("");
    public static final String LABEL_CHLO = Decoder.getStringValue("");

    public static final String LABEL_TRIGYL = Decoder.getStringValue("");
    /**
     * CATEGORY_PARTNERS is a literal, while the CATEGORY_OFFERS fields that follow come from
     * Decoder. Only the literal is a compile-time constant that can be used where Java needs one,
     * such as a switch case label.
     */
    public static final String CATEGORY_PARTNERS = "Partners";
    public static final String CATEGORY_OFFERS = Decoder.getStringValue("");
    public static final String CATEGORY_OFFERS_VIEWED = Decoder.getStringValue("");
    public static final String CATEGORY_SETTINGS_VIEWED = Decoder.getStringValue("");

    public static final String SCREENNAME_ARTICLES = Decoder.getStringValue("");
    public static final String SCREENNAME_SERVICES = Decoder.getStringValue("");
    /**
     * This is the only BT action written as a literal. The other ACTION_BT_ fields come from
     * Decoder, so this one alone is inlined into callers.
     */
    public static final String ACTION_BT_LOCATION_SEARCHED_SELECTED = "BAT Location Searched and Selected";

    /**
     * The notification fields are all literals and are inlined where they are used.
     * LABEL_NOTIFICATION_TYPE is a label, and the three fields after it are actions under
     * CATEGORY_NOTIFICATION by their prefixes.
     */
    public static final String CATEGORY_NOTIFICATION = "Notifications";
    public static final String LABEL_NOTIFICATION_TYPE = "Notification Type";
    public static final String ACTION_NOTIFICATION_BELL_CLICKED = "Notification Bell Clicked";
    public static final String ACTION_ITEM_CLICKED = "Item Clicked";
    public static final String ACTION_MARKED_AS_READ_CLICKED = "Mark as Read Clicked";

    public static final String ACTION_ARTICLE_SHARE_CLICKED = "Article Share Clicked";
    public static final String ACTION_OFFERS_SHARE_CLICKED = "Offer Share Clicked";
    public static final String ACTION_ARTICLES_VIEWED = Decoder.getStringValue("");
    public static final String ACTION_ARTICLES_SHOW_LESS = Decoder.getStringValue("");
    public static final String ACTION_ARTICLES_SHOW_MORE = Decoder.getStringValue("");

    public static final String ACTION_ARTICLES_NEXT_CLK = Decoder.getStringValue("");
    public static final String ACTION_ARTICLES_PREVIOUS_CLK = Decoder.getStringValue("");
    public static final String CATEGORY_SCAN_A_RECORD = Decoder.getStringValue("");
    public static final String ACTION_ADD_A_RECORD_CLK = Decoder.getStringValue("");
    public static final String ACTION_SCAN_A_RECORD_CLK = Decoder.getStringValue("");
    public static final String ACTION_UPLOAD_FRM_GALLERY_CLK = Decoder.getStringValue("");
    public static final String ACTION_UPLOAD_PDF_CLK = Decoder.getStringValue("");
    public static final String ACTION_ADD_RECORD_MANAGER_VIEWD = Decoder.getStringValue("");
    public static final String ACTION_IMAGE_DELETED = Decoder.getStringValue("");

    public static final String ACTION_IMAGE_EDITED = Decoder.getStringValue("");
    public static final String ACTION_IMAGE_ADDED = Decoder.getStringValue("");
    public static final String ACTION_IMAGE_REORDERED = Decoder.getStringValue("");
    public static final String ACTION_IMAGES_ADD_DTLS_VIEWD = Decoder.getStringValue("");
    public static final String ACTION_IMAGES_UPLOADED = Decoder.getStringValue("");
    public static final String ACTION_UPLOAD_RECORD_RETRY_CLK = Decoder.getStringValue("");
    public static final String ACTION_ORDER_CONF = Decoder.getStringValue("");
    public static final String ACTION_DATA_INIT = Decoder.getStringValue("");
    public static final String CATEGORY_DICOM = Decoder.getStringValue("");
    public static final String ACTION_LANDING_PAGE = Decoder.getStringValue("");
    public static final String ACTION_BAT_MAIN_SCREEN = Decoder.getStringValue("");
    public static final String ACTION_ALL_OFFERS = Decoder.getStringValue("");

    public static final String LABEL_LOADING_TIME=Decoder.getStringValue("");


    /**
     * Unlike the final fields above, the ACTION_PL_ fields are plain static fields. They are not
     * compile-time constants, so each read returns the field's current value. Any assignment
     * anywhere in the process is seen by all later readers. Java does not allow them as switch
     * case labels.
     */
    public static String ACTION_PL_VIEWED = "Viewed";
    public static String ACTION_PL_LOCATION_SELECTED = "Location Selected";
    public static String ACTION_PL_MAP_VIEW_TOGGLED = "Map View Toggled";
    public static String ACTION_PL_LIST_VIEW_TOGGLED = "List View Toggled";
    public static String ACTION_PL_MAP_MARKER_CLICKED = "Map Marker Clicked";
    public static String ACTION_PL_MAP_CURRENT_LOCATION_CLICKED = "Map Current Location Clicked";
    public static String ACTION_PL_FILTER_APPLIED = "Filter Applied";
    public static String ACTION_PL_DETAILS_VIEWED = "Details Viewed";

    public static String ACTION_PL_SHARED = "Details Shared";
    public static String ACTION_PL_CALL_CLICKED = "Call Clicked";
    public static String ACTION_PL_MAP_DIRECTION_CLICKED = "Directions Clicked";



    /**
     * LABEL_LIST_ITEM_NUMBER is final and a compile-time constant, while the KEY_PL_LOCATIONTYPE_
     * fields that follow are not final. Only this one is inlined into callers.
     */
    public static final String LABEL_LIST_ITEM_NUMBER = "List item number";
    /**
     * The four location-type keys hold distinct texts. Code comparing a received value against
     * them with equals finds at most one match. They are not final, so a comparison uses whatever
     * value each field holds at that moment.
     */
    public static String KEY_PL_LOCATIONTYPE_USER_INPUT = "User Input";
    public static String KEY_PL_LOCATIONTYPE_CURRENT_LOCATION = "Current Location";
    public static String KEY_PL_LOCATIONTYPE_POPULAR_CITIES = "Popular Cities";
    public static String KEY_PL_LOCATIONTYPE_RECENT_LOCATION = "Recent Locations";

    /**
     * ACTION_PL_MAP_CLICKED is "Details Map Clicked". That text differs from
     * ACTION_PL_MAP_DIRECTION_CLICKED ("Directions Clicked") and from the other PL map actions, so
     * each stays distinct when compared by value.
     */
    public static String ACTION_PL_MAP_CLICKED = "Details Map Clicked";
//////////////////////////////Book a test////////////////////////////////////////////////////

    public static final String CATEGORY_BOOK_A_TEST = Decoder.getStringValue("");
    /**
     * These BT fields, and CATEGORY_BOOK_A_TEST just above, get their text from Decoder in the
     * order written. The divider comments do not affect when they are initialized.
     */
    public static final String ACTION_BT_SEARCH_CITY = Decoder.getStringValue("");
    public static final String ACTION_BT_POPULAR_CITY = Decoder.getStringValue("");
    public static final String ACTION_BT_USE_CURRENT_LOCATION = Decoder.getStringValue("");
    public static final String ACTION_BT_LOCATION_SELECTION = Decoder.getStringValue("");
    public static final String LABEL_BT_PREVIOUS_ORDER = Decoder.getStringValue("");
    /**
     * The plural and singular folder and record categories are separate values. For example,
     * CATEGORY_FOLDERS_DELETE is "Folders Delete" and CATEGORY_FOLDER_DELETE is "Folder Delete".
     * Choosing the wrong field sends text that differs by a single letter.
     */
    public static final String CATEGORY_FOLDERS_SHARE = "Folders Share";
    public static final String CATEGORY_RECORDS_SHARE = "Records Share";
    public static final String CATEGORY_FOLDERS_DELETE = "Folders Delete";
    public static final String CATEGORY_RECORDS_DELETE = "Records Delete";
    public static final String CATEGORY_FOLDERS_DOWNLODED = "Folders Download";
    public static final String CATEGORY_RECORDS_DOWNLODED = "Records Downloded";
    public static final String CATEGORY_FOLDER_DELETE = "Folder Delete";
    public static final String CATEGORY_FOLDER_RENAME = "Folder Rename";
    public static final String CATEGORY_FOLDER_SHARE = "Folder Share";
    public static final String CATEGORY_FOLDER_DOWNLODED = "Folder Download";
    public static final String CATEGORY_RECORD_DOWNLODED = "Record Downloded";
    public static final String CATEGORY_RECORD_MOVED = "Record Moved";
    public static final String CATEGORY_DYNAMIC_SCREEN = "Dynamic Screen";
    public static final String CATEGORY_FOLDER_CREATED = "Folder Created";
    public static final String CATEGORY_RECORDS_MOVED = "Records Moved";
    public static final String CATEGORY_SPECIALTIES = "Specialties";
    /**
     * CATEGORY_SPECIALTIES and CATEGORY_SECOND_OPINION are literals and inlined at compile time.
     * The decoded label fields that follow are read at run time.
     */
    public static final String CATEGORY_SECOND_OPINION = "Second Opinion";

    public static final String LABEL_ET_EDIT_TITLE = Decoder.getStringValue("");
    public static final String LABEL_EP_DEL_ADD = Decoder.getStringValue("");
    public static final String LABEL_EP_ADD_NEW_ADD = Decoder.getStringValue("");
    public static final String LABEL_EP_ADD_BOOK = Decoder.getStringValue("");
    public static final String LABEL_EP_EDIT_ADD = Decoder.getStringValue("");


    /**
     * ACTION_FOLDER is a literal action placed among decoded label and action fields. It is the
     * only one of them that is inlined into callers.
     */
    public static final String ACTION_FOLDER = "Folder Action";
    public static final String LABEL_SYNC_ACCOUNT = Decoder.getStringValue("");
    public static final String ACTION_BASIC_PROFILE_COMPLETION = Decoder.getStringValue("");

    //////////////////////////////Book a test////////////////////////////////////////////////////

    public static final String ACTION_BT_SEARCH_TEST = Decoder.getStringValue("");
    /**
     * ACTION_BT_GO_TO_CART, and ACTION_BT_SEARCH_TEST above it, come from Decoder like the BT
     * fields in the earlier Book a test block. The divider only splits the source.
     */
    public static final String ACTION_BT_GO_TO_CART = Decoder.getStringValue("");


    public static final String ACTION_BT_ADD_TO_TEST = Decoder.getStringValue("");
    public static final String ACTION_BT_PAY_ONLINE = Decoder.getStringValue("");
    public static final String ACTION_BT_ADD_MORE_TEST = Decoder.getStringValue("");
    public static final String ACTION_BT_CLICK_TO_SEE_REPORTS = Decoder.getStringValue("");
    /**
     * The cart-replacement fields are a yes/no pair. ACTION_BT_REPLACE_EXISTING_CART_NO is
     * declared five lines further down, and both come from Decoder.
     */
    public static final String ACTION_BT_REPLACE_EXISTING_CART_YES = Decoder.getStringValue("");
    public static final String ACTION_BT_CART = Decoder.getStringValue("");
    public static final String ACTION_BT_CHANGE_ADDRESS = Decoder.getStringValue("");
    public static final String ACTION_BT_BOOK_ANOTHER_TEST = Decoder.getStringValue("");
    public static final String LABEL_BT_ORDER_DETAIL_SCREEN = Decoder.getStringValue("");
    public static final String ACTION_BT_REPLACE_EXISTING_CART_NO = Decoder.getStringValue("");
    public static final String ACTION_BT_FILTER = Decoder.getStringValue("");
    public static final String ACTION_BT_REORDER = Decoder.getStringValue("");
    public static final String ACTION_BT_SEE_DETAILS = Decoder.getStringValue("");
    public static final String ACTION_BT_SELECT = Decoder.getStringValue("");
    public static final String ACTION_BT_PAY_CASH = Decoder.getStringValue("");
    public static final String ACTION_BT_DELETE_ITEM = Decoder.getStringValue("");
    public static final String ACTION_BT_TRY_AGAIN = Decoder.getStringValue("");
    public static final String ACTION_BT_POPULAR_CONDITION = Decoder.getStringValue("");
    public static final String ACTION_BT_PACKAGE_DETAILS_VIEWED = Decoder.getStringValue("");
    public static final String ACTION_BT_TEST_INCLUDES = Decoder.getStringValue("");

    /**
     * ACTION_FAQs and LABEL_FAQs differ only by letter case from the name ACTION_FAQS_VIEWED. They
     * are separate fields, each with its own Decoder call.
     */
    public static final String ACTION_FAQs = Decoder.getStringValue("");
    public static final String LABEL_FAQs = Decoder.getStringValue("");

    //////////////////////////////Second Opinion////////////////////////////////////////////////////

    public static final String ACTION_SO_MAIN_PAGE_LOADED = "SO Mainpage Loaded";
    /**
     * POPULAR_COMPONENT has none of the usual prefixes. Callers must use it by its exact name, and
     * it is a literal inlined at compile time like the SO actions around it.
     */
    public static final String POPULAR_COMPONENT = "Popular Components";
    public static final String ACTION_SO_SPECIALTIES_CLICKED = "Specialties Clicked";
    public static final String ACTION_SO_PARTNER_CLICKED = "Partner Strip Clicked";
    public static final String ACTION_SO_PARTNER_DETAILS_LOADED = "SO Partner Details Loaded";
    /**
     * CATEGORY_USER_DETAILS sits among the SO action texts. Its own text has no "SO" in it, while
     * most SO action texts start with "SO".
     */
    public static final String CATEGORY_USER_DETAILS = "User Details";
    public static final String ACTION_SO_USER_DETAILS_BACK_PRESSED = "SO User Details Back Clicked";
    public static final String ACTION_SO_USER_DETAILS_NEXT_PRESSED = "SO User Details Attach Reports Clicked";
    public static final String ACTION_SO_REPORT_ATTACHMENT_PAGE_LOADED = "Report Attachment Page Loaded";
    public static final String ACTION_SO_REPORT_ATTACHMENT_BACK_CLICKED = "Report Attachment Back Clicked";
    public static final String ACTION_SO_REPORT_ATTACHMENT_NEXT_CLICKED = "Report Attachment Attach Clicked";
    public static final String CATEGORY_REPORT_ATTACHMENT = "Report Attachment";

    /**
     * The review-details actions all start with "SO Review Details". They differ only in the last
     * words, such as "Back Clicked" versus "Submitted".
     */
    public static final String ACTION_SO_REVIEW_DETAILS_PAGE_LOADED = "SO Review Details Page Loaded";
    public static final String ACTION_SO_REVIEW_DETAILS_BACK_CLICKED = "SO Review Details Back Clicked";
    public static final String ACTION_SO_REVIEW_DETAILS_REPORT_DELETE_CLICKED = "SO Review Details Report Delete Clicked";
    public static final String ACTION_SO_REVIEW_DETAILS_EDIT_CLICKED = "SO Review Details Edit Clicked";
    public static final String ACTION_SO_REVIEW_DETAILS_ADD_REPORTS_CLICKED = "SO Review Details Add Reports Clicked";
    public static final String ACTION_SO_REVIEW_DETAILS_SUBMITTED = "SO Review Details Submitted";



    public static final String ACTION_SO_PARTNER_DETAILS_BACK = "SO Partner Details Back Clicked";
    public static final String ACTION_SO_TAT_VIEWED = "SO Partner Details Tat Viewed";
    public static final String ACTION_SO_TANDC_VIEWED = "SO Partner Details T&C Viewed";
    public static final String ACTION_SO_PRICING_VIEWED = "SO Partner Details Pricing Viewed";
    public static final String ACTION_SO_SPECIALITY_VIEWED = "SO Partner Details Specialties Viewed";
    public static final String ACTION_SO_ABOUT_VIEWED = "SO Partner Details About Viewed";
    public static final String ACTION_SO_DESCRIPTION_VIEWED = "SO Partner Details Description Viewed";
    /**
     * The order-related fields below have SO_ in their names, but most of their texts do not start
     * with "SO". For example, ACTION_SO_ORDER_PLACED is "Order Placed". Matching received text on
     * an "SO" prefix would miss them.
     */
    public static final String CATEGORY_ORDERS = "Orders";
    public static final String ACTION_SO_ORDER_PLACED = "Order Placed";
    public static final String ACTION_SO_ALL_ORDERS_VIEWED = "All Orders Viewed";
    public static final String ACTION_SO_ALL_ORDER_BACK_CLICKED = "All Orders Back Clicked";
    public static final String ACTION_SO_ALL_ORDER_CLICKED = "All Orders Clicked";
    public static final String ACTION_SO_ALL_ORDER_DETAIL_CLICKED = "Order Details Clicked";
    public static final String ACTION_SO_ORDER_DETAIL_VIEWED = "Order Details Viewed";
    public static final String ACTION_SO_ORDER_DETAIL_BACK_CLICKED = "Order Details Back Clicked";
    public static final String ACTION_SO_MAIN_PAGE_SEARCH_CLICKED = "SO Mainpage Search Clicked";
    public static final String ACTION_SO_MAIN_PAGE_BACK_CLICKED = "SO Mainpage Back Clicked";



    public static final String ACTION_SO_TRACK_ORDER_CLICKED = "Track Order Clicked";
    /**
     * ACTION_SO_DETAILS_PAGE_LOADED is "SO User Details Loaded". That is the same wording style as
     * ACTION_SO_USER_DETAILS_BACK_PRESSED, but its value differs from
     * ACTION_SO_PARTNER_DETAILS_LOADED.
     */
    public static final String ACTION_SO_DETAILS_PAGE_LOADED = "SO User Details Loaded";




    /**
     * This builds the create action for a record category by looking up the category by id and
     * putting "Create " before its system name. For example, a category whose system name is N
     * gives "Create N". The lookup result is used directly, so callers must pass an id that
     * getByID maps to an item.
     */
    public static String getCategoryAction(int categoryId) {
        RecordCategoryEnm item = RecordCategoryEnm.getByID(categoryId);
        return "Create " + item.getSystemName();
    }

    /**
     * This works the same way as getCategoryAction but with "Delete " in front. It does a new
     * lookup on every call and keeps no cache, so the result always reflects the item's current
     * system name.
     */
    public static String getDeleteCategoryAction(int categoryId) {
        RecordCategoryEnm item = RecordCategoryEnm.getByID(categoryId);
        return "Delete " + item.getSystemName();
    }

    /**
     * This puts "Download " before the looked-up system name. For example, a system name N gives
     * "Download N". It carries the same precondition on the id as the other helpers.
     */
    public static String getDownloadCategoryAction(int categoryId) {
        RecordCategoryEnm item = RecordCategoryEnm.getByID(categoryId);
        return "Download " + item.getSystemName();
    }

    /**
     * This puts "Shared " before the looked-up system name. Unlike the other three helpers, it
     * uses a past-tense word. For example, a system name N gives "Shared N" rather than "Share N".
     */
    public static String getShareCategoryAction(int categoryId) {
        RecordCategoryEnm item = RecordCategoryEnm.getByID(categoryId);
        return "Shared " + item.getSystemName();
    }


    /**
     * The permission screen-name fields are declared after the methods, so they are the last to be
     * initialized. None of the helpers above reads them, so where they appear has no effect on
     * what the helpers return.
     */
    public static final String SCREENNAME_UA_PERMISSION_FILES= Decoder.getStringValue("");
    public static final String SCREENNAME_UA_PERMISSION_LOCATION=Decoder.getStringValue("");
    public static final String SCREENNAME_UA_PERMISSION_CALL=Decoder.getStringValue("");
    public static final String ACTION_UA_PERMISSION_INFO_VIEWED=Decoder.getStringValue("");

}
