/*
 * Five cases for how the app starts or ends a session, with no behavior attached.
 */
package com.daldara.arinpark.android.ui.utils.enums

enum class AppInitOption {
    TOKEN,
    NO_TOKEN,
    NO_CITY,
    LOGOUT,
    FORCED_LOGOUT,
}
