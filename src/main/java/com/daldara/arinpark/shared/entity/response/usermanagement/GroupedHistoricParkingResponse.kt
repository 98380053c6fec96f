/*
 * Holds ParkingHistoric entries grouped into lists, each list keyed by a string.
 */
package com.daldara.arinpark.shared.entity.response.usermanagement

data class GroupedHistoricParkingResponse(val groupedResults: Map<String, List<ParkingHistoric>>)
