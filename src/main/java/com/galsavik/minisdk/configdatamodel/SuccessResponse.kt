package com.galsavik.minisdk.configdatamodel

/**
 * Answer of the log upload; no field of it is read.
 */
class SuccessResponse
