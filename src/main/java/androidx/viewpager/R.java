package androidx.viewpager;

public final class R {
    private R() {}

    public static final class attr {
        public static final int alpha = 2130968621;
        public static final int font = 2130969028;
        public static final int fontProviderAuthority = 2130969030;
        public static final int fontProviderCerts = 2130969031;
        public static final int fontProviderFetchStrategy = 2130969033;
        public static final int fontProviderFetchTimeout = 2130969034;
        public static final int fontProviderPackage = 2130969035;
        public static final int fontProviderQuery = 2130969036;
        public static final int fontStyle = 2130969038;
        public static final int fontVariationSettings = 2130969039;
        public static final int fontWeight = 2130969040;
        public static final int ttcIndex = 2130969732;

        private attr() {}
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100449;
        public static final int notification_icon_bg_color = 2131100450;
        public static final int ripple_material_light = 2131100464;
        public static final int secondary_text_default_material_light = 2131100466;

        private color() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165365;
        public static final int compat_button_inset_vertical_material = 2131165366;
        public static final int compat_button_padding_horizontal_material = 2131165367;
        public static final int compat_button_padding_vertical_material = 2131165368;
        public static final int compat_control_corner_material = 2131165369;
        public static final int compat_notification_large_icon_max_height = 2131165370;
        public static final int compat_notification_large_icon_max_width = 2131165371;
        public static final int notification_action_icon_size = 2131165911;
        public static final int notification_action_text_size = 2131165912;
        public static final int notification_big_circle_margin = 2131165913;
        public static final int notification_content_margin_start = 2131165914;
        public static final int notification_large_icon_height = 2131165915;
        public static final int notification_large_icon_width = 2131165916;
        public static final int notification_main_column_padding_top = 2131165917;
        public static final int notification_media_narrow_margin = 2131165918;
        public static final int notification_right_icon_size = 2131165919;
        public static final int notification_right_side_padding_top = 2131165920;
        public static final int notification_small_icon_background_padding = 2131165921;
        public static final int notification_small_icon_size_as_large = 2131165922;
        public static final int notification_subtext_size = 2131165923;
        public static final int notification_top_pad = 2131165924;
        public static final int notification_top_pad_large_text = 2131165925;

        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231700;
        public static final int notification_bg = 2131231701;
        public static final int notification_bg_low = 2131231702;
        public static final int notification_bg_low_normal = 2131231703;
        public static final int notification_bg_low_pressed = 2131231704;
        public static final int notification_bg_normal = 2131231705;
        public static final int notification_bg_normal_pressed = 2131231706;
        public static final int notification_icon_background = 2131231707;
        public static final int notification_template_icon_bg = 2131231709;
        public static final int notification_template_icon_low_bg = 2131231710;
        public static final int notification_tile_bg = 2131231711;
        public static final int notify_panel_notification_icon_bg = 2131231712;

        private drawable() {}
    }

    public static final class id {
        public static final int action_container = 2131361854;
        public static final int action_divider = 2131361856;
        public static final int action_image = 2131361857;
        public static final int action_text = 2131361864;
        public static final int actions = 2131361865;
        public static final int async = 2131361882;
        public static final int blocking = 2131361897;
        public static final int chronometer = 2131361935;
        public static final int forever = 2131362228;
        public static final int icon = 2131362250;
        public static final int icon_group = 2131362251;
        public static final int info = 2131362267;
        public static final int italic = 2131362272;
        public static final int line1 = 2131362289;
        public static final int line3 = 2131362290;
        public static final int normal = 2131362368;
        public static final int notification_background = 2131362369;
        public static final int notification_main_column = 2131362370;
        public static final int notification_main_column_container = 2131362371;
        public static final int right_icon = 2131362431;
        public static final int right_side = 2131362432;
        public static final int tag_transition_group = 2131362517;
        public static final int tag_unhandled_key_event_manager = 2131362518;
        public static final int tag_unhandled_key_listeners = 2131362519;
        public static final int text = 2131362521;
        public static final int text2 = 2131362522;
        public static final int time = 2131362545;
        public static final int title = 2131362546;

        private id() {}
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427406;

        private integer() {}
    }

    public static final class layout {
        public static final int notification_action = 2131558560;
        public static final int notification_action_tombstone = 2131558561;
        public static final int notification_template_custom_big = 2131558568;
        public static final int notification_template_icon_group = 2131558569;
        public static final int notification_template_part_chronometer = 2131558573;
        public static final int notification_template_part_time = 2131558574;

        private layout() {}
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131952853;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132017650;
        public static final int TextAppearance_Compat_Notification_Info = 2132017651;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132017653;
        public static final int TextAppearance_Compat_Notification_Time = 2132017656;
        public static final int TextAppearance_Compat_Notification_Title = 2132017658;
        public static final int Widget_Compat_NotificationActionContainer = 2132018008;
        public static final int Widget_Compat_NotificationActionText = 2132018009;

        private style() {}
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968621, 2130969132};
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        public static final int[] FontFamily = {2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969028, 2130969038, 2130969039, 2130969040, 2130969732};
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int GradientColorItem_android_color = 0;
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        private styleable() {}
    }
}
