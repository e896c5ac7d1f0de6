package stub.server;

// Stand-in for the app's backend: the order store (orders customers release and riders grab and work through).

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Orders {

    public static final String OPEN = "待接单", TO_PICK = "待取货", SENDING = "送货中", DONE = "已完成";
    /** Minutes a rider has to reach the pickup point after taking an order, and to deliver after pickup. */
    static final int PICK_MIN = 30, SEND_MIN = 60;

    /** One order; field names are those of the app's order record. */
    public static class Order {
        public String id, type, wplx, wplxLabel, sendType, appointmentTime, lineTimeLong, setBuyAdd,
                remark, orderLable, needBox, userId, addTime, runAmount, state, step, orderStepName,
                pickupAddressTitle, pickupAddressDetail, pickupAddressPerson, pickupAddressPhone, pickupAddressProvince,
                pickupAddressCounty,
                sendAddressTitle, sendAddressDetail, sendAddressPerson, sendAddressPhone, sendAddressProvince,
                sendAddressCounty,
                runUserId, takeTime, takeObjImgBefore, takeObjTime, takeObjImg, sendImg, endTime;
        public double pickupAddressJd, pickupAddressWd, sendAddressJd, sendAddressWd;
        public int distance, takeTimeLast;
        /** Customer side: goods price, pay type, cancel reason, total the customer pays, paid. */
        transient String goodsPrice, payType, cancelReason;
        transient BigDecimal total;
        public transient boolean paid;

        boolean hasPickup() {
            return pickupAddressJd != 0 || pickupAddressWd != 0;
        }

        String county() {
            return hasPickup() ? pickupAddressCounty : sendAddressCounty;
        }

        /** Epoch ms by which the current step must be done (0 when none). */
        long deadline() {
            if (TO_PICK.equals(state)) return ApiServer.ms(takeTime) + PICK_MIN * 60000L;
            if (SENDING.equals(state)) return ApiServer.ms(takeObjTime) + SEND_MIN * 60000L;
            return 0;
        }

        /** Fills the fields that show the time left in the current step. */
        Order withProgress() {
            long d = deadline();
            takeTimeLast = (int) Math.max(0, (d - System.currentTimeMillis()) / 1000);
            orderStepName = TO_PICK.equals(state) ? "取货剩余" : SENDING.equals(state) ? "送达剩余" : state;
            return this;
        }
    }

    public final List<Order> list;

    public Orders(List<Order> list) {
        this.list = new ArrayList<>();
        for (Order o : list) add(o);
    }

    /** Stores an order; a new one gets an id, the open state and its pickup-to-send distance. */
    public Order add(Order o) {
        if (o.id == null) {
            int max = 20000;
            for (Order x : list) max = Math.max(max, Integer.parseInt(x.id));
            o.id = String.valueOf(max + 1);
        }
        if (o.state == null) o.state = OPEN;
        if (o.addTime == null) o.addTime = ApiServer.now();
        if (o.distance == 0 && o.hasPickup())
            o.distance = (int) metres(o.pickupAddressWd, o.pickupAddressJd, o.sendAddressWd, o.sendAddressJd);
        list.add(o);
        return o;
    }

    public Order get(String id) {
        for (Order o : list) if (o.id.equals(id)) return o;
        return null;
    }

    /** Open orders of a county (any county when empty) a rider may take, nearest first to (lat, lng). */
    public List<Order> open(String county, boolean hasBox, double lat, double lng) {
        List<Order> out = new ArrayList<>();
        for (Order o : list)
            if (OPEN.equals(o.state) && (county.isEmpty() || county.equals(o.county())) && (hasBox || !"1".equals(o.needBox)))
                out.add(o);
        out.sort(Comparator.comparingDouble(o -> o.hasPickup()
                ? metres(lat, lng, o.pickupAddressWd, o.pickupAddressJd) : metres(lat, lng, o.sendAddressWd, o.sendAddressJd)));
        return out;
    }

    /** A rider's orders in the given states. */
    public List<Order> of(String runUserId, String... states) {
        List<Order> out = new ArrayList<>();
        for (Order o : list)
            if (runUserId.equals(o.runUserId) && List.of(states).contains(o.state)) out.add(o);
        return out;
    }

    public void take(Order o, String runUserId) {
        o.runUserId = runUserId;
        o.state = TO_PICK;
        o.step = "0";
        o.takeTime = ApiServer.now();
    }

    /** Gives a taken order back to the open list. */
    public void release(Order o) {
        o.state = OPEN;
        o.runUserId = o.step = o.takeTime = o.takeObjImgBefore = null;
    }

    public static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
