/*
 * Holds the string keys, type names, unit suffixes and default values that the dynamic UI code
 * uses to read layout JSON, server responses and module metadata, plus a few ints, a long, action
 * values and path strings. Nothing here has behaviour: other classes read these fields directly
 * through the class name. Many fields are public static but not final, so they are not
 * compile-time constants. Each use reads the field at run time, and any code can reassign one,
 * which changes every later lookup made through it. Several names hold the same value, so they are
 * interchangeable in lookups.
 */
package com.hh.rnhealthhub.dynamic.ui.engine;

public class DynamicViewConstants {

    /**
     * Same text as KEY_SERVER_CHECKSUM. JSON keys are case-sensitive, so this matches "checkSum"
     * but not KEY_CHECKSUM's lower-case "checksum".
     */
    public static String CHECKSUM = "checkSum";

    /**
     * Both carousel ints equal 1. As final primitives with constant initialisers, they are
     * compile-time constants that get copied into the code that uses them, so changing one
     * requires recompiling every user.
     */
    public static final int CAROSEL_MINIMUM_ITEM_COUNT = 1;
    public static final int DEFAULT_CAROSUSEL_POSITION = 1;
    /**
     * Differs from KEY_SERVER_MODULE_NAME ("moduleName") in both case and underscore, so a lookup
     * with one never finds a value stored under the other.
     */
    public static final String KEY_MODULE_NAME = "module_name";

    public static String KEY_ARTICLES = "article";
    public static String KEY_DASHBOARD = "dashboard";
    /**
     * Same value as the final KEY_SERVER_DATA, so either name reads the same JSON member.
     */
    public static String KEY_DATA = "data";


