// Stand-in for the app's backend (tests and the start): the calls of the member tab (HomeVipFragment)
// - the platform's own goods on offer, the games offered for cover making, the user's covers and
// the user's goods listed for sale.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class VipApi {

    static void register() {
        StubServer.route("/purchase.do", "getZiYingRecommend", VipApi::ziYingRecommend);
        StubServer.route("/consignInfoAction.do", "covGames", VipApi::covGames);
        StubServer.route("/consignInfoAction.do", "coverImageCount", VipApi::coverImageCount);
        StubServer.route("/scriptmanager/gv.do", "listPersonalComm", VipApi::listPersonalComm);
    }

    /**
     * ZiYingRecommedBean: the platform's own goods on sale (those with an original price, sold below
     * it), most viewed first, pageSize of them, data[] {commId, name, gameName, imagePath,
     * coverPath, oriPrice, price} in cents.
     */
    static Object ziYingRecommend(Request request) {
        State state = StubServer.state();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comm : HomeApi.onSale("")) {
            if (comm.has("oriPrice")) {
                found.add(comm);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject c) -> c.get("pageView").getAsInt()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject comm : HomeApi.page(found, request)) {
            String image = state.url(comm.getAsJsonArray("images").get(0).getAsString());
            JsonObject row = new JsonObject();
            row.add("commId", comm.get("commId"));
            row.add("name", comm.get("title"));
            row.add("gameName", comm.get("gameName"));
            row.addProperty("imagePath", image);
            row.addProperty("coverPath", image);
            row.add("oriPrice", comm.get("oriPrice"));
            row.add("price", comm.get("price"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /**
     * CovGamesBean: the games named in the seed's coverGames, data[] {gameName, image}.
     */
    static Object covGames(Request request) {
        State state = StubServer.state();
        JsonArray data = new JsonArray();
        for (JsonObject game : HomeApi.objects(state.list("games"))) {
            if (state.list("coverGames").contains(game.get("name"))) {
                JsonObject row = new JsonObject();
                row.add("gameName", game.get("name"));
                row.addProperty("image", state.url(game.get("image").getAsString()));
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    /**
     * CoverImageCountBean (login only): the user's covers being made and made, and those cashed,
     * data {waitCount, endCount, cashCount}.
     */
    static Object coverImageCount(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        int wait = 0;
        int end = 0;
        int cash = 0;
        for (JsonObject cover : HomeApi.objects(StubServer.state().list("coverImages"))) {
            if (cover.get("userid").equals(user.get("userid"))) {
                boolean done = "end".equals(cover.get("status").getAsString());
                wait += done ? 0 : 1;
                end += done ? 1 : 0;
                cash += cover.get("cashed").getAsBoolean() ? 1 : 0;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("waitCount", wait);
        data.addProperty("endCount", end);
        data.addProperty("cashCount", cash);
        return Reply.ok(data);
    }

    /**
     * GameListNewBean (login only): the user's own goods on sale, newest first, paged, data[]
     * {commId, showImg, shortGameName, title}, totalSize.
     */
    static Object listPersonalComm(Request request) {
        State state = StubServer.state();
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comm : HomeApi.onSale("")) {
            if (comm.get("sellerId").equals(user.get("userid"))) {
                found.add(comm);
            }
        }
        found.sort(Comparator.comparing((JsonObject c) -> c.get("postTime").getAsString()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject comm : HomeApi.page(found, request)) {
            JsonObject row = new JsonObject();
            row.add("commId", comm.get("commId"));
            row.addProperty("showImg", state.url(comm.getAsJsonArray("images").get(0).getAsString()));
            row.add("shortGameName", comm.get("gameName"));
            row.add("title", comm.get("title"));
            data.add(row);
        }
        JsonObject reply = Reply.ok(data);
        reply.addProperty("totalSize", found.size());
        return reply;
    }
}
