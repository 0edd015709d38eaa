/*
 * Contract for storing one GetAllUserDataBo and reading it back.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.features.sharedrecords.GetAllUserDataBo;

public interface GetAllUserDataSource {

    void setJsonDataInGetAllUserDataBo(GetAllUserDataBo jsonDataInString);

    GetAllUserDataBo getJsonDataFromAllUserDataBo();
}
