package com.melvonor.quickaccessdirectory;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_close = 2131230925;
        public static int ic_tune = 2131231017;
        private drawable() {}
    }

    public static final class id {
        public static int action_custom_0 = 2131296316;
        public static int action_custom_1 = 2131296317;
        public static int app_bar_layout = 2131296359;
        public static int guideline = 2131296567;
        public static int image_view = 2131296588;
        public static int image_view_card_view = 2131296589;
        public static int mapView = 2131296642;
        public static int map_card_view = 2131296643;
        public static int recycler_view = 2131296834;
        public static int tab_layout = 2131296938;
        public static int tab_layout_card_view = 2131296939;
        public static int title = 2131296987;
        public static int title_card_view = 2131296990;
        public static int toolbar = 2131296994;
        public static int view_pager = 2131297020;
        public static int webViewFragment = 2131297029;
        private id() {}
    }

    public static final class string {
        public static int app_name = 2131951650;
        public static int contact_label = 2131951703;
        public static int directory_bookmarks_see_more = 2131951718;
        public static int directory_cdi_add_contact_agenda = 2131954562;
        public static int directory_cdi_add_favorite = 2131954564;
        public static int directory_cdi_clear_search = 2131954560;
        public static int directory_cdi_remove_favorite = 2131954563;
        public static int directory_contact_header = 2131951719;
        public static int directory_detail_campus_section = 2131951720;
        public static int directory_detail_emails = 2131951721;
        public static int directory_detail_main_section = 2131951722;
        public static int directory_detail_other_section = 2131951723;
        public static int directory_detail_people_section = 2131951724;
        public static int directory_detail_phones = 2131951725;
        public static int directory_detail_quickaccess_section = 2131951726;
        public static int directory_detail_role = 2131951727;
        public static int directory_detail_team = 2131951728;
        public static int directory_error_search_too_short = 2131951729;
        public static int directory_filter_title = 2131954561;
        public static int directory_label = 2131951730;
        public static int directory_label_main = 2131951731;
        public static int directory_no_bookmark = 2131951732;
        public static int directory_search = 2131951733;
        public static int directory_search_description = 2131951734;
        public static int directory_search_fail = 2131951735;
        public static int directory_search_hint = 2131951736;
        public static int directory_search_not_found = 2131951737;
        public static int directory_see_more = 2131954565;
        public static int quickaccess_content_no_data = 2131952049;
        public static int quickaccess_header = 2131952050;
        public static int quickaccess_see_more = 2131954566;
        public static int quickaccess_see_more_button = 2131952051;
        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2132017164;
        public static int AppTheme_QuickAccess = 2132017167;
        public static int AppTheme_QuickAccessScrolling = 2132017168;
        public static int ShapeAppearance_ProjectTheme_Corner_ExtraLarge = 2132017590;
        public static int ShapeAppearance_ProjectTheme_Corner_ExtraSmall = 2132017591;
        public static int ShapeAppearance_ProjectTheme_Corner_Full = 2132017592;
        public static int ShapeAppearance_ProjectTheme_Corner_Large = 2132017593;
        public static int ShapeAppearance_ProjectTheme_Corner_Medium = 2132017594;
        public static int ShapeAppearance_ProjectTheme_Corner_None = 2132017595;
        public static int ShapeAppearance_ProjectTheme_Corner_Small = 2132017596;
        public static int ShapeAppearance_ProjectTheme_LargeComponent = 2132017598;
        public static int ShapeAppearance_ProjectTheme_MediumComponent = 2132017599;
        public static int ShapeAppearance_ProjectTheme_SmallComponent = 2132017600;
        public static int TextAppearance_ProjectTheme_Body1 = 2132017741;
        public static int TextAppearance_ProjectTheme_Body2 = 2132017742;
        public static int TextAppearance_ProjectTheme_BodyLarge = 2132017743;
        public static int TextAppearance_ProjectTheme_BodyMedium = 2132017744;
        public static int TextAppearance_ProjectTheme_BodySmall = 2132017745;
        public static int TextAppearance_ProjectTheme_Button = 2132017746;
        public static int TextAppearance_ProjectTheme_Caption = 2132017747;
        public static int TextAppearance_ProjectTheme_DisplayLarge = 2132017748;
        public static int TextAppearance_ProjectTheme_DisplayMedium = 2132017749;
        public static int TextAppearance_ProjectTheme_DisplaySmall = 2132017750;
        public static int TextAppearance_ProjectTheme_Headline1 = 2132017751;
        public static int TextAppearance_ProjectTheme_Headline2 = 2132017752;
        public static int TextAppearance_ProjectTheme_Headline3 = 2132017753;
        public static int TextAppearance_ProjectTheme_Headline4 = 2132017754;
        public static int TextAppearance_ProjectTheme_Headline5 = 2132017755;
        public static int TextAppearance_ProjectTheme_Headline6 = 2132017756;
        public static int TextAppearance_ProjectTheme_HeadlineLarge = 2132017757;
        public static int TextAppearance_ProjectTheme_HeadlineMedium = 2132017758;
        public static int TextAppearance_ProjectTheme_HeadlineSmall = 2132017759;
        public static int TextAppearance_ProjectTheme_LabelLarge = 2132017760;
        public static int TextAppearance_ProjectTheme_LabelMedium = 2132017761;
        public static int TextAppearance_ProjectTheme_LabelSmall = 2132017762;
        public static int TextAppearance_ProjectTheme_Overline = 2132017763;
        public static int TextAppearance_ProjectTheme_Subtitle1 = 2132017764;
        public static int TextAppearance_ProjectTheme_Subtitle2 = 2132017765;
        public static int TextAppearance_ProjectTheme_TabLayoutButton = 2132017766;
        public static int TextAppearance_ProjectTheme_TitleLarge = 2132017767;
        public static int TextAppearance_ProjectTheme_TitleMedium = 2132017768;
        public static int TextAppearance_ProjectTheme_TitleSmall = 2132017769;
        public static int ThemeOverlay_ProjectTheme_AlertDialogStyle = 2132017990;
        public static int ThemeOverlay_ProjectTheme_BottomNavigationView = 2132017992;
        public static int ThemeOverlay_ProjectTheme_CheckBox = 2132017993;
        public static int ThemeOverlay_ProjectTheme_CircularProgressIndicator = 2132017994;
        public static int ThemeOverlay_ProjectTheme_FloatingActionButton = 2132017995;
        public static int ThemeOverlay_ProjectTheme_LinearProgressIndicator = 2132017996;
        public static int ThemeOverlay_ProjectTheme_PopupMenu_Overflow = 2132017997;
        public static int ThemeOverlay_ProjectTheme_RadioButton = 2132017998;
        public static int ThemeOverlay_ProjectTheme_Slider = 2132017999;
        public static int ThemeOverlay_ProjectTheme_Switch = 2132018000;
        public static int ThemeOverlay_ProjectTheme_TextInputLayout = 2132018002;
        public static int ThemeOverlay_ProjectTheme_Toolbar_Surface = 2132018003;
        public static int Widget_ProjectTheme_BottomAppBar = 2132018383;
        public static int Widget_ProjectTheme_BottomNavigationView = 2132018384;
        public static int Widget_ProjectTheme_BottomNavigationView_ActiveIndicator = 2132018385;
        public static int Widget_ProjectTheme_BottomSheet = 2132018386;
        public static int Widget_ProjectTheme_BottomSheet_Modal = 2132018387;
        public static int Widget_ProjectTheme_Button = 2132018388;
        public static int Widget_ProjectTheme_Button_IconButton = 2132018389;
        public static int Widget_ProjectTheme_Button_IconButton_Filled = 2132018390;
        public static int Widget_ProjectTheme_Button_IconButton_Filled_Tonal = 2132018391;
        public static int Widget_ProjectTheme_Button_IconButton_Outlined = 2132018392;
        public static int Widget_ProjectTheme_CardView_Elevated = 2132018395;
        public static int Widget_ProjectTheme_CardView_Filled = 2132018396;
        public static int Widget_ProjectTheme_CardView_Outlined = 2132018397;
        public static int Widget_ProjectTheme_CheckBox = 2132018398;
        public static int Widget_ProjectTheme_Chip_Suggestion = 2132018399;
        public static int Widget_ProjectTheme_CircularProgressIndicator = 2132018400;
        public static int Widget_ProjectTheme_ExtendedFloatingActionButton = 2132018401;
        public static int Widget_ProjectTheme_FloatingActionButton = 2132018402;
        public static int Widget_ProjectTheme_LinearProgressIndicator = 2132018403;
        public static int Widget_ProjectTheme_MaterialAlertDialog = 2132018404;
        public static int Widget_ProjectTheme_MaterialDivider = 2132018405;
        public static int Widget_ProjectTheme_MaterialSwitch = 2132018406;
        public static int Widget_ProjectTheme_NavigationRailView = 2132018407;
        public static int Widget_ProjectTheme_NavigationRailView_ActiveIndicator = 2132018408;
        public static int Widget_ProjectTheme_NavigationView = 2132018409;
        public static int Widget_ProjectTheme_OutlinedButton = 2132018410;
        public static int Widget_ProjectTheme_PopupMenu = 2132018411;
        public static int Widget_ProjectTheme_PopupMenu_ContextMenu = 2132018412;
        public static int Widget_ProjectTheme_PopupMenu_ListPopupWindow = 2132018413;
        public static int Widget_ProjectTheme_PopupMenu_Overflow = 2132018414;
        public static int Widget_ProjectTheme_RadioButton = 2132018415;
        public static int Widget_ProjectTheme_Slider = 2132018416;
        public static int Widget_ProjectTheme_Switch = 2132018417;
        public static int Widget_ProjectTheme_TabLayout = 2132018418;
        public static int Widget_ProjectTheme_TextButton = 2132018419;
        public static int Widget_ProjectTheme_TextInputLayout = 2132018420;
        public static int Widget_ProjectTheme_TextInputLayout_ExposedDropdownMenu = 2132018421;
        public static int Widget_ProjectTheme_Toolbar = 2132018422;
        public static int Widget_ProjectTheme_Tooltip = 2132018423;
        private style() {}
    }

    public static final class attr {
        public static int colorBackground = 2130968847;
        public static int colorOnWarning = 2130968878;
        public static int colorOnWarningContainer = 2130968879;
        public static int colorWarning = 2130968914;
        public static int colorWarningContainer = 2130968915;
        private attr() {}
    }

    public static final class layout {
        public static int quick_access_contact_details_layout = 2131493075;
        public static int quick_access_directory_layout = 2131493076;
        private layout() {}
    }
}
