/*
 * Keeps one CLIENT_SETTINGS row per setting type and replaces it only when its hashcode changes.
 * saveSettings reads the current row for the type and leaves it in place when the hashcodes match.
 * Otherwise it deletes that row by Id and inserts the new entity; a null argument does nothing.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hh.rnhealthhub.data.bo.ClientSettingsBo;
import com.hh.rnhealthhub.utils.StringUtils;

@Dao
public abstract class ClientSettingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertSettingsRecord(ClientSettingsBo clientSettingsBo);

    @Query("DELETE FROM CLIENT_SETTINGS WHERE Id=:id")
    public abstract void deleteSettingsRecord(Long id);


    @Query("SELECT * FROM CLIENT_SETTINGS WHERE SETTING_TYPE=:settingType LIMIT 1")
    public abstract ClientSettingsBo getLocalSettings(String settingType);

    public void saveSettings(ClientSettingsBo clientSettingsBo) {
        if (clientSettingsBo != null) {
            ClientSettingsBo savedSettings = getLocalSettings(clientSettingsBo.getSettingType());

            if (savedSettings != null) {
                // Returns early when StringUtils.isEmpty rejects the saved hashcode and either
                // StringUtils.isNotEmpty also rejects it or it equals the new one, ignoring case.
                // Saved "AB12" with new "ab12" returns; new "CD34" deletes and reinserts. A saved
                // hashcode that isEmpty accepts always leads to replacement.
                if (!StringUtils.isEmpty(savedSettings.getHashcode()) && (!StringUtils.isNotEmpty(savedSettings.getHashcode())
                        || savedSettings.getHashcode().equalsIgnoreCase(clientSettingsBo.getHashcode()))) {
                    return;
                } else {
                    deleteSettingsRecord(savedSettings.getId());
                }
            }
            insertSettingsRecord(clientSettingsBo);

        }

    }
}
