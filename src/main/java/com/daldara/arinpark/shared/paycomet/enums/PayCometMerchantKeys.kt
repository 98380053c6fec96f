/*
 * Names the merchant request parameters; getPairedValue joins a key name and a value, so ORDER
 * with "A1" gives "MERCHANT_ORDER=A1", with no escaping.
 */
package com.daldara.arinpark.shared.paycomet.enums

enum class PayCometMerchantKeys(val value: String) {
    CODE("MERCHANT_MERCHANTCODE"),
    TERMINAL("MERCHANT_TERMINAL"),
    LANGUAGE("LANGUAGE"),
    ORDER("MERCHANT_ORDER"),
    AMOUNT("MERCHANT_AMOUNT"),
    CURRENCY("MERCHANT_CURRENCY"),
    ID_USER("IDUSER"),
    TOKEN_USER("TOKEN_USER"),
    SIGNATURE("MERCHANT_MERCHANTSIGNATURE"),
    PSD2_EXCEPTION("MERCHANT_SCA_EXCEPTION");

    fun getPairedValue(valueForKey: String) = "${value}=${valueForKey}"
}
