/*
 * Maps each screen's user-facing text to localized string resources, with one enum per screen or
 * feature nested inside LocalizedText. Each constant wraps a moko-resources StringResource from
 * the generated MR.strings object in a StringDesc. The text is therefore not fixed when the
 * constant is built; it is resolved against the platform's current locale when a caller turns the
 * StringDesc into a string. UI code reads a constant's value property directly, and the Login,
 * Recharge and Register enums also offer fromString to map a StringDesc back to the constant that
 * holds it. No mutable state is kept: each enum's constants, and their StringDesc objects, are
 * created once when that enum class is first used.
 */
package com.daldara.arinpark.shared.localized

import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.StringDesc
import org.example.library.MR

/**
 * Serves only as a namespace and holds no state of its own. Because the enums below are nested
 * rather than inner, callers reach them as LocalizedText.Login.TITLE without creating a
 * LocalizedText instance.
 */
class LocalizedText {
    /**
     * Text for the about screen, one StringDesc per entry in value. The mail and web entries also
     * come from string resources, so the address shown can differ per locale if the translations
     * give different values.
     */
    enum class ABOUT(val value: StringDesc) {
        ABOUT_CONTACT_US(StringDesc.Resource(MR.strings.about_contact_us)),
        ABOUT_SUPPORT(StringDesc.Resource(MR.strings.about_support)),
        VERSION(StringDesc.Resource(MR.strings.about_version)),
        ARINPARK_MAIL(StringDesc.Resource(MR.strings.about_arinpark_email)),
        ARINPARK_WEB(StringDesc.Resource(MR.strings.about_arinpark_web))
    }

    /**
     * Two strings for the prompt that offers to turn on biometric login: the explanatory text and
     * the button that accepts it.
     */
    enum class EnableBiometric(val value: StringDesc) {
        INFO_TEXT(StringDesc.Resource(MR.strings.enable_biometric_info_text)),
        ACCEPT_BUTTON(StringDesc.Resource(MR.strings.enable_biometric_accept_button))
    }

    /**
     * Title and URL for the FAQ. The URL is a localized resource like any other text here, so a
     * caller gets the address by resolving value, not from a constant string.
     */
    enum class FAQ(val value: StringDesc) {
        TITLE(StringDesc.Resource(MR.strings.faq_title)),
        URL(StringDesc.Resource(MR.strings.faq_url))
    }

    /**
     * Eleven question titles followed by eleven answers, paired only by the number in their names.
     * Ordinals follow declaration order, so FAQ_N_TITLE has ordinal N - 1 and FAQ_N_VALUE has
     * ordinal N + 10; for example, FAQ_3_TITLE is 2 and FAQ_3_VALUE is 13. Inserting a new title
     * among the titles shifts the ordinal of every answer and its position in values().
     */
    enum class FAQS(val value: StringDesc) {
        FAQ_1_TITLE(StringDesc.Resource(MR.strings.faq_1_title)),
        FAQ_2_TITLE(StringDesc.Resource(MR.strings.faq_2_title)),
        FAQ_3_TITLE(StringDesc.Resource(MR.strings.faq_3_title)),
        FAQ_4_TITLE(StringDesc.Resource(MR.strings.faq_4_title)),
        FAQ_5_TITLE(StringDesc.Resource(MR.strings.faq_5_title)),
        FAQ_6_TITLE(StringDesc.Resource(MR.strings.faq_6_title)),
        FAQ_7_TITLE(StringDesc.Resource(MR.strings.faq_7_title)),
        FAQ_8_TITLE(StringDesc.Resource(MR.strings.faq_8_title)),
        FAQ_9_TITLE(StringDesc.Resource(MR.strings.faq_9_title)),
        FAQ_10_TITLE(StringDesc.Resource(MR.strings.faq_10_title)),
        FAQ_11_TITLE(StringDesc.Resource(MR.strings.faq_11_title)),

        /**
         * Answers start here. Each FAQ_N_VALUE uses the resource faq_N_value, matching the
         * faq_N_title used by FAQ_N_TITLE, so adding a twelfth pair needs both a FAQ_12_TITLE and
         * a FAQ_12_VALUE, plus both resource keys.
         */
        FAQ_1_VALUE(StringDesc.Resource(MR.strings.faq_1_value)),
        FAQ_2_VALUE(StringDesc.Resource(MR.strings.faq_2_value)),
        FAQ_3_VALUE(StringDesc.Resource(MR.strings.faq_3_value)),
        FAQ_4_VALUE(StringDesc.Resource(MR.strings.faq_4_value)),
        FAQ_5_VALUE(StringDesc.Resource(MR.strings.faq_5_value)),
        FAQ_6_VALUE(StringDesc.Resource(MR.strings.faq_6_value)),
        FAQ_7_VALUE(StringDesc.Resource(MR.strings.faq_7_value)),
        FAQ_8_VALUE(StringDesc.Resource(MR.strings.faq_8_value)),
        FAQ_9_VALUE(StringDesc.Resource(MR.strings.faq_9_value)),
        FAQ_10_VALUE(StringDesc.Resource(MR.strings.faq_10_value)),
        FAQ_11_VALUE(StringDesc.Resource(MR.strings.faq_11_value))
    }

