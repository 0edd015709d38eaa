/*
 * Turns record category indexes and health chart names into analytics labels, and forwards events
 * to AnalyticEventHandler.sendEvent through small wrappers. Most wrappers pin the category to an
 * AnalyticConstants value or a string literal, and pass the caller's action, label and value
 * through unchanged. sendCategoryIdsFiltersEvent chains the pieces: it parses ids, resolves each
 * one with getCategoryNameForEvents and sends one search filter event per id.
 * sendSLEventsWithDetails builds a detail label with formatIdAndName and forwards it to
 * sendServiceListingEvents, which derives both action and category from the service name. No state
 * is kept between calls, so they can be made in any order.
 */
package com.hh.rnhealthhub.googleAnalytics;

import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.utils.StringUtils;

/**
 * Static helpers that give each analytics event a fixed category and pass action, category, label
 * and value to AnalyticEventHandler.sendEvent in that order. Some wrappers name the long parameter
 * after a time, but it is always sent as the event value.
 */
public class AnalyticEvents {


    /**
     * Builds a detail label only when category, id and name all pass StringUtils.isNotEmpty, and
     * returns null otherwise. For example, category "Lab", id "12" and name "X" give "Lab
     * Id=12,Lab Name=X". sendSLEventsWithDetails relies on the null result to skip sending.
     */
    private static String formatIdAndName( String category, String id, String name ) {
        String details = null;
        if ( StringUtils.isNotEmpty( id ) && StringUtils.isNotEmpty( name ) && StringUtils.isNotEmpty( category ) ) {
            String idString = category + " Id=";
            String nameString = category + " Name=";
            details = idString + id + "," + nameString + name;
        }
        return details;
    }

    /**
     * Returns "" for -1. Any other id is used as an ordinal into RecordCategoryEnm.values(), so it
     * must lie between 0 and values().length - 1, or the array access throws
     * ArrayIndexOutOfBoundsException. The label is that constant's system plural name.
     */
    public static String getCategoryNameForEvents( int id ) {
        String categoryName;

        if ( id == -1 ) {
            categoryName = "";
        } else {
            categoryName = RecordCategoryEnm.values()[id].getSystemPlural();

            // The match ignores case, so both "Prescriptions" and "prescriptions" are replaced by
            // LABEL_PRESCRIPTION. Every other plural name is returned as it is.
            if ( categoryName.equalsIgnoreCase( "Prescriptions" ) ) {
                categoryName = AnalyticConstants.LABEL_PRESCRIPTION;
            }
        }

        return categoryName;
    }

