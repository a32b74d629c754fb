// Stand-in for the app's backend (tests and the start): the calls MainActivity makes at start -
// app config (grey theme), update check, the home popup's user type, and the VIP state.
package stubserver;

import com.google.gson.JsonObject;

public class LaunchApi {

    static void register() {
        StubServer.route("/appConfig.gsp", "appConfig", LaunchApi::appConfig);
        StubServer.route("/wechatbackend/appAction.do", "checkAndDownApp", LaunchApi::checkAndDownApp);
        StubServer.route("/perl.do", "userType", LaunchApi::userType);
        StubServer.route("/txzVip.do", "vipInfo", LaunchApi::vipInfo);
    }

    /**
     * AppConfigInfo: code, data.grayTheme.
     */
    static Object appConfig(Request request) {
        JsonObject data = new JsonObject();
        data.addProperty("grayTheme", StubServer.state().section("appConfig").get("grayTheme").getAsBoolean());
        return Reply.ok(data);
    }

    /**
     * UpdateInfo: the published version, forceUpdateFlag (1 forces), and the package's address.
     */
    static Object checkAndDownApp(Request request) {
        State state = StubServer.state();
        JsonObject release = state.section("release");
        String version = release.get("version").getAsString();
        JsonObject reply = new JsonObject();
        reply.addProperty("version", version);
        reply.addProperty("forceUpdateFlag", release.get("forceUpdateFlag").getAsInt());
        reply.addProperty("address", state.url(State.releasePath(version)));
        return reply;
    }

    /**
     * PopData: the user type of the token's user.
     */
    static Object userType(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject data = new JsonObject();
        data.addProperty("userType", user.get("userType").getAsString());
        return Reply.ok(data);
    }

    /**
     * VipInfoTxzBean: vipStatus (0 none, 1 not activated, 2 active; 0 unless a test set it),
     * vipId, nickName, avatar, vipEquity, txzWxId.
     */
    static Object vipInfo(Request request) {
        State state = StubServer.state();
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String userid = user.get("userid").getAsString();
        int vipStatus = state.vipStatus(userid);
        JsonObject vip = state.section("vip");
        JsonObject data = new JsonObject();
        data.addProperty("vipStatus", vipStatus);
        data.addProperty("vipId", vipStatus == 0 ? "" : userid);
        data.addProperty("nickName", user.get("nickname").getAsString());
        data.addProperty("avatar", state.url(user.get("avatar").getAsString()));
        data.addProperty("vipEquity", vip.get("vipEquity").getAsString());
        data.addProperty("txzWxId", vip.get("serviceWxId").getAsString());
        return Reply.ok(data);
    }
}