    /**
     * Labels for the history filter form. Most entries come as a pair: a short label such as
     * PARKINGS and a matching _INFO entry whose resource key is the partner's key with _info
     * appended. For example, PARKINGS uses filter_category_parkings and PARKINGS_INFO uses
     * filter_category_parkings_info. HISTORIC_TITLE and HISTORIC_DAYS have no such partner.
     */
    enum class FilterOptions(val value: StringDesc) {
        FORM_TITLE(StringDesc.Resource(MR.strings.filter_form_title)),
        START_DATE(StringDesc.Resource(MR.strings.filter_cronology_form_start)),
        START_DATE_INFO(StringDesc.Resource(MR.strings.filter_cronology_form_start_info)),
        END_DATE(StringDesc.Resource(MR.strings.filter_cronology_form_end)),
        END_DATE_INFO(StringDesc.Resource(MR.strings.filter_cronology_form_end_info)),
        HISTORIC_TITLE(StringDesc.Resource(MR.strings.filter_historic_title)),
        HISTORIC_DAYS(StringDesc.Resource(MR.strings.filter_cronology_historic_days)),
        PARKINGS(StringDesc.Resource(MR.strings.filter_category_parkings)),
        PARKINGS_INFO(StringDesc.Resource(MR.strings.filter_category_parkings_info)),
        PARKING_EXTENSIONS(StringDesc.Resource(MR.strings.filter_category_parkings_extensions)),
        PARKING_EXTENSIONS_INFO(StringDesc.Resource(MR.strings.filter_category_parkings_extensions_info)),
        REFUNDS(StringDesc.Resource(MR.strings.filter_category_refunds)),
        REFUNDS_INFO(StringDesc.Resource(MR.strings.filter_category_refunds_info)),
        RECHARGES(StringDesc.Resource(MR.strings.filter_category_recharges)),
        RECHARGES_INFO(StringDesc.Resource(MR.strings.filter_category_recharges_info)),
        PENDING_FINES(StringDesc.Resource(MR.strings.filter_category_pending_fines)),
        PENDING_FINES_INFO(StringDesc.Resource(MR.strings.filter_category_pending_fines_info)),
        PAYED_FINES(StringDesc.Resource(MR.strings.filter_category_payed_fines)),
        PAYED_FINES_INFO(StringDesc.Resource(MR.strings.filter_category_payed_fines_info)),
        BALANCE_REFUNDS(StringDesc.Resource(MR.strings.filter_category_balance_refunds)),
        BALANCE_REFUNDS_INFO(StringDesc.Resource(MR.strings.filter_category_balance_refunds_info))
    }

    /**
     * Text for the password-reset flow: the title, the placeholder for the reset code field, the
     * instruction texts, the two buttons and the message for a rejected code.
     */
    enum class ForgetPassword(val value: StringDesc) {
        TITLE(StringDesc.Resource(MR.strings.forget_password_title)),
        CODE_PLACE_HOLDER(StringDesc.Resource(MR.strings.forget_password_code_place_holder)),

        /**
         * The numbered instruction entries map to differently named resources. _1 uses
         * forget_password_reset_instructions and _2 uses forget_password_send_code_instructions,
         * so the number alone does not tell which key is behind it.
         */
        PASSWORD_RESET_INSTRUCTIONS_1(StringDesc.Resource(MR.strings.forget_password_reset_instructions)),
        PASSWORD_RESET_INSTRUCTIONS_2(StringDesc.Resource(MR.strings.forget_password_send_code_instructions)),
        SEND_EMAIL_BUTTON(StringDesc.Resource(MR.strings.forget_password_button_send_email)),
        CHANGE_PASSWORD_BUTTON(StringDesc.Resource(MR.strings.forget_password_button_change_password)),

        INVALID_RESET_CODE(StringDesc.Resource(MR.strings.forget_password_invalid_reset_code))
    }

    /**
     * The largest group: text for the history screen, its list, the form-generation dialog and
     * three detail views (monetary, parking and fine). Within the detail views the same field
     * often appears once per view, for example OPERATION_MONETARY_AMOUNT, OPERATION_PARKING_AMOUNT
     * and OPERATION_FINE_AMOUNT. Each has its own resource key, so changing one view's wording
     * leaves the others as they are.
     */
    enum class Historic(val value: StringDesc) {
        TITLE(StringDesc.Resource(MR.strings.historic_title)),
        ACTION_NAME(StringDesc.Resource(MR.strings.historic_operation)),
        PARKINGS(StringDesc.Resource(MR.strings.historic_parkings)),
        PARKING_EXTENSIONS(StringDesc.Resource(MR.strings.historic_parkings_extensions)),
        REFUNDS(StringDesc.Resource(MR.strings.historic_refunds)),
        RECHARGES(StringDesc.Resource(MR.strings.historic_recharges)),
        REFUNDS_AND_RECHARGES(StringDesc.Resource(MR.strings.historic_recharges_and_refunds)),
        FINES(StringDesc.Resource(MR.strings.historic_fines)),
        PAYED_FINES(StringDesc.Resource(MR.strings.historic_payed_fines)),
        PENDING_FINES(StringDesc.Resource(MR.strings.historic_pending_fines)),
        START(StringDesc.Resource(MR.strings.historic_parking_start)),
        END(StringDesc.Resource(MR.strings.historic_parking_end)),
        AMOUNT(StringDesc.Resource(MR.strings.historic_parking_amount)),
        PLACE(StringDesc.Resource(MR.strings.historic_parking_place)),
        FORM_BUTTON(StringDesc.Resource(MR.strings.historic_generate_form)),
        FILTER_BUTTON(StringDesc.Resource(MR.strings.historic_filter)),
        NO_RECORDS(StringDesc.Resource(MR.strings.historic_no_records)),
        FORM_GENERATED_MESSAGE(StringDesc.Resource(MR.strings.historic_form_generated)),
        /**
         * One label per operation type shown in a history row; six types are declared, from
         * parking to balance refund.
         */
        OPERATION_TYPE_PARKING(StringDesc.Resource(MR.strings.historic_operation_type_parking)),
        OPERATION_TYPE_EXTENSION(StringDesc.Resource(MR.strings.historic_operation_type_extension)),
        OPERATION_TYPE_RECHARGE(StringDesc.Resource(MR.strings.historic_operation_type_recharge)),
        OPERATION_TYPE_REFUND(StringDesc.Resource(MR.strings.historic_operation_type_refund)),
        OPERATION_TYPE_FINE(StringDesc.Resource(MR.strings.historic_operation_type_fine)),
        OPERATION_TYPE_BALANCE_REFUNDS(StringDesc.Resource(MR.strings.historic_operation_type_balance_refund)),

