package stub.server;

// Stand-in for the app's backend: the old version's customer API (retrofit.ApiService, paths "customer/*"), replying
// {"code":200 on success,"msg","data"}; it shares ApiServer's account store and order store.

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stub.server.ApiServer.PHONE;
import static stub.server.ApiServer.map;
import static stub.server.ApiServer.num;
import static stub.server.ApiServer.p;
import static stub.server.Orders.OPEN;

public class CustomerApi {

    static class Goods {
        public int id;
        public String title, path1, path2;
    }

    /** Price of an order type: base covers baseKm, then per km and per minute. */
    static class Rate {
        double base, baseKm, perKm, perMin;
    }

    static class Seed {
        Map<String, List<Goods>> goods;
        Map<String, Rate> prices;
        Map<String, Map<String, Object>> addresses;
        Map<String, String> referral;
    }

    /** Order type labels of typeId 1..5. */
    static final List<String> TYPES = List.of("我要买", "我要送", "我要取", "我要排队", "我要办");
    static final String USER = "user", RIDER = "runMan", CANCELLED = "已取消", UNPAID = "待支付", WX_PARTNER = "1900000109";
    /** The customer's order tabs: 0 all, then the state each shows (an open order not paid is UNPAID). */
    static final List<String> TABS = List.of("", UNPAID, OPEN, Orders.TO_PICK, Orders.SENDING, Orders.DONE, CANCELLED);

    final ApiServer s;
    final Seed seed;
    final Map<String, Accounts.User> sessions = new HashMap<>();
    /** phone -> last code sent; openId -> userCode; deviceId -> openId waiting for a phone */
    final Map<String, String> bindings = new HashMap<>(), pending = new HashMap<>();
    /** phones whose code checkMessageCode matched, until setPwd */
    final Set<String> verified = new HashSet<>();
    /** account type -> the account of its most recent session */
    final Map<String, Accounts.User> last = new HashMap<>();
    /** userCode -> common addresses (the seeded default first) */
    final Map<String, List<Map<String, Object>>> common = new HashMap<>();

    /** What an order shows (getTask, getOrderList). */
    static Map<String, Object> task(Orders.Order o) {
        return map("typeId", TYPES.indexOf(o.type) + 1, "type", o.type,
                "fromAddress", o.pickupAddressTitle, "toAddress", o.sendAddressTitle,
                "totalPrice", o.total != null ? o.total.toPlainString() : o.runAmount,
                "time", o.appointmentTime != null ? o.appointmentTime : o.addTime,
                "km", ApiServer.km(List.of(o)), "desc", o.remark, "goodsPrice", o.goodsPrice);
    }

    CustomerApi(ApiServer s, Seed seed) {
        this.s = s;
        this.seed = seed;
    }

    static Map<String, Object> ok(String msg, Object data) {
        return map("code", 200, "msg", msg, "data", data);
    }

    static Map<String, Object> fail(String msg) {
        return map("code", 400, "msg", msg, "data", null);
    }

    static BigDecimal dec(String v) {
        return BigDecimal.valueOf(num(v)).setScale(2, RoundingMode.HALF_UP);
    }

    /** Starts a session and returns its token. */
    String login(Accounts.User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        last.put(u.type, u);
        return token;
    }

    /** The account of type the token names, else the most recent session's of that type (no token sent). */
    Accounts.User who(Map<String, String> q, String type) {
        Accounts.User u = sessions.get(p(q, "token"));
        if (u == null && !p(q, "token").isEmpty()) return null;
        return u != null && type.equals(u.type) ? u : last.get(type);
    }

    BigDecimal price(Rate r, Map<String, String> q) {
        return BigDecimal.valueOf(r.base + Math.max(0, num(p(q, "km")) - r.baseKm) * r.perKm + num(p(q, "duration")) * r.perMin)
                .setScale(2, RoundingMode.HALF_UP);
    }

