/*
 * Empty implementation of ILoginDiskSource, handed to the login repository singleton.
 */
package com.hh.rnhealthhub.features.home.repository

class LoginDiskSourceImpl : ILoginDiskSource {

}
