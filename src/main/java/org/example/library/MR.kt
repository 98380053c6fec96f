/*
 * Turns Android resource ids from the app's R class into moko-resources wrapper objects, so shared
 * code can name strings, colors and fonts without reading R itself. MR holds one nested object for
 * each resource kind. Each property pairs a name with exactly one id and does nothing else: it
 * holds only that id until a caller resolves it against an Android Context. Nothing here changes
 * after it is built. Each nested object is a Kotlin singleton, and all of its properties are
 * created the first time that object is touched. Every id is named at compile time, so removing or
 * renaming a resource without editing this file breaks the build, and so does adding a property
 * here without adding its resource.
 */
package org.example.library

import com.daldara.arinpark.R
import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.FileResource
import dev.icerock.moko.resources.FontResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * MR has no members of its own and only nests the containers, so call sites read as MR.strings.x
 * or MR.colors.y. The empty kinds are still declared as sibling objects, so a reference such as
 * MR.images stays valid while it holds nothing.
 */
public object MR {
  /**
   * Every entry wraps R.string.<same name>, and the property name repeats the resource key
   * character for character, spelling included, so a key can only be renamed together with its
   * property. Reading any one entry, for example MR.strings.login_title_text, initializes the
   * whole object and builds every StringResource in it at once. Each one is a small wrapper around
   * an Int id, so this costs one allocation per entry and happens once per process.
   */
  public object strings : ResourceContainer<StringResource> {
    /**
     * The wrapper stores no text, so the language is chosen when the string is resolved, not here.
     * A locale change therefore affects the next lookup without rebuilding this object.
     */
    public val login_title_text: StringResource = StringResource(R.string.login_title_text)
  
    public val login_email_place_holder: StringResource = StringResource(R.string.login_email_place_holder)
  
    public val login_password_place_holder: StringResource = StringResource(R.string.login_password_place_holder)
  
    /**
     * The login_, register_, settings_ and other prefixes group entries by name only. The
     * container has no lookup by prefix or by text, so code that needs a set, such as every login_
     * entry, must name each property.
     */
    public val login_login_button: StringResource = StringResource(R.string.login_login_button)
  
    public val login_query_button: StringResource = StringResource(R.string.login_query_button)
  
    public val login_forget_password_button: StringResource = StringResource(R.string.login_forget_password_button)
  
    /**
     * login_empty_password and login_token_error are message keys, not checks. Which condition
     * shows either one is decided by whoever reads them, because MR holds only ids.
     */
    public val login_empty_password: StringResource = StringResource(R.string.login_empty_password)
  
    public val login_token_error: StringResource = StringResource(R.string.login_token_error)
  
    public val login_activation_message: StringResource = StringResource(R.string.login_activation_message)
  
    public val login_no_account: StringResource = StringResource(R.string.login_no_account)
  
    /**
     * The prompt's title, subtitle and cancel label are three separate resources. Each must be
     * resolved on its own, and removing one removes only that piece of text.
     */
    public val login_biometric_prompt_title: StringResource = StringResource(R.string.login_biometric_prompt_title)
  
    public val login_biometric_prompt_subtitle: StringResource = StringResource(R.string.login_biometric_prompt_subtitle)
  
    public val login_biometric_prompt_cancel_button: StringResource = StringResource(R.string.login_biometric_prompt_cancel_button)
  
    public val enable_biometric_info_text: StringResource = StringResource(R.string.enable_biometric_info_text)
  
    public val enable_biometric_accept_button: StringResource = StringResource(R.string.enable_biometric_accept_button)
  
    /**
     * The faceId_ entries give one message per named failure, from not available and locked
     * through the three cancelled cases to fallback. Nothing in this file maps an error value to
     * an entry, so picking the entry is left to whoever reads them, and a new failure case needs
     * its own key here.
     */
    public val faceId_not_available: StringResource = StringResource(R.string.faceId_not_available)
  
    public val faceId_locked: StringResource = StringResource(R.string.faceId_locked)
  
    public val faceId_not_enrolled: StringResource = StringResource(R.string.faceId_not_enrolled)
  
    public val faceId_unknown_error: StringResource = StringResource(R.string.faceId_unknown_error)
  
    public val faceId_invalid_credentials: StringResource = StringResource(R.string.faceId_invalid_credentials)
  
    public val faceId_cancelled_by_app: StringResource = StringResource(R.string.faceId_cancelled_by_app)
  
    public val faceId_cancelled_by_system: StringResource = StringResource(R.string.faceId_cancelled_by_system)
  
    public val faceId_invalid_context: StringResource = StringResource(R.string.faceId_invalid_context)
  
    public val faceId_not_interactive: StringResource = StringResource(R.string.faceId_not_interactive)
  
    public val faceId_not_passcode: StringResource = StringResource(R.string.faceId_not_passcode)
  
    public val faceId_user_cancelled: StringResource = StringResource(R.string.faceId_user_cancelled)
  
    public val faceId_fallback: StringResource = StringResource(R.string.faceId_fallback)
  
    /**
     * The register_ placeholders give one entry per form field, from email through province. The
     * order of these properties has no effect on the order of any form, because every entry is
     * reached by name.
     */
    public val register_email_place_holder: StringResource = StringResource(R.string.register_email_place_holder)
  
    public val register_password_place_holder: StringResource = StringResource(R.string.register_password_place_holder)
  
    public val register_confirm_password_place_holder: StringResource = StringResource(R.string.register_confirm_password_place_holder)
  
