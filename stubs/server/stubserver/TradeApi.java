// Stand-in for the app's backend (tests and the start): the calls of the trade home, game lists, filters,
// search and goods detail that HomeApi does not answer: saved-tag clicks and saves, a game's goods-kind
// tags, filter groups and keywords, the A-Z game list, the cover-request games, a goods' detail and
// the favourites, the role-account list of a game (zones, filters, goods), one shop's goods and props,
// the hot-game tabs and their recommended goods, the valued accounts of a game, the treasure-hunt home's
// games and recommendation sections.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class TradeApi {

    static void register() {
        StubServer.route("/scriptmanager/newcomm/clickSearchParamKeyword", null, TradeApi::clickSearchParamKeyword);
        StubServer.route("/scriptmanager/newcomm/saveSearchParamKeyword", null, TradeApi::saveSearchParamKeyword);
        StubServer.route("/scriptmanager/gv.do", "listGameTag", TradeApi::listGameTag);
        StubServer.route("/scriptmanager/gv.do", "listSelection", TradeApi::listSelection);
        StubServer.route("/scriptmanager/gv.do", "listKeyword", TradeApi::listKeyword);
        StubServer.route("/purchase.gsp", "gamesNew", TradeApi::gamesNew);
        StubServer.route("/consignInfoAction.gsp", "systemCovGames", TradeApi::systemCovGames);
        StubServer.route("/purchase.gsp", "detail", TradeApi::detail);
        StubServer.route("/perl.do", "addToCommFavorites", TradeApi::addToCommFavorites);
        StubServer.route("/perl.do", "cancelCommFavorites", TradeApi::cancelCommFavorites);
        StubServer.route("/purchase.gsp", "zonesV4", TradeApi::zonesV4);
        StubServer.route("/gameConfig.gsp", "searchConfigV2", TradeApi::searchConfigV2);
        StubServer.route("/purchase.gsp", "comms", TradeApi::comms);
        StubServer.route("/shop.gsp", "shopDetailCommList", TradeApi::shopDetailCommList);
        StubServer.route("/gameProps.gsp", "commodityList", TradeApi::commodityList);
        StubServer.route("/purchase.gsp", "bottomRecommendGames", TradeApi::bottomRecommendGames);
        StubServer.route("/purchase.gsp", "commsRecommend", TradeApi::commsRecommend);
        StubServer.route("/identify.gsp", "games", TradeApi::identifyGames);
        StubServer.route("/identify.gsp", "lookAccountV3", TradeApi::lookAccountV3);
        StubServer.route("/gameProps.gsp", "recommendTypeCommsTXZ", TradeApi::recommendTypeCommsTXZ);
    }

    /**
     * MainFouList: the four recommendation sections (recommendSections), each {title, tagImgUrl,
     * list[] {name, imgUrl, dataType, tag, gameName}} naming the two games with the most goods on
     * sale (for props, the games with props).
     */
    static Object recommendTypeCommsTXZ(Request request) {
        State state = StubServer.state();
        JsonArray data = new JsonArray();
        for (JsonObject section : HomeApi.objects(state.list("recommendSections"))) {
            String dataType = section.get("dataType").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject game : byGoods()) {
                String name = game.get("name").getAsString();
                boolean has = "props".equals(dataType) ? state.find("props", "gameName", name) != null : !HomeApi.onSale(name).isEmpty();
                if (has && list.size() < 2) {
                    JsonObject item = new JsonObject();
                    item.addProperty("name", name);
                    item.addProperty("imgUrl", state.url(game.get("image").getAsString()));
                    item.addProperty("dataType", dataType);
                    item.add("tag", section.get("tag"));
                    item.addProperty("gameName", name);
                    list.add(item);
                }
            }
            JsonObject row = new JsonObject();
            row.add("title", section.get("title"));
            row.addProperty("tagImgUrl", "");
            row.add("list", list);
            data.add(row);
        }
        return Reply.ok(data);
    }

    /**
     * The seller's card of a role-account goods in the home list (GameListNewBean typeInfo): {desc,
     * createTime, viewNum, userInfo {avatar, nickName}, extraObj {tid, commId, gameType,
     * showRoleDFs[] {cname, value}, commShowItem {commId, name, price (yuan), qname, zoneName,
     * postTime, pageView, firstImage (a path), label[], showPeriod}}}.
     */
    static JsonObject feedCard(JsonObject comm, JsonObject feed) {
        State state = StubServer.state();
        JsonObject seller = state.userById(comm.get("sellerId").getAsString());
        JsonObject item = new JsonObject();
        item.add("commId", comm.get("commId"));
        item.add("name", comm.get("title"));
        item.addProperty("price", String.format("%.2f", comm.get("price").getAsLong() / 100.0));
        item.add("qname", comm.get("gameClient"));
        item.add("zoneName", comm.get("gameServer"));
        item.addProperty("postTime", java.sql.Timestamp.valueOf(comm.get("postTime").getAsString()).getTime());
        item.add("pageView", comm.get("pageView"));
        item.add("firstImage", comm.getAsJsonArray("images").get(0));
        item.add("label", comm.get("tags").deepCopy());
        item.addProperty("showPeriod", 0);
        JsonArray roles = new JsonArray();
        for (JsonElement attribute : comm.getAsJsonArray("attributes")) {
            JsonObject role = new JsonObject();
            role.add("cname", attribute.getAsJsonObject().get("key"));
            role.add("value", attribute.getAsJsonObject().get("value"));
            roles.add(role);
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("tid", "feed-" + comm.get("commId").getAsString());
        extra.add("commId", comm.get("commId"));
        extra.add("gameType", state.find("games", "name", comm.get("gameName").getAsString()).get("gameType"));
        extra.add("showRoleDFs", roles);
        extra.add("commShowItem", item);
        JsonObject user = new JsonObject();
        user.addProperty("avatar", seller.has("avatar") ? state.url(seller.get("avatar").getAsString()) : "");
        user.add("nickName", seller.get("nickname"));
        JsonObject card = new JsonObject();
        card.add("desc", feed.get("desc"));
        card.addProperty("createTime", java.sql.Timestamp.valueOf(feed.get("time").getAsString()).getTime());
        card.add("viewNum", comm.get("pageView"));
        card.add("gameName", comm.get("gameName"));
        card.add("userInfo", user);
        card.add("extraObj", extra);
        return card;
    }

    /**
     * The games, those with the most goods on sale first.
     */
    private static List<JsonObject> byGoods() {
        List<JsonObject> games = HomeApi.objects(StubServer.state().list("games"));
        games.sort(Comparator.comparingInt((JsonObject g) -> HomeApi.onSale(g.get("name").getAsString()).size()).reversed());
        return games;
    }

    /**
     * GameEvaluateListBean: the games whose accounts are valued (those with goods on sale),
     * data[] {gameName, image, gameType, all}.
     */
    static Object identifyGames(Request request) {
        State state = StubServer.state();
        JsonArray data = new JsonArray();
        for (JsonObject game : HomeApi.objects(state.list("games"))) {
            if (!HomeApi.onSale(game.get("name").getAsString()).isEmpty()) {
                JsonObject row = new JsonObject();
                row.add("gameName", game.get("name"));
                row.addProperty("image", state.url(game.get("image").getAsString()));
                row.addProperty("gameType", game.get("gameType").getAsString());
                row.addProperty("all", false);
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    /**
     * LookAccountV2Bean: the valued accounts of gameName, newest first, whose value (nine tenths of
     * the asking price, in yuan) lies in interval ("全部" or "min-max"), paged by pageNum /
     * pageSize: data.infos[] {commid, name, imgPath, zoneIdName, identifyPrice, topTime (ms),
     * evaluate[] {key, value} (its attributes)}.
     */
    static Object lookAccountV3(Request request) {
        State state = StubServer.state();
        String interval = request.param("interval", "全部");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comm : HomeApi.onSale(request.param("gameName", ""))) {
            double value = comm.get("price").getAsLong() * 0.9 / 100;
            String[] range = interval.split("-");
            if ("全部".equals(interval) || range.length == 2 && value >= Double.parseDouble(range[0]) && value <= Double.parseDouble(range[1])) {
                found.add(comm);
            }
        }
        found.sort(Comparator.comparing((JsonObject c) -> c.get("postTime").getAsString()).reversed());
        JsonArray infos = new JsonArray();
        for (JsonObject comm : page(found, request)) {
            JsonObject row = new JsonObject();
            row.add("commid", comm.get("commId"));
            row.add("name", comm.get("title"));
            row.addProperty("imgPath", state.url(comm.getAsJsonArray("images").get(0).getAsString()));
            row.addProperty("zoneIdName", comm.get("gameClient").getAsString() + "/" + comm.get("gameServer").getAsString());
            row.addProperty("identifyPrice", String.format("%.2f", comm.get("price").getAsLong() * 0.9 / 100));
            row.addProperty("topTime", java.sql.Timestamp.valueOf(comm.get("postTime").getAsString()).getTime());
            row.add("evaluate", comm.get("attributes").deepCopy());
            infos.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("infos", infos);
        return Reply.ok(data);
    }

    /**
     * HomeTabBean: the games with goods on sale, the most viewed first, data[] {gameName, gameType,
     * gameId}.
     */
    static Object bottomRecommendGames(Request request) {
        State state = StubServer.state();
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject game : HomeApi.objects(state.list("games"))) {
            if (!HomeApi.onSale(game.get("name").getAsString()).isEmpty()) {
                games.add(game);
            }
        }
        games.sort(Comparator.comparingInt((JsonObject g) -> views(g.get("name").getAsString())).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject game : games) {
            JsonObject row = new JsonObject();
            row.add("gameName", game.get("name"));
            row.add("gameType", game.get("gameType"));
            row.addProperty("gameId", game.get("gameId").getAsString());
            data.add(row);
        }
        return Reply.ok(data);
    }

    /**
     * HomeGameListBean: the goods on sale of gameName, the most viewed first, paged by pageNum /
     * pageSize: data[] {commId, title, commImg, zoneName, desc, certification[] (its tags), price
     * (fen), pageView}.
     */
    static Object commsRecommend(Request request) {
        State state = StubServer.state();
        List<JsonObject> found = HomeApi.onSale(request.param("gameName", ""));
        found.sort(Comparator.comparingInt((JsonObject c) -> c.get("pageView").getAsInt()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject comm : page(found, request)) {
            JsonObject row = new JsonObject();
            row.add("commId", comm.get("commId"));
            row.add("title", comm.get("title"));
            row.addProperty("commImg", state.url(comm.getAsJsonArray("images").get(0).getAsString()));
            row.addProperty("zoneName", comm.get("gameClient").getAsString() + "/" + comm.get("gameServer").getAsString());
            row.add("desc", comm.get("desc"));
            row.add("certification", comm.get("tags").deepCopy());
            row.add("price", comm.get("price"));
            row.add("pageView", comm.get("pageView"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    private static int views(String gameName) {
        int views = 0;
        for (JsonObject comm : HomeApi.onSale(gameName)) {
            views += comm.get("pageView").getAsInt();
        }
        return views;
    }

    /**
     * ShopCommDetialBean: the goods on sale of shopId (of gameName when given) whose title holds
     * query, sorted by pageSort (priceh2l, pricel2h, else newest), paged by pageNum/pageSize:
     * data.list[] {commId, name, gameName, zoneName, price (fen), postTime (ms), imgUrls, type,
     * gameType}.
     */
    static Object shopDetailCommList(Request request) {
        State state = StubServer.state();
        String shopId = request.param("shopId", "");
        String query = request.param("query", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comm : HomeApi.onSale(request.param("gameName", ""))) {
            if (shopId.equals(comm.get("shopId").getAsString()) && comm.get("title").getAsString().contains(query)) {
                found.add(comm);
            }
        }
        sortShop(found, request.param("pageSort", ""), "postTime");
        JsonArray list = new JsonArray();
        for (JsonObject comm : page(found, request)) {
            JsonObject row = new JsonObject();
            row.add("commId", comm.get("commId"));
            row.add("name", comm.get("title"));
            row.add("gameName", comm.get("gameName"));
            row.add("zoneName", comm.get("gameServer"));
            row.add("price", comm.get("price"));
            row.addProperty("postTime", java.sql.Timestamp.valueOf(comm.get("postTime").getAsString()).getTime());
            JsonArray images = new JsonArray();
            for (JsonElement image : comm.getAsJsonArray("images")) {
                images.add(state.url(image.getAsString()));
            }
            row.add("imgUrls", images);
            row.addProperty("type", comm.get("type").getAsString());
            row.add("gameType", state.find("games", "name", comm.get("gameName").getAsString()).get("gameType"));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * CommodityListBean: the props of shopId whose name holds query, sorted by pageSort (priceh2l,
     * pricel2h, else newest), paged by pageNum/pageSize: data.list[] {commId, name, imgUrl, price
     * (fen), type, commPropertyType, typePropList[] {cname, value}}.
     */
    static Object commodityList(Request request) {
        State state = StubServer.state();
        String shopId = request.param("shopId", "");
        String query = request.param("query", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject prop : HomeApi.objects(state.list("props"))) {
            // props of the goods-detail area (seed-detail.json) are of another shape (no props/image/postTime): no row here
            if (prop.has("props") && shopId.equals(prop.get("shopId").getAsString()) && prop.get("name").getAsString().contains(query)) {
                found.add(prop);
            }
        }
        sortShop(found, request.param("pageSort", ""), "postTime");
        JsonArray list = new JsonArray();
        for (JsonObject prop : page(found, request)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"commId", "name", "price", "type", "commPropertyType"}) {
                row.add(field, prop.get(field));
            }
            row.addProperty("imgUrl", state.url(prop.get("image").getAsString()));
            row.add("typePropList", prop.get("props").deepCopy());
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    private static void sortShop(List<JsonObject> found, String pageSort, String timeField) {
        Comparator<JsonObject> price = Comparator.comparingLong(c -> c.get("price").getAsLong());
        switch (pageSort) {
            case "priceh2l": found.sort(price.reversed()); break;
            case "pricel2h": found.sort(price); break;
            default: found.sort(Comparator.comparing((JsonObject c) -> c.get(timeField).getAsString()).reversed());
        }
    }

    /**
     * The request's page (pageNum from 1, pageSize, 10 by default) of a list.
     */
    private static List<JsonObject> page(List<JsonObject> all, Request request) {
        int size = request.intParam("pageSize", 10);
        int from = Math.min(all.size(), (request.intParam("pageNum", 1) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /**
     * SecondGroupV2Bean: the servers of game aid, data[] {zoneName (the server), zoneId (its number
     * in the game), typeId (its area's number, from 1)}.
     */
    static Object zonesV4(Request request) {
        JsonArray data = new JsonArray();
        JsonObject game = StubServer.state().find("games", "gameId", request.param("aid", ""));
        if (game == null) {
            return Reply.ok(data);
        }
        JsonArray areas = game.getAsJsonArray("areas");
        int zoneId = 0;
        for (int a = 0; a < areas.size(); a++) {
            for (JsonElement server : areas.get(a).getAsJsonObject().getAsJsonArray("servers")) {
                JsonObject zone = new JsonObject();
                zone.add("zoneName", server);
                zone.addProperty("zoneId", ++zoneId);
                zone.addProperty("typeId", a + 1);
                data.add(zone);
            }
        }
        return Reply.ok(data);
    }

    /**
     * SearchFartherBean: the filters of game aid. When its goods have a 等级: list[] {showTag 等级,
     * queryKey level, type "range", list[] {showTag, value[min, max]}} and the same ranges as
     * specialOne {queryKey, list} for the tag row; otherwise no filters and no specialOne.
     */
    static Object searchConfigV2(Request request) {
        JsonObject game = StubServer.state().find("games", "gameId", request.param("aid", ""));
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        if (game != null && !levels(game.get("name").getAsString()).isEmpty()) {
            JsonArray ranges = new JsonArray();
            for (int[] range : new int[][]{{1, 60}, {61, 120}}) {
                JsonObject tag = new JsonObject();
                tag.addProperty("showTag", range[0] + "-" + range[1] + "级");
                JsonArray value = new JsonArray();
                value.add(range[0]);
                value.add(range[1]);
                tag.add("value", value);
                ranges.add(tag);
            }
            JsonObject level = new JsonObject();
            level.addProperty("showTag", "等级");
            level.addProperty("queryKey", "level");
            level.addProperty("type", "range");
            level.add("list", ranges);
            list.add(level);
            JsonObject specialOne = new JsonObject();
            specialOne.addProperty("queryKey", "level");
            specialOne.add("list", ranges.deepCopy());
            data.add("specialOne", specialOne);
        }
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * GameCommsBean: the goods on sale of game aid whose title holds keyword, on server zoneId /
     * area typeId (0 any), with 等级 within minLevel..maxLevel (0..0 any), sorted by pageSort
     * (priceh2l, pricel2h, levell2h, levelh2l, posttimel2h, else newest) and paged by pageNum /
     * pageSize: data.list[] {commId, name, price (yuan), roleLevel, profession, gender, typeName,
     * qname (area), zoneName (server), postTime (ms), firstImage, pageView, showPeriod, top,
     * oneKeyPostService, auctionInfo {buyerNum}}, data.total.
     */
    static Object comms(Request request) {
        State state = StubServer.state();
        JsonObject game = state.find("games", "gameId", request.param("aid", ""));
        if (game == null) {
            return Reply.fail(404, "游戏不存在");
        }
        String keyword = request.param("keyword", "");
        int zoneId = request.intParam("zoneId", 0);
        int typeId = request.intParam("typeId", 0);
        int minLevel = request.intParam("minLevel", 0);
        int maxLevel = request.intParam("maxLevel", 0);
        JsonArray areas = game.getAsJsonArray("areas");
        String area = typeId > 0 && typeId <= areas.size() ? areas.get(typeId - 1).getAsJsonObject().get("name").getAsString() : null;
        String server = null;
        int number = 0;
        for (JsonElement a : areas) {
            for (JsonElement s : a.getAsJsonObject().getAsJsonArray("servers")) {
                if (++number == zoneId) {
                    server = s.getAsString();
                }
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comm : HomeApi.onSale(game.get("name").getAsString())) {
            int level = level(comm);
            if (comm.get("title").getAsString().contains(keyword)
                    && (area == null || area.equals(comm.get("gameClient").getAsString()))
                    && (server == null || server.equals(comm.get("gameServer").getAsString()))
                    && (maxLevel == 0 || level >= minLevel && level <= maxLevel)) {
                found.add(comm);
            }
        }
        Comparator<JsonObject> price = Comparator.comparingLong(c -> c.get("price").getAsLong());
        Comparator<JsonObject> level = Comparator.comparingInt(TradeApi::level);
        Comparator<JsonObject> time = Comparator.comparing(c -> c.get("postTime").getAsString());
        switch (request.param("pageSort", "")) {
            case "priceh2l": found.sort(price.reversed()); break;
            case "pricel2h": found.sort(price); break;
            case "levell2h": found.sort(level); break;
            case "levelh2l": found.sort(level.reversed()); break;
            case "posttimel2h": found.sort(time); break;
            default: found.sort(time.reversed());
        }
        int size = request.intParam("pageSize", 10);
        int from = Math.min(found.size(), (request.intParam("pageNum", 1) - 1) * size);
        JsonArray list = new JsonArray();
        for (JsonObject comm : found.subList(from, Math.min(found.size(), from + size))) {
            JsonObject row = new JsonObject();
            row.add("commId", comm.get("commId"));
            row.add("name", comm.get("title"));
            row.addProperty("price", String.format("%.2f", comm.get("price").getAsLong() / 100.0));
            row.addProperty("roleLevel", String.valueOf(level(comm)));
            row.addProperty("profession", "");
            row.addProperty("gender", 0);
            row.add("typeName", comm.get("commType"));
            row.add("qname", comm.get("gameClient"));
            row.add("zoneName", comm.get("gameServer"));
            row.addProperty("postTime", java.sql.Timestamp.valueOf(comm.get("postTime").getAsString()).getTime());
            row.addProperty("firstImage", state.url(comm.getAsJsonArray("images").get(0).getAsString()));
            row.addProperty("pageView", comm.get("pageView").getAsString());
            row.addProperty("showPeriod", 0);
            row.addProperty("top", false);
            row.addProperty("oneKeyPostService", false);
            JsonObject auction = new JsonObject();
            auction.addProperty("buyerNum", 0);
            row.add("auctionInfo", auction);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", found.size());
        return Reply.ok(data);
    }

    /**
     * The 等级 of a goods (0 when it has none).
     */
    private static int level(JsonObject comm) {
        for (JsonElement attribute : comm.getAsJsonArray("attributes")) {
            JsonObject a = attribute.getAsJsonObject();
            if ("等级".equals(a.get("key").getAsString())) {
                return Integer.parseInt(a.get("value").getAsString());
            }
        }
        return 0;
    }

    private static List<Integer> levels(String gameName) {
        List<Integer> levels = new ArrayList<>();
        for (JsonObject comm : HomeApi.onSale(gameName)) {
            if (level(comm) > 0) {
                levels.add(level(comm));
            }
        }
        return levels;
    }

    /**
     * GameShopDetailBean: one goods (look=1 counts a view), data {gameInfo {gameName, image, aid},
     * favorites (1 kept by the token's user, 0 not, 2 without a valid token), data {name, aidName,
     * zoneName, price (yuan), kucunNum, commId, postTime (ms), typeName, showPeriod (ms left of the
     * publicity period, publicUntil), pageView, postType (2 with guarantees), guaranteeInfo {score,
     * listDetail[] {cname, img}}, tigerUserInfo {nickname, grade}, showRoleDFs[] {cname, value}, desc,
     * imagePathV2[] {type, list[]}}}; 404 for an unknown commId. The older line's listing editor
     * (queryFrom) reads a listing of that line (OrderApi's posts): UpdateDetailBean's data {imagePath
     * ({"全部":[...]}), commDesc ([{ename "desc", value}])}, both as JSON text.
     */
    static Object detail(Request request) {
        State state = StubServer.state();
        if (request.param("queryFrom") != null) {
            JsonObject post = OrderApi.post(request.param("commId", ""));
            if (post == null) {
                return Reply.fail(404, "商品不存在");
            }
            JsonObject desc = new JsonObject();
            desc.addProperty("ename", "desc");
            desc.add("value", post.get("desc"));
            JsonArray commDesc = new JsonArray();
            commDesc.add(desc);
            JsonObject data = new JsonObject();
            data.addProperty("imagePath", OrderApi.imagePath(post).toString());
            data.addProperty("commDesc", commDesc.toString());
            return Reply.ok(data);
        }
        JsonObject comm = state.find("comms", "commId", request.param("commId", ""));
        if (comm == null) {
            return Reply.fail(404, "商品不存在");
        }
        if (request.intParam("look", 0) == 1) {
            comm.addProperty("pageView", comm.get("pageView").getAsInt() + 1);
        }
        JsonObject game = state.find("games", "name", comm.get("gameName").getAsString());
        JsonObject gameInfo = new JsonObject();
        gameInfo.add("gameName", comm.get("gameName"));
        gameInfo.addProperty("image", state.url(game.get("image").getAsString()));
        gameInfo.add("aid", game.get("gameId"));

        JsonObject item = new JsonObject();
        item.add("commId", comm.get("commId"));
        item.add("name", comm.get("title"));
        item.add("aidName", comm.get("gameClient"));
        item.add("zoneName", comm.get("gameServer"));
        item.addProperty("price", comm.get("price").getAsLong() / 100.0);
        item.addProperty("kucunNum", comm.get("status").getAsInt() == 0 ? 1 : 0);
        item.addProperty("postTime", java.sql.Timestamp.valueOf(comm.get("postTime").getAsString()).getTime());
        item.add("typeName", comm.get("commType"));
        item.add("pageView", comm.get("pageView"));
        long publicUntil = comm.has("publicUntil") ? comm.get("publicUntil").getAsLong() : 0;
        item.addProperty("showPeriod", Math.max(0, publicUntil - System.currentTimeMillis()));
        JsonArray guarantees = new JsonArray();
        for (JsonElement tag : comm.getAsJsonArray("tags")) {
            JsonObject g = new JsonObject();
            g.add("cname", tag);
            g.addProperty("img", "");
            guarantees.add(g);
        }
        item.addProperty("postType", guarantees.size() > 0 ? 2 : 1);
        JsonObject guaranteeInfo = new JsonObject();
        guaranteeInfo.addProperty("score", 60 + 20 * guarantees.size());
        guaranteeInfo.add("listDetail", guarantees);
        item.add("guaranteeInfo", guaranteeInfo);
        JsonObject seller = state.userById(comm.get("sellerId").getAsString());
        JsonObject tiger = new JsonObject();
        tiger.add("nickname", seller.get("nickname"));
        tiger.addProperty("grade", "在售" + sellerOnSale(comm.get("sellerId").getAsString()) + "件");
        item.add("tigerUserInfo", tiger);
        JsonArray roles = new JsonArray();
        for (JsonElement attribute : comm.getAsJsonArray("attributes")) {
            JsonObject role = new JsonObject();
            role.add("cname", attribute.getAsJsonObject().get("key"));
            role.add("value", attribute.getAsJsonObject().get("value"));
            roles.add(role);
        }
        item.add("showRoleDFs", roles);
        item.add("desc", comm.get("desc"));
        JsonArray images = new JsonArray();
        for (JsonElement image : comm.getAsJsonArray("images")) {
            images.add(state.url(image.getAsString()));
        }
        JsonObject imageGroup = new JsonObject();
        imageGroup.addProperty("type", "商品截图");
        imageGroup.add("list", images);
        JsonArray imagePathV2 = new JsonArray();
        imagePathV2.add(imageGroup);
        item.add("imagePathV2", imagePathV2);

        JsonObject user = state.userByToken(request.param("token"));
        JsonObject data = new JsonObject();
        data.add("gameInfo", gameInfo);
        data.addProperty("favorites", user == null ? 2 : favorite(user, comm.get("commId").getAsString()) != null ? 1 : 0);
        data.add("data", item);
        return Reply.ok(data);
    }

    /**
     * BaseHttpBean (ec): keeps the goods among the token's user's favourites.
     */
    static Object addToCommFavorites(Request request) {
        State state = StubServer.state();
        JsonObject user = state.userByToken(request.param("token"));
        if (user == null) {
            return Reply.needLoginEc();
        }
        String commId = request.param("commId", "");
        if (state.find("comms", "commId", commId) == null) {
            return Reply.failEc(404, "商品不存在");
        }
        if (favorite(user, commId) == null) {
            JsonObject row = new JsonObject();
            row.add("userid", user.get("userid"));
            row.addProperty("commId", commId);
            state.list("commFavorites").add(row);
        }
        return Reply.okEc(null);
    }

    /**
     * BaseHttpBean (ec): drops the goods from the token's user's favourites.
     */
    static Object cancelCommFavorites(Request request) {
        JsonObject user = StubServer.state().userByToken(request.param("token"));
        if (user == null) {
            return Reply.needLoginEc();
        }
        JsonObject row = favorite(user, request.param("commId", ""));
        if (row != null) {
            StubServer.state().list("commFavorites").remove(row);
        }
        return Reply.okEc(null);
    }

    private static JsonObject favorite(JsonObject user, String commId) {
        for (JsonObject row : HomeApi.objects(StubServer.state().list("commFavorites"))) {
            if (row.get("userid").getAsString().equals(user.get("userid").getAsString()) && row.get("commId").getAsString().equals(commId)) {
                return row;
            }
        }
        return null;
    }

    private static int sellerOnSale(String sellerId) {
        int count = 0;
        for (JsonObject comm : HomeApi.onSale("")) {
            count += sellerId.equals(comm.get("sellerId").getAsString()) ? 1 : 0;
        }
        return count;
    }

    /**
     * BaseHttpBean: saves the filter choice of the home dialog as a keyword tag of gameName (a new
     * one, or the tag id names), {name, weight, searchParamArr (JSON [{cname, ename, type, value}])};
     * the token's user only; a new tag needs a name.
     */
    static Object saveSearchParamKeyword(Request request) {
        State state = StubServer.state();
        if (state.userByToken(request.param("token")) == null) {
            return Reply.needLogin();
        }
        JsonObject tag = state.find("searchParamKeywords", "id", request.param("id", ""));
        if (tag == null) {
            if (request.param("name", "").isEmpty()) {
                return Reply.fail(400, "名称不能为空");
            }
            tag = new JsonObject();
            tag.addProperty("id", "u" + (state.list("searchParamKeywords").size() + 1));
            tag.addProperty("gameName", request.param("gameName", ""));
            tag.addProperty("commSellerType", 0);
            state.list("searchParamKeywords").add(tag);
        }
        if (!request.param("name", "").isEmpty()) {
            tag.addProperty("name", request.param("name"));
        }
        tag.addProperty("weight", request.param("weight", "0"));
        tag.add("searchParamArr", new com.google.gson.JsonParser().parse(request.param("searchParamArr", "[]")));
        return Reply.ok(null);
    }

    /**
     * SFGameConfigBean: the goods-kind tags of a known game, data[] {name, value, dataType}; an
     * unknown game has none (the screen then offers "全部" alone).
     */
    static Object listGameTag(Request request) {
        JsonArray data = new JsonArray();
        if (StubServer.state().find("games", "name", request.param("gamename", "")) != null) {
            data = StubServer.state().list("gameTags").deepCopy();
        }
        return Reply.ok(data);
    }

    /**
     * GameFilterListBean: one filter group per attribute of gameName's goods on sale, data
     * .gameSearchParamList[] {cname, ename, type 3, value: a JSON array text of {rname, rvalue}}.
     */
    static Object listSelection(Request request) {
        Map<String, TreeSet<String>> groups = new LinkedHashMap<>();
        for (JsonObject comm : HomeApi.onSale(request.param("gameName", ""))) {
            for (JsonElement attribute : comm.getAsJsonArray("attributes")) {
                JsonObject a = attribute.getAsJsonObject();
                groups.computeIfAbsent(a.get("key").getAsString(), k -> new TreeSet<>()).add(a.get("value").getAsString());
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, TreeSet<String>> group : groups.entrySet()) {
            JsonArray values = new JsonArray();
            for (String value : group.getValue()) {
                JsonObject v = new JsonObject();
                v.addProperty("rname", value);
                v.addProperty("rvalue", value);
                values.add(v);
            }
            JsonObject row = new JsonObject();
            row.addProperty("cname", group.getKey());
            row.addProperty("ename", group.getKey());
            row.addProperty("type", 3);
            row.addProperty("value", values.toString());
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("gameSearchParamList", list);
        return Reply.ok(data);
    }

    /**
     * ListKeywordBean: the search keywords of gameName (all games when empty), data[] {keyword,
     * hotFlag}; flag 1 asks for the hot ones only.
     */
    static Object listKeyword(Request request) {
        String gameName = request.param("gameName", "");
        boolean hotOnly = request.intParam("flag", 0) == 1;
        JsonArray data = new JsonArray();
        for (JsonObject keyword : HomeApi.objects(StubServer.state().list("keywords"))) {
            if ((gameName.isEmpty() || gameName.equals(keyword.get("gameName").getAsString()))
                    && (!hotOnly || keyword.get("hotFlag").getAsInt() == 1)) {
                JsonObject row = new JsonObject();
                row.add("keyword", keyword.get("keyword"));
                row.add("hotFlag", keyword.get("hotFlag"));
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    /**
     * EndGameConsignmentBean: the games whose name contains query and whose letter is alpha (any when
     * empty), by letter, data.allList[] {name, gameId, gameType, image, alpha, brief, hasComm (0 when
     * goods of commPropertyType are on sale, -1 any, else 1), list[] {aid, name, gameOS}: its clients in
     * gameClients, else one with the game's id} and the
     * letters data.alphaList[] {alpha}. For consignment (type 2) and selling (publisher 1): the games
     * they take (ShopApi).
     */
    static Object gamesNew(Request request) {
        if (request.intParam("type", -1) == 2 || request.intParam("gameCompanyId", 0) == 1) {
            return ShopApi.gamesNew(request);
        }
        State state = StubServer.state();
        String query = request.param("query", "");
        String alpha = request.param("alpha", "");
        int propertyType = request.intParam("commPropertyType", -1);
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject game : HomeApi.objects(state.list("games"))) {
            JsonObject info = info(game.get("name").getAsString());
            if (game.get("name").getAsString().contains(query) && (alpha.isEmpty() || alpha.equals(info.get("alpha").getAsString()))) {
                games.add(game);
            }
        }
        games.sort(Comparator.comparing((JsonObject g) -> info(g.get("name").getAsString()).get("alpha").getAsString()));
        JsonArray allList = new JsonArray();
        TreeSet<String> letters = new TreeSet<>();
        for (JsonObject game : games) {
            String name = game.get("name").getAsString();
            JsonObject info = info(name);
            boolean onSale = sells(name, propertyType);
            JsonObject row = new JsonObject();
            row.addProperty("name", name);
            row.addProperty("gameId", game.get("gameId").getAsString());
            row.add("gameType", game.get("gameType"));
            row.addProperty("image", state.url(game.get("image").getAsString()));
            row.add("alpha", info.get("alpha"));
            row.add("brief", info.get("brief"));
            row.addProperty("hasComm", onSale ? 0 : 1);
            JsonArray list = new JsonArray();
            for (JsonObject client : HomeApi.objects(state.list("gameClients"))) {
                if (client.get("gameId").equals(game.get("gameId"))) {
                    JsonObject site = new JsonObject();
                    site.add("aid", client.get("aid"));
                    site.addProperty("name", name);
                    site.add("gameOS", client.get("gameOS"));
                    list.add(site);
                }
            }
            if (list.size() == 0) {
                JsonObject site = new JsonObject();
                site.add("aid", game.get("gameId"));
                site.addProperty("name", name);
                site.addProperty("gameOS", 0);
                list.add(site);
            }
            row.add("list", list);
            allList.add(row);
            letters.add(info.get("alpha").getAsString());
        }
        JsonArray alphaList = new JsonArray();
        for (String letter : letters) {
            JsonObject row = new JsonObject();
            row.addProperty("alpha", letter);
            alphaList.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("allList", allList);
        data.add("alphaList", alphaList);
        return Reply.ok(data);
    }

    /**
     * Whether a game has goods of commPropertyType on sale: accounts (0), game items (1 to 5),
     * rentals (6); -1 any of them.
     */
    private static boolean sells(String gameName, int propertyType) {
        boolean sells = propertyType <= 0 && !HomeApi.onSale(gameName).isEmpty();
        for (String section : new String[]{"props", "rentals"}) {
            for (JsonObject goods : HomeApi.objects(StubServer.state().list(section))) {
                String kind = "rentals".equals(section) ? (goods.get("status").getAsInt() == 0 ? "6" : "") : HomeApi.text(goods, "commPropertyType", "");
                sells |= gameName.equals(goods.get("gameName").getAsString()) && (propertyType == -1 ? !kind.isEmpty() : kind.equals(String.valueOf(propertyType)));
            }
        }
        return sells;
    }

    /**
     * SystemCovGamesBean: the games whose covers the generator makes (covGameNames, the cover
     * games), those the helper makes by hand (gameNames) and the helper's WeChat id.
     */
    static Object systemCovGames(Request request) {
        State state = StubServer.state();
        JsonObject helper = state.section("coverHelper");
        JsonObject data = new JsonObject();
        data.add("covGameNames", state.list("coverGames").deepCopy());
        data.add("gameNames", helper.getAsJsonArray("helperGames").deepCopy());
        data.add("txzWxId", helper.get("txzWxId"));
        return Reply.ok(data);
    }

    /**
     * The letter and brief of a game (gameInfo); "#" and none for a game gameInfo lacks.
     */
    static JsonObject info(String gameName) {
        JsonObject info = StubServer.state().find("gameInfo", "name", gameName);
        if (info == null) {
            info = new JsonObject();
            info.addProperty("alpha", "#");
            info.addProperty("brief", "");
        }
        return info;
    }

    /**
     * BaseHttpBean: counts a tap on a saved keyword tag (clicks); 404 for an unknown id.
     */
    static Object clickSearchParamKeyword(Request request) {
        JsonObject tag = StubServer.state().find("searchParamKeywords", "id", request.param("id", ""));
        if (tag == null) {
            return Reply.fail(404, "标签不存在");
        }
        tag.addProperty("clicks", tag.has("clicks") ? tag.get("clicks").getAsInt() + 1 : 1);
        return Reply.ok(null);
    }
}
