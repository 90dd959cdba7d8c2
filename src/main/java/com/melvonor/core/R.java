package com.melvonor.core;

public final class R {
  private R() {}

  public static final class anim {
    public static int slide_in_right = 2130772018;

    public static int slide_out_left = 2130772019;

    private anim() {}
  }

  public static final class array {
    public static int settings_dark_mode_entries = 2130903040;

    public static int settings_dark_mode_entries_values = 2130903041;

    private array() {}
  }

  public static final class attr {
    public static int alphaEmphasisDisabled = 2130968630;

    public static int alphaEmphasisHigh = 2130968631;

    public static int alphaEmphasisMedium = 2130968632;

    public static int colorBackground = 2130968847;

    public static int colorOnWarning = 2130968878;

    public static int colorOnWarningContainer = 2130968879;

    public static int colorWarning = 2130968914;

    public static int colorWarningContainer = 2130968915;

    public static int dialogTitle = 2130969007;

    private attr() {}
  }

  public static final class color {
    public static int as_bottom_nav_item_tint = 2131099677;

    public static int as_btn_bg_color_accent_selector = 2131099678;

    public static int as_indicator_text_color = 2131099679;

    public static int as_outlined_stroke_color = 2131099680;

    public static int color_external_link = 2131099705;

    public static int color_facebook = 2131099706;

    public static int color_youtube = 2131099707;

    public static int green = 2131099767;

    public static int orange = 2131100445;

    public static int red = 2131100455;

    public static int ripple_effect_secondary = 2131100456;

    public static int tab_layout_item_icon_secondary_tint = 2131100470;

    public static int yellow = 2131100476;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin = 2131165265;

    public static int activity_vertical_margin = 2131165266;

    public static int alpha_emphasis_disabled = 2131165267;

    public static int alpha_emphasis_high = 2131165268;

    public static int alpha_emphasis_medium = 2131165269;

    public static int basic_icon_size = 2131165271;

    public static int big_spacing = 2131165272;

    public static int bigger_spacing = 2131165273;

    public static int biggest_spacing = 2131165274;

    public static int cardview_corner_radius = 2131165278;

    public static int cardview_elevation = 2131165281;

    public static int cardview_horizontal_margin = 2131165282;

    public static int cardview_vertical_margin = 2131165283;

    public static int collapsing_toolbar_height = 2131165285;

    public static int collapsing_toolbar_imaged_height = 2131165286;

    public static int fab_margin = 2131165355;

    public static int icon_layout_size = 2131165366;

    public static int icon_size = 2131165367;

    public static int line_size = 2131165377;

    public static int nav_header_height = 2131165994;

    public static int nav_header_vertical_spacing = 2131165995;

    public static int normal_spacing = 2131165996;

    public static int semi_big_spacing = 2131166019;

    public static int semi_small_spacing = 2131166020;

    public static int small_spacing = 2131166022;

    public static int smallest_spacing = 2131166023;

    private dimen() {}
  }

  public static final class drawable {
    public static int background_circle_white = 2131230843;

    public static int background_circle_white_24 = 2131230844;

    public static int campus_default = 2131230857;

    public static int circle_ads = 2131230859;

    public static int date_calendar_background = 2131230879;

    public static int fade_to_background = 2131230885;

    public static int ic_access_time = 2131230890;

    public static int ic_account_box = 2131230891;

    public static int ic_account_circle = 2131230892;

    public static int ic_add = 2131230893;

    public static int ic_alarm = 2131230894;

    public static int ic_arrow_back = 2131230895;

    public static int ic_article = 2131230898;

    public static int ic_assignment = 2131230899;

    public static int ic_assignment_late = 2131230900;

    public static int ic_auto_stories = 2131230901;

    public static int ic_badge = 2131230902;

    public static int ic_ballot = 2131230903;

    public static int ic_baseline_star = 2131230904;

    public static int ic_baseline_star_outline = 2131230905;

    public static int ic_star = 2131233665;

    public static int ic_star_outlined = 2131233666;

    public static int ic_bookmark = 2131230906;

    public static int ic_bookmark_outline = 2131230907;

    public static int ic_bug_report = 2131230908;

    public static int ic_calendar_today = 2131230909;

    public static int ic_calendar_view_day = 2131230910;

    public static int ic_campaign = 2131230917;

    public static int ic_chat = 2131230918;

    public static int ic_check = 2131230919;

    public static int ic_chevron_right = 2131230921;

    public static int ic_close = 2131230925;

    public static int ic_contact_phone = 2131230926;

