/*
 * Holds the app's network endpoint addresses as public static string fields, built once when the
 * class is initialized; the class has no methods. Most fields join one of three bases (BASE_URL,
 * UPLOAD_URL or BOOK_A_TEST_BASE_URL) with a path returned by Decoder.getStringValue, and a few
 * append a literal path instead. Static fields initialize from top to bottom, so each base must
 * stay declared above every field that reads it. The first read of any field that is not a
 * compile-time constant runs the whole static initializer, including every Decoder call, in one
 * pass. A few values are fragments rather than full addresses: a regular expression, folder paths,
 * and prefixes ending in a query parameter, which the caller must complete.
 */
package com.hh.rnhealthhub.data.ws;

import com.hh.rnhealthhub.encoding.Decoder;

/**
 * Silences the CanBeFinal inspection for this class. Many fields lower down are public static but
 * not final, and that inspection would otherwise report each of them.
 */
@SuppressWarnings("CanBeFinal")
public class URLManager {

    /**
     * As a regular expression, the three (.*) groups allow any text before, between and after the
     * fixed parts. Each unescaped dot matches any single character. Text therefore matches if it
     * contains s3, one character, any run, amazonaws, one character and com in that order. A dot,
     * a hyphen or a letter after s3 all satisfy that step.
     */
    public static final String URL_BASES3="(.*)s3.(.*)amazonaws.com(.*)";

    /**
     * Declared as CharSequence rather than String, so it is not a compile-time constant. Callers
     * read the field at run time instead of getting an inlined copy, and reading it triggers
     * initialization of the whole class.
     */
    public static final CharSequence DOMAIN_NAME = "";

    /**
     * Google map image path in s3 for service providers
     */
    public static final String URL_MAP_S3_BUCKET = "/service_providers/google_map_images/";

    /**
     * Offers image path in S3
     */
    public static final String URL_OFFER_S3_BUCKET = "/software_libraries/plug_files/";



    /**
     * A string literal, so this is a compile-time constant inlined into the classes that read it;
     * a change here takes effect only after those classes are recompiled. The value ends with
     * key=, so the API key is appended directly with no separator.
     */
    public static final String BASE_GOOGLE_URL_SHORTNER_URL = "https://www.googleapis.com/urlshortener/v1/url?key=";

    /**
     * Ends with the q= parameter, so whatever the caller appends becomes that parameter's value.
     * Spaces, ampersands or hash signs in the appended text must be URL-encoded first, or they
     * would split or end the query.
     */
    public static final String BASE_GOOGLE_MAP_URL = "https://www.google.com/maps?q=";



    /**
     * One of the three bases that derived fields prefix. Each base is taken whole from
     * getStringValue with nothing added. Fields initialize in textual order, so a field that read
     * this base from above this line would see null.
     */
    public static final String BOOK_A_TEST_BASE_URL = Decoder.getStringValue("");

    /**
     * Prefix for most endpoints in this class. Every literal path appended to it below starts with
     * a slash, so this value must not end in one. If it did, the joined address would contain a
     * double slash.
     */
    public static final String BASE_URL = Decoder.getStringValue("");

    /**
     * Prefix for the upload endpoints URL_UPLOAD_INSURANCE, URL_CREATE_IMAGE, URL_UPLOAD_PROFILE,
     * URL_UPLOAD_PDF and URL_CREATE_PDF. Every other derived field uses BASE_URL,
     * BOOK_A_TEST_BASE_URL or no prefix.
     */
    public static final String UPLOAD_URL = Decoder.getStringValue("");

    /**
     * First field derived from BASE_URL. Naming it as URLManager.BASE_URL would still compile if
     * BASE_URL moved below this line. It would then read null at initialization, and this value
     * would begin with the text null. Keep the bases above all their users.
     */
    public static final String URL_SERVER_PING = URLManager.BASE_URL + Decoder.getStringValue("");;

    /**
     * Java string concatenation turns a null operand into the text null instead of throwing. So
     * this field and every other base-plus-path field in the class is never null, even if
     * getStringValue returned null for its path.
     */
    public static final String URL_UPDATE_PROFILE_DETAILS = URLManager.BASE_URL + Decoder.getStringValue("");;

    public final static String URL_RETRIEVE_USER_PROFILE_DETAILS = URLManager.BASE_URL + Decoder.getStringValue("");;

    public static final String URL_RETRIEVE_SYNC_ACTIONS = URLManager.BASE_URL + Decoder.getStringValue("");;

    public static final String REFRESH_TOKEN_REQUEST = URLManager.BASE_URL +
            Decoder.getStringValue("");