        /**
         * Strings for the dialog around generating the history form. FORM_GENERATED_MESSAGE above
         * is the separate text for a generated form.
         */
        FORM_DIALOG_TITLE(StringDesc.Resource(MR.strings.historic_form_dialog_title)),
        FORM_DIALOG_MESSAGE(StringDesc.Resource(MR.strings.historic_form_dialog_message)),
        FORM_DIALOG_ACCEPT_BUTTON(StringDesc.Resource(MR.strings.historic_form_dialog_accept_button)),
        FORM_DIALOG_CANCEL_BUTTON(StringDesc.Resource(MR.strings.historic_form_dialog_cancel_button)),

        /**
         * OPERATION_REFUND_TITLE and OPERATION_MONETARY_TITLE both use
         * historic_operation_monetary_detail, so they display the same text. Giving the refund
         * title its own wording means pointing it at a different resource key.
         */
        OPERATION_REFUND_TITLE(StringDesc.Resource(MR.strings.historic_operation_monetary_detail)),
        OPERATION_MONETARY_TITLE(StringDesc.Resource(MR.strings.historic_operation_monetary_detail)),
        OPERATION_MONETARY_RECHARGE_DATE(StringDesc.Resource(MR.strings.historic_recharge_date)),
        /**
         * The monetary start and end dates use the refund start and end keys, while
         * OPERATION_MONETARY_RECHARGE_DATE above uses historic_recharge_date.
         */
        OPERATION_MONETARY_START_DATE(StringDesc.Resource(MR.strings.historic_operation_monetary_refund_start)),
        OPERATION_MONETARY_END_DATE(StringDesc.Resource(MR.strings.historic_operation_monetary_refund_end)),
        OPERATION_MONETARY_AMOUNT(StringDesc.Resource(MR.strings.historic_operation_monetary_amount)),
        OPERATION_MONETARY_SECTOR(StringDesc.Resource(MR.strings.historic_operation_monetary_sector)),
        OPERATION_MONETARY_CITY(StringDesc.Resource(MR.strings.historic_operation_monetary_city)),
        OPERATION_MONETARY_NUMBER(StringDesc.Resource(MR.strings.historic_operation_monetary_number)),
        OPERATION_MONETARY_SHORT_NUMBER(StringDesc.Resource(MR.strings.historic_operation_monetary_short_number)),

        OPERATION_PARKING_TITLE(StringDesc.Resource(MR.strings.historic_operation_parking_detail)),
        OPERATION_PARKING_PLATE(StringDesc.Resource(MR.strings.historic_operation_parking_plate)),
        OPERATION_PARKING_START_DATE(StringDesc.Resource(MR.strings.historic_operation_parking_start)),
        OPERATION_PARKING_END_DATE(StringDesc.Resource(MR.strings.historic_operation_parking_end)),
        OPERATION_PARKING_AMOUNT(StringDesc.Resource(MR.strings.historic_operation_parking_amount)),
        OPERATION_PARKING_SECTOR(StringDesc.Resource(MR.strings.historic_operation_parking_sector)),
        OPERATION_PARKING_CITY(StringDesc.Resource(MR.strings.historic_operation_parking_city)),

