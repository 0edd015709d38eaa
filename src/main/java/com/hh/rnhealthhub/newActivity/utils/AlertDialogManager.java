/*
 * Maps integer alert codes to ready-made dialogs. Each code picks an icon, text and button labels
 * from the app's resources and passes them, with the caller's listener, to
 * UIUtlis.showAlertDialog. The first showAlertDialog overload takes every message from string
 * resources. The second takes the message text from its caller and only picks the icon and the
 * buttons. A code works only in the overload whose switch lists it; any other value shows nothing.
 * No state is kept, and each call reads its resources from the activity it is given.
 */
package com.hh.rnhealthhub.newActivity.utils;

import androidx.fragment.app.FragmentActivity;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;

public class AlertDialogManager {

    /**
     * The codes are plain ints that the switches below compare by value. Each must stay distinct,
     * because two equal constants used as case labels in one switch would fail to compile.
     */
    public static final int ALERT_LOGOUT = 1;
    public static final int ALERT_LOCK_RECORDS = 2;
    public static final int ALERT_DELETE = 3;
    public static final int ALERT_UN_SHARE = 4;
    public static final int ALERT_NO_NAME = 5;
    public static final int ALERT_NO_DOB = 6;
    public static final int ALERT_INVALID_DOB = 7;
    public static final int ALERT_UPLOAD_IMAGE_ERROR = 9;
    public static final int ALERT_SAVE_CHANGES = 10;
    public static final int ALERT_REMOVE_POLICY = 11;
    public static final int ALERT_CONNECTIVITY_ERROR = 13;
    public static final int ALERT_INVALID_NAME = 14;
    public static final int ALERT_SWITCH_USER = 15;

    public static final int ALERT_IGNORE = 16;
    public static final int ALERT_CHANGE_PRIMARY_ADDRESS = 17;
    public static final int ALERT_NO_EMAIL = 18;
    public static final int ALERT_INVALID_EMAIL = 19;
    public static final int ALERT_CHANGE_LOCATION = 20;
    public static final int ALERT_CHANGE_OFFER_PARTNER = 21;
    public static final int ALERT_GOOGLE_PLAY_SERVICES = 22;
    public static final int ALERT_DISABLE_SOS = 23;
    public static final int ALERT_PACKAGE_SELECTED_FROM_DIFFERENT_PARTNER = 24;
    public static final int ALERT_BOOK_A_TEST_CITY_CHANGE = 25;
    public static final int ALERT_BOOK_A_TEST_REMOVE_CART_ITEM = 26;
    public static final int ALERT_BOOK_A_TEST_CITY_NOT_MATCH_WITH_CART_CITY = 27;
    public static final int ALERT_REORDER_CHANGE_PARTNER = 28;
    public static final int ALERT_DUPLICATE_TEST_WITH_USER_CONSENT = 29;
    public static final int ALERT_DUPLICATE_NOT_ALLOWED = 30;
    public static final int ALERT_BOOK_A_TEST_CITY_NOT_FOUND = 31;
    public static final int ALERT_PACKAGE_DETAIL_ERROR = 32;
    public static final int ALERT_ADD_TO_CART_CHANGE_PARTNER = 33;
    public static final int ALERT_DIGITIZATION_RECORD_EXIT = 34;
    public static final int ALERT_DIGITIZATION_SO_DOWNLOAD = 35;
    public static final int ALERT_DIGITIZATION_SO_DOWNLOAD_FAILED = 36;
    public static final int ALERT_DIGITIZATION_PDF_TITLE_REQUIRED = 37;
    public static final int ALERT_DIGITIZATION_DISCARD_EDITED_CHANGES = 38;
    public static final int ALERT_DIGITIZATION_CATEGORY_REQUIRED = 39;
    public static final int ALERT_DIGITIZATION_CANT_CROP = 40;
    public static final int ALERT_CHANGE_NUMBER_LOGOUT = 41;
    public static final int ALERT_FEE = 42;
    public static final int ALERT_MARK_NOTIFICATION_READ = 43;
    public static final int ALERT_CONFIRMATION_FOR_SLOT = 44;
    public static final int ALERT_SELF_SIGNUP_DISCARD_CHANGES = 45;
    public static final int ALERT_SUMMARY_PREF_NOT_SHARED = 46;
    public static final int ALERT_SUMMARY_EDIT = 47;
    public static final int ALERT_URGENT_CARE = 48;
    public static final int ALERT_EDIT_PROFILE_SAVE_CHANGES = 50;
    public static final int ALERT_DELETE_PAYMENT_DOCUMENT = 51;
    public static final int ALERT_PERMISSION_RATIONALE = 58;

