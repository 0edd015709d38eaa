/*
 * Converts a JSON object into a MetaData by reading each of its seven fields through Parse with a
 * fallback. Integer ids fall back to -1 and strings fall back to "". A null object still yields a
 * MetaData instead of null.
 */
package com.hh.rnhealthhub.dynamic.ui;

import com.hh.rnhealthhub.dynamic.ui.engine.DynamicViewConstants;
import com.hh.rnhealthhub.utils.Parse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Returns a MetaData object with data extracted from the received json object.
 */
public class MetaDataBeanHelper {
    public static MetaData getMetaData(JSONObject item) throws JSONException {
        MetaData metaData = new MetaData();
        // For a null item every field keeps its Java default (0 or null), not the -1 and ""
        // fallbacks used below, so callers see two different "missing" states.
        if(item!=null){
            metaData.setCategoryId(Parse.getJsonValidateInt(item, DynamicViewConstants.KEY_META_DATA_CATEGORY_ID, -1));
            metaData.setCategoryName(Parse.getJsonValidateString(item, DynamicViewConstants.KEY_META_DATA_CATEGORY_NAME, ""));
            metaData.setDeepLink(Parse.getJsonValidateString(item, DynamicViewConstants.KEY_META_DATA_DEEP_LINK, ""));
            metaData.setOfferId(Parse.getJsonValidateInt(item, DynamicViewConstants.KEY_META_DATA_OFFER_ID, -1));
            metaData.setOfferUrl(Parse.getJsonValidateString(item, DynamicViewConstants.KEY_META_DATA_OFFER_URL, ""));
            metaData.setServiceId(Parse.getJsonValidateInt(item, DynamicViewConstants.KEY_META_DATA_SERVICE_ID, -1));
            metaData.setServiceName(Parse.getJsonValidateString(item, DynamicViewConstants.KEY_META_DATA_SERVICE_NAME, ""));
        }
        return metaData;
    }
}
