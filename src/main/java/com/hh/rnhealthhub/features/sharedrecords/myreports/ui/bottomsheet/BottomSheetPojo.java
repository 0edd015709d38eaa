/*
 * Holds one bottom-sheet row: an image URI or drawable, a title, a row type and a checked flag.
 * There is no validation, so unset fields stay null, 0 or false.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet;

import android.graphics.drawable.Drawable;

public class BottomSheetPojo{

    private String image;

    private Drawable drawable;

    private String title;

    /**
     * The adapter reads this row kind: 0 means HEADER, 1 ACTION and 2 CHECKBOX, matching the
     * BottomSheetRVAdapter constants. An unset type of 0 therefore makes the row a header.
     */
    private int type;

    private boolean checked;


    public int getType() {
        return type;
    }


    public Drawable getmDrawable() {
        return drawable;
    }

    public String getmImage() {
        return image;
    }

    public String getmtitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setmDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setmImage(String image) {
        this.image = image;
    }

    public void setmtitle(String title) {
        this.title = title;
    }

}
