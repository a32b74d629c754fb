// Stand-in for the app's backend (tests and the start): the calls of the listing screens -
// GameDetailActivity (account for sale), ZuhaoShopDetialActivity (rental) and the game-item and
// boosting screens: the detail (gv.do commDetail, gameProps.do commodityDetail), favourites
// (gv.do storeComm, favo.do addV2/removeV2), the cart (shoppingCart.do addCart), the availability
// check before buying (gv.do checkCommDown), the share short link (xp.do d=genShortUrl), game icons
// (forumTagAction.do getAllTagInfos), the order's customer service (msgAction.do
// getOrderServiceUserId) and the game-item order (gamePropsOrder orderTemplate / submitOrder).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;

public class DetailApi {

    static void register() {
        StubServer.route("/scriptmanager/gv.do", "commDetail", DetailApi::commDetail);
        StubServer.route("/scriptmanager/gv.do", "storeComm", DetailApi::storeComm);
        StubServer.route("/scriptmanager/gv.do", "checkCommDown", DetailApi::checkCommDown);
        StubServer.route("/shoppingCart.do", "addCart", DetailApi::addCart);
        StubServer.route("/wechatbackend/xp.do", null, DetailApi::genShortUrl);
        StubServer.route("/wechatbackend/forumTagAction.do", "getAllTagInfos", DetailApi::getAllTagInfos);
        StubServer.route("/wechatbackend/msgAction.do", "getOrderServiceUserId", DetailApi::getOrderServiceUserId);
        StubServer.route("/gameProps.do", "commodityDetail", DetailApi::commodityDetail);
        StubServer.route("/favo.do", "addV2", request -> favourite(request, true));
        StubServer.route("/favo.do", "removeV2", request -> favourite(request, false));
        StubServer.route("/gamePropsOrder.gsp", "orderTemplate", DetailApi::orderTemplate);
        StubServer.route("/gamePropsOrder.do", "submitOrder", DetailApi::submitOrder);
    }

