/*
 * Reply carrying only a numeric code and a message.
 */
package com.sybera.update;

public class RspCheck {
    public int code;
    public String msg;
}