    /**
     * Built from a path returned by the decoder. The separate URL_GET_ALL_USER_DATA_V2 further
     * down instead uses a literal path, so the two can point at different endpoints.
     */
    public static final String GET_ALL_USER_DATA = URLManager.BASE_URL +
            Decoder.getStringValue("");

    public static final String URL_RESEND_OTP = URLManager.BASE_URL +
            Decoder.getStringValue("");

    public static final String GUEST_TOKEN_REQUEST = URLManager.BASE_URL +
            Decoder.getStringValue("");

    public static final String REFRESH_TOKEN_ACK_REQUEST = URLManager.BASE_URL +
            Decoder.getStringValue("");
    public static final String URL_FEEDBACK = URLManager.BASE_URL +
            Decoder.getStringValue("");;

    /**
     * Appends a literal path, so only the base comes from the decoder. Worked example: with
     * BASE_URL equal to some base B, this field is B followed by
     * /v1/doctor_api/doctors/register_device, joined exactly at the slash the literal begins with.
     */
    public static final String URL_REGISTER_DEVICE = URLManager.BASE_URL +"/v1/doctor_api/doctors/register_device";

    /**
     * Prefixed with UPLOAD_URL rather than BASE_URL, so changing the upload base moves this
     * endpoint while leaving the neighbouring profile and linked-account endpoints where they are.
     */
    public static final String URL_UPLOAD_INSURANCE = URLManager.UPLOAD_URL +
            Decoder.getStringValue("");;

    /**
     * Literal path under the same doctors route as URL_REGISTER_DEVICE. URL_RESEND_OTP_SILENT
     * further down uses the matching resend_registration_otp path on the same base.
     */
    public static final String URL_SIGN_UP_OTP = URLManager.BASE_URL +"/v1/doctor_api/doctors/send_registration_otp";

    public static final String URL_REQUEST_ACCESS = URLManager.BASE_URL + "/v1/doctor_api/doctors/request_access";

    public static final String URL_REMOVE_PROFILE_IMAGE = URLManager.BASE_URL + Decoder.getStringValue("");;

    public static final String URL_LINKED_ACCOUNTS = URLManager.BASE_URL +
            Decoder.getStringValue("");;

    public static final String URL_UPDATE_SYNC_REVISION = URLManager.BASE_URL +
            Decoder.getStringValue("");;

    public static final String URL_ALLOW_SUB_USER = URLManager.BASE_URL +
            Decoder.getStringValue("");;

    public static final String URL_UNREGISTER_DEVICE = URLManager.BASE_URL +
            Decoder.getStringValue("");;


    /**
     * PRIVACY_POLICY and TERMS_AND_CONDITION both prefix BASE_URL. They are separate fields from
     * PRIVACY_POLICY_URL and TNC_URL further down, and TNC_URL has no base prefix at all, so
     * changing one does not change the other.
     */
    public static final String PRIVACY_POLICY = URLManager.BASE_URL +
            Decoder.getStringValue("");

    public static final String TERMS_AND_CONDITION = URLManager.BASE_URL +
            Decoder.getStringValue("");


    public static final String URL_ADD_VITAL_DETAILS = URLManager.BASE_URL +
            Decoder.getStringValue("");;

    public static final String URL_DELETE_VITAL_DETAILS = URLManager.BASE_URL +
            Decoder.getStringValue("");;


    public static final String URL_CREATE_ADDRESS = URLManager.BASE_URL +
            Decoder.getStringValue("");;

    public static final String URL_UPDATE_ADDRESS = URLManager.BASE_URL +
            Decoder.getStringValue("");;

    public static final String URL_DELETE_ADDRESS = URLManager.BASE_URL +
            Decoder.getStringValue("");;

    public static final String URL_GET_ADDRESS = URLManager.BASE_URL +
            Decoder.getStringValue("");;

    public static final String URL_GET_ADDRESS_FROM_ZIPCODE = URLManager.BASE_URL +
            Decoder.getStringValue("");;


    /*
     * MPIN
     */

    public static final String URL_MPIN_CREATE = URLManager.BASE_URL + "/v1/doctor_api/doctors/mpin_update";

    /**
     * The MPIN create, resend and verify endpoints append literal paths to BASE_URL.
     * URL_MPIN_CHANGE just below takes its path from the decoder instead, so the group mixes both
     * forms.
     */
    public static final String URL_MPIN_OTP_RESEND = URLManager.BASE_URL + "/v1/doctor_api/doctors/resend_mpin_otp";

    public static final String URL_MPIN_VERIFY = URLManager.BASE_URL + "/v1/doctor_api/doctors/validate_mpin";

    public static final String URL_MPIN_CHANGE = URLManager.BASE_URL +
            Decoder.getStringValue("");;

