/*
 * Dagger-injectable implementation of IEkycDisk with no constructor arguments and no members.
 */
package com.hh.rnhealthhub.features.vishwam.repository.disk

import javax.inject.Inject

class EkycDiskImpl @Inject constructor(
) : IEkycDisk
