/*
 * Gathers the app's shared constants in one class: string keys and literal values, integer status
 * and request codes, fixed display labels, and three enums, two of which carry explicit numeric
 * codes. No logic runs here apart from the enum constructors and getters; readers reach every
 * value by class name. A value stored under one constant is found only by a constant holding the
 * identical string, so names that share a value are interchangeable, while names that differ only
 * in case or spelling are not. A few fields lack final, so any code that assigns them changes the
 * value every later reader sees.
 */
package com.hh.rnhealthhub.common;

/**
 * Every member is static, so the class works only as a namespace: no instance state exists, and
 * members are read as Constants.NAME.
 */
public class Constants {

    /**
     * These four response fields lack final, unlike most below, so they can be reassigned at run
     * time and cannot be used as switch case labels; "status" and "message" are also held by
     * STATUS and MESSAGE further down.
     */
    public static String HTTP_RESPONSE_STATUS_ERROR = "error";
    public static String HTTP_RESPONSE_STATUS_KEY = "status";
    public static String HTTP_RESPONSE_MESSAGE_KEY = "message";
    /**
     * Holds the same string as SUCCESS, so either constant matches a "success" value.
     */
    public static String HTTP_RESPONSE_STATUS_SUCCCESS = "success";
    /**
     * A message text rather than a key, so any equality check against it needs the exact wording
     * and capitals.
     */
    public static final String MPIN_NOT_VERIFIED = "MPIN not verified";
    public static final String IS_TO_HANDLE_COMMON_BACK_PRESS = "is_to_handle_common_back_press";
    public static final String WAITING_MESSAGE = "waiting_message";
    public static final String APPOINTMENT_ID = "appointment_id";
    public static final String DOCTOR_ID = "doctor_id";
    public static final String DOCTOR_MASTER_DATA = "doctor_master_data";
    public static final String DOCTOR_PROFILE = "doctor_profile";
    public static final String REJECT = "reject";
    /**
     * "#", "&" and "," have no special meaning in a regular expression, so passing any of them to
     * String.split splits on that literal character.
     */
    public static final String HASH = "#";
    public static final String AND_PARAM = "&";
    public static final String COMMA = ",";
    public static final String TEMPLATE_ID = "templateId";
    public static final String IS_AVAILABLE_NOW = "is_available_now";
    public static final String IS_PRESCRIPTION_REQUIRED = "is_prescription_required";
    public static final String DOCTOR_PROFILE_DETAILS = "doctor_profile_details";
    public static final String DOCTOR_SPECIALITIES = "doctor_specialities";
    /**
     * Although it reads like a number, this is the string "-1"; calling equals with an int or with
     * Integer.valueOf(-1) gives false.
     */
    public static final String N0_RECORD_SHARE_BY_ME = "-1";
    public static final String IS_SESSION_DIALOG_VISIBLE = "is_session_dialog_visible";
    /**
     * The stored key is "notification_history_ids", not "notification", so match on the value and
     * not on the field name.
     */
    public static final String NOTIFICATION = "notification_history_ids";
    public static final String REDIRECT_PREVIOUS_STATE = "redirect_previous_state";
    public static final String CUSTOM = "custom";

    public static final int NONE_ID = 0;

    /**
     * Carries no extra data, so a stored choice can be identified only by name() or ordinal();
     * reordering the two constants changes their ordinals.
     */
    public enum recordSortType {
        SORT_NEWEST,
        SORT_OLDEST
    }

    /**
     * Each constant stores an explicit code that differs from its ordinal: BAT has ordinal 0 but
     * code 1, and EXPERT_OPINION has ordinal 1 but code 2, so reordering the constants leaves the
     * codes unchanged.
     */
    public enum SERVICE_TYPE {
        BAT(1),
        EXPERT_OPINION(2);

        /**
         * Assigned once by the constructor and final afterwards, so each constant's code is fixed
         * for the life of the process.
         */
        private final int serviceType;

        SERVICE_TYPE(int serviceType) {
            this.serviceType = serviceType;
        }

        /**
         * Returns the stored code, not ordinal(); for EXPERT_OPINION this gives 2 where ordinal()
         * gives 1.
         */
        public int getServiceType() {
            return serviceType;
        }
    }

    /**
     * Codes run from 1 to 17 in declaration order, each one more than the ordinal; for example
     * LOGIN has ordinal 3 and code 4. Because the codes are written out, inserting a constant
     * mid-list shifts ordinals but not codes, and nothing checks that a new code is unique.
     */
    public enum ScreenType {
        DASHBOARD(1),
        UPCOMING_CONSULT(2),
        PATIENT_TAB(3),
        LOGIN(4),
        CONSULTS(5),
        ACCOUNT(6),
        WAITING_ROOM(7),
        UPCOMING_ALL(8),
        BOOK_APPOINTMENT(9),
        CONSULT_SETTINGS(10),
        ADD_PATIENT(11),
        CHANGE_PIN(12),
        ABOUT(13),
        VIEW_PROFILE(14),
        CONTACT_US(15),
        INVITE_PATIENT(16),
        VERIFY_PIN(17);

        private final int screenType;

        ScreenType(int screenType) {
            this.screenType = screenType;
        }

        public int getScreenType() {
            return screenType;
        }
    }

