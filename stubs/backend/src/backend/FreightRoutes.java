/*
 * Part of the backend replacement (see Backend): publishing cargo and free trucks, the lists and
 * details both sides browse, bookings and bids.
 * Table "cargo": one record per published cargo (kind "publish", 抢单中) or booking of a truck
 * (kind "yuyue", 确认中); the orders part moves it on from there. Table "trucks": the free trucks.
 * Table "search_history": {user_id, word} for every search word sent to the free-driver or cargo list.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

class FreightRoutes {
    /** The form keys of a cargo, in the order of the publish form; all but cargo_desc are needed. */
    private static final String[] CARGO_KEYS = {"f_address_id", "s_address_id", "start_time", "truck_time",
            "arrive_time", "cargo_title", "cargo_tonnage", "cargo_cube", "cargo_length", "cargo_wide",
            "cargo_high", "freight", "special_goods", "cargo_desc"};

    static void register(Backend b) {
        Store store = b.store;
        JSONObject seed = b.seed.getJSONObject("freight");

        // 装车时间和特殊物品选项
        b.on("v1/5f2273b1c4a08", true, req -> {
            JSONObject data = new JSONObject();
            data.put("truckTime", seed.getJSONArray("truckTime"));
            data.put("specialGoods", seed.getJSONArray("specialGoods"));
            return data;
        });

        // 发布货源
        b.on("v1/5f2273b1c4a09", true, req -> {
            JSONObject cargo = cargo(store, req, "publish", "抢单中");
            store.insert("cargo", cargo);
            return new Backend.Ok("发布成功", null);
        });

        // 预约空闲司机: id is the truck
        b.on("v1/5f2273b1c4a0a", true, req -> {
            JSONObject truck = store.byId("trucks", req.need("id", "请选择司机"));
            if (truck == null) throw new Backend.Fail("该车源不存在");
            JSONObject cargo = cargo(store, req, "yuyue", "确认中");
            cargo.put("truck_id", truck.getString("id"));
            cargo.put("driver_id", truck.getString("user_id"));
            store.insert("cargo", cargo);
            return new Backend.Ok("预约成功", null);
        });

        // 空闲司机列表: type 1 start city, 2 destination city, 3 all, 4 "start,end"
        b.on("v1/5f2273b1c4a06", true, req -> {
            String word = searched(store, req);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject truck : newestFirst(store.all("trucks", matches(req.param("type"), word, "city", "purpose")))) {
                rows.add(truckView(store, truck));
            }
            return Store.page(rows, req.page());
        });

        // 空闲司机详情
        b.on("v1/5f2273b1c4a07", true, req -> {
            JSONObject truck = store.byId("trucks", req.param("id"));
            if (truck == null) throw new Backend.Fail("该车源不存在");
            JSONObject data = truckView(store, truck);
            data.put("car_desc", truck.getString("car_desc"));
            data.put("image", truck.getJSONArray("image"));
            return data;
        });

        // 发布车源 (driver): image = comma-joined upload ids, purpose = [{"province","city"}]
        b.on("v1/5f215c3cf2e6a", true, req -> {
            driver(req);
            JSONObject truck = new JSONObject();
            truck.put("user_id", req.user.getString("id"));
            truck.put("free_time", req.need("free_time", "请选择空闲时间"));
            String province = req.need("province", "请选择出发地");
            truck.put("province", province);
            truck.put("city", req.param("city"));
            truck.put("place", place(province, req.param("city")));
            JSONArray purpose = new JSONArray();
            List<String> names = new ArrayList<>();
            JSONArray sent;
            try {
                sent = JSON.parseArray(req.param("purpose"));
            } catch (RuntimeException e) {
                sent = null;
            }
            for (int i = 0; sent != null && i < sent.size(); i++) {
                JSONObject row = sent.getJSONObject(i);
                String p = row.getString("province");
                if (p == null || p.isEmpty()) continue;
                purpose.add(row);
                names.add(place(p, row.getString("city")));
            }
            if (purpose.isEmpty()) throw new Backend.Fail("请选择目的地");
            truck.put("purpose", purpose);
            truck.put("purpose_info", String.join("、", names));
            truck.put("surplus_tonnage", req.need("surplus_tonnage", "请输入剩余吨数"));
            truck.put("surplus_cube", req.need("surplus_cube", "请输入剩余立方数"));
            truck.put("car_desc", req.need("car_desc", "请输入货车现状描述"));
            JSONArray images = new JSONArray();
            for (String id : req.need("image", "请选择上传车辆图片").split(",")) {
                JSONObject upload = store.byId("uploads", id.trim());
                if (upload == null) throw new Backend.Fail("图片不存在，请重新上传");
                images.add(upload.getString("path"));
            }
            truck.put("image", images);
            truck.put("create_time", now());
            store.insert("trucks", truck);
            return new Backend.Ok("发布成功", null);
        });

        // 货源列表: the published cargo still open to bids
        b.on("v1/5f227394bc11d", true, req -> {
            Predicate<JSONObject> open = c -> "publish".equals(c.getString("kind")) && "抢单中".equals(c.getString("cargo_status"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject cargo : newestFirst(store.all("cargo", open.and(matches(req.param("type"), searched(store, req), "deliver", "take"))))) {
                JSONObject row = new JSONObject();
                row.put("aid", cargo.getString("id"));
                for (String key : new String[]{"start_time", "freight", "special_goods", "deliver", "f_address", "take",
                        "s_address", "cargo_tonnage", "cargo_cube"}) {
                    row.put(key, cargo.getString(key));
                }
                row.put("cargo_data", "长" + cargo.getString("cargo_length") + "m 宽" + cargo.getString("cargo_wide")
                        + "m 高" + cargo.getString("cargo_high") + "m");
                rows.add(row);
            }
            return Store.page(rows, req.page());
        });

        // 货源详情
        b.on("v1/5f228bc144ab1", true, req -> {
            JSONObject cargo = store.byId("cargo", req.param("id"));
            if (cargo == null) throw new Backend.Fail("该货源不存在");
            return new JSONObject(cargo);
        });

        // 抢单 (driver bids on a cargo open to bids); the shipper then confirms or cancels it
        b.on("v1/5f27636a48c63", true, req -> {
            driver(req);
            JSONObject cargo = store.byId("cargo", req.param("cargo_id"));
            if (cargo == null || !"publish".equals(cargo.getString("kind"))) throw new Backend.Fail("该货源不存在");
            if (!"抢单中".equals(cargo.getString("cargo_status"))) throw new Backend.Fail("该货源已被抢");
            cargo.put("driver_id", req.user.getString("id"));
            cargo.put("cargo_status", "确认中");
            cargo.put("rob_time", now());
            return new Backend.Ok("抢单成功", null);
        });
    }

    /** A new cargo record of the shipper from the publish form, with its addresses resolved. */
    private static JSONObject cargo(Store store, Backend.Req req, String kind, String status) throws Backend.Fail {
        if (!"1".equals(req.user.getString("group"))) throw new Backend.Fail("仅货主可以发货");
        JSONObject cargo = new JSONObject();
        for (String key : CARGO_KEYS) {
            cargo.put(key, key.equals("cargo_desc") ? req.param(key).trim() : req.need(key, "您有未选择或未填写的数据"));
        }
        JSONObject from = store.byId("addresses", cargo.getString("f_address_id"));
        JSONObject to = store.byId("addresses", cargo.getString("s_address_id"));
        if (from == null || to == null || !req.user.getString("id").equals(from.getString("user_id"))
                || !req.user.getString("id").equals(to.getString("user_id"))) throw new Backend.Fail("地址不存在");
        cargo.put("deliver", region(from));
        cargo.put("f_address_info", region(from));
        cargo.put("f_address", from.getString("address"));
        cargo.put("take", region(to));
        cargo.put("s_address_info", region(to));
        cargo.put("s_address", to.getString("address"));
        cargo.put("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%04d", store.table("cargo").size() + 1));
        cargo.put("kind", kind);
        cargo.put("cargo_status", status);
        cargo.put("user_id", req.user.getString("id"));
        cargo.put("driver_id", "");
        cargo.put("truck_id", "");
        cargo.put("create_time", now());
        cargo.put("arrive_images", new JSONArray());
        cargo.put("is_pay", "0");
        return cargo;
    }

    /** The search word of a list request, kept in the user's search history on its first page. */
    private static String searched(Store store, Backend.Req req) {
        String word = req.param("like").trim();
        if (!word.isEmpty() && req.page() == 1) {
            JSONObject history = new JSONObject();
            history.put("user_id", req.user.getString("id"));
            history.put("word", word);
            store.insert("search_history", history);
        }
        return word;
    }

    private static void driver(Backend.Req req) throws Backend.Fail {
        if (!"2".equals(req.user.getString("group"))) throw new Backend.Fail("仅司机可以操作");
    }

    /**
     * The filter of both lists by city name: type 1 the start city, 2 the end city, 4 "start,end",
     * anything else all. startKey is the record's city, or its region line "province city area"
     * (deliver, take: kept up to date when the orders part changes a destination); endKey the same
     * or, for trucks, the "purpose" array of destinations.
     */
    private static Predicate<JSONObject> matches(String type, String word, String startKey, String endKey) {
        String[] both = word.split(",", 2);
        switch (type) {
            case "1":
                return r -> word.equals(city(r, startKey));
            case "2":
                return r -> goesTo(r, endKey, word);
            case "4":
                return r -> both.length == 2 && both[0].equals(city(r, startKey)) && goesTo(r, endKey, both[1]);
            default:
                return r -> true;
        }
    }

    private static boolean goesTo(JSONObject record, String endKey, String city) {
        JSONArray destinations = record.getJSONArray("purpose");
        if (!"purpose".equals(endKey) || destinations == null) return city.equals(city(record, endKey));
        for (int i = 0; i < destinations.size(); i++) {
            if (city.equals(destinations.getJSONObject(i).getString("city"))) return true;
        }
        return false;
    }

    /** The city of a record's key: the value itself, or the second word of a region line. */
    private static String city(JSONObject record, String key) {
        String[] words = String.valueOf(record.getString(key)).split(" ");
        return words.length > 1 ? words[1] : words[0];
    }

    /** What both the free-driver list and its detail show of a truck and its driver. */
    private static JSONObject truckView(Store store, JSONObject truck) {
        JSONObject driver = store.byId("users", truck.getString("user_id"));
        JSONObject info = new JSONObject();
        info.put("head_img", driver == null || driver.getString("head_img") == null ? "" : driver.getString("head_img"));
        info.put("user_nickname", driver == null ? "" : driver.getString("user_nickname"));
        JSONObject row = new JSONObject();
        row.put("aid", truck.getString("id"));
        row.put("user_info", info);
        for (String key : new String[]{"free_time", "place", "purpose_info", "surplus_tonnage", "surplus_cube"}) {
            row.put(key, truck.getString(key));
        }
        return row;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** "province city area" of an address record. */
    private static String region(JSONObject address) {
        return (address.getString("province") + " " + address.getString("city") + " "
                + (address.getString("area") == null ? "" : address.getString("area"))).trim();
    }

    /** A province and city as one name; a city-province (北京市北京市) is named once. */
    private static String place(String province, String city) {
        return city == null || city.isEmpty() || city.equals(province) ? province : province + city;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