    /**
     * Same base-plus-decoded-path form as its neighbours. Like every such field, it is final and
     * fixed once the class has initialized.
     */
    public static final String URL_RESCUE_TOKEN = URLManager.BASE_URL +
            Decoder.getStringValue("");

    public static final String URL_ADD_SSO_NUMBER = URLManager.BASE_URL +
            Decoder.getStringValue("");;

    public static final String URL_GET_VIDEO_ACCESS_TOKEN = URLManager.BASE_URL +
            Decoder.getStringValue("");

    public static final String URL_SEND_EMAIL_VERIFICATION_LINK = URLManager.BASE_URL +
            Decoder.getStringValue("");

    public static final String URL_GET_FAQ = URLManager.BASE_URL +
            Decoder.getStringValue("");;


    /**
     * Uses BOOK_A_TEST_BASE_URL even though it sits among BASE_URL endpoints, so it follows the
     * test-booking base wherever that base points.
     */
    public static final String URL_GET_SEARCH_CITIES = URLManager.BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String CALCULATE_PROFILE_COMPLETENESS = URLManager.BASE_URL + Decoder.getStringValue("");

    /**
     * The v2 variant, with a literal path. URL_VALIDATE_OTP_FOR_PIN further down is a separate
     * field whose path comes from the decoder, so the two are not interchangeable.
     */
    public static final String URL_VALIDATE_OTP_FOR_PIN_V2 = URLManager.BASE_URL + "/v1/doctor_api/doctors/verify_mpin_otp_v2";

    public static final String URL_RESEND_OTP_SILENT = URLManager.BASE_URL + "/v1/doctor_api/doctors/resend_registration_otp";

    /**
     * Literal path under the doctor_appointments route, distinct from GET_ALL_USER_DATA near the
     * top, whose path comes from the decoder.
     */
    public static final String URL_GET_ALL_USER_DATA_V2 = URLManager.BASE_URL + "/v1/doctor_api/doctor_appointments/doctor_all_data";

    /**
     * Its literal path starts directly at outside_app_share with no version segment, unlike the
     * other literal paths here, which begin with a version such as /v1 or /v2.
     */
    public static final String URL_CONTENT_SHARING = URLManager.BASE_URL + "/outside_app_share/get_share_template";

    /**
     * This field and the five after it take their whole value from getStringValue with no base.
     * Unlike the concatenated fields, each holds exactly what that call returns, with nothing
     * added.
     */
    public static final String URL_OFFERS_IMAGE_BANNER_URL = Decoder.getStringValue("");
    public static final String URL_PARTNER_LOGO_URL = Decoder.getStringValue("");
    public static final String URL_INDICATOR_IMAGES_URL = Decoder.getStringValue("");
    public static final String URL_SHARE_LINK_APP_ICON_URL = Decoder.getStringValue("");
    public static final String DOWNLOAD_URL = Decoder.getStringValue("");
    public static final String URL_DICOM_BACK_PRESSED_URL = Decoder.getStringValue("");

    /**
     * The link-sharing, folder, wallet and record endpoints from here down all prefix BASE_URL
     * with a decoded path. Pointing BASE_URL elsewhere moves all of them together.
     */
    public static final String URL_UNSHARE_LINK_RECORD = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_LIST_SHARED_LINKS = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_SET_PASSCODE = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_GET_SHARED_LINK = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_SHARE_WITH_PARTNER = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_GET_SHARE_CONTENT = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_ACCEPT_INVITATION = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_SHARE_RECORD = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_FETCH_AD_URL = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_UNSHARE_RECORD = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_DELETE_IMAGES = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_MY_FOLDERS = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_UPDATE_USER_PROFILE = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_UPDATE_MEDICAL_DETAILS = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_SYNC_WALLET_ACCOUNT = URLManager.BASE_URL + Decoder.getStringValue("");


    /**
     * Same BASE_URL-plus-decoded-path form as the record and folder endpoints around it.
     */
    public static final String URL_MARK_IMAGE_AS_COMPLETED = URLManager.BASE_URL + Decoder.getStringValue("");



    public static final String URL_CREATE_MY_FOLDER = URLManager.BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_DICOM_URL = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_UPDATE_WALLET_ACCOUNT = URLManager.BASE_URL + Decoder.getStringValue("");
    /**
     * Prefixes BASE_URL, while URL_UPLOAD_PROFILE further down prefixes UPLOAD_URL. The two
     * profile endpoints therefore resolve against different bases.
     */
    public static final String URL_UPLOAD_PROFILE_IMAGE = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String GET_SHARED_FOLDER_DATA_LIST = URLManager.BASE_URL + Decoder.getStringValue("");