    /**
     * Maps a chart's display name to its analytics label by exact, case-sensitive string equality.
     * Null, empty and unknown names all return "", so callers cannot tell an unknown chart apart
     * from a missing one.
     */
    public static String getHealthChartsLabels( String healthChartLabel ) {
        String healChartName = "";
        // A switch on a null String throws NullPointerException, so any input that reaches the
        // switch must be non-null.
        if ( ! StringUtils.isEmpty( healthChartLabel ) ) {
            switch ( healthChartLabel ) {
                case "Free T3":
                    healChartName = AnalyticConstants.LABEL_TRII_FT3;
                    break;
                case "Height":
                    healChartName = AnalyticConstants.LABEL_HEIGHT;
                    break;
                case "Weight":
                    healChartName = AnalyticConstants.LABEL_WEIGHT;
                    break;
                case "Blood Pressure - Systolic":
                    healChartName = AnalyticConstants.LABEL_BP_SYS;
                    break;
                case "Blood Pressure - Diastolic":
                    healChartName = AnalyticConstants.LABEL_BP_DIA;
                    break;
                case "Blood Sugar (Fasting)":
                    healChartName = AnalyticConstants.LABEL_BLOOD_SUGAR_FAST;
                    break;
                case "Blood Sugar (Random)":
                    healChartName = AnalyticConstants.LABEL_BLOOD_SUGAR_RANDOM;
                    break;
                case "Red Blood Cell Count (RBC)":
                    healChartName = AnalyticConstants.LABEL_RBC;
                    break;
                case "Haemoglobin (Hb)":
                    healChartName = AnalyticConstants.LABEL_HEM_HB;
                    break;
                case "Total Iron Binding Capacity":
                    healChartName = AnalyticConstants.LABEL_TIBC;
                    break;
                case "Mean Corpuscular Volume (MCV)":
                    healChartName = AnalyticConstants.LABEL_MCV;
                    break;
                case "Mean Corpuscular Haemoglobin (MCH)":
                    healChartName = AnalyticConstants.LABEL_MCH;
                    break;
                case "Mean Corpuscular Haemoglobin Concentration (MCHC)":
                    healChartName = AnalyticConstants.LABEL_MCHC;
                    break;
                case "Haematocrit (Hct)":
                    healChartName = AnalyticConstants.LABEL_HEM_HCT;
                    break;
                case "White Blood Cells (WBCs)":
                    healChartName = AnalyticConstants.LABEL_WBCS;
                    break;
                case "Segmented neutrophils":
                    healChartName = AnalyticConstants.LABEL_SEG_NUET;
                    break;
                case "Eosinophils":
                    healChartName = AnalyticConstants.LABEL_EOSINOPHILS;
                    break;
                case "Lymphocytes":
                    healChartName = AnalyticConstants.LABEL_LYM;
                    break;
                case "Monocytes":
                    healChartName = AnalyticConstants.LABEL_MONO;
                    break;
                case "Platelets (thrombocytes)":
                    healChartName = AnalyticConstants.LABEL_PLATELETS;
                    break;
                case "Very Low Density Lipoprotein (VLDL)":
                    healChartName = AnalyticConstants.LABEL_VLDL;
                    break;
                case "Low Density Lipoprotein (LDL)":
                    healChartName = AnalyticConstants.LABEL_LDL;
                    break;
                case "High Density Lipoprotein (HDL)":
                    healChartName = AnalyticConstants.LABEL_HDL;
                    break;
                case "Triglycerides":
                    healChartName = AnalyticConstants.LABEL_TRIGYL;
                    break;
                case "Total Cholesterol":
                    healChartName = AnalyticConstants.LABEL_TOT_CHOLSTR;
                    break;
                case "Free T4":
                    healChartName = AnalyticConstants.LABEL_FREE_THYR_FT4;
                    break;
                case "Total T3":
                    healChartName = AnalyticConstants.LABEL_TOT_TRII_TT3;
                    break;
                case "Total T4":
                    healChartName = AnalyticConstants.LABEL_TOT_TYRO_TT4;
                    break;
                case "Thyroid Stimulating Hormone (TSH)":
                    healChartName = AnalyticConstants.LABEL_TSH;
                    break;
                case "Thyroglobulin Antibody (TgAb, Anti-TG)":
                    healChartName = AnalyticConstants.LABEL_TGAB;
                    break;
                case "Thyroglobulin (Tg)":
                    healChartName = AnalyticConstants.LABEL_TG;
                    break;
                case "Serum Iron":
                    healChartName = AnalyticConstants.LABEL_SERUM_IRN;
                    break;
                case "Serum Ferritin":
                    healChartName = AnalyticConstants.LABEL_SERUM_FERR;
                    break;
                case "Serum Creatinine":
                    healChartName = AnalyticConstants.LABEL_SERUM_CREATININE;
                    break;
                case "Serum Uric Acid":
                    healChartName = AnalyticConstants.LABEL_SERUM_URIC_ACID;
                    break;
                case "Serum Glutamic Oxaloacetic Transaminase (SGOT) / Aspartate aminotransferase (AST)":
                    healChartName = AnalyticConstants.LABEL_SGOT;
                    break;
                case "Serum Glutamic Pyruvic Transaminase (SGPT) / Alanine aminotransferase\u00a0(ALT)":
                    healChartName = AnalyticConstants.LABEL_SGPT;
                    break;
                case "Alkaline Phosphatase":
                    healChartName = AnalyticConstants.LABEL_A_PHOS;
                    break;
                case "Bilirubin":
                    healChartName = AnalyticConstants.LABEL_BILIR;
                    break;
                case "Blood Urea Nitrogen":
                    healChartName = AnalyticConstants.LABEL_BUN;
                    break;
                case "Potassium (K+)":
                    healChartName = AnalyticConstants.LABEL_POTASS;
                    break;
                case "Sodium (Na+)":
                    healChartName = AnalyticConstants.LABEL_SODIUM;
                    break;
                case "Chloride (Cl-)":
                    healChartName = AnalyticConstants.LABEL_CHLO;
                    break;
                case "Calcium (Ca+)":
                    healChartName = AnalyticConstants.LABEL_CAL;
                    break;
                case "Phosphorous (P-)":
                    healChartName = AnalyticConstants.LABEL_PHOS;
                    break;
                case "Serum Lipase":
                    healChartName = AnalyticConstants.LABEL_SERUM_LIP;
                    break;
                case "Serum Amylase":
                    healChartName = AnalyticConstants.LABEL_SERUM_AMYLASE;
                    break;
                case "Vitamin D3":
                    healChartName = AnalyticConstants.LABEL_VIT_D3;
                    break;
                case "Vitamin B12":
                    healChartName = AnalyticConstants.LABEL_VIT_B12;
                    break;
                case "Red Cell Distribution Width (RDW)":
                    healChartName = AnalyticConstants.LABEL_RDW;
                    break;
                case "Neutrophils":
                    healChartName = AnalyticConstants.LABEL_NUET;
                    break;
                case "Basophils":
                    healChartName = AnalyticConstants.LABEL_BASOPHILS;
                    break;
                case "Band Cells":
                    healChartName = AnalyticConstants.LABEL_BAND_CELLS;
                    break;

                case "Unsaturated Iron Binding Capacity":
                    healChartName = AnalyticConstants.LABEL_UIBC;
                    break;

                case "Gamma Glutamyl Transaminase":
                    healChartName = AnalyticConstants.LABEL_GGT;
                    break;

                case "Leptin":
                    healChartName = AnalyticConstants.LABEL_LEPTIN;
                    break;

                // Unmatched names end here. This gives the same "" result as the initial value.
                default:
                    healChartName = "";
                    break;
            }
        }
        return healChartName;
    }

