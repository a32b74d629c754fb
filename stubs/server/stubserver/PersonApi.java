// Stand-in for the app's backend (tests and the start): the calls of my account, shop entry, wallet, favourites, messages, settings and valuation.
// It answers: buyer.do userCenterForPhoneV2 (PersonCenterFragmentNew) and zhifuWallet (WalletPackActivity,
// BanlanceWithdrawalActivity); shop.do myShopInfo (shop label and entry); gv.do listStoreComm (ShouCangListActivity);
// perl.do verificationPhoneAndPayV2 and updateAvatar, and the chats resource upload (SettingActivity);
// appMsg.gsp recommendGameLikeList, sellMsgList, likeGame, unLikeGame,
// allGameLikeList (ShouMaiFragment, GameGuanZhuActivity); appNotice.do listSystemMsg (SystemNotifiActivity) and
// clearRedDot (MsgListFragment's rows); spiders/taobao/collect_list (CollectionListActivity).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public class PersonApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register() {
        StubServer.route("/buyer.do", "userCenterForPhoneV2", PersonApi::userCenter);
        StubServer.route("/buyer.do", "zhifuWallet", PersonApi::wallet);
        StubServer.route("/shop.do", "myShopInfo", PersonApi::myShopInfo);
        StubServer.route("/scriptmanager/gv.do", "listStoreComm", PersonApi::listStoreComm);
        StubServer.route("/perl.do", "verificationPhoneAndPayV2", PersonApi::setting);
        StubServer.route("/perl.do", "updateAvatar", PersonApi::updateAvatar);
        StubServer.route("/wechatbusiness/xlyghapp/chats/resource/upload", null, PersonApi::upload);
        StubServer.route("/appMsg.gsp", "recommendGameLikeList", PersonApi::recommendGameLikeList);
        StubServer.route("/appMsg.gsp", "allGameLikeList", PersonApi::allGameLikeList);
        StubServer.route("/appMsg.gsp", "likeGame", request -> like(request, true));
        StubServer.route("/appMsg.gsp", "unLikeGame", request -> like(request, false));
        StubServer.route("/appMsg.gsp", "sellMsgList", PersonApi::sellMsgList);
        StubServer.route("/appNotice.do", "listSystemMsg", PersonApi::listSystemMsg);
        StubServer.route("/appNotice.do", "clearRedDot", PersonApi::clearRedDot);
        StubServer.route("/spiders/taobao/collect_list", null, PersonApi::collectList);
    }

    /**
     * UserCenterBean (login only): data {zhid, nickname, avatar, balance and pending in yuan,
     * trusteeship, dpgl, buyerNum, sellerNum}.
     */
    static Object userCenter(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject account = account(user);
        State state = StubServer.state();
        JsonObject data = new JsonObject();
        data.addProperty("zhid", user.get("userid").getAsLong());
        data.add("nickname", user.get("nickname"));
        data.addProperty("avatar", state.url(user.get("avatar").getAsString()));
        data.addProperty("balance", user.get("balance").getAsLong() / 100.0);
        data.addProperty("pending", account.get("pending").getAsLong() / 100.0);
        data.addProperty("pendingNotice", "交易完成前的款项暂为冻结资金");
        data.add("trusteeship", account.get("trusteeship"));
        data.add("dpgl", account.get("dpgl"));
        int sold = 0;
        for (JsonObject comm : HomeApi.objects(state.list("comms"))) {
            if (comm.get("sellerId").getAsString().equals(user.get("userid").getAsString()) && comm.get("status").getAsInt() == 2) {
                sold++;
            }
        }
        data.addProperty("sellerNum", sold);
        data.addProperty("buyerNum", 0);
        return Reply.ok(data);
    }

    /**
     * BanlanceYeBean (login only): balance and pending in yuan and the wallet's web pages on this server.
     */
    static Object wallet(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        State state = StubServer.state();
        JsonObject data = new JsonObject();
        data.addProperty("balance", user.get("balance").getAsLong() / 100.0);
        data.addProperty("pending", account(user).get("pending").getAsLong() / 100.0);
        data.addProperty("prizeListUrl", state.url("/wallet/bill.html"));
        data.addProperty("chargeUrl", state.url("/wallet/charge.html"));
        data.addProperty("drawCashUrl", state.url("/wallet/drawCash.html"));
        data.addProperty("drawCashBankUrl", state.url("/wallet/drawCash.html?way=bank"));
        data.addProperty("drawCashAliPayUrl", state.url("/wallet/drawCash.html?way=alipay"));
        data.addProperty("settingUrl", state.url("/wallet/setting.html"));
        return Reply.ok(data);
    }

    /**
     * XBMyShopInfoBean (login only): 200 with the user's shop; -2 while an application to open one
     * is pending (section shopApplications); -1 with no shop.
     */
    static Object myShopInfo(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        State state = StubServer.state();
        String userid = user.get("userid").getAsString();
        JsonObject shop = state.find("shops", "ownerUserid", userid);
        if (shop == null) {
            return state.find("shopApplications", "userid", userid) != null
                    ? Reply.fail(-2, "开店申请审核中") : Reply.fail(-1, "您还没有店铺");
        }
        JsonObject data = new JsonObject();
        data.addProperty("shopId", shop.get("shopId").getAsLong());
        data.add("shopName", shop.get("shopName"));
        data.add("shopDesc", shop.get("desc"));
        data.addProperty("iconUrl", state.url(shop.get("icon").getAsString()));
        data.addProperty("zhid", user.get("userid").getAsLong());
        data.addProperty("shopSellNum", HomeApi.onSale("").stream()
                .filter(c -> c.get("shopId").getAsString().equals(shop.get("shopId").getAsString())).count());
        return Reply.ok(data);
    }

    /**
     * GameListNewBean (login only): the goods the user saved (commFavorites, as the goods detail
     * keeps them), of gameName (all when empty), newest saved first, paged by pageNo/pageSize; rows
     * as the goods lists give them.
     */
    static Object listStoreComm(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        State state = StubServer.state();
        String gameName = request.param("gameName", "");
        List<JsonObject> saved = mine("commFavorites", user);
        java.util.Collections.reverse(saved);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject favourite : saved) {
            JsonObject comm = state.find("comms", "commId", favourite.get("commId").getAsString());
            if (comm != null && (gameName.isEmpty() || gameName.equals(comm.get("gameName").getAsString()))) {
                found.add(comm);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject comm : HomeApi.page(found, request)) {
            JsonObject row = new JsonObject();
            row.addProperty("itemType", 0);
            for (String field : new String[]{"commId", "type", "title", "gameOS", "gameClient", "gameServer", "shopId", "pageView", "price"}) {
                row.add(field, comm.get(field));
            }
            row.addProperty("priceDesc", String.format("¥%.2f", comm.get("price").getAsLong() / 100.0));
            row.addProperty("updateTime", comm.get("postTime").getAsString());
            JsonArray images = new JsonArray();
            for (JsonElement image : comm.getAsJsonArray("images")) {
                images.add(state.url(image.getAsString()));
            }
            row.add("pigImgList", images);
            row.addProperty("showImgCnt", Math.min(images.size(), 3));
            data.add(row);
        }
        JsonObject reply = Reply.ok(data);
        reply.addProperty("totalSize", found.size());
        return reply;
    }

    /**
     * SettingBean (login only): data {nickName, phone, avatar, zhifuStatus, appFiling, and from the
     * user's identity on file (section identities, where the login area keeps them) shiming,
     * identCard, trueName, adult}.
     */
    static Object setting(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        State state = StubServer.state();
        JsonObject identity = state.list("identities") == null ? null : state.find("identities", "userid", user.get("userid").getAsString());
        JsonObject data = new JsonObject();
        data.add("nickName", user.get("nickname"));
        data.add("phone", user.get("phone"));
        data.addProperty("avatar", state.url(user.get("avatar").getAsString()));
        data.add("zhifuStatus", account(user).get("zhifuStatus"));
        data.addProperty("shiming", identity == null ? 0 : 1);
        data.addProperty("identCard", identity == null ? "" : identity.get("identCard").getAsString());
        data.addProperty("trueName", identity == null ? "" : identity.get("trueName").getAsString());
        data.addProperty("adult", identity != null && !java.time.LocalDate.parse(identity.get("birthday").getAsString())
                .plusYears(18).isAfter(java.time.LocalDate.now()));
        data.addProperty("appFiling", "ICP备案号：示例ICP备00000001号-1A");
        return Reply.ok(data);
    }

    /**
     * FileUplaodBean: keeps the multipart "file" and gives data.fileUrl, its address on this server.
     */
    static Object upload(Request request) {
        for (Request.Upload upload : request.uploads) {
            if ("file".equals(upload.field) && upload.bytes.length > 0) {
                String path = StubServer.state().putFile(upload.fileName, upload.contentType, upload.bytes);
                JsonObject data = new JsonObject();
                data.addProperty("fileUrl", StubServer.state().url(path));
                return Reply.ok(data);
            }
        }
        return Reply.fail(400, "没有收到文件");
    }

    /**
     * SuccessBean (login only): sets the user's avatar to a file of this server.
     */
    static Object updateAvatar(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String avatar = request.param("avatar", "");
        String base = StubServer.url();
        if (!avatar.startsWith(base + "/files/") || StubServer.state().file(avatar.substring(base.length())) == null) {
            return Reply.fail(400, "头像地址无效");
        }
        user.addProperty("avatar", avatar.substring(base.length()));
        return Reply.ok(null);
    }

    /**
     * RecommendGameLikeListBean (login only): every game with whether the user follows it,
     * data[] {gameId, name, image, like 0/1}.
     */
    static Object recommendGameLikeList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonArray data = new JsonArray();
        for (JsonObject game : HomeApi.objects(StubServer.state().list("games"))) {
            data.add(gameRow(game, user));
        }
        return Reply.ok(data);
    }

    /**
     * AllGameLikeListBean (login only): the games whose name contains query, with their letters:
     * alphaList[] {alpha}, allList[] {alpha, gameId, gameType, image, name, order, like}; at the top
     * level, not under data.
     */
    static Object allGameLikeList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject alphas = StubServer.state().section("gameAlpha");
        TreeSet<String> letters = new TreeSet<>();
        JsonArray allList = new JsonArray();
        for (JsonObject game : HomeApi.objects(StubServer.state().list("games"))) {
            String name = game.get("name").getAsString();
            if (!name.contains(request.param("query", ""))) {
                continue;
            }
            JsonObject row = gameRow(game, user);
            row.addProperty("alpha", alphas.get(name).getAsString());
            row.addProperty("gameType", game.get("gameType").getAsString());
            row.addProperty("order", game.get("gameId").getAsString());
            row.add("list", new JsonArray());
            letters.add(alphas.get(name).getAsString());
            allList.add(row);
        }
        JsonArray alphaList = new JsonArray();
        for (String letter : letters) {
            JsonObject row = new JsonObject();
            row.addProperty("alpha", letter);
            alphaList.add(row);
        }
        JsonObject reply = Reply.ok(null);
        reply.add("alphaList", alphaList);
        reply.add("allList", allList);
        return reply;
    }

    /**
     * BaseHttpBean by ec (login only): follows or unfollows a game.
     */
    static Object like(Request request, boolean like) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLoginEc();
        }
        State state = StubServer.state();
        String gameId = request.param("gameId", "");
        if (state.find("games", "gameId", gameId) == null) {
            return Reply.failEc(404, "没有这个游戏");
        }
        JsonArray likes = state.list("gameLikes");
        synchronized (state) {
            for (int i = likes.size() - 1; i >= 0; i--) {
                JsonObject entry = likes.get(i).getAsJsonObject();
                if (entry.get("userid").equals(user.get("userid")) && entry.get("gameId").getAsString().equals(gameId)) {
                    likes.remove(i);
                }
            }
            if (like) {
                JsonObject entry = new JsonObject();
                entry.add("userid", user.get("userid"));
                entry.addProperty("gameId", gameId);
                likes.add(entry);
            }
        }
        return Reply.okEc(null);
    }

    /**
     * SellMsgListBean (login only): the goods on sale of the games the user follows, newest first,
     * paged by pageNo/pageSize; data.list[] {avatar (the game's image), title (game), content, createTime}.
     */
    static Object sellMsgList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        State state = StubServer.state();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comm : HomeApi.onSale("")) {
            if (likes(user, comm.get("gameId").getAsString())) {
                found.add(comm);
            }
        }
        found.sort(Comparator.comparing((JsonObject c) -> c.get("postTime").getAsString()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject comm : HomeApi.page(found, request)) {
            JsonObject game = state.find("games", "gameId", comm.get("gameId").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("avatar", state.url(game.get("image").getAsString()));
            row.add("title", comm.get("gameName"));
            row.addProperty("content", "新上架：" + comm.get("title").getAsString() + " " + String.format("¥%.2f", comm.get("price").getAsLong() / 100.0));
            row.addProperty("createTime", millis(comm.get("postTime").getAsString()));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * SystemNotifyBean (login only): the user's messages tagged 系统通知, newest first, paged by
     * pageNo/pageSize; data {avatar, nickName (the sender), list[] {msg, createTime}}.
     */
    static Object listSystemMsg(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        State state = StubServer.state();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject message : mine("messages", user)) {
            if ("系统通知".equals(message.get("tag").getAsString())) {
                found.add(message);
            }
        }
        found.sort(Comparator.comparing((JsonObject m) -> m.get("time").getAsString()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject message : HomeApi.page(found, request)) {
            JsonObject row = new JsonObject();
            row.add("msg", message.get("content"));
            row.addProperty("createTime", millis(message.get("time").getAsString()));
            list.add(row);
        }
        JsonObject sender = state.section("systemSender");
        JsonObject data = new JsonObject();
        data.addProperty("avatar", state.url(sender.get("avatar").getAsString()));
        data.add("nickName", sender.get("nickName"));
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * SuccessBean (login only): marks the user's messages of a tag read.
     */
    static Object clearRedDot(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String tag = request.param("tag", "");
        for (JsonObject message : mine("messages", user)) {
            if (tag.equals(message.get("tag").getAsString())) {
                message.addProperty("read", true);
            }
        }
        return Reply.ok(null);
    }

    /**
     * CollectListBean (login only): the user's collected goods, newest first, paged by
     * pageNum/pageSize; data.dataList[] {shopId, title, picUrl, newPrice, newCouponPrice, v4,
     * paName, paNameColor, xileBean, xbpayPrice}.
     */
    static Object collectList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        List<JsonObject> found = mine("collects", user);
        found.sort(Comparator.comparing((JsonObject c) -> c.get("time").getAsString()).reversed());
        int size = request.intParam("pageSize", 10);
        int from = Math.min(found.size(), (request.intParam("pageNum", 1) - 1) * size);
        JsonArray dataList = new JsonArray();
        for (JsonObject collect : found.subList(from, Math.min(found.size(), from + size))) {
            JsonObject row = collect.deepCopy();
            row.remove("userid");
            row.remove("time");
            row.addProperty("picUrl", StubServer.state().url(collect.get("picUrl").getAsString()));
            dataList.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("dataList", dataList);
        return Reply.ok(data);
    }

    private static JsonObject gameRow(JsonObject game, JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("gameId", game.get("gameId").getAsString());
        row.add("name", game.get("name"));
        row.addProperty("image", StubServer.state().url(game.get("image").getAsString()));
        row.addProperty("like", likes(user, game.get("gameId").getAsString()) ? 1 : 0);
        return row;
    }

    private static boolean likes(JsonObject user, String gameId) {
        for (JsonObject entry : mine("gameLikes", user)) {
            if (entry.get("gameId").getAsString().equals(gameId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The entries of a list section that belong to the user (field userid).
     */
    static List<JsonObject> mine(String section, JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject entry : HomeApi.objects(StubServer.state().list(section))) {
            if (entry.get("userid").equals(user.get("userid"))) {
                found.add(entry);
            }
        }
        return found;
    }

    /**
     * The user's wallet and account flags (section accounts); none on file: all 0.
     */
    private static JsonObject account(JsonObject user) {
        JsonObject account = StubServer.state().find("accounts", "userid", user.get("userid").getAsString());
        if (account == null) {
            account = new JsonObject();
            for (String field : new String[]{"pending", "trusteeship", "dpgl", "zhifuStatus"}) {
                account.addProperty(field, 0);
            }
        }
        return account;
    }

    static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