        OPERATION_FINE_TITLE(StringDesc.Resource(MR.strings.historic_operation_fine_detail)),
        OPERATION_FINE_NUMBER(StringDesc.Resource(MR.strings.historic_operation_fine_number)),
        OPERATION_FINE_SHORT_NUMBER(StringDesc.Resource(MR.strings.historic_operation_fine_short_number)),
        OPERATION_FINE_ARTICLE(StringDesc.Resource(MR.strings.historic_operation_fine_article)),
        OPERATION_FINE_DATE(StringDesc.Resource(MR.strings.historic_operation_fine_date)),
        OPERATION_FINE_STATUS(StringDesc.Resource(MR.strings.historic_operation_fine_status)),
        OPERATION_FINE_AMOUNT(StringDesc.Resource(MR.strings.historic_operation_fine_amount)),
        OPERATION_FINE_SECTOR_ID(StringDesc.Resource(MR.strings.historic_operation_fine_sector_id)),
        OPERATION_FINE_SECTOR_NAME(StringDesc.Resource(MR.strings.historic_operation_fine_sector_name)),
        OPERATION_FINE_CAR_MAKE(StringDesc.Resource(MR.strings.historic_operation_fine_car_make)),
        OPERATION_FINE_CAR_COLOR(StringDesc.Resource(MR.strings.historic_operation_fine_car_color)),
        OPERATION_FINE_PLATE(StringDesc.Resource(MR.strings.historic_operation_fine_plate)),
        OPERATION_FINE_PLACE(StringDesc.Resource(MR.strings.historic_operation_fine_place)),
        OPERATION_FINE_CITY(StringDesc.Resource(MR.strings.historic_operation_fine_city)),

        /**
         * Fine status labels map to numbered resources: PAYABLE uses historic_fine_status_1,
         * EXPIRED uses historic_fine_status_2 and NOT_PAYABLE uses historic_fine_status_3. The
         * keys carry no status name, so this declaration is the only link between a status and its
         * text.
         */
        OPERATION_FINE_STATUS_PAYABLE(StringDesc.Resource(MR.strings.historic_fine_status_1)),
        OPERATION_FINE_STATUS_EXPIRED(StringDesc.Resource(MR.strings.historic_fine_status_2)),
        OPERATION_FINE_STATUS_NOT_PAYABLE(StringDesc.Resource(MR.strings.historic_fine_status_3))
    }

    /**
     * Text for the login screen, the messages shown around it and the biometric prompt. This is
     * one of three enums here with a fromString lookup.
     */
    enum class Login(val value: StringDesc) {
        TITLE(StringDesc.Resource(MR.strings.login_title_text)),
        EMAIL_PLACE_HOLDER(StringDesc.Resource(MR.strings.login_email_place_holder)),
        PASSWORD_PLACE_HOLDER(StringDesc.Resource(MR.strings.login_password_place_holder)),
        LOGIN_BUTTON(StringDesc.Resource(MR.strings.login_login_button)),
        FORGET_PASSWORD_BUTTON(StringDesc.Resource(MR.strings.login_forget_password_button)),
        QUERY_BUTTON(StringDesc.Resource(MR.strings.login_query_button)),

        /**
         * Login status messages: a token error, an account activation notice and a no-account
         * message.
         */
        TOKEN_ERROR(StringDesc.Resource(MR.strings.login_token_error)),
        ACTIVATION_MESSAGE(StringDesc.Resource(MR.strings.login_activation_message)),
        NO_ACCOUNT(StringDesc.Resource(MR.strings.login_no_account)),

        /**
         * Messages for biometric authentication outcomes, one per failure case plus
         * FACE_ID_FALLBACK, all backed by keys that start with faceId_.
         */
        FACE_ID_NOT_AVAILABLE(StringDesc.Resource(MR.strings.faceId_not_available)),
        FACE_ID_LOCKED(StringDesc.Resource(MR.strings.faceId_locked)),
        FACE_ID_NOT_ENROLLED(StringDesc.Resource(MR.strings.faceId_not_enrolled)),
        FACE_ID_UNKNOWN_ERROR(StringDesc.Resource(MR.strings.faceId_unknown_error)),
        FACE_ID_INVALID_CREDENTIALS(StringDesc.Resource(MR.strings.faceId_invalid_credentials)),
        FACE_ID_CANCELLED_BY_APP(StringDesc.Resource(MR.strings.faceId_cancelled_by_app)),
        FACE_ID_CANCELLED_BY_SYSTEM(StringDesc.Resource(MR.strings.faceId_cancelled_by_system)),
        FACE_ID_INVALID_CONTEXT(StringDesc.Resource(MR.strings.faceId_invalid_context)),
        FACE_ID_NOT_INTERACTIVE(StringDesc.Resource(MR.strings.faceId_not_interactive)),
        FACE_ID_NOT_PASSCODE(StringDesc.Resource(MR.strings.faceId_not_passcode)),
        FACE_ID_NOT_USER_CANCELLED(StringDesc.Resource(MR.strings.faceId_user_cancelled)),
        FACE_ID_FALLBACK(StringDesc.Resource(MR.strings.faceId_fallback)),
        /**
         * Title, subtitle and cancel button of the biometric prompt, backed by login_ keys rather
         * than faceId_ keys.
         */
        BIOMETRIC_PROMPT_TITLE(StringDesc.Resource(MR.strings.login_biometric_prompt_title)),
        BIOMETRIC_PROMPT_SUBTITLE(StringDesc.Resource(MR.strings.login_biometric_prompt_subtitle)),
        /**
         * The semicolon ends the list of constants. Kotlin requires it when an enum body goes on
         * to declare members, such as the companion object below.
         */
        BIOMETRIC_PROMPT_CANCEL_BUTTON(StringDesc.Resource(MR.strings.login_biometric_prompt_cancel_button));