    public static final String INDIVIDUAL_FRAGMENT = "individual_fragment";
    public static final String FROM_OFFERS = "FROM_OFFERS";
    /**
     * Begins and ends with a slash, so a base without a trailing slash, this path and an
     * identifier join with no extra separators, e.g. base + "/broadcasts/open/" + "7".
     */
    public static final String OFFER_BROADCASTS_URL = "/broadcasts/open/";
    public static final String FROM_ORDER_DEEPLINK = "from_order_deeplink";
    public static final String FROM_USER_DETAILS = "FROM_USER_DETAILS";
    public static final String FROM_SELECTED_RECORD_SHARING_INTENT = "FROM_SELECTED_RECORD_SHARING_INTENT";
    public static final String DOCTOR_NAME = "doctor_name";
    public static final String DOCTOR_BUNDLE = "doctor_bundle";
    public static final String HEALTHHUB_ID = "healthhub_id";
    public static final String IS_DOCTOR_AVAILABLE = "is_doctor_available";
    public static final String DEVICE_TYPE = "device_type";
    /**
     * An int code of 6, distinct from REGISTRATION_TYPE_ANDROID, which holds 2; the two are
     * separate values and not interchangeable.
     */
    public static final int DEVICE_TYPE_ANDROID = 6;
    public static final String LANGUAGE_PREFERENCE = "languagePreference";
    public static final String USER_ID = "user_id";
    public static final String USER_PROFILE_COMPLETENESS = "user_profile_completeness";
    public static final String PROFILE_COMPLETENESS = "profile_completeness";
    public static final String VERSION_NAME = "version_name";
    public static final String TITLE = "title";
    public static final String WE_CARE_API_ERROR = "we_care_api_error";
    public static final String DESCRIPTION = "description";
    public static final String NAV_PAGE_LINK = "nav_page_link";
    public static final String NAV_PAGE_LINK_FOR_WE_CARE = "nav_page_link_for_we_care";
    public static final String PROFILE_IMAGE = "profile_image";
    public static final String CODE = "code";
    /**
     * Same string as HTTP_RESPONSE_MESSAGE_KEY.
     */
    public static final String MESSAGE = "message";
    public static final String ERROR_MESSAGE = "errorMessage";
    public static final String MSG_TITLE = "message_title";
    public static final String MSG_DESC = "message_desc";
    public static final String SHOW_DIALOG_MESSAGE = "extra_message";
    /**
     * Only upcoming and ongoing have int forms, 1 and 2; the three string keys that follow are
     * separate and include a past key with no int counterpart.
     */
    public static final int UPCOMING_APPOINTMENT = 1;
    public static final int ONGOING_APPOINTMENT = 2;
    public static final String UPCOMING_APPOINTMENT_KEY = "upcoming_appointment";
    public static final String ONGOING_APPOINTMENT_KEY = "ongoing_appointment";
    public static final String PAST_APPOINTMENT_KEY = "past_appointment";
    /**
     * Appointment status codes run consecutively from 1 to 6. Other groups in this class reuse the
     * same numbers with other meanings, so a bare int does not tell which group it came from.
     */
    public static final int INITIATED = 1;
    public static final int CONFIRMED = 2;
    public static final int FAILED = 3;
    public static final int PATIENT_NO_SHOW = 4;
    public static final int CANCELLED = 5;
    public static final int COMPLETED = 6;
    public static final String SCHEDULE_ID = "schedule_id";
    public static final String APPOINTMENT_TYPE = "APPOINTMENT_TYPE";
    /**
     * Four distinct ints from 0 to 3, with NORMAL at 0; they overlap numerically with the status
     * codes above.
     */
    public static final int BEGIN = 1;
    public static final int END = 2;
    public static final int NORMAL = 0;
    public static final int ONLYONE = 3;
    public static final String APPOINTMENT_STATUS = "APPOINTMENT_STATUS";
    /**
     * Holds "categoryId", the same string as CATEGORYID, while CATEGORY_ID further down holds
     * "CATEGORY_ID". That is a different key, because string matching is case-sensitive.
     */
    public static final String CATEGORY_ID1 = "categoryId";
    public static final String APPOINTMENT_SUMMARY = "APPOINTMENT_SUMMARY";
    /**
     * Labels keep their spaces, parentheses and hyphens as written, so an equality check against
     * them needs the exact text.
     */
    public static final String BS_FST = "Blood Sugar (Fasting)";
    public static final String BS_RD = "Blood Sugar (Random)";
    public static final String BP_SYS = "Blood Pressure - Systolic";
    public static final String BP_DIA = "Blood Pressure - Diastolic";
    public static final String EXACT = "exact";
    /**
     * PROBABLE_ACCOUNT, PROBABLE_ACCOUNT_INTENT and HEALTH_PARAMETER all hold "probable_account",
     * so a value stored under one is read back through either of the others.
     */
    public static final String PROBABLE_ACCOUNT = "probable_account";
    public static final String STARTS_WITH = "starts_with";
    public static final String CONTAINS = "contains";
    public static final String PROBABLE_ACCOUNT_INTENT = "probable_account";
    /**
     * This constant and its _INTENT variant hold the same string and can stand in for each other.
     */
    public static final String PROBABLE_ACCOUNT_LOCKED_RECORD = "probable_account_locked_record";
    public static final String PROBABLE_ACCOUNT_LOCKED_RECORD_INTENT = "probable_account_locked_record";
    /**
     * Matched as a string code, so a difference in case or spacing does not match.
     */
    public static final String ERROR_CODE_EO_ORDER_PLACE = "EC149";
    public static final String ME_NAME = "Me";
    public static final String GENDER = "gender";

    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    public static final String DOB = "dob";
    public static final String EMAIL_ID = "email_id";
    /**
     * ACTIVE is 7, which lies outside the 1 to 6 appointment status range above.
     */
    public static final int ACTIVE = 7;
    public static final String IS_FOLLOW_UP = "is_follow_up";
    public static final String ID = "id";
    public static final String OBJ_ID = "objId";

    public static final String COLLAPSE = "collapse";
    public static final String IMAGE_URI = "image_uri";
    public static final String SELECTED_IMAGE_DATA = "selected_image_data";
    public static final String NOTIFICATION_DATA = "notification_data";
    public static final String FINISH_ON_BACK_PRESS = "finish_on_back_press";
    /**
     * The value mixes case as "return_to_Chart", so "return_to_chart" is a different key.
     */
    public static final String CHART_RETURN_FLAG = "return_to_Chart";
    public static final String CHART_GROUP_ID = "chart_group_id";
    public static final String CHART_GROUP_PARAMETER_ID = "chart_group_parameter_id";
    public static final String SCHEDULE = "schedule";
    public static final String IS_SUMMARY_REQUIRED = "is_summary_required";
    public static final String IS_WEEK_VIEW = "is_week_view";

    public static final String DATE = "date";

    /**
     * Holds "status", the same string as HTTP_RESPONSE_STATUS_KEY.
     */
    public static final String STATUS = "status";
    public static final String PAGE = "page";
    public static final String PER_PAGE = "per_page";
    /**
     * Paging starts at 1, not 0. With ITEMS_PER_PAGE of 20, page 1 covers items 1 to 20 and page 3
     * covers items 41 to 60.
     */
    public static final int INITIAL_PAGE_INDEX = 1;
    public static final String NAME = "name";
    public static final String RANK = "rank";
    public static final String PRICE = "price";
    public static final String TOTAL_AMOUNT = "total_amount";
    public static final String CREATED_AT = "created_at";
    public static final String IS_MANAGED_HEALTH = "is_managed_health";
    public static final String MANAGED_HEALTH_WEB_VIEW_SOURCE = "JHHDOCAPPMH";
    /**
     * Order codes sit in two bands, 101 to 105 and 200 to 201, so a test such as code >= 200
     * separates the second band from the first.
     */
    public static final int ORDER_PLACED = 101;
    public static final int ORDER_ACCEPTED_SUBMITTED = 102;
    public static final int ORDER_COMPLETED = 103;
    public static final int REPORT_RECEIVED = 104;
    public static final int REPORT_NOT_RECEIVED = 105;

