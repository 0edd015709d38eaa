/*
 * Disk-source contract injected into EkycRepositoryImpl as diskSource; it declares no members.
 */
package com.hh.rnhealthhub.features.vishwam.repository.disk

interface IEkycDisk {
}
