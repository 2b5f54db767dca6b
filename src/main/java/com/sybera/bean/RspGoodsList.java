/*
 * Reply with a code, a message and goods, each having a name and a price string.
 */
package com.sybera.bean;

import java.util.List;

public class RspGoodsList {
    public int code;
    public String msg;
    public List<Goods> goods;

    public static class Goods {
        public String name;
        public String price;
    }
}
