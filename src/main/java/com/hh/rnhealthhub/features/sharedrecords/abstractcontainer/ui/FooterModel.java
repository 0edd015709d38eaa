/*
 * List entry that only reports the "FOOTER" type and has no data of its own.
 */
package com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui;

import com.hh.rnhealthhub.data.bo.ICommonModel;

public class FooterModel implements ICommonModel {
    @Override
    public String getType() {
        return "FOOTER";
    }
}