    public static final int ORDER_FAILED = 200;
    public static final int REFUND_INITIATED = 201;

    public static final int BOOK_A_TEST_CATEGORY = 1;

    public static final String KEY_OFFER_URL = "offersUrl";
    public static final String KEY_OFFER_CATEGORY = "offer_category";
    public static final String RECORD_IDS = "RECORD_IDS";
    /**
     * Same string as CATEGORY_ID1.
     */
    public static final String CATEGORYID = "categoryId";

    public static final String URGENT_CARE_ID = "urgent_care_id";
    public static final String URGENT_CARE_LIST = "urgent_care_list";
    public static final String URGENT_CARE_NAME = "urgent_care_name";
    public static final String URGENT_CARE_IMAGE = "urgent_care_image";


    public static final String FOCUS_FIELD = "focus_field";
    /**
     * "none" is lower case while ALLERGIES_NONE is "None"; equals treats them as different and
     * equalsIgnoreCase treats them as equal.
     */
    public static final String NONE_VALUE = "none";


    public static final String LANGUAGES = "languages";
    public static final String LANG = "lang";

    public static final String GRID_FIRST_POSITION = "gridFirstPosition";

    public static final String IS_EDIT_MODE = "is_edit_mode";
    public static final String PATIENT_DETAILS = "patient_details";
    /**
     * Capitalised values, so "yes" or "ON" do not equal these under equals.
     */
    public static final String VALUE_YES = "Yes";
    public static final String VALUE_NO = "No";
    public static final String VALUE_ON = "On";
    public static final String VALUE_OFF = "Off";
    public static final String PATIENT_REQUEST = "patient_request";
    public static final String PATIENT_ACCEPT = "pt_accept";
    public static final String PATIENT_REJECT = "pt_reject";
    public static final String PATIENT_SELF_CANCEL = "patient_self_cancel";
    public static final String CANCEL_MISSED_CALL = "cancel_missed_call";
    public static final String ALLERGIES_NONE = "None";
    public static final int USER_CONSENT_AGE = 18;

    public static final String FAMILY_HISTORY = "Family History";
    public static final String KNOWN_CONDITIONS = "Known Conditions";

    public static final String HEIGHT = "Height";
    public static final String WEIGHT = "Weight";

    /**
     * Request codes 1000 to 1003 are spread through this class: 1000 and 1002 here,
     * LOAD_PDF_RESULTS at 1001 and REQUEST_CODE_SUMMARY_ADDED at 1003. A new code in this range
     * has to avoid all four.
     */
    public static final int REQUEST_CODE_PRESCRIPTION_DELETED = 1000;
    public static final int REQUEST_CODE_PRESCRIPTION_ADDED = 1002;

    public static final String FROM_HEALTH_CHART_GROUP = "from_health_chart_group";

    public static final String COUNTRY_CODE = "countrycode";
    public static final String NATIONAL_NUMBER = "nationalno";
    public static final String RECOVERY_COUNTRY_CODE = "recovery_country_code";
    public static final String RECOVERY_MOBILE_NO = "recovery_contact";

    public static final String ASSOCIATED_ACCOUNT_ID = "ASSOCIATED_ACCOUNT_ID";
    public static final String GUIDELINE_DETAILS = "guideline_details";
    public static final String GUIDELINES_HEADING = "guidelines_heading";
    public static final String CALLER_ID = "CALLER_ID";
    public static final String IS_DEFAULT_ADD_CHK_EDTBLE_FOR_BOOKATEST = "IS_DEFAULT_ADD_CHK_EDTBLE_FOR_BOOKATEST";
    public static final String DEFAULT_ADDRESS_CHANGE = "DEFAULT_ADDRESS_CHANGE";

    public static final String MEDICAL_DETAILS_KEY = "MedicalDetails";
    /**
     * "~" has no special regex meaning, so String.split("~") splits literally: "a~b" gives ["a",
     * "b"], and "a~" gives ["a"] because trailing empty parts are dropped. FILTER_STATUS_SEPRATOR
     * holds the same character.
     */
    public static final String MEDICAL_INFO_DELIMITER = "~";
    public static final String OPEN_ADD_RECORD_MENU_OPTION = "open_add_record_menu_option";
    public static final String OVERRIDE_MENU_INDEX = "override_menu_index";

    /**
     * The four-letter text "null", not a null reference; equals(CONSTANT_NULL) is true only for
     * that text, so a real null needs its own check.
     */
    public static final String CONSTANT_NULL = "null";

    public static final String SPECIALITY_ICON = "speciality_icon";
    public static final String SPECIALITY_ICON_CONTENT_TYPE = "speciality_icon_content_type";
    public static final String SPECIALITY_ICON_FILE_NAME = "speciality_icon_file_name";
    public static final String SPECIALITY_ICON_UPDATED_AT = "speciality_icon_updated_at";
    public static final String SPECIALITY_ID = "speciality_id";

    public static final String CONFIRMATION_DATA = "confirmation_data";

    //For Records Filter
    public static final String FILTER_MY_RECORDS_TYPE = "MY_RECORDS_TYPE";
    public static final String FILTER_SHARED_WITH_ME_TYPE = "SHARED_WITH_ME_TYPE";
    public static final String FILTER_MARK_RECORDS_TYPE = "MARK_RECORDS_TYPE";
    public static final String FILTER_FOLDER_TYPE = "FOLDER_TYPE";
    public static final String FILTER_PATIENT_NAME_TYPE = "FILTER_PATIENT_NAME_TYPE";
    public static final String FILTER_CATEGORY_TYPE = "FILTER_CATEGORY_TYPE";
    public static final String FILTER_ASSOCIATED_ACCOUNT_TYPE = "FILTER_ASSOCIATED_ACCOUNT_TYPE";
    public static final String FILTER_STATUS = "FILTER_STATUS";
    public static final String FILTER_DURATION_TYPE = "FILTER_DURATION_TYPE";
    public static final String FILTER_OVERRIDE_BACK_PRESSED = "FILTER_OVERRIDE_BACK_PRESSED";
    public static final String FILTER_USER_TYPE = "FILTER_USER_TYPE";
    public static final String FILTER_PARTNER_TYPE = "FILTER_PARTNER_TYPE";
    public static final String FILTER_CANCELLED = "FILTER_CANCELLED";
    public static final String FILTER_COMPLECTED = "FILTER_COMPLECTED";
    public static final String FILTER_NO_PATIENT_SHOW = "FILTER_NO_PATIENT_SHOW";
    public static final String FILTER_SHARED_BY_ME = "FILTER_SHARED_BY_ME";