    /**
     * Add Record
     */
    public static final String URL_REMOVE_IMAGE_FROM_FOLDERS = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_UPDATE_INSURANCE_IMAGE = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_ADD_IMAGE = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_SEARCH_IMAGES = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_UPDATE_VITAL_DETAILS = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_ADD_IMAGE_TO_FOLDERS = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_FETCH_WALLET_ACCOUNT = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_UPDATE_IMAGE_CATEGORY = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_UPDATE_IMAGE_DETAILS = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_INVITE_USERS_TO_FOLDERS = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_DELETE_WALLET_ACCOUNT = URLManager.BASE_URL + Decoder.getStringValue("");
    /**
     * Reads UPLOAD_URL without the class qualifier. It is the same field, already set because it
     * is declared above.
     */
    public static final String URL_CREATE_IMAGE = UPLOAD_URL + Decoder.getStringValue("");
    public static final String URL_DECLINE_INVITATION = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_ADD_IMAGES_TO_FOLDERS = URLManager.BASE_URL + Decoder.getStringValue("");
    /**
     * Upload endpoint on UPLOAD_URL, unlike URL_UPLOAD_PROFILE_IMAGE above, which prefixes
     * BASE_URL.
     */
    public static final String URL_UPLOAD_PROFILE = URLManager.UPLOAD_URL + Decoder.getStringValue("");
    public static final String URL_GET_VIDEO_URL = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_RECEIVED_FOLDERS = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_LIST_INVITES = URLManager.BASE_URL + Decoder.getStringValue("");


    /**
     * PDF Upload
     */
    public static final String URL_RECORD_READ = URLManager.BASE_URL + Decoder.getStringValue("");
    /**
     * Joins UPLOAD_URL, so PDF uploads go to the upload base while URL_RECORD_READ just above goes
     * to BASE_URL.
     */
    public static final String URL_UPLOAD_PDF = UPLOAD_URL + Decoder.getStringValue("");


    /**
     * Probable Account
     */
    public static final String URL_IGNORE_PROBABLE_ACCOUNT = URLManager.BASE_URL + Decoder.getStringValue("");
    /**
     * Prefixed with UPLOAD_URL, even though it sits among BASE_URL account endpoints.
     */
    public static final String URL_CREATE_PDF = URLManager.UPLOAD_URL + Decoder.getStringValue("");
    public static final String URL_GET_SSO_USER_INFO = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_VERIFY_PROBABLE_ACCOUNT = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_HEALTH_PARAMETER_ENTRIES_AS_READ = URLManager.BASE_URL + Decoder.getStringValue("");

    /**
     * Offers
     */
    public static final String URL_OFFERS_FOR_ME = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_OFFERS = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_OFFERS_DETAILS = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_OFFERS_READ_BROADCAST = URLManager.BASE_URL + Decoder.getStringValue("");

    /**
     * These five values take no base. Each is exactly what getStringValue returns, so they do not
     * change when BASE_URL changes.
     */
    public static final String URL_OFFERS_BACK_PRESSED_URL = Decoder.getStringValue("");
    public static final String URL_OFFERS_MOBILE_NUMBER = Decoder.getStringValue("");
    public static final String URL_OFFERS_EMAIL = Decoder.getStringValue("");
    public static final String URL_TRANSACTION_FAIL = Decoder.getStringValue("");
    public static final String URL_TRANSACTION_SUCCESS = Decoder.getStringValue("");

    public static final String URL_FORGOT_MPIN = URLManager.BASE_URL + Decoder.getStringValue("");
    /**
     * Separate from URL_VALIDATE_OTP_FOR_PIN_V2 above. This one's path comes from the decoder, the
     * v2 one's is literal.
     */
    public static final String URL_VALIDATE_OTP_FOR_PIN = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_GET_SSO_NUMBER = URLManager.BASE_URL + Decoder.getStringValue("");
    public static final String URL_DELETE_SSO_NUMBER = URLManager.BASE_URL + Decoder.getStringValue("");

    public static final String URL_VIDEO_SYNC = URLManager.BASE_URL + Decoder.getStringValue("");

    public static final String URL_UPDATE_MARK_RECORD = URLManager.BASE_URL + Decoder.getStringValue("");






    /**
     * Every field from here through URL_CART_ITEM_VALIDATE prefixes BOOK_A_TEST_BASE_URL. The
     * cart, order, package and city endpoints therefore move together when that base changes.
     */
    public static final String URL_REMOVE_PACKAGE_FROM_CART = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_PACKAGES_FROM_FILTER = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_PACKAGE_SEARCH_SUGGESTION_URL = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_POPULAR_CITIES = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_PREVIOUS_ORDER = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_POPULAR_CONDITIONS = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");;

