/*
 * Declares a flat set of key constants with no attached values, so each key is known only by its
 * constant name and ordinal. Inserting or reordering entries shifts the ordinals of every later
 * key.
 */
package com.daldara.arinpark.shared.models.enums.Store

enum class StoreKeys {
    TOKEN,
    CLOUD_TOKEN,
    USERNAME,
    ACCOUNT,
    EMAIL,
    PASSWORD,
    LANGUAGE,
    COUNTRY,
    USERID,
    CITY_ID,
    CITY_NAME,
    CITY_EMAIL,
    CITY_ADDRESS,
    CITY_PHONE,
    CITY_IMAGE,
    CITY_LATITUDE,
    CITY_LONGITUDE,
    SELECTED_PLATE,
    CITY_STORE,
    USER_STORE,
    CIPHER_STORE,
    HISTORY_SETTINGS_STORE,
    REPORT_SETTINGS_STORE,
    REPORT_DAYS,
    REPORT_START_DATE,
    REPORT_END_DATE,
    HISTORIC_PARKING_TYPES,
    HISTORIC_MONETARY_TYPES,
    HISTORIC_FINE_TYPES,
    PARKING_STATUS,
    CITY_STRETCH_VERSION,
    CITY_STRETCH_KML
}
