package com.renlebex.app;

public final class R {

  private R() {}

  public static final class color {
    private color() {}

    public static int colorPrimary = 2131034161;

    public static int colorPrimaryDark = 2131034162;

    public static int iconBackground = 2131034222;

    public static int notification_icon_color = 2131034879;

    public static int splashscreen_background = 2131034895;
  }

  public static final class drawable {
    private drawable() {}

    public static int assets_images_logo = 2131165303;

    public static int ic_launcher_background = 2131165353;

    public static int node_modules_exporouter_assets_arrow_down = 2131165424;

    public static int node_modules_exporouter_assets_error = 2131165425;

    public static int node_modules_exporouter_assets_file = 2131165426;

    public static int node_modules_exporouter_assets_forward = 2131165427;

    public static int node_modules_exporouter_assets_pkg = 2131165428;

    public static int node_modules_exporouter_assets_sitemap = 2131165429;

    public static int node_modules_exporouter_assets_unmatched = 2131165430;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131165431;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131165432;

    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131165433;

    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131165434;

    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131165435;

    public static int notification_icon = 2131165443;

    public static int rn_edit_text_material = 2131165454;

    public static int splashscreen_logo = 2131165456;

    public static int widget_bg_dark = 2131165460;

    public static int widget_bg_light = 2131165461;

    public static int widget_icon = 2131165462;
  }

  public static final class id {
    private id() {}

    public static int widget_balance = 2131231230;

    public static int widget_divider = 2131231231;

    public static int widget_expense = 2131231232;

    public static int widget_income = 2131231233;

    public static int widget_month = 2131231234;

    public static int widget_movements_title = 2131231235;

    public static int widget_root = 2131231236;

    public static int widget_title = 2131231237;

    public static int widget_title_entre = 2131231238;

    public static int widget_tx1_amount = 2131231239;

    public static int widget_tx1_category = 2131231240;

    public static int widget_tx1_date = 2131231241;

    public static int widget_tx2_amount = 2131231242;

    public static int widget_tx2_category = 2131231243;

    public static int widget_tx2_date = 2131231244;

    public static int widget_tx3_amount = 2131231245;

    public static int widget_tx3_category = 2131231246;

    public static int widget_tx3_date = 2131231247;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131296324;
  }

  public static final class layout {
    private layout() {}

    public static int widget_balance = 2131427453;

    public static int widget_balance_dark = 2131427454;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131558400;

    public static int ic_launcher_foreground = 2131558401;

    public static int ic_launcher_round = 2131558402;
  }

  public static final class raw {
    private raw() {}

    public static int keep = 2131689473;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign = 2131689474;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_entypo = 2131689475;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_evilicons = 2131689476;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather = 2131689477;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome = 2131689478;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_brands = 2131689479;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_regular = 2131689480;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_solid = 2131689481;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_brands = 2131689482;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_regular = 2131689483;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_solid = 2131689484;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontisto = 2131689485;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_foundation = 2131689486;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons = 2131689487;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons = 2131689488;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons = 2131689489;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_octicons = 2131689490;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_simplelineicons = 2131689491;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial = 2131689492;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131755037;

    public static int expo_splash_screen_resize_mode = 2131755114;

    public static int expo_splash_screen_status_bar_translucent = 2131755115;

    public static int expo_system_ui_user_interface_style = 2131755116;

    public static int gcm_defaultSenderId = 2131755121;

    public static int google_api_key = 2131755122;

    public static int google_app_id = 2131755123;

    public static int google_crash_reporting_api_key = 2131755124;

    public static int google_storage_bucket = 2131755125;

    public static int project_id = 2131755242;

    public static int react_native_dev_server_ip = 2131755244;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131820557;

    public static int Theme_App_SplashScreen = 2131821094;
  }

  public static final class xml {
    private xml() {}

    public static int widget_balance_dark_info = 2131951618;

    public static int widget_balance_info = 2131951619;
  }
}
