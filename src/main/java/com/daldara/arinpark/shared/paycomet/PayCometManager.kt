/*
 * Builds a merchant request query string by joining key=value pairs with "&", taking the merchant
 * fields from fixed constants and the order and amount from the caller. A recharge operation
 * inserts one extra user-id pair before the closing pairs. The signature pair is always appended
 * last.
 */
package com.daldara.arinpark.shared.paycomet

import com.daldara.arinpark.shared.paycomet.enums.OperationTypes
import com.daldara.arinpark.shared.paycomet.enums.PayCometMerchantKeys

object PayCometManager {
    private const val LANG = "fb3jv9kw"
    private const val TERMINAL = "fb3jv9kw"
    private const val CODE = "fb3jv9kw"
    private const val CARD_TOKEN = "fb3jv9kw"
    private const val CURRENCY = "fb3jv9kw"
    private const val PASSWORD = "fb3jv9kw"
    private const val SIGNATURE = ""
    private const val PSD2 = "fb3jv9kw"

    /**
     * Pairs follow a fixed order: code, terminal, order, amount, currency, the optional user id,
     * the exception flag and the signature. The order "A1" and amount "500" appear as
     * "MERCHANT_ORDER=A1&MERCHANT_AMOUNT=500&"; values go in as given, without escaping.
     */
    private fun getUrl(order: String, amount: String, operationType: OperationTypes) : String{
        var url = "?"
        url += PayCometMerchantKeys.CODE.getPairedValue(CODE) + "&"
        url += PayCometMerchantKeys.TERMINAL.getPairedValue(TERMINAL) + "&"
        url += PayCometMerchantKeys.ORDER.getPairedValue(order) + "&"
        url += PayCometMerchantKeys.AMOUNT.getPairedValue(amount) + "&"
        url += PayCometMerchantKeys.CURRENCY.getPairedValue(CURRENCY) + "&"
        if(operationType == OperationTypes.RECHARGE){
            // The pair is added only when getUserTokenId returns a non-null value; otherwise the
            // exception-flag pair follows the currency pair directly.
            getUserTokenId()?.let { url += appendUrlForRechargeOperation(it) }
        }
        url += PayCometMerchantKeys.PSD2_EXCEPTION.getPairedValue(PSD2) + "&"
        // The signature pair has no trailing "&", so it must stay last.
        url += PayCometMerchantKeys.SIGNATURE.getPairedValue(getEncodedSignature())
        return url
    }

    /**
     * Returns "IDUSER=<id>&" with its own trailing separator, letting getUrl append the next pair
     * directly.
     */
    private fun appendUrlForRechargeOperation(
        tokenUserId: String
    ): String {
        var operationUrl = ""
        operationUrl += PayCometMerchantKeys.ID_USER.getPairedValue(tokenUserId) + "&"

        return operationUrl
    }

    private fun getUserTokenId(): String? {
        return ""
    }

    private fun getEncodedSignature(): String {
        return ""
    }
}