    public val register_plate_place_holder: StringResource = StringResource(R.string.register_plate_place_holder)
  
    public val register_foreign_plate_check: StringResource = StringResource(R.string.register_foreign_plate_check)
  
    public val register_phone_place_holder: StringResource = StringResource(R.string.register_phone_place_holder)
  
    public val register_name_place_holder: StringResource = StringResource(R.string.register_name_place_holder)
  
    public val register_first_surname_place_holder: StringResource = StringResource(R.string.register_first_surname_place_holder)
  
    public val register_second_surname_place_holder: StringResource = StringResource(R.string.register_second_surname_place_holder)
  
    public val register_nif_place_holder: StringResource = StringResource(R.string.register_nif_place_holder)
  
    public val register_street_place_holder: StringResource = StringResource(R.string.register_street_place_holder)
  
    public val register_street_number_place_holder: StringResource = StringResource(R.string.register_street_number_place_holder)
  
    public val register_floor_place_holder: StringResource = StringResource(R.string.register_floor_place_holder)
  
    public val register_city_place_holder: StringResource = StringResource(R.string.register_city_place_holder)
  
    public val register_postal_code_place_holder: StringResource = StringResource(R.string.register_postal_code_place_holder)
  
    public val register_province_place_holder: StringResource = StringResource(R.string.register_province_place_holder)
  
    public val register_button: StringResource = StringResource(R.string.register_button)
  
    public val register_update_data_button: StringResource = StringResource(R.string.register_update_data_button)
  
    public val register_has_account: StringResource = StringResource(R.string.register_has_account)
  
    public val register_wellcome_message: StringResource = StringResource(R.string.register_wellcome_message)
  
    public val register_tutorial_link: StringResource = StringResource(R.string.register_tutorial_link)
  
    public val register_skip_step_link: StringResource = StringResource(R.string.register_skip_step_link)
  
    public val register_tell_me_more_holder: StringResource = StringResource(R.string.register_tell_me_more_holder)
  
    /**
     * Validation messages such as register_invalid_email or register_invalid_nif carry no rule of
     * their own. Any limit they describe exists only in their text and wherever the check is made,
     * so changing a limit also means changing the resource text in each locale that provides it.
     */
    public val register_invalid_email: StringResource = StringResource(R.string.register_invalid_email)
  
    public val register_invalid_length_password: StringResource = StringResource(R.string.register_invalid_length_password)
  
    public val register_invalid_secure_password: StringResource = StringResource(R.string.register_invalid_secure_password)
  
    public val register_password_not_match: StringResource = StringResource(R.string.register_password_not_match)
  
    public val register_invalid_plate: StringResource = StringResource(R.string.register_invalid_plate)
  
    public val register_email_in_use: StringResource = StringResource(R.string.register_email_in_use)
  
    public val register_invalid_length: StringResource = StringResource(R.string.register_invalid_length)
  
    public val register_invalid_phone: StringResource = StringResource(R.string.register_invalid_phone)
  
    public val register_invalid_nif: StringResource = StringResource(R.string.register_invalid_nif)
  
    public val register_invalid_postalcode: StringResource = StringResource(R.string.register_invalid_postalcode)
  
    public val register_invalid_building: StringResource = StringResource(R.string.register_invalid_building)
  
    /**
     * The privacy-policy and terms-of-use check labels are separate from the settings_ entries
     * that name the same documents. Editing one wording leaves the other unchanged.
     */
    public val register_privacy_policy_check: StringResource = StringResource(R.string.register_privacy_policy_check)
  
    public val register_terms_of_use_check: StringResource = StringResource(R.string.register_terms_of_use_check)
  
    /**
     * The forget_password_ entries cover both steps of a reset, sending the code and changing the
     * password, with a separate instructions key and button key for each step. Both steps must be
     * edited to keep their wording consistent.
     */
    public val forget_password_title: StringResource = StringResource(R.string.forget_password_title)
  
    public val forget_password_code_place_holder: StringResource = StringResource(R.string.forget_password_code_place_holder)
  
    public val forget_password_reset_instructions: StringResource = StringResource(R.string.forget_password_reset_instructions)
  
    public val forget_password_send_code_instructions: StringResource = StringResource(R.string.forget_password_send_code_instructions)
  
    public val forget_password_button_send_email: StringResource = StringResource(R.string.forget_password_button_send_email)
  
    public val forget_password_button_change_password: StringResource = StringResource(R.string.forget_password_button_change_password)
  
    public val forget_password_invalid_reset_code: StringResource = StringResource(R.string.forget_password_invalid_reset_code)
  
    public val recharge_title: StringResource = StringResource(R.string.recharge_title)
  
    public val recharge_actual_balance: StringResource = StringResource(R.string.recharge_actual_balance)
  
    public val recharge_confirm_button: StringResource = StringResource(R.string.recharge_confirm_button)
  
    public val recharge_direct_title: StringResource = StringResource(R.string.recharge_direct_title)
  
    /**
     * The amounts in keys such as recharge_5_euro exist only in the names and in the text. No
     * number is stored here, so any amount actually charged comes from somewhere else, and the
     * label can drift from it if only one side is changed.
     */
    public val recharge_1_euro: StringResource = StringResource(R.string.recharge_1_euro)
  
    public val recharge_2_euro: StringResource = StringResource(R.string.recharge_2_euro)
  
    public val recharge_5_euro: StringResource = StringResource(R.string.recharge_5_euro)
  
    public val recharge_10_euro: StringResource = StringResource(R.string.recharge_10_euro)
  
