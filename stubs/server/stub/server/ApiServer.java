/*
 * Routes each request by path: the invite QR image and H5 pages first, then paths under customer/
 * to CustomerApi, and all other paths to rider. In rider, a first switch serves code sending,
 * registration, login and password reset without a session, and a second needs the user named by
 * the userCode parameter. Replies are JSON maps of state, msg and data; a path nobody handles
 * gives 404, and any thrown exception gives 500.
 */
package stub.server;

// Stand-in for the app's backend (the REST API behind http.DatasApi): loopback HTTP server, state in memory,
// seeded from stubs/data/seed.json.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static stub.server.Orders.DONE;
import static stub.server.Orders.SENDING;
import static stub.server.Orders.TO_PICK;

public class ApiServer {

    static class Msg {
        public String id, userCode, title, remark, sortType, sendTime, readState;
    }

    static class Seed {
        List<Accounts.User> users;
        List<Accounts.Rec> records;
        List<Orders.Order> orders;
        List<Msg> messages;
        List<Map<String, Object>> banners, popImgs, news, clauses;
        Map<String, List<Map<String, Object>>> dict;
        Map<String, Map<String, Object>> config;
        CustomerApi.Seed customer;
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    static final String CANCEL_DICT = "ruanManCancelType";

    public final Accounts accounts;
    public final Orders orders;
    final CustomerApi customer;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Seed seed;
    final HttpServer http;
    final Path uploads;
    /** cancelKey -> {orderId, userCode, credit penalty} */
    final Map<String, String[]> cancels = new HashMap<>();

    private ApiServer(int port) throws IOException {
        seed = gson.fromJson(Files.readString(Path.of("stubs/data/seed.json")), Seed.class);
        accounts = new Accounts(seed.users, seed.records);
        orders = new Orders(seed.orders);
        customer = new CustomerApi(this, seed.customer);
        uploads = Files.createTempDirectory("mlpt-uploads");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- time and reply helpers

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static long ms(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String msg, Object data) {
        return map("state", "SUCCESS", "msg", msg, "data", data);
    }

    static Map<String, Object> fail(String msg) {
        return map("state", "FAIL", "msg", msg, "data", null);
    }

    static String p(Map<String, String> q, String key) {
        return q.getOrDefault(key, "");
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- HTTP

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> q = new HashMap<>();
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            params(ex.getRequestURI().getRawQuery(), q);
            // A password is taken from the form body only, never from the URL.
            q.keySet().removeAll(List.of("userPwd", "password"));
            if (ctype != null && ctype.startsWith("application/x-www-form-urlencoded")) params(new String(body, UTF_8), q);
            Accounts.User u = accounts.byCode(p(q, "userCode"));
            if (path.equals("tool/getEwm") && u != null && List.of("runMan", "user", "merchant").contains(p(q, "type"))) {
                send(ex, 200, "image/png", qrPng(baseUrl() + "h5/invite?type=" + p(q, "type") + "&ref=" + u.telephoneNumber));
                return;
            }
            if (path.startsWith("h5/")) {
                Map<String, Object> item = page(path, p(q, "id"));
                if (item != null) {
                    send(ex, 200, "text/html; charset=utf-8", ("<html><body><h3>" + item.get("name") + "</h3><p>"
                            + item.get("remark") + "</p></body></html>").getBytes(UTF_8));
                    return;
                }
            }
            Object r = path.startsWith("customer/") ? customer.handle(path.substring(9), q)
                    : rider(path, q, u, ctype, body);
            send(ex, r == null ? 404 : 200, "application/json; charset=utf-8",
                    gson.toJson(r == null ? fail("没有这个接口: " + path) : r).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(fail("服务器错误: " + e)).getBytes(UTF_8));
        }
    }

    /** Adds the decoded pairs of a query string or form body to q. */
    static void params(String raw, Map<String, String> q) {
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    static byte[] qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < m.getWidth(); x++)
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The banner, pop-up image or clause an H5 page shows. */
    Map<String, Object> page(String path, String id) {
        List<Map<String, Object>> list = path.equals("h5/indexBanner") ? seed.banners
                : path.equals("h5/indexAlert") ? seed.popImgs : path.equals("h5/clause") ? seed.clauses : List.of();
        for (Map<String, Object> m : list) if (id.equals(m.get("id"))) return m;
        return null;
    }

