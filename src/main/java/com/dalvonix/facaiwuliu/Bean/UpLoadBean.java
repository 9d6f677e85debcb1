/*
 * Holds a list under data of id and path pairs, one per entry and in the reply's order. Both
 * values are strings and either may be null.
 */
package com.dalvonix.facaiwuliu.Bean;

import java.util.List;

public class UpLoadBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String id;
        private String path;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
