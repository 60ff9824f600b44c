package androidx.asynclayoutinflater;

public final class R {
    private R() {}

    public static final class attr {
        public static int alpha;
        public static int font;
        public static int fontProviderAuthority;
        public static int fontProviderCerts;
        public static int fontProviderFetchStrategy;
        public static int fontProviderFetchTimeout;
        public static int fontProviderPackage;
        public static int fontProviderQuery;
        public static int fontStyle;
        public static int fontVariationSettings;
        public static int fontWeight;
        public static int ttcIndex;

        static {
            alpha = 2130968677;
            font = 2130969352;
            fontProviderAuthority = 2130969354;
            fontProviderCerts = 2130969355;
            fontProviderFetchStrategy = 2130969357;
            fontProviderFetchTimeout = 2130969358;
            fontProviderPackage = 2130969359;
            fontProviderQuery = 2130969360;
            fontStyle = 2130969362;
            fontVariationSettings = 2130969363;
            fontWeight = 2130969364;
            ttcIndex = 2130970497;
        }
    }

    public static final class color {
        public static int notification_action_color_filter;
        public static int notification_icon_bg_color;
        public static int ripple_material_light;
        public static int secondary_text_default_material_light;

        static {
            notification_action_color_filter = 2131100705;
            notification_icon_bg_color = 2131100706;
            ripple_material_light = 2131100734;
            secondary_text_default_material_light = 2131100741;
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material;
        public static int compat_button_inset_vertical_material;
        public static int compat_button_padding_horizontal_material;
        public static int compat_button_padding_vertical_material;
        public static int compat_control_corner_material;
        public static int compat_notification_large_icon_max_height;
        public static int compat_notification_large_icon_max_width;
        public static int notification_action_icon_size;
        public static int notification_action_text_size;
        public static int notification_big_circle_margin;
        public static int notification_content_margin_start;
        public static int notification_large_icon_height;
        public static int notification_large_icon_width;
        public static int notification_main_column_padding_top;
        public static int notification_media_narrow_margin;
        public static int notification_right_icon_size;
        public static int notification_right_side_padding_top;
        public static int notification_small_icon_background_padding;
        public static int notification_small_icon_size_as_large;
        public static int notification_subtext_size;
        public static int notification_top_pad;
        public static int notification_top_pad_large_text;

        static {
            compat_button_inset_horizontal_material = 2131165388;
            compat_button_inset_vertical_material = 2131165389;
            compat_button_padding_horizontal_material = 2131165390;
            compat_button_padding_vertical_material = 2131165391;
            compat_control_corner_material = 2131165392;
            compat_notification_large_icon_max_height = 2131165393;
            compat_notification_large_icon_max_width = 2131165394;
            notification_action_icon_size = 2131166575;
            notification_action_text_size = 2131166576;
            notification_big_circle_margin = 2131166577;
            notification_content_margin_start = 2131166578;
            notification_large_icon_height = 2131166579;
            notification_large_icon_width = 2131166580;
            notification_main_column_padding_top = 2131166581;
            notification_media_narrow_margin = 2131166582;
            notification_right_icon_size = 2131166584;
            notification_right_side_padding_top = 2131166585;
            notification_small_icon_background_padding = 2131166586;
            notification_small_icon_size_as_large = 2131166587;
            notification_subtext_size = 2131166588;
            notification_top_pad = 2131166589;
            notification_top_pad_large_text = 2131166590;
        }
    }

    public static final class drawable {
        public static int notification_action_background;
        public static int notification_bg;
        public static int notification_bg_low;
        public static int notification_bg_low_normal;
        public static int notification_bg_low_pressed;
        public static int notification_bg_normal;
        public static int notification_bg_normal_pressed;
        public static int notification_icon_background;
        public static int notification_template_icon_bg;
        public static int notification_template_icon_low_bg;
        public static int notification_tile_bg;
        public static int notify_panel_notification_icon_bg;

        static {
            notification_action_background = 2131232430;
            notification_bg = 2131232431;
            notification_bg_low = 2131232432;
            notification_bg_low_normal = 2131232433;
            notification_bg_low_pressed = 2131232434;
            notification_bg_normal = 2131232435;
            notification_bg_normal_pressed = 2131232436;
            notification_icon_background = 2131232437;
            notification_template_icon_bg = 2131232439;
            notification_template_icon_low_bg = 2131232440;
            notification_tile_bg = 2131232441;
            notify_panel_notification_icon_bg = 2131232442;
        }
    }

