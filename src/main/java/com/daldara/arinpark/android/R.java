package com.daldara.arinpark.android;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static int reply_entries = 2130903045;

        public static int reply_values = 2130903046;
    }

    public static final class color {
        private color() {
        }

        public static int colorAccent = 2131099699;

        public static int colorBackground = 2131099700;

        public static int colorDivider = 2131099701;

        public static int colorError = 2131099702;

        public static int colorPrimaryDark = 2131099703;

        public static int ic_launcher_background = 2131099767;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int button_background = 2131230817;

        public static int ic_check = 2131230847;

        public static int ic_city = 2131230848;

        public static int ic_close = 2131230850;

        public static int ic_coins = 2131230851;

        public static int ic_configuration = 2131230852;

        public static int ic_credit_card = 2131230853;

        public static int ic_delete = 2131230854;

        public static int ic_euro = 2131230855;

        public static int ic_faq = 2131230856;

        public static int ic_fine = 2131230857;

        public static int ic_fingerprint = 2131230858;

        public static int ic_location = 2131230860;

        public static int ic_mail = 2131230864;

        public static int ic_move = 2131230865;

        public static int ic_next = 2131230870;

        public static int ic_parking = 2131230871;

        public static int ic_parking_end = 2131230872;

        public static int ic_parking_start = 2131230873;

        public static int ic_phone = 2131230874;

        public static int ic_point = 2131230875;

        public static int ic_refund = 2131230876;

        public static int ic_time = 2131230877;

        public static int ic_time_left = 2131230878;

        public static int ic_vehicle = 2131230879;

        public static int ic_wallet = 2131230880;

        public static int ic_warning = 2131230881;

        public static int ic_web = 2131230882;

        public static int login_logo = 2131230883;

        public static int map_button_background = 2131230892;

        public static int options_divider = 2131230926;

        public static int sector_color_background = 2131230928;

        public static int transparent_divider = 2131230933;
    }

    public static final class font {
        private font() {
        }

        public static int nunito = 2131296256;
    }

    public static final class id {
        private id() {
        }

        public static int action_cities_fragment_to_parking_fragment = 2131361851;

        public static int action_configuration_fragment_to_about_fragment = 2131361852;

        public static int action_configuration_fragment_to_cities_fragment = 2131361853;

        public static int action_configuration_fragment_to_fines_fragment = 2131361854;

        public static int action_configuration_fragment_to_historic_fragment = 2131361855;

        public static int action_configuration_fragment_to_historic_settings_fragment = 2131361856;

        public static int action_configuration_fragment_to_init_activity = 2131361857;

        public static int action_configuration_fragment_to_recharge_fragment = 2131361858;

        public static int action_configuration_fragment_to_user_data_fragment = 2131361859;

        public static int action_configuration_fragment_to_vehicles_fragment = 2131361860;

        public static int action_confirm_parking_fragment_to_parking_status_fragment = 2131361861;

        public static int action_fines_fragment_to_fine_detail_fragment = 2131361865;

        public static int action_fragment_login_to_fragment_faqs = 2131361866;

        public static int action_fragment_register_main_to_fragment_faqs = 2131361867;

        public static int action_global_init_activity = 2131361868;

        public static int action_historic_fragment_to_fine_detail_fragment = 2131361869;

        public static int action_historic_fragment_to_parking_detail_fragment = 2131361870;

        public static int action_historic_fragment_to_recharge_detail_fragment = 2131361871;

        public static int action_historic_fragment_to_refund_detail_fragment = 2131361872;

        public static int action_init_fragment_to_cities_fragment = 2131361874;

        public static int action_init_fragment_to_login_fragment = 2131361875;

        public static int action_init_fragment_to_login_fragment_after_forced_logout = 2131361876;

        public static int action_init_fragment_to_main_activity = 2131361877;

        public static int action_init_fragment_to_register_fragment = 2131361878;

        public static int action_login_fragment_to_cities_fragment = 2131361879;

        public static int action_login_fragment_to_enable_biometric_fragment = 2131361880;

        public static int action_login_fragment_to_main_activity = 2131361881;

        public static int action_login_fragment_to_register = 2131361882;

        public static int action_login_fragment_to_reset_password = 2131361883;

        public static int action_map_fragment_to_cities_fragment = 2131361884;

        public static int action_map_fragment_to_sectors_fragment = 2131361885;

        public static int action_map_fragment_to_streets_fragment = 2131361886;

        public static int action_map_fragment_to_time_steps_fragment = 2131361887;

        public static int action_parking_status_fragment_to_map_fragment = 2131361893;

        public static int action_parking_status_fragment_to_time_steps_fragment = 2131361894;

        public static int action_recharge_fragment_to_recharge_web_view_fragment = 2131361895;

        public static int action_register_main_fragment_to_register_user_fragment = 2131361896;

        public static int action_register_to_login_fragment = 2131361897;

        public static int action_reset_password_first_step_fragment_to_reset_password_second_step_fragment = 2131361898;

        public static int action_reset_password_second_step_to_enable_biometric_fragment = 2131361899;

        public static int action_reset_password_to_cities_fragment = 2131361900;

        public static int action_reset_password_to_main_activity = 2131361901;

        public static int action_sectors_fragment_to_time_steps_fragment = 2131361902;

        public static int action_sectors_fragment_to_time_steps_fragment_with_poup = 2131361903;

        public static int action_streets_fragment_to_sectors_fragment = 2131361904;

        public static int action_time_steps_fragment_to_confirm_parking_fragment = 2131361906;

        public static int action_time_steps_fragment_to_plates_fragment = 2131361907;

        public static int activity_init = 2131361910;

        public static int activity_main = 2131361911;

        public static int barrier = 2131361933;

        public static int bottom_navigation_view = 2131361940;

        public static int btn_faq = 2131361945;

        public static int button_accept = 2131361947;

        public static int button_add = 2131361948;

        public static int button_confirm = 2131361949;

        public static int button_delete = 2131361950;

        public static int button_extend = 2131361951;

        public static int button_generate_report = 2131361952;

        public static int button_login = 2131361953;

        public static int button_pay = 2131361954;

        public static int button_position = 2131361955;

        public static int button_recharge = 2131361956;

        public static int button_register = 2131361957;

        public static int button_reset_password = 2131361958;

        public static int button_send_reset_code = 2131361959;

        public static int button_streets = 2131361960;

        public static int button_unpark = 2131361961;

        public static int button_update = 2131361962;

        public static int button_zones = 2131361963;

        public static int card_view_account_options = 2131361968;

        public static int card_view_arinpark_about = 2131361969;

        public static int card_view_city_about = 2131361970;

        public static int card_view_config_options = 2131361971;

        public static int card_view_other_options = 2131361972;

        public static int card_view_time_left = 2131361973;

        public static int check_box_accept_privacy_policy = 2131361981;

        public static int check_box_accept_terms_of_use = 2131361982;

        public static int check_box_change_password = 2131361983;

        public static int check_box_foreign_plate = 2131361984;

        public static int check_box_use_saved_card = 2131361985;

        public static int chronometer_time_left = 2131361994;

        public static int cv_selected_city = 2131362017;

        public static int dialog_date_picker = 2131362032;

        public static int fragment_about = 2131362077;

        public static int fragment_cities = 2131362078;

        public static int fragment_cities_config = 2131362079;

        public static int fragment_configuration = 2131362080;

        public static int fragment_confirm_parking = 2131362081;

        public static int fragment_enable_biometric = 2131362083;

        public static int fragment_faq = 2131362084;

        public static int fragment_faqs = 2131362085;

        public static int fragment_fine_detail = 2131362086;

        public static int fragment_fines = 2131362087;

        public static int fragment_historic = 2131362088;

        public static int fragment_historic_settings = 2131362089;

        public static int fragment_init = 2131362090;

        public static int fragment_login = 2131362091;

        public static int fragment_map = 2131362092;

        public static int fragment_parking_detail = 2131362093;

        public static int fragment_parking_status = 2131362094;

        public static int fragment_plates = 2131362095;

        public static int fragment_recharge = 2131362096;

        public static int fragment_recharge_config = 2131362097;

        public static int fragment_recharge_detail = 2131362098;

        public static int fragment_recharge_web_view = 2131362099;

        public static int fragment_refund_detail = 2131362100;

        public static int fragment_register_main = 2131362101;

        public static int fragment_register_user = 2131362102;

        public static int fragment_reset_password_first_step = 2131362103;

        public static int fragment_reset_password_second_step = 2131362104;

        public static int fragment_sectors = 2131362105;

        public static int fragment_streets = 2131362106;

        public static int fragment_time_steps = 2131362107;

        public static int fragment_user_data = 2131362108;

        public static int fragment_vehicles = 2131362109;

        public static int guideline_1 = 2131362121;

        public static int guideline_2 = 2131362122;

        public static int guideline_3 = 2131362123;

        public static int image_view_city = 2131362139;

        public static int image_view_close = 2131362140;

        public static int image_view_delete = 2131362141;

        public static int image_view_end_date = 2131362142;

        public static int image_view_faq = 2131362143;

        public static int image_view_fingerprint = 2131362144;

        public static int image_view_init_date = 2131362145;

        public static int image_view_logo = 2131362146;

        public static int image_view_next = 2131362147;

        public static int image_view_operation_logo = 2131362148;

        public static int image_view_photo = 2131362149;

        public static int image_view_plate = 2131362150;

        public static int image_view_quantity = 2131362151;

        public static int image_view_selected = 2131362152;

        public static int image_view_time = 2131362153;

        public static int image_view_time_left = 2131362154;

        public static int image_view_warning = 2131362155;

        public static int init_nav_host_fragment = 2131362159;

        public static int init_navigation = 2131362160;

        public static int layout_data = 2131362169;

        public static int layout_loading = 2131362170;

        public static int layout_main = 2131362171;

        public static int layout_payment_progress = 2131362172;

        public static int layout_plate = 2131362173;

        public static int layout_scroll_view = 2131362174;

        public static int layout_table = 2131362175;

        public static int layout_warning = 2131362176;

        public static int main_navigation = 2131362188;

        public static int nav_host_fragment = 2131362247;

        public static int progress_bar_loading = 2131362290;

        public static int recycler_view_account_options = 2131362297;

        public static int recycler_view_amounts = 2131362298;

        public static int recycler_view_arinpark_options = 2131362299;

        public static int recycler_view_cities = 2131362300;

        public static int recycler_view_city_options = 2131362301;

        public static int recycler_view_config_options = 2131362302;

        public static int recycler_view_fines = 2131362303;

        public static int recycler_view_fines_history = 2131362304;

        public static int recycler_view_monetary_history = 2131362305;

        public static int recycler_view_other_options = 2131362306;

        public static int recycler_view_parkings_history = 2131362307;

        public static int recycler_view_plates = 2131362308;

        public static int recycler_view_records = 2131362309;

        public static int recycler_view_sectors = 2131362310;

        public static int recycler_view_steps = 2131362311;

        public static int recycler_view_streets = 2131362312;

        public static int recycler_view_vehicles = 2131362313;

        public static int register_navigation = 2131362314;

        public static int reset_password_navigation = 2131362315;

        public static int slider_amount = 2131362360;

        public static int slider_time = 2131362361;

        public static int tab_layout_historic = 2131362396;

        public static int tab_layout_user_data = 2131362397;

        public static int text_input_city = 2131362423;

        public static int text_input_confirm_password = 2131362424;

        public static int text_input_email = 2131362425;

        public static int text_input_first_surname = 2131362428;

        public static int text_input_floor = 2131362429;

        public static int text_input_name = 2131362430;

        public static int text_input_new_plate = 2131362431;

        public static int text_input_nif = 2131362432;

        public static int text_input_number = 2131362433;

        public static int text_input_password = 2131362434;

        public static int text_input_phone = 2131362435;

        public static int text_input_plate = 2131362436;

        public static int text_input_postal_code = 2131362437;

        public static int text_input_province = 2131362438;

        public static int text_input_reset_code = 2131362439;

        public static int text_input_second_surname = 2131362440;

        public static int text_input_street = 2131362442;

        public static int text_view_account_options = 2131362443;

        public static int text_view_amount = 2131362444;

        public static int text_view_arinpark_about_title = 2131362445;

        public static int text_view_article = 2131362446;

        public static int text_view_car_brand = 2131362447;

        public static int text_view_car_color = 2131362448;

        public static int text_view_city = 2131362449;

        public static int text_view_city_about_title = 2131362450;

        public static int text_view_city_name = 2131362451;

        public static int text_view_city_value = 2131362452;

        public static int text_view_config_options = 2131362453;

        public static int text_view_credit = 2131362454;

        public static int text_view_date = 2131362455;

        public static int text_view_direct_recharge = 2131362456;

        public static int text_view_direct_steps = 2131362457;

        public static int text_view_end_date = 2131362458;

        public static int text_view_end_date_value = 2131362459;

        public static int text_view_final_date = 2131362460;

        public static int text_view_first_field = 2131362461;

        public static int text_view_first_head = 2131362462;

        public static int text_view_foreign_plate = 2131362463;

        public static int text_view_group = 2131362464;

        public static int text_view_has_account = 2131362465;

        public static int text_view_info = 2131362466;

        public static int text_view_init_date = 2131362467;

        public static int text_view_init_date_value = 2131362468;

        public static int text_view_instructions = 2131362469;

        public static int text_view_logout = 2131362470;

        public static int text_view_max_amount = 2131362471;

        public static int text_view_max_time = 2131362472;

        public static int text_view_message = 2131362473;

        public static int text_view_min_amount = 2131362474;

        public static int text_view_min_time = 2131362475;

        public static int text_view_more_data = 2131362476;

        public static int text_view_name = 2131362477;

        public static int text_view_no_account = 2131362478;

        public static int text_view_no_records = 2131362479;

        public static int text_view_number = 2131362480;

        public static int text_view_operation = 2131362481;

        public static int text_view_option = 2131362482;

        public static int text_view_other_options = 2131362483;

        public static int text_view_payment_progress = 2131362484;

        public static int text_view_place = 2131362485;

        public static int text_view_plate = 2131362486;

        public static int text_view_plate_value = 2131362487;

        public static int text_view_privacy_policy = 2131362488;

        public static int text_view_quantity = 2131362489;

        public static int text_view_quantity_value = 2131362490;

        public static int text_view_reset_password = 2131362491;

        public static int text_view_second_field = 2131362492;

        public static int text_view_second_head = 2131362493;

        public static int text_view_sector = 2131362494;

        public static int text_view_sector_name = 2131362495;

        public static int text_view_sector_value = 2131362496;

        public static int text_view_selected_plate = 2131362497;

        public static int text_view_skip_step = 2131362498;

        public static int text_view_start_date = 2131362499;

        public static int text_view_status = 2131362500;

        public static int text_view_terms_of_use = 2131362501;

        public static int text_view_third_field = 2131362502;

        public static int text_view_third_head = 2131362503;

        public static int text_view_time = 2131362504;

        public static int text_view_time_left = 2131362505;

        public static int text_view_time_value = 2131362506;

        public static int text_view_title = 2131362507;

        public static int text_view_value = 2131362508;

        public static int text_view_version = 2131362509;

        public static int text_view_wellcome = 2131362510;

        public static int toolbar = 2131362522;

        public static int touch_overlay = 2131362526;

        public static int tv_selected_city = 2131362535;

        public static int view_color = 2131362542;

        public static int view_pager_historic = 2131362544;

        public static int view_pager_update_data = 2131362545;

        public static int view_sector_color = 2131362546;

        public static int view_separator = 2131362547;

        public static int web_view_tpv = 2131362555;

        public static int webview = 2131362556;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_init = 2131558428;

        public static int activity_main = 2131558429;

        public static int edit_text_preference = 2131558449;

        public static int fragment_about = 2131558452;

        public static int fragment_cities = 2131558453;

        public static int fragment_configuration = 2131558454;

        public static int fragment_confirm_parking = 2131558455;

        public static int fragment_enable_biometric = 2131558456;

        public static int fragment_faq_sheet = 2131558457;

        public static int fragment_faqs = 2131558458;

        public static int fragment_fine_detail = 2131558459;

        public static int fragment_fines = 2131558460;

        public static int fragment_fines_history = 2131558461;

        public static int fragment_history = 2131558462;

        public static int fragment_init = 2131558463;

        public static int fragment_login = 2131558464;

        public static int fragment_map = 2131558465;

        public static int fragment_monetary_history = 2131558466;

        public static int fragment_parking_detail = 2131558467;

        public static int fragment_parking_history = 2131558468;

        public static int fragment_parking_status = 2131558469;

        public static int fragment_personal_data = 2131558470;

        public static int fragment_plates = 2131558471;

        public static int fragment_recharge = 2131558472;

        public static int fragment_recharge_detail = 2131558473;

        public static int fragment_recharge_web_view = 2131558474;

        public static int fragment_refund_detail = 2131558475;

        public static int fragment_register_main = 2131558476;

        public static int fragment_register_user = 2131558477;

        public static int fragment_reset_password_first_step = 2131558478;

        public static int fragment_reset_password_second_step = 2131558479;

        public static int fragment_sectors = 2131558480;

        public static int fragment_streets = 2131558481;

        public static int fragment_tax_data = 2131558482;

        public static int fragment_time_steps = 2131558483;

        public static int fragment_user_data = 2131558484;

        public static int fragment_vehicles = 2131558485;

        public static int item_amount = 2131558487;

        public static int item_city = 2131558488;

        public static int item_faq = 2131558489;

        public static int item_grouped_record = 2131558490;

        public static int item_option = 2131558491;

        public static int item_plate = 2131558492;

        public static int item_sector = 2131558493;

        public static int item_simple_record = 2131558494;

        public static int item_step = 2131558495;

        public static int item_street = 2131558496;

        public static int item_vehicle = 2131558497;

        public static int item_zone = 2131558498;

        public static int layout_loading = 2131558499;

        public static int layout_warning = 2131558500;

        public static int preference_category = 2131558563;

        public static int table_historic = 2131558582;
    }

    public static final class menu {
        private menu() {
        }

        public static int bottom_navigation = 2131623936;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131689472;

        public static int ic_launcher_foreground = 2131689473;

        public static int ic_launcher_round = 2131689474;
    }

    public static final class navigation {
        private navigation() {
        }

        public static int init_navigation = 2131755008;

        public static int main_navigation = 2131755009;

        public static int register_navigation = 2131755010;

        public static int reset_password_navigation = 2131755011;
    }

    public static final class string {
        private string() {
        }

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951657;

        public static int default_web_client_id = 2131951679;

        public static int firebase_database_url = 2131951752;

        public static int gcm_defaultSenderId = 2131951760;

        public static int google_api_key = 2131951764;

        public static int google_app_id = 2131951765;

        public static int google_crash_reporting_api_key = 2131951766;

        public static int google_storage_bucket = 2131951767;

        public static int project_id = 2131951992;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 2132017160;

        public static int ButtonStyle = 2132017427;

        public static int HistoryDetailTextViewStyle = 2132017432;

        public static int MapButtonStyle = 2132017433;

        public static int OptionsCardViewStyle = 2132017453;

        public static int SingleLineEditTextStyle = 2132017548;

        public static int TabLayoutStyle = 2132017549;

        public static int TabTextAppearance = 2132017550;
    }

    public static final class xml {
        private xml() {
        }

        public static int history_preferences = 2132148224;

        public static int network_security_config = 2132148225;
    }
}
