/*
 * Reply with a code, a message, an update flag, a version name and a URL.
 */
package com.sybera.update;

public class BiQuUpdate {
    public int code;
    public String msg;
    public boolean hasUpdate;
    public String versionName;
    public String url;
}
