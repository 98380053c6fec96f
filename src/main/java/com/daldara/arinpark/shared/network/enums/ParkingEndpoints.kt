/*
 * Maps each parking operation to the fixed endpoint name held in path, and turns such a name back
 * into its constant by exact match.
 */
package com.daldara.arinpark.shared.network.enums

enum class ParkingEndpoints (val path: String){
    CITIES("QueryContractsAPI"),
    STREETS("QueryStreetsAPI"),
    SECTORS("QuerySectorsAPI"),
    ZONES("QueryZoneAPI"),
    PLACES("QueryPlaceAPI"),
    PARKING_WITH_TIME_STEPS("QueryParkingOperationWithTimeStepsAPI"),
    PARKING_FOR_TIME("QueryParkingOperationForTimeAPI"),
    CONFIRM_PARKING("ConfirmParkingOperationAPI"),
    QUERY_UNPARKING("QueryUnParkingOperationAPI"),
    CONFIRM_UN_PARKING("ConfirmUnParkingOperationAPI"),
    CONFIRM_FINE_PAYMENT("ConfirmFinePaymentAPI"),
    QUERY_PARKING_STATUS("QueryParkingStatusAPI"),
    QUERY_MAP_STRETCHES("QueryMapStretchesAPI");

    /**
     * Called on any constant, e.g. CITIES.fromString("QueryStreetsAPI") returns STREETS; an
     * unknown or differently cased name makes first throw NoSuchElementException.
     */
    fun fromString(value: String): ParkingEndpoints  {
        return ParkingEndpoints.values().first { it.path == value }
    }
}
