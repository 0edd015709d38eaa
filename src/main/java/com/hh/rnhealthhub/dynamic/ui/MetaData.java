/*
 * Mutable holder for an item's category, offer, service and deep-link details. Its fields are
 * public and also exposed through getters and setters. MetaDataBeanHelper fills every field, using
 * -1 for a missing id and "" for a missing string. An instance built directly keeps Java defaults
 * of 0 and null, so these defaults differ from the helper's "missing" markers.
 */
package com.hh.rnhealthhub.dynamic.ui;

public class MetaData {
    /**
     * Set to -1 by MetaDataBeanHelper when the JSON has no usable category id; 0 only if the field
     * was never set.
     */
    public int categoryId;
    public String categoryName;
    public String deepLink;
    public int offerId;
    public String offerUrl;
    public int serviceId;
    public String serviceName;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public int getOfferId() {
        return offerId;
    }

    public String getOfferUrl() {
        return offerUrl;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public void setOfferUrl(String offerUrl) {
        this.offerUrl = offerUrl;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
