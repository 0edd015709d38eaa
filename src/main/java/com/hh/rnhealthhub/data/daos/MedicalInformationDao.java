/*
 * Keeps a user's medical conditions in two forms. The first is a JSON string in shared preferences
 * under "MedicalDetails" that maps each MedicalInformationTypeEnm name to a tilde-separated list;
 * the second is one MEDICAL_DETAILS row per type and condition. updateMedicalInfoDetails stores
 * the JSON and then rebuilds the table from it through saveMedicalInfo, and
 * clearMedicalInfoDetails empties both. The read helpers parse the stored JSON, not the table, and
 * turn parse failures into empty results.
 */
package com.hh.rnhealthhub.data.daos;

import android.content.Context;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.MedicalDetailsBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.enm.MedicalInformationTypeEnm;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Dao
public abstract class MedicalInformationDao {

    /**
     * With REPLACE, a row that conflicts with an existing one deletes that row before inserting,
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertDetail(MedicalDetailsBo detailsBo);

    @Query("DELETE FROM MEDICAL_DETAILS")
    abstract void deleteAll();

    /**
     * The string is parsed before deleteAll, so malformed JSON leaves the existing rows in place.
     * Each key's value is split on "~", and every piece becomes a lowercased row: {"A":"X~Y"}
     * gives rows (A, x) and (A, y). A JSONException is logged and swallowed, so callers are not
     * told.
     */
    @Transaction
    void saveMedicalInfo(String medicalInfoJson) {
        try {
            JSONObject medicalInfoJsonObject = new JSONObject(medicalInfoJson);
            Iterator<String> keys = medicalInfoJsonObject.keys();
            deleteAll();
            RoomDatabaseManager db = RoomDatabaseManager.getInstance();
            try {
                Debug.print("MedicalInformation");
                db.beginTransaction();

                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = medicalInfoJsonObject.getString(key);
                    String[] values = value.split("~");

                    for (String aValue : values) {
                        MedicalDetailsBo medicalDetailsBo = new MedicalDetailsBo();
                        medicalDetailsBo.setInfoType(key);
                        medicalDetailsBo.setValue(aValue.toLowerCase());
                        insertDetail(medicalDetailsBo);
                    }
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (JSONException e) {
            Debug.printException(e);
        }
    }

    /**
     * Stores an empty string rather than removing the key; readers then fail to parse it and fall
     * back to empty results.
     */
    public void clearMedicalInfoDetails(Context context) {
        Common.updateSharedPreference(context, "MedicalDetails", "");
        deleteAll();
    }

    /**
     * Builds, but does not store, the JSON that results from setting one type's entry to the list
     * passed with "~" to StringUtils.listToString, keeping every other type. Unparsable stored
     * text, including the empty string left by clearMedicalInfoDetails, starts from an empty
     * object; a failing put returns "".
     */
    public String getConditionsStringByType(Context context, int enumValue,
                                            List<String> topConditionList) {
        JSONObject items;

        try {
            items = new JSONObject(getMedicalInfoDetails(context));
        } catch (JSONException e) {
            items = new JSONObject();
        }

        try {
            items.put(
                    MedicalInformationTypeEnm.getById(enumValue).getName(),
                    StringUtils.listToString(topConditionList, "~"));

            Debug.print("********************" + items.toString());
        } catch (JSONException e) {
            return "";
        }

        return items.toString();
    }

    public String getMedicalInfoDetails(Context context) {
        return Common.getSharedPreference(context, "MedicalDetails");
    }

    /**
     * For each enum type present as a key, its tilde-separated values go to isCritical, and the
     * first hit returns true. Empty input, absent keys and any exception all yield false.
     */
    public Boolean isContainsCritical(String conditionStr) {

        try {
            if (StringUtils.isEmpty(conditionStr)) {
                return false;
            }

            for (MedicalInformationTypeEnm item : MedicalInformationTypeEnm.values()) {
                JSONObject medicalInfoObj = new JSONObject(conditionStr);
                String conditionCategory = item.getName();

                if (medicalInfoObj.has(conditionCategory)) {
                    String conditions = medicalInfoObj.getString(conditionCategory);
                    String[] conditionArr = conditions.split("~");

                    for (int i = 0; i < conditionArr.length; i++) {
                        if (item.isCritical(conditionArr[i])) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Debug.printException(e);
        }

        return false;
    }

    public List<String> retrieveConditionsByType(Context context, int enumValue) {
        String medicalInfoDetails = getMedicalInfoDetails(context);
        return retrieveConditionsByType(context, medicalInfoDetails, enumValue);
    }

    /**
     * A missing key for the type, or unparsable JSON, gives an empty list.
     */
    public List<String> retrieveConditionsByType(Context context, String medicalInfoDetails, int enumValue) {
        //Conditions are stored as a tilde-separated string per type
        String conditionsStr;

        try {
            Debug.print("**-**-**-***********" + medicalInfoDetails);
            JSONObject items = new JSONObject(medicalInfoDetails);
            conditionsStr = items.getString(
                    MedicalInformationTypeEnm.getById(enumValue).getName());
        } catch (JSONException e) {
            return new ArrayList<>();
        }

        // split keeps inner empty pieces, so "a~~b" gives a, "" and b. Blank pieces are skipped,
        // while the pieces kept are added untrimmed.
        String[] conditionIncludes = conditionsStr.split("~");
        List<String> conditions = new ArrayList<>();
        for (String conditionInclude : conditionIncludes) {
            if (StringUtils.isNotEmpty(conditionInclude.trim())) {
                conditions.add(conditionInclude);
            }
        }

        return conditions;
    }

    /**
     * The preference is written before the table is rebuilt; invalid JSON is still stored, while
     * saveMedicalInfo leaves the table as it was.
     */
    public void updateMedicalInfoDetails(Context context, String medicalInfoDetails) {
        Common.updateSharedPreference(context, "MedicalDetails", medicalInfoDetails);
        saveMedicalInfo(medicalInfoDetails);
    }
}
