package valsalio.amooz.feature_mediacast;

import androidx.annotation.DrawableRes;

public final class R {
    private R() {}

    public static final class drawable {
        @DrawableRes
        public static final int auto_fullscreen = 0x7f08013f;

        @DrawableRes
        public static final int auto_middlescreen = 0x7f080140;

        @DrawableRes
        public static final int auto_off = 0x7f080141;

        @DrawableRes
        public static final int ic_exit_fullscreen = 0x7f0802a6;

        @DrawableRes
        public static final int ic_fullscreen = 0x7f0802ba;

        @DrawableRes
        public static final int ic_pause = 0x7f0802ff;

        @DrawableRes
        public static final int ic_pause24 = 0x7f080300;

        @DrawableRes
        public static final int ic_play24 = 0x7f080308;

        @DrawableRes
        public static final int ic_repeat_file = 0x7f080313;

        @DrawableRes
        public static final int ic_repeat_off = 0x7f080314;

        @DrawableRes
        public static final int ic_repeat_sentence = 0x7f080315;

        @DrawableRes
        public static final int ic_rotate = 0x7f08031e;

        @DrawableRes
        public static final int next = 0x7f08042e;

        @DrawableRes
        public static final int previous = 0x7f08042f;

        private drawable() {}
    }
}