        companion object {
            /**
             * Reverse lookup from a StringDesc to the Login constant that holds it. It walks
             * values() in declaration order and returns the first constant whose value equals the
             * argument under StringDesc's equals. If nothing matches, first throws
             * NoSuchElementException, so callers must pass a description that came from this enum
             * or catch that exception. Each call allocates a fresh values() array and scans up to
             * all 24 constants.
             */
            fun fromString(value: StringDesc): Login {
                return Login.values().first {
                    it.value == value
                }
            }
        }
    }

    /**
     * Text for the parking flow: choosing street, sector and plate, the map buttons, the
     * confirmation summary, the active-parking view with its unpark and extend buttons, the refund
     * dialogs, location errors and progress messages.
     */
    enum class Parking(val value: StringDesc) {
        TITLE(StringDesc.Resource(MR.strings.parking_title)),
        SELECT_STREET(StringDesc.Resource(MR.strings.parking_select_street)),
        SELECT_SECTOR(StringDesc.Resource(MR.strings.parking_select_sector)),
        SELECT_PLATE(StringDesc.Resource(MR.strings.parking_select_plate)),
        TO(StringDesc.Resource(MR.strings.parking_to)),
        ZONES_BUTTON(StringDesc.Resource(MR.strings.parking_zones_button)),
        STREETS_BUTTON(StringDesc.Resource(MR.strings.parking_streets_button)),
        MY_LOCATION_BUTTON(StringDesc.Resource(MR.strings.parking_my_location_button)),

        CONFIRM_TITLE(StringDesc.Resource(MR.strings.parking_confirm_title)),
        CONFIRM_AMOUNT(StringDesc.Resource(MR.strings.parking_confirm_amount)),
        CONFIRM_TIME(StringDesc.Resource(MR.strings.parking_confirm_time)),
        CONFIRM_INIT_DATE(StringDesc.Resource(MR.strings.parking_confirm_init_date)),
        CONFIRM_END_DATE(StringDesc.Resource(MR.strings.parking_confirm_end_date)),
        CONFIRM_PLATE(StringDesc.Resource(MR.strings.parking_confirm_plate)),
        CONFIRM_CITY(StringDesc.Resource(MR.strings.parking_confirm_city)),
        CONFIRM_SECTOR(StringDesc.Resource(MR.strings.parking_confirm_sector)),
        CONFIRM_BUTTON(StringDesc.Resource(MR.strings.parking_confirm_button)),

        TIME_LEFT(StringDesc.Resource(MR.strings.parking_time_left)),
        UNPARK_BUTTON(StringDesc.Resource(MR.strings.parking_unpark_button)),
        EXTEND_BUTTON(StringDesc.Resource(MR.strings.parking_extend_button)),

        /**
         * The refund dialog has two variants, one offering a refund and one saying a refund is not
         * possible, each with its own title and message. Only one accept and cancel button pair is
         * declared.
         */
        REFUND_DIALOG_TITLE(StringDesc.Resource(MR.strings.parking_refund_dialog_title)),
        REFUND_NOT_POSSIBLE_DIALOG_TITLE(StringDesc.Resource(MR.strings.parking_refund_not_possible_dialog_title)),
        REFUND_DIALOG_MESSAGE(StringDesc.Resource(MR.strings.parking_refund_dialog_message)),
        REFUND_NOT_POSSIBLE_DIALOG_MESSAGE(StringDesc.Resource(MR.strings.parking_refund_not_possible_dialog_message)),
        REFUND_DIALOG_ACCEPT_BUTTON(StringDesc.Resource(MR.strings.parking_refund_dialog_accept_button)),
        REFUND_DIALOG_CANCEL_BUTTON(StringDesc.Resource(MR.strings.parking_refund_dialog_cancel_button)),

        /**
         * Messages for three cases where no location is available: no location permission, no
         * current location, or GPS turned off.
         */
        NO_LOCATION_PERMISSION(StringDesc.Resource(MR.strings.parking_no_location_permission)),
        NO_CURRENT_LOCATION(StringDesc.Resource(MR.strings.parking_no_current_location)),
        GPS_DISABLED(StringDesc.Resource(MR.strings.parking_gps_disabled)),

        TIME_SELECTION(StringDesc.Resource(MR.strings.parking_time_selection)),
        TIME_QUICK_SELECTION(StringDesc.Resource(MR.strings.parking_time_quick_selection)),
        /**
         * Progress texts whose constant names differ from their keys
         * (parking_confirmation_in_progress and parking_zone_validation_in_progress), so search by
         * key when tracing one.
         */
        CONFIRM_PARKING_IN_PROGRESS(StringDesc.Resource(MR.strings.parking_confirmation_in_progress)),
        PARKING_ZONE_VALIDATION(StringDesc.Resource(MR.strings.parking_zone_validation_in_progress))
    }

    /**
     * Text for paying pending fines: the screen title, the pay button, the confirmation dialog and
     * the message shown after a successful payment.
     */
    enum class PendingFines(val value: StringDesc) {
        TITLE(StringDesc.Resource(MR.strings.pending_fines_title)),
        PAY_BUTTON(StringDesc.Resource(MR.strings.pending_fines_pay)),

