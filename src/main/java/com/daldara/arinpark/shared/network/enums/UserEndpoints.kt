/*
 * Lists the user-management operations with their endpoint name strings and looks a constant up
 * from its string.
 */
package com.daldara.arinpark.shared.network.enums

enum class UserEndpoints(val path: String) {
    LOGIN("LoginUserAPI"),
    REGISTER("RegisterUserAPI"),
    UPDATE("UpdateUserAPI"),
    QUERY_USER("QueryUserAPI"),
    QUERY_USER_CREDIT("QueryUserCreditAPI"),
    QUERY_OPERATIONS("QueryUserOperationsAPI"),
    QUERY_USER_REPORT("QueryUserReportAPI"),
    RECOVER_PASSWORD("RecoverPasswordAPI"),
    CHANGE_PASSWORD("ChangePasswordAPI"),
    RECHARGE_USER_CREDIT("RechargeUserCreditAPI"),
    CANCEL_ACCOUNT("CancelUserAccountAPI"),
    REFUND_USER_CREDIT("RefundUserCreditAPI");

    /**
     * Exact, case-sensitive match: LOGIN.fromString("QueryUserAPI") gives QUERY_USER, while an
     * unknown name makes first throw NoSuchElementException.
     */
    fun fromString(value: String): UserEndpoints  {
        return values().first { it.path == value }
    }
}
