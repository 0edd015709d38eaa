/*
 * Fragment base class whose lifecycle overrides only delegate to the superclass. It adds two
 * helpers that report a tapped item to CleverTap and Google Analytics under the same event name.
 * Each helper turns the zero-based position into a one-based one and maps the source page key
 * through ServerKeysStringMapper. It then builds a pipe-separated label from position, item name,
 * language and page. The nested interface lets dashboard screens ask their host to navigate to an
 * item and to supply the bottom bar items.
 */
package com.hh.rnhealthhub.dynamic.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items.BaseModuleItem;
import com.hh.rnhealthhub.dynamic.ui.utils.ServerKeysStringMapper;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.localization.dynamic.LocalizationManager;
import com.hh.rnhealthhub.localization.staticdata.LocaleManager;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Uses itemName as given for both events. The event name is event_category plus " Clicked".
     * For example, position 0, name "Clinics", locale "en" and mapped page "Home" give the label
     * "1 | Clinics | en | Home".
     */
    protected void sendCleverTapGAEventOnCollectionItemClick(String itemName,int itemPosition,String componentSourcePage,String event_category){
        String language_selected=LocaleManager.getLocale(HealthHubApplication.getContext());
        // Converts to one-based before the value is used in both the label and the CleverTap
        // properties, so both report the same number.
        itemPosition = itemPosition + 1;
        componentSourcePage = ServerKeysStringMapper.getModuleNameMapping(componentSourcePage);

        String event_label = itemPosition + " | " + itemName + " | " + language_selected + " | " + componentSourcePage;

        // Send Data to CleverTap
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("Item Name",itemName);
        eventProps.put("Item Position",itemPosition);
        eventProps.put("Component Source Page",componentSourcePage);
        eventProps.put("Language",language_selected);

        CleverTapHandler.getInstance().pushEventData(event_category + " Clicked", eventProps);

        // Send Data to GA
        AnalyticEvents.sendDashboardItemEvent( event_category + " Clicked", event_label);
    }

    /**
     * Unlike the collection variant, this receives localization keys. It resolves the item name
     * and the category title from the English store, so the reported text does not depend on the
     * UI language. A key that is empty or missing from the store leaves the item name empty and
     * the category as "List View".
     */
    protected void sendGACleverTapEventOnListItemClick(String collectionItemNameKey,int itemPosition,String componentSourcePage, String collectionTitleKey) {
        String language_selected = LocaleManager.getLocale(HealthHubApplication.getContext());

        // Stays empty, and is sent as an empty "Item Name", when the English store is null or has
        // no entry for the item key.
        String destination_selected = "";

        // Used as the category when there is no English store, no title key or no text for it.
        String event_category="List View";

        itemPosition = itemPosition + 1;
        componentSourcePage = ServerKeysStringMapper.getModuleNameMapping(componentSourcePage);

        // Extracting itemName and title from localization bundle
        Map<String, String> englishStore = LocalizationManager.loadStoreForEnglish(getContext());
        if (englishStore != null) {
           if (StringUtils.isNotEmpty(collectionTitleKey) && englishStore.get(collectionTitleKey) != null) {
               event_category = englishStore.get(collectionTitleKey);
           }
            if (StringUtils.isNotEmpty(collectionItemNameKey) && englishStore.get(collectionItemNameKey) != null) {
                destination_selected = englishStore.get(collectionItemNameKey);
            }
        }
        String event_label = itemPosition + " | " + destination_selected + " | " + language_selected + " | " + componentSourcePage;

        // CleverTap Handling
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("Item Name",destination_selected);
        eventProps.put("Item Position",itemPosition);
        eventProps.put("Component Source Page",componentSourcePage);
        eventProps.put("Language",language_selected);

        CleverTapHandler.getInstance().pushEventData( event_category + " Clicked", eventProps);

        // GA Event logged
        AnalyticEvents.sendDashboardItemEvent( event_category + " Clicked", event_label);
    }

    /**
     * Implemented by the host of a dashboard fragment so that item taps can be routed there.
     */
    public interface DashboardHomeEventHandler {
        void redirectTo(BaseModuleItem module);

        /**
         * Receives the tapped item together with its position, unlike redirectTo.
         */
        void redirectToFragment(BaseModuleItem item, int position);

        List<BaseModuleItem> getBottomBarItemList();
    }
}
