/*
 * Contract for the files of a digitization album. It covers listing them by album or by position,
 * finding one by URI, inserting, updating URIs, deleting and reordering.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import android.net.Uri;

import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;

import java.util.LinkedList;
import java.util.List;

public interface DigitizationFilesSource {

    /**
     * Returns the files of the named album whose position is greater than pos, for example before
     * their positions are shifted.
     */
    List<DigitizationFilesBo> getFilesGreaterThanPos(int pos, String albumName);

    /**
     * The two overloads take the reordered entries either as an array or as the LinkedList type
     * that getFilesForAlbum returns.
     */
    void updatePositions(DigitizationFilesBo[] values);

    void updatePositions(LinkedList<DigitizationFilesBo> digitizationFilesBos);

    void insertFileUri(Uri retryUri, String pdfName);

    void insertData(DigitizationFilesBo files);

    void update(DigitizationFilesBo digitizationFilesBo);

    DigitizationFilesBo getFileBO(String uri);

    LinkedList<DigitizationFilesBo> getFilesForAlbum(String albumName);

    void updateFileUri(String retryFilename, String generatedUri);

    void deleteUri(String uri);

    void deleteAllEntries();
}
