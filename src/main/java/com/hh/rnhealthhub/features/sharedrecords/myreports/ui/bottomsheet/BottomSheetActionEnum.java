/*
 * Lists the bottom sheet actions, pairs each with the string resource shown as its label, and maps
 * a displayed label back to its action.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet;

import android.content.Context;

import com.hh.rnhealthhub.R;

public enum BottomSheetActionEnum {
    DETAILS(R.string.action_details),
    MOVE(R.string.action_move),
    SHARE(R.string.action_share),
    RENAME(R.string.action_rename),
    EDIT(R.string.action_edit),
    DOWNLOAD(R.string.action_download),
    DELETE(R.string.action_delete);


    private int actionStringRes;

    BottomSheetActionEnum(int actionString) {
        this.actionStringRes = actionString;
    }


    public int getActionString() {
        return actionStringRes;
    }


    /**
     * Compares action with each label in declaration order, ignoring case, and returns the first
     * match; a null context or no match yields DETAILS. For example, passing the SHARE label text
     * in upper case returns SHARE.
     */
    public static BottomSheetActionEnum getEnumFromString(Context context, String action) {
        if (context != null) {
            BottomSheetActionEnum actionEnum[] = values();
            for (BottomSheetActionEnum actionEnums: actionEnum) {
                if (context.getString(actionEnums.getActionString()).equalsIgnoreCase(action)) {
                    return actionEnums;
                }
            }
        }
        return DETAILS;
    }
}
