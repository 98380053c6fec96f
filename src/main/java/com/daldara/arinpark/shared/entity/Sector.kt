/*
 * Plain value of id, name and color, with no serialization annotation.
 */
package com.daldara.arinpark.shared.entity

data class Sector(
    val id: Int,
    val name: String,
    val color: String
)