    /**
     * FILTER_CUSTOM is 0. The next three values equal CANCELLED (5), COMPLETED (6) and
     * PATIENT_NO_SHOW (4) in the appointment status set, so they can be compared directly with
     * those codes.
     */
    public static final int FILTER_CUSTOM = 0;
    public static final int FILTER_CANCELLED_VALUE = 5;
    public static final int FILTER_COMPLECTED_VALUE = 6;
    public static final int FILTER_NO_PATIENT_SHOW_VALUE = 4;


    public static final String KEY_PARTNERS = "KEY_PARTNERS";
    public static final String KEY_PARTNER_AUTH_ID = "PARTNER_AUTH_ID";

    public static final String FILTER_DURATION_KEY = "FILTER_DURATION_KEY";
    /**
     * Same "~" character as MEDICAL_INFO_DELIMITER.
     */
    public static final String FILTER_STATUS_SEPRATOR = "~";
    public static final String MONTH_RANGE = "month_range";


    public static final String FOLDER_MODEL = "FolderModel";
    public static final String MARKED = "marked";

    public static final String PDF_UPLOAD_WITHIN_APP = "PDF_UPLOAD_WITHIN_APP";
    /**
     * A double holding 1000, so arithmetic with it is floating point.
     */
    public static final double RECORD_FILE_SIZE_IN_MB = 1000;

    //For Selected Record Sharing
    public static final String SHARED_RECORDS = "SHARED_RECORDS";
    public static final String KEY_USERS = "KEY_USERS";
    public static final String KEY_WALLETS_ASSOCIATED = "KEY_WALLETS_ASSOCIATED";


    public static final String TOTAL_RESULT_SIZE = "total_result_size";
    public static final String UNREAD_MESSAGE_COUNT = "unread_message_count";
    /**
     * Same string as UNREAD_MESSAGE_COUNT.
     */
    public static final String UNREAD_MESSAGE_COUNT_INTENT = "unread_message_count";
    public static final String UNREAD_MESSAGE_CHART_COUNT = "unread_message_chart_count";

    /**
     * Two display modes, 1 and 2.
     */
    public static final int SHOW_UNREAD_COUNT_WITH_TOTAL = 1;
    public static final int SHOW_UNREAD_COUNT = 2;

    public static final String UNREAD_MESSAGE_COUNT_ADD = "unread_message_count_add";
    public static final String UNREAD_MESSAGE_COUNT_DELETE = "unread_message_count_delete";
    public static final String UNREAD_MESSAGE_CHART_COUNT_DELETE = "unread_message_chart_count_delete";
    public static final String UNREAD_MESSAGE_COUNT_SHARE = "unread_message_count_share";
    public static final String UNREAD_MESSAGE_COUNT_UPDATE_DIRECTORY = "unread_message_count_update_directory";
    public static final String UNREAD_MESSAGE_COUNT_RENAME_DIRECTORY = "unread_message_count_rename_directory";
    public static final String UNREAD_MESSAGE_COUNT_MOVE_DIRECTORY = "unread_message_count_move_directory";
    public static final String UNREAD_MESSAGE_COUNT_UNSHARE = "unread_message_count_unshare";
    public static final String UNREAD_SHAKE_BELL_ICON = "shake_bell_icon";
    /**
     * KEY_ORDER_ID is "ORDER_ID" and ORDER_ID is "order_id"; because the case differs, they name
     * two separate keys.
     */
    public static final String KEY_ORDER_ID = "ORDER_ID";
    public static final String ORDER_ID = "order_id";
    public static final String SHORT_NAME = "short_name";
    /**
     * The plain upper-case and dotted lower-case spellings are distinct strings, so equals and
     * replace treat "PM" and "p.m." as unrelated text; for example, "4:30 p.m.".replace(pm, PM)
     * yields "4:30 PM".
     */
    public static final String AM = "AM";
    public static final String pm = "p.m.";
    public static final String am = "a.m.";
    public static final String PM = "PM";

    /**
     * Boxed and not final, so an assignment anywhere changes it for every reader.
     */
    public static Integer REGISTRATION_TYPE_ANDROID = 2;

    public static final String PLAY_STORE_BASE_URI = "market://details?id=";

    public static final String FOLDER_ID = "folderId";
    public static final String PARENT_FOLDER_ID = "parentFolderId";
    /**
     * Includes the leading dot, so "report" + PDF_EXTENSION gives "report.pdf". MIME_TYPE_PDF, by
     * contrast, is just "pdf", with no dot and no "application/" part.
     */
    public static final String PDF_EXTENSION = ".pdf";

    public static final String PDF_ID = "PDF_ID";
    public static final String PDF_STATUS = "PDF_STATUS";
    /**
     * The first two path pieces have no slashes, while STORAGE_DIRECTORY_PATH has one at each end,
     * so "/storage/" + "emulated" gives "/storage/emulated".
     */
    public static final String EMULATED_DIRECTORY_PATH = "emulated";
    public static final String SDCARD0_DIRECTORY_PATH = "sdcard0";
    public static final String STORAGE_DIRECTORY_PATH = "/storage/";
    public static final String MY_ORDER_SYNC_COMPLETED = "my_order_sync_completed";
    /**
     * JSON_KEY_DETAILS equals DETAILS, and JSON_KEY_IMAGES_ID holds "image_id", the same string as
     * IMAGE_ID.
     */
    public static final String JSON_KEY_DETAILS = "details";
    public static final String JSON_KEY_IMAGES = "images";
    public static final String JSON_KEY_IMAGES_ID = "image_id";

    /**
     * This is an HTML numeric character reference, not the symbol itself. It shows as the rupee
     * sign only after HTML parsing such as Html.fromHtml; a plain TextView displays the literal
     * text "&#8377;".
     */
    public static final String RUPEES_SYMBOL = "&#8377;";
    public static final String CONSULTING_HOUR = "consulting_hour";
    public static final String MAX_CONSULTING_CHARGE = "max_consulting_charge";
    public static final String MIN_CONSULTING_CHARGE = "min_consulting_charge";
    public static final String CONSULTING_CHARGE = "consulting_charge";
    /**
     * A String, not an int; numeric use needs Integer.parseInt, which returns 20.
     */
    public static final String ITEMS_PER_PAGE = "20";
    public static final String DETAILS = "details";
    /**
     * "Detials" differs from DETAILS ("details") in both spelling and case, so the two never match
     * each other.
     */
    public static final String DETIALS = "Detials";
    /**
     * File type codes 1 to 4, boxed and not final.
     */
    public static Integer FILE_TYPE_IMAGE = 1;
    public static Integer FILE_TYPE_PDF = 2;
    public static Integer FILE_TYPE_DICOM = 3;
    public static Integer FILE_TYPE_VIDEO = 4;
    /**
     * Final, unlike the file type codes above, and holds 1.
     */
    public static final Integer STATUS_TO_BE_UPLOADED = 1;
    public static final int REQUEST_CODE_SUMMARY_ADDED = 1003;

