package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/** The API stand-in server's service paths: a store's services, a service's detail and orders (the pictures are home's). */
class ServiceRoutes {
    static void register(ApiServer s) {
        s.post("Stores/Services/QueryByStoreId", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.data("services").getAsJsonArray("Services")) {
                if (e.getAsJsonObject().get("StoreId").getAsString().equals(req.str("StoreId")))
                    rows.add(service(e.getAsJsonObject(), req.baseUrl));
            }
            rows.sort(Comparator.comparingInt(r -> r.get("Sort").getAsInt()));
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            return ApiServer.ok(list);
        });
        s.post("Stores/Services/Detail", req -> {
            JsonObject row = find(s, req.str("Id"));
            return row == null ? ApiServer.fail("服务不存在") : ApiServer.ok(service(row, req.baseUrl));
        });
        // An order of one service for the student, at the price sent; the answer is its new trade number.
        s.post("Payments/SendSubmit", req -> {
            JsonObject row = find(s, req.str("ServiceIds"));
            if (row == null || !row.get("StoreId").getAsString().equals(req.str("StoreId")))
                return ApiServer.fail("服务不存在");
            JsonArray orders = s.data("services").getAsJsonArray("Orders");
            String tradeNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", orders.size() + 1);
            JsonObject order = new JsonObject();
            order.addProperty("TradeNo", tradeNo);
            order.addProperty("StoreId", req.str("StoreId"));
            order.addProperty("StudentId", req.str("StudentId"));
            order.addProperty("ServiceId", row.get("Id").getAsInt());
            order.addProperty("ServiceName", row.get("Name").getAsString());
            order.addProperty("Price", req.str("Price"));
            order.addProperty("PayChannel", req.str("PayChannel"));
            order.addProperty("Status", "待支付");
            orders.add(order);
            s.save("services");
            return ApiServer.ok(tradeNo);
        });
    }

    static JsonObject find(ApiServer s, String id) {
        for (JsonElement e : s.data("services").getAsJsonArray("Services")) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A service row as the app reads it: the price to pay, and its pictures at this server's address. */
    static JsonObject service(JsonObject row, String baseUrl) {
        JsonObject r = row.deepCopy();
        int real = r.get("RealPrice").getAsInt();
        r.addProperty("Price", real == 0 ? r.get("BasePrice").getAsInt() : real);
        for (int i = 1; i <= 6; i++) {
            JsonElement pic = r.get("DescPicUrl" + i);
            if (pic != null) r.addProperty("DescPicUrl" + i, baseUrl + pic.getAsString());
        }
        return r;
    }
}
