/*
 * Holds a serializable user report query: date range, mail address and numeric report format.
 */
package com.daldara.arinpark.shared.entity.request.usermanagement

import kotlinx.serialization.Serializable

@Serializable
data class QueryUserReportRequest(
    val dateStart: String,
    val dateEnd: String,
    val mail: String,
    val reportFormat: Int
)