    public val recharge_15_euro: StringResource = StringResource(R.string.recharge_15_euro)
  
    public val recharge_20_euro: StringResource = StringResource(R.string.recharge_20_euro)
  
    public val recharge_30_euro: StringResource = StringResource(R.string.recharge_30_euro)
  
    public val recharge_change_payment_option: StringResource = StringResource(R.string.recharge_change_payment_option)
  
    public val recharge_use_saved_card_check: StringResource = StringResource(R.string.recharge_use_saved_card_check)
  
    public val recharge_confirm_dialog_title: StringResource = StringResource(R.string.recharge_confirm_dialog_title)
  
    public val recharge_confirm_dialog_message: StringResource = StringResource(R.string.recharge_confirm_dialog_message)
  
    /**
     * Each dialog has its own accept and cancel keys: recharge_confirm_dialog_,
     * settings_delete_account_dialog_, parking_refund_dialog_, historic_form_dialog_ and
     * pending_fines_dialog_. Two dialogs can therefore word the same action differently, and
     * changing one button label leaves the others as they are.
     */
    public val recharge_confirm_dialog_accept_button: StringResource = StringResource(R.string.recharge_confirm_dialog_accept_button)
  
    public val recharge_confirm_dialog_cancel_button: StringResource = StringResource(R.string.recharge_confirm_dialog_cancel_button)
  
    public val recharge_tpv_error: StringResource = StringResource(R.string.recharge_tpv_error)
  
    public val recharge_tpv_info: StringResource = StringResource(R.string.recharge_tpv_info)
  
    public val recharge_loading_indicator: StringResource = StringResource(R.string.recharge_loading_indicator)
  
    public val settings_title: StringResource = StringResource(R.string.settings_title)
  
    public val settings_preferences_title: StringResource = StringResource(R.string.settings_preferences_title)
  
    public val settings_configuration: StringResource = StringResource(R.string.settings_configuration)
  
    public val settings_vehicle: StringResource = StringResource(R.string.settings_vehicle)
  
    public val settings_add_plate: StringResource = StringResource(R.string.settings_add_plate)
  
    public val settings_cities: StringResource = StringResource(R.string.settings_cities)
  
    public val settings_filter_options: StringResource = StringResource(R.string.settings_filter_options)
  
    /**
     * The refund entries come as separate title, message, quantity message and success message
     * keys. Each can be translated and changed independently of the others and of the
     * parking_refund_ dialog texts.
     */
    public val settings_refund_user_credit: StringResource = StringResource(R.string.settings_refund_user_credit)
  
    public val settings_refund_alert_title: StringResource = StringResource(R.string.settings_refund_alert_title)
  
    public val settings_refund_alert_message: StringResource = StringResource(R.string.settings_refund_alert_message)
  
    public val settings_refund_quantity_alert_message: StringResource = StringResource(R.string.settings_refund_quantity_alert_message)
  
    public val settings_refund_success_alert_message: StringResource = StringResource(R.string.settings_refund_success_alert_message)
  
    public val settings_user_close_session: StringResource = StringResource(R.string.settings_user_close_session)
  
    public val settings_user_account_text: StringResource = StringResource(R.string.settings_user_account_text)
  
    public val settings_user_wallet_text: StringResource = StringResource(R.string.settings_user_wallet_text)
  
    public val settings_user_data_title_text: StringResource = StringResource(R.string.settings_user_data_title_text)
  
    public val settings_fines: StringResource = StringResource(R.string.settings_fines)
  
    public val settings_historic_data: StringResource = StringResource(R.string.settings_historic_data)
  
    public val settings_delete_account: StringResource = StringResource(R.string.settings_delete_account)
  
    public val settings_delete_account_dialog_title: StringResource = StringResource(R.string.settings_delete_account_dialog_title)
  
    public val settings_delete_account_dialog_message: StringResource = StringResource(R.string.settings_delete_account_dialog_message)
  
    public val settings_delete_account_dialog_accept_button: StringResource = StringResource(R.string.settings_delete_account_dialog_accept_button)
  
    public val settings_delete_account_dialog_cancel_button: StringResource = StringResource(R.string.settings_delete_account_dialog_cancel_button)
  
    public val settings_user_personal_title: StringResource = StringResource(R.string.settings_user_personal_title)
  
    public val settings_user_personal_username: StringResource = StringResource(R.string.settings_user_personal_username)
  
    public val settings_user_personal_name: StringResource = StringResource(R.string.settings_user_personal_name)
  
    public val settings_user_personal_email: StringResource = StringResource(R.string.settings_user_personal_email)
  
    public val settings_user_personal_phone: StringResource = StringResource(R.string.settings_user_personal_phone)
  
    public val settings_user_fiscal: StringResource = StringResource(R.string.settings_user_fiscal)
  
    public val settings_user_address: StringResource = StringResource(R.string.settings_user_address)
  
    public val settings_user_address_province: StringResource = StringResource(R.string.settings_user_address_province)
  
    public val settings_user_address_city: StringResource = StringResource(R.string.settings_user_address_city)
  
    public val settings_user_address_cp: StringResource = StringResource(R.string.settings_user_address_cp)
  
    public val settings_user_address_street: StringResource = StringResource(R.string.settings_user_address_street)
  
    public val settings_user_address_building: StringResource = StringResource(R.string.settings_user_address_building)
  
    public val settings_user_address_door: StringResource = StringResource(R.string.settings_user_address_door)
  
    public val settings_user_data_updated: StringResource = StringResource(R.string.settings_user_data_updated)
  
