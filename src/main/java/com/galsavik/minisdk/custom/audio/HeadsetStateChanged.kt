/*
 * Immutable event pairing a connection state with the kind of device it applies to; being a data
 * class gives it value equality.
 */
package com.galsavik.minisdk.custom.audio

data class HeadsetStateChanged(val state: ExternalDeviceState, val type: AudioDeviceType)
