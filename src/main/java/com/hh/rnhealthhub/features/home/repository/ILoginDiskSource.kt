/*
 * Marker type for login disk storage; it declares no operations.
 */
package com.hh.rnhealthhub.features.home.repository

interface ILoginDiskSource {

}
