/*
 * Plain mutable data holder with public fields and no methods; callers set and read the fields
 * directly.
 */
package com.hh.rnhealthhub.features.self_digitization;

import android.graphics.drawable.Drawable;

public class DashboardItem {
    public String title;
    public String description;
    public int id;
    public int count;
    public Drawable icon;
    public int showCount;
    public boolean isSelected;
    public int totalCount;
    public String systemName;
}