    public val settings_other: StringResource = StringResource(R.string.settings_other)
  
    public val settings_share_app: StringResource = StringResource(R.string.settings_share_app)
  
    public val settings_privacy_policy: StringResource = StringResource(R.string.settings_privacy_policy)
  
    public val settings_terms_of_use: StringResource = StringResource(R.string.settings_terms_of_use)
  
    public val settings_about: StringResource = StringResource(R.string.settings_about)
  
    public val settings_contact: StringResource = StringResource(R.string.settings_contact)
  
    public val settings_help: StringResource = StringResource(R.string.settings_help)
  
    public val settings_info_copyrigth: StringResource = StringResource(R.string.settings_info_copyrigth)
  
    /**
     * settings_privacy_policy_url and settings_terms_of_use_url hold addresses as ordinary string
     * resources. A locale can supply its own address, and a locale without one falls back to the
     * default value like any other string.
     */
    public val settings_privacy_policy_url: StringResource = StringResource(R.string.settings_privacy_policy_url)
  
    public val settings_terms_of_use_url: StringResource = StringResource(R.string.settings_terms_of_use_url)
  
    public val settings_rate_app: StringResource = StringResource(R.string.settings_rate_app)
  
    /**
     * The settings_plates_ group has its own add, cancel and delete labels, separate from
     * settings_add_plate above. Renaming the action in one place does not rename it in the other.
     */
    public val settings_plates_title: StringResource = StringResource(R.string.settings_plates_title)
  
    public val settings_plates_add_plate_title: StringResource = StringResource(R.string.settings_plates_add_plate_title)
  
    public val settings_plates_selected_plate: StringResource = StringResource(R.string.settings_plates_selected_plate)
  
    public val settings_plates_add_plate: StringResource = StringResource(R.string.settings_plates_add_plate)
  
    public val settings_plates_cancel_add_plate: StringResource = StringResource(R.string.settings_plates_cancel_add_plate)
  
    /**
     * settings_plates_minimum_one_plate and settings_plates_duplicated_plate name messages for
     * rules that are not checked in this file. MR only supplies the text for them.
     */
    public val settings_plates_minimum_one_plate: StringResource = StringResource(R.string.settings_plates_minimum_one_plate)
  
    public val settings_plates_duplicated_plate: StringResource = StringResource(R.string.settings_plates_duplicated_plate)
  
    public val settings_plates_info_text: StringResource = StringResource(R.string.settings_plates_info_text)
  
    public val settings_plates_delete_plate: StringResource = StringResource(R.string.settings_plates_delete_plate)
  
    /**
     * Labels come in parallel sets: list labels such as historic_parking_start and detail labels
     * such as historic_operation_parking_start. They are separate resources, so editing one leaves
     * the other unchanged.
     */
    public val historic_title: StringResource = StringResource(R.string.historic_title)
  
    public val historic_operation: StringResource = StringResource(R.string.historic_operation)
  
    public val historic_parkings: StringResource = StringResource(R.string.historic_parkings)
  
    public val historic_recharges: StringResource = StringResource(R.string.historic_recharges)
  
    public val historic_fines: StringResource = StringResource(R.string.historic_fines)
  
    public val historic_parking_start: StringResource = StringResource(R.string.historic_parking_start)
  
    public val historic_parking_end: StringResource = StringResource(R.string.historic_parking_end)
  
    public val historic_parking_amount: StringResource = StringResource(R.string.historic_parking_amount)
  
    public val historic_parking_place: StringResource = StringResource(R.string.historic_parking_place)
  
    public val historic_generate_form: StringResource = StringResource(R.string.historic_generate_form)
  
    public val historic_filter: StringResource = StringResource(R.string.historic_filter)
  
    public val historic_no_records: StringResource = StringResource(R.string.historic_no_records)
  
    public val historic_operation_type_parking: StringResource = StringResource(R.string.historic_operation_type_parking)
  
    public val historic_recharge_date: StringResource = StringResource(R.string.historic_recharge_date)
  
    public val historic_operation_type_fine: StringResource = StringResource(R.string.historic_operation_type_fine)
  
    public val historic_operation_type_recharge: StringResource = StringResource(R.string.historic_operation_type_recharge)
  
    public val historic_form_dialog_accept_button: StringResource = StringResource(R.string.historic_form_dialog_accept_button)
  
    public val historic_form_dialog_cancel_button: StringResource = StringResource(R.string.historic_form_dialog_cancel_button)
  
    public val historic_parkings_extensions: StringResource = StringResource(R.string.historic_parkings_extensions)
  
    public val historic_recharges_and_refunds: StringResource = StringResource(R.string.historic_recharges_and_refunds)
  
    public val historic_form_generated: StringResource = StringResource(R.string.historic_form_generated)
  
    public val historic_operation_type_extension: StringResource = StringResource(R.string.historic_operation_type_extension)
  
    public val historic_operation_type_refund: StringResource = StringResource(R.string.historic_operation_type_refund)
  
    public val historic_operation_type_balance_refund: StringResource = StringResource(R.string.historic_operation_type_balance_refund)
  
    public val historic_form_dialog_title: StringResource = StringResource(R.string.historic_form_dialog_title)
  
    public val historic_form_dialog_message: StringResource = StringResource(R.string.historic_form_dialog_message)
  
    public val historic_refunds: StringResource = StringResource(R.string.historic_refunds)
  
    public val historic_pending_fines: StringResource = StringResource(R.string.historic_pending_fines)
  
    public val historic_payed_fines: StringResource = StringResource(R.string.historic_payed_fines)
  