    public static final class id {
        public static int action_container;
        public static int action_divider;
        public static int action_image;
        public static int action_text;
        public static int actions;
        public static int async;
        public static int blocking;
        public static int chronometer;
        public static int forever;
        public static int icon;
        public static int icon_group;
        public static int info;
        public static int italic;
        public static int line1;
        public static int line3;
        public static int normal;
        public static int notification_background;
        public static int notification_main_column;
        public static int notification_main_column_container;
        public static int right_icon;
        public static int right_side;
        public static int tag_transition_group;
        public static int tag_unhandled_key_event_manager;
        public static int tag_unhandled_key_listeners;
        public static int text;
        public static int text2;
        public static int time;
        public static int title;

        static {
            action_container = 2131427407;
            action_divider = 2131427409;
            action_image = 2131427415;
            action_text = 2131427423;
            actions = 2131427424;
            async = 2131427595;
            blocking = 2131427718;
            chronometer = 2131427938;
            forever = 2131428586;
            icon = 2131428844;
            icon_group = 2131428847;
            info = 2131428898;
            italic = 2131428946;
            line1 = 2131429096;
            line3 = 2131429097;
            normal = 2131429416;
            notification_background = 2131429419;
            notification_main_column = 2131429420;
            notification_main_column_container = 2131429421;
            right_icon = 2131429915;
            right_side = 2131429916;
            tag_transition_group = 2131430419;
            tag_unhandled_key_event_manager = 2131430420;
            tag_unhandled_key_listeners = 2131430421;
            text = 2131430430;
            text2 = 2131430432;
            time = 2131430506;
            title = 2131430515;
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum;

        static {
            status_bar_notification_info_maxnum = 2131492993;
        }
    }

    public static final class layout {
        public static int notification_action;
        public static int notification_action_tombstone;
        public static int notification_template_custom_big;
        public static int notification_template_icon_group;
        public static int notification_template_part_chronometer;
        public static int notification_template_part_time;

        static {
            notification_action = 2131624582;
            notification_action_tombstone = 2131624583;
            notification_template_custom_big = 2131624591;
            notification_template_icon_group = 2131624592;
            notification_template_part_chronometer = 2131624596;
            notification_template_part_time = 2131624597;
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow;

        static {
            status_bar_notification_info_overflow = 2132018059;
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification;
        public static int TextAppearance_Compat_Notification_Info;
        public static int TextAppearance_Compat_Notification_Line2;
        public static int TextAppearance_Compat_Notification_Time;
        public static int TextAppearance_Compat_Notification_Title;
        public static int Widget_Compat_NotificationActionContainer;
        public static int Widget_Compat_NotificationActionText;

        static {
            TextAppearance_Compat_Notification = 2132083383;
            TextAppearance_Compat_Notification_Info = 2132083384;
            TextAppearance_Compat_Notification_Line2 = 2132083386;
            TextAppearance_Compat_Notification_Time = 2132083389;
            TextAppearance_Compat_Notification_Title = 2132083391;
            Widget_Compat_NotificationActionContainer = 2132083814;
            Widget_Compat_NotificationActionText = 2132083815;
        }
    }

    public static final class styleable {
        public static int[] ColorStateListItem;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily;
        public static int[] FontFamilyFont;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] GradientColor;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int[] GradientColorItem = new int[]{16843173, 16844052};
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;

        static {
            int[] attrs;
            int[] colorStateListAttrs = new int[5];
            colorStateListAttrs[0] = 16843173;
            colorStateListAttrs[1] = 16843551;
            colorStateListAttrs[2] = 16844359;
            colorStateListAttrs[3] = 2130968677;
            colorStateListAttrs[4] = 2130969551;
            ColorStateListItem = colorStateListAttrs;
            attrs = new int[8];
            attrs[0] = 2130969354;
            attrs[1] = 2130969355;
            attrs[2] = 2130969356;
            attrs[3] = 2130969357;
            attrs[4] = 2130969358;
            attrs[5] = 2130969359;
            attrs[6] = 2130969360;
            attrs[7] = 2130969361;
            FontFamily = attrs;
            attrs = new int[10];
            attrs[0] = 16844082;
            attrs[1] = 16844083;
            attrs[2] = 16844095;
            attrs[3] = 16844143;
            attrs[4] = 16844144;
            attrs[5] = 2130969352;
            attrs[6] = 2130969362;
            attrs[7] = 2130969363;
            attrs[8] = 2130969364;
            attrs[9] = 2130970497;
            FontFamilyFont = attrs;
            attrs = new int[12];
            attrs[0] = 16843165;
            attrs[1] = 16843166;
            attrs[2] = 16843169;
            attrs[3] = 16843170;
            attrs[4] = 16843171;
            attrs[5] = 16843172;
            attrs[6] = 16843265;
            attrs[7] = 16843275;
            attrs[8] = 16844048;
            attrs[9] = 16844049;
            attrs[10] = 16844050;
            attrs[11] = 16844051;
            GradientColor = attrs;
        }
    }
}
