package com.elrono.g9smartmenu;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 2131034145;

    public static int purple_200 = 2131034304;

    public static int purple_500 = 2131034305;

    public static int purple_700 = 2131034306;

    public static int teal_200 = 2131034320;

    public static int teal_700 = 2131034321;

    public static int white = 2131034328;

    private color() {}
  }

  public static final class dimen {
    public static int fab_margin = 2131099793;

    public static int logo_size = 2131099807;

    public static int logout_icon_size = 2131099808;

    public static int standard_1 = 2131100055;

    public static int standard_10 = 2131100056;

    public static int standard_100 = 2131100057;

    public static int standard_150 = 2131100058;

    public static int standard_16 = 2131100059;

    public static int standard_200 = 2131100060;

    public static int standard_50 = 2131100061;

    public static int standard_60 = 2131100062;

    public static int standard_70 = 2131100063;

    private dimen() {}
  }

  public static final class drawable {
    public static int baseline_add_circle_outline_24 = 2131165272;

    public static int baseline_remove_circle_outline_24 = 2131165273;

    public static int fill_start = 2131165287;

    public static int fruits = 2131165288;

    public static int half_start = 2131165289;

    public static int ic_broken_image = 2131165290;

    public static int ic_cart = 2131165297;

    public static int ic_connection_error = 2131165299;

    public static int ic_dropdown = 2131165300;

    public static int ic_launcher_background = 2131165302;

    public static int ic_launcher_foreground = 2131165303;

    public static int ic_password = 2131165308;

    public static int ic_uid = 2131165309;

    public static int ic_user = 2131165310;

    public static int loading_img = 2131165311;

    public static int logo = 2131165312;

    public static int logout = 2131165313;

    public static int smart_logo = 2131165348;

    private drawable() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131492864;

    public static int ic_launcher_round = 2131492865;

    public static int logo = 2131492866;

    private mipmap() {}
  }

  public static final class string {
    public static int amount = 2131623963;

    public static int app_logo = 2131623965;

    public static int app_name = 2131623966;

    public static int cart = 2131623977;

    public static int egg = 2131623990;

    public static int first_fragment_label = 2131623995;

    public static int logout = 2131624001;

    public static int next = 2131624116;

    public static int non_veg = 2131624117;

    public static int order_details = 2131624119;

    public static int previous = 2131624125;

    public static int price = 2131624126;

    public static int second_fragment_label = 2131624130;

    public static int special_instructions = 2131624132;

    public static int subTotal = 2131624137;

    public static int tax = 2131624140;

    public static int totalAmount = 2131624144;

    public static int veg = 2131624145;

    public static int your_cart = 2131624146;

    private string() {}
  }

  public static final class style {
    public static int Theme_G9SmartMenu = 2131689892;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2131820544;

    public static int data_extraction_rules = 2131820545;

    public static int network_security_config = 2131820546;

    private xml() {}
  }
}
