/*
 * Wraps a list under data whose entries each carry one String, thumb. getData stays null until
 * set, so callers must check it before iterating.
 */
package com.dalvonix.facaiwuliu.Bean;

import java.util.List;

public class BannerBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String thumb;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
