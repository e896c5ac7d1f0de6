package stub.server;

// Stand-in for the app's backend: the account store (users, SMS codes, balance / credit / points records).

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Accounts {

    /** One account; field names are those of the app's login record. */
    public static class User {
        public String id, userCode, type, telephoneNumber, userPwd, nickname, iconUrl, registerReferences, hasBox,
                addTime, lastLoginTime, jpushId, realNameFlag, realNameAddTAime, name, gender, idNumber, liveDetail,
                telephone2, work, userImg, cardImgHand, cardImgZm, cardImgFm, bankName, bankCardNum, bankUserName,
                liveProvince, liveCity, liveCounty;
        public int depositAmount, totleXinyong, totleMidian;
        /** A customer's red packet waiting to be claimed (getUserInfo's flagInfo), null when none. */
        public String redPacket;
        public BigDecimal totleAmount;
        public transient boolean onDuty;
        transient long dutySince, dutyMs;
        public transient String dutyDay, healthyDay, county;
        public transient double lat, lng;
    }

    /** A balance ("account"), credit ("credit") or points ("mi") entry of one user. */
    public static class Rec {
        public String userCode, kind, remark, addTime, amountType, type;
        public BigDecimal amount;
        public Integer num;
    }

    public final List<User> users;
    public final List<Rec> records;
    public final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    public Accounts(List<User> users, List<Rec> records) {
        this.users = users;
        this.records = records;
    }

    public User byCode(String userCode) {
        for (User u : users) if (u.userCode.equals(userCode)) return u;
        return null;
    }

    public User byPhone(String phone, String type) {
        for (User u : users) if (u.telephoneNumber.equals(phone) && u.type.equals(type)) return u;
        return null;
    }

    public void sendCode(String phone) {
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
    }

    /** True when code is the last one sent to phone; a matched code is used up. */
    public boolean useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    public User add(String type, String phone, String md5Pwd, String references, String county) {
        User u = new User();
        int max = 10000;
        for (User o : users) max = Math.max(max, Integer.parseInt(o.id));
        u.id = String.valueOf(max + 1);
        u.userCode = "RM" + u.id;
        u.type = type;
        u.telephoneNumber = phone;
        u.userPwd = md5Pwd;
        u.nickname = "跑男" + phone.substring(phone.length() - 4);
        u.registerReferences = references;
        u.liveCounty = county;
        u.hasBox = "0";
        u.realNameFlag = "N";
        u.addTime = ApiServer.now();
        users.add(u);
        record(u, "credit", "注册初始信用分", new BigDecimal(100));
        return u;
    }

    /** Adds an entry; a negative value is stored as "reduce". */
    public void record(User u, String kind, String remark, BigDecimal value) {
        Rec r = new Rec();
        r.userCode = u.userCode;
        r.kind = kind;
        r.remark = remark;
        r.addTime = ApiServer.now();
        String sign = value.signum() < 0 ? "reduce" : "add";
        if (kind.equals("account")) {
            r.amountType = sign;
            r.amount = value.abs();
        } else {
            r.type = sign;
            r.num = value.abs().intValue();
        }
        records.add(0, r);
    }

    public List<Rec> records(User u, String kind) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : records) if (r.userCode.equals(u.userCode) && r.kind.equals(kind)) out.add(r);
        return out;
    }

    /** Sum of a user's entries of one kind, "reduce" ones subtracted. */
    public BigDecimal total(User u, String kind) {
        BigDecimal t = BigDecimal.ZERO;
        for (Rec r : records(u, kind)) {
            BigDecimal v = r.amount != null ? r.amount : new BigDecimal(r.num);
            t = "reduce".equals(r.amountType != null ? r.amountType : r.type) ? t.subtract(v) : t.add(v);
        }
        return t;
    }

    /** Refreshes the totals a reply shows from the records. */
    public User withTotals(User u) {
        u.totleAmount = total(u, "account");
        u.totleXinyong = total(u, "credit").intValue();
        u.totleMidian = total(u, "mi").intValue();
        return u;
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
