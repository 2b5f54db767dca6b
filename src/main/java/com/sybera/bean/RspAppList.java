/*
 * Reply with a code, a message and apps, each having a name, package name and URL.
 */
package com.sybera.bean;

import java.util.List;

public class RspAppList {
    public int code;
    public String msg;
    public List<App> apps;

    public static class App {
        public String name;
        public String packageName;
        public String url;
    }
}
