/*
 * Serializable query holding a day count and a list of integer operation type codes.
 */
package com.daldara.arinpark.shared.entity.request.usermanagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * operationTypes is serialized under the name operationTypeList.
 */
@Serializable
data class QueryUserOperationRequest(
    val daysFromNow: Int,
    @SerialName("operationTypeList")
    val operationTypes: List<Int>)