    public static final String UPDATED_AT = "updated_at";
    public static final String UPLOADED_ON = "uploaded_on";

    public static final String PERSONAL_DETAIL = "personal_detail";
    public static final String MEDICAL_PROFESSIONAL_DETAILS = "medical_professional_details";
    public static final String HEALTH_PARAMETER = "probable_account";
    public static final String CALL_TIMEOUT = "call_timeout";
    /**
     * A prefix token ending in a colon. The text after it starts at index length(), which is 5 for
     * "link:", so "link:abc".substring(LINK.length()) gives "abc"; TEL, BACK and ADD_TO_CONTACT
     * follow the same shape.
     */
    public static final String LINK = "link:";
    public static final int CONSULT_DOCTOR_CATEGORY = 2;

    /**
     * INTERNET_ERROR is 1 and UNABLE_FETCH_PRECONDITIONS is 2.
     */
    public static final int UNABLE_FETCH_PRECONDITIONS = 2;
    public static final int INTERNET_ERROR = 1;

    public static final String MIME_TYPE_PDF = "pdf";
    public static final String JPG_EXTENSION = ".jpg";

    public static final String ORDER_TYPE_SO = "Second Opinion";
    public static final String OPINION_TYPE = "opinion_type";
    public static final String DOWNLOAD_SO_FRAGMENT = "DOWNLOAD_SO_FRAGMENT";
    public static final String DOWNLOAD_COMPLETED = "Download completed";
    public static final String DOWNLOAD_FAILED = "Download failed";

    public static final String SHOW_ORDER_DETAIL_SCREEN = "show_order_detail";
    public static final String INTERNET_NOT_AVAILABLE = "INTERNET_NOT_AVAILABLE";
    public static final String TYPE_PBO = "PBO";
    public static final String TYPE_RBO = "RBO";

    /**
     * Zero is the score when none of the weighted fields below is counted.
     */
    public static final int EMPTY_PROFILE_PERCENTAGE = 0;

    public static final String SCREEN_NAME = "SCREEN_NAME";
    /**
     * These four labels, together with FAMILY_HISTORY and KNOWN_CONDITIONS above, are display
     * texts with capitals and spaces, so matching needs the exact text.
     */
    public static final String ENVIRONMENTAL_ALLERGIES = "Environmental Allergies";
    public static final String DRUG_ALLERGIES = "Drug Allergies";
    public static final String FOOD_ALLERGIES = "Food Allergies";
    public static final String GENETIC_DISORDER = "Genetic Disorders";
    /**
     * The twenty weights add up to exactly 100. The first fourteen give
     * 6+6+6+6+3+2+2+6+2+2+10+5+6+8 = 70, and the six allergy and history fields add 5 each. A
     * profile with only first name, last name, DOB and gender scores 6+6+6+3 = 21, and changing
     * one weight moves the total unless another weight offsets it.
     */
    public static final int PROFILE_WEIGHTAGE_PROVIDER = 6;
    public static final int PROFILE_WEIGHTAGE_FIRST_NAME = 6;
    public static final int PROFILE_WEIGHTAGE_LAST_NAME = 6;
    public static final int PROFILE_WEIGHTAGE_DOB = 6;
    public static final int PROFILE_WEIGHTAGE_GENDER = 3;
    public static final int PROFILE_WEIGHTAGE_ADDRESS = 2;
    public static final int PROFILE_WEIGHTAGE_BLOOD_GROUP = 2;
    public static final int PROFILE_WEIGHTAGE_EMAIL = 6;
    public static final int PROFILE_WEIGHTAGE_WEIGHT = 2;
    public static final int PROFILE_WEIGHTAGE_HEIGHT = 2;
    public static final int PROFILE_WEIGHTAGE_EMERGENCY_CONTACT_NO1 = 10;
    public static final int PROFILE_WEIGHTAGE_EMERGENCY_CONTACT_NO2 = 5;
    public static final int PROFILE_WEIGHTAGE_POLICY_NO = 6;
    public static final int PROFILE_WEIGHTAGE_POLICY_COPY = 8;
    public static final int PROFILE_WEIGHTAGE_ENVIRONMENTAL_ALLERGIES = 5;
    public static final int PROFILE_WEIGHTAGE_DRUG_ALLERGIES = 5;
    public static final int PROFILE_WEIGHTAGE_FOOD_ALLERGIES = 5;
    public static final int PROFILE_WEIGHTAGE_FAMILY_HISTORY = 5;
    public static final int PROFILE_WEIGHTAGE_KNOWN_CONDITIONS = 5;
    public static final int PROFILE_WEIGHTAGE_GENETIC_DISORDERS = 5;

    /**
     * Equals Integer.MIN_VALUE, so it cannot collide with any positive id. Negating it overflows
     * back to itself, and Math.abs returns it unchanged as a negative number.
     */
    public static final int LOCKED_RECORD_REFERENCE_ID = -2147483648;


    /**
     * Lab parameter labels are kept as full display text, spelling included, so comparisons need
     * the exact string.
     */
    public static final String PHOSPHORUS_P = "Phosphorous (P-)";
    public static final String POTASSIUM_K = "Potassium (K+)";
    public static final String CHLORIDE_CL = "Chloride (Cl-)";
    public static final String SODIUM = "Sodium (Na+)";
    public static final String CALCIUM_CA = "Calcium (Ca+)";
    public static final String TSH = "Thyroid Stimulating Hormone (TSH)";
    public static final String FREE_T_THREE = "Free T3";
    public static final String FREE_T_FOUR = "Free T4";
    public static final String TOT_T = "Total T3";
    public static final String TOT_T_FOUR = "Total T4";
    public static final String SUA = "Serum Uric Acid";
    public static final String BILIRUBIN = "Bilirubin";
    public static final String SGOT_AA = "Serum Glutamic Oxaloacetic Transaminase (SGOT) / Aspartate aminotransferase (AST)";
    public static final String SGPT_AA = "Serum Glutamic Pyruvic Transaminase (SGPT) / Alanine aminotransferase\u00a0(ALT)";
    public static final String AP = "Alkaline Phosphatase";
    public static final String SC = "Serum Creatinine";
    public static final String GGT = "Gamma Glutamyl Transaminase";
    public static final String THYR_ANTI = "Thyroglobulin Antibody (TgAb, Anti-TG)";
    public static final String SS_IRON = "Serum Iron";
    public static final String UIBC = "Unsaturated Iron Binding Capacity";
    public static final String TIBC = "Total Iron Binding Capacity";
    public static final String SS_FERITIN = "Serum Ferritin";
    public static final String SS_AYL = "Serum Amylase";
    public static final String SS_LPSE = "Serum Lipase";
    public static final String VITAMIN_D = "Vitamin D3";
    public static final String VITAMIN_B = "Vitamin B12";

