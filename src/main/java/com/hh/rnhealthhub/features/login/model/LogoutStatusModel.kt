/*
 * Holds the outcome of a logout request: a success flag and the server's message.
 */
package com.hh.rnhealthhub.features.login.model

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd

class LogoutStatusModel(var logoutStatus : Boolean, var message : String) : IKeepAgainstProgaurd{
}