    /**
     * Shows the dialog for a code whose message is fixed in string resources. fragmentActivity is
     * both the dialog's host and the source of strings, colours and drawables, so it must be
     * non-null before UIUtlis is even called. clickListener is passed through unchanged. Example:
     * ALERT_NO_NAME (5) resolves empty_name_error and shows a single ok label. Codes handled only
     * by the message overload, such as ALERT_FEE (42), match no case here and return without
     * showing anything.
     */
    public static void showAlertDialog(FragmentActivity fragmentActivity, AlertDialogClickListener clickListener, int enumValue) {

        // There is no default branch, so an unmatched code exits without a dialog and
        // clickListener is never handed on.
        switch (enumValue) {
            case ALERT_INVALID_NAME:
                // This overload takes a single label, here ok. The validation cases
                // ALERT_INVALID_NAME, ALERT_NO_EMAIL, ALERT_INVALID_EMAIL, ALERT_NO_NAME,
                // ALERT_NO_DOB and ALERT_INVALID_DOB all use this shape.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.invalid_name_error), fragmentActivity.getString(R.string.ok));
                break;
            case ALERT_NO_EMAIL:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.error_enter_ur_email), fragmentActivity.getString(R.string.ok));
                break;
            case ALERT_INVALID_EMAIL:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.invalid_email_error), fragmentActivity.getString(R.string.ok));
                break;
            case ALERT_LOGOUT:
                // This is the only case that uses the value UIUtlis.showAlertDialog returns. It
                // chains setPosNegBtnTextColor with the colour resolved from R.color.cyan; every
                // other case discards the returned object.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.alert_logout), fragmentActivity.getString(R.string.yes), fragmentActivity.getString(R.string.no)).setPosNegBtnTextColor(fragmentActivity.getResources().getColor(R.color.cyan));
                break;
            case ALERT_LOCK_RECORDS:
                // Uses the dialog_lock icon with verify and skip labels. The trailing false flag
                // is passed to UIUtlis as is.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_lock, fragmentActivity.getString(R.string.alert_lock_records), fragmentActivity.getString(R.string.verify), fragmentActivity.getString(R.string.skip), false);
                break;
            case ALERT_DELETE:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_delete, fragmentActivity.getString(R.string.alert_delete), fragmentActivity.getString(R.string.yes), fragmentActivity.getString(R.string.no), false);
                break;
            case ALERT_UN_SHARE:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.alert_unshare), fragmentActivity.getString(R.string.yes), fragmentActivity.getString(R.string.no), false);
                break;
            case ALERT_NO_NAME:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.empty_name_error), fragmentActivity.getString(R.string.ok));
                break;
            case ALERT_NO_DOB:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.empty_birth_date_error), fragmentActivity.getString(R.string.ok));
                break;
            case ALERT_INVALID_DOB:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.invalid_birth_date_error), fragmentActivity.getString(R.string.ok));
                break;
            case ALERT_REMOVE_POLICY:
                // cancel_label fills the slot that the other confirmations give to yes, and
                // delete_label the slot they give to no. Code reacting through the listener must
                // read the outcome in that order.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_delete, fragmentActivity.getString(R.string.alert_remove_policy), fragmentActivity.getString(R.string.cancel_label), fragmentActivity.getString(R.string.delete_label));
                break;
            case ALERT_SAVE_CHANGES:
                // Same message and yes/no labels as ALERT_EDIT_PROFILE_SAVE_CHANGES below; the two
                // codes differ only in that case's two trailing false flags.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.save_changes), fragmentActivity.getString(R.string.yes), fragmentActivity.getString(R.string.no));
                break;
            case ALERT_EDIT_PROFILE_SAVE_CHANGES:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.save_changes), fragmentActivity.getString(R.string.yes), fragmentActivity.getString(R.string.no), false, false);
                break;
            case ALERT_UPLOAD_IMAGE_ERROR:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.error_unable_to_load_image), fragmentActivity.getString(R.string.ok));
                break;
            case ALERT_CONNECTIVITY_ERROR:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.connectivity_error), fragmentActivity.getString(R.string.ok));
                break;
            case ALERT_SWITCH_USER:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.switch_user), fragmentActivity.getString(R.string.yes), fragmentActivity.getString(R.string.no));
                break;
            case ALERT_IGNORE:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.probable_ignore), fragmentActivity.getString(R.string.yes), fragmentActivity.getString(R.string.no));
                break;
            case ALERT_CHANGE_PRIMARY_ADDRESS:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.change_primary_address), fragmentActivity.getString(R.string.yes), fragmentActivity.getString(R.string.no));
                break;
            // ALERT_CHANGE_LOCATION falls through to ALERT_BOOK_A_TEST_CITY_CHANGE, so both codes
            // show the same change/cancel prompt. Giving them different dialogs needs a separate
            // case body for each.
            case ALERT_CHANGE_LOCATION:
            case ALERT_BOOK_A_TEST_CITY_CHANGE:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.change_location_reset_packages), fragmentActivity.getString(R.string.change), fragmentActivity.getString(R.string.cancel), false);
                break;
            case ALERT_CHANGE_OFFER_PARTNER:
                // Pairs discard with cancel and adds one trailing false flag, the same shape as
                // the other cart prompts in this switch.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.replace_cart_prompt_message), fragmentActivity.getString(R.string.discard), fragmentActivity.getString(R.string.cancel), false);
                break;
            case ALERT_GOOGLE_PLAY_SERVICES:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.gms_unavailable), fragmentActivity.getString(R.string.ok));
                break;
            case ALERT_DISABLE_SOS:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.sos_disable_msg), fragmentActivity.getString(R.string.ok));
                break;
            case ALERT_PACKAGE_SELECTED_FROM_DIFFERENT_PARTNER:
                // Uses replace_yes and replace_no rather than the generic yes/no strings, again
                // with one trailing false flag.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.replace_cart_existing_test_prompt_message), fragmentActivity.getString(R.string.replace_yes), fragmentActivity.getString(R.string.replace_no), false);
                break;
            case ALERT_BOOK_A_TEST_REMOVE_CART_ITEM:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_delete, fragmentActivity.getString(R.string.package_cart_remove), fragmentActivity.getString(R.string.yes), fragmentActivity.getString(R.string.no), false);
                break;
            case ALERT_BOOK_A_TEST_CITY_NOT_MATCH_WITH_CART_CITY:
                // The second label is null and only ok is supplied.
                // ALERT_BOOK_A_TEST_CITY_NOT_FOUND and ALERT_DUPLICATE_NOT_ALLOWED pass null the
                // same way.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_delete, fragmentActivity.getString(R.string.package_not_exist_on_given_address), fragmentActivity.getString(R.string.ok), null, false);
                break;
            case ALERT_BOOK_A_TEST_CITY_NOT_FOUND:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.bookatest_city_not_found), fragmentActivity.getString(R.string.ok), null, false);
                break;
            case ALERT_DIGITIZATION_RECORD_EXIT:
                // Passes -1 where other cases pass a drawable id, then two strings before the
                // labels: digitization_record_exit_title, then digitization_record_exit_error,
                // then yes and no.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, -1,
                        fragmentActivity.getString(R.string.digitization_record_exit_title),
                        fragmentActivity.getString(R.string.digitization_record_exit_error),
                        fragmentActivity.getString(R.string.yes),
                        fragmentActivity.getString(R.string.no));
                break;
            case ALERT_DIGITIZATION_SO_DOWNLOAD:
                // Same five-argument shape as the record-exit prompt: download_title and
                // download_message, with download and ask_me_later as the labels.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, -1,
                        fragmentActivity.getString(R.string.download_title),
                        fragmentActivity.getString(R.string.download_message),
                        fragmentActivity.getString(R.string.download),
                        fragmentActivity.getString(R.string.ask_me_later));
                break;
            case ALERT_DIGITIZATION_SO_DOWNLOAD_FAILED:
                // Unlike the other digitization cases, this failure prompt uses the dialog_alert
                // icon and a single message, with retry2 and cancel as labels.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.download_title_failed), fragmentActivity.getString(R.string.retry2), fragmentActivity.getString(R.string.cancel));
                break;
            case ALERT_DIGITIZATION_PDF_TITLE_REQUIRED:
                // Passes -1, one message, a single ok label and one false flag.
                // ALERT_DIGITIZATION_PDF_TITLE_REQUIRED, ALERT_DIGITIZATION_CATEGORY_REQUIRED and
                // ALERT_DIGITIZATION_CANT_CROP share this shape.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, -1,
                        fragmentActivity.getString(R.string.pdf_title_required_message),
                        fragmentActivity.getString(R.string.ok),
                        false);
                break;
            case ALERT_DIGITIZATION_CATEGORY_REQUIRED:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, -1,
                        fragmentActivity.getString(R.string.pdf_category_required_message),
                        fragmentActivity.getString(R.string.ok),
                        false);
                break;
            case ALERT_DIGITIZATION_DISCARD_EDITED_CHANGES:
                // Mirrors ALERT_DIGITIZATION_RECORD_EXIT, using the digitization_edit_exit title
                // and error strings with yes and no.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, -1,
                        fragmentActivity.getString(R.string.digitization_edit_exit_title),
                        fragmentActivity.getString(R.string.digitization_edit_exit_error),
                        fragmentActivity.getString(R.string.yes),
                        fragmentActivity.getString(R.string.no));
                break;
            case ALERT_DIGITIZATION_CANT_CROP:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, -1,
                        fragmentActivity.getString(R.string.unable_to_crop_image),
                        fragmentActivity.getString(R.string.ok),
                        false);
                break;
            case ALERT_MARK_NOTIFICATION_READ:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.alert_mark_notification_read), fragmentActivity.getString(R.string.yes), fragmentActivity.getString(R.string.no));
                break;
            case ALERT_SELF_SIGNUP_DISCARD_CHANGES:
                // Passes -1 but only three strings: one message plus yes and no.
                // ALERT_URGENT_CARE, by contrast, passes four strings after -1.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, -1, fragmentActivity.getString(R.string.cancel_registration), fragmentActivity.getString(R.string.yes), fragmentActivity.getString(R.string.no));
                break;
            case ALERT_SUMMARY_PREF_NOT_SHARED:
                // Uses the yes_small and small_no resources instead of yes and no, plus two
                // trailing false flags.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.summary_prec_message), fragmentActivity.getString(R.string.yes_small), fragmentActivity.getString(R.string.small_no), false, false);
                break;
            case ALERT_SUMMARY_EDIT:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.summary_edit_dialog), fragmentActivity.getString(R.string.confirm), fragmentActivity.getString(R.string.cancel), false, false);
                break;
            case ALERT_URGENT_CARE:
                // After -1 come four strings: please_note first, uc_dialog_desc second, then
                // go_back and stay as the two labels.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, -1, fragmentActivity.getString(R.string.please_note), fragmentActivity.getString(R.string.uc_dialog_desc), fragmentActivity.getString(R.string.go_back), fragmentActivity.getString(R.string.stay));
                break;

            case ALERT_DELETE_PAYMENT_DOCUMENT:
                // Same yes/no labels and two trailing false flags as
                // ALERT_EDIT_PROFILE_SAVE_CHANGES, but with delete_payment_document_alert as the
                // message.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, fragmentActivity.getString(R.string.delete_payment_document_alert), fragmentActivity.getString(R.string.yes), fragmentActivity.getString(R.string.no), false, false);
                break;
        }

    }

    /**
     * Shows the dialog for a code whose text the caller supplies; only the icon and button labels
     * come from resources. message is forwarded verbatim, so the caller owns its wording and
     * translation. Codes handled only by the first overload, such as ALERT_LOGOUT (1), match no
     * case here and show nothing.
     */
    public static void showAlertDialog(FragmentActivity fragmentActivity, AlertDialogClickListener clickListener, int enumValue, String message) {

        // As in the first overload, there is no default branch, so an unmatched code produces no
        // dialog.
        switch (enumValue) {
            case ALERT_DUPLICATE_TEST_WITH_USER_CONSENT:
                // Two-button consent prompt with yes and no. ALERT_DUPLICATE_NOT_ALLOWED below
                // gives only ok and null for the second label.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, message, fragmentActivity.getString(R.string.yes), fragmentActivity.getString(R.string.no), false);
                break;
            case ALERT_DUPLICATE_NOT_ALLOWED:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, message, fragmentActivity.getString(R.string.ok), null, false);
                break;
            case ALERT_REORDER_CHANGE_PARTNER:
                // ALERT_REORDER_CHANGE_PARTNER and ALERT_ADD_TO_CART_CHANGE_PARTNER build
                // identical dialogs with continue_forward and cancel; only the code value tells
                // them apart.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, message, fragmentActivity.getString(R.string.continue_forward), fragmentActivity.getString(R.string.cancel), false);
                break;
            case ALERT_ADD_TO_CART_CHANGE_PARTNER:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, message, fragmentActivity.getString(R.string.continue_forward), fragmentActivity.getString(R.string.cancel), false);
                break;
            case ALERT_PACKAGE_DETAIL_ERROR:
                // One label plus two trailing false flags, the shape shared with ALERT_FEE (which
                // uses dismiss instead of ok) and ALERT_CHANGE_NUMBER_LOGOUT.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, message, fragmentActivity.getString(R.string.ok), false, false);
                break;
            case ALERT_FEE:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, message, fragmentActivity.getString(R.string.dismiss), false, false);
                break;
            case ALERT_CHANGE_NUMBER_LOGOUT:
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, message, fragmentActivity.getString(R.string.ok), false, false);
                break;
            case ALERT_CONFIRMATION_FOR_SLOT:
                // The only case in either switch that pairs yes with cancel; it also passes two
                // trailing false flags.
                UIUtlis.showAlertDialog(fragmentActivity, clickListener, R.drawable.dialog_alert, message, fragmentActivity.getString(R.string.yes), fragmentActivity.getString(R.string.cancel), false, false);
                break;
        }

    }
}
