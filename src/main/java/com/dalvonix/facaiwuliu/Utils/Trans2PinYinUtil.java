/*
 * Holds one output format, configured once in the static block before any call, and passes it with
 * an empty separator, so 成都 comes back as "chengdu". A null text gives "" instead of an exception.
 */
package com.dalvonix.facaiwuliu.Utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese text to pinyin (pinyin4j, whose word list reads 重庆 as chongqing): lower case, no tones,
 * no separators; other characters are kept as they are.
 */
public class Trans2PinYinUtil {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 绿 becomes "lv".
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static String trans2PinYin(String text) {
        if (text == null) return "";
        try {
            // The trailing true keeps non-Chinese characters, which is what lets FirstLetterUtil
            // map a leading digit to "#".
            return PinyinHelper.toHanYuPinyinString(text, FORMAT, "", true);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // On a format error the text comes back untranslated.
            return text;
        }
    }
}
