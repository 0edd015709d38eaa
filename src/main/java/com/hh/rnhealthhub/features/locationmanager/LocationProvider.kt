/*
 * Obtains repeated high-accuracy device locations through the Play services fused location API and
 * turns coordinates into address parts with Geocoder. startFindingLocation stores the listener,
 * rebuilds the request and the API client, and connects it. onConnected then checks location
 * settings, and onResult starts updates only on SUCCESS, after which each fix goes to
 * onLatLongUpdated. The API client lives in the companion object, so every instance shares and
 * replaces the same client, which stopLocationUpdate releases. The address getters stand apart
 * from this flow and read the first entry of a list from getAddressList.
 */
package com.hh.rnhealthhub.features.locationmanager

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.hh.rnhealthhub.common.Debug
import java.io.IOException
import java.util.Locale

class LocationProvider : GoogleApiClient.ConnectionCallbacks,
    com.google.android.gms.location.LocationListener,
    GoogleApiClient.OnConnectionFailedListener,
    ResultCallback<LocationSettingsResult> {

    /**
     * Target for fixes and settings errors; while null, fixes are dropped but updates from the
     * client keep arriving.
     */
    private var updateListener: LocationUpdateListener? = null
    private var locationRequest: LocationRequest? = null

    init {
        createLocationRequest()
    }


    /**
     * An existing shared client is disconnected and dropped before a new one is built, so only one
     * client object is held; the new one reports connection events to this instance.
     */
    @Synchronized
    private fun buildApiClient(context: Context) {
        if (googleApiClient != null) {
            if (googleApiClient!!.isConnected || googleApiClient!!.isConnecting) {
                googleApiClient!!.disconnect()
            }
            googleApiClient = null
        }

        googleApiClient = GoogleApiClient.Builder(context)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this).build()
    }


    /**
     * Runs from onConnected because the request goes through the connected shared client; the
     * verdict for locationRequest comes back asynchronously in onResult.
     */
    private fun checkLocationSettings() {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
            .setAlwaysShow(false)
        LocationServices.SettingsApi.checkLocationSettings(
            googleApiClient!!,
            builder.build()
        ).setResultCallback(this)
    }


    @Synchronized
    private fun connectApiClient() {
        if (googleApiClient != null) {
            if (!googleApiClient!!.isConnected) {
                googleApiClient!!.connect()
            }
        }
    }

    private fun createLocationRequest() {
        // Both intervals are 10000 ms, so fixes are requested about every 10 seconds and never
        // faster; each start replaces the previous request.
        locationRequest = LocationRequest()
        locationRequest!!.interval = 10000
        locationRequest!!.fastestInterval = 10000
        locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }


    private fun isGpsEnabled(manager: LocationManager): Boolean {
        var isGpsConnected = false

        // Only the GPS provider is checked, so a network-only source reports false, as does any
        // exception from the manager.
        try {
            isGpsConnected = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ignored: Exception) {
        }

        return isGpsConnected
    }


    /*
     * Geocoder latitude/longitude to address details
     * */

    fun getAddress(addresses: List<Address>?): Address? {
        return if (addresses != null && addresses.isNotEmpty()) {
            addresses[0]
        } else {
            null
        }
    }


    fun getAddressList(
        context: Context?,
        latitude: Double,
        longitude: Double
    ): List<Address>? {
        // Results are in English whatever the device locale; maxResults of 1 gives at most one
        // address, which is why the getters read only index 0. An IOException leaves the result
        // null.
        val geocoder = Geocoder(context, Locale.ENGLISH)
        var addresses: List<Address>? = null

        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1)
        } catch (e: IOException) {
            Debug.print("IO EXception hereg etAddressList >>> $e")
        }

        return addresses
    }

    /**
     * Like the other getters, returns null for a null or empty list and otherwise one field of the
     * first address, which may itself be null.
     */
    fun getCityName(addresses: List<Address>?): String? {
        return if (addresses != null && addresses.size > 0) {
            addresses[0].locality
        } else {
            null
        }
    }


    fun getCountryName(addresses: List<Address>?): String? {
        return if (addresses != null && addresses.size > 0) {
            addresses[0].countryName
        } else {
            null
        }
    }

    fun getPostalCode(addresses: List<Address>?): String? {
        return if (addresses != null && addresses.size > 0) {
            addresses[0].postalCode
        } else {
            null
        }
    }

    fun getStateName(addresses: List<Address>?): String? {
        return if (addresses != null && addresses.size > 0) {
            addresses[0].adminArea
        } else {
            null
        }
    }

    fun getSubLocality(addresses: List<Address>?): String? {
        return if (addresses != null && addresses.size > 0) {
            addresses[0].subLocality
        } else {
            null
        }
    }


    fun isGooglePlayServicesAvailable(context: Context?): Boolean {
        val googleApi = GoogleApiAvailability.getInstance()
        // Throws if context is null; any status other than SUCCESS, such as an update being
        // required, yields false.
        val result = googleApi.isGooglePlayServicesAvailable(context!!)
        return (result == ConnectionResult.SUCCESS)
    }


    fun isLocationServiceEnable(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return isGpsEnabled(manager)
    }


    override fun onConnected(bundle: Bundle?) {
        checkLocationSettings()
    }


    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Debug.print("connectionResult  >> $connectionResult")
    }


    override fun onConnectionSuspended(i: Int) {
        Debug.print("$i")
    }




    override fun onLocationChanged(location: Location) {
        if (updateListener != null) {
            updateListener?.onLatLongUpdated(location.latitude, location.longitude)
        }
    }


    override fun onResult(locationSettingsResult: LocationSettingsResult) {
        val status = locationSettingsResult.status

        // Only SUCCESS starts updates. RESOLUTION_REQUIRED hands the Status to the listener and
        // discards any exception it throws; SETTINGS_CHANGE_UNAVAILABLE and any other code end the
        // flow silently.
        when (status.statusCode) {
            LocationSettingsStatusCodes.SUCCESS -> startLocationUpdate()
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                try {
                    if (updateListener != null) {
                        updateListener?.locationServiceError(status)
                    }
                } catch (ignored: Exception) {
                }

            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
            }
        }
    }

    fun removeLocationUpdateListener() {
        updateListener = null
    }

    fun startFindingLocation(
        context: Context,
        locationUpdateListener: LocationUpdateListener?
    ) {
        updateListener = locationUpdateListener
        createLocationRequest()
        buildApiClient(context)
        connectApiClient()
    }

    fun startLocationUpdate() {
        // Requires the shared client to be connected; fixes then reach onLocationChanged at the
        // intervals set in locationRequest.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient!!, locationRequest!!, this)
    }

    fun stopLocationUpdate() {
        // Only a connected client is unregistered and released; a client that is still connecting
        // stays in place.
        if (googleApiClient != null) {
            if (googleApiClient!!.isConnected) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient!!, this)
                googleApiClient!!.disconnect()
                googleApiClient = null
            }
        }
    }

    companion object {
        private var googleApiClient: GoogleApiClient? = null
    }
}