    public val historic_operation_monetary_detail: StringResource = StringResource(R.string.historic_operation_monetary_detail)
  
    public val historic_operation_monetary_recharge: StringResource = StringResource(R.string.historic_operation_monetary_recharge)
  
    public val historic_operation_monetary_refund_start: StringResource = StringResource(R.string.historic_operation_monetary_refund_start)
  
    public val historic_operation_monetary_refund_end: StringResource = StringResource(R.string.historic_operation_monetary_refund_end)
  
    /**
     * The double underscore is part of this key. A reference written with a single underscore
     * names no property and does not compile.
     */
    public val historic_operation_monetary__plate: StringResource = StringResource(R.string.historic_operation_monetary__plate)
  
    public val historic_operation_monetary_amount: StringResource = StringResource(R.string.historic_operation_monetary_amount)
  
    public val historic_operation_monetary_sector: StringResource = StringResource(R.string.historic_operation_monetary_sector)
  
    public val historic_operation_monetary_city: StringResource = StringResource(R.string.historic_operation_monetary_city)
  
    /**
     * The short_number and number entries are two distinct resources in both the monetary and fine
     * groups. Choosing the short or the full label happens at the call site.
     */
    public val historic_operation_monetary_short_number: StringResource = StringResource(R.string.historic_operation_monetary_short_number)
  
    public val historic_operation_monetary_number: StringResource = StringResource(R.string.historic_operation_monetary_number)
  
    public val historic_operation_parking_detail: StringResource = StringResource(R.string.historic_operation_parking_detail)
  
    public val historic_operation_parking_start: StringResource = StringResource(R.string.historic_operation_parking_start)
  
    public val historic_operation_parking_end: StringResource = StringResource(R.string.historic_operation_parking_end)
  
    public val historic_operation_parking_plate: StringResource = StringResource(R.string.historic_operation_parking_plate)
  
    public val historic_operation_parking_amount: StringResource = StringResource(R.string.historic_operation_parking_amount)
  
    public val historic_operation_parking_sector: StringResource = StringResource(R.string.historic_operation_parking_sector)
  
    public val historic_operation_parking_city: StringResource = StringResource(R.string.historic_operation_parking_city)
  
    public val historic_operation_fine_detail: StringResource = StringResource(R.string.historic_operation_fine_detail)
  
    public val historic_operation_fine_number: StringResource = StringResource(R.string.historic_operation_fine_number)
  
    public val historic_operation_fine_short_number: StringResource = StringResource(R.string.historic_operation_fine_short_number)
  
    public val historic_operation_fine_article: StringResource = StringResource(R.string.historic_operation_fine_article)
  
    public val historic_operation_fine_date: StringResource = StringResource(R.string.historic_operation_fine_date)
  
    public val historic_operation_fine_status: StringResource = StringResource(R.string.historic_operation_fine_status)
  
    public val historic_operation_fine_amount: StringResource = StringResource(R.string.historic_operation_fine_amount)
  
    public val historic_operation_fine_sector_id: StringResource = StringResource(R.string.historic_operation_fine_sector_id)
  
    public val historic_operation_fine_sector_name: StringResource = StringResource(R.string.historic_operation_fine_sector_name)
  
    public val historic_operation_fine_car_make: StringResource = StringResource(R.string.historic_operation_fine_car_make)
  
    public val historic_operation_fine_car_color: StringResource = StringResource(R.string.historic_operation_fine_car_color)
  
    public val historic_operation_fine_plate: StringResource = StringResource(R.string.historic_operation_fine_plate)
  
    public val historic_operation_fine_place: StringResource = StringResource(R.string.historic_operation_fine_place)
  
    public val historic_operation_fine_city: StringResource = StringResource(R.string.historic_operation_fine_city)
  
    /**
     * The three fine status labels are numbered 1 to 3. Nothing here turns a status value into one
     * of them, so a value outside 1..3 has no entry, and the code that reads these must handle
     * that case itself.
     */
    public val historic_fine_status_1: StringResource = StringResource(R.string.historic_fine_status_1)
  
    public val historic_fine_status_2: StringResource = StringResource(R.string.historic_fine_status_2)
  
    public val historic_fine_status_3: StringResource = StringResource(R.string.historic_fine_status_3)
  
    /**
     * The parking_ group covers the whole parking flow: selection, confirmation, the running
     * session and refund. There is no nesting to separate these stages, so their order and
     * grouping exist only in the names.
     */
    public val parking_title: StringResource = StringResource(R.string.parking_title)
  
    public val parking_select_street: StringResource = StringResource(R.string.parking_select_street)
  
    public val parking_select_sector: StringResource = StringResource(R.string.parking_select_sector)
  
    public val parking_select_plate: StringResource = StringResource(R.string.parking_select_plate)
  
    public val parking_to: StringResource = StringResource(R.string.parking_to)
  
    public val parking_zones_button: StringResource = StringResource(R.string.parking_zones_button)
  
    public val parking_streets_button: StringResource = StringResource(R.string.parking_streets_button)
  
    public val parking_my_location_button: StringResource = StringResource(R.string.parking_my_location_button)
  
    public val parking_confirm_city: StringResource = StringResource(R.string.parking_confirm_city)
  
    public val parking_confirm_title: StringResource = StringResource(R.string.parking_confirm_title)
  
    public val parking_confirm_amount: StringResource = StringResource(R.string.parking_confirm_amount)
  
    public val parking_confirm_time: StringResource = StringResource(R.string.parking_confirm_time)
  
