package com.google.android.gms.appindexing;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int buttonSize = 2130968670;
        public static final int circleCrop = 2130968721;
        public static final int colorScheme = 2130968749;
        public static final int imageAspectRatio = 2130968879;
        public static final int imageAspectRatioAdjust = 2130968880;
        public static final int scopeUris = 2130969199;

        private attr() {
        }
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131099739;
        public static final int common_google_signin_btn_text_dark = 2131099740;
        public static final int common_google_signin_btn_text_dark_default = 2131099741;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099742;
        public static final int common_google_signin_btn_text_dark_focused = 2131099743;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099744;
        public static final int common_google_signin_btn_text_light = 2131099745;
        public static final int common_google_signin_btn_text_light_default = 2131099746;
        public static final int common_google_signin_btn_text_light_disabled = 2131099747;
        public static final int common_google_signin_btn_text_light_focused = 2131099748;
        public static final int common_google_signin_btn_text_light_pressed = 2131099749;
        public static final int common_plus_signin_btn_text_dark = 2131099750;
        public static final int common_plus_signin_btn_text_dark_default = 2131099751;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131099752;
        public static final int common_plus_signin_btn_text_dark_focused = 2131099753;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131099754;
        public static final int common_plus_signin_btn_text_light = 2131099755;
        public static final int common_plus_signin_btn_text_light_default = 2131099756;
        public static final int common_plus_signin_btn_text_light_disabled = 2131099757;
        public static final int common_plus_signin_btn_text_light_focused = 2131099758;
        public static final int common_plus_signin_btn_text_light_pressed = 2131099759;

        private color() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230911;
        public static final int common_google_signin_btn_icon_dark = 2131230912;
        public static final int common_google_signin_btn_icon_dark_disabled = 2131230913;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230914;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230915;
        public static final int common_google_signin_btn_icon_dark_pressed = 2131230916;
        public static final int common_google_signin_btn_icon_light = 2131230917;
        public static final int common_google_signin_btn_icon_light_disabled = 2131230918;
        public static final int common_google_signin_btn_icon_light_focused = 2131230919;
        public static final int common_google_signin_btn_icon_light_normal = 2131230920;
        public static final int common_google_signin_btn_icon_light_pressed = 2131230921;
        public static final int common_google_signin_btn_text_dark = 2131230922;
        public static final int common_google_signin_btn_text_dark_disabled = 2131230923;
        public static final int common_google_signin_btn_text_dark_focused = 2131230924;
        public static final int common_google_signin_btn_text_dark_normal = 2131230925;
        public static final int common_google_signin_btn_text_dark_pressed = 2131230926;
        public static final int common_google_signin_btn_text_light = 2131230927;
        public static final int common_google_signin_btn_text_light_disabled = 2131230928;
        public static final int common_google_signin_btn_text_light_focused = 2131230929;
        public static final int common_google_signin_btn_text_light_normal = 2131230930;
        public static final int common_google_signin_btn_text_light_pressed = 2131230931;
        public static final int common_ic_googleplayservices = 2131230932;
        public static final int common_plus_signin_btn_icon_dark = 2131230933;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2131230934;
        public static final int common_plus_signin_btn_icon_dark_focused = 2131230935;
        public static final int common_plus_signin_btn_icon_dark_normal = 2131230936;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2131230937;
        public static final int common_plus_signin_btn_icon_light = 2131230938;
        public static final int common_plus_signin_btn_icon_light_disabled = 2131230939;
        public static final int common_plus_signin_btn_icon_light_focused = 2131230940;
        public static final int common_plus_signin_btn_icon_light_normal = 2131230941;
        public static final int common_plus_signin_btn_icon_light_pressed = 2131230942;
        public static final int common_plus_signin_btn_text_dark = 2131230943;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131230944;
        public static final int common_plus_signin_btn_text_dark_focused = 2131230945;
        public static final int common_plus_signin_btn_text_dark_normal = 2131230946;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131230947;
        public static final int common_plus_signin_btn_text_light = 2131230948;
        public static final int common_plus_signin_btn_text_light_disabled = 2131230949;
        public static final int common_plus_signin_btn_text_light_focused = 2131230950;
        public static final int common_plus_signin_btn_text_light_normal = 2131230951;
        public static final int common_plus_signin_btn_text_light_pressed = 2131230952;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adjust_height = 2131296307;
        public static final int adjust_width = 2131296308;
        public static final int auto = 2131296322;
        public static final int dark = 2131296446;
        public static final int icon_only = 2131296559;
        public static final int light = 2131296609;
        public static final int none = 2131296750;
        public static final int normal = 2131296751;
        public static final int standard = 2131296947;
        public static final int wide = 2131297094;
        public static final int wrap_content = 2131297098;

        private id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361801;

        private integer() {
        }
    }

    public static final class string {
        public static final int auth_google_play_services_client_facebook_display_name = 2131755058;
        public static final int auth_google_play_services_client_google_display_name = 2131755059;
        public static final int common_google_play_services_api_unavailable_text = 2131755098;
        public static final int common_google_play_services_enable_button = 2131755099;
        public static final int common_google_play_services_enable_text = 2131755100;
        public static final int common_google_play_services_enable_title = 2131755101;
        public static final int common_google_play_services_install_button = 2131755102;
        public static final int common_google_play_services_install_text_phone = 2131755103;
        public static final int common_google_play_services_install_text_tablet = 2131755104;
        public static final int common_google_play_services_install_title = 2131755105;
        public static final int common_google_play_services_invalid_account_text = 2131755106;
        public static final int common_google_play_services_invalid_account_title = 2131755107;
        public static final int common_google_play_services_network_error_text = 2131755108;
        public static final int common_google_play_services_network_error_title = 2131755109;
        public static final int common_google_play_services_notification_ticker = 2131755110;
        public static final int common_google_play_services_restricted_profile_text = 2131755111;
        public static final int common_google_play_services_restricted_profile_title = 2131755112;
        public static final int common_google_play_services_sign_in_failed_text = 2131755113;
        public static final int common_google_play_services_sign_in_failed_title = 2131755114;
        public static final int common_google_play_services_unknown_issue = 2131755115;
        public static final int common_google_play_services_unsupported_text = 2131755116;
        public static final int common_google_play_services_unsupported_title = 2131755117;
        public static final int common_google_play_services_update_button = 2131755118;
        public static final int common_google_play_services_update_text = 2131755119;
        public static final int common_google_play_services_update_title = 2131755120;
        public static final int common_google_play_services_updating_text = 2131755121;
        public static final int common_google_play_services_updating_title = 2131755122;
        public static final int common_google_play_services_wear_update_text = 2131755123;
        public static final int common_open_on_phone = 2131755124;
        public static final int common_signin_button_text = 2131755125;
        public static final int common_signin_button_text_long = 2131755126;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] LoadingImageView = new int[]{attr.circleCrop, attr.imageAspectRatio, attr.imageAspectRatioAdjust};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = new int[]{attr.buttonSize, attr.colorScheme, attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        private styleable() {
        }
    }
}
