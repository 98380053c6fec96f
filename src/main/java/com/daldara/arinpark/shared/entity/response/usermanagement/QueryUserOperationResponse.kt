package com.daldara.arinpark.shared.entity.response.usermanagement

import kotlinx.serialization.Serializable

/**
 * Modelo que define la estructura de una respuesta al consultar las operaciones de usuario.
 */
@Serializable
data class QueryUserOperationResponse(
    // Lista de operaciones encontradas.
    val operations: List<UserOperation>?,
)
