/*
 * Room entity that stores one JSON text per row in GET_ALL_USER_DATA_JSON_CONTENT, next to the Id
 * column it takes from its base class.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.hh.rnhealthhub.data.bo.BaseBo;

@Entity(tableName = "GET_ALL_USER_DATA_JSON_CONTENT")
public class GetAllUserDataBo extends BaseBo {

    @ColumnInfo(name = "JSON_CONTENT")
    private String jsonContent;

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }
}
