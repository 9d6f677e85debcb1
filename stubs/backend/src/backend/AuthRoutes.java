/*
 * Part of the backend replacement (see Backend): sign in and certification. SMS codes by type:
 * 1 register, 2 forgotten password, 3 code login (other types, e.g. 5 for a phone change, are just sent).
 * Uploads are the table "uploads" (id, path = the served URL); certifications the tables
 * "company_auth" and "driver_auth" (the form's fields and user = the user's id), one per user.
 * A submitted certification stays pending ("0") until admin/review (phone, status 1 or 2, reason).
 */
package backend;

import backend.Backend.Fail;
import backend.Backend.Ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class AuthRoutes {
    static final String[] COMPANY = {"company_title", "company_address", "linkman", "business"};
    static final String[] DRIVER = {"driver_title", "license", "car_lenght", "car_wide", "car_high", "cubic_number",
            "tunnage_num", "identity_front", "identity_reverse", "driving", "license_a", "operate", "chit", "car_hend", "car_side"};

    static void register(Backend b) {
        JSONObject seed = b.seed.getJSONObject("auth");
        // 验证码
        b.on("v1/5b5bdc44796e8", false, req -> {
            String phone = phone(req);
            String type = req.need("type", "验证码类型错误");
            boolean known = b.store.user(phone) != null;
            if (type.equals("1") && known) throw new Fail("该手机号已注册");
            if ((type.equals("2") || type.equals("3")) && !known) throw new Fail("该手机号未注册");
            b.sendCode(phone, type);
            return new Ok("验证码已发送", null);
        });
        // 注册: a new user is not certified ("3")
        b.on("v1/5cad9f63e4f94", false, req -> {
            String phone = phone(req);
            if (b.store.user(phone) != null) throw new Fail("该手机号已注册");
            String group = req.param("group");
            if (!group.equals("1") && !group.equals("2")) throw new Fail("请选择用户类型");
            String password = password(req);
            b.checkCode(phone, "1", req.param("code"));
            JSONObject user = new JSONObject();
            user.put("phone", phone);
            user.put("password", password);
            user.put("group", group);
            user.put("audit_status", "3");
            user.put("audit_desc", "");
            user.put("user_nickname", "用户" + phone.substring(7));
            user.put("head_img", "");
            user.put("sex", "");
            user.put("address", "");
            b.store.insert("users", user);
            return new Ok("注册成功", null);
        });
        // 登录, 验证码登录: a new token each time
        b.on("v1/5c78dbfd977cf", false, req -> {
            JSONObject user = known(b, req);
            if (!user.getString("password").equals(req.param("password"))) throw new Fail("密码错误");
            return login(b, user);
        });
        b.on("v1/5c78dca45ebc1", false, req -> {
            JSONObject user = known(b, req);
            b.checkCode(user.getString("phone"), "3", req.param("code"));
            return login(b, user);
        });
        // 忘记密码
        b.on("v1/5caeeba9866aa", false, req -> {
            JSONObject user = known(b, req);
            String password = password(req);
            b.checkCode(user.getString("phone"), "2", req.param("code"));
            user.put("password", password);
            return new Ok("密码已重置，请登录", null);
        });
        // 公司/司机认证状态, with its text (the reason when rejected)
        Backend.Handler status = req -> {
            String audit = req.user.getString("audit_status");
            JSONObject data = new JSONObject();
            data.put("audit_status", audit);
            data.put("desc", audit.equals("2") ? req.user.getString("audit_desc") : seed.getJSONObject("status_desc").getString(audit));
            return data;
        };
        b.on("v1/5f1d3703187b7", true, status);
        b.on("v1/5f1d72ee39f00", true, status);
        // 注册条款 and 平台预约规则; 认证须知 of company and driver
        b.on("v1/5f1e37bf12ecf", false, req -> seed.getJSONObject("agreement"));
        b.on("v1/5f1d372b08a1e", false, req -> notice(seed, "company_notice"));
        b.on("v1/5f1d73837a72b", false, req -> notice(seed, "driver_notice"));
        // 图片上传: one file under "file", kept and served back by its URL
        b.on("v1/5d5fa8984f0c2", true, req -> {
            Backend.Upload file = req.files.get("file");
            if (file == null) throw new Fail("请选择图片");
            JSONObject upload = new JSONObject();
            upload.put("path", b.fileUrl(b.keep(file)));
            JSONArray data = new JSONArray();
            data.add(b.store.insert("uploads", upload));
            return new Ok("上传成功", data);
        });
        b.on("v1/5f1d35f93a765", true, req -> submit(b, req, "1", "company_auth", COMPANY));
        b.on("v1/5f1e23be4208e", true, req -> submit(b, req, "2", "driver_auth", DRIVER));
        // Back office: approve (1) or reject (2, with the reason shown to the user) a pending certification
        b.on("admin/review", false, req -> {
            JSONObject user = b.store.user(req.param("phone"));
            if (user == null) throw new Fail("该手机号未注册");
            if (!"0".equals(user.getString("audit_status"))) throw new Fail("该用户没有待审核的认证");
            String result = req.param("status");
            if (result.equals("2")) {
                user.put("audit_desc", req.need("reason", "请填写未通过原因"));
            } else if (result.equals("1")) {
                user.put("audit_desc", "");
            } else {
                throw new Fail("status 只能是 1(通过) 或 2(不通过)");
            }
            user.put("audit_status", result);
            Backend.LOG.info("certification of " + user.getString("phone") + " reviewed: " + result);
            return new Ok("审核完成", null);
        });
    }

    private static String phone(Backend.Req req) throws Fail {
        String phone = req.need("mobile", "请输入手机号");
        if (phone.length() != 11) throw new Fail("请输入正确的手机号");
        return phone;
    }

    private static String password(Backend.Req req) throws Fail {
        String password = req.need("password", "请输入密码");
        if (password.length() < 6 || password.length() > 12) throw new Fail("密码为6-12位");
        return password;
    }

    private static JSONObject known(Backend b, Backend.Req req) throws Fail {
        JSONObject user = b.store.user(phone(req));
        if (user == null) throw new Fail("该手机号未注册");
        return user;
    }

    private static Ok login(Backend b, JSONObject user) {
        JSONObject userinfo = new JSONObject();
        userinfo.put("user_token", b.store.newToken(user));
        userinfo.put("group", user.getString("group"));
        JSONObject data = new JSONObject();
        data.put("userinfo", userinfo);
        return new Ok("登录成功", data);
    }

    private static JSONObject notice(JSONObject seed, String key) {
        JSONObject data = new JSONObject();
        data.put("notice", seed.getString(key));
        return data;
    }

    /** A certification form: every field needed; the user's earlier one is replaced and it waits for review. */
    private static Ok submit(Backend b, Backend.Req req, String group, String table, String[] fields) throws Fail {
        JSONObject user = req.user;
        if (!group.equals(user.getString("group"))) throw new Fail(group.equals("1") ? "该账号不是货主账号" : "该账号不是司机账号");
        if ("0".equals(user.getString("audit_status"))) throw new Fail("认证审核中，请勿重复提交");
        if ("1".equals(user.getString("audit_status"))) throw new Fail("您已通过认证");
        JSONObject form = new JSONObject();
        for (String field : fields) form.put(field, req.need(field, "请填写完整的认证信息"));
        form.put("user", user.getString("id"));
        b.store.table(table).removeIf(r -> r.getString("user").equals(user.getString("id")));
        b.store.insert(table, form);
        user.put("audit_status", "0");
        user.put("audit_desc", "");
        return new Ok("提交成功，请等待审核", null);
    }
}
