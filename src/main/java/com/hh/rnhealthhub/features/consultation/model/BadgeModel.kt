/*
 * Carries one badge's key, name, icon details and count, storing the iconPath argument as
 * icon_path.
 */
package com.hh.rnhealthhub.features.consultation.model

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd

class BadgeModel(
    var key: Int,
    var name: String,
    var icon: String,
    var iconType: String,
    iconPath: String,
    var badgeCount: Int
) : IKeepAgainstProgaurd {
    var icon_path: String = iconPath
}
