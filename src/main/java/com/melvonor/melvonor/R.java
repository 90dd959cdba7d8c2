package com.melvonor.melvonor;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int bottom_sheet_slide_in=0x7f01000c;
        public static int bottom_sheet_slide_out=0x7f01000d;
    }

    public static final class attr {
        private attr() {
        }

        public static int alphaEmphasisDisabled=0x7f040036;
        public static int alphaEmphasisHigh=0x7f040037;
        public static int alphaEmphasisMedium=0x7f040038;
        public static int colorBackground=0x7f04010f;
    }

    public static final class bool {
        private bool() {
        }

        public static int leak_canary_watcher_auto_install=0x7f050006;
    }

    public static final class color {
        private color() {
        }

        public static int ic_launcher_background=0x7f06007a;
        public static int md_theme_background=0x7f0602b7;
        public static int md_theme_error=0x7f0602b8;
        public static int md_theme_errorContainer=0x7f0602b9;
        public static int md_theme_inverseOnSurface=0x7f0602ba;
        public static int md_theme_inversePrimary=0x7f0602bb;
        public static int md_theme_inverseSurface=0x7f0602bc;
        public static int md_theme_onBackground=0x7f0602bd;
        public static int md_theme_onError=0x7f0602be;
        public static int md_theme_onErrorContainer=0x7f0602bf;
        public static int md_theme_onPrimary=0x7f0602c0;
        public static int md_theme_onPrimaryContainer=0x7f0602c1;
        public static int md_theme_onSecondary=0x7f0602c2;
        public static int md_theme_onSecondaryContainer=0x7f0602c3;
        public static int md_theme_onSurface=0x7f0602c4;
        public static int md_theme_onSurfaceVariant=0x7f0602c5;
        public static int md_theme_onTertiary=0x7f0602c6;
        public static int md_theme_onTertiaryContainer=0x7f0602c7;
        public static int md_theme_onWarning=0x7f0602c8;
        public static int md_theme_onWarningContainer=0x7f0602c9;
        public static int md_theme_outline=0x7f0602ca;
        public static int md_theme_outlineVariant=0x7f0602cb;
        public static int md_theme_primary=0x7f0602cc;
        public static int md_theme_primaryContainer=0x7f0602cd;
        public static int md_theme_scrim=0x7f0602ce;
        public static int md_theme_secondary=0x7f0602cf;
        public static int md_theme_secondaryContainer=0x7f0602d0;
        public static int md_theme_seed=0x7f0602d1;
        public static int md_theme_shadow=0x7f0602d2;
        public static int md_theme_surface=0x7f0602d3;
        public static int md_theme_surfaceBright=0x7f0602d4;
        public static int md_theme_surfaceContainer=0x7f0602d5;
        public static int md_theme_surfaceContainerHigh=0x7f0602d6;
        public static int md_theme_surfaceContainerHighest=0x7f0602d7;
        public static int md_theme_surfaceContainerLow=0x7f0602d8;
        public static int md_theme_surfaceContainerLowest=0x7f0602d9;
        public static int md_theme_surfaceDim=0x7f0602da;
        public static int md_theme_surfaceTint=0x7f0602db;
        public static int md_theme_surfaceVariant=0x7f0602dc;
        public static int md_theme_tertiary=0x7f0602dd;
        public static int md_theme_tertiaryContainer=0x7f0602de;
        public static int md_theme_warning=0x7f0602df;
        public static int md_theme_warningContainer=0x7f0602e0;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int alpha_emphasis_disabled=0x7f070053;
        public static int alpha_emphasis_high=0x7f070054;
        public static int alpha_emphasis_medium=0x7f070055;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bsb_dijon_campus=0x7f08007e;
        public static int bsb_lyon_campus=0x7f08007f;
        public static int bsb_paris_campus=0x7f080080;
        public static int logo=0x7f080135;
        public static int logo_school=0x7f080136;
        public static int splash_screen=0x7f080189;
    }

    public static final class id {
        private id() {
        }

        public static int action_custom_0=0x7f09003c;
        public static int action_student_card=0x7f090046;
        public static int activity_private_app_bar=0x7f09004a;
        public static int activity_private_content=0x7f09004b;
        public static int activity_private_layout=0x7f09004c;
        public static int activity_private_nav_view=0x7f09004d;
        public static int activity_private_scroll_view=0x7f09004e;
        public static int activity_private_toolbar=0x7f09004f;
        public static int activity_public_app_bar=0x7f090050;
        public static int activity_public_content=0x7f090051;
        public static int activity_public_layout=0x7f090052;
        public static int activity_public_nav_view=0x7f090053;
        public static int activity_public_scroll_view=0x7f090054;
        public static int activity_public_toolbar=0x7f090055;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_private=0x7f0c001d;
        public static int activity_public=0x7f0c001e;
    }

    public static final class menu {
        private menu() {
        }

        public static int menu_private=0x7f0e0000;
        public static int menu_public=0x7f0e0001;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher=0x7f0f0000;
        public static int ic_launcher_foreground=0x7f0f0001;
        public static int ic_launcher_round=0x7f0f0002;
    }

    public static final class string {
        private string() {
        }

        public static int app_name=0x7f130022;
        public static int cgu=0x7f13003b;
        public static int cgu_version=0x7f13003d;
        public static int com_google_firebase_crashlytics_mapping_file_id=0x7f130044;
        public static int default_web_client_id=0x7f130064;
        public static int firebase_database_url=0x7f130091;
        public static int gcm_defaultSenderId=0x7f130092;
        public static int google_api_key=0x7f13009f;
        public static int google_app_id=0x7f1300a0;
        public static int google_crash_reporting_api_key=0x7f1300a1;
        public static int google_storage_bucket=0x7f1300a2;
        public static int knowledgebase_label=0x7f1300b5;
        public static int messaging_label=0x7f130129;
        public static int project_id=0x7f1301b0;
        public static int social_label=0x7f1301d1;
        public static int webview_label=0x7f1301ed;
    }

    public static final class style {
        private style() {
        }

        public static int Animation_ProjectTheme_BottomSheet_Modal=0x7f14000b;
        public static int AppTheme=0x7f14000c;
        public static int AppTheme_Preferences=0x7f14000e;
        public static int AppTheme_SplashScreen=0x7f140011;
        public static int Base_ProjectTheme=0x7f14001d;
        public static int ProjectTheme=0x7f140176;
        public static int ShapeAppearance_ProjectTheme_Corner_ExtraLarge=0x7f1401b6;
        public static int ShapeAppearance_ProjectTheme_Corner_ExtraSmall=0x7f1401b7;
        public static int ShapeAppearance_ProjectTheme_Corner_Full=0x7f1401b8;
        public static int ShapeAppearance_ProjectTheme_Corner_Large=0x7f1401b9;
        public static int ShapeAppearance_ProjectTheme_Corner_Medium=0x7f1401ba;
        public static int ShapeAppearance_ProjectTheme_Corner_None=0x7f1401bb;
        public static int ShapeAppearance_ProjectTheme_Corner_Small=0x7f1401bc;
        public static int ShapeAppearance_ProjectTheme_FloatingActionButton=0x7f1401bd;
        public static int ShapeAppearance_ProjectTheme_LargeComponent=0x7f1401be;
        public static int ShapeAppearance_ProjectTheme_MediumComponent=0x7f1401bf;
        public static int ShapeAppearance_ProjectTheme_SmallComponent=0x7f1401c0;
        public static int TextAppearance_ProjectTheme_Body1=0x7f14024d;
        public static int TextAppearance_ProjectTheme_Body2=0x7f14024e;
        public static int TextAppearance_ProjectTheme_BodyLarge=0x7f14024f;
        public static int TextAppearance_ProjectTheme_BodyMedium=0x7f140250;
        public static int TextAppearance_ProjectTheme_BodySmall=0x7f140251;
        public static int TextAppearance_ProjectTheme_Button=0x7f140252;
        public static int TextAppearance_ProjectTheme_Caption=0x7f140253;
        public static int TextAppearance_ProjectTheme_DisplayLarge=0x7f140254;
        public static int TextAppearance_ProjectTheme_DisplayMedium=0x7f140255;
        public static int TextAppearance_ProjectTheme_DisplaySmall=0x7f140256;
        public static int TextAppearance_ProjectTheme_Headline1=0x7f140257;
        public static int TextAppearance_ProjectTheme_Headline2=0x7f140258;
        public static int TextAppearance_ProjectTheme_Headline3=0x7f140259;
        public static int TextAppearance_ProjectTheme_Headline4=0x7f14025a;
        public static int TextAppearance_ProjectTheme_Headline5=0x7f14025b;
        public static int TextAppearance_ProjectTheme_Headline6=0x7f14025c;
        public static int TextAppearance_ProjectTheme_HeadlineLarge=0x7f14025d;
        public static int TextAppearance_ProjectTheme_HeadlineMedium=0x7f14025e;
        public static int TextAppearance_ProjectTheme_HeadlineSmall=0x7f14025f;
        public static int TextAppearance_ProjectTheme_LabelLarge=0x7f140260;
        public static int TextAppearance_ProjectTheme_LabelMedium=0x7f140261;
        public static int TextAppearance_ProjectTheme_LabelSmall=0x7f140262;
        public static int TextAppearance_ProjectTheme_Overline=0x7f140263;
        public static int TextAppearance_ProjectTheme_Subtitle1=0x7f140264;
        public static int TextAppearance_ProjectTheme_Subtitle2=0x7f140265;
        public static int TextAppearance_ProjectTheme_TabLayoutButton=0x7f140266;
        public static int TextAppearance_ProjectTheme_TitleLarge=0x7f140267;
        public static int TextAppearance_ProjectTheme_TitleMedium=0x7f140268;
        public static int TextAppearance_ProjectTheme_TitleSmall=0x7f140269;
        public static int ThemeOverlay_ProjectTheme_AlertDialogStyle=0x7f140346;
        public static int ThemeOverlay_ProjectTheme_AutoCompleteTextView_OutlinedBox=0x7f140347;
        public static int ThemeOverlay_ProjectTheme_BottomNavigationView=0x7f140348;
        public static int ThemeOverlay_ProjectTheme_CheckBox=0x7f140349;
        public static int ThemeOverlay_ProjectTheme_CircularProgressIndicator=0x7f14034a;
        public static int ThemeOverlay_ProjectTheme_FloatingActionButton=0x7f14034b;
        public static int ThemeOverlay_ProjectTheme_LinearProgressIndicator=0x7f14034c;
        public static int ThemeOverlay_ProjectTheme_PopupMenu_Overflow=0x7f14034d;
        public static int ThemeOverlay_ProjectTheme_RadioButton=0x7f14034e;
        public static int ThemeOverlay_ProjectTheme_Slider=0x7f14034f;
        public static int ThemeOverlay_ProjectTheme_Switch=0x7f140350;
        public static int ThemeOverlay_ProjectTheme_TabLayout=0x7f140351;
        public static int ThemeOverlay_ProjectTheme_TextInputLayout=0x7f140352;
        public static int ThemeOverlay_ProjectTheme_Toolbar_Surface=0x7f140353;
        public static int Widget_ProjectTheme_AutoCompleteTextView_OutlinedBox=0x7f1404ce;
        public static int Widget_ProjectTheme_BottomAppBar=0x7f1404cf;
        public static int Widget_ProjectTheme_BottomNavigationView=0x7f1404d0;
        public static int Widget_ProjectTheme_BottomNavigationView_ActiveIndicator=0x7f1404d1;
        public static int Widget_ProjectTheme_BottomSheet=0x7f1404d2;
        public static int Widget_ProjectTheme_BottomSheet_Modal=0x7f1404d3;
        public static int Widget_ProjectTheme_Button=0x7f1404d4;
        public static int Widget_ProjectTheme_Button_IconButton=0x7f1404d5;
        public static int Widget_ProjectTheme_Button_IconButton_Filled=0x7f1404d6;
        public static int Widget_ProjectTheme_Button_IconButton_Filled_Tonal=0x7f1404d7;
        public static int Widget_ProjectTheme_Button_IconButton_Outlined=0x7f1404d8;
        public static int Widget_ProjectTheme_CardView_Elevated=0x7f1404db;
        public static int Widget_ProjectTheme_CardView_Filled=0x7f1404dc;
        public static int Widget_ProjectTheme_CardView_Outlined=0x7f1404dd;
        public static int Widget_ProjectTheme_CheckBox=0x7f1404de;
        public static int Widget_ProjectTheme_Chip_Suggestion=0x7f1404df;
        public static int Widget_ProjectTheme_CircularProgressIndicator=0x7f1404e0;
        public static int Widget_ProjectTheme_ExtendedFloatingActionButton=0x7f1404e1;
        public static int Widget_ProjectTheme_FloatingActionButton=0x7f1404e2;
        public static int Widget_ProjectTheme_LinearProgressIndicator=0x7f1404e3;
        public static int Widget_ProjectTheme_MaterialAlertDialog=0x7f1404e4;
        public static int Widget_ProjectTheme_MaterialDivider=0x7f1404e5;
        public static int Widget_ProjectTheme_MaterialSwitch=0x7f1404e6;
        public static int Widget_ProjectTheme_NavigationRailView=0x7f1404e7;
        public static int Widget_ProjectTheme_NavigationRailView_ActiveIndicator=0x7f1404e8;
        public static int Widget_ProjectTheme_NavigationView=0x7f1404e9;
        public static int Widget_ProjectTheme_OutlinedButton=0x7f1404ea;
        public static int Widget_ProjectTheme_PopupMenu=0x7f1404eb;
        public static int Widget_ProjectTheme_PopupMenu_ContextMenu=0x7f1404ec;
        public static int Widget_ProjectTheme_PopupMenu_ListPopupWindow=0x7f1404ed;
        public static int Widget_ProjectTheme_PopupMenu_Overflow=0x7f1404ee;
        public static int Widget_ProjectTheme_RadioButton=0x7f1404ef;
        public static int Widget_ProjectTheme_Slider=0x7f1404f0;
        public static int Widget_ProjectTheme_Switch=0x7f1404f1;
        public static int Widget_ProjectTheme_TabLayout=0x7f1404f2;
        public static int Widget_ProjectTheme_TextButton=0x7f1404f3;
        public static int Widget_ProjectTheme_TextInputLayout=0x7f1404f4;
        public static int Widget_ProjectTheme_TextInputLayout_ExposedDropdownMenu=0x7f1404f5;
        public static int Widget_ProjectTheme_Toolbar=0x7f1404f6;
        public static int Widget_ProjectTheme_Tooltip=0x7f1404f7;
    }

    public static final class xml {
        private xml() {
        }

        public static int data_extraction_rules=0x7f160005;
        public static int locales_config=0x7f16000b;
    }
}
