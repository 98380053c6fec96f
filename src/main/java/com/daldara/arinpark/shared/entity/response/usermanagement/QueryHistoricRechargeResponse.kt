/*
 * Serializable response wrapping the historic recharge entries, typed as monetary history, as one
 * list that may be null.
 */
package com.daldara.arinpark.shared.entity.response.usermanagement

import kotlinx.serialization.Serializable

@Serializable
data class QueryHistoricRechargeResponse(
    val recharges: List<MonetaryHistoric>?
)
