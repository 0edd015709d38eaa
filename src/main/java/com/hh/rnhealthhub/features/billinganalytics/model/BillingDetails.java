/*
 * Holds one billing data point for a chart: a timestamp, an earnings string and the x-axis label
 * derived from that timestamp, which setAddedAtDate refreshes whenever it is given a date.
 */
package com.hh.rnhealthhub.features.billinganalytics.model;

import com.hh.rnhealthhub.utils.DateFormatUtils;

import java.util.Date;

public class BillingDetails
{

    private Date addedAtDate;
    String xAxisLabel;
    String yAxisLabel;

    private String earnings = "";

    private String formatAddedAtLabel(Date addedAtDate)
    {
        // Gives a two-line label: day, short month name and two-digit year on the first line, and
        // 12-hour time with an AM/PM marker on the second.
        return DateFormatUtils.formatDate(addedAtDate, "dd MMM yy\nhh:mm a");
    }

    public Date getAddedAtDate()
    {
        return this.addedAtDate;
    }

    public String getEarnings()
    {
        return earnings;
    }

    public String getxAxisLabel() {
        return xAxisLabel;
    }

    public String getyAxisLabel() {
        return yAxisLabel;
    }

    public void setAddedAtDate(Date addedAtDate)
    {
        this.addedAtDate = addedAtDate;
        // A null date leaves the previous x-axis label in place rather than clearing it.
        if (addedAtDate != null)
            this.xAxisLabel = formatAddedAtLabel(addedAtDate);
    }

    public void setEarnings(String earnings)
    {
        this.earnings = earnings;
    }

}
