/*
 * Declares partner storage: save a partner, fetch one by its integer reference id, or list the
 * partners that have records.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.data.bo.PartnerBo;

import java.util.List;

public interface PartnerDataSource {

    void savePartner(PartnerBo partnerBo);

    List<PartnerBo> getPartnersHavingRecords();

    PartnerBo getPartnerByReferenceId(int partnerReferenceId);
}
