/*
 * Callback contract for location consumers: LocationProvider calls onLatLongUpdated for each fix
 * and locationServiceError when settings need resolution.
 */
package com.hh.rnhealthhub.features.locationmanager

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest

interface LocationUpdateListener {

    fun onLatLongUpdated(latitude: Double, longitude: Double)

    fun requestLocation(
        googleApiClient: GoogleApiClient?,
        locationRequest: LocationRequest?,
        locationListener: LocationListener?
    )

    fun locationServiceError(status: Status?)

}
