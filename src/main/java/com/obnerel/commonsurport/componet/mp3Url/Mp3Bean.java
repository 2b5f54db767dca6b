/*
 * Holds a reply's code, message, name and URL; paraseJsonStr parses it from JSON and gives null on
 * failure.
 */
package com.obnerel.commonsurport.componet.mp3Url;

import com.obnerel.commonsurport.json.JSONUtils;

public class Mp3Bean {
    public int code;
    public String msg;
    public String name;
    public String url;

    public static Mp3Bean paraseJsonStr(String json) {
        return JSONUtils.fromJson(json, Mp3Bean.class);
    }
}
