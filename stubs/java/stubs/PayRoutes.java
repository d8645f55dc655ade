// Stand-in for the app's backend: not the real server. The rose shop (products at "products/v1/list" in
// the seed, the member's coins its "rose_count"), app pay orders (kept unpaid: no pay ever completes
// here), the recharge records (the orders made), the piggy-bank coin records by cost_type, cash withdrawals from the balance
// and exchanges between the balance and red diamonds (the member's score) or silver coins, each kept as the wallet's records.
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
        // A withdrawal of money (fen) from the wallet's balance ("member-asset/v1/wallet/info" in the store): the preview
        // names the limit when the balance is short, the request takes it off the balance.
        Backend.get("cash_requests/v1/preview", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("limit_info", Long.parseLong(r.get("money")) > balance(r) ? "可提现余额不足" : "");
            return out;
        });
        // Red diamonds (the member's score, which the wallet shows) exchanged by a tier of the wallet's score_to_balance (exchange_to 0: its
        // balance joins the balance) or score_to_coin (1: its coin joins the roses); a first-time tier is then used.
        Backend.post("member-asset/v1/groups/score_exchange", r -> {
            JsonObject wallet = GameRoutes.obj(r.store(), "member-asset/v1/wallet/info"), me = r.store().me();
            boolean toBalance = "0".equals(r.get("exchange_to"));
            JsonArray tiers = wallet.getAsJsonArray(toBalance ? "score_to_balance" : "score_to_coin");
            long score = Long.parseLong(r.get("score"));
            if (tiers != null) for (JsonElement e : tiers) {
                JsonObject tier = e.getAsJsonObject();
                if (GameRoutes.num(tier, "score") != score) continue;
                if (GameRoutes.num(me, "score") < score) return Backend.error(1302, "红钻不足");
                me.addProperty("score", GameRoutes.num(me, "score") - score);
                if (toBalance) wallet.addProperty("balance", balance(r) + GameRoutes.num(tier, "balance"));
                else me.addProperty("rose_count", GameRoutes.num(me, "rose_count") + GameRoutes.num(tier, "coin"));
                record(r, "score", toBalance ? "红钻兑换余额" : "红钻兑换银币", -score, null);
                record(r, toBalance ? "balance" : "coin", "红钻兑换", GameRoutes.num(tier, toBalance ? "balance" : "coin"), null);
                tier.addProperty("first_time", false);
                return null;
            }
            return Backend.error(1303, "没有这个兑换档位");
        });
        // Balance to red diamonds: the tier of the wallet's balance_to_score whose balance is money leaves the balance and
        // its score joins the member's; refused when the balance is short.
        Backend.post("cash_requests/v1/balance_to_score", r -> {
            JsonObject wallet = GameRoutes.obj(r.store(), "member-asset/v1/wallet/info");
            JsonArray tiers = wallet.getAsJsonArray("balance_to_score");
            long money = Long.parseLong(r.get("money"));
            if (money > balance(r)) return Backend.error(1301, "余额不足");
            if (tiers != null) for (JsonElement e : tiers) {
                if (GameRoutes.num(e.getAsJsonObject(), "balance") != money) continue;
                wallet.addProperty("balance", balance(r) - money);
                r.store().me().addProperty("score", GameRoutes.num(r.store().me(), "score") + GameRoutes.num(e.getAsJsonObject(), "score"));
                record(r, "balance", "余额兑换红钻", -money, null);
                record(r, "score", "余额兑换红钻", GameRoutes.num(e.getAsJsonObject(), "score"), "balance_to_score");
                return null;
            }
            return Backend.error(1303, "没有这个兑换档位");
        });
        Backend.post("cash_requests/v1/request", r -> {
            long money = Long.parseLong(r.get("money"));
            if (money <= 0 || money > balance(r)) return Backend.error(1301, "可提现余额不足");
            GameRoutes.obj(r.store(), "member-asset/v1/wallet/info").addProperty("balance", balance(r) - money);
            record(r, "balance", "提现", -money, "withdraw");
            return new JsonObject();
        });
        // Balance (amount in fen) to silver coins (the member's coins), one coin for 10 fen as the rose shop sells them.
        Backend.post("member-asset/v1/wallet/exchange_gold", r -> {
            long amount = r.get("amount") != null ? Long.parseLong(r.get("amount")) : 0;
            if (amount <= 0 || amount > balance(r)) return Backend.error(1301, "余额不足");
            GameRoutes.obj(r.store(), "member-asset/v1/wallet/info").addProperty("balance", balance(r) - amount);
            r.store().me().addProperty("rose_count", GameRoutes.num(r.store().me(), "rose_count") + amount / 10);
            record(r, "balance", "余额兑换银币", -amount, null);
            record(r, "coin", "余额兑换银币", amount / 10, null);
            return new JsonObject();
        });
        // The withdrawals (money in fen) and the records of one unit ("balance", "score", "coin"; only_exchange: the exchanges).
        Backend.get("cash_requests/v1/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : records(r, "balance", false, "withdraw").getAsJsonArray("list")) {
                JsonObject cash = new JsonObject();
                cash.addProperty("money", -e.getAsJsonObject().get("amount").getAsLong());
                cash.addProperty("status_str", "审核中");
                cash.add("created_at", e.getAsJsonObject().get("created_timestamp"));
                list.add(cash);
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });
        Backend.get("member-asset/v1/wallet/income_sharing_list", r -> records(r, r.get("target_id"), "true".equals(r.get("only_exchange")), null));
        Backend.get("member-asset/v1/wallet/info", r -> {
            JsonObject me = r.store().me();
            if (me == null) return Backend.status(401, 401, "not signed in");
            // The wallet kept in the store (balance, points...) with the member's coins as "gold" and red diamonds as "score".
            JsonElement kept = r.store().get("member-asset/v1/wallet/info");
            JsonObject out = kept != null ? kept.getAsJsonObject().deepCopy() : new JsonObject();
            out.addProperty("gold", me.has("rose_count") ? me.get("rose_count").getAsLong() : 0);
            out.addProperty("score", GameRoutes.num(me, "score"));
            out.addProperty("score_about_balance", GameRoutes.num(me, "score")); // the red diamonds the page shows at its rate in 元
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
        // The gift package of activity_type as the store keeps it ("v1/activity/asset_activity" by type).
        Backend.get("v1/activity/asset_activity", r -> {
            JsonElement all = r.store().get("v1/activity/asset_activity");
            JsonElement pack = all != null && r.get("activity_type") != null ? all.getAsJsonObject().get(r.get("activity_type")) : null;
            return pack != null ? pack : Backend.status(404, 404, "no package of type " + r.get("activity_type"));
        });
        // Buys stage "progress" of package activity_type: its price in coins, refused when short; the package then ends.
        Backend.post("v1/activity/asset_activity", r -> {
            JsonObject me = r.store().me();
            if (me == null) return Backend.status(401, 401, "not signed in");
            JsonElement all = r.store().get("v1/activity/asset_activity");
            JsonElement pack = all != null && r.get("activity_type") != null ? all.getAsJsonObject().get(r.get("activity_type")) : null;
            if (pack == null) return Backend.error(404, "活动不存在");
            JsonArray stages = pack.getAsJsonObject().getAsJsonObject("activity").getAsJsonArray("progress_list");
            int stage = r.get("progress") != null ? Integer.parseInt(r.get("progress")) : 0;
            if (stage >= stages.size()) return Backend.error(404, "活动不存在");
            long coins = me.has("rose_count") ? me.get("rose_count").getAsLong() : 0;
            long price = stages.get(stage).getAsJsonObject().get("price").getAsLong();
            if (price > coins) return Backend.error(50101, "银币不足");
            me.addProperty("rose_count", coins - price);
            pack.getAsJsonObject().getAsJsonObject("activity").addProperty("end_countdown", 0);
            return null;
        });
        Backend.get("member-asset/v1/wallet/income_sharing_coin_list", r -> {
            // The wallet's records: red diamonds of a source_type; the balance's (cost_type 2), or its exchanges (only_exchange).
            if (r.get("source_type") != null) return records(r, "score", false, r.get("source_type"));
            boolean exchanges = "true".equals(r.get("only_exchange"));
            if (exchanges || "2".equals(r.get("cost_type"))) return records(r, "balance", exchanges, null);
            JsonElement byType = r.store().get("member-asset/v1/wallet/income_sharing_coin_list");
            JsonElement list = byType != null && r.get("cost_type") != null ? byType.getAsJsonObject().get(r.get("cost_type")) : null;
            JsonObject out = new JsonObject();
            out.add("list", list != null && "1".equals(r.get("page")) ? list : new JsonArray());
            return out;
        });
    }

    private static long balance(Backend.Req r) {
        return GameRoutes.num(GameRoutes.obj(r.store(), "member-asset/v1/wallet/info"), "balance");
    }

    /** Keeps a record of the wallet: amount of unit, an exchange unless source is "withdraw". */
    private static void record(Backend.Req r, String unit, String desc, long amount, String source) {
        JsonObject record = new JsonObject();
        record.addProperty("unit", unit);
        record.addProperty("desc", desc);
        record.addProperty("amount", amount);
        record.addProperty("statusDesc", "已完成");
        if (source != null) record.addProperty("source_type", source);
        record.addProperty("created_timestamp", System.currentTimeMillis() / 1000);
        FeatureRoutes.list(r.store(), "member-asset/v1/wallet/_records").add(record);
    }

    /** Page 1 of the records of unit (any when null), newest first: exchanges only, or of one source. */
    private static JsonObject records(Backend.Req r, String unit, boolean exchanges, String source) {
        JsonArray all = FeatureRoutes.list(r.store(), "member-asset/v1/wallet/_records"), list = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && "1".equals(r.get("page")); i--) {
            JsonObject e = all.get(i).getAsJsonObject();
            String kept = e.has("source_type") ? e.get("source_type").getAsString() : null;
            if ((unit == null || unit.equals(e.get("unit").getAsString())) && !(exchanges && "withdraw".equals(kept))
                    && (source == null || source.equals(kept))) list.add(e);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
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
