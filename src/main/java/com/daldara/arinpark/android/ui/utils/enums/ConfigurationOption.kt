/*
 * Lists the entries of the settings screen. Each entry carries the string resource for its label.
 * The enum only pairs an option with that text and holds no logic.
 */
package com.daldara.arinpark.android.ui.utils.enums

import androidx.annotation.StringRes
import com.daldara.arinpark.R

/**
 * Declaration order is the order of entries, so code that iterates entries sees the options in
 * this order.
 */
enum class ConfigurationOption(
    @StringRes val stringId: Int,
) {
    USER_DATA(R.string.settings_user_data_title_text),
    FINES(R.string.pending_fines_title),
    HISTORIC_DATA(R.string.settings_historic_data),
    REFUND_USER_CREDIT(R.string.settings_refund_user_credit),
    DELETE_ACCOUNT(R.string.settings_delete_account),
    CONFIG_PLATE(R.string.settings_vehicle),
    CONFIG_CITY(R.string.settings_cities),
    HISTORIC_SETTINGS(R.string.settings_filter_options),
    ABOUT(R.string.settings_about),
    RATE(R.string.settings_rate_app),
    SHARE(R.string.settings_share_app),
    PRIVACY_POLICY(R.string.settings_privacy_policy),
    TERMS_OF_USE(R.string.settings_terms_of_use),
}
