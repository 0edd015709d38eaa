/*
 * Enumerates the three audio source values DEVICE, SPEAKER and OFF.
 */
package com.galsavik.minisdk.custom.audio

enum class AudioSource {
    DEVICE,
    SPEAKER,
    OFF;
}
