/*
 * Gives each platform a fixed integer code: IOS is 0, ANDROID is 1.
 */
package com.daldara.arinpark.shared.models.enums.parking

enum class OperatingSystem(val value: Int) {
    IOS(0),
    ANDROID(1)
}
