/*
 * Wraps an image string and a list of time strings under data. The list keeps the order of the
 * reply's array and is null if the key is missing, so a chooser built from it checks before use.
 */
package com.dalvonix.facaiwuliu.Bean;

import java.util.List;

/**
 * 延期页: its picture and the postponement times to choose from (getPostponeBg).
 */
public class PostponeBgBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String image;
        private List<String> time;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<String> getTime() {
            return time;
        }

        public void setTime(List<String> time) {
            this.time = time;
        }
    }
}
