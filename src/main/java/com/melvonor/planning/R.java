package com.melvonor.planning;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static int colorBackground = 0x7f04010f;
    public static int colorOnWarning = 0x7f04012e;
    public static int colorOnWarningContainer = 0x7f04012f;
    public static int colorWarning = 0x7f040152;
    public static int colorWarningContainer = 0x7f040153;
  }

  public static final class color {
    private color() {
    }

    public static int date_text_color = 0x7f060047;
  }

  public static final class id {
    private id() {
    }

    public static int action_custom_0 = 0x7f09003c;
    public static int action_custom_1 = 0x7f09003d;
    public static int calendar_view2 = 0x7f090088;
    public static int cardView = 0x7f09008c;
    public static int categories_profile_title = 0x7f090090;
    public static int chevron = 0x7f09009b;
    public static int collapsed = 0x7f0900ab;
    public static int color = 0x7f0900ac;
    public static int container = 0x7f0900b4;
    public static int container_course_links = 0x7f0900b5;
    public static int container_main_detail = 0x7f0900b6;
    public static int content = 0x7f0900b7;
    public static int couse_links = 0x7f0900c0;
    public static int dateContainer = 0x7f0900c9;
    public static int dayNumber = 0x7f0900cd;
    public static int dayWeek = 0x7f0900ce;
    public static int edusign = 0x7f090100;
    public static int empty_card_view = 0x7f090103;
    public static int empty_groups_card_view = 0x7f090104;
    public static int empty_text = 0x7f090105;
    public static int entry_compound = 0x7f09010d;
    public static int error_message = 0x7f09010f;
    public static int expended = 0x7f090115;
    public static int fabToFirst = 0x7f090116;
    public static int fragment_container_view = 0x7f09012a;
    public static int image = 0x7f09014b;
    public static int include_planning_detail_detail = 0x7f090150;
    public static int include_planning_detail_edusign = 0x7f090151;
    public static int include_planning_detail_lms = 0x7f090152;
    public static int include_planning_detail_locations = 0x7f090153;
    public static int include_planning_detail_teachers = 0x7f090154;
    public static int include_planning_detail_timezone = 0x7f090155;
    public static int include_planning_detail_title = 0x7f090156;
    public static int include_planning_detail_visio = 0x7f090157;
    public static int linear_layout_detail_teacher_list = 0x7f09016e;
    public static int linear_layout_planning_date_time_container = 0x7f09016f;
    public static int link_visio = 0x7f090171;
    public static int list_locations = 0x7f090174;
    public static int lms = 0x7f090175;
    public static int loader = 0x7f090176;
    public static int loading = 0x7f090177;
    public static int location = 0x7f090179;
    public static int main_detail = 0x7f090181;
    public static int motion_layout = 0x7f0901c0;
    public static int planning_calendar_day_bar = 0x7f090223;
    public static int planning_calendar_day_bar_collapse = 0x7f090224;
    public static int planning_calendar_day_bar_next = 0x7f090225;
    public static int planning_calendar_day_bar_prev = 0x7f090226;
    public static int planning_calendar_day_bar_text_date = 0x7f090227;
    public static int planning_calendar_nested_scroll_view_container = 0x7f090228;
    public static int planning_calendar_view2_container = 0x7f090229;
    public static int planning_calendar_viewpager2_dayview2 = 0x7f09022a;
    public static int planning_main_detail_course_link_divider = 0x7f09022b;
    public static int planning_title_main_detail_divider = 0x7f09022c;
    public static int recyclerView = 0x7f090241;
    public static int register = 0x7f090246;
    public static int scan_student_card_container = 0x7f090258;
    public static int search_view = 0x7f09026d;
    public static int see_more = 0x7f090b00;
    public static int startTime = 0x7f09029c;
    public static int text_view_planning_content_text = 0x7f0902c7;
    public static int text_view_planning_date = 0x7f0902c8;
    public static int text_view_planning_detail_edusign_list = 0x7f0902c9;
    public static int text_view_planning_detail_lms_list = 0x7f0902ca;
    public static int text_view_planning_detail_locations = 0x7f0902cb;
    public static int text_view_planning_detail_teachers = 0x7f0902cc;
    public static int text_view_planning_detail_text = 0x7f0902cd;
    public static int text_view_planning_detail_timezone_text = 0x7f0902ce;
    public static int text_view_planning_detail_title = 0x7f0902cf;
    public static int text_view_planning_detail_visio_list = 0x7f0902d0;
    public static int text_view_planning_end_time = 0x7f0902d1;
    public static int text_view_planning_start_time = 0x7f0902d2;
    public static int title = 0x7f0902db;
    public static int view_pager = 0x7f0902fc;
    public static int webViewFragment = 0x7f090305;
  }

  public static final class layout {
    private layout() {
    }

    public static int dayview2_layout = 0x7f0c0035;
    public static int fragment_planning_calendar_layout = 0x7f0c0051;
    public static int loading_planning_groups = 0x7f0c0064;
    public static int planning_content_item = 0x7f0c00ae;
    public static int planning_dayview_item = 0x7f0c00af;
    public static int planning_detail_detail = 0x7f0c00b0;
    public static int planning_detail_edusign = 0x7f0c00b1;
    public static int planning_detail_layout = 0x7f0c00b2;
    public static int planning_detail_lms = 0x7f0c00b3;
    public static int planning_detail_locations = 0x7f0c00b4;
    public static int planning_detail_teachers = 0x7f0c00b5;
    public static int planning_detail_timezone = 0x7f0c00b6;
    public static int planning_detail_title = 0x7f0c00b7;
    public static int planning_detail_visio = 0x7f0c00b8;
    public static int planning_groups_entry_check = 0x7f0c00b9;
    public static int planning_groups_entry_radio = 0x7f0c00ba;
    public static int planning_groups_no_result = 0x7f0c00bb;
    public static int planning_groups_title = 0x7f0c00bc;
    public static int planning_list_empty = 0x7f0c00bd;
    public static int planning_list_header = 0x7f0c00be;
    public static int planning_list_item = 0x7f0c00bf;
    public static int planning_list_layout = 0x7f0c00c0;
    public static int planning_notification_item = 0x7f0c00c1;
    public static int planning_three_days_view_pager_layout = 0x7f0c00c2;
    public static int scan_planning_layout = 0x7f0c00d6;
  }

  public static final class plurals {
    private plurals() {
    }

    public static int planning_added_label = 0x7f110007;
    public static int planning_deleted_label = 0x7f110008;
    public static int planning_updated_label = 0x7f110009;
  }

  public static final class string {
    private string() {
    }

    public static int app_name = 0x7f130022;
    public static int edusign_notification_alreadyregister = 0x7f13007c;
    public static int edusign_notification_closedslot = 0x7f13007d;
    public static int edusign_notification_openslot = 0x7f13007e;
    public static int edusign_register_button = 0x7f13007f;
    public static int edusign_register_calendarlink = 0x7f130080;
    public static int edusign_scanner_error_unknown = 0x7f130081;
    public static int edusign_scanner_register_success = 0x7f130082;
    public static int edusign_scanner_welcomelabel = 0x7f130083;
    public static int planning_all_day_event_label = 0x7f130190;
    public static int planning_all_day_label = 0x7f130191;
    public static int planning_detail_label = 0x7f130192;
    public static int planning_end_event_label = 0x7f130193;
    public static int planning_end_label = 0x7f130194;
    public static int planning_event_details_from_to = 0x7f130195;
    public static int planning_event_details_from_to_multiple_days = 0x7f130196;
    public static int planning_event_details_links_section = 0x7f130197;
    public static int planning_event_details_main_section = 0x7f130198;
    public static int planning_groups = 0x7f130199;
    public static int planning_groups_description_title = 0x7f13019a;
    public static int planning_groups_no_data_label = 0x7f13019b;
    public static int planning_groups_search_hint = 0x7f13019c;
    public static int planning_groups_search_no_results_label = 0x7f13019d;
    public static int planning_label = 0x7f13019e;
    public static int planning_lms_label = 0x7f13019f;
    public static int planning_no_courses_today_tomorrow = 0x7f1301a0;
    public static int planning_no_data_label = 0x7f1301a1;
    public static int planning_start_event_label = 0x7f1301a2;
    public static int planning_start_label = 0x7f1301a3;
    public static int planning_timezone_warning_label = 0x7f1301a4;
    public static int planning_update_body = 0x7f1301a6;
    public static int planning_update_title = 0x7f1301a7;
    public static int planning_view_3days = 0x7f1301a8;
    public static int planning_view_list = 0x7f1301a9;
    public static int planning_view_month = 0x7f1301aa;
    public static int planning_visio_label = 0x7f1301ab;
    public static int planning_visio_notification_body = 0x7f1301ac;
    public static int planning_visio_notification_title = 0x7f1301ad;
  }

  public static final class style {
    private style() {
    }

    public static int AppTheme = 0x7f14000c;
    public static int ShapeAppearance_CalendarViewBottom = 0x7f140188;
    public static int ShapeAppearance_CalendarViewTop = 0x7f140189;
    public static int ShapeAppearance_ProjectTheme_Corner_ExtraLarge = 0x7f1401b6;
    public static int ShapeAppearance_ProjectTheme_Corner_ExtraSmall = 0x7f1401b7;
    public static int ShapeAppearance_ProjectTheme_Corner_Full = 0x7f1401b8;
    public static int ShapeAppearance_ProjectTheme_Corner_Large = 0x7f1401b9;
    public static int ShapeAppearance_ProjectTheme_Corner_Medium = 0x7f1401ba;
    public static int ShapeAppearance_ProjectTheme_Corner_None = 0x7f1401bb;
    public static int ShapeAppearance_ProjectTheme_Corner_Small = 0x7f1401bc;
    public static int ShapeAppearance_ProjectTheme_LargeComponent = 0x7f1401be;
    public static int ShapeAppearance_ProjectTheme_MediumComponent = 0x7f1401bf;
    public static int ShapeAppearance_ProjectTheme_SmallComponent = 0x7f1401c0;
    public static int TextAppearance_ProjectTheme_Body1 = 0x7f14024d;
    public static int TextAppearance_ProjectTheme_Body2 = 0x7f14024e;
    public static int TextAppearance_ProjectTheme_BodyLarge = 0x7f14024f;
    public static int TextAppearance_ProjectTheme_BodyMedium = 0x7f140250;
    public static int TextAppearance_ProjectTheme_BodySmall = 0x7f140251;
    public static int TextAppearance_ProjectTheme_Button = 0x7f140252;
    public static int TextAppearance_ProjectTheme_Caption = 0x7f140253;
    public static int TextAppearance_ProjectTheme_DisplayLarge = 0x7f140254;
    public static int TextAppearance_ProjectTheme_DisplayMedium = 0x7f140255;
    public static int TextAppearance_ProjectTheme_DisplaySmall = 0x7f140256;
    public static int TextAppearance_ProjectTheme_Headline1 = 0x7f140257;
    public static int TextAppearance_ProjectTheme_Headline2 = 0x7f140258;
    public static int TextAppearance_ProjectTheme_Headline3 = 0x7f140259;
    public static int TextAppearance_ProjectTheme_Headline4 = 0x7f14025a;
    public static int TextAppearance_ProjectTheme_Headline5 = 0x7f14025b;
    public static int TextAppearance_ProjectTheme_Headline6 = 0x7f14025c;
    public static int TextAppearance_ProjectTheme_HeadlineLarge = 0x7f14025d;
    public static int TextAppearance_ProjectTheme_HeadlineMedium = 0x7f14025e;
    public static int TextAppearance_ProjectTheme_HeadlineSmall = 0x7f14025f;
    public static int TextAppearance_ProjectTheme_LabelLarge = 0x7f140260;
    public static int TextAppearance_ProjectTheme_LabelMedium = 0x7f140261;
    public static int TextAppearance_ProjectTheme_LabelSmall = 0x7f140262;
    public static int TextAppearance_ProjectTheme_Overline = 0x7f140263;
    public static int TextAppearance_ProjectTheme_Subtitle1 = 0x7f140264;
    public static int TextAppearance_ProjectTheme_Subtitle2 = 0x7f140265;
    public static int TextAppearance_ProjectTheme_TabLayoutButton = 0x7f140266;
    public static int TextAppearance_ProjectTheme_TitleLarge = 0x7f140267;
    public static int TextAppearance_ProjectTheme_TitleMedium = 0x7f140268;
    public static int TextAppearance_ProjectTheme_TitleSmall = 0x7f140269;
    public static int ThemeOverlay_ProjectTheme_AlertDialogStyle = 0x7f140346;
    public static int ThemeOverlay_ProjectTheme_BottomNavigationView = 0x7f140348;
    public static int ThemeOverlay_ProjectTheme_CheckBox = 0x7f140349;
    public static int ThemeOverlay_ProjectTheme_CircularProgressIndicator = 0x7f14034a;
    public static int ThemeOverlay_ProjectTheme_FloatingActionButton = 0x7f14034b;
    public static int ThemeOverlay_ProjectTheme_LinearProgressIndicator = 0x7f14034c;
    public static int ThemeOverlay_ProjectTheme_PopupMenu_Overflow = 0x7f14034d;
    public static int ThemeOverlay_ProjectTheme_RadioButton = 0x7f14034e;
    public static int ThemeOverlay_ProjectTheme_Slider = 0x7f14034f;
    public static int ThemeOverlay_ProjectTheme_Switch = 0x7f140350;
    public static int ThemeOverlay_ProjectTheme_TextInputLayout = 0x7f140352;
    public static int ThemeOverlay_ProjectTheme_Toolbar_Surface = 0x7f140353;
    public static int Widget_ProjectTheme_BottomAppBar = 0x7f1404cf;
    public static int Widget_ProjectTheme_BottomNavigationView = 0x7f1404d0;
    public static int Widget_ProjectTheme_BottomNavigationView_ActiveIndicator = 0x7f1404d1;
    public static int Widget_ProjectTheme_BottomSheet = 0x7f1404d2;
    public static int Widget_ProjectTheme_BottomSheet_Modal = 0x7f1404d3;
    public static int Widget_ProjectTheme_Button = 0x7f1404d4;
    public static int Widget_ProjectTheme_Button_IconButton = 0x7f1404d5;
    public static int Widget_ProjectTheme_Button_IconButton_Filled = 0x7f1404d6;
    public static int Widget_ProjectTheme_Button_IconButton_Filled_Tonal = 0x7f1404d7;
    public static int Widget_ProjectTheme_Button_IconButton_Outlined = 0x7f1404d8;
    public static int Widget_ProjectTheme_CalendarView = 0x7f1404d9;
    public static int Widget_ProjectTheme_CalendarView_Day = 0x7f1404da;
    public static int Widget_ProjectTheme_CardView_Elevated = 0x7f1404db;
    public static int Widget_ProjectTheme_CardView_Filled = 0x7f1404dc;
    public static int Widget_ProjectTheme_CardView_Outlined = 0x7f1404dd;
    public static int Widget_ProjectTheme_CheckBox = 0x7f1404de;
    public static int Widget_ProjectTheme_Chip_Suggestion = 0x7f1404df;
    public static int Widget_ProjectTheme_CircularProgressIndicator = 0x7f1404e0;
    public static int Widget_ProjectTheme_ExtendedFloatingActionButton = 0x7f1404e1;
    public static int Widget_ProjectTheme_FloatingActionButton = 0x7f1404e2;
    public static int Widget_ProjectTheme_LinearProgressIndicator = 0x7f1404e3;
    public static int Widget_ProjectTheme_MaterialAlertDialog = 0x7f1404e4;
    public static int Widget_ProjectTheme_MaterialDivider = 0x7f1404e5;
    public static int Widget_ProjectTheme_MaterialSwitch = 0x7f1404e6;
    public static int Widget_ProjectTheme_NavigationRailView = 0x7f1404e7;
    public static int Widget_ProjectTheme_NavigationRailView_ActiveIndicator = 0x7f1404e8;
    public static int Widget_ProjectTheme_NavigationView = 0x7f1404e9;
    public static int Widget_ProjectTheme_OutlinedButton = 0x7f1404ea;
    public static int Widget_ProjectTheme_PopupMenu = 0x7f1404eb;
    public static int Widget_ProjectTheme_PopupMenu_ContextMenu = 0x7f1404ec;
    public static int Widget_ProjectTheme_PopupMenu_ListPopupWindow = 0x7f1404ed;
    public static int Widget_ProjectTheme_PopupMenu_Overflow = 0x7f1404ee;
    public static int Widget_ProjectTheme_RadioButton = 0x7f1404ef;
    public static int Widget_ProjectTheme_Slider = 0x7f1404f0;
    public static int Widget_ProjectTheme_Switch = 0x7f1404f1;
    public static int Widget_ProjectTheme_TabLayout = 0x7f1404f2;
    public static int Widget_ProjectTheme_TextButton = 0x7f1404f3;
    public static int Widget_ProjectTheme_TextInputLayout = 0x7f1404f4;
    public static int Widget_ProjectTheme_TextInputLayout_ExposedDropdownMenu = 0x7f1404f5;
    public static int Widget_ProjectTheme_Toolbar = 0x7f1404f6;
    public static int Widget_ProjectTheme_Tooltip = 0x7f1404f7;
  }

  public static final class xml {
    private xml() {
    }

    public static int planning_calendar_scene = 0x7f160010;
  }
}
