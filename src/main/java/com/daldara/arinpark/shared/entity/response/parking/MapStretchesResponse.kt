/*
 * Decodes a version string and a data string, either of which may be null.
 */
package com.daldara.arinpark.shared.entity.response.parking

import kotlinx.serialization.Serializable

@Serializable
data class MapStretchesResponse(
    val version: String?,
    val data: String?,
)
