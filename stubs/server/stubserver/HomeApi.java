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
     * GameListNewBean: the goods on sale of gamename (all games when empty) matching commType (but
     * "全部"), keySearch (in title or game name), the price range in yuan, searchParam ([{cname,
     * value "a;b"}] against the attributes), keywordSearch ("a,b,": all in the title) and commPropertyType (-1 any), sorted by sort (1/2 price
     * down/up, 3/4 time up/down, 7/8 views up/down, else newest) and paged by pageNo/pageSize;
     * rows of itemType 0 (an account, with its game's name and its shop's name and icon; itemType 100 with
     * its seller's card, typeInfo, for the goods of feedComms), totalSize and searchKeyList.
     */
    static Object listComm(Request request) {
        State state = StubServer.state();
        String gameName = request.param("gamename", "");
        String commType = request.param("commType", "全部");
        String key = request.param("keySearch", "");
        String startPrice = request.param("startPrice", "");
        String endPrice = request.param("endPrice", "");
        int propertyType = request.intParam("commPropertyType", -1);
        Map<String, List<String>> params = new LinkedHashMap<>();
        for (JsonElement param : new JsonParser().parse(request.param("searchParam", "[]")).getAsJsonArray()) {
            JsonObject p = param.getAsJsonObject();
            params.put(p.get("cname").getAsString(), Arrays.asList(p.get("value").getAsString().split(";")));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comm : objects(state.list("comms"))) {
            String title = comm.get("title").getAsString();
            double yuan = comm.get("price").getAsLong() / 100.0;
            if (comm.get("status").getAsInt() != 0
                    || !gameName.isEmpty() && !gameName.equals(comm.get("gameName").getAsString())
                    || !"全部".equals(commType) && !commType.equals(comm.get("commType").getAsString())
                    || !title.contains(key) && !comm.get("gameName").getAsString().contains(key)
                    || !startPrice.isEmpty() && yuan < Double.parseDouble(startPrice)
                    || !endPrice.isEmpty() && yuan > Double.parseDouble(endPrice)
                    || propertyType != -1 && propertyType != 0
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
            row.addProperty("itemType", 0);
            for (String field : new String[]{"commId", "type", "title", "gameOS", "gameClient", "gameServer", "shopId", "pageView", "price"}) {
                row.add(field, comm.get(field));
            }
            row.addProperty("priceDesc", String.format("¥%.2f", comm.get("price").getAsLong() / 100.0));
            row.add("shortGameName", comm.get("gameName"));
            JsonObject shop = state.find("shops", "shopId", comm.get("shopId").getAsString());
            if (shop != null) {
                row.add("shopName", shop.get("shopName"));
                row.addProperty("shopIcon", state.url(shop.get("icon").getAsString()));
            }
            row.addProperty("updateTime", comm.get("postTime").getAsString());
            JsonArray images = new JsonArray();
            for (JsonElement image : comm.getAsJsonArray("images")) {
                images.add(state.url(image.getAsString()));
            }
            row.add("pigImgList", images);
            row.addProperty("showImgCnt", Math.min(images.size(), 3));
            JsonObject feed = state.find("feedComms", "commId", comm.get("commId").getAsString());
            if (feed != null) {
                row.addProperty("itemType", 100);
                row.add("typeInfo", TradeApi.feedCard(comm, feed));
            }
            if (!key.isEmpty() && comm.get("title").getAsString().contains(key)) {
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
            for (JsonElement attribute : comm.getAsJsonArray("attributes")) {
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
        Comparator<JsonObject> time = Comparator.comparing(c -> c.get("postTime").getAsString());
        Comparator<JsonObject> views = Comparator.comparingInt(c -> c.get("pageView").getAsInt());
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
