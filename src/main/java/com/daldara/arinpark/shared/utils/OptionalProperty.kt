/*
 * Tells an absent value apart from a present one, which may be null.
 */
package com.daldara.arinpark.shared.utils

sealed class OptionalProperty<out T> {
    object NotPresent : OptionalProperty<Nothing>()
    data class Present<out T>(val value: T) : OptionalProperty<T>()
}