    public static final String URL_GET_CONDITIONS = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");;

    public static final String URL_GET_POPULAR_PACKAGES = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");;

    /**
     * The only field in this group with a literal path, a v2 route. Only its base comes from the
     * decoder.
     */
    public static final String URL_GET_PACKAGE_DETAIL = BOOK_A_TEST_BASE_URL + "/v2/book_test/packages/get_details";;

    public static final String URL_GET_PARTNERS = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_ALL_PACKAGES_FROM_CART = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_SEARCH_CONDITIONS =  BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_ADD_PACKAGE_TO_CART =  BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_MY_ORDERS =  BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_ORDERS_TRACKING_DETAILS =  BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_SEND_PACKAGE_CONFIRMATION =  BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_PAY_ONLINE_PACKAGE_CONFIRMATION = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_REORDER_PREVIOUS_ORDER = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_SAVE_CITY = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_CITY = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_CART_LIST_HANDLING_CHARGES = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_VALIDATE_HANDLING_CHARGES = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_CART_ITEM_VALIDATE = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    /**
     * Edge libraries
     */
    public static final String DOWNLOAD_SCANNER_LIBRARIES = BASE_URL + "/software_libraries/edge_detection_plugin_download";



    /*
     * Service Listing URLs
     */

    public static final String URL_SERVICE_LISTING_GET_BANKS = "" + Decoder.getStringValue("");
    /**
     * Like its neighbours in this group, this field concatenates an empty literal with the decoded
     * value, so no base from this class is added. The decoded value must itself be a complete
     * address.
     */
    public static final String URL_SERVICE_LISTING_SUGGESTED_SEARCH = "" + Decoder.getStringValue("");
    public static final String URL_SERVICE_LISTING_GET_CITY = "" + Decoder.getStringValue("");
    public static final String URL_SERVICE_LISTING_POPULAR_CITY = "" + Decoder.getStringValue("");
    public static final String URL_SERVICE_LISTING_GET_DETAILS = "" + Decoder.getStringValue("");
    public static final String URL_SERVICE_LISTING_FILTERS = "" + Decoder.getStringValue("");


    /** Email Configuration */
    public static final String URL_EMAIL_CONFIGURATION = BASE_URL + Decoder.getStringValue("");

    /**
     * Change number url
     */
    public static final String URL_CHANGE_NUMBER_OTP_REQUEST = BASE_URL + Decoder.getStringValue("");
    /**
     * The change-number endpoints share BASE_URL with decoded paths, as do the MPIN and lead-token
     * endpoints just below.
     */
    public static final String URL_CHANGE_NUMBER_VALIDATE_OTP = BASE_URL + Decoder.getStringValue("");
    public static final String URL_CHANGE_NUMBER_RESEND_OTP = BASE_URL + Decoder.getStringValue("");

    public static final String URL_MAX_PIN_ATTEMPTS = BASE_URL + Decoder.getStringValue("");
    public static final String URL_VERIFY_LEAD_TOKEN = BASE_URL + Decoder.getStringValue("");
    public static final String URL_UPDATE_MPIN_SETTINGS = BASE_URL + Decoder.getStringValue("");

    /**
     * Same empty-prefix form as the service listing fields, so the address comes wholly from the
     * decoder and ignores BASE_URL.
     */
    public static final String URL_VALIDATE_PHARMACY_FILTER = ""
            + Decoder.getStringValue("");

    /**
     * The second-opinion endpoints prefix BASE_URL, not BOOK_A_TEST_BASE_URL, although they also
     * cover orders and partners.
     */
    public static final String URL_GET_SECOND_OPINION_SPECIALITY = BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_SECOND_OPINION_PARTNERS = BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_SECOND_OPINION_PARTNERS_POPULAR = BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_SECOND_OPINION_PARTNER_DETAILS = BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_SECOND_OPINION_PRECONDITION = BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_SECOND_OPINION_SEARCH = BASE_URL + Decoder.getStringValue("");

    public static final String URL_SECOND_OPINION_PLACE_ORDER = BASE_URL + Decoder.getStringValue("");

    public static final String URL_SECOND_OPINION_PREVIOUS_ORDER = BASE_URL + Decoder.getStringValue("");

    public static final String URL_SECOND_OPINION_ORDER_DETAIL = BASE_URL + Decoder.getStringValue("");

    public static final String URL_SECOND_OPINION_ALL_ORDERS = BASE_URL + Decoder.getStringValue("");

    public static final String URL_SECOND_OPINION_TRACK_ORDER = BASE_URL + Decoder.getStringValue("");

