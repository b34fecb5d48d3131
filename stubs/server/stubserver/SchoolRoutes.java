package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** School paths: the college list, a college's introduction, plans and score lines, a province's control lines. */
class SchoolRoutes {

    static void register(ApiServer s) {
        // Colleges enrolling in the province whose name holds the keyword, one page of them.
        s.post("Colleges/getCollegeList", req -> {
            String key = req.str("KeyWords") == null ? "" : req.str("KeyWords");
            int size = Integer.parseInt(req.str("PageSize"));
            int skip = (Integer.parseInt(req.str("PageIndex")) - 1) * size;
            JsonArray out = new JsonArray();
            for (JsonElement e : s.data("schools").getAsJsonArray("Colleges")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("Name").getAsString().contains(key)
                        && c.getAsJsonArray("ProvinceIds").contains(new JsonPrimitive(req.str("ProvinceId")))
                        && skip-- <= 0 && out.size() < size) {
                    out.add(c);
                }
            }
            return ApiServer.ok(out);
        });

        s.get("Colleges/getCollegeIntro", req -> ApiServer.ok(rows(s, "Intros", req, "CollegeId", "collegeId")));

        // One plan answer: the batches found among the subject's plan rows, and the rows.
        s.get("Colleges/getPorfessionAdmissPlan", req -> {
            JsonArray plans = rows(s, "Plans", req, "CollegeId", "collegeId", "ProvinceId", "provinceId", "Course", "course");
            JsonArray batches = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonElement e : plans) {
                JsonObject plan = e.getAsJsonObject();
                if (seen.add(plan.get("BatchName").getAsString())) {
                    JsonObject batch = new JsonObject();
                    batch.add("Batch", plan.get("Batch"));
                    batch.add("BatchName", plan.get("BatchName"));
                    batches.add(batch);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("CanUseNum", plans.size());
            answer.add("BatchInfoList", batches);
            answer.add("ProfessionPlanList", plans);
            JsonArray out = new JsonArray();
            out.add(answer);
            return ApiServer.ok(out);
        });

        s.get("Colleges/getCollegeFraction", req ->
                ApiServer.ok(rows(s, "CollegeLines", req, "CollegeId", "collegeId", "ProvinceId", "provinceId", "Course", "course")));

        // The majors' lines of the newest year the college has for the province and subject.
        s.get("Colleges/getProfessionFraction", req -> {
            JsonArray lines = rows(s, "MajorLines", req, "CollegeId", "collegeId", "ProvinceId", "provinceId", "Course", "course");
            int newest = 0;
            for (JsonElement e : lines) {
                newest = Math.max(newest, e.getAsJsonObject().get("Year").getAsInt());
            }
            JsonArray latest = new JsonArray();
            for (JsonElement e : lines) {
                if (e.getAsJsonObject().get("Year").getAsInt() == newest) latest.add(e);
            }
            JsonObject answer = new JsonObject();
            answer.add("ProfessionFranctions", latest);
            JsonArray out = new JsonArray();
            out.add(answer);
            return ApiServer.ok(out);
        });

        s.post("Colleges/getProfessionFractionDetail", req -> ApiServer.ok(newestFirst(
                rows(s, "MajorLines", req, "CollegeId", "CollegeId", "ProvinceId", "ProvinceId", "ProfessionName", "ProfessionName", "Course", "Course"))));

        s.get("scoreLines/getPrvControlLineByProvinceId", req ->
                ApiServer.ok(newestFirst(rows(s, "ControlLines", req, "ProvinceId", "provinceId"))));
    }

    /** The rows of a list whose keys equal the request's values; keys come in pairs (row key, request key). */
    private static JsonArray rows(ApiServer s, String list, ApiServer.Req req, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.data("schools").getAsJsonArray(list)) {
            JsonObject row = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < keys.length; i += 2) {
                match &= row.get(keys[i]).getAsString().equals(req.str(keys[i + 1]));
            }
            if (match) out.add(row);
        }
        return out;
    }

    /** Sorted by year, newest first, then by batch. */
    private static JsonArray newestFirst(JsonArray rows) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingInt((JsonObject r) -> -r.get("Year").getAsInt()).thenComparingInt(r -> r.get("Batch").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject r : list) out.add(r);
        return out;
    }
}
