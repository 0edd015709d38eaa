/*
 * Two city-history categories, each tied to a type string. getEnumFromType matches a string
 * against those types ignoring case and falls back to PHARMACY when nothing matches, null
 * included.
 */
package com.hh.rnhealthhub.features.sharedrecords;

public enum RecentCityType {
    PHARMACY("Pharmacy"),
    BOOK_A_TEST("BookATest");

    private String type;

    RecentCityType(String type) {
        this.type = type;
    }

    public static RecentCityType getEnumFromType(String type) {
        for (RecentCityType cityType :
                RecentCityType.values()) {
            if (cityType.getType().equalsIgnoreCase(type)) {
                return cityType;
            }
        }

        return RecentCityType.PHARMACY;
    }

    public String getType() {
        return type;
    }


}
