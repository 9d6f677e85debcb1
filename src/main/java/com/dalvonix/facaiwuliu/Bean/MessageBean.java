/*
 * Holds a list of messages under data, each a title, content and create_time kept as strings. The
 * list is null when the key is missing and empty for an empty array, so callers check both.
 */
package com.dalvonix.facaiwuliu.Bean;

import java.util.List;

public class MessageBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String title;
        private String content;
        /**
         * Passed through as text; nothing here parses or formats the time.
         */
        private String create_time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
