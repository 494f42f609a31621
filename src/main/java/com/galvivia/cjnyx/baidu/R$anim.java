/*
 * Maps animation resource names to fixed int IDs that code can pass to Android APIs taking an
 * animation resource ID. Every ID shares the high bytes 0x7f04, which mark the app package and the
 * animation type. The low two bytes count up by one per entry, from 0x0000 to 0x0015.
 */
package com.galvivia.cjnyx.baidu;

public final class R$anim {
        public static final int dk_float_big_bubble_in=0x7f040000;
        public static final int dk_float_big_bubble_out=0x7f040001;
        public static final int dk_float_frameanimation_nomal=0x7f040002;
        public static final int dk_float_frameanimation_nomal_hint=0x7f040003;
        public static final int dk_float_popwindow_in=0x7f040004;
        public static final int dk_float_popwindow_out=0x7f040005;
        /**
         * The ebpay_ and wallet_base_ slide entries are separate IDs even where the rest of their
         * names match. Swapping one prefix for the other selects a different animation resource.
         */
        public static final int ebpay_slide_from_left=0x7f040006;
        public static final int ebpay_slide_from_right=0x7f040007;
        public static final int ebpay_slide_to_left=0x7f040008;
        public static final int ebpay_slide_to_right=0x7f040009;
        public static final int wallet_base_alpha_pwd_hide=0x7f04000a;
        public static final int wallet_base_alpha_pwd_show=0x7f04000b;
        public static final int wallet_base_dismiss_dialog_anim=0x7f04000c;
        public static final int wallet_base_rotate_down=0x7f04000d;
        public static final int wallet_base_rotate_up=0x7f04000e;
        public static final int wallet_base_safekeyboard_slide_from_down=0x7f04000f;
        public static final int wallet_base_safekeyboard_slide_to_down=0x7f040010;
        public static final int wallet_base_show_dialog_anim=0x7f040011;
        public static final int wallet_base_slide_from_left=0x7f040012;
        public static final int wallet_base_slide_from_right=0x7f040013;
        public static final int wallet_base_slide_to_left=0x7f040014;
        public static final int wallet_base_slide_to_right=0x7f040015;
    }
