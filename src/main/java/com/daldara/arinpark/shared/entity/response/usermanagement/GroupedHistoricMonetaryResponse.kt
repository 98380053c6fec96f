/*
 * Holds MonetaryHistoric entries grouped into lists, each list keyed by a string.
 */
package com.daldara.arinpark.shared.entity.response.usermanagement

data class GroupedHistoricMonetaryResponse(val groupedResults: Map<String, List<MonetaryHistoric>>)
