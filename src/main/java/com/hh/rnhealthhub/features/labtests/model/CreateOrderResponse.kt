/*
 * Holds an order-creation result: an optional success flag and message.
 */
package com.hh.rnhealthhub.features.labtests.model

data class CreateOrderResponse (
        val isSuccess : Boolean?,
        val message : String?
)
