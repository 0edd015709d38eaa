/*
 * Tells a headset event whether it came from a wired jack or a Bluetooth link.
 */
package com.galsavik.minisdk.custom.audio

enum class AudioDeviceType {
    WIRED,
    BLUETOOTH
}