    // NOTIFICATION BELL SCREEN NAME
    public static void notificationBellEvent( String eventAction, String callToActionForNotificationFromHowToPage, long howToPageCallToAction ) {
        // The category is a string literal rather than an AnalyticConstants value. The second
        // parameter becomes the label and the third becomes the value.
        String notificationBell = "Notifications";
        AnalyticEventHandler.sendEvent( eventAction, notificationBell, callToActionForNotificationFromHowToPage, howToPageCallToAction );
    }

    public static void sendAppInitializationEvent( String eventAction, String appInitializationLabel,
            long appInitialzationValue ) {
        AnalyticEventHandler.sendEvent( eventAction, AnalyticConstants.CATEGORY_APP_INITIALIZATION, appInitializationLabel,
                appInitialzationValue );
    }

    public static void sendArticlesEvent( String eventAction, String articlesLabel, long articlesValue ) {
        AnalyticEventHandler.sendEvent( eventAction, AnalyticConstants.CATEGORY_ARTICLES, articlesLabel, articlesValue );
    }

    public static void sendBookATestEvents( String labName ) {
        // The lab name fills the action slot, with a null label and a fixed value of 1. The
        // two-argument overload below sends the lab name as the label instead.
        AnalyticEventHandler.sendEvent( labName, AnalyticConstants.CATEGORY_BOOK_A_TEST, null, 1 );
    }

    public static void sendBookATestEvents( String eventActionLabel, String labName ) {
        AnalyticEventHandler.sendEvent( eventActionLabel, AnalyticConstants.CATEGORY_BOOK_A_TEST, labName, 1 );
    }

    /**
     * Splits the id list on ";". For example, "3;5" becomes ["3","5"], each part is parsed and
     * looked up, and two search filter events with value 0 are sent. "7" sends a single event. A
     * non-numeric part makes Integer.parseInt throw NumberFormatException, which stops the loop
     * after the earlier ids have already been sent. String.split drops trailing empty parts, so
     * "3;" sends one event, but ";3" yields a leading "" that fails to parse.
     */
    public static void sendCategoryIdsFiltersEvent( String categoryIdsString, String eventAction ) {
        if ( !StringUtils.isEmpty( categoryIdsString ) ) {
            if ( categoryIdsString.contains( ";" ) ) {
                String[] categoryIdsArray = categoryIdsString.split( ";" );
                if ( categoryIdsArray.length != -1 ) {
                    for ( int index = 0; index < categoryIdsArray.length ; index++ ) {

                        // Each id has to satisfy the range rule of getCategoryNameForEvents, where
                        // -1 produces an empty label.
                        int id = Integer.parseInt( categoryIdsArray[index] );
                        sendSearchFilterEvents( eventAction, AnalyticEvents.getCategoryNameForEvents( id ), 0 );

                    }
                }
            } else {
                // Without a semicolon, the whole string must parse as a single integer.
                int id = Integer.parseInt( categoryIdsString );
                sendSearchFilterEvents( eventAction, AnalyticEvents.getCategoryNameForEvents( id ), 0 );
            }
        }
    }

