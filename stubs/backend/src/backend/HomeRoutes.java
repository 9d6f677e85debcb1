/*
 * Part of the backend replacement (see Backend): the home screen, messages and the side drawer
 * (banner, user info, profile, search history, contact, feedback, share image, password and phone).
 * Back-office content (banner pictures per user type, contact details, the welcome message) is the
 * "home" block of seed.json. Tables: "messages" (user_id, title, content, create_time; any area may
 * add rows), "search_history" (user_id, word; written by the list searches), "ideas" (user_id, body,
 * create_time), "share_images" (user_id, name), "phone_verify" (user_id: step 1 of a phone change done).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class HomeRoutes {
    static void register(Backend b) {
        JSONObject home = b.seed.getJSONObject("home");
        Store s = b.store;

        // getBanner: the pictures for the user type ("typeid")
        b.on("v1/5c94aa1a043e7", false, req -> {
            JSONArray names = home.getJSONObject("banners").getJSONArray(req.param("typeid"));
            List<JSONObject> out = new ArrayList<>();
            for (int i = 0; names != null && i < names.size(); i++) {
                JSONObject row = new JSONObject();
                row.put("thumb", b.fileUrl(names.getString(i)));
                out.add(row);
            }
            return out;
        });

        // getUserInfo
        b.on("v1/5c78c4772da97", true, req -> {
            JSONObject u = req.user;
            JSONObject data = new JSONObject();
            data.put("head_img", text(u, "head_img"));
            data.put("user_nickname", text(u, "user_nickname"));
            data.put("mobile", text(u, "phone"));
            data.put("sex", text(u, "sex"));
            data.put("address", text(u, "address"));
            return data;
        });

        // alterInfo: avatar, nickname, sex ("1" male, "2" female, "" unset), address
        b.on("v1/5cb54af125f1c", true, req -> {
            String nickname = req.need("user_nickname", "请输入昵称");
            String sex = req.param("sex");
            if (!sex.isEmpty() && !sex.equals("1") && !sex.equals("2")) throw new Backend.Fail("性别有误");
            req.user.put("head_img", req.param("head_img"));
            req.user.put("user_nickname", nickname);
            req.user.put("sex", sex);
            req.user.put("address", req.param("address").trim());
            return new Backend.Ok("修改成功", null);
        });

        // getMsgList: the user's messages, newest first, 10 a page; a user with none gets the welcome message
        b.on("v1/5f3273397571a", true, req -> {
            String uid = req.user.getString("id");
            if (s.all("messages", m -> uid.equals(m.getString("user_id"))).isEmpty()) {
                JSONObject welcome = new JSONObject();
                welcome.put("user_id", uid);
                welcome.put("title", home.getJSONObject("welcome").getString("title"));
                welcome.put("content", home.getJSONObject("welcome").getString("content"));
                welcome.put("create_time", now());
                s.insert("messages", welcome);
            }
            List<JSONObject> rows = s.all("messages", m -> uid.equals(m.getString("user_id")));
            rows.sort((x, y) -> Integer.compare(y.getIntValue("id"), x.getIntValue("id")));
            return Store.page(rows, req.page());
        });

        // getSearchHis: the words of the user's list searches, newest first, each once
        b.on("v1/5f2266ed3fbfc", true, req -> {
            String uid = req.user.getString("id");
            List<JSONObject> rows = s.all("search_history", r -> uid.equals(r.getString("user_id")));
            rows.sort((x, y) -> Integer.compare(y.getIntValue("id"), x.getIntValue("id")));
            Set<String> words = new LinkedHashSet<>();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : rows) {
                if (words.add(r.getString("word"))) {
                    JSONObject row = new JSONObject();
                    row.put("id", r.getString("id"));
                    row.put("word", r.getString("word"));
                    out.add(row);
                }
            }
            return out;
        });

        // deleteSearchHis: clears the user's search history
        b.on("v1/5f2267177906c", true, req -> {
            String uid = req.user.getString("id");
            s.table("search_history").removeIf(r -> uid.equals(r.getString("user_id")));
            return new Backend.Ok("清除成功", null);
        });

        // contactUs
        b.on("v1/5f229cefbc7b2", false, req -> home.getJSONObject("contact"));

        // setIdea: feedback text ("body"), kept and logged
        b.on("v1/5cc3f28296cf0", true, req -> {
            String body = req.need("body", "请输入反馈内容");
            JSONObject idea = new JSONObject();
            idea.put("user_id", req.user.getString("id"));
            idea.put("body", body);
            idea.put("create_time", now());
            s.insert("ideas", idea);
            Backend.LOG.info("feedback from " + req.user.getString("phone") + ": " + body);
            return new Backend.Ok("提交成功，感谢您的反馈", null);
        });

        // shareImg: the user's share picture (a QR code of the invite link), made once per user and served from files/
        b.on("v1/5f24b81bc9f29", true, req -> {
            String uid = req.user.getString("id");
            JSONObject img = s.find("share_images", r -> uid.equals(r.getString("user_id")));
            if (img == null) {
                img = new JSONObject();
                img.put("user_id", uid);
                img.put("name", b.keep(new Backend.Upload("share.png", sharePng(b.baseUrl() + "invite?user_id=" + uid))));
                s.insert("share_images", img);
            }
            JSONObject data = new JSONObject();
            data.put("image", b.fileUrl(img.getString("name")));
            return data;
        });

        // alterPws: security_code = the old password, password = the new one, password_code = it repeated
        b.on("v1/5f31efe1770f0", true, req -> {
            String old = req.need("security_code", "请输入原密码");
            String pws = req.need("password", "请输入新密码");
            if (!old.equals(req.user.getString("password"))) throw new Backend.Fail("原密码错误");
            if (!pws.equals(req.param("password_code").trim())) throw new Backend.Fail("两次输入的新密码不一致");
            if (pws.length() < 6) throw new Backend.Fail("密码不能少于6位");
            req.user.put("password", pws);
            return new Backend.Ok("密码修改成功", null);
        });

        // bindPhone: step "1" checks a code sent to the current phone, step "2" moves the account to
        // the new phone with a code sent to it (codes of type 5)
        b.on("v1/5d5f4c28b8636", true, req -> {
            String uid = req.user.getString("id");
            String mobile = req.need("mobile", "请输入手机号");
            String code = req.need("code", "请输入验证码");
            switch (req.param("step")) {
                case "1":
                    if (!mobile.equals(req.user.getString("phone"))) throw new Backend.Fail("手机号不是当前绑定的手机号");
                    b.checkCode(mobile, "5", code);
                    if (s.find("phone_verify", r -> uid.equals(r.getString("user_id"))) == null) {
                        JSONObject v = new JSONObject();
                        v.put("user_id", uid);
                        s.insert("phone_verify", v);
                    }
                    return new Backend.Ok("验证成功", null);
                case "2":
                    if (s.find("phone_verify", r -> uid.equals(r.getString("user_id"))) == null) {
                        throw new Backend.Fail("请先验证原手机号");
                    }
                    if (!mobile.matches("1\\d{10}")) throw new Backend.Fail("请输入正确的手机号");
                    if (s.user(mobile) != null) throw new Backend.Fail("该手机号已注册");
                    b.checkCode(mobile, "5", code);
                    req.user.put("phone", mobile);
                    s.table("phone_verify").removeIf(r -> uid.equals(r.getString("user_id")));
                    return new Backend.Ok("手机号更换成功", null);
                default:
                    throw new Backend.Fail("参数错误");
            }
        });
    }

    private static String text(JSONObject record, String key) {
        String v = record.getString(key);
        return v == null ? "" : v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** A QR code of the text, each module 10 pixels, with its quiet zone. */
    static byte[] sharePng(String text) {
        BitMatrix dark;
        try {
            dark = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        int cell = 10, size = dark.getWidth() * cell;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(dark.get(x / cell, y / cell) ? 0 : 255);
            }
        }
        try {
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
                z.write(raw.toByteArray());
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(size);
            h.writeInt(size);
            h.write(new byte[]{8, 0, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        out.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