    public static String KEY_LAST_UPDATE_DATE = "last_update_date";
    public static String KEY_SERVER_CHECKSUM = "checkSum";
    public static String KEY_CHECKSUM = "checksum";
    public static String KEY_LOCAL_CHECKSUM = "localChecksum";
    public static String KEY_SERVER_MODULE_NAME = "moduleName";
    public static String KEY_SERVER_APP_VERSION = "appVersion";
    public static String KEY_SERVER_UI_APP_VERSION = "uiAppVersion";
    public static String KEY_SERVER_UI_MODULE_VERSION = "moduleVersion";
    public static final String KEY_SERVER_COMPONENT_NAME = "componentName";
    /**
     * KEY_SERVER_TTL and KEY_TTL_ANDROID hold the same "ttl_android" text, but only this one is
     * final.
     */
    public static final String KEY_SERVER_TTL = "ttl_android";
    public static String KEY_TTL_ANDROID = "ttl_android";
    public static final String KEY_SERVER_DATA = "data";
    public static final String KEY_SERVER_JSON_DATA = "jsonData";
    public static String KEY_INFO_PANEL_READ_MORE = "infopanelreadmore";
    public static String KEY_BANNER_URL = "banner_url";
    /**
     * Same value as KEY_PROPERTY_BORDER_WIDTH, and KEY_BORDER_COLOR matches
     * KEY_PROPERTY_BORDER_COLOR, so the plain and property-prefixed names read the same member.
     */
    public static final String KEY_BORDER_WIDTH = "borderWidth";
    public static String KEY_IS_SEPARATOR = "is_separator";
    public static String KEY_IS_VISIBLE = "isVisible";
    public static String KEY_CAROUSEL = "carousel";
    public static String KEY_CAROUSEL_WITH_TEXT = "carouselwithText";
    public static String KEY_CELL_WITH_TEXT = "cellwithtext";
    public static String KEY_TIP_OF_THE_DAY = "tipoftheday";
    public static String KEY_SIDE_MENU = "side_menu";
    public static String KEY_SUB_TITLE = "sub_title";
    public static String KEY_SUB_MENU = "sub_menu";
    public static String KEY_VERSION = "version";
    public static String KEY_COLOR = "color";
    public static String KEY_SMART = "smart";
    public static String KEY_ID = "id";
    public static String KEY_ICON_URL = "icon_url";
    public static String KEY_KEYBOARD_TYPE = "keyboardType";
    public static String KEY_IS_RANDOM = "isRandom";
    public static String KEY_IS_AUTO_SCROLL = "isAutoScroll";
    public static String KEY_IS_CYCLIC_CAROUSEL = "isCyclic";
    public static String KEY_IS_SLIDER_LEFT_RIGHT = "isSliderLeftRight";
    public static String KEY_IS_PAGE_INDICATOR = "isPageIndicator";
    public static final String KEY_AUTO_SCROLL_DURATION = "scrollDuration";
    public static String KEY_BORDER_COLOR = "borderColor";
    public static String KEY_PROPERTY_BACKGROUND = "bgColor";
    public static String KEY_PROPERTY_BACKGROUND_IMAGE = "bgImage";
    public static String KEY_PROPERTY_BACKGROUND_IMAGE_NAME = "bgImage_name";
    /**
     * The gravity values are compared against a property's text rather than used as keys. They are
     * lower-case, so "Center" does not equal GRAVITY_CENTER under equals.
     */
    public static final String GRAVITY_CENTER = "center";
    public static final String GRAVITY_LEFT = "left";
    public static final String GRAVITY_RIGHT = "right";
    public static final String KEY_CHARACTER_LIMIT = "characterLimit";
    public static String KEY_PROPERTY_BORDER_RADIUS = "cornerRadius";
    /**
     * The KEY_PROPERTY_ HEADER_BUTTON, SUB_HEADER_TEXT, TITLE_TEXT and HEADER_TEXT values repeat
     * those of KEY_HEADER_BUTTON, KEY_SUB_HEADER_TEXT, KEY_TITLE_TEXT and KEY_HEADER_TEXT below,
     * so each pair is interchangeable.
     */
    public static String KEY_PROPERTY_HEADER_BUTTON = "headerButton";
    public static String KEY_PROPERTY_SUB_HEADER_TEXT = "subHeaderText";
    public static String KEY_PROPERTY_TITLE_TEXT = "titleText";
    public static String KEY_PROPERTY_HEADER_TEXT = "headerText";
    public static String KEY_PROPERTY_HEADER_TITLE = "headerTitle";
    public static String KEY_PROPERTY_HEADER_HEIGHT = "headerHeight";
    public static String KEY_PROPERTY_WIDTH = "width";
    public static String KEY_PROPERTY_HEIGHT = "height";
    public static String KEY_PROPERTY_SPACING = "spacing";
    public static String KEY_PROPERTY_IMAGE_PROPORTION = "imageProportion";
    public static String KEY_PROPERTY_IMAGE = "image";
    public static String KEY_PROPERTY_HORIZONTAL_ITEM = "horizontalItemWithImageAndText";
    public static String KEY_PROPERTY_HORIZONTAL_CIRCULAR_ITEM = "popularFeaturesWithImageAndText";
    public static String KEY_HEADER_BUTTON = "headerButton";
    public static String KEY_SUB_HEADER_TEXT = "subHeaderText";
    public static String KEY_TITLE_TEXT = "titleText";
    public static String KEY_HEADER_TEXT = "headerText";
    public static final String KEY_BUTTON_TEXT = "buttonText";
    public static String KEY_PROFILE_PANEL = "profile_panel";
    public static String KEY_HINT_TEXT = "hint";
    public static String KEY_BUTTON_TITLE = "buttonTitle";
    public static String KEY_HEADER = "header";
    public static String KEY_FOOTER = "footer";
    public static String KEY_LIST = "list";
    public static String KEY_IMAGE_URL = "image_url";
    public static String KEY_TITLE = "title";
    public static String KEY_DESC = "desc";
    public static String KEY_IMAGE_NAME = "image_name";
    public static String KEY_TYPE = "type";
    public static String KEY_EXPANDABLE_LIST = "expandablelist";
    public static String KEY_HEALTHTIP_EXPANDABLELIST = "healthtip_expandablelist";
    public static String KEY_IS_EXPANDABLE = "isExpandable";
    public static String KEY_EXPAND_MODE_TITLE = "expand_mode_btn_title";
    public static String KEY_COLLAPSE_MODE_BTN_TITLE = "collapse_mode_btn_title";
    public static String KEY_QUICK_LINK = "quicklink";
    public static String KEY_LIST_WITH_IMAGE_TEXT = "listwithImageAndText";
    public static String KEY_COLOR_PROPERTY = "@color";
    public static String KEY_STYLE_PROPERTY = "@style";
    public static String KEY_DIMEN_PROPERTY = "@dimen";
    public static String KEY_COMPONENT_NAME = "component_name";
    public static String KEY_REF_DATA = "ref_data";
    public static String KEY_DATA_MAPPING = "data_mapping";
    public static String KEY_COMPONENT_TYPE = "component_type";
    public static String KEY_PROPERTIES = "properties";
    public static String KEY_COMPONENT = "components";
    public static String KEY_COLLECTION = "collection";
    public static String KEY_METADATA = "metadata";
    public static String KEY_STYLE = "style";
    public static String KEY_MY_RECORDS = "my_records";
    public static String KEY_ACTION_TYPE_ANDROID = "action_type_android";
    public static String KEY_DEPENDENCIES_ANDROID = "dependencies_android";
    /**
     * "action_android" differs from KEY_ACTION_TYPE_ANDROID ("action_type_android") and
     * KEY_ACTION_TYPE ("action_type"), so the three name separate members.
     */
    public static String KEY_ACTION = "action_android";
    public static String KEY_OFFER = "offer";
    public static String KEY_ACTION_BUTTON_PANEL = "action_button_panel";
    public static String KEY_DESC_TEXT = "description";
    public static String KEY_SUB_ACTION = "sub_action";

