/*
 * Holds a reply that carries a single image4 string under data; a missing data object or key
 * leaves the getters returning null.
 */
package com.dalvonix.facaiwuliu.Bean;

public class GuideBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String image4;

        public String getImage4() {
            return image4;
        }

        public void setImage4(String image4) {
            this.image4 = image4;
        }
    }
}
