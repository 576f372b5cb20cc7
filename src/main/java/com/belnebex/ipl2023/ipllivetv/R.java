package com.belnebex.ipl2023.ipllivetv;

@SuppressWarnings("all")
public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034146;
        public static final int colorAccent = 2131034165;
        public static final int colorPrimary = 2131034166;
        public static final int colorPrimaryDark = 2131034167;
        public static final int colorPrimary_light = 2131034168;
        public static final int gray = 2131034230;
        public static final int gray1 = 2131034231;
        public static final int scorecolor = 2131034774;
        public static final int white = 2131034791;

        private color() {
        }
    }

    public static final class drawable {
        public static final int cricket_list_item_bg = 2131165335;
        public static final int ic_arrow_right = 2131165383;
        public static final int ic_launcher_background = 2131165389;
        public static final int ic_launcher_foreground = 2131165390;
        public static final int icon = 2131165400;
        public static final int icsad = 2131165401;
        public static final int iv_back = 2131165402;
        public static final int light_bg = 2131165403;
        public static final int no = 2131165463;
        public static final int yes = 2131165481;

        private drawable() {
        }
    }

    public static final class id {
        public static final int animation_view = 2131296340;
        public static final int appbar = 2131296344;
        public static final int country1_flag = 2131296411;
        public static final int country1_name = 2131296412;
        public static final int country1_score1 = 2131296413;
        public static final int country1_score2 = 2131296414;
        public static final int country2_flag = 2131296415;
        public static final int country2_name = 2131296416;
        public static final int country2_score1 = 2131296417;
        public static final int country2_score2 = 2131296418;
        public static final int imgBanner = 2131296539;
        public static final int imgCancle = 2131296540;
        public static final int imgExit = 2131296541;
        public static final int linearLayout = 2131296562;
        public static final int linearLayout2 = 2131296563;
        public static final int linearLayout6 = 2131296564;
        public static final int linerBanner = 2131296567;
        public static final int linerMatches = 2131296568;
        public static final int linerNative = 2131296569;
        public static final int linerNativeBanner = 2131296570;
        public static final int link1 = 2131296571;
        public static final int link2 = 2131296572;
        public static final int link3 = 2131296573;
        public static final int link4 = 2131296574;
        public static final int link5 = 2131296575;
        public static final int link6 = 2131296576;
        public static final int loadMatchProgress = 2131296579;
        public static final int matchPlayer = 2131296584;
        public static final int match_result = 2131296587;
        public static final int match_vanue = 2131296588;
        public static final int match_vanue_type = 2131296589;
        public static final int mypb = 2131296646;
        public static final int noLiveMatch = 2131296657;
        public static final int rv_match = 2131296702;
        public static final int series_name = 2131296740;
        public static final int toolbar = 2131296820;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_cricket_match = 2131492892;
        public static final int activity_main = 2131492893;
        public static final int activity_player = 2131492894;
        public static final int activity_server = 2131492895;
        public static final int activity_splash = 2131492896;
        public static final int activity_start = 2131492897;
        public static final int exit_dialog = 2131492917;
        public static final int item_matches = 2131492924;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int ball = 2131755008;
        public static final int loading = 2131755009;
        public static final int start = 2131755010;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820572;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_IPLLIVETV = 2131886631;
        public static final int ToolbarTheme = 2131886817;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
        public static final int network_security_config = 2132017155;

        private xml() {
        }
    }
}
