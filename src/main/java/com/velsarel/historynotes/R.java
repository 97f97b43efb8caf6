package com.velsarel.historynotes;

public final class R {
    private R() {}

    public static final class anim {
        public static final int slide_in_anim = 2130772014;
        public static final int slide_out_anim = 2130772015;
        private anim() {}
    }

    public static final class attr {
        public static final int emptyStateImage = 2130903458;
        public static final int srcIcon = 2130904051;
        public static final int subText = 2130904077;
        public static final int titleText = 2130904231;
        private attr() {}
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int green = 2131034206;
        public static final int green_200 = 2131034207;
        public static final int ic_launcher_background = 2131034210;
        public static final int purple_200 = 2131034845;
        public static final int purple_500 = 2131034846;
        public static final int purple_700 = 2131034847;
        public static final int red = 2131034848;
        public static final int red_material = 2131034849;
        public static final int teal_200 = 2131034862;
        public static final int teal_700 = 2131034863;
        public static final int textColorSecondary = 2131034864;
        public static final int textColorSecondaryInverse = 2131034865;
        public static final int white = 2131034868;
        private color() {}
    }

    public static final class drawable {
        public static final int bg_circular = 2131165306;
        public static final int empty_state_dark = 2131165320;
        public static final int empty_state_light = 2131165321;
        public static final int ic_baseline_add_white = 2131165323;
        public static final int ic_baseline_arrow_back = 2131165324;
        public static final int ic_baseline_calendar_today = 2131165325;
        public static final int ic_check_circle_24 = 2131165332;
        public static final int ic_close_24 = 2131165335;
        public static final int ic_delete = 2131165336;
        public static final int ic_filter_24 = 2131165337;
        public static final int ic_filter_active = 2131165338;
        public static final int ic_github = 2131165339;
        public static final int ic_home = 2131165340;
        public static final int ic_home_24 = 2131165341;
        public static final int ic_keyboard_arrow_right = 2131165342;
        public static final int ic_launcher_background = 2131165344;
        public static final int ic_launcher_foreground = 2131165345;
        public static final int ic_oultine_language = 2131165353;
        public static final int ic_outline_backup = 2131165354;
        public static final int ic_outline_color = 2131165355;
        public static final int ic_outline_format_list_bulleted = 2131165356;
        public static final int ic_outline_info = 2131165357;
        public static final int ic_outline_privacy_tip = 2131165358;
        public static final int ic_outline_reviews = 2131165359;
        public static final int ic_round_tag = 2131165360;
        public static final int ic_settings = 2131165362;
        public static final int ic_twitter = 2131165363;
        public static final int ic_youtube = 2131165364;
        public static final int img_developer = 2131165365;
        public static final int selector_filter_icon = 2131165437;
        public static final int view_recycler_divider = 2131165441;
        private drawable() {}
    }

    public static final class font {
        public static final int josefin_sans_bold = 2131230720;
        public static final int josefin_sans_light = 2131230721;
        public static final int josefin_sans_medium = 2131230722;
        public static final int josefin_sans_regular = 2131230723;
        public static final int josefin_sans_semi_bold = 2131230724;
        public static final int space_grotesk_bold = 2131230725;
        public static final int space_grotesk_light = 2131230726;
        public static final int space_grotesk_medium = 2131230727;
        public static final int space_grotesk_regular = 2131230728;
        public static final int space_grotesk_semibold = 2131230729;
        private font() {}
    }

