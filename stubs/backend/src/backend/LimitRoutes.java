/*
 * Part of the backend replacement (see Backend): the endpoints of one part of the app, here the
 * postponement fee, the driver's application with its agreement PDFs, and the shipper's credit limit.
 *
 * Limit records (table "limits") are booked by the back office through "admin/limit". Kinds, also
 * the app's change_type: "1" consumption (消费, an order used the limit), "2" repayment (还款),
 * "3" adjustment of the granted limit (额度调整, no order), "4" booking limit (预约额度: a booking
 * reserves part of the limit, a negative amount releases it). The balances follow from the records:
 * total = adjustments, lading = booking reservations, available = total - (consumption - repayment) - lading.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class LimitRoutes {
    private static final List<String> KINDS = Arrays.asList("1", "2", "3", "4");
    private static final String[] REMARKS = {"", "订单消费", "订单还款", "额度调整", "预约占用"};

    static void register(Backend b) {
        JSONObject seed = b.seed.getJSONObject("limit");

        // getPostponeBg: the picture and the postponement times the shipper can choose from
        b.on("v1/5f229a5456f5d", true, req -> {
            JSONObject data = new JSONObject();
            data.put("image", b.fileUrl(seed.getString("postpone_bg")));
            data.put("time", seed.getJSONArray("postpone_times"));
            return data;
        });

        // applyFee: the shipper's postponement application
        b.on("v1/5f2299c1c4a0b", true, req -> {
            if (!"1".equals(req.user.getString("group"))) throw new Backend.Fail("仅货主可申请延期");
            JSONObject apply = new JSONObject();
            for (String key : new String[]{"money1", "money2", "money3"}) {
                BigDecimal money = decimal(req.need(key, "请您真实填写所需的金额"), "金额格式错误");
                if (money.signum() < 0) throw new Backend.Fail("金额格式错误");
                apply.put(key, money.toPlainString());
            }
            for (String key : new String[]{"check1", "check2", "check3"}) {
                apply.put(key, flag(req, key));
            }
            String time = req.need("time", "请您选择申请延期时间");
            if (!seed.getJSONArray("postpone_times").contains(time)) throw new Backend.Fail("延期时间无效");
            apply.put("time", time);
            apply.put("phone", req.user.getString("phone"));
            apply.put("status", "0");
            b.store.insert("fee_applies", apply);
            return new Backend.Ok("提交成功", null);
        });

        // getPDF: the two agreements
        b.on("v1/5f22b373b53d2", true, req -> {
            JSONObject pdf = seed.getJSONObject("pdf");
            JSONObject data = new JSONObject();
            data.put("autotrophy", b.fileUrl(pdf.getString("autotrophy")));
            data.put("f_autotrophy", b.fileUrl(pdf.getString("f_autotrophy")));
            return data;
        });

        // ApplyBuy: the driver's application
        b.on("v1/5f23643c7c126", true, req -> {
            if (!"2".equals(req.user.getString("group"))) throw new Backend.Fail("仅司机可申请");
            JSONObject apply = new JSONObject();
            apply.put("is_register", flag(req, "is_register"));
            apply.put("is_make", flag(req, "is_make"));
            apply.put("phone", req.user.getString("phone"));
            apply.put("status", "0");
            b.store.insert("buy_applies", apply);
            return new Backend.Ok("提交成功", null);
        });

        // getMylimit: the balances and a page of the limit log (kinds 1-3)
        b.on("v1/5f23b25a99d7b", true, req -> {
            JSONObject data = balances(b, req.user);
            data.put("money_log", rows(Store.page(records(b, req.user, Arrays.asList("1", "2", "3"), null, null), req.page()), true));
            return data;
        });

        // getMylimitYy: the balances and a page of the booking-limit records (kind 4)
        b.on("v1/5f23e18fc6541", true, req -> {
            JSONObject data = balances(b, req.user);
            data.put("money_log", rows(Store.page(records(b, req.user, Arrays.asList("4"), null, null), req.page()), true));
            return data;
        });

        // getMylimitAll: type "0" all of the log, "1" consumption, "2" repayment; time "" or "start & end"
        b.on("v1/5f23e80305d60", true, req -> {
            List<String> kinds;
            switch (req.param("type")) {
                case "0": kinds = Arrays.asList("1", "2", "3"); break;
                case "1": kinds = Arrays.asList("1"); break;
                case "2": kinds = Arrays.asList("2"); break;
                default: throw new Backend.Fail("类型错误");
            }
            LocalDate from = null, to = null;
            String time = req.param("time").trim();
            if (!time.isEmpty()) {
                String[] range = time.split("&");
                if (range.length != 2) throw new Backend.Fail("时间格式错误");
                from = date(range[0]);
                to = date(range[1]);
                if (from.isAfter(to)) throw new Backend.Fail("起始时间不能晚于截止时间");
            }
            JSONObject data = new JSONObject();
            data.put("arr", rows(Store.page(records(b, req.user, kinds, from, to), req.page()), false));
            return data;
        });

        // getLimitDetail: one record of this user with the order it belongs to
        b.on("v1/5f23de8300f3e", true, req -> {
            JSONObject r = b.store.byId("limits", req.param("id"));
            if (r == null || !r.getString("phone").equals(req.user.getString("phone"))) throw new Backend.Fail("记录不存在");
            JSONObject data = new JSONObject();
            data.put("change_money", signed(r));
            data.put("remark", r.getString("remark"));
            data.put("order_no", r.getString("order_no"));
            data.put("order_type", r.getString("order_type"));
            data.put("change_type", r.getString("kind"));
            return data;
        });

        // admin/limit: the back office books a record (phone, kind, amount, order_no, order_type, remark, date)
        b.on("admin/limit", false, req -> {
            JSONObject user = b.store.user(req.need("phone", "手机号不能为空"));
            if (user == null) throw new Backend.Fail("用户不存在");
            String kind = req.param("kind");
            if (!KINDS.contains(kind)) throw new Backend.Fail("类型错误");
            BigDecimal amount = decimal(req.need("amount", "金额不能为空"), "金额错误");
            if (amount.signum() == 0 || (amount.signum() < 0 && ("1".equals(kind) || "2".equals(kind)))) {
                throw new Backend.Fail("金额错误");
            }
            JSONObject have = balances(b, user);
            if (("1".equals(kind) || "4".equals(kind)) && amount.compareTo(have.getBigDecimal("user_money")) > 0) {
                throw new Backend.Fail("可用额度不足");
            }
            if ("4".equals(kind) && amount.negate().compareTo(have.getBigDecimal("lading_money")) > 0) {
                throw new Backend.Fail("预约额度不足");
            }
            JSONObject r = new JSONObject();
            r.put("phone", user.getString("phone"));
            r.put("kind", kind);
            r.put("amount", amount.toPlainString());
            r.put("order_no", "3".equals(kind) ? "" : req.need("order_no", "订单号不能为空"));
            // an adjustment belongs to no order, so it has no order type
            r.put("order_type", "3".equals(kind) ? null : req.param("order_type").isEmpty() ? ("4".equals(kind) ? "1" : "2") : req.param("order_type"));
            String remark = req.param("remark");
            r.put("remark", !remark.isEmpty() ? remark : "4".equals(kind) && amount.signum() < 0 ? "预约释放" : REMARKS[Integer.parseInt(kind)]);
            r.put("date", req.param("date").isEmpty() ? LocalDate.now().toString() : date(req.param("date")).toString());
            return b.store.insert("limits", r);
        });
    }

    /** A record's rows of this user, of these kinds, within the dates (inclusive), newest first. */
    private static List<JSONObject> records(Backend b, JSONObject user, List<String> kinds, LocalDate from, LocalDate to) {
        List<JSONObject> rows = b.store.all("limits", r -> r.getString("phone").equals(user.getString("phone"))
                && kinds.contains(r.getString("kind"))
                && (from == null || !LocalDate.parse(r.getString("date")).isBefore(from))
                && (to == null || !LocalDate.parse(r.getString("date")).isAfter(to)));
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("date"))
                .thenComparing(r -> Integer.parseInt(r.getString("id"))).reversed());
        return rows;
    }

    private static JSONArray rows(List<JSONObject> records, boolean withType) {
        JSONArray out = new JSONArray();
        for (JSONObject r : records) {
            JSONObject row = new JSONObject();
            row.put("aid", r.getString("id"));
            if (withType) row.put("change_type", r.getString("kind"));
            row.put("change_money", signed(r));
            row.put("remark", r.getString("remark"));
            row.put("time", r.getString("date"));
            out.add(row);
        }
        return out;
    }

    private static JSONObject balances(Backend b, JSONObject user) {
        BigDecimal[] sum = new BigDecimal[5];
        Arrays.fill(sum, new BigDecimal("0.00"));
        for (JSONObject r : b.store.all("limits", r -> r.getString("phone").equals(user.getString("phone")))) {
            int kind = Integer.parseInt(r.getString("kind"));
            sum[kind] = sum[kind].add(new BigDecimal(r.getString("amount")));
        }
        JSONObject data = new JSONObject();
        data.put("total_money", sum[3].toPlainString());
        data.put("lading_money", sum[4].toPlainString());
        data.put("user_money", sum[3].subtract(sum[1]).add(sum[2]).subtract(sum[4]).toPlainString());
        return data;
    }

    /** The amount as the screens show it: consumption takes from the limit, the rest as booked. */
    private static String signed(JSONObject r) {
        String amount = r.getString("amount");
        if ("1".equals(r.getString("kind"))) return "-" + amount;
        return amount.startsWith("-") ? amount : "+" + amount;
    }

    private static BigDecimal decimal(String text, String msg) throws Backend.Fail {
        try {
            return new BigDecimal(text).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Backend.Fail(msg);
        }
    }

    private static String flag(Backend.Req req, String key) throws Backend.Fail {
        String v = req.param(key);
        if (!v.equals("1") && !v.equals("0")) throw new Backend.Fail("参数错误");
        return v;
    }

    private static LocalDate date(String text) throws Backend.Fail {
        try {
            return LocalDate.parse(text.trim());
        } catch (DateTimeParseException e) {
            throw new Backend.Fail("时间格式错误");
        }
    }
}
