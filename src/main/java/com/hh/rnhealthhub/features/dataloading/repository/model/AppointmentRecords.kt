/*
 * Holds one record's local and remote paths, title, description, category, owner and partner ids,
 * file type and four timestamps as mutable properties. Each property starts with a default, and
 * the single constructor then overwrites all seventeen in parameter order.
 */
package com.hh.rnhealthhub.features.dataloading.repository.model

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd
import com.hh.rnhealthhub.common.Constants

class AppointmentRecords : IKeepAgainstProgaurd {
    var referenceId = 0
    var localImagePath = ""
    var imagePath = ""
    var title = ""
    var description = ""
    var thumbnailPath = ""
    var originalPath = ""
    var categoryId = 0
    var ownerId = 0
    var partnerId = 0
    var associatedAccountId = 0
    var carePartnerId = 0
    /**
     * Nullable. The default of Constants.FILE_TYPE_IMAGE only survives until the constructor body
     * runs, so passing null stores null.
     */
    var fileType: Int? = Constants.FILE_TYPE_IMAGE
    /**
     * Like the other three timestamps, this is a Long that starts at 0 until the constructor
     * assigns it.
     */
    var createdAtTime: Long = 0
    var updatedAtTime: Long = 0
    var uploadedOnTime: Long = 0
    var createdSharedTime: Long = 0

    /**
     * This is a secondary constructor and the class has no primary one, so every argument is
     * required. Property initializers above run first, then each is replaced by its argument.
     */
    constructor(
        referenceId: Int,
        localImagePath: String,
        imagePath: String,
        title: String,
        description: String,
        thumbnailPath: String,
        originalPath: String,
        categoryId: Int,
        ownerId: Int,
        partnerId: Int,
        associatedAccountId: Int,
        carePartnerId: Int,
        fileType: Int?,
        createdAtTime: Long,
        updatedAtTime: Long,
        uploadedOnTime: Long,
        createdSharedTime: Long
    ) {
        this.referenceId = referenceId
        this.localImagePath = localImagePath
        this.imagePath = imagePath
        this.title = title
        this.description = description
        this.thumbnailPath = thumbnailPath
        this.originalPath = originalPath
        this.categoryId = categoryId
        this.ownerId = ownerId
        this.partnerId = partnerId
        this.associatedAccountId = associatedAccountId
        this.carePartnerId = carePartnerId
        this.fileType = fileType
        this.createdAtTime = createdAtTime
        this.updatedAtTime = updatedAtTime
        this.uploadedOnTime = uploadedOnTime
        this.createdSharedTime = createdSharedTime
    }
}
