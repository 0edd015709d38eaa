/*
 * Declares a disk-source interface with no members, so implementing it requires no methods.
 */
package com.hh.rnhealthhub.features.consultation.repository

public interface IDataLoadingDiskSource
