/*
 * Named text sizes; MEDIUM (19) is larger than REGULAR (17).
 */
package com.daldara.arinpark.shared.utils

enum class FontSizes(val value: Double) {
    EXTRA_SMALL(14.0),
    SMALL(15.0),
    MEDIUM(19.0),
    REGULAR(17.0),
    BIG(22.0),
    LARGE(24.0),
    EXTRA_LARGE(32.0),
    SUPER_LARGE(48.0)
}
