package com.gmail.uia059466.setofcardreading.word;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 0x7f050021;
        public static int button_toggle_fg_selector = 0x7f05002a;
        public static int colorCustomColor1 = 0x7f050031;
        public static int colorCustomColor1Container = 0x7f050032;
        public static int colorCustomColor1Container_highContrast = 0x7f050033;
        public static int colorCustomColor1Container_mediumContrast = 0x7f050034;
        public static int colorCustomColor1_highContrast = 0x7f050035;
        public static int colorCustomColor1_mediumContrast = 0x7f050036;
        public static int colorOnCustomColor1 = 0x7f050037;
        public static int colorOnCustomColor1Container = 0x7f050038;
        public static int colorOnCustomColor1Container_highContrast = 0x7f050039;
        public static int colorOnCustomColor1Container_mediumContrast = 0x7f05003a;
        public static int colorOnCustomColor1_highContrast = 0x7f05003b;
        public static int colorOnCustomColor1_mediumContrast = 0x7f05003c;
        public static int ic_launcher_background = 0x7f05006d;
        public static int md_theme_background = 0x7f0502c5;
        public static int md_theme_background_highContrast = 0x7f0502c6;
        public static int md_theme_background_mediumContrast = 0x7f0502c7;
        public static int md_theme_error = 0x7f0502c8;
        public static int md_theme_errorContainer = 0x7f0502c9;
        public static int md_theme_errorContainer_highContrast = 0x7f0502ca;
        public static int md_theme_errorContainer_mediumContrast = 0x7f0502cb;
        public static int md_theme_error_highContrast = 0x7f0502cc;
        public static int md_theme_error_mediumContrast = 0x7f0502cd;
        public static int md_theme_inverseOnSurface = 0x7f0502ce;
        public static int md_theme_inverseOnSurface_highContrast = 0x7f0502cf;
        public static int md_theme_inverseOnSurface_mediumContrast = 0x7f0502d0;
        public static int md_theme_inversePrimary = 0x7f0502d1;
        public static int md_theme_inversePrimary_highContrast = 0x7f0502d2;
        public static int md_theme_inversePrimary_mediumContrast = 0x7f0502d3;
        public static int md_theme_inverseSurface = 0x7f0502d4;
        public static int md_theme_inverseSurface_highContrast = 0x7f0502d5;
        public static int md_theme_inverseSurface_mediumContrast = 0x7f0502d6;
        public static int md_theme_onBackground = 0x7f0502d7;
        public static int md_theme_onBackground_highContrast = 0x7f0502d8;
        public static int md_theme_onBackground_mediumContrast = 0x7f0502d9;
        public static int md_theme_onError = 0x7f0502da;
        public static int md_theme_onErrorContainer = 0x7f0502db;
        public static int md_theme_onErrorContainer_highContrast = 0x7f0502dc;
        public static int md_theme_onErrorContainer_mediumContrast = 0x7f0502dd;
        public static int md_theme_onError_highContrast = 0x7f0502de;
        public static int md_theme_onError_mediumContrast = 0x7f0502df;
        public static int md_theme_onPrimary = 0x7f0502e0;
        public static int md_theme_onPrimaryContainer = 0x7f0502e1;
        public static int md_theme_onPrimaryContainer_highContrast = 0x7f0502e2;
        public static int md_theme_onPrimaryContainer_mediumContrast = 0x7f0502e3;
        public static int md_theme_onPrimaryFixed = 0x7f0502e4;
        public static int md_theme_onPrimaryFixedVariant = 0x7f0502e5;
        public static int md_theme_onPrimaryFixedVariant_highContrast = 0x7f0502e6;
        public static int md_theme_onPrimaryFixedVariant_mediumContrast = 0x7f0502e7;
        public static int md_theme_onPrimaryFixed_highContrast = 0x7f0502e8;
        public static int md_theme_onPrimaryFixed_mediumContrast = 0x7f0502e9;
        public static int md_theme_onPrimary_highContrast = 0x7f0502ea;
        public static int md_theme_onPrimary_mediumContrast = 0x7f0502eb;
        public static int md_theme_onSecondary = 0x7f0502ec;
        public static int md_theme_onSecondaryContainer = 0x7f0502ed;
        public static int md_theme_onSecondaryContainer_highContrast = 0x7f0502ee;
        public static int md_theme_onSecondaryContainer_mediumContrast = 0x7f0502ef;
        public static int md_theme_onSecondaryFixed = 0x7f0502f0;
        public static int md_theme_onSecondaryFixedVariant = 0x7f0502f1;
        public static int md_theme_onSecondaryFixedVariant_highContrast = 0x7f0502f2;
        public static int md_theme_onSecondaryFixedVariant_mediumContrast = 0x7f0502f3;
        public static int md_theme_onSecondaryFixed_highContrast = 0x7f0502f4;
        public static int md_theme_onSecondaryFixed_mediumContrast = 0x7f0502f5;
        public static int md_theme_onSecondary_highContrast = 0x7f0502f6;
        public static int md_theme_onSecondary_mediumContrast = 0x7f0502f7;
        public static int md_theme_onSurface = 0x7f0502f8;
        public static int md_theme_onSurfaceVariant = 0x7f0502f9;
        public static int md_theme_onSurfaceVariant_highContrast = 0x7f0502fa;
        public static int md_theme_onSurfaceVariant_mediumContrast = 0x7f0502fb;
        public static int md_theme_onSurface_highContrast = 0x7f0502fc;
        public static int md_theme_onSurface_mediumContrast = 0x7f0502fd;
        public static int md_theme_onTertiary = 0x7f0502fe;
        public static int md_theme_onTertiaryContainer = 0x7f0502ff;
        public static int md_theme_onTertiaryContainer_highContrast = 0x7f050300;
        public static int md_theme_onTertiaryContainer_mediumContrast = 0x7f050301;
        public static int md_theme_onTertiaryFixed = 0x7f050302;
        public static int md_theme_onTertiaryFixedVariant = 0x7f050303;
        public static int md_theme_onTertiaryFixedVariant_highContrast = 0x7f050304;
        public static int md_theme_onTertiaryFixedVariant_mediumContrast = 0x7f050305;
        public static int md_theme_onTertiaryFixed_highContrast = 0x7f050306;
        public static int md_theme_onTertiaryFixed_mediumContrast = 0x7f050307;
        public static int md_theme_onTertiary_highContrast = 0x7f050308;
        public static int md_theme_onTertiary_mediumContrast = 0x7f050309;
        public static int md_theme_outline = 0x7f05030a;
        public static int md_theme_outlineVariant = 0x7f05030b;
        public static int md_theme_outlineVariant_highContrast = 0x7f05030c;
        public static int md_theme_outlineVariant_mediumContrast = 0x7f05030d;
        public static int md_theme_outline_highContrast = 0x7f05030e;
        public static int md_theme_outline_mediumContrast = 0x7f05030f;
        public static int md_theme_primary = 0x7f050310;
        public static int md_theme_primaryContainer = 0x7f050311;
        public static int md_theme_primaryContainer_highContrast = 0x7f050312;
        public static int md_theme_primaryContainer_mediumContrast = 0x7f050313;
        public static int md_theme_primaryFixed = 0x7f050314;
        public static int md_theme_primaryFixedDim = 0x7f050315;
        public static int md_theme_primaryFixedDim_highContrast = 0x7f050316;
        public static int md_theme_primaryFixedDim_mediumContrast = 0x7f050317;
        public static int md_theme_primaryFixed_highContrast = 0x7f050318;
        public static int md_theme_primaryFixed_mediumContrast = 0x7f050319;
        public static int md_theme_primary_highContrast = 0x7f05031a;
        public static int md_theme_primary_mediumContrast = 0x7f05031b;
        public static int md_theme_scrim = 0x7f05031c;
        public static int md_theme_scrim_highContrast = 0x7f05031d;
        public static int md_theme_scrim_mediumContrast = 0x7f05031e;
        public static int md_theme_secondary = 0x7f05031f;
        public static int md_theme_secondaryContainer = 0x7f050320;
        public static int md_theme_secondaryContainer_highContrast = 0x7f050321;
        public static int md_theme_secondaryContainer_mediumContrast = 0x7f050322;
        public static int md_theme_secondaryFixed = 0x7f050323;
        public static int md_theme_secondaryFixedDim = 0x7f050324;
        public static int md_theme_secondaryFixedDim_highContrast = 0x7f050325;
        public static int md_theme_secondaryFixedDim_mediumContrast = 0x7f050326;
        public static int md_theme_secondaryFixed_highContrast = 0x7f050327;
        public static int md_theme_secondaryFixed_mediumContrast = 0x7f050328;
        public static int md_theme_secondary_highContrast = 0x7f050329;
        public static int md_theme_secondary_mediumContrast = 0x7f05032a;
        public static int md_theme_surface = 0x7f05032b;
        public static int md_theme_surfaceBright = 0x7f05032c;
        public static int md_theme_surfaceBright_highContrast = 0x7f05032d;
        public static int md_theme_surfaceBright_mediumContrast = 0x7f05032e;
        public static int md_theme_surfaceContainer = 0x7f05032f;
        public static int md_theme_surfaceContainerHigh = 0x7f050330;
        public static int md_theme_surfaceContainerHigh_highContrast = 0x7f050331;
        public static int md_theme_surfaceContainerHigh_mediumContrast = 0x7f050332;
        public static int md_theme_surfaceContainerHighest = 0x7f050333;
        public static int md_theme_surfaceContainerHighest_highContrast = 0x7f050334;
        public static int md_theme_surfaceContainerHighest_mediumContrast = 0x7f050335;
        public static int md_theme_surfaceContainerLow = 0x7f050336;
        public static int md_theme_surfaceContainerLow_highContrast = 0x7f050337;
        public static int md_theme_surfaceContainerLow_mediumContrast = 0x7f050338;
        public static int md_theme_surfaceContainerLowest = 0x7f050339;
        public static int md_theme_surfaceContainerLowest_highContrast = 0x7f05033a;
        public static int md_theme_surfaceContainerLowest_mediumContrast = 0x7f05033b;
        public static int md_theme_surfaceContainer_highContrast = 0x7f05033c;
        public static int md_theme_surfaceContainer_mediumContrast = 0x7f05033d;
        public static int md_theme_surfaceDim = 0x7f05033e;
        public static int md_theme_surfaceDim_highContrast = 0x7f05033f;
        public static int md_theme_surfaceDim_mediumContrast = 0x7f050340;
        public static int md_theme_surfaceVariant = 0x7f050341;
        public static int md_theme_surfaceVariant_highContrast = 0x7f050342;
        public static int md_theme_surfaceVariant_mediumContrast = 0x7f050343;
        public static int md_theme_surface_highContrast = 0x7f050344;
        public static int md_theme_surface_mediumContrast = 0x7f050345;
        public static int md_theme_tertiary = 0x7f050346;
        public static int md_theme_tertiaryContainer = 0x7f050347;
        public static int md_theme_tertiaryContainer_highContrast = 0x7f050348;
        public static int md_theme_tertiaryContainer_mediumContrast = 0x7f050349;
        public static int md_theme_tertiaryFixed = 0x7f05034a;
        public static int md_theme_tertiaryFixedDim = 0x7f05034b;
        public static int md_theme_tertiaryFixedDim_highContrast = 0x7f05034c;
        public static int md_theme_tertiaryFixedDim_mediumContrast = 0x7f05034d;
        public static int md_theme_tertiaryFixed_highContrast = 0x7f05034e;
        public static int md_theme_tertiaryFixed_mediumContrast = 0x7f05034f;
        public static int md_theme_tertiary_highContrast = 0x7f050350;
        public static int md_theme_tertiary_mediumContrast = 0x7f050351;
        public static int white = 0x7f0503a1;

        private color() {
        }
    }

    public static final class dimen {
        public static int alpha_disabled_primary = 0x7f060051;
        public static int alpha_emphasis_disabled = 0x7f060052;
        public static int alpha_emphasis_high = 0x7f060053;
        public static int alpha_emphasis_medium = 0x7f060054;
        public static int alpha_high_primary = 0x7f060055;
        public static int alpha_medium_primary = 0x7f060056;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int feedback_ic_send = 0x7f070087;
        public static int ic_add = 0x7f070088;
        public static int ic_check = 0x7f070090;
        public static int ic_clear = 0x7f070091;
        public static int ic_later = 0x7f070095;
        public static int ic_launcher_background = 0x7f070096;
        public static int ic_launcher_foreground = 0x7f070097;
        public static int ic_nav_later = 0x7f07009f;
        public static int ic_nav_list = 0x7f0700a0;
        public static int ic_nav_star = 0x7f0700a1;
        public static int ic_share = 0x7f0700a3;
        public static int ic_star = 0x7f0700a4;
        public static int ic_star_border = 0x7f0700a5;
        public static int setting_ic_feedback = 0x7f0700ef;
        public static int tempory_rewind_blue_24dp = 0x7f0700f0;

        private drawable() {
        }
    }

    public static final class id {
        public static int about_rv = 0x7f08000e;
        public static int about_us = 0x7f08000f;
        public static int action_delete = 0x7f08003e;
        public static int add_card_fab = 0x7f08004a;
        public static int add_card_tv = 0x7f08026e;
        public static int bottom_nav_container = 0x7f080062;
        public static int buttonAdd = 0x7f080068;
        public static int buttonCancel = 0x7f080069;
        public static int button_main_action = 0x7f08006c;
        public static int buttonsContainer = 0x7f08006d;
        public static int card_counter_title_tv = 0x7f080071;
        public static int card_stack_view = 0x7f080072;
        public static int commentInputLL = 0x7f080086;
        public static int container = 0x7f08008a;
        public static int content = 0x7f08008b;
        public static int delete_fl = 0x7f08009c;
        public static int delete_img = 0x7f08009d;
        public static int description_et = 0x7f0800a0;
        public static int divider = 0x7f0800af;
        public static int editText = 0x7f0800be;
        public static int edit_text = 0x7f0800c0;
        public static int feedback_et = 0x7f0800ce;
        public static int feedback_ll = 0x7f0800cf;
        public static int feedback_us_tv = 0x7f0800d0;
        public static int game_layout = 0x7f0800e1;
        public static int guideline = 0x7f0800ea;
        public static int guideline2 = 0x7f0800eb;
        public static int guideline3 = 0x7f0800ec;
        public static int guideline4 = 0x7f0800ed;
        public static int img_0 = 0x7f0800fb;
        public static int img_1 = 0x7f0800fc;
        public static int img_11 = 0x7f0800fd;
        public static int img_2 = 0x7f0800fe;
        public static int img_3 = 0x7f0800ff;
        public static int img_4 = 0x7f080100;
        public static int img_5 = 0x7f080101;
        public static int img_55 = 0x7f080102;
        public static int is_display_accent = 0x7f080109;
        public static int is_display_accent_title_tv = 0x7f08010a;
        public static int is_display_add_button_sw = 0x7f08010b;
        public static int is_display_add_button_title_tv = 0x7f08010c;
        public static int is_display_cardcounter_sw = 0x7f08010d;
        public static int is_display_repeat_sw = 0x7f08010e;
        public static int is_display_repeat_tv = 0x7f08010f;
        public static int is_mark_error_sw = 0x7f080110;
        public static int item_name = 0x7f080112;
        public static int later_fab = 0x7f080117;
        public static int later_tv = 0x7f08026f;
        public static int lesson_description_tv = 0x7f08011d;
        public static int lesson_name_tv = 0x7f08011e;
        public static int lesson_star_img = 0x7f08011f;
        public static int linearLayout = 0x7f080123;
        public static int ll_img_1 = 0x7f080126;
        public static int main_container = 0x7f080128;
        public static int mark_error_title_tv = 0x7f080129;
        public static int menu_send_feedback = 0x7f080143;
        public static int menu_setting = 0x7f080144;
        public static int mix_cards_sw = 0x7f080148;
        public static int name_app_rv = 0x7f080168;
        public static int name_app_version_tv = 0x7f080169;
        public static int name_tv = 0x7f08016a;
        public static int nav_view = 0x7f08016b;
        public static int navigation_all = 0x7f08016c;
        public static int navigation_errors = 0x7f080173;
        public static int navigation_favorite = 0x7f080174;
        public static int night_mode_rl = 0x7f080179;
        public static int night_mode_title_tv = 0x7f08017a;
        public static int night_mode_tv = 0x7f08017b;
        public static int no_button = 0x7f08017e;
        public static int no_repeat_card_in_game_sw = 0x7f08017f;
        public static int no_repeat_card_in_game_tv = 0x7f080180;
        public static int not_repeat_game_sw = 0x7f080184;
        public static int numberadd_rv = 0x7f080188;
        public static int numberadd_title_tv = 0x7f080189;
        public static int numberadd_tv = 0x7f08018a;
        public static int numcardgame_rv = 0x7f08018b;
        public static int numcardgame_title_tv = 0x7f08018c;
        public static int numcardgame_tv = 0x7f08018d;
        public static int part_fast_game_title_tv = 0x7f0801a8;
        public static int paymentStatusTv = 0x7f0801ac;
        public static int positions_content = 0x7f0801b1;
        public static int privacy_rv = 0x7f0801b4;
        public static int privacy_tv = 0x7f0801b5;
        public static int progressBar = 0x7f0801b6;
        public static int progress_tv = 0x7f0801b9;
        public static int rate_button = 0x7f0801bb;
        public static int recyclerView = 0x7f0801be;
        public static int reload_card_fab = 0x7f0801bf;
        public static int reload_card_tv = 0x7f080270;
        public static int rv_products = 0x7f0801c9;
        public static int save_button = 0x7f0801ca;
        public static int send_button = 0x7f0801e2;
        public static int setting_button_rv = 0x7f0801e3;
        public static int setting_container = 0x7f0801e4;
        public static int share_ll = 0x7f0801e5;
        public static int share_us_tv = 0x7f0801e6;
        public static int space_1 = 0x7f0801f6;
        public static int space_2 = 0x7f0801f7;
        public static int space_3 = 0x7f0801f8;
        public static int space_4 = 0x7f0801f9;
        public static int space_5 = 0x7f0801fa;
        public static int space_6 = 0x7f0801fb;
        public static int space_7 = 0x7f0801fc;
        public static int space_8 = 0x7f0801fd;
        public static int star_container = 0x7f08020a;
        public static int sticker_theme_tv = 0x7f080211;
        public static int swipecard_rv = 0x7f080217;
        public static int swipecard_title_tv = 0x7f080218;
        public static int swipecard_tv = 0x7f080219;
        public static int tabLayout = 0x7f08021a;
        public static int terms_of_use_rv = 0x7f080229;
        public static int terms_of_use_tv = 0x7f08022a;
        public static int textSpacerNoTitle = 0x7f08022f;
        public static int title_et = 0x7f08023e;
        public static int title_et_layout = 0x7f08023f;
        public static int toolbar = 0x7f080243;
        public static int website_description_tv = 0x7f080261;
        public static int website_rv = 0x7f080262;
        public static int website_tv = 0x7f080263;
        public static int yes_fab = 0x7f08026d;
        public static int yes_tv = 0x7f080271;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_edit_display_order = 0x7f0b001c;
        public static int activity_edit_set_of_card = 0x7f0b001d;
        public static int activity_feedback = 0x7f0b001e;
        public static int activity_main = 0x7f0b001f;
        public static int activity_single_game = 0x7f0b0020;
        public static int dialog_edit_word = 0x7f0b0031;
        public static int fragment_add_edit_word = 0x7f0b0033;
        public static int fragment_errors = 0x7f0b0034;
        public static int fragment_favorites = 0x7f0b0035;
        public static int fragment_header_set_of_card = 0x7f0b0036;
        public static int fragment_lesson_list = 0x7f0b0037;
        public static int fragment_slave = 0x7f0b0038;
        public static int item_edit_word = 0x7f0b003b;
        public static int item_rate_app = 0x7f0b003c;
        public static int lesson_item = 0x7f0b003d;
        public static int set_of_card_item_rectangle = 0x7f0b007b;
        public static int set_of_card_item_square = 0x7f0b007c;
        public static int setting_about_content = 0x7f0b007d;
        public static int setting_main_fragment = 0x7f0b007e;
        public static int setting_main_fragment_content = 0x7f0b007f;
        public static int setting_ui_content = 0x7f0b0080;
        public static int setting_ui_fragment = 0x7f0b0081;
        public static int test_lesson_fragment = 0x7f0b0083;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 0x7f0d0000;
        public static int edit_lesson = 0x7f0d0001;
        public static int feedback = 0x7f0d0002;
        public static int main = 0x7f0d0003;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_foreground = 0x7f0e0001;
        public static int ic_launcher_round = 0x7f0e0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static int add_edit_fragment_caption_edit = 0x7f11001b;
        public static int app_name = 0x7f11001d;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f110030;
        public static int dialog_choose_num_cards_add_title = 0x7f110032;
        public static int dialog_choose_num_cards_game_title = 0x7f110033;
        public static int dialog_no_empty_feedback = 0x7f110034;
        public static int dialog_title_error_browser = 0x7f110035;
        public static int error_browser = 0x7f110037;
        public static int feedback_app_bar_label = 0x7f11003c;
        public static int feedback_hint_edit_text = 0x7f11003d;
        public static int feedback_mail_subject = 0x7f11003e;
        public static int feedback_send = 0x7f11003f;
        public static int gcm_defaultSenderId = 0x7f110040;
        public static int google_api_key = 0x7f110041;
        public static int google_app_id = 0x7f110042;
        public static int google_crash_reporting_api_key = 0x7f110043;
        public static int google_storage_bucket = 0x7f110044;
        public static int prefs_summary_about = 0x7f1100b1;
        public static int project_id = 0x7f1100b2;
        public static int send_feedback_two = 0x7f1100b7;
        public static int setting_about_app = 0x7f1100b8;
        public static int setting_app_bar_about = 0x7f1100b9;
        public static int setting_feedback = 0x7f1100ba;
        public static int setting_general_about = 0x7f1100bb;
        public static int setting_general_about_description = 0x7f1100bc;
        public static int setting_night_mode = 0x7f1100bd;
        public static int setting_night_mode_disabled = 0x7f1100be;
        public static int setting_night_mode_enabled = 0x7f1100bf;
        public static int setting_night_mode_system = 0x7f1100c0;
        public static int setting_share_us = 0x7f1100c1;
        public static int setting_swipe_mode_title = 0x7f1100c2;
        public static int setting_swipe_type_button = 0x7f1100c3;
        public static int setting_swipe_type_hand = 0x7f1100c4;
        public static int setting_theme = 0x7f1100c5;
        public static int share_us_message = 0x7f1100c6;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_SetofCard = 0x7f120078;
        public static int Theme_SetofCard = 0x7f120277;
        public static int ThemedNavigationBottom = 0x7f1202ea;
        public static int ThemedNavigationBottom_Indicator = 0x7f1202eb;
        public static int form_caption = 0x7f12046c;
        public static int form_input_text = 0x7f12046d;
        public static int setting_switch_style = 0x7f12046e;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f140000;
        public static int data_extraction_rules = 0x7f140001;

        private xml() {
        }
    }
}
