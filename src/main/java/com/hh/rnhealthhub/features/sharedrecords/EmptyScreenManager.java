/*
 * Shows or hides a shared placeholder layout that stands in for an empty list or a failed load.
 * The caller passes the container. The show methods look up its icon, title and description
 * children and fill them from drawable and string resources picked by an EmptyScreenType and, for
 * health data, by a record category. They then make the container visible. The same container is
 * reused between calls, so any attribute a case does not set keeps the value from the previous
 * call.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;

public class EmptyScreenManager {


    /**
     * Uses INVISIBLE rather than GONE, so the container still takes its space in the parent layout
     * and sibling positions do not shift.
     */
    public static void hideEmptyScreenView(FrameLayout emptyScreenView) {
        emptyScreenView.setVisibility(View.INVISIBLE);
    }

    /**
     * Passes a null category, so it fits every type except MY_HEALTH_DATA, whose inner switch on a
     * null category throws NullPointerException.
     */
    public static void showEmptyScreenView(FrameLayout emptyScreenView, EmptyScreenType emptyScreenType) {
        showEmptyScreenView(emptyScreenView, emptyScreenType, null);
    }

    /**
     * The container must hold views with the ids empty_screen_icon, empty_screen_title and
     * empty_screen_des, looked up again on every call; the casts throw ClassCastException if a
     * different view type carries one of those ids.
     */
    public static void showEmptyScreenView(FrameLayout emptyScreenView, EmptyScreenType emptyScreenType, RecordCategoryEnm recordCategoryEnm) {
        ImageView iconView = (ImageView) emptyScreenView.findViewById(R.id.empty_screen_icon);
        TextView titleView = (TextView) emptyScreenView.findViewById(R.id.empty_screen_title);
        TextView descriptionView = (TextView) emptyScreenView.findViewById(R.id.empty_screen_des);
        // Cases without a description hide the description view; cases that set a description show it.
        switch (emptyScreenType) {

            // MY_HEALTH_DATA is the only type whose content depends on the category argument.
            case MY_HEALTH_DATA:
                // Each category branch takes its icon from the category's own getEmptyIcon and
                // pairs it with its own title and description strings; a category with no branch
                // here leaves all three views as the last call set them, and the container is
                // still shown.
                switch (recordCategoryEnm) {

                    case medicalImages:
                        iconView.setImageResource(recordCategoryEnm.getEmptyIcon());
                        titleView.setText(R.string.medical_image_empty_title);
                        descriptionView.setText(R.string.medical_image_empty_des);
                        descriptionView.setVisibility(View.VISIBLE);
                        break;
                    case labReports:
                        iconView.setImageResource(recordCategoryEnm.getEmptyIcon());
                        titleView.setText(R.string.lab_reports_empty_title);
                        descriptionView.setText(R.string.lab_reports_empty_des);
                        descriptionView.setVisibility(View.VISIBLE);
                        break;
                    case prescriptions:
                        iconView.setImageResource(recordCategoryEnm.getEmptyIcon());
                        titleView.setText(R.string.prescription_empty_title);
                        descriptionView.setText(R.string.prescription_empty_des);
                        descriptionView.setVisibility(View.VISIBLE);
                        break;
                    case medicalBills:
                        iconView.setImageResource(recordCategoryEnm.getEmptyIcon());
                        titleView.setText(R.string.medical_bills_empty_title);
                        descriptionView.setText(R.string.medical_bills_empty_des);
                        descriptionView.setVisibility(View.VISIBLE);
                        break;
                    case ecgReports:
                        iconView.setImageResource(recordCategoryEnm.getEmptyIcon());
                        titleView.setText(R.string.ecg_reports_empty_title);
                        descriptionView.setText(R.string.ecg_reports_empty_des);
                        descriptionView.setVisibility(View.VISIBLE);
                        break;
                    case noCategory:
                        iconView.setImageResource(recordCategoryEnm.getEmptyIcon());
                        titleView.setText(R.string.others_empty_title);
                        descriptionView.setText(R.string.others_empty_des);
                        descriptionView.setVisibility(View.VISIBLE);
                        break;

                }
                break;

            // The four BOOK_TEST "no ..." cases share one drawable and differ only in title; the
            // empty-cart and orders cases use their own images.
            case BOOK_TEST_NO_PACKAGES:
                iconView.setImageResource(R.drawable.no_pkg_img);
                titleView.setText(R.string.no_package);
                descriptionView.setVisibility(View.GONE);
                break;
            case BOOK_TEST_NO_PACKAGE_SELECTED:
                iconView.setImageResource(R.drawable.no_pkg_img);
                titleView.setText(R.string.no_package_selected);
                descriptionView.setVisibility(View.GONE);
                break;
            case BOOK_TEST_NO_TEST:
                iconView.setImageResource(R.drawable.no_pkg_img);
                titleView.setText(R.string.no_test);
                descriptionView.setVisibility(View.GONE);
                break;
            case BOOK_TEST_NO_CONDITION:
                iconView.setImageResource(R.drawable.no_pkg_img);
                titleView.setText(R.string.no_condition);
                descriptionView.setVisibility(View.GONE);
                break;
            case BOOK_TEST_EMPTY_CART:
                iconView.setImageResource(R.drawable.empty_cart);
                titleView.setText(R.string.no_cart_item);
                descriptionView.setVisibility(View.GONE);
                break;
            case MY_ORDERS:
                iconView.setImageResource(R.drawable.no_order_img);
                titleView.setText(R.string.no_order_yet);
                descriptionView.setVisibility(View.GONE);
                break;
            case SHARED_BY_ME:
                iconView.setImageResource(R.drawable.shared_by_me_empty);
                titleView.setText(R.string.shared_by_me_empty_title);
                descriptionView.setVisibility(View.GONE);
                break;
            case SHARED_WITH_ME:
                iconView.setImageResource(R.drawable.shared_with_me_empty);
                titleView.setText(R.string.shared_with_me_empty_title);
                descriptionView.setVisibility(View.GONE);
                break;
            case SYNC_ACCOUNTS:
                iconView.setImageResource(R.drawable.sync_accounts_empty);
                titleView.setText(R.string.sync_accounts_empty_title);
                descriptionView.setText(R.string.sync_accounts_empty_des);
                descriptionView.setVisibility(View.VISIBLE);
                break;
            case HEALTH_CHARTS:
                iconView.setImageResource(R.drawable.health_charts_empty);
                titleView.setText(R.string.health_charts_empty_title);
                descriptionView.setText(R.string.health_charts_empty_des);
                descriptionView.setVisibility(View.VISIBLE);
                break;
            // Reuses the shared-by-me image with its own title.
            case RECORD_SHARE:
                iconView.setImageResource(R.drawable.shared_by_me_empty);
                titleView.setText(R.string.record_share_empty_title);
                descriptionView.setVisibility(View.GONE);
                break;
            case DEVICE_GALLERY:
                iconView.setImageResource(R.drawable.device_gallery_empty);
                titleView.setText(R.string.device_gallery_empty_title);
                descriptionView.setVisibility(View.GONE);
                break;
            case PDF_FILES:
                iconView.setImageResource(R.drawable.device_gallery_empty);
                titleView.setText(R.string.pdf_empty_title);
                descriptionView.setVisibility(View.GONE);
                break;
            // Some cases set the icon VISIBLE before setting its image because the internet-error
            // and pharmacy cases hide it; a case that only sets the image, such as
            // BOOK_TEST_NO_PACKAGES, leaves the icon hidden if one of those ran last on the same
            // container.
            case SERVICE_LISTING:
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.no_service_list);
                titleView.setText(R.string.no_service_list_msg);
                descriptionView.setVisibility(View.GONE);
                break;
            // Both partner types fall through to one branch and show identical content.
            case PARTNER_LISTING:
            case PARTNER_DETAILS:
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.no_service_list);
                titleView.setText(R.string.no_partner_list_msg);
                descriptionView.setVisibility(View.GONE);
                break;
            // No image is set here; the icon is hidden, so only the connectivity message shows.
            case SERVICE_INTERNET_ERROR:
                iconView.setVisibility(View.GONE);
                titleView.setText(R.string.connectivity_error);
                descriptionView.setVisibility(View.GONE);
                break;
            case CHANGE_NUMBER_USER_CONSENT:
                iconView.setImageResource(R.drawable.chanage_number);
                titleView.setText(R.string.change_number_empty_screen_updated_text);
                descriptionView.setText(R.string.change_number_empty_screen_updated_new_bold_text);
                descriptionView.setVisibility(View.VISIBLE);
                break;
            case SERVICE_DETAIL:
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.no_service_list);
                titleView.setText(R.string.no_detail_found);
                descriptionView.setVisibility(View.GONE);
                break;
            case PHARMACY_LISTING:
                iconView.setVisibility(View.GONE);
                titleView.setText(R.string.no_pharmacies_found);
                descriptionView.setVisibility(View.GONE);
                break;
            // Both MY_REPORTS cases show the health-charts description string beneath their own
            // titles.
            case MY_REPORTS:
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.my_report_empty);
                titleView.setText(R.string.add_your_reports);
                descriptionView.setText(R.string.health_charts_empty_des);
                descriptionView.setVisibility(View.VISIBLE);
                break;
            case MY_REPORTS_MOVE:
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.add_folder_grey);
                titleView.setText(R.string.action_new_folder);
                descriptionView.setText(R.string.health_charts_empty_des);
                descriptionView.setVisibility(View.VISIBLE);
                break;
            case IN_APP_NOTIFICATIONS:
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.empty_notification_screen);
                titleView.setText(R.string.you_have_no_notifications);
                descriptionView.setVisibility(View.GONE);
                break;
            case NO_SHARED_REPORTS:
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.no_records);
                titleView.setText(R.string.no_shared_reports);
                // Bold is added on top of the title's current typeface, and no case resets it, so
                // a title made bold here stays bold if the same container is later shown for
                // another type.
                titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
                descriptionView.setText(R.string.ask_patient_to_share_records);
                descriptionView.setVisibility(View.VISIBLE);
                break;
            case MY_VACATIONS:
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.vacation);
                titleView.setText(R.string.no_leaves_added);
                titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
                descriptionView.setText(R.string.press_to_add_leaves);
                descriptionView.setVisibility(View.VISIBLE);
                break;

        }

        // Runs for every type, including MY_DOCTORS, which has no case and so shows the container
        // with whatever content it held before.
        emptyScreenView.setVisibility(View.VISIBLE);
    }

    /**
     * Each value names one empty-state presentation; every value except MY_DOCTORS has a case in
     * showEmptyScreenView.
     */
    public enum EmptyScreenType {
        MY_HEALTH_DATA,
        SHARED_BY_ME,
        SHARED_WITH_ME,
        SYNC_ACCOUNTS,
        HEALTH_CHARTS,
        RECORD_SHARE,
        DEVICE_GALLERY, PDF_FILES,
        BOOK_TEST_NO_PACKAGES, BOOK_TEST_NO_PACKAGE_SELECTED, BOOK_TEST_NO_TEST, BOOK_TEST_NO_CONDITION, BOOK_TEST_EMPTY_CART, MY_ORDERS,
        SERVICE_DETAIL, SERVICE_LISTING,
        SERVICE_INTERNET_ERROR, CHANGE_NUMBER_USER_CONSENT,
        PHARMACY_LISTING,
        PARTNER_LISTING,
        PARTNER_DETAILS,
        MY_REPORTS, MY_REPORTS_MOVE, IN_APP_NOTIFICATIONS, MY_DOCTORS,
        NO_SHARED_REPORTS, MY_VACATIONS
    }

}
