/*
 * Turns a name into its section letter via Trans2PinYinUtil. For example, 重庆 gives "chongqing" and
 * so "C", while a name starting with a digit keeps that digit and gives "#".
 */
package com.dalvonix.facaiwuliu.Utils;

/**
 * The index letter of a name: the upper-case first letter of its pinyin, or "#" when that is no
 * letter A-Z.
 */
public class FirstLetterUtil {
    public static String getFirstLetter(String name) {
        String pinyin = Trans2PinYinUtil.trans2PinYin(name);
        if (pinyin.isEmpty()) return "#";
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