    public val parking_confirm_init_date: StringResource = StringResource(R.string.parking_confirm_init_date)
  
    public val parking_confirm_end_date: StringResource = StringResource(R.string.parking_confirm_end_date)
  
    public val parking_confirm_plate: StringResource = StringResource(R.string.parking_confirm_plate)
  
    public val parking_confirm_sector: StringResource = StringResource(R.string.parking_confirm_sector)
  
    public val parking_confirm_button: StringResource = StringResource(R.string.parking_confirm_button)
  
    public val parking_time_left: StringResource = StringResource(R.string.parking_time_left)
  
    public val parking_unpark_button: StringResource = StringResource(R.string.parking_unpark_button)
  
    public val parking_extend_button: StringResource = StringResource(R.string.parking_extend_button)
  
    /**
     * The refund dialog has two separate title and message pairs, one for when a refund is offered
     * and one for when it is not. Both pairs share the accept and cancel keys that follow.
     */
    public val parking_refund_dialog_title: StringResource = StringResource(R.string.parking_refund_dialog_title)
  
    public val parking_refund_not_possible_dialog_title: StringResource = StringResource(R.string.parking_refund_not_possible_dialog_title)
  
    public val parking_refund_dialog_message: StringResource = StringResource(R.string.parking_refund_dialog_message)
  
    public val parking_refund_not_possible_dialog_message: StringResource = StringResource(R.string.parking_refund_not_possible_dialog_message)
  
    public val parking_refund_dialog_accept_button: StringResource = StringResource(R.string.parking_refund_dialog_accept_button)
  
    public val parking_refund_dialog_cancel_button: StringResource = StringResource(R.string.parking_refund_dialog_cancel_button)
  
    /**
     * Three different location problems each get their own text: no permission, GPS disabled and
     * no current location. Merging them would mean changing every place that picks one of them.
     */
    public val parking_no_location_permission: StringResource = StringResource(R.string.parking_no_location_permission)
  
    public val parking_gps_disabled: StringResource = StringResource(R.string.parking_gps_disabled)
  
    public val parking_no_current_location: StringResource = StringResource(R.string.parking_no_current_location)
  
    /**
     * parking_time_quick_selection and parking_time_selection are two labels with no link between
     * them in code. Either can be reworded without touching the other.
     */
    public val parking_time_quick_selection: StringResource = StringResource(R.string.parking_time_quick_selection)
  
    public val parking_time_selection: StringResource = StringResource(R.string.parking_time_selection)
  
    public val parking_confirmation_in_progress: StringResource = StringResource(R.string.parking_confirmation_in_progress)
  
    public val parking_zone_validation_in_progress: StringResource = StringResource(R.string.parking_zone_validation_in_progress)
  
    /**
     * Each filter category comes as a pair, a label and a matching _info entry, from parkings
     * through balance refunds: seven pairs. Adding a category means adding both keys and both
     * properties to keep the pattern.
     */
    public val filter_form_title: StringResource = StringResource(R.string.filter_form_title)
  
    public val filter_historic_title: StringResource = StringResource(R.string.filter_historic_title)
  
    /**
     * The filter_cronology_ keys keep their spelling as written in the resource file, so a
     * reference must use that same spelling.
     */
    public val filter_cronology_historic_days: StringResource = StringResource(R.string.filter_cronology_historic_days)
  
    public val filter_cronology_form_start: StringResource = StringResource(R.string.filter_cronology_form_start)
  
    public val filter_cronology_form_start_info: StringResource = StringResource(R.string.filter_cronology_form_start_info)
  
    public val filter_cronology_form_end: StringResource = StringResource(R.string.filter_cronology_form_end)
  
    public val filter_cronology_form_end_info: StringResource = StringResource(R.string.filter_cronology_form_end_info)
  
    public val filter_category_parkings: StringResource = StringResource(R.string.filter_category_parkings)
  
    public val filter_category_parkings_info: StringResource = StringResource(R.string.filter_category_parkings_info)
  
    public val filter_category_parkings_extensions: StringResource = StringResource(R.string.filter_category_parkings_extensions)
  
    public val filter_category_parkings_extensions_info: StringResource = StringResource(R.string.filter_category_parkings_extensions_info)
  
    public val filter_category_refunds: StringResource = StringResource(R.string.filter_category_refunds)
  
    public val filter_category_refunds_info: StringResource = StringResource(R.string.filter_category_refunds_info)
  
    public val filter_category_recharges: StringResource = StringResource(R.string.filter_category_recharges)
  
    public val filter_category_recharges_info: StringResource = StringResource(R.string.filter_category_recharges_info)
  
    public val filter_category_pending_fines: StringResource = StringResource(R.string.filter_category_pending_fines)
  
    public val filter_category_pending_fines_info: StringResource = StringResource(R.string.filter_category_pending_fines_info)
  
    public val filter_category_payed_fines: StringResource = StringResource(R.string.filter_category_payed_fines)
  
    public val filter_category_payed_fines_info: StringResource = StringResource(R.string.filter_category_payed_fines_info)
  
    public val filter_category_balance_refunds: StringResource = StringResource(R.string.filter_category_balance_refunds)
  
    public val filter_category_balance_refunds_info: StringResource = StringResource(R.string.filter_category_balance_refunds_info)
  
    /**
     * Apart from the channel pair, the notification_ entries form six title and _description
     * pairs: parking_end, recharge, fine, balance, bonus and info. A new kind would need both a
     * title key and a description key to match them.
     */
    public val notification_channel_name: StringResource = StringResource(R.string.notification_channel_name)
  
