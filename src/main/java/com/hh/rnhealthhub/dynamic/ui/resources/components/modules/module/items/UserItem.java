/*
 * User-profile input item. It holds the text the user entered, whether the input is mandatory, and
 * a content-type tag. The tag tells which profile detail, such as name, email or weight, the entry
 * holds.
 */
package com.hh.rnhealthhub.dynamic.ui.resources.components.modules.module.items;

public class UserItem extends BaseModuleItem{
    /**
     * Values meant for mimeType, one per profile detail. The setter accepts any string, so nothing
     * here limits mimeType to these values.
     */
    public static final String MIME_TYPE_NAME = "content/name";
    public static final String MIME_TYPE_EMAIL = "content/email";
    public static final String MIME_TYPE_DOB = "content/date_of_birth";
    public static final String MIME_TYPE_AGE = "content/age";
    public static final String MIME_TYPE_GENDER = "content/gender";
    public static final String MIME_TYPE_PHONE_NUMBER = "content/phone_number";
    public static final String MIME_TYPE_HEIGHT = "content/height";
    public static final String MIME_TYPE_QUERY = "content/query";
    public static final String MIME_TYPE_PRECONDITIONS = "content/preconditions";
    public static final String MIME_TYPE_WEIGHT = "content/weight";

    private String enteredText;
    /**
     * Null until set; compare it against the MIME_TYPE_ constants to tell which detail enteredText
     * holds.
     */
    private String mimeType;
    private boolean mandatory;

    public String getEnteredText() {
        return enteredText;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setEnteredText(String enteredText) {
        this.enteredText = enteredText;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
