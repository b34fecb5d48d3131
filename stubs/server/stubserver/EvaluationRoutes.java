package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Evaluation paths: the questionnaire list and one student's result of a questionnaire. */
class EvaluationRoutes {

    static void register(ApiServer s) {
        // The list is the same for every user (Id is the user id, or "" when logged out).
        s.post("Evaluation/GetQuestionnaireList", req -> ApiServer.ok(s.data("evaluation").getAsJsonArray("Questionnaires")));

        s.post("Evaluation/Query", req -> {
            JsonObject data = s.data("evaluation");
            JsonObject questionnaire = find(data, "Questionnaires", "Id", req.str("QuestionnaireId"), null, null);
            if (questionnaire == null) {
                return ApiServer.fail("没有这个测评");
            }
            JsonObject result = find(data, "Results", "QuestionnaireId", req.str("QuestionnaireId"), "StudentId", req.str("StudentId"));
            if (result == null) {
                // No saved result: Data stays null, the app shows its empty view.
                return ApiServer.ok(null);
            }
            JsonObject info = new JsonObject();
            info.add("Name", questionnaire.get("Name"));
            info.add("Result", result.get("Result"));
            return ApiServer.ok(info);
        });
    }

    private static JsonObject find(JsonObject data, String list, String key, String value, String key2, String value2) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get(key).getAsString().equals(value) && (key2 == null || row.get(key2).getAsString().equals(value2))) {
                return row;
            }
        }
        return null;
    }
}
