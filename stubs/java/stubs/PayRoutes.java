// Stand-in for the app's backend: not the real server. The rose shop (products at "products/v1/list" in
// the seed, the member's coins its "rose_count"), app pay orders (kept unpaid: no pay ever completes
// here), the recharge records (the orders made) and the piggy-bank coin records by cost_type.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;

final class PayRoutes {
    private PayRoutes() {
    }

    static void add() {
        Backend.get("member-asset/v1/wallet/info", r -> {
            JsonObject me = r.store().me();
            if (me == null) return Backend.status(401, 401, "not signed in");
            // The wallet kept in the store (balance, points...) with the member's coins as "gold".
            JsonElement kept = r.store().get("member-asset/v1/wallet/info");
            JsonObject out = kept != null ? kept.getAsJsonObject().deepCopy() : new JsonObject();
            out.addProperty("gold", me.has("rose_count") ? me.get("rose_count").getAsLong() : 0);
            return out;
        });
        // The products of one category ("rose").
        Backend.get("products/v1/list", r -> {
            JsonElement all = r.store().get("products/v1/list");
            JsonElement list = all != null && r.get("category") != null ? all.getAsJsonObject().get(r.get("category")) : null;
            JsonObject out = new JsonObject();
            out.add("list", list != null ? list : new JsonArray());
            return out;
        });
        Backend.post("pays/v1/alipay_app", r -> order(r, "alipay"));
        Backend.post("pays/v1/wechat_pay", r -> order(r, "weixin"));
        Backend.get("pays/v1/list", r -> "1".equals(r.get("page")) ? orders(r.store()) : new JsonArray());
        Backend.get("pays/v1/detail", r -> {
            for (JsonElement o : orders(r.store())) {
                if (o.getAsJsonObject().get("out_trade_no").getAsString().equals(r.get("out_trade_no"))) return o;
            }
            return Backend.error(404, "订单不存在");
        });
        Backend.get("member-asset/v1/wallet/income_sharing_coin_list", r -> {
            JsonElement byType = r.store().get("member-asset/v1/wallet/income_sharing_coin_list");
            JsonElement list = byType != null && r.get("cost_type") != null ? byType.getAsJsonObject().get(r.get("cost_type")) : null;
            JsonObject out = new JsonObject();
            out.add("list", list != null && "1".equals(r.get("page")) ? list : new JsonArray());
            return out;
        });
    }

    /** Places an order for product_id, kept unpaid (result_code 0); answers its trade number. */
    private static Object order(Backend.Req r, String method) {
        if (r.store().me() == null) return Backend.status(401, 401, "not signed in");
        JsonObject product = null;
        JsonElement all = r.store().get("products/v1/list");
        for (String category : all.getAsJsonObject().keySet()) {
            for (JsonElement p : all.getAsJsonObject().getAsJsonArray(category)) {
                if (p.getAsJsonObject().get("id").getAsString().equals(r.get("product_id"))) product = p.getAsJsonObject();
            }
        }
        if (product == null) return Backend.error(404, "商品不存在");
        JsonArray orders = orders(r.store());
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", "T" + (1000 + orders.size()));
        order.addProperty("product_id", r.get("product_id"));
        order.addProperty("source", r.get("source"));
        order.addProperty("pay_method", method);
        order.addProperty("desc", product.get("sku_count").getAsInt() + "玫瑰");
        order.addProperty("total_fee", Math.round(Double.parseDouble(product.get("price").getAsString()) * 100));
        order.addProperty("result_code", 0);
        order.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        orders.add(order);
        JsonObject out = new JsonObject();
        out.addProperty("out_trade_no", order.get("out_trade_no").getAsString());
        return out;
    }

    private static JsonArray orders(Store store) {
        JsonElement list = store.get("pays/v1/list");
        if (list == null) {
            list = new JsonArray();
            store.put("pays/v1/list", list);
        }
        return list.getAsJsonArray();
    }
}
