package com.daldara.arinpark.shared.entity.response.usermanagement

import kotlinx.serialization.Serializable

/**
 * Modelo que define la respuesta a la petición de reembolso de crédito.
 */
@Serializable
data class RefundCreditResponse(
    // Resultado de la devolución. (código numérico)
    val result: Int,
    // Cantidad devuelta, en céntimos de euro. 3€ serían 300.
    val refundAmount: Int
)