    public static int ic_credit_card = 2131230927;

    public static int ic_crop_square = 2131230928;

    public static int ic_dark_mode = 2131230929;

    public static int ic_dashboard = 2131230930;

    public static int ic_delete = 2131230931;

    public static int ic_departure_board = 2131230932;

    public static int ic_description = 2131230933;

    public static int ic_directions_run = 2131230934;

    public static int ic_done = 2131230935;

    public static int ic_download_for_offline = 2131230936;

    public static int ic_edit = 2131230937;

    public static int ic_emoji_emotions = 2131230938;

    public static int ic_error = 2131230939;

    public static int ic_event = 2131230940;

    public static int ic_feed = 2131230941;

    public static int ic_feedback = 2131230942;

    public static int ic_filter_list = 2131230943;

    public static int ic_flag = 2131230944;

    public static int ic_folder_open = 2131230945;

    public static int ic_format_list_bulleted = 2131230946;

    public static int ic_forum = 2131230947;

    public static int ic_group = 2131230948;

    public static int ic_how_to_reg = 2131230951;

    public static int ic_image = 2131230952;

    public static int ic_import_contacts = 2131230953;

    public static int ic_info = 2131230954;

    public static int ic_jobteaser = 2131230955;

    public static int ic_keyboard_arrow_down = 2131230956;

    public static int ic_keyboard_arrow_left = 2131230957;

    public static int ic_keyboard_arrow_right = 2131230958;

    public static int ic_keyboard_arrow_up = 2131230959;

    public static int ic_launcher_background = 2131230961;

    public static int ic_layers_clear = 2131230962;

    public static int ic_library_books = 2131230963;

    public static int ic_link = 2131230964;

    public static int ic_list = 2131230965;

    public static int ic_local_phone = 2131230966;

    public static int ic_location_off = 2131230967;

    public static int ic_location_on = 2131230968;

    public static int ic_location_on_small = 2131230969;

    public static int ic_lock = 2131230970;

    public static int ic_mail = 2131230974;

    public static int ic_manage_accounts = 2131230975;

    public static int ic_map = 2131230976;

    public static int ic_menu = 2131230977;

    public static int ic_menu_book = 2131230978;

    public static int ic_message = 2131230979;

    public static int ic_more_horiz = 2131230980;

    public static int ic_more_horiz_white = 2131230981;

    public static int ic_more_vert = 2131230982;

    public static int ic_notifications = 2131230987;

    public static int ic_outline_info = 2131230988;

    public static int ic_pending = 2131230989;

    public static int ic_people = 2131230990;

    public static int ic_person = 2131230991;

    public static int ic_person_add = 2131233664;

    public static int ic_person_small = 2131230992;

    public static int ic_phone = 2131230993;

    public static int ic_picture_as_pdf = 2131230994;

    public static int ic_policy = 2131230995;

    public static int ic_push_pin = 2131230996;

    public static int ic_qr_code_scanner = 2131230997;

    public static int ic_rectangle = 2131230998;

    public static int ic_restaurant = 2131231000;

    public static int ic_rule = 2131231002;

    public static int ic_school = 2131231003;

    public static int ic_search = 2131231004;

    public static int ic_sell = 2131231006;

    public static int ic_settings = 2131231007;

    public static int ic_share = 2131231008;

    public static int ic_slideshow = 2131231009;

    public static int ic_source = 2131231010;

    public static int ic_storage = 2131231011;

    public static int ic_style = 2131231012;

    public static int ic_table_view = 2131231013;

    public static int ic_thumb_up = 2131231014;

    public static int ic_thumb_up_off = 2131231015;

    public static int ic_topic = 2131231016;

    public static int ic_tune = 2131231017;

    public static int ic_twotone_notifications_24px = 2131231018;

    public static int ic_videocam = 2131231019;

    public static int ic_view_week = 2131231020;

    public static int ic_wallpaper = 2131231021;

    public static int ic_warning = 2131231022;

    public static int ic_watch_later_small = 2131231023;

    public static int ic_web = 2131231024;

    public static int ic_whatshot = 2131231025;

    public static int ic_work = 2131231026;

    public static int ic_youtube = 2131231027;

    public static int placeholder = 2131231107;

    public static int profile_default = 2131231109;

    public static int round_background = 2131231111;

    public static int transparent_horizontal_divider = 2131231117;

    public static int vector_falling_canary = 2131231118;

    private drawable() {}
  }

  public static final class id {
    public static int action_custom_0 = 2131296316;

    public static int action_custom_1 = 2131296317;

    public static int adress = 2131296345;

