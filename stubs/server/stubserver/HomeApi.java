// Stand-in for the app's backend (tests and the start): the calls of the home tab (HomeXBjywFragment
// and its HomeSFSYFragment) - notices, the game list, and the goods of a game with their types,
// filter groups and saved keyword tags, filtered and paged by the request.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class HomeApi {

    static void register() {
        StubServer.route("/notice.gsp", "list4Home", HomeApi::list4Home);
        StubServer.route("/purchase.gsp", "gamesV2", HomeApi::gamesV2);
        StubServer.route("/scriptmanager/gv.do", "listComm", HomeApi::listComm);
        StubServer.route("/scriptmanager/gv.do", "listCommTypeV2", HomeApi::listCommTypeV2);
        StubServer.route("/scriptmanager/gv.do", "listSelectionV2", HomeApi::listSelectionV2);
        StubServer.route("/scriptmanager/newcomm/listSearchParamKeyword", null, HomeApi::listSearchParamKeyword);
    }

    /**
     * List4HomeBean: the notices, newest first, data[] {title, url}.
     */
    static Object list4Home(Request request) {
        State state = StubServer.state();
        List<JsonObject> notices = objects(state.list("notices"));
        notices.sort(Comparator.comparing((JsonObject n) -> n.get("time").getAsString()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject notice : notices) {
            JsonObject row = new JsonObject();
            row.addProperty("title", notice.get("title").getAsString());
            row.addProperty("url", state.url(notice.get("url").getAsString()));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /**
     * ConsignmentContentBean: the games whose name contains query (all when empty), data.allList[]
     * {name, gameId, gameType, image}.
     */
    static Object gamesV2(Request request) {
        State state = StubServer.state();
        JsonArray allList = new JsonArray();
        for (JsonObject game : objects(state.list("games"))) {
            if (game.get("name").getAsString().contains(request.param("query", ""))) {
                JsonObject row = new JsonObject();
                row.add("name", game.get("name"));
                row.addProperty("gameId", game.get("gameId").getAsString());
                row.add("gameType", game.get("gameType"));
                row.addProperty("image", state.url(game.get("image").getAsString()));
                allList.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("allList", allList);
        return Reply.ok(data);
    }

    /**
     * GameListNewBean: the goods of gamename (all games when empty) matching commType (but "全部"),
     * keySearch (in title or game name), the price range in yuan, gameos and gameserver (empty or
     * "全部" any), searchParam ([{cname, value "a;b"}] against the attributes), keywordSearch ("a,b,":
     * all in the title) and commIdFilter (that goods left out), sorted by sort (1/2 price down/up,
     * 3/4 time up/down, 7/8 views up/down, else newest) and paged by pageNo/pageSize. The kind follows
     * the request: commPropertyType 6 or zuhaoFlag 1 the rentals (itemType 6), 1 to 5 the game items
     * of that commPropertyType (itemType the same), else the accounts on sale: itemType 0 for
     * commPropertyType 0, else -1 (with the shop's strip); for the goods of feedComms typeInfo, the
     * seller's card (itemType 100), or with the post's own text, content, the post (itemType 99).
     * personalFlag (1 listed, 2 on sale, 3 waiting for sale: status 1) takes the token's user's own
     * accounts only. An account held in a slot of its seller's phone card carries the card's
     * channel, bindKphone (its phone) and thirdId (the slot). Also totalSize and searchKeyList.
     */
    static Object listComm(Request request) {
        State state = StubServer.state();
        String gameName = request.param("gamename", "");
        String commType = request.param("commType", "全部");
        String key = request.param("keySearch", "");
        String startPrice = request.param("startPrice", "");
        String endPrice = request.param("endPrice", "");
        String os = request.param("gameos", "全部");
        String server = request.param("gameserver", "全部");
        int propertyType = request.intParam("commPropertyType", -1);
        boolean rentals = propertyType == 6 || request.intParam("zuhaoFlag", 0) == 1;
        String section = rentals ? "rentals" : propertyType > 0 ? "props" : "comms";
        int personalFlag = request.intParam("personalFlag", 0);
        JsonObject user = request.user();
        if (personalFlag != 0 && user == null) {
            return Reply.needLogin();
        }
        Map<String, List<String>> params = new LinkedHashMap<>();
        for (JsonElement param : new JsonParser().parse(request.param("searchParam", "[]")).getAsJsonArray()) {
            JsonObject p = param.getAsJsonObject();
            params.put(p.get("cname").getAsString(), Arrays.asList(p.get("value").getAsString().split(";")));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comm : objects(state.list(section))) {
            String title = text(comm, comm.has("title") ? "title" : "name", "");
            double yuan = comm.get("price").getAsLong() / 100.0;
            if (("props".equals(section) ? !String.valueOf(propertyType).equals(text(comm, "commPropertyType", ""))
                            : comm.get("status").getAsInt() != (personalFlag == 3 ? 1 : 0))
                    || personalFlag != 0 && !user.get("userid").getAsString().equals(text(comm, "sellerId", ""))
                    || !gameName.isEmpty() && !gameName.equals(comm.get("gameName").getAsString())
                    || !"全部".equals(commType) && !commType.equals(text(comm, "commType", ""))
                    || !title.contains(key) && !comm.get("gameName").getAsString().contains(key)
                    || !startPrice.isEmpty() && yuan < Double.parseDouble(startPrice)
                    || !endPrice.isEmpty() && yuan > Double.parseDouble(endPrice)
                    || !"全部".equals(os) && !os.equals(text(comm, "gameOS", ""))
                    || !"全部".equals(server) && !server.equals(text(comm, "gameServer", ""))
                    || comm.get("commId").getAsString().equals(request.param("commIdFilter"))
                    || !matches(comm, params)
                    || !hasKeywords(title, request.param("keywordSearch", ""))) {
                continue;
            }
            found.add(comm);
        }
        found.sort(order(request.param("sort", "0")));
        JsonArray data = new JsonArray();
        for (JsonObject comm : page(found, request)) {
            JsonObject row = new JsonObject();
            row.addProperty("itemType", rentals ? 6 : propertyType > 0 ? propertyType : propertyType == 0 ? 0 : -1);
            for (String field : new String[]{"commId", "gameOS", "gameClient", "gameServer", "shopId", "pageView", "price", "shortLease", "foregift", "commPropertyType"}) {
                if (comm.has(field)) {
                    row.add(field, comm.get(field));
                }
            }
            if (!"props".equals(section)) {
                row.add("type", comm.get("type"));
                row.add("conditionDescs", comm.get("attributes"));
                row.add("commTagList", comm.get("tags"));
            }
            row.addProperty("title", text(comm, comm.has("title") ? "title" : "name", ""));
            row.addProperty("desc", text(comm, "typeDesc", ""));
            row.addProperty("priceDesc", String.format("¥%.2f", comm.get("price").getAsLong() / 100.0));
            row.add("shortGameName", comm.get("gameName"));
            JsonObject shop = state.find("shops", "shopId", text(comm, "shopId", ""));
            if (shop != null) {
                row.add("shopName", shop.get("shopName"));
                row.addProperty("shopIcon", state.url(shop.get("icon").getAsString()));
            }
            row.addProperty("updateTime", text(comm, "postTime", ""));
            JsonArray images = new JsonArray();
            for (JsonElement image : comm.has("images") ? comm.getAsJsonArray("images") : single(comm.get("image").getAsString())) {
                images.add(state.url(image.getAsString()));
            }
            row.add("pigImgList", images);
            row.addProperty("showImgCnt", Math.min(images.size(), 3));
            JsonObject feed = state.find("feedComms", "commId", comm.get("commId").getAsString());
            if (feed != null && "comms".equals(section)) {
                JsonObject card = TradeApi.feedCard(comm, feed);
                card.add("content", feed.get("content"));
                card.add("imgUrl", images.get(0));
                row.addProperty("itemType", feed.has("content") ? 99 : 100);
                row.add("typeInfo", card);
            }
            for (JsonObject card : objects(state.list("phoneCards"))) {
                for (JsonObject slot : objects(card.getAsJsonArray("slots"))) {
                    if (card.get("userid").getAsString().equals(text(comm, "sellerId", "")) && slot.get("commId").equals(comm.get("commId"))) {
                        row.add("channel", card.get("channel"));
                        row.add("bindKphone", card.get("phone"));
                        row.add("thirdId", slot.get("id"));
                    }
                }
            }
            if (!key.isEmpty() && row.get("title").getAsString().contains(key)) {
                row.add("highlightKeyList", single(key));
            }
            data.add(row);
        }
        JsonObject reply = Reply.ok(data);
        reply.addProperty("totalSize", found.size());
        reply.add("searchKeyList", key.isEmpty() ? new JsonArray() : single(key));
        return reply;
    }

    /**
     * ListCommTypeV2Bean: "全部" and the goods types on sale of gamename, data[String].
     */
    static Object listCommTypeV2(Request request) {
        TreeSet<String> types = new TreeSet<>();
        for (JsonObject comm : onSale(request.param("gamename", ""))) {
            types.add(comm.get("commType").getAsString());
        }
        JsonArray data = single("全部");
        types.forEach(data::add);
        return Reply.ok(data);
    }

    /**
     * ListSelectionV2Bean: one filter group per attribute of gameName's goods on sale, its values
     * the ones those goods have, data.gameSearchParamList[] {cname, ename, type 3, valueArr[] {cname,
     * rname}}.
     */
    static Object listSelectionV2(Request request) {
        Map<String, TreeSet<String>> groups = new LinkedHashMap<>();
        for (JsonObject comm : onSale(request.param("gameName", ""))) {
            for (JsonElement attribute : comm.getAsJsonArray("attributes")) {
                JsonObject a = attribute.getAsJsonObject();
                groups.computeIfAbsent(a.get("key").getAsString(), k -> new TreeSet<>()).add(a.get("value").getAsString());
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, TreeSet<String>> group : groups.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("cname", group.getKey());
            row.addProperty("ename", group.getKey());
            row.addProperty("type", 3);
            JsonArray values = new JsonArray();
            for (String value : group.getValue()) {
                JsonObject v = new JsonObject();
                v.addProperty("cname", value);
                v.addProperty("rname", value);
                values.add(v);
            }
            row.add("valueArr", values);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("gameSearchParamList", list);
        return Reply.ok(data);
    }

    /**
     * ListSearchParamkeywordBean: the saved keyword tags of gameName, data[] {id, name,
     * commSellerType, searchParamArr[] {cname, ename, type, value}}.
     */
    static Object listSearchParamKeyword(Request request) {
        String gameName = request.param("gameName", "");
        JsonArray data = new JsonArray();
        for (JsonObject tag : objects(StubServer.state().list("searchParamKeywords"))) {
            if (gameName.equals(tag.get("gameName").getAsString())) {
                data.add(tag);
            }
        }
        return Reply.ok(data);
    }

    /**
     * Whether the title holds every keyword of keywordSearch ("a,b,", the chosen keyword chips).
     */
    private static boolean hasKeywords(String title, String keywordSearch) {
        for (String keyword : keywordSearch.split(",")) {
            if (!keyword.isEmpty() && !title.contains(keyword)) {
                return false;
            }
        }
        return true;
    }

    private static boolean matches(JsonObject comm, Map<String, List<String>> params) {
        for (Map.Entry<String, List<String>> param : params.entrySet()) {
            boolean hit = false;
            for (JsonElement attribute : comm.has("attributes") ? comm.getAsJsonArray("attributes") : new JsonArray()) {
                JsonObject a = attribute.getAsJsonObject();
                hit |= a.get("key").getAsString().equals(param.getKey()) && param.getValue().contains(a.get("value").getAsString());
            }
            if (!hit) {
                return false;
            }
        }
        return true;
    }

    private static Comparator<JsonObject> order(String sort) {
        Comparator<JsonObject> price = Comparator.comparingLong(c -> c.get("price").getAsLong());
        Comparator<JsonObject> time = Comparator.comparing(c -> text(c, "postTime", ""));
        Comparator<JsonObject> views = Comparator.comparingInt(c -> Integer.parseInt(text(c, "pageView", "0")));
        switch (sort) {
            case "1": return price.reversed();
            case "2": return price;
            case "3": return time;
            case "7": return views;
            case "8": return views.reversed();
            default: return time.reversed();
        }
    }

    /**
     * The goods on sale of a game (all games when the name is empty).
     */
    static List<JsonObject> onSale(String gameName) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comm : objects(StubServer.state().list("comms"))) {
            if (comm.get("status").getAsInt() == 0 && (gameName.isEmpty() || gameName.equals(comm.get("gameName").getAsString()))) {
                found.add(comm);
            }
        }
        return found;
    }

    /**
     * The request's page (pageNo from 1, pageSize, 10 by default) of a list.
     */
    static List<JsonObject> page(List<JsonObject> all, Request request) {
        int size = request.intParam("pageSize", 10);
        int from = Math.min(all.size(), (request.intParam("pageNo", 1) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /**
     * A field as text, or otherwise when the entry has none.
     */
    static String text(JsonObject entry, String field, String otherwise) {
        return entry.has(field) ? entry.get(field).getAsString() : otherwise;
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static JsonArray single(String value) {
        JsonArray array = new JsonArray();
        array.add(value);
        return array;
    }
}
