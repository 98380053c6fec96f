/*
 * Holds fixed icon asset names grouped by screen area, plus report generation settings.
 */
package com.daldara.arinpark.shared.utils

object SharedConstants {
    /**
     * Has no constants of its own; it only namespaces the nested enums, so references read as
     * Icons.Settings.VEHICLE and so on.
     */
    enum class Icons {
        /**
         * The bare semicolon ends an empty entry list, which Kotlin requires before an enum's
         * other declarations.
         */
        ;

        enum class Settings(val value: String) {
            /**
             * Several names repeat across groups, such as icons8-coche in Settings, Status,
             * Historic and Tab, so changing one entry does not change the others.
             */
            VEHICLE("icons8-coche"),
            CITY("icons8-ciudad"),
            BALANCE("icons8-monedas"),
            REPORT("icons8-documento"),
            GENERATE_REPORT("icons8-enviar-documento"),
            FINES("icons8-factura")
        }

        enum class Status(val value: String) {
            TIME_LEFT("icons8-fecha-tope"),
            VEHICLE("icons8-coche"),
            PARKING_START("icons8-calendario"),
            PARKING_END("icons8-tachado-fecha"),
            AMOUNT("icons8-euro"),
            PARKING_TIME("icons8-estacionamiento"),
            CITY("icons8-ciudad")
        }

        enum class Historic(val value: String) {
            RECHARGES("icons8-euro"),
            REFUNDS("icons8-recibir-euro"),
            PARKINGS("icons8-coche"),
            AMPLIATIONS(""),
            UNPAID_FINES("icons8-factura"),
            PAYED_FINES("icons8-sello-de-factura-pagada")
        }

        enum class Tab(val value: String) {
            RECHARGE("icons8-euro"),
            PARKING("icons8-coche"),
            SETTINGS("icons8-engranaje"),
            FAQ("icons8-ayuda")
        }

        enum class About(val value: String) {
            CITY("icons8-ciudad"),
            CITY_EMAIL("icons8-nuevo-post"),
            PHONE("icons8-tele\u0301fono"),
            LOCATION("icons8-geo-cerca"),
            WEB("icons8-dominio"),
            SUPPORT_EMAIL("icons8-nuevo-post")
        }
    }

    // format to generate reports
    const val REPORT_FORMAT = 1

    // number of days to generate a report (hardcoded)
    const val REPORT_DAYS = 30
}
