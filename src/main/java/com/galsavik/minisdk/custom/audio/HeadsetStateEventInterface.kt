/*
 * Callback that HeadsetStateChangeListener invokes, sometimes after a delay, for each headset
 * event.
 */
package com.galsavik.minisdk.custom.audio

interface HeadsetStateEventInterface {
    fun onHeadsetStateChanged(event: HeadsetStateChanged)
}
