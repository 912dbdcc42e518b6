/*
 * Maps drawable resource names to the int identifiers that Android resource lookups take, for
 * example when loading a drawable or setting a view background by id. Each field is a public
 * static final int holding one identifier, and the class has no state or methods beyond these
 * constants. The values follow the platform's 0xPPTTEEEE layout. The top byte 0x7F is the
 * application package, the next byte 0x07 is the resource type shared by every entry here, and the
 * low sixteen bits are the entry index. The identifiers rise by exactly one per field, in the
 * sorted order of the names.
 */
package com.jalsavex.zhiwu;

/**
 * Declared final so no subclass can add or shadow identifiers, and callers read the fields
 * statically without an instance. Under Java rules each field is a constant variable, so any class
 * that references one gets the literal value copied into its own class file at compile time. A
 * changed value here therefore reaches only callers that are recompiled against it. The same
 * property lets these names serve as case labels in a switch over a resource id.
 */
public final class R$drawable {
    /**
     * Worked split of the first value: 0x7F070006 gives package byte 0x7F, type byte 0x07 and
     * entry index 0x0006, which is 6. Each following field adds one, so the last field,
     * tooltip_frame_light at 0x7F0700B1, has entry index 177. The 172 fields here cover indices 6
     * through 177 with no gaps or repeats.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F070006;
    public static final int abc_action_bar_item_background_material = 0x7F070007;
    public static final int abc_btn_borderless_material = 0x7F070008;
    public static final int abc_btn_check_material = 0x7F070009;
    /**
     * Numeric suffixes such as _000 and _015 are ordered as text along with the rest of the name.
     * So _000 takes 0x7F07000A and _015 the next id, 0x7F07000B, and the digits affect the value
     * only through that ordering.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F07000A;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F07000B;
    public static final int abc_btn_colored_material = 0x7F07000C;
    public static final int abc_btn_default_mtrl_shape = 0x7F07000D;
    public static final int abc_btn_radio_material = 0x7F07000E;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F07000F;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F070010;
    /**
     * Likewise _00001 sorts before _00012 and gets the lower id, 0x7F070011, which is entry index
     * 17.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F070011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F070012;
    public static final int abc_cab_background_internal_bg = 0x7F070013;
    public static final int abc_cab_background_top_material = 0x7F070014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F070015;
    public static final int abc_control_background_material = 0x7F070016;
    public static final int abc_dialog_material_background = 0x7F070017;
    public static final int abc_edit_text_material = 0x7F070018;
    public static final int abc_ic_ab_back_material = 0x7F070019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F07001A;
    public static final int abc_ic_clear_material = 0x7F07001B;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F07001C;
    public static final int abc_ic_go_search_api_material = 0x7F07001D;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F07001E;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F07001F;
    public static final int abc_ic_menu_overflow_material = 0x7F070020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F070021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F070022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F070023;
    public static final int abc_ic_search_api_material = 0x7F070024;
    public static final int abc_ic_star_black_16dp = 0x7F070025;
    public static final int abc_ic_star_black_36dp = 0x7F070026;
    public static final int abc_ic_star_black_48dp = 0x7F070027;
    public static final int abc_ic_star_half_black_16dp = 0x7F070028;
    public static final int abc_ic_star_half_black_36dp = 0x7F070029;
    public static final int abc_ic_star_half_black_48dp = 0x7F07002A;
    public static final int abc_ic_voice_search_api_material = 0x7F07002B;
    /**
     * Dark and light variants of one name always sit next to each other with dark first, because
     * dark sorts before light; here they are 0x7F07002C and 0x7F07002D, and the same pattern holds
     * for every such pair down to the tooltip frames.
     */
    public static final int abc_item_background_holo_dark = 0x7F07002C;
    public static final int abc_item_background_holo_light = 0x7F07002D;
    public static final int abc_list_divider_material = 0x7F07002E;
    public static final int abc_list_divider_mtrl_alpha = 0x7F07002F;
    public static final int abc_list_focused_holo = 0x7F070030;
    public static final int abc_list_longpressed_holo = 0x7F070031;
    public static final int abc_list_pressed_holo_dark = 0x7F070032;
    public static final int abc_list_pressed_holo_light = 0x7F070033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F070034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F070035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F070036;
    public static final int abc_list_selector_disabled_holo_light = 0x7F070037;
    public static final int abc_list_selector_holo_dark = 0x7F070038;
    public static final int abc_list_selector_holo_light = 0x7F070039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F07003A;
    public static final int abc_popup_background_mtrl_mult = 0x7F07003B;
    public static final int abc_ratingbar_indicator_material = 0x7F07003C;
    public static final int abc_ratingbar_material = 0x7F07003D;
    public static final int abc_ratingbar_small_material = 0x7F07003E;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F07003F;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F070040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F070041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F070042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F070043;
    public static final int abc_seekbar_thumb_material = 0x7F070044;
    public static final int abc_seekbar_tick_mark_material = 0x7F070045;
    public static final int abc_seekbar_track_material = 0x7F070046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F070047;
    public static final int abc_spinner_textfield_background_material = 0x7F070048;
    public static final int abc_switch_thumb_material = 0x7F070049;
    public static final int abc_switch_track_mtrl_alpha = 0x7F07004A;
    public static final int abc_tab_indicator_material = 0x7F07004B;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F07004C;
    public static final int abc_text_cursor_material = 0x7F07004D;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7F07004E;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7F07004F;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F070050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7F070051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7F070052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7F070053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F070054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F070055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F070056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F070057;
    public static final int abc_textfield_search_material = 0x7F070058;
    public static final int abc_vector_test = 0x7F070059;
    /**
     * The prefix changes here from abc_ to app_, yet the index simply continues at 0x5A after
     * 0x59, so the numbering does not restart for each name group.
     */
    public static final int app_icon_your_company = 0x7F07005A;
    public static final int avd_hide_password = 0x7F07005B;
    public static final int avd_show_password = 0x7F07005C;
    /**
     * The bg_ entries run from 0x7F07005D to 0x7F07006A, fourteen consecutive ids, and any id
     * between those bounds belongs to one of these names.
     */
    public static final int bg_adv_img_bt_shape = 0x7F07005D;
    public static final int bg_color_shape = 0x7F07005E;
    public static final int bg_layout_notify_pop = 0x7F07005F;
    public static final int bg_list_select_shape = 0x7F070060;
    public static final int bg_qr_vx_login = 0x7F070061;
    public static final int bg_shop_img_shape = 0x7F070062;
    public static final int bg_shop_like_card = 0x7F070063;
    public static final int bg_shop_lin_shape = 0x7F070064;
    public static final int bg_shop_pop_shape = 0x7F070065;
    public static final int bg_shop_qr_rel_shape = 0x7F070066;
    public static final int bg_splash = 0x7F070067;
    public static final int bg_update_btn = 0x7F070068;
    public static final int bg_update_dialog = 0x7F070069;
    public static final int bg_update_select_shape = 0x7F07006A;
    public static final int brvah_sample_footer_loading = 0x7F07006B;
    public static final int brvah_sample_footer_loading_progress = 0x7F07006C;
    public static final int default_background = 0x7F07006D;
    public static final int design_bottom_navigation_item_background = 0x7F07006E;
    public static final int design_fab_background = 0x7F07006F;
    public static final int design_ic_visibility = 0x7F070070;
    public static final int design_ic_visibility_off = 0x7F070071;
    public static final int design_password_eye = 0x7F070072;
    public static final int design_snackbar_background = 0x7F070073;
    /**
     * The dkplayer_ entries form one unbroken run from 0x7F070074 to 0x7F07009A, which is 39
     * identifiers (0x9A minus 0x74 is 38, plus one).
     */
    public static final int dkplayer_battery_level = 0x7F070074;
    public static final int dkplayer_ic_action_arrow_back = 0x7F070075;
    public static final int dkplayer_ic_action_autorenew = 0x7F070076;
    public static final int dkplayer_ic_action_battery = 0x7F070077;
    /**
     * The nine battery levels from _10 to _90 hold consecutive ids 0x7F070078 through 0x7F070080.
     * A level's id is therefore 0x7F070078 plus level/10 minus one; for example, battery_50 gives
     * 0x78 + 4 = 0x7C, which matches the field below. The plain battery entry sorts ahead of them
     * and sits one below, at 0x77.
     */
    public static final int dkplayer_ic_action_battery_10 = 0x7F070078;
    public static final int dkplayer_ic_action_battery_20 = 0x7F070079;
    public static final int dkplayer_ic_action_battery_30 = 0x7F07007A;
    public static final int dkplayer_ic_action_battery_40 = 0x7F07007B;
    public static final int dkplayer_ic_action_battery_50 = 0x7F07007C;
    public static final int dkplayer_ic_action_battery_60 = 0x7F07007D;
    public static final int dkplayer_ic_action_battery_70 = 0x7F07007E;
    public static final int dkplayer_ic_action_battery_80 = 0x7F07007F;
    public static final int dkplayer_ic_action_battery_90 = 0x7F070080;
    public static final int dkplayer_ic_action_brightness = 0x7F070081;
    public static final int dkplayer_ic_action_close = 0x7F070082;
    public static final int dkplayer_ic_action_fast_forward = 0x7F070083;
    public static final int dkplayer_ic_action_fast_rewind = 0x7F070084;
    public static final int dkplayer_ic_action_fullscreen = 0x7F070085;
    public static final int dkplayer_ic_action_fullscreen_exit = 0x7F070086;
    public static final int dkplayer_ic_action_lock_close = 0x7F070087;
    public static final int dkplayer_ic_action_lock_open = 0x7F070088;
    public static final int dkplayer_ic_action_pause = 0x7F070089;
    public static final int dkplayer_ic_action_play_arrow = 0x7F07008A;
    public static final int dkplayer_ic_action_replay = 0x7F07008B;
    public static final int dkplayer_ic_action_volume_off = 0x7F07008C;
    public static final int dkplayer_ic_action_volume_up = 0x7F07008D;
    public static final int dkplayer_layer_progress_bar = 0x7F07008E;
    public static final int dkplayer_progress_loading = 0x7F07008F;
    public static final int dkplayer_seekbar_thumb = 0x7F070090;
    public static final int dkplayer_seekbar_thumb_normal = 0x7F070091;
    public static final int dkplayer_seekbar_thumb_pressed = 0x7F070092;
    public static final int dkplayer_selector_full_screen_button = 0x7F070093;
    public static final int dkplayer_selector_lock_button = 0x7F070094;
    public static final int dkplayer_selector_play_button = 0x7F070095;
    public static final int dkplayer_shape_back_bg = 0x7F070096;
    public static final int dkplayer_shape_play_bg = 0x7F070097;
    public static final int dkplayer_shape_standard_controller_top_bg = 0x7F070098;
    public static final int dkplayer_shape_stardard_controller_bottom_bg = 0x7F070099;
    public static final int dkplayer_shape_status_view_btn = 0x7F07009A;
    /**
     * The ic_ names, like every other group, are placed by their spelling alone. So ic_mtrl_
     * entries take 0x9B to 0x9D and ic_update_logo follows at 0x9E, because mtrl sorts before
     * update.
     */
    public static final int ic_mtrl_chip_checked_black = 0x7F07009B;
    public static final int ic_mtrl_chip_checked_circle = 0x7F07009C;
    public static final int ic_mtrl_chip_close_circle = 0x7F07009D;
    public static final int ic_update_logo = 0x7F07009E;
    /**
     * A single short name like item_select or movie gets an id in sequence with the rest,
     * 0x7F07009F and 0x7F0700A0, and is treated no differently from the grouped names.
     */
    public static final int item_select = 0x7F07009F;
    public static final int movie = 0x7F0700A0;
    public static final int mtrl_snackbar_background = 0x7F0700A1;
    public static final int mtrl_tabs_default_indicator = 0x7F0700A2;
    public static final int navigation_empty_icon = 0x7F0700A3;
    /**
     * The notification_ entries span 0x7F0700A4 to 0x7F0700AE, eleven ids. The notify_ entry comes
     * after them because notify differs from notification first at its sixth letter, where y sorts
     * after i.
     */
    public static final int notification_action_background = 0x7F0700A4;
    public static final int notification_bg = 0x7F0700A5;
    public static final int notification_bg_low = 0x7F0700A6;
    public static final int notification_bg_low_normal = 0x7F0700A7;
    public static final int notification_bg_low_pressed = 0x7F0700A8;
    public static final int notification_bg_normal = 0x7F0700A9;
    public static final int notification_bg_normal_pressed = 0x7F0700AA;
    public static final int notification_icon_background = 0x7F0700AB;
    public static final int notification_template_icon_bg = 0x7F0700AC;
    public static final int notification_template_icon_low_bg = 0x7F0700AD;
    public static final int notification_tile_bg = 0x7F0700AE;
    public static final int notify_panel_notification_icon_bg = 0x7F0700AF;
    /**
     * These two hold the highest ids in the class, 0x7F0700B0 and 0x7F0700B1, so no drawable field
     * here has a value above 0x7F0700B1 or below 0x7F070006.
     */
    public static final int tooltip_frame_dark = 0x7F0700B0;
    public static final int tooltip_frame_light = 0x7F0700B1;
}