    public static void sendDashboardEvent( String eventAction, String categoryName, long endTime ) {
        AnalyticEventHandler.sendEvent( eventAction, AnalyticConstants.CATEGORY_DASHBOARD, categoryName, endTime );

    }

    /**
     * Send dashboard item event.
     *
     * @param eventAction the event action
     * @param eventLabel  the event label
     */
    public static void sendDashboardItemEvent( String eventAction, String eventLabel ) {
        // The category is the literal "Popular Components" and the value is always 0.
        AnalyticEventHandler.sendEvent( eventAction, "Popular Components", eventLabel, 0 );

    }

    /**
     * Send dynamic screen event.
     *
     * @param eventAction the event action
     * @param eventLabel  the event label
     */
    public static void sendDynamicScreenEvent( String eventAction, String eventLabel ) {
        // The category is the literal "Dynamic Screen" and the value is always 0.
        AnalyticEventHandler.sendEvent( eventAction, "Dynamic Screen", eventLabel, 0 );

    }

    public static void sendHealthChartEvents( String eventName, String categoryName, long startTime ) {
        // Despite its name, categoryName fills the label slot. The category is always
        // CATEGORY_HEALTH_CHART, and startTime is sent as the value.
        AnalyticEventHandler.sendEvent( eventName, AnalyticConstants.CATEGORY_HEALTH_CHART, categoryName, startTime );
    }

    public static void sendLogoutEvents( String eventLabel, String screenNameOfLogout, long eventValue ) {
        // eventLabel fills the action slot and screenNameOfLogout fills the label slot.
        AnalyticEventHandler.sendEvent( eventLabel, AnalyticConstants.CATEGORY_LOGOUT, screenNameOfLogout, eventValue );
    }

    public static void sendMarkedRecordEvents( String eventName, String categoryName, long startTime ) {
        // As with health chart events, categoryName is sent as the label and not as the category.
        AnalyticEventHandler.sendEvent( eventName, AnalyticConstants.CATEGORY_MARKED_RECORDS, categoryName, startTime );
    }

    public static void sendOffersViewedEvent( String eventAction, String eventLabel, long eventValue ) {
        AnalyticEventHandler.sendEvent( eventAction, AnalyticConstants.CATEGORY_OFFERS_VIEWED, eventLabel, eventValue );
    }

    public static void sendPdfUploadEvents( String eventLabel, String categoryName, long startTime ) {
        // eventLabel is the action and categoryName is the label. The category is fixed to
        // CATEGORY_PDF_UPLOAD.
        AnalyticEventHandler.sendEvent( eventLabel, AnalyticConstants.CATEGORY_PDF_UPLOAD, categoryName, startTime );
    }

    public static void sendRecordViewEvents( String eventLabel, String categoryName, long startTime ) {
        // eventLabel is the action and categoryName is the label. The category is fixed to
        // CATEGORY_RECORD_VIEW.
        AnalyticEventHandler.sendEvent( eventLabel, AnalyticConstants.CATEGORY_RECORD_VIEW, categoryName, startTime );
    }

    /**
     * serviceLabel serves as the prefix inside the detail label and also as the screen name for
     * the listing event. Nothing is sent if serviceLabel, id, name or callToAction is empty. For
     * example, "Labs", id "4", name "A" and "Call" send action "Labs Call", category "Labs
     * Listing", label "Labs Id=4,Labs Name=A" and value 0.
     */
    public static void sendSLEventsWithDetails( String serviceLabel, String id, String name, String callToAction ) {
        // The boxed Long is unboxed to the long parameter when the event is sent, so the value is
        // always 0.
        Long value = 0L;
        String eventLabelWithDetails;

        eventLabelWithDetails = formatIdAndName( serviceLabel, id, name );

        if ( StringUtils.isNotEmpty( serviceLabel ) && StringUtils.isNotEmpty( eventLabelWithDetails ) &&
                StringUtils.isNotEmpty( callToAction ) ) {
            // The detail label is non-empty at this point, which means formatIdAndName returned a
            // value and did not return null.
            AnalyticEvents.sendServiceListingEvents( serviceLabel, callToAction, eventLabelWithDetails, value );
        }
    }

