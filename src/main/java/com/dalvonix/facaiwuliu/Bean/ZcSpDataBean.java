/*
 * Wraps two string lists under data whose keys are camelCase, unlike the underscore keys of the
 * other beans, so the field names here must stay truckTime and specialGoods.
 */
package com.dalvonix.facaiwuliu.Bean;

import java.util.List;

/** Options of the publish form: loading times (hours) and special goods. */
public class ZcSpDataBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Entries stay strings even for hours, so a chosen entry is passed on as text; either list
         * is null if its key is absent.
         */
        private List<String> truckTime;
        private List<String> specialGoods;

        public List<String> getTruckTime() {
            return truckTime;
        }

        public void setTruckTime(List<String> truckTime) {
            this.truckTime = truckTime;
        }

        public List<String> getSpecialGoods() {
            return specialGoods;
        }

        public void setSpecialGoods(List<String> specialGoods) {
            this.specialGoods = specialGoods;
        }
    }
}