    public static int android_settings_app_version = 2131296352;

    public static int breadcrumb = 2131296383;

    public static int breadcrumb_fragment_container = 2131296384;

    public static int dialog_loader_progressBar = 2131296485;

    public static int dialog_loader_text = 2131296486;

    public static int dialog_title = 2131296487;

    public static int drawer_layout = 2131296503;

    public static int empty_card_view = 2131296515;

    public static int empty_text = 2131296517;

    public static int fabToFirst = 2131296534;

    public static int firstRow = 2131296541;

    public static int firstSubRow = 2131296542;

    public static int form_warning_dialog_switch = 2131296553;

    public static int fragment_container_view = 2131296554;

    public static int information = 2131296603;

    public static int itemTitle = 2131296609;

    public static int loader = 2131296630;

    public static int mail = 2131296640;

    public static int name = 2131296731;

    public static int nav_host_fragment = 2131296734;

    public static int navigationView = 2131296736;

    public static int no_search_result_card_view = 2131296752;

    public static int no_search_result_text = 2131296753;

    public static int notification_center_card = 2131296758;

    public static int notification_center_date_time = 2131296759;

    public static int notification_center_description = 2131296760;

    public static int notification_center_read_indicator = 2131296761;

    public static int notification_center_title = 2131296762;

    public static int notification_center_type_icon = 2131296763;

    public static int number = 2131296766;

    public static int recyclerView = 2131296833;

    public static int recycler_view = 2131296834;

    public static int relativeLayout = 2131296839;

    public static int relativeLayout2 = 2131296840;

    public static int search_bar = 2131296867;

    public static int search_view = 2131296877;

    public static int secondRow = 2131296879;

    public static int secondSubRow = 2131296880;

    public static int settings_content = 2131296886;

    public static int settings_image_fade_bottom_fragment_container = 2131296887;

    public static int settings_item_arrow = 2131296888;

    public static int settings_logout_button = 2131296889;

    public static int settings_preference_fragment_container = 2131296890;

    public static int settings_version_name_and_code = 2131296891;

    public static int textView = 2131296962;

    public static int text_view = 2131296966;

    public static int titleLabel = 2131296989;

    public static int toolbar = 2131296994;

    public static int viewPager = 2131297018;

    public static int webViewFragment = 2131297029;

    public static int website = 2131297031;

    public static int webview = 2131297032;

    private id() {}
  }

  public static final class layout {
    public static int activity_settings = 2131492895;

    public static int breadcrumb_fragment = 2131492903;

    public static int contact_list_item = 2131492910;

    public static int content_item_update_dialog = 2131492911;

    public static int content_main = 2131492912;

    public static int dialog_alarm_permission = 2131492933;

    public static int dialog_content = 2131492934;

    public static int dialog_layout = 2131492935;

    public static int dialog_loader = 2131492936;

    public static int dialog_title = 2131492937;

    public static int fragment_layout = 2131492941;

    public static int icon_notification_center = 2131492950;

    public static int nav_header_main = 2131493026;

    public static int notification_activity_layout = 2131493029;

    public static int notification_fragment_layout = 2131493030;

    public static int notification_item = 2131493031;

    public static int notification_title_item = 2131493036;

    public static int notifications_layout = 2131493037;

    public static int recyclerview_layout = 2131493077;

    public static int settings_big_space = 2131493082;

    public static int settings_category = 2131493083;

    public static int settings_checkbox = 2131493084;

    public static int settings_item = 2131493085;

    public static int settings_item_with_summary = 2131493086;

    public static int settings_layout = 2131493087;

    public static int settings_list_fragment = 2131493088;

    public static int settings_normal_space = 2131493089;

    public static int settings_small_space = 2131493090;

    public static int settings_switch = 2131493091;

    public static int state_item_update_dialog = 2131493093;

    public static int title_item_update_dialog = 2131493102;

    public static int viewpager_layout = 2131493103;

    public static int webview_fragment = 2131493107;

    private layout() {}
  }

  public static final class raw {
    public static int map_night_mode_settings = 2131886081;

    private raw() {}
  }

  public static final class string {
    public static int android_dialog_alarm_permission_accept_label = 2131951643;

    public static int android_dialog_alarm_permission_donotshow_label = 2131951644;

    public static int android_dialog_alarm_permission_message_label = 2131951645;

    public static int android_settings_app_version = 2131951646;

    public static int android_settings_autorize_alarm_label = 2131951647;

    public static int android_settings_manage_alarm_label = 2131951648;

    public static int app_name = 2131951650;

