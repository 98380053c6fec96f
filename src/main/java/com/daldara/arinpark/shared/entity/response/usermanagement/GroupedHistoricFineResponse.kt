/*
 * Holds FinesHistoric entries grouped into lists, each list keyed by a string.
 */
package com.daldara.arinpark.shared.entity.response.usermanagement

data class GroupedHistoricFineResponse(val groupedResults: Map<String, List<FinesHistoric>>)
