/*
 * Maps dimension resource names to int IDs that code hands to Resources.getDimension,
 * getDimensionPixelSize or getDimensionPixelOffset to get a size in pixels for the current screen.
 * Each ID packs 0x7f for the app package, 0x0a for the dimension type and a 16-bit entry index, so
 * 0x7f0a0003 is entry 3. Each index from 0x0000 to 0x009b is used exactly once, but fields are not
 * declared in index order. A field's place in the source says nothing about its ID.
 */
package com.galvivia.cjnyx.baidu;

public final class R$dimen {
        /**
         * The four bdp_account and bdp_dialog entries take indices 3, 2, 1 and 0 in declaration
         * order, so reading them top to bottom counts down rather than up.
         */
        public static final int bdp_account_activity_land_padding=0x7f0a0003;
        public static final int bdp_account_autocomplete_drop_height=0x7f0a0002;
        public static final int bdp_account_welcome_top=0x7f0a0001;
        public static final int bdp_dialog_width_offset=0x7f0a0000;
        /**
         * The bdp_paycenter entries span 0x04 to 0x0d. These two hold the top indices, 0x0d and
         * 0x0c, and the text sizes below fill 0x04 through 0x0b.
         */
        public static final int bdp_paycenter_credit_card_choose_margin=0x7f0a000d;
        public static final int bdp_paycenter_input_edit_text_left_padding=0x7f0a000c;
        /**
         * Name endings such as _sp or _dp are only labels. The unit comes from the resource value
         * itself, and getDimension scales either kind to pixels, so renaming a field never changes
         * the size returned.
         */
        public static final int bdp_paycenter_text_size_10_sp=0x7f0a0004;
        public static final int bdp_paycenter_text_size_12_dp=0x7f0a0009;
        public static final int bdp_paycenter_text_size_12_sp=0x7f0a0005;
        public static final int bdp_paycenter_text_size_14_sp=0x7f0a0006;
        public static final int bdp_paycenter_text_size_16_sp=0x7f0a0007;
        public static final int bdp_paycenter_text_size_24_dp=0x7f0a000a;
        public static final int bdp_paycenter_text_size_48_dp=0x7f0a000b;
        public static final int bdp_paycenter_text_size_8_dp=0x7f0a0008;
        /**
         * The dk_ sizes fill indices 0x0e to 0x14, again out of declaration order. For example,
         * dk_text_size_8_sp is 0x0e, the lowest, though it is declared last.
         */
        public static final int dk_text_size_12_dp=0x7f0a0012;
        public static final int dk_text_size_12_sp=0x7f0a000f;
        public static final int dk_text_size_14_dp=0x7f0a0013;
        public static final int dk_text_size_14_sp=0x7f0a0010;
        public static final int dk_text_size_16_sp=0x7f0a0011;
        public static final int dk_text_size_18_dp=0x7f0a0014;
        public static final int dk_text_size_8_sp=0x7f0a000e;
        /**
         * The ebpay_bind_card entries take the high block 0x7b to 0x8e. IDs must stay unique
         * within 0x7f0a, because two names holding the same value would resolve to the same
         * dimension.
         */
        public static final int ebpay_bind_card_bank_info_height=0x7f0a0089;
        public static final int ebpay_bind_card_bank_info_height2=0x7f0a008a;
        public static final int ebpay_bind_card_button_left_margin=0x7f0a008b;
        public static final int ebpay_bind_card_cashback_msg_height=0x7f0a0084;
        public static final int ebpay_bind_card_head_cashback_height=0x7f0a0086;
        public static final int ebpay_bind_card_head_discount_height=0x7f0a0088;
        public static final int ebpay_bind_card_head_msg_height=0x7f0a0085;
        public static final int ebpay_bind_card_icon_width=0x7f0a008c;
        public static final int ebpay_bind_card_info_below_height=0x7f0a0080;
        public static final int ebpay_bind_card_info_discount_height=0x7f0a0087;
        public static final int ebpay_bind_card_info_safepic_height=0x7f0a008d;
        public static final int ebpay_bind_card_input_height=0x7f0a007b;
        public static final int ebpay_bind_card_input_txt_size=0x7f0a007d;
        public static final int ebpay_bind_card_left_title_width=0x7f0a007e;
        public static final int ebpay_bind_card_onecents_txt_size=0x7f0a008e;
        public static final int ebpay_bind_card_scroll_head_height=0x7f0a0082;
        public static final int ebpay_bind_card_scroll_head_height_onecents=0x7f0a0083;
        public static final int ebpay_bind_card_txt_left_padding=0x7f0a007c;
        public static final int ebpay_bind_card_user_below_height=0x7f0a0081;
        public static final int ebpay_bind_card_user_ccv2_height=0x7f0a007f;
        /**
         * ebpay_bt_height is 0x2f, and the three dialog sizes after it are declared in reverse:
         * ebpay_dialog_img_height 0x33, img_width 0x32 and dialog_width 0x31.
         */
        public static final int ebpay_bt_height=0x7f0a002f;
        public static final int ebpay_dialog_img_height=0x7f0a0033;
        public static final int ebpay_dialog_img_width=0x7f0a0032;
        public static final int ebpay_dialog_width=0x7f0a0031;
        /**
         * ebpay_dimen_0dp through ebpay_dimen_50dp are consecutive, 0x2a to 0x2e, in the same
         * order their names count up.
         */
        public static final int ebpay_dimen_0dp=0x7f0a002a;
        public static final int ebpay_dimen_10dp=0x7f0a002b;
        public static final int ebpay_dimen_20dp=0x7f0a002c;
        public static final int ebpay_dimen_30dp=0x7f0a002d;
        public static final int ebpay_dimen_50dp=0x7f0a002e;
        public static final int ebpay_fast_max_width=0x7f0a0040;
        /**
         * The ebpay_line_ entries are split. The margins sit at 0x24 to 0x28, with margin_20 first
         * at 0x24, while the 0.5 height and width sit apart at 0x5d and 0x5e.
         */
        public static final int ebpay_line_height_0_5=0x7f0a005d;
        public static final int ebpay_line_margin_10=0x7f0a0025;
        public static final int ebpay_line_margin_12=0x7f0a0026;
        public static final int ebpay_line_margin_15=0x7f0a0027;
        public static final int ebpay_line_margin_17=0x7f0a0028;
        public static final int ebpay_line_margin_20=0x7f0a0024;
        public static final int ebpay_line_width_0_5=0x7f0a005e;
        public static final int ebpay_order_padding_bottom=0x7f0a0016;
        public static final int ebpay_order_padding_top=0x7f0a0015;
        public static final int ebpay_order_text_pitch=0x7f0a0017;
        public static final int ebpay_six_number_cell_width=0x7f0a005c;
        public static final int ebpay_six_number_layout_height=0x7f0a005a;
        public static final int ebpay_six_number_pwd_height=0x7f0a005b;
        /**
         * The numbers in the ebpay_text_size_ names do not follow index order. For example,
         * text_size_36 is 0x34, the lowest, and text_size_15 is 0x38 while text_size_12 is 0x3a.
         */
        public static final int ebpay_text_size_12=0x7f0a003a;
        public static final int ebpay_text_size_13=0x7f0a003b;
        public static final int ebpay_text_size_14=0x7f0a003c;
        public static final int ebpay_text_size_15=0x7f0a0038;
        public static final int ebpay_text_size_16=0x7f0a0039;
        public static final int ebpay_text_size_18=0x7f0a0037;
        public static final int ebpay_text_size_20=0x7f0a0035;
        public static final int ebpay_text_size_25=0x7f0a0036;
        public static final int ebpay_text_size_32=0x7f0a003d;
        public static final int ebpay_text_size_35=0x7f0a003e;
        public static final int ebpay_text_size_36=0x7f0a0034;
        public static final int ebpay_text_size_40=0x7f0a003f;
        public static final int ebpay_title_heigth=0x7f0a0029;
        public static final int ebpay_white_line_height=0x7f0a0030;
        /**
         * The two security_ entries, 0x79 and 0x7a, sit between the fix line entries ending at
         * 0x78 and the bind card block starting at 0x7b.
         */
        public static final int security_text_margin_top=0x7f0a0079;
        public static final int security_text_padding_btm=0x7f0a007a;
        /**
         * The wallet_base_ entries use 0x6a to 0x6e, but the 8dp one is 0x6d, after the 49dp item
         * height at 0x6c.
         */
        public static final int wallet_base_42dp=0x7f0a006a;
        public static final int wallet_base_8dp=0x7f0a006d;
        public static final int wallet_base_cashdesk_progressview_height=0x7f0a006b;
        public static final int wallet_base_item_height_49dp=0x7f0a006c;
        public static final int wallet_base_text_size_27sp=0x7f0a006e;
        /**
         * From here, the normal, tab indicator and fix line entries run straight from 0x6f to
         * 0x78, one per line in order.
         */
        public static final int bd_wallet_normal_item_left_margin=0x7f0a006f;
        public static final int bd_wallet_normal_item_top_margin=0x7f0a0070;
        public static final int bd_wallet_normal_item_height=0x7f0a0071;
        public static final int bd_wallet_normal_line_height_1px=0x7f0a0072;
        public static final int bd_wallet_normal_line_height_1dp=0x7f0a0073;
        public static final int bd_wallet_normal_margin_9dp=0x7f0a0074;
        public static final int bd_wallet_tab_indicator_line_height_tall=0x7f0a0075;
        public static final int bd_wallet_tab_indicator_line_height_low=0x7f0a0076;
        public static final int bd_wallet_fix_line_width_1px=0x7f0a0077;
        public static final int bd_wallet_fix_line_height_1px=0x7f0a0078;
        /**
         * The safekeyboard block restarts low, at 0x1c to 0x23, so IDs near the end of the source
         * can be smaller than ones near the top.
         */
        public static final int bd_wallet_safekeyboard_title_height=0x7f0a001c;
        public static final int bd_wallet_safekeyboard_button_height=0x7f0a001d;
        public static final int bd_wallet_safekeyboard_title_textsize=0x7f0a001e;
        public static final int bd_wallet_safekeyboard_keynum_textsize=0x7f0a001f;
        public static final int bd_wallet_safekeyboard_closebtn_marginright=0x7f0a0020;
        public static final int bd_wallet_safekeyboard_logo_marginright=0x7f0a0021;
        public static final int bd_wallet_safekeyboard_grayline_width_1=0x7f0a0022;
        public static final int bd_wallet_safekeyboard_grayline_width_0_5=0x7f0a0023;
        /**
         * The wallet_fp and sendsms entries take 0x18 to 0x1b, closing the gap between the
         * ebpay_order indices 0x15 to 0x17 and the safekeyboard block at 0x1c.
         */
        public static final int wallet_fp_button_padding_top=0x7f0a0018;
        public static final int wallet_fp_face_padding_top=0x7f0a0019;
        public static final int wallet_base_sendsms_button_width=0x7f0a001a;
        public static final int wallet_base_sendsms_edittext_marginleft=0x7f0a001b;
        /**
         * This run is declared against index order. The menu item margin is 0x4e, height 0x4d and
         * width 0x4c, and the transfer item height is 0x4b.
         */
        public static final int bd_wallet_contact_name_width=0x7f0a004f;
        public static final int bd_wallet_transfer_item_margin_horizontal=0x7f0a0051;
        public static final int notification_bar_height=0x7f0a0050;
        public static final int bd_wallet_menu_item_margin=0x7f0a004e;
        public static final int bd_wallet_menu_item_height=0x7f0a004d;
        public static final int bd_wallet_menu_item_width=0x7f0a004c;
        public static final int bd_wallet_transfer_item_height=0x7f0a004b;
        public static final int bd_wallet_header_max_padding=0x7f0a0048;
        public static final int bd_wallet_item_padding_left=0x7f0a0049;
        public static final int bd_wallet_footer_height=0x7f0a004a;
        /**
         * The text sizes from largest to xsmall take 0x41 to 0x47 in that order, so a higher index
         * here does not mean a bigger size.
         */
        public static final int bd_wallet_text_size_largest=0x7f0a0041;
        public static final int bd_wallet_text_size_xxxlarge=0x7f0a0042;
        public static final int bd_wallet_text_size_large=0x7f0a0043;
        public static final int bd_wallet_text_size_medium=0x7f0a0044;
        public static final int bd_wallet_text_size_normal=0x7f0a0045;
        public static final int bd_wallet_text_size_small=0x7f0a0046;
        public static final int bd_wallet_text_size_xsmall=0x7f0a0047;
        public static final int bd_wallet_pwdpay_item_height=0x7f0a0057;
        public static final int bd_wallet_dialog_title_height=0x7f0a0054;
        public static final int bd_wallet_dialog_title_height_90=0x7f0a0055;
        public static final int bd_wallet_dialog_bottombutton_height=0x7f0a0056;
        public static final int bd_wallet_pwdpay_select_payment_title_height=0x7f0a0058;
        public static final int bd_wallet_pwdpay_item_padding_right=0x7f0a0059;
        public static final int bd_wallet_empty_view_logo_width=0x7f0a0052;
        public static final int bd_wallet_empty_view_logo_height=0x7f0a0053;
        public static final int bd_wallet_lightapp_titlebar_height=0x7f0a005f;
        public static final int bd_wallet_home_separator_line_width=0x7f0a0060;
        public static final int bd_wallet_home_group_gap_width=0x7f0a0061;
        /**
         * The fp text sizes span 0x62 to 0x69 in mixed order. For example, fp_text_size_small is
         * 0x69, the last, while mobile_hint is 0x63.
         */
        public static final int bd_wallet_fp_text_size_mobile=0x7f0a0062;
        public static final int bd_wallet_fp_text_size_small=0x7f0a0069;
        public static final int bd_wallet_fp_text_size_msg=0x7f0a0066;
        public static final int bd_wallet_fp_text_size_history_mobile=0x7f0a0064;
        public static final int bd_wallet_fp_text_size_history_name=0x7f0a0065;
        public static final int bd_wallet_fp_text_size_mobile_hint=0x7f0a0063;
        public static final int bd_wallet_fp_text_size_fix_tip=0x7f0a0067;
        public static final int bd_wallet_fp_text_size_largest=0x7f0a0068;
        /**
         * The keyboard and scancode entries close the table at 0x93 to 0x9b, and 0x9b is the
         * highest index in this type.
         */
        public static final int bd_wallet_keyboard_button_height=0x7f0a0094;
        public static final int bd_wallet_scancode_qr_height=0x7f0a0095;
        public static final int bd_wallet_scancode_qr_width=0x7f0a0096;
        public static final int bd_wallet_scancode_br_width=0x7f0a0097;
        public static final int bd_wallet_scancode_br_one_show_heigh=0x7f0a0098;
        public static final int bd_wallet_scancode_br_one_show_width=0x7f0a0099;
        public static final int bd_wallet_scancode_qr_one_show_width=0x7f0a009a;
        public static final int bd_wallet_baiduwallet_logo_width=0x7f0a009b;
        public static final int bd_wallet_scancode_round_radius=0x7f0a0093;
        /**
         * The usehelp entries take 0x8f to 0x92, just above the bind card block that ends at 0x8e.
         */
        public static final int bd_wallet_scancode_usehelp_iconlayout_height=0x7f0a008f;
        public static final int bd_wallet_scancode_usehelp_textview_linespace=0x7f0a0090;
        public static final int bd_wallet_scancode_usehelp_textview_tip_textsize=0x7f0a0091;
        public static final int bd_wallet_scancode_usehelp_paragraph_margintop=0x7f0a0092;

}
