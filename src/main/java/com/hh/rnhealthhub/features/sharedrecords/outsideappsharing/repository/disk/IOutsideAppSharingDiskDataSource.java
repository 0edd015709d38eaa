/*
 * Empty contract for a disk-side source of outside-app sharing data.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.repository.disk;

public interface IOutsideAppSharingDiskDataSource
{
}
