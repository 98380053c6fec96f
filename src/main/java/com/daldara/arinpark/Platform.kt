/*
 * Reports the Android SDK level and release from android.os.Build, plus fixed debug, app version,
 * data version and os values.
 */
package com.daldara.arinpark

class Platform {
    val system: String = "Android " + android.os.Build.VERSION.SDK_INT
    val platform: String = "Android " + android.os.Build.VERSION.SDK_INT
    val isDebug: Boolean = false
    val appVersion: String = "3.0.0"
    val osVersion: String = "${android.os.Build.VERSION.RELEASE}"

    val dataVersion: Int = 1

    val os: Int = 1
}