    public static final String TYPE_OF_MEDICAL_PROFESSIONAL = "type_of_medical_professional";
    public static final String MEDICAL_REGISTRATION_NUMBER = "medical_registration_number";
    public static final String SPOKEN_LANGUAGE_ID = "spoken_languages_id";
    public static final String EXPERIENCE_IN_MONTH = "experience_in_month";
    public static final String EXPERIENCE_IN_DETAILS = "experience_in_details";
    public static final String EDUCATIONAL_DETAILS = "education_details";
    public static final String EDUCATIONS = "educations";
    public static final String ORGANIZATION = "organizations";
    public static final String TAB_POSITION = "tab_position";
    /**
     * "Selected Page" contains a space and capitals.
     */
    public static final String SELECTED_PAGE = "Selected Page";

    public static final String EFFECTIVE_FROM = "effective_from";

    public static final String BUN = "Blood Urea Nitrogen";


    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";

    public static final int LINK_FOLDER = 2;

    /**
     * Upload status codes 2 to 6, declared out of numeric order and with no code 1. They use their
     * own numbering, so STATUS_COMPLETED (5) has the same number as CANCELLED in the appointment
     * set.
     */
    public static final int STATUS_IN_PROGRESS = 3;
    public static final int STATUS_COMPLETED = 5;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_STARTED = 2;
    public static final int STATUS_NOTIFICATION_RECEIVED = 6;

    public static final int NUMBER_OF_MONTHS = 432;

    public static final String POSITION = "Position";
    public static final String FIRST_MESSAGE = "first_msg";

    public static final String ON_BACK_PRESSED = "onBackPressed";
    public static final String SCREEN_ID = "SCREEN_ID";

    public static final String SHARING_PASSCODE = "sharing_passcode";
    public static final String SHARING_PASSCODE_DETAILS = "sharing_passcode_details";
    public static final String SHARING_PASSCODE_STATUS = "passcode_status";
    public static final String STATUS_ID = "STATUS_ID";
    public static final String DIRECTORY_ID = "DIRECTORY_ID";
    public static final String VERSION_NUMBER = "version_number";
    /**
     * Blood panel labels which, like the others, are exact display strings.
     */
    public static final String HDL = "High Density Lipoprotein (HDL)";
    public static final String LDL = "Low Density Lipoprotein (LDL)";
    public static final String TOT_CHLST = "Total Cholesterol";
    public static final String TRYCD = "Triglycerides";
    public static final String VLDL = "Very Low Density Lipoprotein (VLDL)";
    public static final String HB = "Haemoglobin (Hb)";
    public static final String TYRO_TG = "Thyroglobulin (Tg)";
    public static final String HCT = "Haematocrit (Hct)";
    public static final String MCV = "Mean Corpuscular Volume (MCV)";
    public static final String MCH = "Mean Corpuscular Haemoglobin (MCH)";
    public static final String MCHC = "Mean Corpuscular Haemoglobin Concentration (MCHC)";
    public static final String RBCC = "Red Blood Cell Count (RBC)";
    public static final String PLTLETS = "Platelets (thrombocytes)";
    public static final String WBC = "White Blood Cells (WBCs)";
    public static final String NEUTOPHL = "Neutrophils";
    public static final String EOSINOPHL = "Eosinophils";
    public static final String SGM_NUTPHIL = "Segmented neutrophils";
    public static final String BASOPHL = "Basophils";
    public static final String BAND_CELLS = "Band Cells";
    public static final String LMPCYT = "Lymphocytes";
    public static final String MONOCTS = "Monocytes";
    public static final String RCDW = "Red Cell Distribution Width (RDW)";
    public static final String VERSION_NOT_SUPPORTED = "Version Not Supported";
    public static final int APP_UPGRADE_SECURITY_VERSIONCODE_89 = 89;
    public static final int DATABSE_FLUSH_UPGRADE_DB_VERSION = 45;
    public static final String UNLOCK_ACCOUNT_MSG = "UNLOCK_ACCOUNT_MSG";
    public static final String UNLOCK_ACCOUNT_TIP = "UNLOCK_ACCOUNT_TIP";
    /**
     * The value contains a space: "LOCAL BROADCAST".
     */
    public static final String KEY_LOCAL_BROADCAST = "LOCAL BROADCAST";
    public static final String KEY_FORCE_LOGOUT_REQUIRED_AFTER_CHANGE_NUMBER = "forcedLogoutRequired";
    public static final String COMMERCIAL_TERMS_KEY = "commercial_terms_key";
    public static final String LEPTIN = "Leptin";

    public static final String STATE_FORCE_LOGOUT = "state_force_logout";
    /**
     * Not final, so code may change this value at run time; DEFAULT_RETRY_OTP_TIMER is likewise
     * mutable and holds 10000.
     */
    public static int MAX_OTP_TIMER = 30000;
    public static final String EXPERT_OPINION_URL_DETAILS = "EXPERT_OPINION_URL_DETAILS";

    public static final String IS_FROM_NOTIFICATION = "is_from_notification";
    public static final String IS_FROM_NOTIFICATION_FOR_EDIT_PROFILE = "is_from_notification_for_edit_profile";


    /**
     * A UUID splits into two longs through getMostSignificantBits and getLeastSignificantBits.
     * Both must be kept to rebuild it with new UUID(msb, lsb), and swapping the two arguments
     * yields a different UUID.
     */
    public static final String UUID_LEAST_SIGNIFICANT_BITS = "uuid_lsb";
    public static final String UUID_MOST_SIGNIFICANT_BITS = "uuid_msb";


