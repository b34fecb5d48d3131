/*
 * Registers the account paths on an ApiServer. Each handler reads and edits the row lists of the
 * server's "accounts" area and calls save("accounts") after a change, so a state folder keeps the
 * change. Login matches rows by Username and then Password, registration and new passwords match
 * by Mobile, and the profile path matches by Id; find gives the first matching row or null. The
 * list queries keep the rows whose StudentId matches and return one page of them, with PageIndex
 * counted from 1. The expert query then swaps each reservation for the rows of the "home" area's
 * Experts whose Id equals its ExpertId.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/** Account paths: login, registration, new password, profile, and a student's schools, majors and experts. */
class AccountRoutes {

    private static final Random RANDOM = new Random();

    static void register(ApiServer s) {
        s.post("Students/Login", req -> {
            JsonObject account = find(s, "Accounts", "Username", req.str("Username"));
            if (account == null) {
                return ApiServer.fail("该手机号尚未注册");
            }
            if (!account.get("Password").getAsString().equals(req.str("Password"))) {
                return ApiServer.fail("密码错误");
            }
            return ApiServer.ok(account);
        });

        s.post("Students/Registration", req -> {
            String mobile = req.str("Mobile");
            if (find(s, "Accounts", "Mobile", mobile) != null) {
                return ApiServer.fail("该手机号已注册");
            }
            JsonArray accounts = s.data("accounts").getAsJsonArray("Accounts");
            int id = 0;
            for (JsonElement e : accounts) {
                id = Math.max(id, e.getAsJsonObject().get("Id").getAsInt());
            }
            JsonObject account = new JsonObject();
            account.addProperty("Id", id + 1);
            account.addProperty("Username", mobile);
            account.addProperty("Mobile", mobile);
            account.addProperty("Password", req.str("Password"));
            account.addProperty("StoreId", 1);
            accounts.add(account);
            s.save("accounts");
            return ApiServer.ok(account);
        });

        s.post("Students/Notification/NewPassword", req -> {
            String mobile = req.str("Mobile");
            JsonObject account = find(s, "Accounts", "Mobile", mobile);
            if (account == null) {
                return ApiServer.fail("该手机号尚未注册");
            }
            String password = String.format("%06d", RANDOM.nextInt(1000000));
            account.addProperty("Password", password);
            s.save("accounts");
            System.out.println("sms to " + mobile + ": 您的新密码为" + password + "，请登录后及时修改。");
            return ApiServer.message("新密码已发送到手机" + mobile);
        });

        s.post("Students/PerfectInfo", req -> {
            JsonObject account = find(s, "Accounts", "Id", req.str("StudentId"));
            if (account == null) {
                return ApiServer.fail("用户不存在");
            }
            // Province, City and County are area ids; the place of the exam follows them.
            account.addProperty("Province", req.str("Province"));
            account.addProperty("City", req.str("City"));
            account.addProperty("County", req.str("County"));
            account.addProperty("GKAProvince", req.str("Province"));
            account.addProperty("GKACity", req.str("City"));
            account.addProperty("GKACounty", req.str("County"));
            account.addProperty("School", req.str("School"));
            account.addProperty("Grade", req.str("Grade"));
            account.addProperty("RealName", req.str("RealName"));
            s.save("accounts");
            return ApiServer.message("资料已保存");
        });

        s.post("Students/ConcernedCollege/Query", req -> ApiServer.ok(page(s, "ConcernedColleges", req)));
        s.post("Students/ConcernedMajor/Query", req -> ApiServer.ok(page(s, "ConcernedMajors", req)));
        s.post("Stores/ExpertReserves/QueryStudentList", req -> {
            // A reservation names the expert; the answer is that expert's row of the home area.
            JsonArray experts = new JsonArray();
            for (JsonElement reserve : page(s, "ExpertReserves", req)) {
                for (JsonElement expert : s.data("home").getAsJsonArray("Experts")) {
                    if (expert.getAsJsonObject().get("Id").equals(reserve.getAsJsonObject().get("ExpertId"))) {
                        experts.add(expert);
                    }
                }
            }
            return ApiServer.ok(experts);
        });
    }

    private static JsonObject find(ApiServer s, String list, String key, String value) {
        for (JsonElement e : s.data("accounts").getAsJsonArray(list)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get(key).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The student's rows of a list, one page of them. */
    private static JsonArray page(ApiServer s, String list, ApiServer.Req req) {
        int size = Integer.parseInt(req.str("PageSize"));
        int skip = (Integer.parseInt(req.str("PageIndex")) - 1) * size;
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.data("accounts").getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("StudentId").getAsString().equals(req.str("StudentId")) && skip-- <= 0 && rows.size() < size) {
                rows.add(e);
            }
        }
        return rows;
    }
}