    public static String KEY_ACTION_TYPE = "action_type";
    public static String KEY_USER_INFO = "userinfo";
    public static String KEY_SIDEMENU = "menu";
    public static String KEY_SIDEMENU_LIST = "text_list";
    public static String KEY_FORM = "form_list";
    public static String KEY_RIGHT_HEADER = "right_header";
    public static String KEY_BUTTON_ONE = "button_one";
    public static String KEY_BUTTON_TWO = "button_two";
    public static String KEY_BOTTOM_BAR = "bottom_bar";
    public static String KEY_BOTTOM_BAR_HORIZONTAL_MENU = "bottom_bar_horizontal_menu";
    public static String KEY_META_DATA_OFFER_URL = "offer_url";
    public static String KEY_META_DATA_OFFER_ID = "offer_id";
    public static String KEY_META_DATA_SERVICE_ID = "service_id";
    public static String KEY_META_DATA_SERVICE_NAME = "service_name";
    public static String KEY_META_DATA_CATEGORY_NAME = "category_name";
    public static String KEY_META_DATA_CATEGORY_ID = "category_Id";
    public static String KEY_META_DATA_DEEP_LINK = "deep_link";

    /**
     * Upper-case "FORM", distinct from KEY_FORM's "form_list".
     */
    public static String KEY_FORM_QUESTIONARIES = "FORM";
    /**
     * Same value as KEY_USER_DETAILS further down, so either name reads the same member.
     */
    public static String KEY_USER_DETAIL = "userDetails";
    public static String KEY_BTM_LEFT_BTN_TITLE = "btm_left_btn_title";
    public static String KEY_BTM_RT_BTN_TITLE = "btm_rt_btn_title";

    /**
     * FRAGMENT_ACTION is FRAGMENT_DEEP_LINK followed by '~', so a startsWith test against the
     * shorter value also matches the longer. For example,
     * "Fragment~X".startsWith(FRAGMENT_DEEP_LINK) is true.
     */
    public static final String FRAGMENT_DEEP_LINK = "Fragment";

    public static final String FRAGMENT_ACTION = "Fragment~";

    public static String KEY_SERVICES = "services";
    //Uniters
    public static String KEY_UNITE_DP = "dp";
    /**
     * The unit texts are lower-case two-letter strings, so a case-sensitive comparison with "SP"
     * or "PX" does not match them.
     */
    public static String KEY_UNITE_SP = "sp";
    public static String KEY_UNITE_PX = "px";
    public static String KEY_COLOR_ANDROID = "color_android";
    public static String KEY_DIMEN_ANDROID = "dimen_android";
    public static String KEY_DIMEN = "dimen";
    /**
     * A long, unlike DEFAULT_TTL below, which is a String.
     */
    public static final long DEFAULT_SCROLL_DURATION = 3000L;
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_CODE = "code";
    public static final String KEY_IN_APP_WEB_LINK = "IN_APP_WEB_LINK";
    public static final String KEY_IN_APP_BROWSER_TITLE = "IN_APP_BROWSER_TITLE";

    public static final String KEY_SEND_USER_DETAILS = "sendUserDetails";
    public static final String KEY_IS_SEND_USER_DETAILS = "IS_SEND_USER_DETAILS";

    public static final String PARTNER_ID = "partner_id";
    public static String KEY_FONT_NAME = "fontName";
    public static String KEY_FONT_STYLE = "fontStyle";
    public static String KEY_FONT_TYPE = "fontType";
    public static String KEY_FREQUENCY = "frequency";
    public static String KEY_DISMISSIBLE = "dismissible";
    public static final String KEY_DYNAMIC_MODULE_ITEM = "DYNAMIC_MODULE_ITEM";

