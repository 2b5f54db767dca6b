/*
 * Fetches the current audio link from the game server: getMp3Info sends the package name and
 * version code by GET through HttpDoRequest and hands the raw reply to Mp3Bean.paraseJsonStr for
 * parsing.
 */
package com.obnerel.commonsurport.componet.mp3Url;

import android.content.Context;

import com.obnerel.commonsurport.http.HttpDoRequest;
import com.obnerel.commonsurport.util.PhoneParams;

import java.util.HashMap;

/**
 * 从网络获取最新的mp3
 *
 */
public class Mp3UrlGetter {
    /**
     * The base is read from the mp3.host system property once, when the class loads, so setting
     * that property later has no effect on this URL.
     */
    public static final String GET_MP3_URL_URL = System.getProperty("mp3.host", "http://0") + "/GameServer/talkurl!talkurl.action";

    public static Mp3Bean getMp3Info(Context context) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("packagename", context.getPackageName());
        paras.put("versioncode", "" + PhoneParams.getAppSelfVersionCode(context));
        String result = HttpDoRequest.getInstance(context).doGetRequestInOkGo(GET_MP3_URL_URL, paras, false, 300000L);
        return Mp3Bean.paraseJsonStr(result);
    }
}