    public val notification_channel_description: StringResource = StringResource(R.string.notification_channel_description)
  
    public val notification_parking_end: StringResource = StringResource(R.string.notification_parking_end)
  
    public val notification_parking_end_description: StringResource = StringResource(R.string.notification_parking_end_description)
  
    public val notification_recharge: StringResource = StringResource(R.string.notification_recharge)
  
    public val notification_recharge_description: StringResource = StringResource(R.string.notification_recharge_description)
  
    public val notification_fine: StringResource = StringResource(R.string.notification_fine)
  
    public val notification_fine_description: StringResource = StringResource(R.string.notification_fine_description)
  
    public val notification_balance: StringResource = StringResource(R.string.notification_balance)
  
    public val notification_balance_description: StringResource = StringResource(R.string.notification_balance_description)
  
    public val notification_bonus: StringResource = StringResource(R.string.notification_bonus)
  
    public val notification_bonus_description: StringResource = StringResource(R.string.notification_bonus_description)
  
    public val notification_info: StringResource = StringResource(R.string.notification_info)
  
    public val notification_info_description: StringResource = StringResource(R.string.notification_info_description)
  
    /**
     * The pending_fines_ group has its own pay label and success message in addition to its
     * dialog. Being separate resources, they can be reworded without affecting the
     * historic_pending_fines list label.
     */
    public val pending_fines_title: StringResource = StringResource(R.string.pending_fines_title)
  
    public val pending_fines_dialog_accept_button: StringResource = StringResource(R.string.pending_fines_dialog_accept_button)
  
    public val pending_fines_dialog_cancel_button: StringResource = StringResource(R.string.pending_fines_dialog_cancel_button)
  
    public val pending_fines_pay: StringResource = StringResource(R.string.pending_fines_pay)
  
    public val pending_fines_dialog_title: StringResource = StringResource(R.string.pending_fines_dialog_title)
  
    public val pending_fines_dialog_message: StringResource = StringResource(R.string.pending_fines_dialog_message)
  
    public val pending_fines_successful_payment: StringResource = StringResource(R.string.pending_fines_successful_payment)
  
    /**
     * faq_1_title pairs with faq_1_value, and so on up to faq_11, making eleven pairs. There is no
     * list or count, so code that shows them in order must name all twenty-two properties, and a
     * twelfth question needs two new keys and two new properties.
     */
    public val faq_1_title: StringResource = StringResource(R.string.faq_1_title)
  
    public val faq_1_value: StringResource = StringResource(R.string.faq_1_value)
  
    public val faq_2_title: StringResource = StringResource(R.string.faq_2_title)
  
    public val faq_2_value: StringResource = StringResource(R.string.faq_2_value)
  
    public val faq_3_title: StringResource = StringResource(R.string.faq_3_title)
  
    public val faq_3_value: StringResource = StringResource(R.string.faq_3_value)
  
    public val faq_4_title: StringResource = StringResource(R.string.faq_4_title)
  
    public val faq_4_value: StringResource = StringResource(R.string.faq_4_value)
  
    public val faq_5_title: StringResource = StringResource(R.string.faq_5_title)
  
    public val faq_5_value: StringResource = StringResource(R.string.faq_5_value)
  
    public val faq_6_title: StringResource = StringResource(R.string.faq_6_title)
  
    public val faq_6_value: StringResource = StringResource(R.string.faq_6_value)
  
    public val faq_7_title: StringResource = StringResource(R.string.faq_7_title)
  
    public val faq_7_value: StringResource = StringResource(R.string.faq_7_value)
  
    public val faq_8_title: StringResource = StringResource(R.string.faq_8_title)
  
    public val faq_8_value: StringResource = StringResource(R.string.faq_8_value)
  
    public val faq_9_title: StringResource = StringResource(R.string.faq_9_title)
  
    public val faq_9_value: StringResource = StringResource(R.string.faq_9_value)
  
    public val faq_10_title: StringResource = StringResource(R.string.faq_10_title)
  
    public val faq_10_value: StringResource = StringResource(R.string.faq_10_value)
  
    public val faq_11_title: StringResource = StringResource(R.string.faq_11_title)
  
    public val faq_11_value: StringResource = StringResource(R.string.faq_11_value)
  
    /**
     * faq_url sits after the numbered pairs but is not part of the numbering. Like the settings_
     * addresses, it can differ by locale.
     */
    public val faq_url: StringResource = StringResource(R.string.faq_url)
  
    public val about_contact_us: StringResource = StringResource(R.string.about_contact_us)
  
    public val about_support: StringResource = StringResource(R.string.about_support)
  
    public val about_version: StringResource = StringResource(R.string.about_version)
  
    /**
     * The contact email and web address are string resources like any other, so changing them
     * needs only a resource edit and no change here.
     */
    public val about_arinpark_email: StringResource = StringResource(R.string.about_arinpark_email)
  
    public val about_arinpark_web: StringResource = StringResource(R.string.about_arinpark_web)
  
    /**
     * faq_title is declared after the about_ entries, away from the other faq_ keys. Declaration
     * order here affects nothing, since each property is reached by name.
     */
    public val faq_title: StringResource = StringResource(R.string.faq_title)
  
    /**
     * This key keeps its spelling as written in the resource file. Its only link to the other
     * notification_ entries is its name prefix.
     */
    public val notification_usage_descripcion: StringResource = StringResource(R.string.notification_usage_descripcion)
  }

