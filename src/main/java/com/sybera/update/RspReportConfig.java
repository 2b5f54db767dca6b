/*
 * Reply with a code, a message and a string-to-string config map.
 */
package com.sybera.update;

import java.util.Map;

public class RspReportConfig {
    public int code;
    public String msg;
    public Map<String, String> config;
}
