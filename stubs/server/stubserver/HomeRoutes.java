package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/** Home paths: a store's home info, news, experts and calendar events, and the banner pictures. */
class HomeRoutes {
    static void register(ApiServer s) {
        s.post("Stores/StoreInfo", req -> {
            JsonObject store = null;
            for (JsonElement e : s.data("home").getAsJsonArray("Stores")) {
                if (e.getAsJsonObject().get("StoreId").getAsString().equals(req.str("StoreId"))) store = e.getAsJsonObject();
            }
            if (store == null) return ApiServer.fail("机构不存在");
            JsonArray banners = new JsonArray();
            for (JsonObject banner : rows(s, "Banners", req.str("StoreId"), null, false)) {
                banner = banner.deepCopy();
                banner.addProperty("PictureUrl", req.baseUrl + banner.get("PictureUrl").getAsString());
                banners.add(banner);
            }
            JsonObject info = new JsonObject();
            info.add("StoreInfo", store.get("StoreInfo"));
            info.add("Banners", banners);
            info.add("Informations", page(rows(s, "Informations", req.str("StoreId"), "CreationTime", true), 1, 3));
            return ApiServer.ok(info);
        });
        s.post("Stores/Inforamtions/GetByStoreId", req -> ApiServer.ok(page(rows(s, "Informations", req.str("StoreId"), "CreationTime", true),
                Integer.parseInt(req.str("PageIndex")), Integer.parseInt(req.str("PageSize")))));
        s.post("Stores/Experts/Query", req -> ApiServer.ok(page(rows(s, "Experts", req.str("StoreId"), null, false),
                Integer.parseInt(req.str("PageIndex")), Integer.parseInt(req.str("PageSize")))));
        s.post("Events/QueryByMonth", req -> {
            String month = String.format("%04d-%02d-", Integer.parseInt(req.str("Year")), Integer.parseInt(req.str("Month")));
            JsonArray events = new JsonArray();
            for (JsonObject event : rows(s, "Events", req.str("StoreId"), "EventDate", false)) {
                if (event.get("EventDate").getAsString().startsWith(month)) events.add(event);
            }
            return ApiServer.ok(events);
        });
        for (String name : s.data("home").getAsJsonObject("Pictures").keySet()) {
            s.get("pictures/" + name, req -> Base64.getDecoder().decode(s.data("home").getAsJsonObject("Pictures").get(name).getAsString()));
        }
    }

    /** The store's rows of a list, in data order or ordered by a key. */
    private static List<JsonObject> rows(ApiServer s, String list, String storeId, String orderBy, boolean newestFirst) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.data("home").getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("StoreId").getAsString().equals(storeId)) rows.add(e.getAsJsonObject());
        }
        if (orderBy != null) {
            Comparator<JsonObject> order = Comparator.comparing(row -> row.get(orderBy).getAsString());
            rows.sort(newestFirst ? order.reversed() : order);
        }
        return rows;
    }

    private static JsonArray page(List<JsonObject> rows, int pageIndex, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < rows.size() && page.size() < pageSize; i++) page.add(rows.get(i));
        return page;
    }
}