    /**
     * A separate v2 field beside URL_DELETE_IMAGES; both prefix BASE_URL but take their paths from
     * different decoder calls.
     */
    public static final String URL_DELETE_IMAGES_V2 = BASE_URL + Decoder.getStringValue("");

    public static final String URL_GET_ALL_DIRECTORIES = BASE_URL + Decoder.getStringValue("");

    public static final String URL_RENAME_FOLDER = BASE_URL + Decoder.getStringValue("");

    public static final String URL_MOVE_RECORDS = BASE_URL + Decoder.getStringValue("");

    /**
     * Uses BOOK_A_TEST_BASE_URL, while the fields around it use BASE_URL, so it follows the
     * test-booking base.
     */
    public static final String URL_MORE_RECOMMENDED_PACKAGE = BOOK_A_TEST_BASE_URL + Decoder.getStringValue("");

    public static final String URL_SEND_SOS_SMS = BASE_URL + Decoder.getStringValue("");

    /**
     * Not final. Any code can reassign this field at run time, and every later reader sees the new
     * value. Because it is not a constant, readers always load the current value, never an inlined
     * copy. The same holds for each non-final field below.
     */
    public static String URI_GET_IN_APP_NOTIFICATIONS = BASE_URL + Decoder.getStringValue("");
    public static String URI_SYNC_MARK_AS_READ_NOTIFICATIONS = BASE_URL + Decoder.getStringValue("");
    public static String URI_IS_ANY_NOTIFICATION_UNREAD = BASE_URL + Decoder.getStringValue("");
    /**
     * Final, unlike the notification fields just above, so it stays fixed once initialized. Final
     * and non-final fields are interleaved from here on; check each declaration before relying on
     * a value staying fixed.
     */
    public static final String URI_GET_MY_DOCTORS = BASE_URL + Decoder.getStringValue("");
    public static String URI_GET_PAST_CONSULTAION_PATIENT = BASE_URL + Decoder.getStringValue("");
    public static String URI_GET_PAST_CONSULTAION_PATIENT_V2 = BASE_URL + Decoder.getStringValue("");
    public static final String URI_SEARCH_PATIENT_LIST = BASE_URL + Decoder.getStringValue("");
    public static final String URI_SEARCH_PATIENT_LIST_V2 = BASE_URL + Decoder.getStringValue("");
    public static final String URI_ADD_PATIENT_GET_OTP = BASE_URL + Decoder.getStringValue("");
    public static final String URI_ADD_PATIENT_RESEND_OTP = BASE_URL + Decoder.getStringValue("");
    public static final String URI_ADD_PATIENT_DTAILS = BASE_URL + Decoder.getStringValue("");
    public static final String URI_EDIT_PATIENT_NOTE = BASE_URL + Decoder.getStringValue("");
    public static final String URI_EDIT_PATIENT_NOTE_V2 = BASE_URL + Decoder.getStringValue("");
    public static String URI_GET_UPCOMING_ONGOING_CONSULTAION_LIST = BASE_URL+ Decoder.getStringValue("");;
    public static String URI_GET_UPCOMING_ONGOING_CONSULTAION_LIST_FOR_PATIENT = BASE_URL + Decoder.getStringValue("");;
    public static String URI_ADD_SUMMARY= BASE_URL + Decoder.getStringValue("");;
    public static String URI_ADD_SUMMARY_COMPLETE= BASE_URL + Decoder.getStringValue("");;
    public static String URI_END_VIDEO_CONSULT= BASE_URL + Decoder.getStringValue("");;
    public static String URI_MARK_COMPLETE= BASE_URL + Decoder.getStringValue("");;
    public static final String URL_GET_APPOINTMENT_REASONS = BASE_URL + Decoder.getStringValue("");;
    public static final String URL_CANCEL_DOC_APPOINTMENT = BASE_URL + Decoder.getStringValue("");;
    public static String URI_DOCTOR_PROFILE = BASE_URL + Decoder.getStringValue("");;
    public static String URI_PATIENT_NO_SHOW = BASE_URL + Decoder.getStringValue("");;
    public static String URI_DOCTOR_CHANGE_PIN = BASE_URL + Decoder.getStringValue("");;
    public static String URI_DELETE_PRESCRIPTION = BASE_URL + Decoder.getStringValue("");
    public static String URI_UPDATE_PRESCRIPTION = BASE_URL + Decoder.getStringValue("");;
    public static String URI_GET_CONSULTATION_DETAILS = BASE_URL + Decoder.getStringValue("");;
    public static String URI_READ_APPOINTMENT_FOLLOWUP_REPORT = BASE_URL + Decoder.getStringValue("");;
    public static String URI_GET_DASHBOARD_DETAILS= BASE_URL + Decoder.getStringValue("");;
    public static String URI_DOCTOR_LOGOUT = BASE_URL + Decoder.getStringValue("");;
    public static String URI_ADD_DETAILS= BASE_URL + Decoder.getStringValue("");;
    public static String URI_CLIENT_SETTINGS = BASE_URL + Decoder.getStringValue("");;
    public static String URI_ACCESS_PATIENT_DETAIL= BASE_URL + Decoder.getStringValue("");;
    /**
     * The slot endpoints are final. URL_CREATE_APPOINTMENT and URL_RESCHEDULE_APPOINTMENT just
     * below are not, so those two can be reassigned while these cannot.
     */
    public static final String URL_GET_ALL_SLOTS = BASE_URL + Decoder.getStringValue("");;
    public static final String URL_GET_SLOTS_BY_DATE = BASE_URL + Decoder.getStringValue("");;
    public static final String URL_BLOCK_SLOT = BASE_URL + Decoder.getStringValue("");;
    public static final String URL_CANCEL_SLOT = BASE_URL + Decoder.getStringValue("");;
    public static final String URL_GET_RESCHEDULE_REASONS = BASE_URL + Decoder.getStringValue("");;
    public static String URL_CREATE_APPOINTMENT = BASE_URL + Decoder.getStringValue("");;
    public static String URL_RESCHEDULE_APPOINTMENT = BASE_URL + Decoder.getStringValue("");
    public static String URI_DOCTOR_CENTER_DETAILS = BASE_URL + Decoder.getStringValue("");
    public static String URI_DOCTOR_CREATE_SCHEDULE = BASE_URL + Decoder.getStringValue("");
    public static String URI_GIVE_CONSENT_FOR_HOLIDAY = BASE_URL + Decoder.getStringValue("");
    public static String URI_CREATE_HOLIDAY = BASE_URL + Decoder.getStringValue("");
    public static String URI_GET_VACATION_LIST = BASE_URL + Decoder.getStringValue("");
    public static String URI_DELETE_HOLIDAY = BASE_URL + Decoder.getStringValue("");
    public static String URI_DOCTOR_SCHEDULE_DETAILS = BASE_URL + Decoder.getStringValue("");
    public static String URI_DELETE_SCHEDULE_TEMPLATE = BASE_URL + Decoder.getStringValue("");
    public static String URI_DOCTOR_UPDATE_SCHEDULE = BASE_URL + Decoder.getStringValue("");
    public static String URI_DOCTOR_SCHEDULE_TEMPLATE= BASE_URL + Decoder.getStringValue("");
    public static String URI_DOCTOR_CONSULT_FEES_LIST= BASE_URL + Decoder.getStringValue("");
    public static String URI_DOCTOR_CONSULT_UPDATE_FEES = BASE_URL + Decoder.getStringValue("");