        DIALOG_TITLE(StringDesc.Resource(MR.strings.pending_fines_dialog_title)),
        DIALOG_MESSAGE(StringDesc.Resource(MR.strings.pending_fines_dialog_message)),
        DIALOG_ACCEPT_BUTTON(StringDesc.Resource(MR.strings.pending_fines_dialog_accept_button)),
        DIALOG_CANCEL_BUTTON(StringDesc.Resource(MR.strings.pending_fines_dialog_cancel_button)),

        SUCCESSFUL_PAYMENT(StringDesc.Resource(MR.strings.pending_fines_successful_payment))
    }

    /**
     * Text for topping up the balance, with a fromString lookup like Login and Register.
     */
    enum class Recharge(val value: StringDesc) {
        TITLE_RECHARGE(StringDesc.Resource(MR.strings.recharge_title)),
        ACTUAL_BALANCE(StringDesc.Resource(MR.strings.recharge_actual_balance)),
        CONFIRM_BUTTON(StringDesc.Resource(MR.strings.recharge_confirm_button)),
        DIRECT_RECHARGE(StringDesc.Resource(MR.strings.recharge_direct_title)),
        /**
         * Seven preset amounts. Each AMOUNT_N constant uses the recharge_N_euro key with the same
         * N; for example, AMOUNT_15 uses recharge_15_euro. The amount exists only in the name and
         * key, because the enum has no numeric field, so a caller that needs the number must keep
         * its own mapping.
         */
        AMOUNT_1(StringDesc.Resource(MR.strings.recharge_1_euro)),
        AMOUNT_2(StringDesc.Resource(MR.strings.recharge_2_euro)),
        AMOUNT_5(StringDesc.Resource(MR.strings.recharge_5_euro)),
        AMOUNT_10(StringDesc.Resource(MR.strings.recharge_10_euro)),
        AMOUNT_15(StringDesc.Resource(MR.strings.recharge_15_euro)),
        AMOUNT_20(StringDesc.Resource(MR.strings.recharge_20_euro)),
        AMOUNT_30(StringDesc.Resource(MR.strings.recharge_30_euro)),

        /**
         * REMEMBER_CARD is backed by recharge_use_saved_card_check. RECHARGE_IN_PROCESS is backed
         * by recharge_loading_indicator.
         */
        REMEMBER_CARD(StringDesc.Resource(MR.strings.recharge_use_saved_card_check)),
        TPV_ERROR(StringDesc.Resource(MR.strings.recharge_tpv_error)),
        TPV_INFO(StringDesc.Resource(MR.strings.recharge_tpv_info)),
        RECHARGE_IN_PROCESS(StringDesc.Resource(MR.strings.recharge_loading_indicator)),

        /**
         * Confirmation dialog for a top-up, with title, message and accept and cancel buttons.
         */
        CONFIRM_DIALOG_TITLE(StringDesc.Resource(MR.strings.recharge_confirm_dialog_title)),
        CONFIRM_DIALOG_MESSAGE(StringDesc.Resource(MR.strings.recharge_confirm_dialog_message)),
        CONFIRM_DIALOG_ACCEPT_BUTTON(StringDesc.Resource(MR.strings.recharge_confirm_dialog_accept_button)),
        /**
         * The semicolon closes the constant list so that the companion object can follow.
         */
        CONFIRM_DIALOG_CANCEL_BUTTON(StringDesc.Resource(MR.strings.recharge_confirm_dialog_cancel_button));

        companion object {
            /**
             * Same lookup as Login.fromString, over Recharge's 19 constants: the first equal value
             * in declaration order wins, and first throws NoSuchElementException when none
             * matches.
             */
            fun fromString(value: StringDesc): Recharge {
                return Recharge.values().first {
                    it.value == value
                }
            }
        }
    }

    /**
     * Text for registration and the user-data form: the welcome text, every field placeholder, the
     * checkboxes, the buttons and the validation errors. This enum also has a fromString lookup.
     */
    enum class Register(val value: StringDesc) {
        WELLCOME_MESSAGE(StringDesc.Resource(MR.strings.register_wellcome_message)),
        TUTORIAL_LINK(StringDesc.Resource(MR.strings.register_tutorial_link)),
        SKIP_STEP_LINK(StringDesc.Resource(MR.strings.register_skip_step_link)),
        NAME_PLACE_HOLDER(StringDesc.Resource(MR.strings.register_name_place_holder)),
        /**
         * SURNAME_PLACE_HOLDER and FIRST_SURNAME_PLACE_HOLDER both use
         * register_first_surname_place_holder, so they show the same text. If their two StringDesc
         * values compare equal, fromString returns SURNAME_PLACE_HOLDER for either one, because it
         * stops at the first match in declaration order.
         */
        SURNAME_PLACE_HOLDER(StringDesc.Resource(MR.strings.register_first_surname_place_holder)),
        FIRST_SURNAME_PLACE_HOLDER(StringDesc.Resource(MR.strings.register_first_surname_place_holder)),
        SECOND_SURNAME_PLACE_HOLDER(StringDesc.Resource(MR.strings.register_second_surname_place_holder)),
        EMAIL_PLACE_HOLDER(StringDesc.Resource(MR.strings.register_email_place_holder)),
        PHONE_PLACE_HOLDER(StringDesc.Resource(MR.strings.register_phone_place_holder)),
        NIF_PLACE_HOLDER(StringDesc.Resource(MR.strings.register_nif_place_holder)),
        PLATE_PLACE_HOLDER(StringDesc.Resource(MR.strings.register_plate_place_holder)),