    /**
     * Photo and address request codes 11 to 13 and 211 to 213 are boxed and not final;
     * REQUEST_CODE_SELECT_MULTIPLE_PHOTO (14) and REQUEST_CODE_IMAGE_EDIT (15) continue the first
     * run.
     */
    public static Integer REQUEST_CODE_CAPTURE_PROFILE_PHOTO = 11;
    public static Integer REQUEST_CODE_SELECT_PROFILE_PHOTO = 12;
    public static Integer REQUEST_CODE_CROP_PROFILE_PHOTO = 13;
    public static Integer REQUEST_CODE_CAPTURE_INSURANCE_POLICY_PHOTO = 211;
    public static Integer REQUEST_CODE_SELECT_INSURANCE_POLICY_PHOTO = 212;
    public static Integer REQUEST_CODE_EDIT_ADD_ADDRESS = 213;
    /**
     * Relative file names with a leading slash, so a directory path without a trailing slash joins
     * directly, e.g. dir + "/profile.jpg". These fields are not final.
     */
    public static String tmp_profile_image_path = "/profile_tmp.jpg";
    public static String profile_image_path = "/profile.jpg";
    /**
     * Int 100 and not final.
     */
    public static int NOTIFICATION_ID = 100;
    public static String INSURANCE_POLICY_PATH = "/medical_insurance.jpg";
    public static int CROP_SIZE = 500;
    public static final int DEFAULT_PDF_MAX_SIZE = 10;
    public static final int IMAGE_UPLOAD_COUND_DEFAULT = 10;
    public static final String PROGRESS = "PROGRESS";
    public static final String SEND_PROGRESS_INTENT = "SEND_PROGRESS_INTENT";

    public static final String COVID_WARRIOR_BANNER_KEY = "covid_warrior_banner_key";
    public static final String COVID_WARRIOR_BANNER_ENROLL_URL_KEY = "covid_warrior_banner_enroll_url_key";
    public static final String COVID_WARRIOR_BANNER_IMAGE_STATUS_KEY = "covid_warrior_banner_image_status_key";

    public static final String IS_REFRESH_REQUIRED = "is_refresh_required";
    public static final String CURRENT_RECORD_ID = "CURRENT_RECORD_ID";
    public static final String CURRENT_RECORD_ID_PDF = "CURRENT_RECORD_ID_PDF";

    public static final int LOAD_PDF_RESULTS = 1001;

    public static final String VIDEO_URL = "video_url";
    public static final String YOUTUBE = "youtube";
    public static final String REFERENCE_ID = "ref_id";

    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_SEARCH_TAG = "SEARCH_TAG";
    public static final String FINISH_ACTIVITY = "finish_activity";
    public static final String ADD_TO_CONTACT = "addtocontact:";
    public static final String TEL = "tel:";

    public static final String PDF_FILE_PATH = "PDF_FILE_PATH";
    public static final String SYNC_ACTION = "sync_action";
    public static final String ACTION_RECEIVERS_GCM_SYNC = "receivers_gcm_sync";
    public static final String RECORD = "record";
    public static final String RECORD_DISPLAY_BUNDLE = "record_display_bundle";
    public static final String RECORD_NOT_EXIST = "Record does not exist";

    public static final String BACK = "back:";
    public static final int HIDE_PROGRESS_DIALOG = 2;
    public static final int SHOW_PROGRESS_DIALOG = 1;

    public static final String COLLAPSE_PANEL = "collapsePanels";
    public static final String STATUS_BAR = "statusbar";
    /**
     * Class, method and service names are kept as plain strings. Looking a class up by name, as
     * Class.forName does, fails at run time with ClassNotFoundException rather than at build time.
     */
    public static final String CLASS_STATUS_BAR_MANAGER = "android.app.StatusBarManager";
    /**
     * NONE is -1, while NONE_ID is 0 and NONE_VALUE is "none"; the three are not interchangeable.
     */
    public static final int NONE = -1;
    /**
     * Month counts 1 and 3; FILTER_CUSTOM above is 0.
     */
    public static final int FILTER_1_MONTH = 1;
    public static final int FILTER_3_MONTH = 3;

    public static final String CONTENTS = "contents";
    /**
     * DEFAULT_RETRY is 0.
     */
    public static final int DEFAULT_RETRY = 0;
    public static int DEFAULT_RETRY_OTP_TIMER = 10000;
    /**
     * The stored string is "doNotInitiateTagProcess", so match on this value and not on the field
     * name.
     */
    public static final String DO_NOT_INITIATSYNCPROCESS = "doNotInitiateTagProcess";
    public static final String SHORTCUT_LAUNCH = "shortcutLaunch";

    public static final String IS_FROM_COVID = "is_from_covid";
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String IMAGE_ID = "image_id";

    public static final String VIDEO_ID = "video_id";
    public static final String SELECTED_ADDRESS_ID = "selected_address_id";
    public static final String VIDEO_DETAILS = "videoDetails";

    public static final String TIME_SLOTS = "time_slots";
    public static final String START_TIME_SLOTS = "start_time_slots";
    public static final String END_TIME_SLOTS = "end_time_slots";
    public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String DAYS = "days";

    /**
     * Adjacent ranges share their boundaries: 720 closes the before-12PM range and opens this one,
     * and 960 and 1200 do the same further on. A time exactly on a boundary therefore falls in
     * both ranges under an inclusive test and in neither when both ends are excluded.
     */
    public static final int BETWEEN_12PM_TO_4PM_START_TIME_SLOTS = 720;  //12PM  (12X60)
    public static final int BETWEEN_12PM_TO_4PM_END_TIME_SLOTS = 960; //4PM   (16X60)

    public static final int BETWEEN_4PM_TO_8PM_START_TIME_SLOTS = 960;  //4PM   (16X60)
    public static final int BETWEEN_4PM_TO_8PM_END_TIME_SLOTS = 1200; //8PM   (20X60)

    public static final int BEFORE_12PM_START_TIME_SLOTS = 0;  //12AM
    public static final int BEFORE_12PM_END_TIME_SLOTS = 720; //12PM   (12X60)
    public static final int AFTER_8PM_START_TIME_SLOTS = 1200;  //8PM   (20X60)
    /**
     * Holds -1 instead of a minute count, so a test such as t < AFTER_8PM_END_TIME_SLOTS is false
     * for every time of day; for example, 1300 < -1 is false.
     */
    public static final int AFTER_8PM_END_TIME_SLOTS = -1;
    /**
     * Action strings are matched exactly, spelling included, so a sender and a receiver meet only
     * when both use this same constant.
     */
    public static final String INTENT_FILTER_PRESCRIPTION_UPLOADED_SUCCEFFULLY = "INTENT_FILTER_PRESCRIPTION_UPLOADED_SUCCEFFULLY";
    public static final String INTENT_FILTER_PRESCRIPTION_ADDED = "INTENT_FILTER_PRESCRIPTION_ADDED";

