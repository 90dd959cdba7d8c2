package com.melvonor.lib.breadcrumbview;

public final class R {

    private R() {}

    public static final class color {
        public static int breadcrumb_view_background_color = 0x7f060025;
        public static int breadcrumb_view_text_color = 0x7f060026;
        private color() {}
    }

    public static final class id {
        public static int chip_group = 0x7f09009d;
        public static int scroll_view = 0x7f090260;
        public static int title_chip = 0x7f0902df;
        private id() {}
    }

    public static final class layout {
        public static int breadcrumb_view_item = 0x7f0c0028;
        public static int breadcrumb_view_layout = 0x7f0c0029;
        private layout() {}
    }

    public static final class style {
        public static int ShapeAppearance_Chip_SmallComponent = 0x7f14018a;
        public static int Widget_LibraryTheme_Breadcrumb = 0x7f1403ab;
        public static int Widget_LibraryTheme_Chip_Breadcrumb = 0x7f1403ac;
        private style() {}
    }
}