    public static int app_version_key = 2131951651;

    public static int contact_label = 2131951703;

    public static int crash_test_key = 2131951706;

    public static int crous_label = 2131951707;

    public static int dashboard_label = 2131951710;

    public static int default_language = 2131951714;

    public static int directory_label = 2131951730;

    public static int document_label = 2131951738;

    public static int event_label = 2131951750;

    public static int facebook_label = 2131951755;

    public static int generic_accept = 2131951763;

    public static int generic_at = 2131951764;

    public static int generic_back = 2131951765;

    public static int generic_cancel = 2131951766;

    public static int generic_decline = 2131951767;

    public static int generic_delete = 2131951768;

    public static int generic_deleted = 2131951769;

    public static int generic_ok = 2131951770;

    public static int generic_search = 2131951771;

    public static int generic_see_more = 2131951772;

    public static int generic_send = 2131951773;

    public static int generic_validate = 2131951774;

    public static int invalidate_idtoken_key = 2131951792;

    public static int invalidate_token_key = 2131951793;

    public static int isic_label = 2131951794;

    public static int jobteaser_label = 2131951796;

    public static int knowledgebase_label = 2131951797;

    public static int leak_canary_display_activity_label = 2131951803;

    public static int leak_canary_key = 2131951804;

    public static int leak_canary_summary = 2131951805;

    public static int leak_canary_title = 2131951806;

    public static int library_label = 2131951807;

    public static int login_label = 2131951812;

    public static int logout_label = 2131951815;

    public static int map_label = 2131951888;

    public static int messaging_label = 2131951913;

    public static int news_label = 2131951988;

    public static int notification_center_label = 2131951991;

    public static int notification_dialog_clear_label = 2131951992;

    public static int notification_dialog_clear_message_label = 2131951993;

    public static int notification_no_label = 2131951994;

    public static int on_boarding_key = 2131951997;

    public static int open_source_licenses_summary = 2131952009;

    public static int other_services_label = 2131952010;

    public static int planning_today_button = 2131952037;

    public static int press_label = 2131952047;

    public static int report_label = 2131952054;

    public static int settings_autorize_notifications_label = 2131952060;

    public static int settings_crash_test_label = 2131952061;

    public static int settings_dark_mode_dark = 2131952062;

    public static int settings_dark_mode_dark_value = 2131952063;

    public static int settings_dark_mode_key = 2131952064;

    public static int settings_dark_mode_light = 2131952065;

    public static int settings_dark_mode_light_value = 2131952066;

    public static int settings_dark_mode_prompt_title = 2131952067;

    public static int settings_dark_mode_system = 2131952068;

    public static int settings_dark_mode_system_value = 2131952069;

    public static int settings_dark_mode_title = 2131952070;

    public static int settings_fcm_title = 2131952071;

    public static int settings_invalidate_idtoken_label = 2131952072;

    public static int settings_invalidate_token_label = 2131952073;

    public static int settings_label = 2131952074;

    public static int settings_licenses_title = 2131952075;

    public static int settings_logout_button = 2131952076;

    public static int settings_manage_notifications_label = 2131952077;

    public static int social_label = 2131952081;

    public static int student_card_label = 2131952089;

    public static int student_card_scan_label = 2131952091;

    public static int terms_decline = 2131952097;

    public static int terms_info = 2131952098;

    public static int terms_info_message = 2131952099;

    public static int terms_label = 2131952100;

    public static int track_change_label = 2131952103;

    public static int tracking_document_label = 2131952104;

    public static int transport_label = 2131952105;

    public static int visiomove_label = 2131952108;

    public static int webview_label = 2131952109;

    public static int youtube_label = 2131952111;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2132017164;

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

  public static final class styleable {
    public static int ListPreferenceDialog_dialogTitle = 0;

    public static int[] ListPreferenceDialog = {2130969007};

    private styleable() {}
  }

  public static final class xml {
    public static int alarm_permission_preferences = 2132148224;

    public static int big_space_preference = 2132148225;

    public static int crash_test_preference = 2132148227;

    public static int dark_mode_preference = 2132148228;

    public static int fcm_groups_preference = 2132148230;

    public static int invalidate_idtoken_preference = 2132148232;

    public static int invalidate_token_preference = 2132148233;

    public static int leak_canary_preferences = 2132148234;

    public static int normal_space_preference = 2132148236;

    public static int notifications_preferences = 2132148237;

    public static int open_source_licenses_preference = 2132148239;

    public static int small_space_preference = 2132148241;

    private xml() {}
  }
}
