// Part of the local stand-in for the app's API server (see LocalApiServer): /matche/paycenter, the
// balance and VIP state, and orders. An order stays unpaid (no payment can be made here) until a
// test marks it paid through LocalApiServer.markOrderPaid.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PayApi implements LocalApiServer.Area {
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
            case "quickPayV2":
                return createOrder(call);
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

    /** An unpaid order for the product; its id is the voucher the payment SDK is started with. */
    private JsonElement createOrder(Call call) throws ApiError {
        JsonObject user = call.user();
        if (store.product(call.num("product_id")) == null) throw new ApiError(3001, "商品不存在");
        String orderId = "O" + System.currentTimeMillis() + store.random.nextInt(1000);
        store.orders.put(orderId, Store.obj("order_id", orderId, "user_id", user.get("user_id"),
                "product_id", call.num("product_id"), "status", 0));
        store.lastOrder = orderId;
        return Store.obj("order_id", orderId, "voucher", orderId, "status", 0);
    }
}
