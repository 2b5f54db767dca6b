/*
 * Reply with a code, a message and a list of word strings.
 */
package com.sybera.update;

import java.util.List;

public class HotWords {
    public int code;
    public String msg;
    public List<String> words;
}
