/*
 * Callback contract for connection state, SDK errors, error-button taps, joining and leaving a
 * room, participant changes and remote mute toggles; JioMeetSdkManager stores one implementation
 * at a time.
 */
package com.galsavik.minisdk

interface JioMeetConnectionListener {

    fun onConnectionStateChanged(state: Int)

    fun onErrorFromSDK(errCode: Int)

    fun onErrorOccurred(errorMessage: String?)

    fun onErrorCTAClicked()

    fun onLocalJoinedRoom(jwtToken: String?, historyId: String?)

    fun onRemoteParticipantJoined(uid: Int)

    fun onRemoteParticipantLeft(uid: Int)

    fun onLocalLeftRoom()

    fun onParticipantListIconClicked()

    fun onRemoteCameraMuted(isCameraMuted: Boolean)

    fun onRemoteMicMuted(isMicMuted: Boolean)


}
