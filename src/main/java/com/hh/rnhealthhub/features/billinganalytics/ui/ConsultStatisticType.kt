/*
 * Statistic periods, each with a numeric id: week 1, month 2, date 3.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui

enum class ConsultStatisticType(val id: Int) {
    WEEK(1),
    MONTH(2),
    DATE(3),
}
