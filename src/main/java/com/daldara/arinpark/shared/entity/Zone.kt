/*
 * Immutable value pairing a zone id and name with its sectors.
 */
package com.daldara.arinpark.shared.entity

data class Zone(
    val id: Int,
    val name: String,
    val sectors: List<Sector>
)
