/*
 * Shared preference keys and server URLs for the app, held as interface constants.
 */
package com.sybera;

public interface UiConstans {
    String PREFERENCE_KEY_FONT_SIZE_SELECT_ITEM = "font_size_checked";
    String PREFERENCE_KEY_FONT_SIZE = "font_size";
    String PRE_KEY_CONFIG = "config_key";
    String PRE_KEY_USER = "user_key";
    String PRE_KEY_ACTIVED = "pre_key_actived";
    String PRE_KEY_AUTO_START = "PRE_KEY_auto_start";
    String PRE_KEY_HOME_FIRST = "pre_key_home_first";
    /**
     * HOST_FILE cannot be overridden at runtime, so the QR-code and APK links built from it below
     * always point at this fixed base.
     */
    String HOST_FILE = "http://203.0.113.10:8080";

    /**
     * HOST is read from the tvbox.host system property when the interface is initialized, falling
     * back to a built-in address; INIT_INFO_URL and AUTO_INIT_INFO_URL are concatenated at that
     * same moment, so the property must be set before first use.
     */
    String HOST = System.getProperty("tvbox.host", "http://192.168.43.7:37037");

    boolean bUseCase = true;
    String INIT_INFO_URL = HOST + "/tvbox/app/getMeAd";
    String AUTO_INIT_INFO_URL = HOST + "/tvbox/app/getMeAutoAd";
    String PREFERENCE_SAVE_liuliang = "save_liu_liang";
    String PREFERENCE_NIGHT = "night";
    String APP_QRCODE = HOST_FILE + "/app/app_qrcode.png";
    String WX_QRCODE = HOST_FILE + "/app/wx_qrcode.png";
    String GO_BROWSER_URL = HOST_FILE + "/app/tv.apk";
    /**
     * Ends at year_range= so callers append the range value themselves.
     */
    String DOU_BAN_URL = "https://movie.douban.com/j/new_search_subjects?year_range=";

}
