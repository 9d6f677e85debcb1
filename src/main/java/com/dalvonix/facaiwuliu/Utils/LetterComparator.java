/*
 * Sorts the city list into sections. 成都 (chengdu) and 重庆 (chongqing) are both under "C", so their
 * pinyin decides and 成都 comes first. A "#" city sorts after every letter.
 */
package com.dalvonix.facaiwuliu.Utils;

import com.dalvonix.facaiwuliu.Bean.City;

import java.util.Comparator;

/**
 * Orders cities by index letter ("#" last), then by pinyin.
 */
public class LetterComparator implements Comparator<City> {
    @Override
    public int compare(City a, City b) {
        String x = a.getIndex(), y = b.getIndex();
        if (!x.equals(y)) {
            if (x.equals("#")) return 1;
            if (y.equals("#")) return -1;
            return x.compareTo(y);
        }
        return a.getPinyin().compareTo(b.getPinyin());
    }
}
