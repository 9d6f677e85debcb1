/*
 * Part of the backend replacement (see Backend): its in-memory store, tables of JSON records.
 * Each record gets a numeric "id" on insert. Users are the table "users": phone, password,
 * group ("1" shipper, "2" driver), token, audit_status ("0" pending, "1" approved, "2" rejected,
 * "3" not certified) with audit_desc, and what the screens show of them (user_nickname, head_img, sex, address).
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private int nextId = 1;

    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JSONObject insert(String table, JSONObject record) {
        record.put("id", String.valueOf(nextId++));
        table(table).add(record);
        return record;
    }

    public JSONObject find(String table, Predicate<JSONObject> test) {
        for (JSONObject record : table(table)) {
            if (test.test(record)) return record;
        }
        return null;
    }

    public List<JSONObject> all(String table, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject record : table(table)) {
            if (test.test(record)) out.add(record);
        }
        return out;
    }

    public JSONObject byId(String table, String id) {
        return find(table, r -> r.getString("id").equals(id));
    }

    public JSONObject user(String phone) {
        return find("users", u -> u.getString("phone").equals(phone));
    }

    public JSONObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        return find("users", u -> token.equals(u.getString("token")));
    }

    /** A new login token for the user; the old one stops working. */
    public String newToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.put("token", token);
        return token;
    }

    /** One page of a list, ten rows a page, page 1 first. */
    public static <T> List<T> page(List<T> rows, int page) {
        int from = Math.min(rows.size(), (page - 1) * 10);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)));
    }
}
