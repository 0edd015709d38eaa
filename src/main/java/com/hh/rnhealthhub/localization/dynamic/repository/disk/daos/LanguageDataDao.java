package com.hh.rnhealthhub.localization.dynamic.repository.disk.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.hh.rnhealthhub.localization.dynamic.repository.disk.bo.LanguageDataBo;

import java.util.List;

@Dao
public abstract class LanguageDataDao {

    /**
     * Removes every row for the language across all UI versions, not just one version.
     */
    @Query("DELETE FROM LANGUAGE_DATA_BO WHERE LANGUAGE_CODE = :language")
    public abstract void delete(String language);

    /**
     * Delete old and update new entry for language data
     *
     * @param newObject to be updated in db
     * @param oldObject to be deleted from db
     */
    public void deleteOldAndUpdateNew(LanguageDataBo newObject, LanguageDataBo oldObject) {
        // Delete must run before save. It clears every row with the old language code, which would
        // remove the new row too if that row shared the code and was saved first.
        if (null != oldObject) {
            delete(oldObject.getLanguageCode());
        }

        if (null != newObject) {
            save(newObject);
        }
    }

    @Query("SELECT * FROM LANGUAGE_DATA_BO WHERE LANGUAGE_CODE = :language")
    public abstract List<LanguageDataBo> getLanguageDataBoForLanguage(String language);

    @Query("SELECT * FROM LANGUAGE_DATA_BO WHERE UI_APP_VERSION = :uiAppVersion AND LANGUAGE_CODE = :language")
    public abstract LanguageDataBo getLanguageDataBoForUiAppAndLanguage(String uiAppVersion, String language);

    /**
     * Get latest checksum for stored localeModel from database
     */
    public String getLatestChecksumForLocaleInDbForUIVersion(String language, String uiAppVersion) {
        LanguageDataBo bo = getLanguageDataBoForUiAppAndLanguage(uiAppVersion, language);

        // Empty string when no row matches. A row whose checksum is stored as NULL still returns
        // null.
        return bo != null ? bo.getChecksum() : "";
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertData(LanguageDataBo boList);

    /**
     * Check if language data is already stored in storage
     *
     * @param language for which data is to be checked
     * @return true if it is present in local storage
     */
    public boolean isLanguageDataPresentInStorage(String language) {
        List<LanguageDataBo> dataBoList = getLanguageDataBoForLanguage(language);
        // True if any UI version holds the language.
        return dataBoList != null && !dataBoList.isEmpty();
    }

    public boolean isLanguageDataPresentInStorage(String uiAppVersion, String language) {
        // True when at least one row matches both version and language.
        return getLanguageDataBoForUiAppAndLanguage(uiAppVersion, language) != null;
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(LanguageDataBo languageDataBo);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(LanguageDataBo languageDataBo);
}