    /**
     * No base prefix, and not final. Its value is exactly what getStringValue returns unless code
     * later reassigns it.
     */
    public static String DOCTOR_SELF_SIGNUP_URL = Decoder.getStringValue("");
    /**
     * The doctor registration fields below prefix BASE_URL with decoded paths and are not final.
     * Each keeps its initial value only until some code reassigns it.
     */
    public static String DOCTOR_REGISTER_MASTER_DATA_URL = BASE_URL + Decoder.getStringValue("");
    public static String DOCTOR_REGISTER_PERSONAL_URL = BASE_URL + Decoder.getStringValue("");
    public static String DOCTOR_REGISTER_MEDICAL_URL = BASE_URL + Decoder.getStringValue("");
    public static String DOCTOR_REGISTER_PRACTICE_URL = BASE_URL + Decoder.getStringValue("");
    public static String DOCTOR_REGISTER_PAYMENT_URL = BASE_URL + Decoder.getStringValue("");
    public static String DOCTOR_DOC_UPLOAD_URL = BASE_URL + Decoder.getStringValue("");
    public static String DOCTOR_DOC_DELETE_URL = BASE_URL + Decoder.getStringValue("");
    public static String DOCTOR_REGISTER_CONFIRM_URL = BASE_URL + Decoder.getStringValue("");

