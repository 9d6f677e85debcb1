/*
 * Wraps the two strings autotrophy and f_autotrophy under data. Either is null if the reply omits
 * it, so a caller opening either file checks for null first.
 */
package com.dalvonix.facaiwuliu.Bean;

/**
 * 协议文件: the two agreement PDFs (getPDF).
 */
public class PDFBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String autotrophy;
        private String f_autotrophy;

        public String getAutotrophy() {
            return autotrophy;
        }

        public void setAutotrophy(String autotrophy) {
            this.autotrophy = autotrophy;
        }

        public String getF_autotrophy() {
            return f_autotrophy;
        }

        public void setF_autotrophy(String f_autotrophy) {
            this.f_autotrophy = f_autotrophy;
        }
    }
}
