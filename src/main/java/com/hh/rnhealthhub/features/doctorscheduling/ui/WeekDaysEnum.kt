/*
 * Maps the seven days to display names, one-letter short names and ids 1 to 7, with Sunday as 1.
 * Both lookups fall back to Monday when nothing matches, including null.
 */
package com.hh.rnhealthhub.features.doctorscheduling.ui

enum class WeekDaysEnum(val dayName: String, val shortName: String) {

    sunday("Sunday", "S"),
    monday("Monday", "M"),
    tuesday("Tuesday", "T"),
    wednesday("Wednesday", "W"),
    thursday("Thursday", "T"),
    friday("Friday", "F"),
    saturday("Saturday", "S");

    val id: Int
        get() = this.ordinal + 1

    companion object {

        /**
         * S and T each belong to two days, so the first day in declaration order wins: "s" gives
         * sunday and "T" gives tuesday.
         */
        fun getByShortcode(shortName: String?): WeekDaysEnum {
            for (wde in WeekDaysEnum.values()) {
                if (wde.shortName.equals(shortName, ignoreCase = true)) {
                    return wde
                }
            }
            return monday
        }

        fun getNameById(id: Int): WeekDaysEnum {
            for (wde in WeekDaysEnum.values()) {
                if (wde.id == id) {
                    return wde
                }
            }
            return monday
        }
    }
}
