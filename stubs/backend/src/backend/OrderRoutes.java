/*
 * Part of the backend replacement (see Backend): the orders. A record of table "cargo" is either a
 * published cargo (kind "publish": 抢单中, a driver's bid makes it 确认中, the platform's confirmation
 * admin/confirmBid makes it 进行中) or a booking of a driver's free truck (kind "yuyue": 确认中 until
 * the driver confirms it with sureOrder, then 进行中). Both then go 已到达 when the driver reports the
 * arrival with photos and 已完成 when the shipper confirms it; 抢单中/确认中 can be cancelled (已取消).
 * The lists filter by status code: "0" all, "1" 抢单中 ... "6" 已取消, and by a search word (like).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

class OrderRoutes {
    static final List<String> STATES = Arrays.asList("抢单中", "确认中", "进行中", "已到达", "已完成", "已取消");

    static void register(Backend b) {
        Store s = b.store;
        // myPublish: the shipper's published cargo
        b.on("v1/5f27d715ce3cc", true, req -> list(req, s, "publish",
                r -> me(req).equals(r.getString("user_id")), OrderRoutes::orderRow));
        // getRobList: the cargo the driver bid on
        b.on("v1/5f2d106693a61", true, req -> list(req, s, "publish",
                r -> me(req).equals(r.getString("driver_id")), OrderRoutes::orderRow));
        // myYuyue: bookings, the shipper's or the booked driver's
        b.on("v1/5f290ee497925", true, req -> list(req, s, "yuyue",
                r -> me(req).equals(r.getString("user_id")) || me(req).equals(r.getString("driver_id")),
                r -> yuyueRow(s, r)));
        // orderDetail
        b.on("v1/5f27ee3a2fe33", true, req -> {
            JSONObject r = party(req, s, "publish");
            JSONObject d = (JSONObject) r.clone();
            for (String k : new String[]{"is_pay", "actual_seven_time", "arrive_order_time", "affirm_time"}) {
                if (d.getString(k) == null) d.put(k, "");
            }
            if (d.get("arrive_images") == null) d.put("arrive_images", new JSONArray());
            return d;
        });
        // orderDetail2
        b.on("v1/5f29fda960f84", true, req -> {
            JSONObject r = party(req, s, "yuyue");
            JSONObject truck = s.byId("trucks", r.getString("truck_id"));
            if (truck == null) truck = new JSONObject();
            JSONObject d = yuyueRow(s, r);
            JSONObject userInfo = new JSONObject();
            userInfo.put("head_img", d.remove("head_img"));
            userInfo.put("user_nickname", d.remove("user_nickname"));
            d.put("user_info", userInfo);
            d.put("is_pay", text(r, "is_pay"));
            d.put("actual_seven_time", text(r, "actual_seven_time"));
            d.put("arrive_images", r.get("arrive_images") == null ? new JSONArray() : r.get("arrive_images"));
            d.put("surplus_tonnage", text(truck, "surplus_tonnage"));
            d.put("surplus_cube", text(truck, "surplus_cube"));
            d.put("car_desc", text(truck, "car_desc"));
            d.put("image", truck.get("image") == null ? new JSONArray() : truck.get("image"));
            d.put("create_time", text(r, "create_time"));
            return d;
        });
        // cancelOrder: the shipper while 抢单中 or 确认中, the bidding driver while 确认中
        b.on("v1/5f2800bcc76dd", true, req -> {
            JSONObject r = party(req, s, "publish");
            boolean owner = me(req).equals(r.getString("user_id"));
            String status = r.getString("cargo_status");
            if (!("确认中".equals(status) || owner && "抢单中".equals(status))) {
                throw new Backend.Fail("订单" + status + "，不能取消");
            }
            return cancel(r, req);
        });
        // cancelYuyue: either side while 确认中
        b.on("v1/5f2a1071aabb1", true, req -> {
            JSONObject r = party(req, s, "yuyue");
            if (!"确认中".equals(r.getString("cargo_status"))) {
                throw new Backend.Fail("订单" + r.getString("cargo_status") + "，不能取消");
            }
            return cancel(r, req);
        });
        // sureOrder: the booked driver accepts the booking
        b.on("v1/5f4c4526b286b", true, req -> {
            JSONObject r = step(req, s, "yuyue", "driver_id", "确认中", "进行中");
            r.put("affirm_time", now(0));
            return new Backend.Ok("已确认订单", null);
        });
        // arriveTop1 / arriveTop2: the driver reports the arrival with photos (published / booked)
        for (String[] route : new String[][]{{"v1/5f293ff660e63", "publish"}, {"v1/5f2a10b20b7f3", "yuyue"}}) {
            b.on(route[0], true, req -> {
                String ids = req.need("arrive_images", "请上传到达图片");
                JSONArray images = new JSONArray();
                for (String id : ids.split(",")) {
                    JSONObject upload = s.byId("uploads", id.trim());
                    if (upload == null) throw new Backend.Fail("图片不存在，请重新上传");
                    images.add(upload.getString("path"));
                }
                JSONObject r = step(req, s, route[1], "driver_id", "进行中", "已到达");
                r.put("arrive_images", images);
                r.put("arrive_order_time", now(0));
                return new Backend.Ok("已提交到达信息", null);
            });
        }
        // finishEnd1 / finishEnd2: the shipper confirms the arrival (published / booked)
        for (String[] route : new String[][]{{"v1/5f3c90e19f75a", "publish"}, {"v1/5f2a10ff23b46", "yuyue"}}) {
            b.on(route[0], true, req -> {
                JSONObject r = step(req, s, route[1], "user_id", "已到达", "已完成");
                r.put("finish_time", now(0));
                r.put("actual_seven_time", now(b.seed.getJSONObject("orders").getIntValue("pay_days")));
                return new Backend.Ok("订单已完成", null);
            });
        }
        // changeEndLo: the shipper moves the destination of cargo still open for bids
        b.on("v1/5f39e3a896c93", true, req -> {
            JSONObject r = step(req, s, "publish", "user_id", "抢单中", "抢单中");
            JSONObject address = s.byId("addresses", req.need("address_id", "请选择地址"));
            if (address == null || !me(req).equals(address.getString("user_id"))) {
                throw new Backend.Fail("地址不存在");
            }
            String area = address.getString("area") == null ? "" : address.getString("area");
            String info = (address.getString("province") + " " + address.getString("city") + " " + area).trim();
            r.put("s_address_id", address.getString("id"));
            r.put("s_city", address.getString("city"));
            r.put("take", info);
            r.put("s_address_info", info);
            r.put("s_address", address.getString("address"));
            return new Backend.Ok("目的地已修改", null);
        });

        // back office: the platform confirms a driver's bid on published cargo
        b.on("admin/confirmBid", false, req -> {
            JSONObject r = find(s, req.need("order_no", "缺少订单号"), "publish");
            if (!"确认中".equals(r.getString("cargo_status"))) throw new Backend.Fail("订单" + r.getString("cargo_status"));
            r.put("cargo_status", "进行中");
            r.put("affirm_time", now(0));
            return new Backend.Ok("已确认抢单", null);
        });
        // back office: marks an order's freight as paid on credit, awaiting settlement ("1") or not ("0")
        b.on("admin/setPay", false, req -> {
            JSONObject r = s.find("cargo", c -> req.param("order_no").equals(c.getString("order_no")));
            if (r == null) throw new Backend.Fail("订单不存在");
            r.put("is_pay", "1".equals(req.param("is_pay")) ? "1" : "0");
            return new Backend.Ok("已设置", null);
        });
    }

    private static String me(Backend.Req req) {
        return req.user.getString("id");
    }

    /** One page, newest first, of the user's records of this kind, by status code and search word. */
    private static Object list(Backend.Req req, Store s, String kind, Predicate<JSONObject> mine,
                               Function<JSONObject, JSONObject> row) throws Backend.Fail {
        String type = req.param("type");
        int code;
        try {
            code = Integer.parseInt(type.isEmpty() ? "0" : type);
        } catch (NumberFormatException e) {
            code = -1;
        }
        if (code < 0 || code > STATES.size()) throw new Backend.Fail("参数错误");
        String status = code == 0 ? null : STATES.get(code - 1);
        String like = req.param("like").trim();
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> cargo = s.table("cargo");
        for (int i = cargo.size() - 1; i >= 0; i--) {
            JSONObject r = cargo.get(i);
            if (!kind.equals(r.getString("kind")) || !mine.test(r)) continue;
            if (status != null && !status.equals(r.getString("cargo_status"))) continue;
            JSONObject out = row.apply(r);
            if (!like.isEmpty() && !(out.values() + " " + text(r, "cargo_title")).contains(like)) continue;
            rows.add(out);
        }
        return Store.page(rows, req.page());
    }

    private static JSONObject orderRow(JSONObject r) {
        JSONObject out = new JSONObject();
        for (String k : new String[]{"order_no", "cargo_status", "deliver", "f_address", "take", "s_address"}) {
            out.put(k, text(r, k));
        }
        return out;
    }

    /** A booking as the lists show it: the booked driver and the free truck. */
    private static JSONObject yuyueRow(Store s, JSONObject r) {
        JSONObject driver = s.byId("users", r.getString("driver_id"));
        JSONObject truck = s.byId("trucks", r.getString("truck_id"));
        JSONObject out = new JSONObject();
        out.put("order_no", text(r, "order_no"));
        out.put("cargo_status", text(r, "cargo_status"));
        out.put("head_img", driver == null ? "" : text(driver, "head_img"));
        out.put("user_nickname", driver == null ? "" : text(driver, "user_nickname"));
        for (String k : new String[]{"free_time", "place", "purpose_info"}) {
            out.put(k, truck == null ? "" : text(truck, k));
        }
        return out;
    }

    private static JSONObject find(Store s, String orderNo, String kind) throws Backend.Fail {
        JSONObject r = s.find("cargo", c -> orderNo.equals(c.getString("order_no")) && kind.equals(c.getString("kind")));
        if (r == null) throw new Backend.Fail("订单不存在");
        return r;
    }

    /** The order named by the request, if the user is its shipper or its driver. */
    private static JSONObject party(Backend.Req req, Store s, String kind) throws Backend.Fail {
        JSONObject r = find(s, req.need("order_no", "缺少订单号"), kind);
        if (!me(req).equals(r.getString("user_id")) && !me(req).equals(r.getString("driver_id"))) {
            throw new Backend.Fail("无权操作该订单");
        }
        return r;
    }

    /** Moves the order from one state to the next, if the user is the side (user_id / driver_id) that may. */
    private static JSONObject step(Backend.Req req, Store s, String kind, String side, String from, String to) throws Backend.Fail {
        JSONObject r = find(s, req.need("order_no", "缺少订单号"), kind);
        if (!me(req).equals(r.getString(side))) throw new Backend.Fail("无权操作该订单");
        if (!from.equals(r.getString("cargo_status"))) throw new Backend.Fail("订单" + r.getString("cargo_status") + "，不能操作");
        r.put("cargo_status", to);
        return r;
    }

    private static Object cancel(JSONObject r, Backend.Req req) {
        r.put("cargo_status", "已取消");
        r.put("cancel_time", now(0));
        r.put("cancel_type", req.param("type"));
        return new Backend.Ok("订单已取消", null);
    }

    private static String text(JSONObject r, String key) {
        String v = r.getString(key);
        return v == null ? "" : v;
    }

    private static String now(int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }
}
