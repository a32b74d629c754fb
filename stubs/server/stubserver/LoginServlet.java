// Stand-in for the app's backend (tests and the start): the login servlet /XlyghAppLoginServlet
// (method appLogin, getCode, setPasswd). Request and reply values are DES-encrypted as the app's
// DESUtil does; the reply is the app's ResultInfo (code 0 is success, message, data).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class LoginServlet {

    static final String PATH = "/XlyghAppLoginServlet";

    static void register() {
        StubServer.route(PATH, "appLogin", LoginServlet::appLogin);
        StubServer.route(PATH, "getCode", LoginServlet::getCode);
        StubServer.route(PATH, "setPasswd", LoginServlet::setPasswd);
    }

    /**
     * phone, password -> data {token, longTimeToken, expireTime, longTokenExpireTime, userid,
     * newUserFlag}, each encrypted.
     */
    static Object appLogin(Request request) {
        State state = StubServer.state();
        String phone = Des.decrypt(request.param("phone"));
        String password = Des.decrypt(request.param("password"));
        JsonObject tokens = state.login(phone, password);
        if (tokens == null) {
            return result(1, "手机号或密码错误", null);
        }
        return result(0, "登录成功", loginData(tokens, phone));
    }

    /** The login's data: the tokens and newUserFlag, each encrypted. */
    private static JsonObject loginData(JsonObject tokens, String phone) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : tokens.entrySet()) {
            data.addProperty(entry.getKey(), Des.encrypt(entry.getValue().getAsString()));
        }
        data.addProperty("newUserFlag", Des.encrypt(StubServer.state().userByPhone(phone).get("newUserFlag").getAsString()));
        return data;
    }

    /**
     * phone, type -> a verification code sent to the phone; type "2" (new password) needs a
     * registered phone.
     */
    static Object getCode(Request request) {
        State state = StubServer.state();
        String phone = Des.decrypt(request.param("phone"));
        String type = Des.decrypt(request.param("type"));
        if (phone == null || type == null) {
            return result(1, "参数错误", null);
        }
        if ("2".equals(type) && state.userByPhone(phone) == null) {
            return result(1, "该手机号未注册", null);
        }
        state.sendSmsCode(phone, type);
        return result(0, "验证码已发送", null);
    }

    /**
     * phone, password, type, checkCode -> the password replaced when the code sent for that type matches.
     * Type 1 (setting the password, SettingPassWordActivity) comes with no code: the registered phone's
     * password is set and the user logged in (the login's data).
     */
    static Object setPasswd(Request request) {
        State state = StubServer.state();
        String phone = Des.decrypt(request.param("phone"));
        String password = Des.decrypt(request.param("password"));
        String type = Des.decrypt(request.param("type"));
        String checkCode = Des.decrypt(request.param("checkCode"));
        if (phone == null || password == null) {
            return result(1, "参数错误", null);
        }
        if (state.userByPhone(phone) == null) {
            return result(1, "该手机号未注册", null);
        }
        if ("1".equals(type)) {
            state.setPassword(phone, password);
            return result(0, "密码设置成功", loginData(state.login(phone, password), phone));
        }
        if (!state.checkSmsCode(phone, type, checkCode)) {
            return result(1, "验证码错误", null);
        }
        state.setPassword(phone, password);
        return result(0, "密码设置成功", null);
    }

    private static JsonObject result(int code, String message, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }
}
