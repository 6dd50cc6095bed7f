package com.teldavia.libad;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034154;
        public static final int purple_200 = 2131034815;
        public static final int purple_500 = 2131034816;
        public static final int purple_700 = 2131034817;
        public static final int teal_200 = 2131034878;
        public static final int teal_700 = 2131034879;
        public static final int white = 2131034964;

        private color() {
        }
    }

    public static final class style {
        public static final int Theme_App = 2131821161;

        private style() {
        }
    }
}
