/*
 * Reply with a code, a message and a numeric user id.
 */
package com.sybera.bean;

public class RspUser {
    public int code;
    public String msg;
    public int userId;
}
