/*
 * Holds a list of entries under data, each carrying one word string. An absent data key leaves the
 * list null, and an empty array leaves it empty.
 */
package com.dalvonix.facaiwuliu.Bean;

import java.util.List;

public class SearchHisBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String word;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