    /** Stores the multipart part "file" under uploads/table/field/ and returns its relative path, or null. */
    String save(Map<String, String> q, String ctype, byte[] body) throws IOException {
        if (ctype == null || !ctype.contains("boundary=")) return null;
        String boundary = "--" + ctype.substring(ctype.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"file\"")) continue;
            Matcher ext = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(part.substring(0, h));
            String rel = p(q, "tableName").replaceAll("\\W", "") + "/" + p(q, "fieldName").replaceAll("\\W", "") + "/"
                    + UUID.randomUUID() + (ext.find() && ext.group(1) != null ? ext.group(1) : ".jpg");
            Path file = uploads.resolve(rel);
            Files.createDirectories(file.getParent());
            Files.write(file, part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1));
            return rel;
        }
        return null;
    }

    // ---- rider API (http.DatasApi)

    Object rider(String path, Map<String, String> q, Accounts.User u, String ctype, byte[] body) throws IOException {
        String phone = p(q, "telephoneNumber"), type = p(q, "type");
        switch (path) {
            case "tool/sendMsgCode":
                if (!PHONE.matcher(phone).matches()) return fail("手机号格式不正确");
                accounts.sendCode(phone);
                return ok("验证码已发送", null);
            case "user/register/runMan": {
                String ref = p(q, "registerReferences");
                if (!PHONE.matcher(phone).matches()) return fail("手机号格式不正确");
                if (accounts.byPhone(phone, type) != null) return fail("该手机号已注册");
                if (p(q, "userPwd").isEmpty()) return fail("请输入密码");
                if (!ref.isEmpty() && accounts.byPhone(ref, type) == null) return fail("推荐人不存在");
                if (!accounts.useCode(phone, p(q, "msgCode"))) return fail("验证码错误");
                return ok("注册成功", accounts.add(type, phone, Accounts.md5(p(q, "userPwd")), ref, p(q, "liveCounty")).userCode);
            }
            case "user/login/runMan": {
                Accounts.User v = accounts.byPhone(phone, type);
                if (v == null) return fail("账号不存在");
                if (!v.userPwd.equalsIgnoreCase(p(q, "userPwd"))) return fail("密码错误");
                v.jpushId = p(q, "jpushId");
                v.lastLoginTime = now();
                customer.login(v);
                return ok("登录成功", accounts.withTotals(v));
            }
            case "user/resetPwd": {
                Accounts.User v = accounts.byPhone(phone, type);
                if (v == null) return fail("账号不存在");
                if (p(q, "userPwd").isEmpty()) return fail("请输入密码");
                if (!accounts.useCode(phone, p(q, "msgCode"))) return fail("验证码错误");
                v.userPwd = Accounts.md5(p(q, "userPwd"));
                return ok("密码修改成功", null);
            }
        }
        if (u == null) return fail("请先登录");
        switch (path) {
            case "user/runMan/homeDataOnce":
                return ok("", map("banners", seed.banners, "popImgs", seed.popImgs, "newMsgs", seed.news));
            case "user/runMan/homeData": {
                List<Orders.Order> today = doneToday(u);
                long unread = seed.messages.stream().filter(m -> m.userCode.equals(u.userCode) && "0".equals(m.readState)).count();
                return ok("", map("timeLong", onlineMs(u) / 60000, "todayOrders", today.size(), "todayMoney", sum(today),
                        "myMsgNum", unread, "realNameFlag", u.realNameFlag));
            }
            case "order/startListenOrder":
                if (!"Y".equals(u.realNameFlag)) return ok("请先完成实名认证", "needRealName");
                if (!today().equals(u.healthyDay)) return ok("请先填写今日健康报告", "needHealthyPop");
                position(u, p(q, "county"), p(q, "latitude"), p(q, "longitude"));
                duty(u, true);
                return ok("开始接单", "listening");
            case "order/endListenOrder":
                duty(u, false);
                return ok("已停止接单", null);
            case "order/hodeListenOrder":
                position(u, p(q, "county"), p(q, "latitude"), p(q, "longitude"));
                return ok(u.onDuty ? "接单中" : "未在接单", null);
            case "tool/fileUpload": {
                String rel = save(q, ctype, body);
                return rel == null ? fail("没有收到文件") : ok("上传成功", rel);
            }
            case "tool/userIconUpload": {
                String rel = save(q, ctype, body);
                if (rel == null) return fail("没有收到文件");
                u.iconUrl = rel;
                return ok("头像修改成功", rel);
            }
            case "user/runManRealName":
                for (String k : new String[]{"name", "gender", "idNumber", "userImg", "cardImgHand", "cardImgZm", "cardImgFm"})
                    if (p(q, k).isEmpty()) return fail("请完善实名信息");
                u.name = p(q, "name");
                u.gender = p(q, "gender");
                u.idNumber = p(q, "idNumber");
                u.liveDetail = p(q, "liveDetail");
                u.telephone2 = p(q, "telephone2");
                u.work = p(q, "work");
                u.userImg = p(q, "userImg");
                u.cardImgHand = p(q, "cardImgHand");
                u.cardImgZm = p(q, "cardImgZm");
                u.cardImgFm = p(q, "cardImgFm");
                u.realNameFlag = "审核中";
                u.realNameAddTAime = now();
                return ok("提交成功，等待审核", null);
            case "order/selCanTakeOrders":
                return ok("", orders.open(p(q, "county"), "1".equals(p(q, "hasBox")), num(p(q, "latitude")), num(p(q, "longitude"))));
            case "order/runManPickupOrder": {
                Orders.Order o = orders.get(p(q, "orderId"));
                if (!"Y".equals(u.realNameFlag)) return fail("请先完成实名认证");
                if (!today().equals(u.healthyDay)) return fail("请先填写今日健康报告");
                if (o == null) return fail("订单不存在");
                if (!Orders.OPEN.equals(o.state)) return fail("该订单已被抢");
                if ("1".equals(o.needBox) && !"1".equals(u.hasBox)) return fail("该订单需要配送箱");
                orders.take(o, u.id);
                position(u, u.county, p(q, "runWd"), p(q, "runJd"));
                if (!o.hasPickup()) o.distance = (int) Orders.metres(u.lat, u.lng, o.sendAddressWd, o.sendAddressJd);
                return ok("抢单成功", o.id);
            }
            case "order/selMyTakeOrders": {
                List<Orders.Order> mine = orders.of(u.id, TO_PICK, SENDING);
                mine.forEach(Orders.Order::withProgress);
                return ok("", mine);
            }
            case "order/runGetOrderState": {
                Orders.Order o = mine(u, q);
                if (o == null) return fail("订单不存在");
                boolean pick = TO_PICK.equals(o.state) && o.hasPickup();
                long left = (o.deadline() - System.currentTimeMillis()) / 1000;
                return ok("", map("step", o.step, "state", o.state, "overTime", String.valueOf(o.deadline() > 0 && left < 0),
                        "timeLast", String.valueOf(Math.max(0, left)),
                        "telephone", pick ? o.pickupAddressPhone : o.sendAddressPhone,
                        "address", pick ? o.pickupAddressDetail : o.sendAddressDetail,
                        "jd", String.valueOf(pick ? o.pickupAddressJd : o.sendAddressJd),
                        "wd", String.valueOf(pick ? o.pickupAddressWd : o.sendAddressWd)));
            }
            case "order/takeObjImgBefore": {
                Orders.Order o = mine(u, q);
                String img = p(q, "takeObjImgBefore");
                if (o == null || !TO_PICK.equals(o.state)) return fail("订单当前状态不能上传取货自拍");
                if (img.isEmpty()) return fail("请先拍照");
                o.takeObjImgBefore = img;
                o.step = "1";
                return ok("上传成功", null);
            }
            case "order/runManTakeObj": {
                Orders.Order o = mine(u, q);
                String img = p(q, "takeObjImg");
                if (o == null || !TO_PICK.equals(o.state)) return fail("订单当前状态不能取货");
                if (!"1".equals(o.step)) return fail("请先上传取货自拍");
                if (img.isEmpty()) return fail("请先拍照");
                o.takeObjImg = img;
                o.takeObjTime = now();
                o.state = SENDING;
                o.step = "0";
                return ok("取货成功", null);
            }
            case "order/sendComplet": {
                Orders.Order o = mine(u, q);
                String img = p(q, "sendImg");
                if (o == null || !SENDING.equals(o.state)) return fail("订单当前状态不能完成");
                if (img.isEmpty()) return fail("请先拍照");
                o.sendImg = img;
                o.endTime = now();
                o.state = DONE;
                accounts.record(u, "account", "订单收入(" + o.id + ")", new BigDecimal(o.runAmount));
                accounts.record(u, "mi", "完成订单奖励", BigDecimal.ONE);
                return ok("订单已完成", null);
            }
            case "user/getUserMsg": {
                List<Msg> list = new ArrayList<>();
                for (Msg m : seed.messages)
                    if (m.userCode.equals(u.userCode) && (p(q, "sortType").isEmpty() || m.sortType.equals(p(q, "sortType"))))
                        list.add(m);
                list.sort(Comparator.comparing((Msg m) -> m.sendTime).reversed());
                return ok("", list);
            }
            case "user/userMsgRead":
                for (Msg m : seed.messages)
                    if (m.id.equals(p(q, "msgId")) && m.userCode.equals(u.userCode)) {
                        m.readState = "1";
                        return ok("已读", null);
                    }
                return fail("消息不存在");
            case "user/runManUserCent": {
                accounts.withTotals(u);
                List<Orders.Order> all = orders.of(u.id, DONE), today = doneToday(u);
                return ok("", map("userName", u.nickname, "idNo", u.id, "userIcon", u.iconUrl,
                        "totalAmount", u.totleAmount.toPlainString(), "totalXinyong", u.totleXinyong, "totalMidian", u.totleMidian,
                        "level", all.size() >= 100 ? "金牌跑男" : all.size() >= 20 ? "银牌跑男" : "铜牌跑男",
                        "realName", "Y".equals(u.realNameFlag) ? "已签约" : noRealName(u) ? "未认证" : u.realNameFlag,
                        "totayNum", today.size(), "totayDistence", metres(today), "totayAmount", sum(today),
                        "allNum", all.size(), "allDistence", metres(all), "allAmount", sum(all)));
            }
            case "order/listMyOrderRunMan": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Orders.Order o : orders.of(u.id, DONE))
                    list.add(map("id", o.id, "type", o.type, "endTime", o.endTime, "amount", new BigDecimal(o.runAmount),
                            "distance", km(List.of(o)), "useTime", (ms(o.endTime) - ms(o.takeTime)) / 60000));
                list.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("endTime")).reversed());
                return ok("", list);
            }
            case "user/selUserMidian": {
                List<Accounts.Rec> list = accounts.records(u, "mi");
                int size = Math.max(1, (int) num(p(q, "pageSize"))), from = Math.max(0, (int) num(p(q, "pageNum")) - 1) * size;
                return ok("", map("list", list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())),
                        "total", list.size(), "totleMidian", accounts.total(u, "mi")));
            }
            case "user/userXinyongRecord":
                return ok("", map("list", accounts.records(u, "credit"), "totleXinyong", accounts.total(u, "credit")));
            case "user/selUserBankCard":
                return ok("", card(u));
            case "user/addUserBankCard":
                if (p(q, "bankUserName").isEmpty() || p(q, "bankName").isEmpty()) return fail("请填写完整的银行卡信息");
                if (!p(q, "bankCardNum").matches("\\d{12,19}")) return fail("银行卡号格式不正确");
                u.bankUserName = p(q, "bankUserName");
                u.bankCardNum = p(q, "bankCardNum");
                u.bankName = p(q, "bankName");
                return ok("保存成功", null);
            case "user/userAcountRecord":
                return ok("", map("depositAmount", u.depositAmount, "totalAmount", accounts.total(u, "account"),
                        "card", card(u), "list", accounts.records(u, "account")));
            case "user/withdrawal": {
                if (u.bankCardNum == null) return fail("请先绑定银行卡");
                if ("reDeposit".equals(type)) {
                    if (u.depositAmount <= 0) return fail("没有可退的押金");
                    if (!orders.of(u.id, TO_PICK, SENDING).isEmpty()) return fail("有未完成的订单，暂不能退押金");
                    u.depositAmount = 0;
                    return ok("押金已退回银行卡", null);
                }
                BigDecimal amount, balance = accounts.total(u, "account");
                try {
                    amount = new BigDecimal(p(q, "amount"));
                } catch (NumberFormatException e) {
                    return fail("请输入正确的提现金额");
                }
                if (amount.signum() <= 0) return fail("请输入正确的提现金额");
                if (amount.compareTo(balance) > 0) return fail("提现金额不能超过可提现余额" + balance.toPlainString() + "元");
                accounts.record(u, "account", "提现到" + u.bankName + "(尾号"
                        + u.bankCardNum.substring(u.bankCardNum.length() - 4) + ")", amount.negate());
                return ok("提现申请已提交", null);
            }
            case "tool/getEwm":
                return fail("二维码类型不正确");
            case "user/addRunManHealthy": {
                double t = num(p(q, "bodyTemperature"));
                if (t < 34 || t > 43) return fail("请输入正确的体温");
                if (t >= 37.3) return fail("体温异常，今日不能接单");
                u.healthyDay = today();
                return ok("提交成功", null);
            }
            case "user/loginOut":
                duty(u, false);
                u.jpushId = null;
                return ok("已退出登录", null);
            case "user/bangdan": {
                if (!List.of("1", "2", "3", "4").contains(type)) return fail("榜单类型不正确");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Accounts.User r : accounts.users) {
                    if (!"runMan".equals(r.type)) continue;
                    List<Orders.Order> done = orders.of(r.id, DONE);
                    Object n = type.equals("1") ? sum(done) : type.equals("2") ? done.size() : type.equals("3")
                            ? accounts.users.stream().filter(x -> r.telephoneNumber.equals(x.registerReferences)).count()
                            : accounts.total(r, "credit");
                    rows.add(map("runUserId", r.id, "name", r.nickname, "iconUrl", r.iconUrl, "totalNum", n));
                }
                rows.sort(Comparator.comparing((Map<String, Object> m) -> new BigDecimal(m.get("totalNum").toString())).reversed());
                return ok("", rows);
            }
            case "dict/getDictItemsByType":
                return ok("", seed.dict.getOrDefault(type, List.of()));
            case "order/cancelOrderRunMan": {
                Orders.Order o = mine(u, q);
                if (o == null || !TO_PICK.equals(o.state)) return fail("订单当前状态不能取消");
                int penalty = 0;
                for (Map<String, Object> d : seed.dict.getOrDefault(CANCEL_DICT, List.of()))
                    if (p(q, "refundType").equals(d.get("code"))) penalty = ((Number) d.get("penalty")).intValue();
                String key = UUID.randomUUID().toString();
                cancels.put(key, new String[]{o.id, u.userCode, String.valueOf(penalty)});
                return ok("", map("cancelKey", key, "msg", penalty > 0
                        ? "取消该订单将扣除" + penalty + "信用分，确定取消吗？" : "确定取消该订单吗？"));
            }
            case "order/cancelOrderRunManReal": {
                String[] c = cancels.get(p(q, "cancelKey"));
                if (c == null || !c[1].equals(u.userCode)) return fail("取消申请已失效，请重新申请");
                cancels.remove(p(q, "cancelKey"));
                Orders.Order o = orders.get(c[0]);
                if (!u.id.equals(o.runUserId) || !TO_PICK.equals(o.state)) return fail("订单当前状态不能取消");
                orders.release(o);
                int penalty = Integer.parseInt(c[2]);
                if (penalty > 0) accounts.record(u, "credit", "取消订单(" + o.id + ")", new BigDecimal(-penalty));
                return ok("订单已取消", null);
            }
            case "tool/getConfigById": {
                Map<String, Object> c = seed.config.get(p(q, "id"));
                return c == null ? fail("配置不存在") : ok("", c);
            }
        }
        return null;
    }

    Orders.Order mine(Accounts.User u, Map<String, String> q) {
        Orders.Order o = orders.get(p(q, "orderId"));
        return o != null && u.id.equals(o.runUserId) ? o : null;
    }

    static boolean noRealName(Accounts.User u) {
        return u.realNameFlag == null || "N".equals(u.realNameFlag);
    }

    static Map<String, Object> card(Accounts.User u) {
        return u.bankCardNum == null ? null : map("bankUserName", u.bankUserName, "bankCardNum", u.bankCardNum, "bankName", u.bankName);
    }

    static void position(Accounts.User u, String county, String lat, String lng) {
        if (county != null && !county.isEmpty()) u.county = county;
        if (!lat.isEmpty()) u.lat = num(lat);
        if (!lng.isEmpty()) u.lng = num(lng);
    }

    /** Online time today: closed duty spells of today plus the open one since midnight. */
    static long onlineMs(Accounts.User u) {
        long ms = today().equals(u.dutyDay) ? u.dutyMs : 0;
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return u.onDuty ? ms + System.currentTimeMillis() - Math.max(u.dutySince, midnight) : ms;
    }

    static void duty(Accounts.User u, boolean on) {
        if (u.onDuty) {
            u.dutyMs = onlineMs(u);
            u.dutyDay = today();
        }
        u.onDuty = on;
        u.dutySince = System.currentTimeMillis();
    }

    List<Orders.Order> doneToday(Accounts.User u) {
        List<Orders.Order> out = new ArrayList<>();
        for (Orders.Order o : orders.of(u.id, DONE)) if (o.endTime.startsWith(today())) out.add(o);
        return out;
    }

    static BigDecimal sum(List<Orders.Order> list) {
        BigDecimal s = BigDecimal.ZERO;
        for (Orders.Order o : list) s = s.add(new BigDecimal(o.runAmount));
        return s;
    }

    static long metres(List<Orders.Order> list) {
        long m = 0;
        for (Orders.Order o : list) m += o.distance;
        return m;
    }

    static String km(List<Orders.Order> list) {
        return BigDecimal.valueOf(metres(list)).divide(BigDecimal.valueOf(1000), 1, RoundingMode.HALF_UP).toPlainString();
    }
}