    /**
     * GameDetailBean (accounts for sale and rentals) or GameBoosterGoodsDetailBean (boosting items)
     * of commId; each view counts one page view and joins the token's user's recent views (the comparison list).
     * storeFlag/storeNum/shopNum follow the token's user.
     */
    static Object commDetail(Request request) {
        State state = StubServer.state();
        String commId = request.param("commId", "");
        JsonObject prop = state.find("props", "commId", commId);
        if (prop != null) {
            return Reply.ok(propDetail(request, prop));
        }
        JsonObject comm = state.find("comms", "commId", commId);
        if (comm == null) {
            comm = state.find("rentals", "commId", commId);
        }
        if (comm == null) {
            return Reply.fail(404, "商品不存在");
        }
        JsonObject user = request.user();
        JsonObject data = new JsonObject();
        synchronized (state) {
            comm.addProperty("pageView", comm.get("pageView").getAsInt() + 1);
            if (user != null && count("recentViews", "commId", commId, user) == 0) {
                JsonObject view = new JsonObject();
                view.add("userid", user.get("userid"));
                view.addProperty("commId", commId);
                state.list("recentViews").add(view);
            }
        }
        JsonObject game = state.find("games", "name", comm.get("gameName").getAsString());
        data.addProperty("id", commId);
        data.add("title", comm.get("title"));
        data.add("price", comm.get("price"));
        data.addProperty("priceDesc", String.format("¥%.2f", comm.get("price").getAsLong() / 100.0));
        data.addProperty("gameIcon", game == null ? "" : state.url(game.get("image").getAsString()));
        for (String field : new String[]{"gameOS", "gameClient", "gameServer", "type", "status", "postTime", "pageView", "desc"}) {
            data.add(field, comm.get(field));
        }
        data.addProperty("commType", comm.has("commType") ? comm.get("commType").getAsString() : "租号");
        data.addProperty("payGuaranteeFlag", 1);
        data.addProperty("shortLease", comm.has("shortLease") ? comm.get("shortLease").getAsInt() : 0);
        data.addProperty("foregift", comm.has("foregift") ? comm.get("foregift").getAsDouble() : 0);
        data.addProperty("imgShowFlag", 1);
        JsonArray images = new JsonArray();
        JsonArray indexes = new JsonArray();
        JsonArray named = new JsonArray();
        JsonArray shots = new JsonArray();
        for (JsonElement image : comm.getAsJsonArray("images")) {
            String url = state.url(image.getAsString());
            indexes.add(images.size());
            images.add(url);
            JsonObject value = new JsonObject();
            value.addProperty("name", "截图" + images.size());
            value.addProperty("url", url);
            named.add(value);
            JsonObject shot = new JsonObject();
            shot.addProperty("url", url);
            shots.add(shot);
        }
        data.add("realImgList", images);
        data.add("pigImgList", images);
        data.add("ssList", shots);
        data.add("pigImgCatList", single(keyValue("账号截图", indexes)));
        data.add("pigImgCatListNew", single(keyValue("账号截图", named)));
        data.add("conditionDescs", comm.getAsJsonArray("attributes"));
        data.add("accProList", comm.getAsJsonArray("attributes"));
        data.add("propertyList", comm.getAsJsonArray("attributes"));
        data.add("tagList", comm.has("tags") ? comm.getAsJsonArray("tags") : new JsonArray());
        data.add("accountGuarantee", single(new com.google.gson.JsonPrimitive("平台担保")));
        data.add("updateTime", comm.get("postTime"));
        JsonObject extras = state.find("detailExtras", "commId", commId);
        data.add("highLightsList", extras != null ? extras.getAsJsonArray("highLights") : new JsonArray());
        data.addProperty("secureDesc", comm.has("secureDesc") ? comm.get("secureDesc").getAsString()
                : extras != null ? extras.get("secureDesc").getAsString() : "");
        data.addProperty("desc43a", "");
        data.addProperty("fenqiFlag", comm.get("price").getAsLong() >= 100000 ? 1 : 0);
        JsonObject shopInfo = new JsonObject();
        shopInfo.addProperty("shopId", comm.has("shopId") ? comm.get("shopId").getAsLong() : 0);
        data.add("shopInfo", shopInfo);
        data.addProperty("storeNum", count("commFavorites", "commId", commId, null));
        data.addProperty("storeFlag", user != null && count("commFavorites", "commId", commId, user) > 0 ? 1 : 0);
        data.addProperty("shopNum", user == null ? 0 : count("cartItems", null, null, user));
        return Reply.ok(data);
    }

    /**
     * GameBoosterGoodsDetailBean's data of a game item or boosting item (or of a shop's prop of the
     * trade seed: one image, its props as they are).
     */
    private static JsonObject propDetail(Request request, JsonObject prop) {
        State state = StubServer.state();
        JsonObject user = request.user();
        JsonObject game = state.find("games", "name", prop.get("gameName").getAsString());
        JsonObject shop = state.find("shops", "shopId", prop.get("shopId").getAsString());
        JsonObject data = new JsonObject();
        for (String field : new String[]{"commId", "type", "typeDesc", "name", "price", "kucunNum"}) {
            data.add(field, prop.get(field));
        }
        data.addProperty("gameIcon", game == null ? "" : state.url(game.get("image").getAsString()));
        JsonArray images = new JsonArray();
        for (JsonElement image : prop.has("images") ? prop.getAsJsonArray("images") : single(prop.get("image"))) {
            images.add(state.url(image.getAsString()));
        }
        data.add("commImgs", images);
        data.addProperty("isKucun", prop.get("kucunNum").getAsInt() > 0);
        data.addProperty("tradeProcessImg", images.get(0).getAsString());
        data.addProperty("reliefNotice", "平台担保交易，交付完成前资金由平台保管");
        JsonArray typeProps = new JsonArray();
        for (JsonElement attribute : prop.has("attributes") ? prop.getAsJsonArray("attributes") : new JsonArray()) {
            JsonObject row = new JsonObject();
            row.add("cname", attribute.getAsJsonObject().get("key"));
            row.add("value", attribute.getAsJsonObject().get("value"));
            typeProps.add(row);
        }
        data.add("typePropList", prop.has("props") ? prop.get("props") : typeProps);
        // 1: not a favourite yet (tap adds), 2: a favourite (tap removes)
        data.addProperty("favorites", user != null && count("commFavorites", "commId", prop.get("commId").getAsString(), user) > 0 ? 2 : 1);
        JsonObject shopInfo = new JsonObject();
        shopInfo.addProperty("shopId", shop.get("shopId").getAsLong());
        shopInfo.addProperty("shopName", shop.get("shopName").getAsString());
        shopInfo.addProperty("iconUrl", state.url(shop.get("icon").getAsString()));
        data.add("syShopInfo", shopInfo);
        data.addProperty("sXileUserId", shop.get("ownerUserid").getAsInt());
        return data;
    }

