// Part of the local stand-in for the app's API server (see LocalApiServer): /matche/paycenter, the
// balance and VIP state, and orders. An order stays unpaid (no payment can be made here) until a
// test marks it paid through LocalApiServer.markOrderPaid; the IM then tells the buyer (notifyPaid).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import vchat.common.greendao.im.PaySuccessMessageBean;

final class PayApi implements LocalApiServer.Area {
    /** Paid in a day (yuan) from which a recharge shows the notice to mind the spending. */
    private static final long RISK_TIP_THRESHOLD = 500;

    private final Store store;

    PayApi(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement handle(String name, Call call) throws ApiError {
        switch (name) {
            case "getVipAndDiamond":
                return vipAndDiamond(call.user());
            case "quickPay":
                return createOrder(call, "wechat");
            case "quickPayV2":
                return createOrder(call, "alipay");
            case "getProductList":
                return productList();
            case "getPayChannelListV2":
                return payChannels();
            case "RechargeRiskTip":
                return riskTip(call.user());
            case "McnPriceList":
                return mcnPrices(call.user());
            case "SetMcnPrice":
                return setMcnPrice(call);
            default:
                throw new ApiError(404, "no such api: paycenter/" + name);
        }
    }

    private JsonElement vipAndDiamond(JsonObject user) {
        long expire = user.get("vip_expire_time").getAsLong();
        boolean vip = expire > System.currentTimeMillis() / 1000;
        return Store.obj("is_vip", vip ? 1 : 0, "vip_expire_time", expire, "diamond", user.get("diamond"),
                "is_enjoy_free_vip", user.get("is_enjoy_free_vip"),
                "one_dollar_diamonds", store.seed.get("one_dollar_diamonds"), "bonus_diamond", user.get("bonus_diamond"));
    }

    /**
     * An unpaid order for the product, paid through the channel (real_channel) the app asked it for:
     * quickPay for WeChat Pay, quickPayV2 for Alipay. Its id is the voucher the payment SDK is started with.
     */
    private JsonElement createOrder(Call call, String channel) throws ApiError {
        JsonObject user = call.user();
        if (store.product(call.num("product_id")) == null) throw new ApiError(3001, "商品不存在");
        String orderId = "O" + System.currentTimeMillis() + store.random.nextInt(1000);
        store.orders.put(orderId, Store.obj("order_id", orderId, "user_id", user.get("user_id"),
                "product_id", call.num("product_id"), "channel", channel, "status", 0));
        store.lastOrder = orderId;
        return Store.obj("order_id", orderId, "voucher", orderId, "status", 0);
    }

    /**
     * The server's IM notice of a payment (PAY_SUCCESS_NTF), a system message from "system" (the app lists
     * no such conversation): for a paid order (is_first_product 1 for the user's first), or with
     * is_task_reward for a task reward or the daily sign-in (order null). The app runs in this process:
     * sent only while its IM is connected as that user.
     */
    static void notifyPaid(Store store, JsonObject user, JsonObject order) {
        boolean first = order != null && store.paidOrders(user.get("user_id").getAsLong()).size() == 1;
        JsonObject notice = Store.obj("is_first_product", first ? 1 : 0, "is_task_reward", order == null);
        if (order != null) notice.add("pay_info", Store.obj("order_id", order.get("order_id"), "product_id", order.get("product_id")));
        notify(user, new PaySuccessMessageBean(notice.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /** A server notice to the user over the IM, as the pay notice goes: sent only while the app's IM is connected as that user. */
    static void notify(JsonObject user, MessageContent notice) {
        if (!user.get("ry_id").getAsString().equals(RongIMClient.getInstance().getCurrentUserId())) return;
        RongIMClient.deliverIncoming(Message.obtain("system", Conversation.ConversationType.SYSTEM, notice));
    }

    /** What the user's orders paid today came to (yuan), against the notice threshold. */
    private JsonElement riskTip(JsonObject user) {
        String today = LocalDate.now().toString();
        long paid = 0;
        for (JsonObject order : store.paidOrders(user.get("user_id").getAsLong())) {
            JsonObject product = store.product(order.get("product_id").getAsLong());
            if (product != null && today.equals(order.get("paid_day").getAsString())) paid += product.get("price").getAsLong();
        }
        return Store.obj("today_recharge", paid, "tip_threshold", RISK_TIP_THRESHOLD);
    }

    /** The products on sale, as the recharge and VIP dialogs read them (ProductListResponse). */
    private JsonElement productList() {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("products")) {
            list.add(product(e.getAsJsonObject()));
        }
        JsonElement first = store.seed.getAsJsonArray("products").get(0).getAsJsonObject().get("product_id");
        return Store.obj("default_product_id", first, "list", list);
    }

    /** A product of the seed as the app reads it (ProductInfo). */
    static JsonObject product(JsonObject p) {
        String price = "¥" + p.get("price").getAsString();
        return Store.obj("id", p.get("product_id"), "is_renew", 2, "name", p.get("name"),
                "origin_price", p.get("price"), "real_price", p.get("price"), "display_country_price", price,
                "display_country_origin_price", price, "diamond", p.get("diamond"), "desc", p.get("name"));
    }

    /**
     * The payment channels (PayChannelBean) in the app's order: WeChat Pay first (pay_channel and pay_type 1;
     * the recharge dialog pays the first tile through WeChat), then Alipay (2).
     */
    private static JsonElement payChannels() {
        JsonArray channels = new JsonArray();
        channels.add(Store.obj("name", "微信支付", "icon", "", "pay_channel", 1, "pay_type", 1, "real_channel", "wechat",
                "currency", "CNY", "version", 1, "gift_diamond", 0));
        channels.add(Store.obj("name", "支付宝", "icon", "", "pay_channel", 2, "pay_type", 2, "real_channel", "alipay",
                "currency", "CNY", "version", 1, "gift_diamond", 0));
        return Store.obj("google_gift_diamond", 0, "last_success_channel", 1, "channel_list", channels);
    }

    private static final String[] PRICE_LISTS = {"normal_price", "voice_price", "video_price"};
    private static final String[] PRICE_FIELDS = {"normal_charge_num", "voice_charge_num", "video_charge_num"};

    /** What the user charges for a message, a voice and a video minute, and the prices to choose from. */
    private JsonElement mcnPrices(JsonObject user) {
        JsonObject answer = store.seed.getAsJsonObject("mcn_prices").deepCopy();
        answer.add("curr_normal_price", user.get("normal_charge_num"));
        answer.add("curr_voice_price", user.get("voice_charge_num"));
        answer.add("curr_video_price", user.get("video_charge_num"));
        return answer;
    }

    /** chat_type 1 text, 2 voice, 3 video: the user's price becomes the chosen price of that list. */
    private JsonElement setMcnPrice(Call call) throws ApiError {
        JsonObject user = call.user();
        int type = (int) call.num("chat_type");
        if (type < 1 || type > 3) throw new ApiError(3001, "价格不存在");
        for (JsonElement e : store.seed.getAsJsonObject("mcn_prices").getAsJsonArray(PRICE_LISTS[type - 1])) {
            if (e.getAsJsonObject().get("price_id").getAsLong() == call.num("price_id")) {
                user.add(PRICE_FIELDS[type - 1], e.getAsJsonObject().get("price"));
                return new JsonObject();
            }
        }
        throw new ApiError(3001, "价格不存在");
    }
}
