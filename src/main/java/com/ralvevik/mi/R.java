package com.ralvevik.mi;

public final class R {
    private R() { }

    public static final class string {

        public static int userInfo_agree = 0x7f100148;
        public static int userInfo_cancel = 0x7f100149;
        public static int userInfo_message = 0x7f10014a;
        public static int userInfo_title = 0x7f10014b;
        public static int app_name = 0x7f10002d;
        public static int game_view_content_description = 0x7f10004d;
        public static int network_dialog_exit = 0x7f100091;
        public static int network_dialog_message = 0x7f100092;
        public static int network_dialog_settings = 0x7f100093;
        public static int network_dialog_title = 0x7f100094;

        private string() { }
    }


    public static final class xml {

        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
        public static int file_paths = 0x7f130002;
        public static int gdt_file_path = 0x7f130003;
        public static int mimo_file_paths = 0x7f130004;
        public static int network_security_config = 0x7f130005;

        private xml() { }
    }


    public static final class style {
        public static int custom_dialog = 0x7f1102f1;

        public static int Theme_EA6Android = 0x7f1101bd;

        private style() { }
    }


    public static final class mipmap {

        public static int icon = 0x7f0d0001;
        public static int back = 0x7f0d0000;

        private mipmap() { }
    }


    public static final class layout {

        public static int activity_main = 0x7f0b001c;
        public static int activity_splash = 0x7f0b001d;
        public static int network_dialog = 0x7f0b00cc;
        public static int userinfo_activity = 0x7f0b00ef;
        public static int userinfo_dialog = 0x7f0b00f0;

        private layout() { }
    }


    public static final class id {

        public static int ScrollView = 0x7f080012;
        public static int btn_cdk = 0x7f080069;
        public static int dialog_sv = 0x7f0800ad;
        public static int et_cdk = 0x7f0800c4;
        public static int userInfo_dialog_tv_title = 0x7f080360;
        public static int userInfo_dialog_tv_message = 0x7f08035f;
        public static int userInfo_dialog_btn_cancel = 0x7f08035e;
        public static int userInfo_dialog_btn_agree = 0x7f08035d;
        public static int cb_agree0 = 0x7f080072;
        public static int mWebview = 0x7f080136;
        public static int main_layout_container = 0x7f080137;
        public static int network_dialog_btn_exit = 0x7f080285;
        public static int network_dialog_btn_settings = 0x7f080286;
        public static int network_dialog_tv_message = 0x7f080287;
        public static int network_dialog_tv_title = 0x7f080288;
        public static int tv = 0x7f080347;
        public static int tv_privacyPolicy = 0x7f080354;
        public static int tv_userAgreement = 0x7f080357;

        private id() { }
    }


    public static final class drawable {

        public static int btn_rounded_selector = 0x7f070068;
        public static int dialog_bg = 0x7f070070;
        public static int dialog_negative_btn_bg = 0x7f070071;
        public static int dialog_positive_btn_bg = 0x7f070072;
        public static int ic_checkbox_checked = 0x7f07007e;
        public static int ic_checkbox_unchecked = 0x7f07007f;
        public static int selector_checkbox = 0x7f070166;
        public static int splash = 0x7f070169;
        public static int yuanjiao = 0x7f07020b;
        public static int yuanjiao2 = 0x7f07020c;
        public static int zu_bg = 0x7f07020d;

        private drawable() { }
    }


    public static final class color {

        public static int black = 0x7f050021;
        public static int gray = 0x7f050073;
        public static int green = 0x7f050074;
        public static int white = 0x7f050155;
        public static int transparent = 0x7f05010b;

        public static int purple_200 = 0x7f0500d8;
        public static int purple_500 = 0x7f0500d9;
        public static int purple_700 = 0x7f0500da;
        public static int teal_200 = 0x7f0500e8;
        public static int teal_700 = 0x7f0500e9;
        private color() { }
    }

}
