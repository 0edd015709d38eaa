/*
 * Contract for inserting health tips singly or in bulk, looking them up by id, and counting them.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.data.bo.HealthTipBo;

import java.util.List;

public interface HealthTipDataSource {
    void insertTips(List<HealthTipBo> healthTipBos);

    HealthTipBo getHealthTipById(int tipId);

    /**
     * The bulk lookup takes boxed Long ids, while getHealthTipById takes an int.
     */
    List<HealthTipBo> getHealthTipByIds(Long[] tipId);

    int getHealthTipCount();

    long insertTip(HealthTipBo healthTipBos);
}