        PASSWORD_PLACE_HOLDER(StringDesc.Resource(MR.strings.register_password_place_holder)),
        CONFIRM_PASSWORD_PLACE_HOLDER(StringDesc.Resource(MR.strings.register_confirm_password_place_holder)),
        STREET_PLACE_HOLDER(StringDesc.Resource(MR.strings.register_street_place_holder)),
        STREET_NUMBER_PLACE_HOLDER(StringDesc.Resource(MR.strings.register_street_number_place_holder)),
        FLOOR_PLACE_HOLDER(StringDesc.Resource(MR.strings.register_floor_place_holder)),
        CITY_PLACE_HOLDER(StringDesc.Resource(MR.strings.register_city_place_holder)),
        POSTAL_CODE_PLACE_HOLDER(StringDesc.Resource(MR.strings.register_postal_code_place_holder)),
        PROVINCE_HOLDER(StringDesc.Resource(MR.strings.register_province_place_holder)),

        USER_DATA_INTRO(StringDesc.Resource(MR.strings.register_tell_me_more_holder)),

        FOREIGN_PLATE_CHECK(StringDesc.Resource(MR.strings.register_foreign_plate_check)),
        PRIVACY_POLICY_CHECK(StringDesc.Resource(MR.strings.register_privacy_policy_check)),
        ALREADY_ACCOUNT(StringDesc.Resource(MR.strings.register_has_account)),
        REGISTER_BUTTON(StringDesc.Resource(MR.strings.register_button)),
        /**
         * UPDATE_DATA_BUTTON sits beside REGISTER_BUTTON because this enum also supplies the text
         * used when editing existing user data.
         */
        UPDATE_DATA_BUTTON(StringDesc.Resource(MR.strings.register_update_data_button)),

        /**
         * Validation messages, one per rule a field can fail. Names and keys mostly match, except
         * INVALID_CP, which uses register_invalid_postalcode, and INVALID_NUMBER, which uses
         * register_invalid_building.
         */
        INVALID_EMAIL(StringDesc.Resource(MR.strings.register_invalid_email)),
        INVALID_LENGTH_PASSWORD(StringDesc.Resource(MR.strings.register_invalid_length_password)),
        INVALID_SECURE_PASSWORD(StringDesc.Resource(MR.strings.register_invalid_secure_password)),
        PASSWORDS_NOT_MATCH(StringDesc.Resource(MR.strings.register_password_not_match)),
        EMAIL_IN_USE(StringDesc.Resource(MR.strings.register_email_in_use)),
        INVALID_PLATE(StringDesc.Resource(MR.strings.register_invalid_plate)),
        INVALID_LENGTH(StringDesc.Resource(MR.strings.register_invalid_length)),
        INVALID_PHONE(StringDesc.Resource(MR.strings.register_invalid_phone)),
        INVALID_NIF(StringDesc.Resource(MR.strings.register_invalid_nif)),
        INVALID_CP(StringDesc.Resource(MR.strings.register_invalid_postalcode)),
        INVALID_NUMBER(StringDesc.Resource(MR.strings.register_invalid_building));

        companion object {
            /**
             * Reverse lookup over Register's 36 constants, with the same rules as
             * Login.fromString. The first equal value in declaration order wins, and a value held
             * by no constant makes first throw NoSuchElementException.
             */
            fun fromString(value: StringDesc): Register {
                return Register.values().first {
                    it.value == value
                }
            }
        }
    }

    /**
     * Text for the settings screen and its sub-screens: account and personal data, credit refund
     * alerts, account deletion, an other section with sharing, rating, help and legal entries, and
     * plate management. Settings has no fromString, so code can only go from a constant to its
     * text.
     */
    enum class Settings(val value: StringDesc) {
        TITLE(StringDesc.Resource(MR.strings.settings_title)),
        PREFERENCES(StringDesc.Resource(MR.strings.settings_preferences_title)),
        CONFIGURATION(StringDesc.Resource(MR.strings.settings_configuration)),
        FINES(StringDesc.Resource(MR.strings.settings_fines)),
        HISTORIC_DATA(StringDesc.Resource(MR.strings.settings_historic_data)),
        VEHICLES(StringDesc.Resource(MR.strings.settings_vehicle)),
        ADD_PLATE(StringDesc.Resource(MR.strings.settings_add_plate)),
        CITIES(StringDesc.Resource(MR.strings.settings_cities)),
        FILTER_OPTIONS(StringDesc.Resource(MR.strings.settings_filter_options)),

        /**
         * Alert texts for refunding credit: a title, a message, a message about the quantity and a
         * success message.
         */
        ALERT_REFUND_TITLE(StringDesc.Resource(MR.strings.settings_refund_alert_title)),
        ALERT_REFUND_MESSAGE(StringDesc.Resource(MR.strings.settings_refund_alert_message)),
        ALERT_REFUND_QUANTITY_MESSAGE(StringDesc.Resource(MR.strings.settings_refund_quantity_alert_message)),
        ALERT_REFUND_SUCCESS_MESSAGE(StringDesc.Resource(MR.strings.settings_refund_success_alert_message)),

