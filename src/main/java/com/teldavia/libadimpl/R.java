package com.teldavia.libadimpl;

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

    public static final class string {
        public static final int app_name = 2131755236;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_App = 2131821161;

        private style() {
        }
    }

    public static final class xml {
        public static final int bd_file_paths = 2131951617;
        public static final int gdt_file_path = 2131951620;
        public static final int pangle_file_paths = 2131951623;

        private xml() {
        }
    }
}
