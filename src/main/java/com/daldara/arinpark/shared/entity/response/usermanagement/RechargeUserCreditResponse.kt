package com.daldara.arinpark.shared.entity.response.usermanagement

import kotlinx.serialization.Serializable

/**
 * Modelo que define la estructura de una respuesta al recargar el crédito del usuario.
 */
@Serializable
data class RechargeUserCreditResponse(
    // Url a la que redigir el navegador en TPV.
    val urlPayTpv: String,
)
