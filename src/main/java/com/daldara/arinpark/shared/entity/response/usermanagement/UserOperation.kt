/*
 * Holds one decoded user operation record: contract and payment details, zone, fine details,
 * vehicle plate and a parking period, all in one flat serializable class with every property
 * nullable.
 */
package com.daldara.arinpark.shared.entity.response.usermanagement

import com.daldara.arinpark.shared.models.enums.parking.FineStatus
import com.daldara.arinpark.shared.models.enums.parking.HistoricOperationType
import com.daldara.arinpark.shared.models.enums.parking.ParkingStatus
import com.daldara.arinpark.shared.models.enums.parking.PaymentMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserOperation(
    val bonus: String?,
    val contractId: Int?,
    val contractName: String?,
    val operationNumber: String?,
    val operationType: HistoricOperationType?,
    val paymentAmount: Int?,
    val paymentMethod: PaymentMethod?,
    val postPaid: Int?,
    val rechargeDate: String?,
    @SerialName("zone") val zoneName: String?,
    @SerialName("zonecolor") val zoneColor: String?,
    @SerialName("farticle") val fineArticle: String?,
    @SerialName("fcolor") val carColor: String?,
    @SerialName("fmake") val carMake: String?,
    val fineNumber: String?,
    val fineProcessingDate: String?,
    val fineStatus: FineStatus?,
    @SerialName("fstreet") val fineStreet: String?,
    @SerialName("fstrnum") val fineStreetNumber: String?,
    val plate: String?,
    val parkingStartDate: String?,
    val parkingEndDate: String?,
    val status: ParkingStatus?
)
