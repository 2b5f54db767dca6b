/*
 * Reply with a code, a message and a list of image URLs.
 */
package com.sybera.bean;

import java.util.List;

public class RspImgList {
    public int code;
    public String msg;
    public List<Img> images;

    public static class Img {
        public String url;
    }
}