        USER_MY_ACCOUNT(StringDesc.Resource(MR.strings.settings_user_account_text)),
        WALLET(StringDesc.Resource(MR.strings.settings_user_wallet_text)),
        MY_DATA(StringDesc.Resource(MR.strings.settings_user_data_title_text)),
        REFUND_CREDITS(StringDesc.Resource(MR.strings.settings_refund_user_credit)),
        /**
         * Account deletion has its own dialog group with title, message and both buttons, separate
         * from the dialog entries in other enums.
         */
        DELETE_ACCOUNT(StringDesc.Resource(MR.strings.settings_delete_account)),
        DELETE_ACCOUNT_DIALOG_TITLE(StringDesc.Resource(MR.strings.settings_delete_account_dialog_title)),
        DELETE_ACCOUNT_DIALOG_MESSAGE(StringDesc.Resource(MR.strings.settings_delete_account_dialog_message)),
        DELETE_ACCOUNT_DIALOG_ACCEPT_BUTTON(StringDesc.Resource(MR.strings.settings_delete_account_dialog_accept_button)),
        DELETE_ACCOUNT_DIALOG_CANCEL_BUTTON(StringDesc.Resource(MR.strings.settings_delete_account_dialog_cancel_button)),
        CLOSE_SESSION(StringDesc.Resource(MR.strings.settings_user_close_session)),
        /**
         * Labels for the personal, fiscal and address sections of the user data view, one entry
         * per displayed field.
         */
        PERSONAL_DATA(StringDesc.Resource(MR.strings.settings_user_personal_title)),
        PERSONAL_USERNAME(StringDesc.Resource(MR.strings.settings_user_personal_username)),
        PERSONAL_NAME(StringDesc.Resource(MR.strings.settings_user_personal_name)),
        PERSONAL_EMAIL(StringDesc.Resource(MR.strings.settings_user_personal_email)),
        PERSONAL_PHONE(StringDesc.Resource(MR.strings.settings_user_personal_phone)),
        FISCAL_DATA_TITLE(StringDesc.Resource(MR.strings.settings_user_fiscal)),
        ADDRESS_TITLE(StringDesc.Resource(MR.strings.settings_user_address)),
        ADDRESS_PROVINCE(StringDesc.Resource(MR.strings.settings_user_address_province)),
        ADDRESS_CITY(StringDesc.Resource(MR.strings.settings_user_address_city)),
        ADDRESS_CP(StringDesc.Resource(MR.strings.settings_user_address_cp)),
        ADDRESS_STREET(StringDesc.Resource(MR.strings.settings_user_address_street)),
        ADDRESS_BUILDING(StringDesc.Resource(MR.strings.settings_user_address_building)),
        ADDRESS_DOOR(StringDesc.Resource(MR.strings.settings_user_address_door)),
        UPDATE_USER_MESSAGE(StringDesc.Resource(MR.strings.settings_user_data_updated)),

        /**
         * Entries of the other section, including OTHER_INFO_COPYRIGHT, which uses the key
         * settings_info_copyrigth as written.
         */
        OTHER_TITLE(StringDesc.Resource(MR.strings.settings_other)),
        OTHER_SHARE_APP(StringDesc.Resource(MR.strings.settings_share_app)),
        OTHER_RATE_APP(StringDesc.Resource(MR.strings.settings_rate_app)),
        OTHER_CONTACT(StringDesc.Resource(MR.strings.settings_contact)),
        OTHER_HELP(StringDesc.Resource(MR.strings.settings_help)),
        OTHER_INFO_COPYRIGHT(StringDesc.Resource(MR.strings.settings_info_copyrigth)),
        OTHER_POLICY_PRIVACY(StringDesc.Resource(MR.strings.settings_privacy_policy)),
        OTHER_ABOUT(StringDesc.Resource(MR.strings.settings_about)),
        /**
         * The privacy policy address is a localized resource, read by resolving value like the
         * other text.
         */
        OTHER_PRIVACY_POLICY_URL(StringDesc.Resource(MR.strings.settings_privacy_policy_url)),

        PLATES_TITLE(StringDesc.Resource(MR.strings.settings_plates_title)),
        PLATES_SELECTED_PLATE(StringDesc.Resource(MR.strings.settings_plates_selected_plate)),
        PLATES_ADD_PLATE_INTRO(StringDesc.Resource(MR.strings.settings_plates_add_plate_title)),
        PLATES_ADD_PLATE(StringDesc.Resource(MR.strings.settings_plates_add_plate)),
        PLATES_CANCEL_ADD_PLATE(StringDesc.Resource(MR.strings.settings_plates_cancel_add_plate)),
        /**
         * Messages for two rules on the plate list: at least one plate must remain, and a plate
         * cannot be added twice. This enum only supplies the text and does not enforce either
         * rule.
         */
        PLATES_MINIMUM_PLATES_MESSAGE(StringDesc.Resource(MR.strings.settings_plates_minimum_one_plate)),
        PLATES_DUPLICATED_PLATE_MESSAGE(StringDesc.Resource(MR.strings.settings_plates_duplicated_plate)),
        PLATES_CHANGE_INFO_MESSAGE(StringDesc.Resource(MR.strings.settings_plates_info_text)),
        PLATES_DELETE_PLATE(StringDesc.Resource(MR.strings.settings_plates_delete_plate))
    }
}
