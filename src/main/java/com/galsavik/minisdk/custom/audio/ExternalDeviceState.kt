/*
 * Connection state carried by each headset event; UNKNOWN covers an unrecognised plug state.
 */
package com.galsavik.minisdk.custom.audio

enum class ExternalDeviceState {
    CONNECTED,
    DISCONNECTED,
    UNKNOWN
}