    public static final class id {
        public static final int aboutDevFragment = 2131296270;
        public static final int action_aboutDevFragment_to_settingsFragment = 2131296309;
        public static final int action_eventActionFragment_to_homeFragment = 2131296320;
        public static final int action_eventDetailFragment_to_homeFragment = 2131296321;
        public static final int action_faqFragment_to_settingsFragment = 2131296322;
        public static final int action_homeFragment_to_eventActionFragment = 2131296323;
        public static final int action_homeFragment_to_eventDetailFragment = 2131296324;
        public static final int action_settingsFragment_to_aboutDevFragment = 2131296331;
        public static final int action_settingsFragment_to_faqFragment = 2131296332;
        public static final int bottomNavBar = 2131296361;
        public static final int btnAddEvent = 2131296366;
        public static final int btnAddTag = 2131296367;
        public static final int btnApply = 2131296368;
        public static final int btnApplyChanges = 2131296369;
        public static final int btnBackup = 2131296370;
        public static final int btnCancel = 2131296371;
        public static final int btnDarkTheme = 2131296372;
        public static final int btnDeleteEvent = 2131296373;
        public static final int btnHireMe = 2131296374;
        public static final int btnLightTheme = 2131296375;
        public static final int btnRestore = 2131296376;
        public static final int btnSystemDefault = 2131296377;
        public static final int chipGroupTags = 2131296394;
        public static final int chip_add_new_tag = 2131296395;
        public static final int eventActionFragment = 2131296462;
        public static final int eventDetailFragment = 2131296463;
        public static final int faqFragment = 2131296468;
        public static final int homeFragment = 2131296497;
        public static final int imgBack = 2131296506;
        public static final int imgClose = 2131296507;
        public static final int imgDelete = 2131296508;
        public static final int imgFilter = 2131296509;
        public static final int imgGitHub = 2131296510;
        public static final int imgRightArrow = 2131296511;
        public static final int imgThemeLogo1 = 2131296512;
        public static final int imgTwitter = 2131296513;
        public static final int imgYouTube = 2131296514;
        public static final int img_empty_state = 2131296515;
        public static final int inputLayoutDescription = 2131296520;
        public static final int inputLayoutEventname = 2131296521;
        public static final int inputLayoutTagName = 2131296522;
        public static final int lytAboutDeveloper = 2131296541;
        public static final int lytBackup = 2131296542;
        public static final int lytFaq = 2131296543;
        public static final int lytFooter = 2131296544;
        public static final int lytLanguage = 2131296545;
        public static final int lytPrivacyPolicy = 2131296546;
        public static final int lytRating = 2131296547;
        public static final int nav_graph = 2131296610;
        public static final int nav_host_fragment = 2131296611;
        public static final int radioGroupThemeSelector = 2131296655;
        public static final int recyFaqData = 2131296658;
        public static final int recyTags = 2131296659;
        public static final int recy_notes_list = 2131296660;
        public static final int settingsFragment = 2131296706;
        public static final int subText = 2131296745;
        public static final int tagsFragment = 2131296763;
        public static final int textDescription = 2131296766;
        public static final int textHeading = 2131296768;
        public static final int textInputDescription = 2131296769;
        public static final int textInputEventname = 2131296770;
        public static final int textInputTagname = 2131296771;
        public static final int themeLayout = 2131296785;
        public static final int titletext = 2131296790;
        public static final int toolBar = 2131296792;
        public static final int txtAnswer = 2131296804;
        public static final int txtBulletin = 2131296805;
        public static final int txtContent = 2131296806;
        public static final int txtDate = 2131296807;
        public static final int txtLabelDescription = 2131296808;
        public static final int txtLabelSelectTags = 2131296809;
        public static final int txtLableDate = 2131296810;
        public static final int txtNotesTitle = 2131296811;
        public static final int txtQuestion = 2131296812;
        public static final int txtTagName = 2131296813;
        public static final int txtTitle = 2131296814;
        public static final int txt_no_notes = 2131296815;
        private id() {}
    }

    public static final class layout {
        public static final int activity_main = 2131492892;
        public static final int adapter_date_in_notes = 2131492893;
        public static final int adapter_faq_item = 2131492894;
        public static final int adapter_notes_item = 2131492895;
        public static final int adapter_tags_item = 2131492896;
        public static final int fragment_about_dev = 2131492913;
        public static final int fragment_add_tag = 2131492914;
        public static final int fragment_backup_and_restore_sheet = 2131492915;
        public static final int fragment_event_action = 2131492916;
        public static final int fragment_event_detail = 2131492917;
        public static final int fragment_faq = 2131492918;
        public static final int fragment_filter = 2131492919;
        public static final int fragment_home = 2131492920;
        public static final int fragment_settings = 2131492921;
        public static final int fragment_tags = 2131492922;
        public static final int fragment_theme_selector_sheet = 2131492923;
        public static final int ui_settings_component = 2131492994;
        public static final int ui_settings_component_plain = 2131492995;
        private layout() {}
    }

    public static final class menu {
        public static final int home_bottom_nav = 2131623936;
        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;
        private mipmap() {}
    }

    public static final class navigation {
        public static final int nav_graph = 2131755008;
        private navigation() {}
    }

    public static final class string {
        public static final int app_name = 2131886108;
        public static final int hello_blank_fragment = 2131886133;
        public static final int no_notes_added_yet = 2131886238;
        private string() {}
    }

    public static final class style {
        public static final int DefaultTextAppearance = 2131951900;
        public static final int TextColorSecondary = 2131952136;
        public static final int TextViewStyle = 2131952137;
        public static final int Theme_HistoryNotes = 2131952166;
        public static final int chipText = 2131952726;
        public static final int clearChipText = 2131952727;
        private style() {}
    }

    public static final class styleable {
        public static final int SettingComponentView_srcIcon = 0;
        public static final int SettingComponentView_subText = 1;
        public static final int SettingComponentView_titleText = 2;
        public static final int customAttrs_emptyStateImage = 0;
        public static final int[] SettingComponentView = {2130904051, 2130904077, 2130904231};
        public static final int[] customAttrs = {2130903458};
        private styleable() {}
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        private xml() {}
    }
}