    public static final String CURRENT_ID_PROGRESS = "CURRENT_ID_PROGRESS";
    public static final String INTENT_FILTER_REPORT_SHARED = "INTENT_FILTER_REPORT_SHARED";
    public static final String INTENT_FILTER_REPORT_UNSHARED = "INTENT_FILTER_REPORT_UNSHARED";
    public static final String BROADCAST_ACTION_POPULATE_TAGS = "action_populate_tags";

    public static final String IS_FILTER_CHANGED = "isFilterChanged";
    public static final String KEY_SPECIALITY_INFO = "SPECIALITY_INFO";
    public static final String TYPE_FOOTER = "FOOTER";


    public static final String USER_DATA = "USER_DATA";
    /**
     * Int 105, separate from the INTERNET_NOT_AVAILABLE string key, and numerically equal to
     * REPORT_NOT_RECEIVED, which belongs to a different code group.
     */
    public static final int INTERNET_NOT_AVAILABLE_REQUEST_CODE = 105;
    public static final String FILE_NAME = "FILE_NAME";
    public static final String FILE_PATH = "FILE_PATH";
    public static final String IS_UPGRADING = "isUpgrading";

    public static final String SCREEN_TYPE = "screenType";
    /**
     * FORM_VIEW is 2 and USER_DETAIL_VIEW is 1. These are separate from the ScreenType codes,
     * where 1 and 2 mean DASHBOARD and UPCOMING_CONSULT.
     */
    public static final int FORM_VIEW = 2;
    public static final int USER_DETAIL_VIEW = 1;
    public static final int REQUEST_CODE_RECORD_CREATION = 200;

    /**
     * REQUEST_CHECK_SETTINGS and REQUEST_CODE_GET_RECORD_THUMBNAILS both hold 100, so a result
     * handler receives the same number for either request.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    public static final int REQUEST_CODE_GET_RECORD_THUMBNAILS = 100;
    public static final int REQUEST_CODE_CAPTURE_RECORD_PHOTO = 2;

    public static final int REQUEST_CODE_SELECT_MULTIPLE_PHOTO = 14;
    public static final int REQUEST_CODE_IMAGE_EDIT = 15;
    public static final String STORAGE_EXTERNAL = "external";
    public static final String RECORDS_ID_LIST = "RECORDS_ID_LIST";
    /**
     * These are regular expressions, not literal spaces: "\\s+" in source is the regex \s+. So "a
     * b".split(MULTIPLE_SPACES) gives ["a", "b"], while split(SINGLE_SPACE) gives ["a", "", "b"],
     * and String.replace would treat both as literal text.
     */
    public static final String MULTIPLE_SPACES = "\\s+";
    public static final String SINGLE_SPACE = "\\s";

    /**
     * The leading space is included, so 6 + MONTHS gives "6 Months".
     */
    public static final String MONTHS = " Months";

    public static final int DEFAULT_RINGER_TIMEOUT = 10;
    /**
     * On Android 8 and later a notification channel is identified by its id. Changing this id
     * creates a new channel and leaves settings made on the old one behind, while the name is only
     * what the user sees.
     */
    public static final String RINGER_CHANNEL_ID = "HHChannelRinger";
    public static final String RINGER_CHANNEL_NAME = "Health Hub ringer";
    public static final int RINGER_CONSTANT = 12345678;

    /**
     * A String key, not final, and different in type from the int NOTIFICATION_ID above.
     */
    public static String RINGER_NOTIFICATION_ID = "NOTIFICATION_ID";
    public static final String RECORDS_ID_ARRAY = "recordsIdArray";

    public static final String SCREEN_RESTRICTED_ACCESS_TYPE = "SCREEN_RESTRICTED_ACCESS_TYPE";
    public static final String SUB_ORDER_ID = "sub_order_id";

    public static final String CHANNEL_NAME = "Health Hub";
    public static final String CHANNEL_DESC = "Health Hub Channel";
    /**
     * The channel ids "HHChannel", "SOSHHChannel", "HHVideoChannel" and "HHChannelRinger" are all
     * distinct, so each names its own channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "HHChannel";
    public static final String SOS_NOTIFICATION_CHANNEL_ID = "SOSHHChannel";
    public static final String SOS_CHANNEL_NAME = "SOS Channel";
    public static final String NOTIFICATION_SUB_TYPE = "notification_sub_type";
    public static final String SELF_CERTIFICATION_CONTENT_KEY = "self_certification_content_key";
    public static final String SUGGESTED_NAME_KEY = "SUGGESTED_NAME_KEY";
    public static final String SUGGESTED_ID_KEY = "SUGGESTED_ID_KEY";
    public static final String NOTIFICATION_VIDEO_CHANNEL_ID = "HHVideoChannel";
    public static final String PARTNER_URL = "PARTNER_URL";
    public static final String PARTNER_NAME = "PARTNER_NAME";
    public static final String PARTNER_DETAILS = "PARTNER_DETAILS";
    public static final String PAYMENT_DESCRIPTION_CONTENT_KEY = "payment_description_content_key";
    public static final String PAYMENT_DESCRIPTION_CONTENT_ID_KEY = "payment_description_content_id_key";
    public static final String SERVICE_TYPE_VALUE = "service_type";
    public static final String SERVICE_CITY = "service_city";
    public static final String SERVICE_TYPE_BLOOD_BANK = "blood_bank";
    public static final String SERVICE_TYPE_PHARMACY_LISTING = "pharmacy_listing";
    public static final String SERVICE_ID = "service_id";
    public static final String BLOOD_BANK = "BLOOD_BANK";
    public static final String SSO_TYPE = "SSO_TYPE";
    /**
     * SSO type codes run from 0 to 2.
     */
    public static final int SSO_TYPE_VACCINE = 0;
    public static final int SSO_TYPE_HELATHPATRI = 1;
    public static final int SSO_TYPE_WEB_MANAGE_HEALTH_CHAT = 2;
    public static final String CURRENT_PATIENT_ID_IN_PNP = "current_patient_id_in_pnp";
    public static final String JIO_COMMISSION = "jio_commission";
    public static final String JIO_COMMISSION_PERCENT = "jio_commission_percent";
    public static final String SCANNING_STARTED_FROM = "scanning_started_from";
    public static final int SCANNING_STARTED_WITH_CAMERA = 1;
    public static final int SCANNING_STARTED_WITH_GALLERY = 2;
    /**
     * The stored string is "center_id", which does not mention covid, so match on the value.
     */
    public static final String COVID_CENTER_ID = "center_id";
    public static final String SCANNED_WITHOUT_PLUGIN = "scanned_without_plugin";
}
