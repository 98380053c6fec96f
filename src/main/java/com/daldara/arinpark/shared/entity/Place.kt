/*
 * Serializable pair of String fields, result and response, with no processing of their own.
 */
package com.daldara.arinpark.shared.entity

import kotlinx.serialization.Serializable

@Serializable
data class Place(val result: String, val response: String)
