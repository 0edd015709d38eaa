/*
 * Callback through which an implementer is handed a MasterDataModel to update itself from.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

import com.hh.rnhealthhub.features.singlesignup.model.MasterDataModel

interface ISetMasterInterface {
    public fun updateFromMasterData(masterDataModel: MasterDataModel)
}
