package com.hh.rnhealthhub.data.db.manager.interfaces;

import android.content.Context;

import java.util.List;

/**
 * Every read and write takes a Context, apart from isContainsCritical. isContainsCritical returns
 * a boxed Boolean, not a primitive.
 */
public interface MedicalInformationSource {
    /**
     * This method will return needed value based on ID from Medical information API.
     * @param context
     * @param id
     * @param listOfStrings
     * @return String
     */
    String getConditionsStringByType(Context context, int id, List<String> listOfStrings);

    /**
     * This method will return needed value based on ID from Medical information API.
     * @param context
     * @return String
     */
    String getMedicalInfoDetails(Context context);

    /**
     * This method will update the Medical information details.
     * @param context
     * @param updatedValue
     */
    void updateMedicalInfoDetails(Context context,String updatedValue) ;

    /**
     * This method will clear needed values of Medical information API.
     * @param context
     */
    void clearMedicalInfoDetails(Context context);

    /**
     * This method will return true if critical information available else false.
     * @return Boolean
     */
    Boolean isContainsCritical(String type);

    /**
     * This overload takes only context and type. The other also takes the JSON to read, as
     * jsonString.
     */
    List<String> retrieveConditionsByType(Context context, int type);

    List<String> retrieveConditionsByType(Context context, String jsonString, int type);
}
