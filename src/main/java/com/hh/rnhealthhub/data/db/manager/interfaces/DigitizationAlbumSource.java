/*
 * Contract for saving, finding and deleting digitization albums by key or by name. Both insert
 * methods return a long, and saveAlbum also takes a latest record insert date.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationAlbumBo;

public interface DigitizationAlbumSource {
    long saveAlbum(String albumName, long latestRecordInsertDate);
    long insertData(DigitizationAlbumBo digitizationAlbumBo);

    void deleteAlbumByKey(String albumKey);

    void deleteAlbumByName(String albumName);

    DigitizationAlbumBo getAlbum();

    DigitizationAlbumBo getAlbumByName(String albumName);
}
