package com.melvonor.gouvinb.dayview2;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int colorNowLine = 2130968856;
        public static int colorTextEventContent = 2130968911;
        public static int colorTextEventTitle = 2130968912;
        public static int colorTextHour = 2130968913;
        public static int columnGap = 2130968916;
        public static int drawableHour = 2130969028;
        public static int heightHourPart = 2130969179;
        public static int isClickable = 2130969227;
        public static int layoutEvent = 2130969282;
        public static int layoutTabDays = 2130969284;
        public static int maxCollision = 2130969438;
        public static int paddingBottomEventContent = 2130969536;
        public static int paddingBottomEventTitle = 2130969537;
        public static int paddingEndEventContent = 2130969541;
        public static int paddingEndEventTitle = 2130969542;
        public static int paddingEndHour = 2130969543;
        public static int paddingEventContent = 2130969544;
        public static int paddingEventTitle = 2130969545;
        public static int paddingHour = 2130969546;
        public static int paddingStartEventContent = 2130969550;
        public static int paddingStartEventTitle = 2130969551;
        public static int paddingStartHour = 2130969552;
        public static int paddingTopEventContent = 2130969554;
        public static int paddingTopEventTitle = 2130969555;
        public static int showNowLine = 2130969677;
        public static int sizeNowLine = 2130969693;
        public static int sizeTextEventContent = 2130969695;
        public static int sizeTextEventTitle = 2130969696;
        public static int sizeTextHour = 2130969697;
        public static int visibleDayCount = 2130969968;

        private attr() {
        }
    }

    public static final class drawable {
        public static int circle = 2131230858;
        public static int half = 2131230888;
        public static int hour = 2131230889;

        private drawable() {
        }
    }

    public static final class id {
        public static int color = 2131296428;
        public static int content = 2131296439;
        public static int day_1 = 2131296463;
        public static int day_2 = 2131296464;
        public static int day_3 = 2131296465;
        public static int day_4 = 2131296466;
        public static int day_5 = 2131296467;
        public static int day_6 = 2131296468;
        public static int day_7 = 2131296469;
        public static int edusign = 2131296512;
        public static int events_layout = 2131296529;
        public static int hours = 2131296577;
        public static int hours_lines = 2131296578;
        public static int link_visio = 2131296625;
        public static int lms = 2131296629;
        public static int one = 2131296772;
        public static int three = 2131296985;
        public static int title = 2131296987;
        public static int week = 2131297033;

        private id() {
        }
    }

    public static final class layout {
        public static int dayview2_base_layout = 2131492916;
        public static int event = 2131492938;
        public static int hour_line = 2131492947;
        public static int hours = 2131492948;
        public static int hours_lines = 2131492949;
        public static int line_now = 2131492962;
        public static int tab_one_day = 2131493099;
        public static int tab_seven_days = 2131493100;
        public static int tab_three_days = 2131493101;

        private layout() {
        }
    }

    public static final class styleable {
        public static int[] DayView2 = {
                2130968856, 2130968911, 2130968912, 2130968913,
                2130968916, 2130969028, 2130969179, 2130969227,
                2130969282, 2130969284, 2130969438, 2130969536,
                2130969537, 2130969541, 2130969542, 2130969543,
                2130969544, 2130969545, 2130969546, 2130969550,
                2130969551, 2130969552, 2130969554, 2130969555,
                2130969677, 2130969693, 2130969695, 2130969696,
                2130969697, 2130969968
        };
        public static int DayView2_colorNowLine = 0;
        public static int DayView2_colorTextEventContent = 1;
        public static int DayView2_colorTextEventTitle = 2;
        public static int DayView2_colorTextHour = 3;
        public static int DayView2_columnGap = 4;
        public static int DayView2_drawableHour = 5;
        public static int DayView2_heightHourPart = 6;
        public static int DayView2_isClickable = 7;
        public static int DayView2_layoutEvent = 8;
        public static int DayView2_layoutTabDays = 9;
        public static int DayView2_maxCollision = 10;
        public static int DayView2_paddingBottomEventContent = 11;
        public static int DayView2_paddingBottomEventTitle = 12;
        public static int DayView2_paddingEndEventContent = 13;
        public static int DayView2_paddingEndEventTitle = 14;
        public static int DayView2_paddingEndHour = 15;
        public static int DayView2_paddingEventContent = 16;
        public static int DayView2_paddingEventTitle = 17;
        public static int DayView2_paddingHour = 18;
        public static int DayView2_paddingStartEventContent = 19;
        public static int DayView2_paddingStartEventTitle = 20;
        public static int DayView2_paddingStartHour = 21;
        public static int DayView2_paddingTopEventContent = 22;
        public static int DayView2_paddingTopEventTitle = 23;
        public static int DayView2_showNowLine = 24;
        public static int DayView2_sizeNowLine = 25;
        public static int DayView2_sizeTextEventContent = 26;
        public static int DayView2_sizeTextEventTitle = 27;
        public static int DayView2_sizeTextHour = 28;
        public static int DayView2_visibleDayCount = 29;

        private styleable() {
        }
    }
}