    static Object commodityDetail(Request request) {
        JsonObject prop = StubServer.state().find("props", "commId", request.param("commId", ""));
        return prop == null ? Reply.fail(404, "商品不存在") : Reply.ok(propDetail(request, prop));
    }

    /**
     * BaseHttpBean (ec): storeFlag 1 makes commId a favourite of the token's user, 0 takes it out.
     */
    static Object storeComm(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLoginEc();
        }
        String commId = request.param("commId", "");
        if (StubServer.state().find("comms", "commId", commId) == null) {
            return Reply.failEc(404, "商品不存在");
        }
        setFavourite(user, commId, "1".equals(request.param("storeFlag")));
        return Reply.okEc(null);
    }

    /**
     * SuccessBean: the token's user's favourite on a game item (addV2) or off (removeV2).
     */
    static Object favourite(Request request, boolean add) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String commId = request.param("commId", "");
        if (StubServer.state().find("props", "commId", commId) == null) {
            return Reply.fail(404, "商品不存在");
        }
        setFavourite(user, commId, add);
        return Reply.ok(null);
    }

    private static void setFavourite(JsonObject user, String commId, boolean on) {
        State state = StubServer.state();
        synchronized (state) {
            JsonArray favourites = state.list("commFavorites");
            for (int i = favourites.size() - 1; i >= 0; i--) {
                JsonObject f = favourites.get(i).getAsJsonObject();
                if (f.get("commId").getAsString().equals(commId) && f.get("userid").equals(user.get("userid"))) {
                    favourites.remove(i);
                }
            }
            if (on) {
                JsonObject f = new JsonObject();
                f.addProperty("commId", commId);
                f.add("userid", user.get("userid"));
                favourites.add(f);
            }
        }
    }

    /**
     * BaseResponse: puts commId (an account on sale or a game item) into the token's user's cart once.
     */
    static Object addCart(Request request) {
        State state = StubServer.state();
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String commId = request.param("commId", "");
        JsonObject comm = state.find("comms", "commId", commId);
        if (comm == null && state.find("props", "commId", commId) == null) {
            return Reply.fail(404, "商品不存在");
        }
        if (comm != null && comm.get("status").getAsInt() != 0) {
            return Reply.fail(1, "商品已下架或已出售");
        }
        synchronized (state) {
            if (count("cartItems", "commId", commId, user) > 0) {
                return Reply.fail(1, "商品已在购物车中");
            }
            JsonObject item = new JsonObject();
            item.addProperty("commId", commId);
            item.add("userid", user.get("userid"));
            item.addProperty("type", request.param("type", ""));
            item.addProperty("platform", request.param("platform", ""));
            state.list("cartItems").add(item);
        }
        return Reply.ok(null);
    }

    /**
     * SuccessBean: 200 while commId is on sale, else "已下架".
     */
    static Object checkCommDown(Request request) {
        JsonObject comm = StubServer.state().find("comms", "commId", request.param("commId", ""));
        if (comm == null || comm.get("status").getAsInt() != 0) {
            return Reply.fail(1, "商品已下架");
        }
        return Reply.ok(null);
    }

    /**
     * ShareUrlBean: a short link of this server for url (sent encoded once more by the app), kept
     * with its target.
     */
    static Object genShortUrl(Request request) throws Exception {
        if (!"genShortUrl".equals(request.param("d"))) {
            return Reply.fail(404, "no such call");
        }
        String url = request.param("url", "");
        if (url.contains("%")) {
            url = URLDecoder.decode(url, "UTF-8");
        }
        if (url.isEmpty()) {
            return Reply.fail(1, "url为空");
        }
        State state = StubServer.state();
        String code;
        synchronized (state) {
            JsonObject known = state.find("shortUrls", "target", url);
            if (known == null) {
                known = new JsonObject();
                known.addProperty("code", Integer.toString(1000 + state.list("shortUrls").size(), 36));
                known.addProperty("target", url);
                state.list("shortUrls").add(known);
            }
            code = known.get("code").getAsString();
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("url", state.url("/s/" + code));
        return reply;
    }

    /**
     * GameIconBean: the games as tags, data[] {className, icon}.
     */
    static Object getAllTagInfos(Request request) {
        State state = StubServer.state();
        JsonArray data = new JsonArray();
        for (JsonElement element : state.list("games")) {
            JsonObject game = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("className", game.get("name"));
            row.addProperty("icon", state.url(game.get("image").getAsString()));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /**
     * OrderServiceUserIdBean: the customer service of a listing's orders, data {userId, username}.
     */
    static Object getOrderServiceUserId(Request request) {
        if (request.user() == null) {
            return Reply.needLogin();
        }
        State state = StubServer.state();
        String commId = request.param("commId", "");
        if (state.find("rentals", "commId", commId) == null && state.find("comms", "commId", commId) == null) {
            JsonObject data = new JsonObject();
            data.addProperty("userId", "0");
            data.addProperty("username", "");
            JsonObject reply = Reply.ok(data);
            reply.addProperty("msg", "该商品暂无客服");
            return reply;
        }
        return Reply.ok(state.section("orderService"));
    }

    /**
     * GameBuyListBean: whether the game item needs the buyer's details before the order.
     */
    static Object orderTemplate(Request request) {
        if (request.user() == null) {
            return Reply.needLogin();
        }
        JsonObject prop = StubServer.state().find("props", "commId", request.param("commId", ""));
        if (prop == null) {
            return Reply.fail(404, "商品不存在");
        }
        JsonObject data = new JsonObject();
        data.add("fillInfoBeforeOrder", prop.get("fillInfoBeforeOrder"));
        data.add("templateList", new JsonArray());
        return Reply.ok(data);
    }

    /**
     * OrderNumBean: an unpaid order of purchaseNum of the game item for the token's user, taken
     * from the stock; data.orderNum.
     */
    static Object submitOrder(Request request) {
        State state = StubServer.state();
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject prop = state.find("props", "commId", request.param("commId", ""));
        if (prop == null) {
            return Reply.fail(404, "商品不存在");
        }
        int number = request.intParam("purchaseNum", 1);
        String orderNum;
        synchronized (state) {
            int stock = prop.get("kucunNum").getAsInt();
            if (stock < number) {
                return Reply.fail(1, "库存不足");
            }
            prop.addProperty("kucunNum", Integer.toString(stock - number));
            orderNum = "GP" + (System.currentTimeMillis() / 1000) + (state.list("propOrders").size() + 1);
            JsonObject order = new JsonObject();
            order.addProperty("orderNum", orderNum);
            order.add("commId", prop.get("commId"));
            order.add("userid", user.get("userid"));
            order.addProperty("purchaseNum", number);
            order.addProperty("amount", prop.get("price").getAsLong() * number);
            order.addProperty("status", "unpaid");
            state.list("propOrders").add(order);
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderNum", orderNum);
        return Reply.ok(data);
    }

    /**
     * Entries of a list section with field == value (any when field is null) belonging to user (any when null).
     */
    private static int count(String section, String field, String value, JsonObject user) {
        int n = 0;
        for (JsonElement element : StubServer.state().list(section)) {
            JsonObject entry = element.getAsJsonObject();
            if ((field == null || entry.get(field).getAsString().equals(value))
                    && (user == null || entry.get("userid").equals(user.get("userid")))) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject keyValue(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.addProperty("key", key);
        object.add("value", value);
        return object;
    }

    private static JsonArray single(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }
}
