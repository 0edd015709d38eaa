/*
 * Holds one log line: its time, tag, type and message text.
 */
package com.galsavik.minisdk.configdatamodel

data class LogMessage(
    val datetime: String,
    val tag: String,
    val type: String,
    val message: String
)
