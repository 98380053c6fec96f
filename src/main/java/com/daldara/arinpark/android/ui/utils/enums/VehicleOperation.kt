/*
 * Two actions on a user's vehicles: add or remove.
 */
package com.daldara.arinpark.android.ui.utils.enums

enum class VehicleOperation {
    ADD,
    REMOVE,
}