  /**
   * There are no plural resources, so text that depends on a count has no entry here and can only
   * be built from the string entries above.
   */
  public object plurals : ResourceContainer<PluralsResource>

  /**
   * Each ColorResource holds an R.color id, not an ARGB value. The color is read when it is
   * resolved against a Context, so resource qualifiers such as night mode can supply a different
   * value for the same property.
   */
  public object colors : ResourceContainer<ColorResource> {
    /**
     * valueBlue and valueBlue2 are two separate resources. The suffix is part of the key and
     * creates no relation between them in code; the same holds for valueGray2 and fontDark2.
     */
    public val valueBlue: ColorResource = ColorResource(R.color.valueBlue)

    public val valueBlue2: ColorResource = ColorResource(R.color.valueBlue2)

    public val valueBlueGreen: ColorResource = ColorResource(R.color.valueBlueGreen)

    public val valueGray: ColorResource = ColorResource(R.color.valueGray)

    public val valueGray2: ColorResource = ColorResource(R.color.valueGray2)

    public val fontDark: ColorResource = ColorResource(R.color.fontDark)

    public val fontDark2: ColorResource = ColorResource(R.color.fontDark2)

    public val fontWhite: ColorResource = ColorResource(R.color.fontWhite)

    public val valueOrange: ColorResource = ColorResource(R.color.valueOrange)

    public val referenceColor: ColorResource = ColorResource(R.color.referenceColor)

    public val themedColor: ColorResource = ColorResource(R.color.themedColor)

    public val themedReferenceColor: ColorResource = ColorResource(R.color.themedReferenceColor)

    public val primaryBlue: ColorResource = ColorResource(R.color.primaryBlue)

    public val secondaryBlue: ColorResource = ColorResource(R.color.secondaryBlue)

    public val primaryGray: ColorResource = ColorResource(R.color.primaryGray)

    public val secondaryGray: ColorResource = ColorResource(R.color.secondaryGray)

    public val primaryOrange: ColorResource = ColorResource(R.color.primaryOrange)

    /**
     * buttonsBackground and buttonsBackgroundDisabled are separate entries, and MR has no notion
     * of enabled state. Choosing between them happens where a button is drawn.
     */
    public val buttonsBackground: ColorResource = ColorResource(R.color.buttonsBackground)

    public val buttonsBackgroundDisabled: ColorResource = ColorResource(R.color.buttonsBackgroundDisabled)

    public val mapButtonsBackground: ColorResource = ColorResource(R.color.mapButtonsBackground)

    public val buttonsText: ColorResource = ColorResource(R.color.buttonsText)

    public val tabsBackground: ColorResource = ColorResource(R.color.tabsBackground)

    public val headerBackground: ColorResource = ColorResource(R.color.headerBackground)

    public val titleFont: ColorResource = ColorResource(R.color.titleFont)

    public val subTitleFont: ColorResource = ColorResource(R.color.subTitleFont)

    public val importantFont: ColorResource = ColorResource(R.color.importantFont)

    public val bodyFont: ColorResource = ColorResource(R.color.bodyFont)

    public val linkFont: ColorResource = ColorResource(R.color.linkFont)

    /**
     * colorPrimaryDark, colorAccent and the colors after them are plain ColorResource entries
     * here. Reading them through MR hands back an id only and does not apply them to any theme.
     */
    public val colorPrimaryDark: ColorResource = ColorResource(R.color.colorPrimaryDark)

    public val colorAccent: ColorResource = ColorResource(R.color.colorAccent)

    public val colorDivider: ColorResource = ColorResource(R.color.colorDivider)

    public val colorBackground: ColorResource = ColorResource(R.color.colorBackground)

    public val colorError: ColorResource = ColorResource(R.color.colorError)
  }

  /**
   * There are no image resources, so drawables are not reachable through MR and would each need an
   * entry here once added.
   */
  public object images : ResourceContainer<ImageResource>

  /**
   * Android resource file names may contain only lowercase letters, digits and underscores. That
   * is why the id is nunito_semibold while the property is semiBold. Within fonts, only the
   * container implements ResourceContainer; the family objects inside it are plain objects. Each family has exactly
   * four faces: italic, light, regular and semiBold. There is no bold face, so a bold style needs
   * a new font file and a new entry.
   */
  public object fonts : ResourceContainer<FontResource> {
    /**
     * Both families declare the same four property names, so code can switch from
     * MR.fonts.Nunito.regular to MR.fonts.Raleway.regular without any other change.
     */
    public object Nunito {
      public val italic: FontResource = FontResource(R.font.nunito_italic)

      public val light: FontResource = FontResource(R.font.nunito_light)

      public val regular: FontResource = FontResource(R.font.nunito_regular)

      public val semiBold: FontResource = FontResource(R.font.nunito_semibold)
    }

    /**
     * Its ids follow the same family_face pattern as Nunito, for example raleway_semibold behind
     * semiBold. A new face must be added to both families to keep them interchangeable.
     */
    public object Raleway {
      public val italic: FontResource = FontResource(R.font.raleway_italic)

      public val light: FontResource = FontResource(R.font.raleway_light)

      public val regular: FontResource = FontResource(R.font.raleway_regular)

      public val semiBold: FontResource = FontResource(R.font.raleway_semibold)
    }
  }

  /**
   * There are no asset entries, so nothing under an assets folder can be reached through MR.
   */
  public object assets : ResourceContainer<AssetResource>

  /**
   * There are no raw file entries either. The object exists only so that MR.files is a valid
   * reference while it is empty.
   */
  public object files : ResourceContainer<FileResource>
}
