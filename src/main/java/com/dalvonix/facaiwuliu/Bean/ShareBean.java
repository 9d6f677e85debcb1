/*
 * Wraps a single image string under data; both data and image stay null when the reply omits them.
 */
package com.dalvonix.facaiwuliu.Bean;

public class ShareBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
