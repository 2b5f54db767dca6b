/*
 * Reply with a code, a message, an order number, a goods name and a price.
 */
package com.sybera.bean;

public class RspOrder {
    public int code;
    public String msg;
    public String orderNo;
    public String goodsName;
    public String price;
}
