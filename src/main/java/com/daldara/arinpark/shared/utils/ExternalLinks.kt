/*
 * Holds fixed external page addresses, each read through its path property.
 */
package com.daldara.arinpark.shared.utils

enum class ExternalLinks(val path: String) {
    PRIVACY_POLICY("http://203.0.113.10/arinpark/lopd.html"),
    OTHER_LINK("https://www.company.example")
}