    public static String KEY_CAROUSEL_WITH_VIDEO = "carouselwithVideo";
    public static String KEY_CAROUSEL_WITH_IMAGE = "carouselwithImage";
    public static final String KEY_IMAGE_NAME_SELECTED = "image_name_selected";
    public static final String KEY_IMAGE_SELECTED = "image_url_selected";
    public static final String KEY_IMAGE_UN_SELECTED = "image_url_unselected";
    public static final String KEY_IMAGE_NAME_UN_SELECTED = "image_name_unselected";
    public static final String KEY_BOTTOM_BAR_POSITION = "bottom_bar_position";
    public static String KEY_BANNER_FIXED_POSITIONS = "bannerFixedPosition";
    public static final String KEY_HAMBURGER_STYLE = "hamburger_style";
    public static final String KEY_SELECTION_TEXT = "selectionText";
    public static final String KEY_SELECTED_TEXT_COLOR = "selectedTextColor";
    public static final String KEY_TRACK_COLOR = "trackColor";
    public static final String KEY_TEXT_COLOR = "textColor";
    public static final String KEY_DROP_DOWN_TYPE = "textDropdown";
    public static final String KEY_TEXT = "text";
    public static final String KEY_NAME = "name";
    /**
     * These four are values compared against an action type rather than JSON keys. Their mixed
     * case is part of the value, so "native" does not equal KEY_NATIVE_ACTION.
     */
    public static final String KEY_OUTSIDEAPP_ACTION = "OutsideApp";
    public static final String KEY_DIALOG_ACTION = "Dialog";
    public static final String KEY_INAPP_WEB_ACTION = "InAppWeb";
    public static final String KEY_NATIVE_ACTION = "Native";
    public static final String KEY_TEXT_NO_EDIT = "textNoEdit";
    public static final String KEY_NONE = "NONE";
    public static final String KEY_NUMERIC = "numeric";
    public static final String KEY_PROGRESS_BAR = "progress_bar";
    public static String KEY_PROPERTY_BORDER = "border";
    public static String KEY_PROPERTY_BORDER_COLOR = "borderColor";
    public static String KEY_PROPERTY_BORDER_WIDTH = "borderWidth";
    public static String DASHBOARD_ITEM_TYPE_PREVIOUS_ORDER = "previous_order";
    public static String DASHBOARD_ITEM_TYPE_TILE = "tiles";
    public static final String KEY_DEFAULT_PRECONDITION = "default_precondition";
    public static final String KEY_PROGRESS_TEXT = "progressText";
    /**
     * Snake-case "ui_app_version", unlike KEY_SERVER_UI_APP_VERSION's "uiAppVersion", so the two
     * name different members.
     */
    public static final String KEY_PRE_SHIPPED_UI_APP_VERSION = "ui_app_version";
    public static final String KEY_IS_MADATORY = "isMandatory";
    public static final String KEY_IS_MULTISELECT = "isMultiselect";
    public static final String KEY_PROFILE_BUTTON = "button";

    public static String KEY_HAMBURGER = "hamburger";
    /**
     * Each PATH_ value begins with '/' and is upper-case, and a comparison must include the slash
     * to match.
     */
    public static final String PATH_BOOK_A_TEST = "/BOOK_A_TEST";
    public static final String PATH_SHARED = "/SHARED";
    public static final String PATH_OFFER = "/OFFER";
    public static final String PATH_MEDICAL_FILE = "/MEDICAL_FILE";
    public static final String PATH_HEALTH_DATA = "/HEALTH_DATA";
    public static final String PATH_FILE_SCAN = "/FILE_SCAN";
    /**
     * Held as text, so code needing a number must parse it; for example,
     * Long.parseLong(DEFAULT_TTL) gives 60000L.
     */
    public static final String DEFAULT_TTL = "60000";

    public static String LANGUAGE = "language";

    /**
     * DEEP_LINK_HTTP is a prefix of DEEP_LINK_HTTPS, so startsWith(DEEP_LINK_HTTP) is also true
     * for a text beginning with "https". Test the longer value first when the two must be told
     * apart.
     */
    public static final String DEEP_LINK_HTTP = "http";
    public static final String DEEP_LINK_HTTPS = "https";

    public static String KEY_USER_DETAILS = "userDetails";
    public static String KEY_RESULT = "result";
    public static final String KEY_AVATAR = "avatar";


    public static final String KEY_SERVICE_INFO = "SERVICE_INFO";


    public static final String KEY_SERVICE_TYPE_NAME = "service_type_name";
    public static final String KEY_SERVICE_TYPE_TITLE = "service_type_title";
    public static final String KEY_SERVICE_TYPE_VERSION = "service_type_version";
    public static final String KEY_SERVICE_TYPE_SHORT_NAME = "service_type_shortName";

    public static final String KEY_HORIZONTAL_MENU = "horizontal_menu";
    public static final String KEY_LIST_WITH_SEPARATOR = "listWithSeparator";
    public static final String KEY_LIST_FOOTER = "list_footer";
    public static final String KEY_LIST_WITH_TEXT = "listWithText";
    public static final String KEY_IS_CACHE_ENABLED = "isCacheEnabled";
    public static final String KEY_SUB_MODULE = "sub_module";

    public static String KEY_CELL_WITH_HTML = "cellwithhtml";
    /**
     * Same value as LANGUAGE, so either name reads the same member.
     */
    public static String KEY_COLLECTION_LANGUAGE = "language";
}
