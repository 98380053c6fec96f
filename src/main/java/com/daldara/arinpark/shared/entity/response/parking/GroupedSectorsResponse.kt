/*
 * Holds lists of SectorResponse keyed by a string; it carries no serialization annotation.
 */
package com.daldara.arinpark.shared.entity.response.parking

data class GroupedSectorsResponse(
    val groupedResults: Map<String, List<SectorResponse>>
)
