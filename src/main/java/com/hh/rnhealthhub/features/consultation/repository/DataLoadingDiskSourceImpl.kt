/*
 * Implements IDataLoadingDiskSource with an empty body, declaring no members.
 */
package com.hh.rnhealthhub.features.consultation.repository

class DataLoadingDiskSourceImpl: IDataLoadingDiskSource {

}
