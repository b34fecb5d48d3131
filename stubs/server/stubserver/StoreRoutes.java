package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** The API stand-in server's store paths: the store's config, its latest version, the provinces and the hot-fix patches. */
class StoreRoutes {
    static void register(ApiServer s) {
        s.post("Stores/AppConfig", req -> {
            JsonObject store = store(s, req.str("StoreId"));
            return store == null ? ApiServer.fail("机构不存在") : ApiServer.ok(store.get("Config"));
        });
        s.post("Stores/AppUpdate", req -> {
            JsonObject store = store(s, req.str("StoreId"));
            return store == null ? ApiServer.fail("机构不存在") : ApiServer.ok(store.get("Update"));
        });
        s.get("common/areas/getProvinces", req -> ApiServer.ok(s.data("store").get("Provinces")));
        // The newest patch: its file is served under andfix/ at this server's own address.
        s.get("andfix/andfix.json", req -> {
            JsonObject patch = null;
            for (JsonElement e : s.data("store").getAsJsonArray("Patches")) {
                patch = e.getAsJsonObject().deepCopy();
            }
            if (patch == null) return new JsonObject();
            patch.addProperty("Url", req.baseUrl + "andfix/" + patch.remove("File").getAsString());
            patch.remove("Content");
            return patch;
        });
        for (JsonElement e : s.data("store").getAsJsonArray("Patches")) {
            String file = e.getAsJsonObject().get("File").getAsString();
            s.get("andfix/" + file, req -> {
                for (JsonElement p : s.data("store").getAsJsonArray("Patches")) {
                    if (p.getAsJsonObject().get("File").getAsString().equals(file))
                        return p.getAsJsonObject().get("Content").getAsString().getBytes(StandardCharsets.UTF_8);
                }
                throw new IllegalStateException("no patch " + file);
            });
        }
    }

    static JsonObject store(ApiServer s, String storeId) {
        for (JsonElement e : s.data("store").getAsJsonArray("Stores")) {
            if (e.getAsJsonObject().get("StoreId").getAsString().equals(storeId)) return e.getAsJsonObject();
        }
        return null;
    }
}
