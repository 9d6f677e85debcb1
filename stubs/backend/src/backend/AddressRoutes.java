/*
 * Part of the backend replacement (see Backend): the shipper's address book (UserMapper's address
 * calls). Table "addresses": user_id, province, city, area, address, is_default ("1"/"0"), type;
 * other areas read the province/city/area/address of a record by its id.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class AddressRoutes {
    static void register(Backend b) {
        Store store = b.store;
        // list
        b.on("v1/5f1fd0b2c4a01", true, req -> {
            JSONArray list = new JSONArray();
            for (JSONObject a : store.all("addresses", r -> r.getString("user_id").equals(req.user.getString("id")))) {
                JSONObject row = new JSONObject();
                row.put("address_id", a.getString("id"));
                row.put("address_info", a.getString("province") + a.getString("city") + a.getString("area"));
                row.put("address", a.getString("address"));
                row.put("is_default", a.getString("is_default"));
                list.add(row);
            }
            return list;
        });
        // add
        b.on("v1/5f1fd0b2c4a02", true, req -> {
            JSONObject a = new JSONObject();
            a.put("user_id", req.user.getString("id"));
            fill(a, req);
            a.put("is_default", "0");
            store.insert("addresses", a);
            return new Backend.Ok("添加成功", null);
        });
        // delete
        b.on("v1/5f1fd0b2c4a03", true, req -> {
            store.table("addresses").remove(own(store, req));
            return new Backend.Ok("删除成功", null);
        });
        // set default
        b.on("v1/5f1fd0b2c4a04", true, req -> {
            JSONObject chosen = own(store, req);
            for (JSONObject a : store.all("addresses", r -> r.getString("user_id").equals(req.user.getString("id")))) {
                a.put("is_default", a == chosen ? "1" : "0");
            }
            return new Backend.Ok("设置成功", null);
        });
        // alter
        b.on("v1/5f1fd0b2c4a05", true, req -> {
            fill(own(store, req), req);
            return new Backend.Ok("修改成功", null);
        });
    }

    /** The user's address named by address_id. */
    private static JSONObject own(Store store, Backend.Req req) throws Backend.Fail {
        JSONObject a = store.byId("addresses", req.param("address_id"));
        if (a == null || !a.getString("user_id").equals(req.user.getString("id"))) throw new Backend.Fail("地址不存在");
        return a;
    }

    private static void fill(JSONObject a, Backend.Req req) throws Backend.Fail {
        String province = req.need("province", "请选择地址");
        String city = req.need("city", "请选择地址");
        String address = req.need("address", "请填写详细地址");
        a.put("province", province);
        a.put("city", city);
        a.put("area", req.param("area").trim());
        a.put("address", address);
        a.put("type", req.param("type"));
    }
}
