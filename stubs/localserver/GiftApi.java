// Part of the local stand-in for the app's API server (see LocalApiServer): gifts and the banners of
// the lists. The gift shop (tab "type" 3 of the chat panel) with a picture per gift served here,
// each user's backpack, and the charge for a message or gift (paycenter costDiamondByMessage): it
// takes the gift's price (a backpack gift: one from the backpack; another message: the receiver's
// message price) from the sender's balance, bonus diamonds first, and refuses with 6000 when the
// balance is too low. Sent gifts feed the gift broadcast (message GetLoopGiftList). The dearest
// gift has an effect video (GetGiftEffectUrl lists it).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class GiftApi implements LocalApiServer.Area {
    /** id, name, price, colour of its picture. */
    private static final Object[][] SHOP = {
            {1, "玫瑰", 10, 0xE53935}, {2, "棒棒糖", 20, 0xFB8C00}, {3, "爱心", 52, 0xD81B60},
            {4, "钻戒", 520, 0x1E88E5}, {5, "跑车", 1314, 0x43A047}};
    /** Gifts at this price or more come with an effect video. */
    private static final int EFFECT_PRICE = 1314;
    private final Store store;
    private final List<JsonObject> gifts = new ArrayList<>();
    /** user id -> gift id -> count owned. */
    private final Map<Long, Map<Integer, Integer>> backpacks = new ConcurrentHashMap<>();
    private final LinkedList<JsonObject> broadcasts = new LinkedList<>();

    GiftApi(Store store) {
        this.store = store;
        for (Object[] g : SHOP) {
            String file = "gift/" + g[0] + ".png";
            store.files.put(file, png((Integer) g[3]));
            // The dearest gift plays a full-screen effect video, served here too.
            boolean effect = (Integer) g[2] >= EFFECT_PRICE;
            String video = "gift/" + g[0] + ".mp4";
            if (effect) store.files.put(video, mp4((Integer) g[0]));
            gifts.add(Store.obj("id", g[0], "name", g[1], "price", g[2], "icon", store.base + file,
                    "type", 3, "is_effect", effect ? 1 : 0, "effect_url", effect ? store.base + video : "",
                    "mark_url", "", "is_vip", 0, "own_num", 0));
        }
    }

    @Override
    public JsonElement handle(String name, Call call) throws ApiError {
        switch (name) {
            case "GetGiftTools":
                call.user();
                return Store.obj("list", shop(call.num("type")));
            case "GetGiftBackpacks":
                return Store.obj("list", backpack(call.user()));
            case "GetGiftEffectUrl":
                return Store.obj("list", withEffect());
            case "GetBannerList":
                return Store.obj("list", new JsonArray());
            case "GetLoopGiftList":
                synchronized (broadcasts) {
                    return Store.obj("list", Store.list(broadcasts));
                }
            case "costDiamondByMessage":
                return cost(call);
            default:
                throw new ApiError(404, "no such api: " + name);
        }
    }

    private JsonArray shop(long type) {
        JsonArray list = new JsonArray();
        for (JsonObject gift : gifts) {
            if (type == 0 || gift.get("type").getAsLong() == type) list.add(gift.deepCopy());
        }
        return list;
    }

    private JsonArray backpack(JsonObject user) {
        JsonArray list = new JsonArray();
        Map<Integer, Integer> owned = backpacks.getOrDefault(user.get("user_id").getAsLong(), Map.of());
        for (JsonObject gift : gifts) {
            Integer count = owned.get(gift.get("id").getAsInt());
            if (count != null && count > 0) {
                JsonObject g = gift.deepCopy();
                g.addProperty("own_num", count);
                list.add(g);
            }
        }
        return list;
    }

    private JsonArray withEffect() {
        JsonArray list = new JsonArray();
        for (JsonObject gift : gifts) {
            if (gift.get("is_effect").getAsInt() == 1) list.add(gift.deepCopy());
        }
        return list;
    }

    JsonObject gift(long id) throws ApiError {
        for (JsonObject gift : gifts) {
            if (gift.get("id").getAsLong() == id) return gift;
        }
        throw new ApiError(3002, "礼物不存在");
    }

    JsonElement cost(Call call) throws ApiError {
        JsonObject from = call.user();
        JsonObject to = store.users.get(call.num("to_user_id"));
        if (to == null) throw new ApiError(3003, "用户不存在");
        boolean isGift = "GIFT".equals(call.str("message_type"));
        JsonObject gift = isGift ? gift(call.num("gift_id")) : null;
        synchronized (store) {
            if (isGift && call.num("gift_source") == 1) {
                Map<Integer, Integer> owned = backpacks.getOrDefault(from.get("user_id").getAsLong(), Map.of());
                int id = gift.get("id").getAsInt();
                if (owned.getOrDefault(id, 0) <= 0) throw new ApiError(3004, "背包中没有该礼物");
                owned.merge(id, -1, Integer::sum);
            } else {
                long price = isGift ? gift.get("price").getAsLong()
                        : to.has("normal_charge_num") ? to.get("normal_charge_num").getAsLong() : 0;
                long bonus = from.get("bonus_diamond").getAsLong();
                long diamond = from.get("diamond").getAsLong();
                if (bonus + diamond < price) throw new ApiError(6000, "钻石余额不足");
                long fromBonus = Math.min(bonus, price);
                from.addProperty("bonus_diamond", bonus - fromBonus);
                from.addProperty("diamond", diamond - (price - fromBonus));
            }
        }
        if (isGift) {
            synchronized (broadcasts) {
                broadcasts.addFirst(Store.obj("user_id", from.get("user_id"), "user_nickname", from.get("nickname"),
                        "target_nickname", to.get("nickname"), "gift_name", gift.get("name")));
                if (broadcasts.size() > 20) broadcasts.removeLast();
            }
        }
        return Store.obj("diamond", from.get("diamond"), "bonus_diamond", from.get("bonus_diamond"));
    }

    /** The start of an MP4 file (its ftyp box) followed by the gift's id: a distinct effect file a gift. */
    private static byte[] mp4(int id) {
        byte[] box = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        byte[] file = java.util.Arrays.copyOf(box, box.length + 4);
        java.nio.ByteBuffer.wrap(file, box.length, 4).putInt(id);
        return file;
    }

    private static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillOval(4, 4, 56, 56);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
