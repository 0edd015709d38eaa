/*
 * Mutable holder for one call participant: id, name, profile image path.
 */
package com.hh.rnhealthhub.video.model

class ParticipantsModel {
    var id: Int = -1
    var name: String = ""
    var profile_image_path = ""
}
