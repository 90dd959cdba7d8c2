package com.melvonor.dashboard;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int school_icon_background = 2131231112;

        private drawable() {
        }
    }

    public static final class id {
        public static int avatar_image_view = 2131296368;
        public static int full_name = 2131296557;
        public static int guideline = 2131296567;
        public static int program = 2131296823;
        public static int promotion = 2131296827;
        public static int school_icon_image_view = 2131296858;
        public static int tab_layout = 2131296938;
        public static int tab_layout_container = 2131296940;
        public static int user_container = 2131297015;
        public static int view_pager = 2131297020;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_dashboard_layout = 2131492940;

        private layout() {
        }
    }
}
