// Stand-in for the app's backend (tests and the start): the calls of the account around the login
// servlet - the application to cancel an account (login.gsp cancel), the game publisher's phone login
// (zuLongOAuth.do sendZlAuthCode / login, PhoneLoginActivity), and the home icon row's games
// (purchase.gsp games4commsRecommendV2, HomeTopAdapter). The servlet itself is LoginServlet. The
// real-name and adult check of IDcardUtils (perl.do verificationPhoneAndPayV2) is PersonApi's
// setting, which reads the identities kept in seed-login.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LoginApi {

    static final String ZL_CODE_TYPE = "zuLong";

    static void register() {
        StubServer.route("/login.gsp", "cancel", LoginApi::cancel);
        StubServer.route("/zuLongOAuth.do", "sendZlAuthCode", LoginApi::sendZlAuthCode);
        StubServer.route("/zuLongOAuth.do", "login", LoginApi::zuLongLogin);
        StubServer.route("/purchase.gsp", "games4commsRecommendV2", LoginApi::homeTop);
    }

    /**
     * HomeTopListBean: the recommended games of the home icon row, in order, data[] {gameName,
     * image, gameType, zhuGameId}; a seeded game gives its own image, type and platform ids.
     */
    static Object homeTop(Request request) {
        State state = StubServer.state();
        JsonArray data = new JsonArray();
        for (JsonElement element : state.list("homeTop")) {
            JsonObject top = element.getAsJsonObject();
            JsonObject game = state.find("games", "name", top.get("gameName").getAsString());
            JsonObject source = game != null ? game : top;
            JsonObject row = new JsonObject();
            row.add("gameName", top.get("gameName"));
            row.addProperty("image", state.url(source.get("image").getAsString()));
            row.add("gameType", source.get("gameType"));
            row.addProperty("zhuGameId", source.has("zhuGameId") ? source.get("zhuGameId").getAsString() : "");
            data.add(row);
        }
        return Reply.ok(data);
    }

    /**
     * BaseHttpBean: records the token's user's application to cancel the account (once).
     */
    static Object cancel(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        synchronized (StubServer.state()) {
            if (user.has("cancelApplied")) {
                return Reply.fail(1, "注销申请已提交，请耐心等待");
            }
            user.addProperty("cancelApplied", System.currentTimeMillis());
        }
        return Reply.ok(null);
    }

    /**
     * BaseHttpBean: sends a code to a phone that has a publisher account, for the signed-in user.
     */
    static Object sendZlAuthCode(Request request) {
        State state = StubServer.state();
        if (request.user() == null) {
            return Reply.needLogin();
        }
        String phone = request.param("phone", "");
        if (state.find("zuLongAccounts", "phone", phone) == null) {
            return Reply.fail(1, "该手机号未注册游戏账号");
        }
        state.sendSmsCode(phone, ZL_CODE_TYPE);
        return Reply.ok(null);
    }

    /**
     * ZLLoginBean: the code sent to the phone checked, data.zuLongUserInfo.userid of its publisher account.
     */
    static Object zuLongLogin(Request request) {
        State state = StubServer.state();
        if (request.user() == null) {
            return Reply.needLogin();
        }
        String phone = request.param("phone", "");
        JsonObject account = state.find("zuLongAccounts", "phone", phone);
        if (account == null || !state.checkSmsCode(phone, ZL_CODE_TYPE, request.param("authCode"))) {
            return Reply.fail(1, "验证码错误");
        }
        JsonObject info = new JsonObject();
        info.addProperty("userid", account.get("zlUserid").getAsLong());
        info.addProperty("phone", phone);
        JsonObject data = new JsonObject();
        data.add("zuLongUserInfo", info);
        data.addProperty("aid", request.param("aid", ""));
        return Reply.ok(data);
    }
}