    public static String URI_GET_VIDEO_TOKEN= BASE_URL + Decoder.getStringValue("");
    public static String URI_INVITE_PATIENT = BASE_URL + Decoder.getStringValue("");
    public static String SHARE_PRISCRIPTION_NOW_URL=BASE_URL + Decoder.getStringValue("");
    /**
     * Literal path on BASE_URL, but the field is not final, so the value built here can be
     * replaced at run time.
     */
    public static String URGENT_CARE_URL = BASE_URL + "/v1/doctor_api/urgent_cares/list";
    public static final String URL_BIILING_STATS_URL = BASE_URL + Decoder.getStringValue("");;
    /**
     * No base prefix, unlike TERMS_AND_CONDITION near the top, which prefixes BASE_URL.
     */
    public static final String TNC_URL = Decoder.getStringValue("");
    public static final String COVID_WARRIORS_BACK_URL = BASE_URL + Decoder.getStringValue("");
    public static final String COVID_WARRIORS_CREATE_SCHEDULE_URL = BASE_URL + Decoder.getStringValue("");
    public static final String DOCTOR_FEEDBACK_APP_STORE_URL = BASE_URL + Decoder.getStringValue("");
    public static final String DOCTOR_FEEDBACK_BACK_CLICKED_URL = BASE_URL + Decoder.getStringValue("");
    public static final String DOCTOR_FEEDBACK_URL = BASE_URL + Decoder.getStringValue("");
    public static String GET_DOCTOR_DETAILS = BASE_URL + Decoder.getStringValue("");;
    public static String UPDATE_PROFILE_IMAGE = BASE_URL + Decoder.getStringValue("");
    public static String UPDATE_PERSONAL_DETAIL=BASE_URL + Decoder.getStringValue("");
    public static String UPDATE_PAYMENT_DETAIL=BASE_URL + Decoder.getStringValue("");
    public static String UPDATE_CONTACT_DETAIL=BASE_URL + Decoder.getStringValue("");
    /**
     * A separate field from PRIVACY_POLICY near the top. Both prefix BASE_URL, but each takes its
     * own path from the decoder.
     */
    public static final String PRIVACY_POLICY_URL = BASE_URL + Decoder.getStringValue("");
    public static final String COMMERCIAL_ACCEPTANCE_UPDATE = BASE_URL + Decoder.getStringValue("");

    /**
     * The lab-test and patient-member endpoints below all prefix BASE_URL with decoded paths and
     * are final.
     */
    public static final String GET_LAB_TESTS_URL = BASE_URL + Decoder.getStringValue("");
    public static final String SEARCH_PATIENT_FOR_TEST_URL = BASE_URL + Decoder.getStringValue("");
    public static final String ORDER_TEST_URL = BASE_URL + Decoder.getStringValue("");
    public static final String PATINENT_MEMBER_GET_OTP_URL = BASE_URL + Decoder.getStringValue("");
    public static final String PATINENT_MEMBER_CREATE_URL = BASE_URL + Decoder.getStringValue("");
    public static final String GET_RELATIONSHIPS_URL = BASE_URL + Decoder.getStringValue("");
    public static final String PATINENT_MEMBER_RESEND_OTP_URL = BASE_URL + Decoder.getStringValue("");
    public static final String URL_PARTICIPANTS_LIST = BASE_URL +Decoder.getStringValue("");
    /**
     * Not final, unlike most neighbours in this group.
     */
    public static String URI_NOTIFY_SERVER_DOCTOR_JOIN_CALL = BASE_URL + Decoder.getStringValue("");;

    /**
     * Separate from URL_MPIN_VERIFY, which uses a literal path. This one takes its path from the
     * decoder, so the two can differ.
     */
    public static final String URL_VALIDATE_MPIN =BASE_URL + Decoder.getStringValue("");
    public static final String URL_GET_MPIN_STATUS = BASE_URL + Decoder.getStringValue("");;

    /**
     * The two token endpoints share BASE_URL and differ only in the path each decoder call
     * returns.
     */
    public static final String URL_GET_TOKEN_JWT = BASE_URL + Decoder.getStringValue("");
    public static final String URL_GET_MANGED_HEALTH_TOKEN_JWT = BASE_URL + Decoder.getStringValue("");

    /**
     * The three dashboard values are complete literal addresses with no base. Changing BASE_URL
     * does not switch between them; whichever one a caller reads is used as written.
     */
    public static final String URL_MANAGED_HEALTH_DASHBOARD_PRODUCTION = "https://dashboard.example/managed-dashboard";
    public static final String URL_MANAGED_HEALTH_DASHBOARD_SIT = "https://sit.dashboard.example/doctor-managed-dashboard/authorise";
    public static final String URL_MANAGED_HEALTH_DASHBOARD_REPLICA = "https://replica.dashboard.example/managed-dashboard/authorise";

    /**
     * A bare name=value query fragment with no leading question mark or ampersand. The caller must
     * add the right separator before appending it to an address.
     */
    public static final String URL_CONTENT_SHARING_PUBLIC = "public=true";
}