    Object handle(String path, Map<String, String> q) {
        String phone = p(q, "mobile"), type = p(q, "type");
        Accounts.User u = who(q, USER);
        Orders.Order o = s.orders.get(p(q, "orderId"));
        switch (path) {
            case "sendMessageCode": {
                boolean known = s.accounts.byPhone(phone, USER) != null;
                if (!PHONE.matcher(phone).matches()) return fail("手机号格式不正确");
                if (type.equals("msgRegister") && known) return fail("该手机号已注册");
                if ((type.equals("msgLogin") || type.equals("msgFindPwd")) && !known) return fail("该手机号未注册");
                s.accounts.sendCode(phone);
                return ok("验证码已发送", null);
            }
            case "userdoLogin": {
                Accounts.User v = s.accounts.byPhone(phone, USER);
                if (v == null) return fail("账号不存在");
                if (!Accounts.md5(p(q, "password")).equals(v.userPwd)) return fail("密码错误");
                return ok("登录成功", map("token", login(v)));
            }
            case "checkMessageCode":
                if (!p(q, "code").equals(s.accounts.codes.get(phone))) return fail("验证码错误");
                verified.add(phone);
                return ok("验证成功", null);
            case "setPwd": {
                Accounts.User v = s.accounts.byPhone(phone, USER);
                boolean social = type.equals("qq") || type.equals("wechat");
                if (v != null && type.equals("msgRegister")) return fail("该手机号已注册");
                if (v == null && !type.equals("msgRegister") && !social) return fail("该手机号未注册");
                if (p(q, "password").isEmpty()) return fail("请输入密码");
                if (!verified.remove(phone)) return fail("请先验证手机号");
                s.accounts.codes.remove(phone);
                if (v == null) {
                    v = s.accounts.add(USER, phone, null, "", "");
                    v.nickname = "用户" + phone.substring(7);
                }
                v.userPwd = Accounts.md5(p(q, "password"));
                String openId = pending.remove(p(q, "deviceId"));
                if (social && openId != null) bindings.put(openId, v.userCode);
                return ok("密码设置成功", map("token", login(v)));
            }
            case "isBindPhoneNumber": {
                if (p(q, "openId").isEmpty()) return fail("授权失败");
                Accounts.User v = s.accounts.byCode(bindings.getOrDefault(p(q, "openId"), ""));
                if (v != null) return ok("登录成功", map("token", login(v)));
                pending.put(p(q, "deviceId"), p(q, "openId"));
                return fail("该第三方账号未注册，请绑定手机号");
            }
            case "getUserInfo":
                if (u == null) return fail("请先登录");
                return ok("", map("headerImg", u.iconUrl, "username", u.nickname, "mobile", u.telephoneNumber,
                        "lxz", s.accounts.total(u, "credit").toPlainString(), "money", s.accounts.total(u, "account").toPlainString(),
                        "flag", u.redPacket == null ? 1 : 0, "flagInfo", u.redPacket == null ? "暂无可领红包" : u.redPacket));
            case "getType": {
                List<Goods> list = seed.goods.get(p(q, "typeId"));
                return list == null ? fail("订单类型不正确") : ok("", list);
            }
            case "getPrice": {
                Rate r = seed.prices.get(p(q, "typeId"));
                if (r == null) return fail("订单类型不正确");
                return ok("", map("price", price(r, q).toPlainString(),
                        "startPrice", BigDecimal.valueOf(r.base).setScale(2, RoundingMode.HALF_UP).toPlainString()));
            }
            case "getTask":
                if (o == null) return fail("订单不存在");
                return ok("", task(o));
        }
        if (path.equals("getQishouIndexInfo") || path.equals("open") || path.equals("obtainTask")) {
            Accounts.User r = who(q, RIDER);
            if (r == null) return fail("请先登录跑男账号");
            switch (path) {
                case "getQishouIndexInfo": {
                    List<Orders.Order> today = s.doneToday(r);
                    String ewm = s.baseUrl() + "tool/getEwm?userCode=" + r.userCode + "&type=";
                    return ok("", map("income", ApiServer.sum(today).toPlainString(), "todayDone", String.valueOf(today.size()),
                            "headerImg", r.iconUrl, "imgUrl1", ewm + RIDER, "imgUrl2", ewm + USER,
                            "price1", seed.referral.get(RIDER), "price2", seed.referral.get(USER),
                            "open", r.onDuty ? 1 : 0, "status", ApiServer.noRealName(r) ? 0 : 1));
                }
                case "open":
                    ApiServer.duty(r, "1".equals(p(q, "status")));
                    return ok(r.onDuty ? "开始接单" : "已停止接单", null);
                default:
                    if (o == null) return fail("订单不存在");
                    if (!OPEN.equals(o.state)) return fail("该订单已被抢");
                    if ("1".equals(o.needBox) && !"1".equals(r.hasBox)) return fail("该订单需要配送箱");
                    s.orders.take(o, r.id);
                    return ok("抢单成功", o.id);
            }
        }
        if (!path.equals("releaseTask") && !path.equals("dopay") && !path.equals("getAddress") && !path.equals("cancelTask")
                && !path.equals("getOrderList") && !path.contains("ommonAddress") && !path.equals("addCollection"))
            return null;
        if (u == null) return fail("请先登录");
        List<Map<String, Object>> mine = common.computeIfAbsent(u.userCode, k -> new ArrayList<>());
        Map<String, Object> h = seed.addresses.get(u.userCode);
        if (mine.isEmpty() && h != null) mine.add(map("id", "1", "address", h.get("address"), "detailAddress", h.get("addressDetail"),
                "latitude", h.get("lat"), "longitude", h.get("lng"), "proviceId", h.get("provinceId"), "area", h.get("areaId"), "isStar", false));
        switch (path) {
            case "getOrderList": {
                int tab = (int) num(p(q, "status"));
                if (tab < 0 || tab >= TABS.size()) return fail("订单状态不正确");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Orders.Order x : s.orders.list)
                    if (u.id.equals(x.userId) && (tab == 0 || TABS.get(tab).equals(OPEN.equals(x.state) && !x.paid ? UNPAID : x.state)))
                        list.add(task(x));
                return ok("", list);
            }
            case "getCommonAddress":
                return ok("", mine);
            case "addCollection": {
                if (p(q, "address").isEmpty()) return fail("地址不能为空");
                for (Map<String, Object> m : mine)
                    if (p(q, "address").equals(m.get("address"))) return fail("该地址已收藏");
                mine.add(map("id", String.valueOf(mine.size() + 1), "address", p(q, "address"), "detailAddress", p(q, "detailAddress"),
                        "latitude", num(p(q, "lat")), "longitude", num(p(q, "lng")), "proviceId", p(q, "proviceId"), "area", p(q, "area"),
                        "isStar", true));
                return ok("收藏成功", null);
            }
            case "addCommonAddressCollection":
                for (Map<String, Object> m : mine)
                    if (p(q, "id").equals(m.get("id"))) {
                        m.put("isStar", type.equals("1"));
                        return ok(type.equals("1") ? "收藏成功" : "已取消收藏", null);
                    }
                return fail("地址不存在");
            case "releaseTask": {
                int t = (int) num(p(q, "typeId"));
                Rate r = seed.prices.get(String.valueOf(t));
                boolean from = !p(q, "fromAddress").isEmpty();
                Orders.Order old = s.orders.get(p(q, "taskId"));
                if (r == null) return fail("订单类型不正确");
                if (p(q, "toAddress").isEmpty() || (!from && (t == 2 || t == 3))) return fail("请完善地址信息");
                if (old != null && (!u.id.equals(old.userId) || old.paid || !OPEN.equals(old.state))) return fail("订单已提交");
                if (old != null) s.orders.list.remove(old);
                Orders.Order n = new Orders.Order();
                n.id = old == null ? null : old.id;
                n.type = TYPES.get(t - 1);
                n.wplx = p(q, "goodsId");
                for (Goods g : seed.goods.get(String.valueOf(t))) if (n.wplx.equals(String.valueOf(g.id))) n.wplxLabel = g.title;
                n.userId = u.id;
                n.sendType = p(q, "time").isEmpty() || p(q, "time").equals("0") ? "0" : "1";
                n.appointmentTime = n.sendType.equals("1") ? p(q, "time") : null;
                n.lineTimeLong = t == 4 ? p(q, "duration") : null;
                n.setBuyAdd = t == 1 ? (from ? "1" : "0") : null;
                n.remark = p(q, "desc");
                n.needBox = "0";
                if (from) {
                    n.pickupAddressTitle = p(q, "fromAddress");
                    n.pickupAddressDetail = p(q, "fromAddressDetail");
                    n.pickupAddressPerson = p(q, "fromAddressName");
                    n.pickupAddressPhone = p(q, "fromAddressMobile");
                    n.pickupAddressProvince = p(q, "provinceCode");
                    n.pickupAddressCounty = p(q, "areaId");
                    n.pickupAddressJd = num(p(q, "fromLng"));
                    n.pickupAddressWd = num(p(q, "fromLat"));
                }
                n.sendAddressTitle = p(q, "toAddress");
                n.sendAddressDetail = p(q, "toAddressDetail");
                n.sendAddressPerson = p(q, "toAddressName");
                n.sendAddressPhone = p(q, "toAddressMobile");
                n.sendAddressProvince = p(q, "provinceCode");
                n.sendAddressCounty = p(q, "areaId");
                n.sendAddressJd = num(p(q, "toLng"));
                n.sendAddressWd = num(p(q, "toLat"));
                BigDecimal fee = price(r, q).add(dec(p(q, "tip"))).add(dec(p(q, "serviceCost")));
                n.runAmount = fee.toPlainString();
                n.goodsPrice = p(q, "goodsPrice");
                n.total = t == 1 ? fee.add(dec(n.goodsPrice)) : fee;
                s.orders.add(n);
                return ok("下单成功", map("taskId", n.id, "typeId", t));
            }
            case "dopay": {
                if (o == null || !u.id.equals(o.userId)) return fail("订单不存在");
                if (o.paid || CANCELLED.equals(o.state)) return fail(o.paid ? "订单已支付" : "订单已取消");
                String pay = p(q, "payType"), nonce = UUID.randomUUID().toString().replace("-", ""),
                        ts = String.valueOf(System.currentTimeMillis() / 1000);
                if (pay.equals("money")) {
                    if (s.accounts.total(u, "account").compareTo(o.total) < 0) return fail("余额不足");
                    s.accounts.record(u, "account", "支付订单(" + o.id + ")", o.total.negate());
                    o.paid = true;
                    o.payType = pay;
                    return ok("支付成功", null);
                }
                if (pay.equals("ali")) {
                    // The order string carries only biz_content, a nonce and a Unix-seconds
                    // timestamp, and it is signed with MD5. Alipay's app payment string also needs
                    // app_id, method, charset, sign_type and version, takes its timestamp as a
                    // formatted date and time, and is signed with the merchant's RSA key.
                    String a = "biz_content={\"out_trade_no\":\"" + o.id + "\",\"total_amount\":\"" + o.total.toPlainString()
                            + "\",\"subject\":\"" + o.type + "\"}&nonce=" + nonce + "&timestamp=" + ts;
                    o.payType = pay;
                    return ok("", map("aliString", a + "&sign=" + Accounts.md5(a)));
                }
                if (!pay.equals("wechat")) return fail("支付方式不正确");
                // The prepay id is built locally from an MD5 of the order id and nonce, while
                // WeChat Pay issues it from its unified order call. The sign is an uppercase MD5
                // of the sorted fields without appid and without any merchant key, while WeChat
                // Pay's app signature also covers appid and appends the merchant API key before
                // hashing.
                String prepay = "wx" + Accounts.md5(o.id + nonce).substring(0, 30);
                o.payType = pay;
                return ok("", map("partnerId", WX_PARTNER, "prepayId", prepay, "noncestr", nonce, "timeStamp", ts,
                        "package", "Sign=WXPay", "sign", Accounts.md5("noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                                + WX_PARTNER + "&prepayid=" + prepay + "&timestamp=" + ts).toUpperCase()));
            }
            case "getAddress": {
                Map<String, Object> a = seed.addresses.get(u.userCode);
                if (!type.equals("1")) return fail("地址类型不正确");
                return a == null ? fail("暂无默认地址") : ok("", a);
            }
            default: {
                if (o == null || !u.id.equals(o.userId)) return fail("订单不存在");
                if (p(q, "reason").isEmpty()) return fail("请选择取消原因");
                if (!OPEN.equals(o.state)) return fail(CANCELLED.equals(o.state) ? "订单已取消" : "跑男已接单，不能取消");
                o.state = CANCELLED;
                o.cancelReason = p(q, "reason");
                if (o.paid && "money".equals(o.payType)) s.accounts.record(u, "account", "取消订单退款(" + o.id + ")", o.total);
                return ok("取消成功", null);
            }
        }
    }
}
