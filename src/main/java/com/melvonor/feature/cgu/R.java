package com.melvonor.feature.cgu;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int colorBackground = 2130968847;
        public static int colorOnWarning = 2130968878;
        public static int colorOnWarningContainer = 2130968879;
        public static int colorWarning = 2130968914;
        public static int colorWarningContainer = 2130968915;

        private attr() {
        }
    }

    public static final class id {
        public static int action_custom_0 = 2131296316;
        public static int action_custom_1 = 2131296317;
        public static int cgu_accept_button = 2131298753;
        public static int webViewFragment = 2131297029;

        private id() {
        }
    }

    public static final class layout {
        public static int cgu_fragment = 2131495360;

        private layout() {
        }
    }

    public static final class integer {
        public static int cgu_version_code = 2131361797;

        private integer() {
        }
    }

    public static final class string {
        public static int app_name = 2131951650;
        public static int cgu = 2131951675;
        public static int cgu_accept_label = 2131954112;
        public static int cgu_key = 2131951676;
        public static int cgu_version = 2131951677;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017164;
        public static int CguFragment = 2132017455;
        public static int CguFragment_Button = 2132017456;
        public static int CguFragment_FullScreen = 2132017457;
        public static int ShapeAppearanceOverlay_CguFragment_AlertDialog = 2132017601;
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

        private style() {
        }
    }

    public static final class xml {
        public static int cgu_preference = 2132148226;

        private xml() {
        }
    }
}