    public static void sendSOEvents( String eventLabel, String categoryName ) {
        // This and the following Second Opinion helpers each use a literal category with a value
        // of 0. The categoryName parameter fills the label slot.
        AnalyticEventHandler
                .sendEvent( eventLabel, "Second Opinion", categoryName, 0 );
    }

    /**
     * Sending Orders related Events
     */


    public static void sendSOOrdersEvents( String eventLabel, String categoryName ) {

        // The category is the literal "Orders".
        AnalyticEventHandler
                .sendEvent( eventLabel, "Orders", categoryName, 0 );
    }

    public static void sendSOPartnersEvents( String eventLabel, String categoryName ) {

        // The category is the literal "Partners".
        AnalyticEventHandler
                .sendEvent( eventLabel, "Partners", categoryName, 0 );
    }

    public static void sendSOReportAttachmentEvents( String eventLabel, String categoryName ) {

        // The category is the literal "Report Attachment".
        AnalyticEventHandler
                .sendEvent( eventLabel, "Report Attachment", categoryName, 0 );
    }

    public static void sendSOSpecialityEvents( String eventLabel, String categoryName ) {

        // The category is the literal "Specialties".
        AnalyticEventHandler
                .sendEvent( eventLabel, "Specialties", categoryName, 0 );
    }

    public static void sendSOUserDetailsEvents( String eventLabel, String categoryName ) {

        // The category is the literal "User Details".
        AnalyticEventHandler
                .sendEvent( eventLabel, "User Details", categoryName, 0 );
    }

    public static void sendScanARecordEvent( String evenName, String eventlabel, long startTime ) {
        // evenName is the action and eventlabel is the label.
        AnalyticEventHandler.sendEvent( evenName, AnalyticConstants.CATEGORY_SCAN_A_RECORD, eventlabel, startTime );
    }

    /**
     * sendCategoryIdsFiltersEvent always passes 0 as eventValue here.
     */
    public static void sendSearchFilterEvents( String eventName, String eventNameLabel, long eventValue ) {
        // Other callers can pass any value here.
        AnalyticEventHandler.sendEvent( eventName, AnalyticConstants.CATEGORY_SEARCH_FILTER, eventNameLabel, eventValue );
    }

    public static void sendServiceListingEvents( String serviceNameScreen, String callToAction,
            String eventLabelWithDetails, long value ) {
        // The action and the category are both built from the service name plus a space. For
        // example, "Labs" with "Call" gives action "Labs Call" and category "Labs Listing".
        AnalyticEventHandler
                .sendEvent( serviceNameScreen + " " + callToAction, serviceNameScreen + " " + "Listing",
                        eventLabelWithDetails, value );
    }

    public static void sendSettingsViewedEvent( String eventName, String eventlabel, long startTime ) {
        // startTime is sent unchanged as the event value.
        AnalyticEventHandler.sendEvent( eventName, AnalyticConstants.CATEGORY_SETTINGS_VIEWED, eventlabel, startTime );
    }

    public static void sendSyncAccountEvents( String eventName, String eventlabel, long startTime ) {
        // startTime is sent unchanged as the event value.
        AnalyticEventHandler.sendEvent( eventName, AnalyticConstants.CATEGORY_SYNC_ACCOUNT, eventlabel, startTime );
    }

    public static void sendTutorialsEvent( String eventName, String tutorialsLabel, long eventValue ) {
        // tutorialsLabel fills the label slot.
        AnalyticEventHandler.sendEvent( eventName, AnalyticConstants.CATEGORY_TUTORIAL, tutorialsLabel, eventValue );
    }

    public static void sendUserAuthenticationStatusEvent( String eventAction, String eventActionName, long status ) {
        // The authentication status is sent as the numeric value, and eventActionName becomes the
        // label.
        AnalyticEventHandler.sendEvent( eventAction, AnalyticConstants.CATEGORY_USER_AUTHENTICATION, eventActionName,
                status );
    }

    public static void sendUserProfileEvents( String eventName, String eventlabel, long startTime ) {
        // startTime is sent unchanged as the event value.
        AnalyticEventHandler.sendEvent( eventName, AnalyticConstants.CATEGORY_USER_PROFILE, eventlabel, startTime );
    }
}
