// Stand-in for the app's backend (tests and the start): the calls of the post feed (topic tabs, the
// paged feed filtered by tab, game and key, likes, a post's detail, its comments - read, post,
// delete - deleting one's post, the community nickname/avatar check and update), and the older
// line's game list (account-type tabs, channels and systems, servers, short share links) and the
// evaluation feed. Their other calls are answered elsewhere: the avatar upload by ChatApi, a
// listing's detail and the game icons by DetailApi, the filter selections by TradeApi, the list of
// listings by HomeApi.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class DynamicApi {

    static void register() {
        StubServer.route("/wechatbackend/topicAction.do", "getForumTopicPageNames", DynamicApi::topicPageNames);
        StubServer.route("/forum/recommend/topic/index/list/v333", null, DynamicApi::feed);
        StubServer.route("/forum/topic/update", null, DynamicApi::like);
        StubServer.route("/forum/recommend/topic/get", null, DynamicApi::detail);
        StubServer.route("/forum/topic/comment/detail", null, DynamicApi::comments);
        StubServer.route("/forum/topic/comment/add/new", null, DynamicApi::addComment);
        StubServer.route("/forum/topic/comment/auditDelete", null, DynamicApi::deleteComment);
        StubServer.route("/wechatbackend/miniprogram/userAction.do", "deleteUserTopic", DynamicApi::deleteTopic);
        StubServer.route("/perl.do", "checkNickNameAvatar", DynamicApi::checkNickNameAvatar);
        StubServer.route("/perl.do", "updateNickNameAvatar", DynamicApi::updateNickNameAvatar);
        StubServer.route("/scriptmanager/gameComm.do", "listAccountType", DynamicApi::listAccountType);
        StubServer.route("/scriptmanager/gv.do", "listCommType", DynamicApi::listCommType);
        StubServer.route("/scriptmanager/gv.do", "listGameServer", DynamicApi::listGameServer);
        StubServer.route("/scriptmanager/xp.do", null, DynamicApi::shortUrl);
        StubServer.route("/forum/recommend/topic/index/list/v2", null, DynamicApi::evaluations);
    }

    // ---------------------------------------------------------------- the post feed

    /**
     * ForumTopicPageNamesBean: the topic tabs {name, queryType, gameNames} and the one shown first.
     */
    static Object topicPageNames(Request request) {
        State state = StubServer.state();
        JsonObject reply = Reply.ok(state.list("topicTabs"));
        reply.addProperty("defaultIndex", state.section("community").get("defaultIndex").getAsInt());
        return reply;
    }

    /**
     * HomeTopicIndexNewList: the posts of the tab queryType, of the game topicFrom (any when
     * absent), whose content holds searchKey, newest first, older than pageTime (seconds; 0 starts
     * over), pageSize of them; data.dataList[] {userInfo, topicInfo, commodityDetailList}.
     */
    static Object feed(Request request) {
        State state = StubServer.state();
        int queryType = request.intParam("queryType", 0);
        String game = request.param("topicFrom", "");
        String key = request.param("searchKey", "");
        long pageTime = Long.parseLong(request.param("pageTime", "0"));
        JsonObject me = request.user();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject topic : HomeApi.objects(state.list("topics"))) {
            if (!has(topic.getAsJsonArray("queryTypes"), String.valueOf(queryType))
                    || !game.isEmpty() && !game.equals(feature(topic, "gameNameV2"))
                    || !topic.get("content").getAsString().contains(key)
                    || pageTime > 0 && topic.get("datetime").getAsLong() >= pageTime) {
                continue;
            }
            found.add(topic);
        }
        found.sort(Comparator.comparingLong((JsonObject t) -> t.get("datetime").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject topic : found.subList(0, Math.min(found.size(), request.intParam("pageSize", 10)))) {
            JsonObject row = new JsonObject();
            row.add("userInfo", userInfo(topic.get("uid").getAsString()));
            JsonObject info = topicInfo(topic, me);
            info.addProperty("viewNum", topic.get("viewNum").getAsInt());
            info.addProperty("favNum", topic.getAsJsonArray("favUids").size());
            JsonArray images = new JsonArray();
            for (JsonElement image : topic.getAsJsonArray("images")) {
                JsonObject img = new JsonObject();
                img.addProperty("thumbImgUrl", state.url(image.getAsString()));
                images.add(img);
            }
            info.add("imgVOS", images);
            row.add("topicInfo", info);
            if (topic.has("commodityDetailList")) {
                JsonArray comms = topic.getAsJsonArray("commodityDetailList").deepCopy();
                for (JsonElement comm : comms) {
                    comm.getAsJsonObject().addProperty("commUrl", state.url(comm.getAsJsonObject().get("commUrl").getAsString()));
                }
                row.add("commodityDetailList", comms);
            }
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("dataList", list);
        return Reply.ok(data);
    }

    /**
     * BaseResponse: type 1 likes (actionType 1) or unlikes (0) the post tid for the signed-in user.
     */
    static Object like(Request request) {
        JsonObject me = request.user();
        if (me == null) {
            return Reply.needLogin();
        }
        JsonObject topic = StubServer.state().find("topics", "tid", request.param("tid", ""));
        if (topic == null) {
            return Reply.fail(404, "动态不存在");
        }
        JsonArray favs = topic.getAsJsonArray("favUids");
        String uid = me.get("userid").getAsString();
        remove(favs, uid);
        if (request.intParam("actionType", 0) == 1) {
            favs.add(uid);
        }
        return Reply.ok(null);
    }

    /**
     * DynamicDetailBean: one post (counted as viewed) with its author; counts are texts here, and
     * imgVOS carry thumbImgUrl and imgUrl.
     */
    static Object detail(Request request) {
        State state = StubServer.state();
        JsonObject topic = state.find("topics", "tid", request.param("tid", ""));
        if (topic == null) {
            return Reply.fail(404, "动态不存在");
        }
        topic.addProperty("viewNum", topic.get("viewNum").getAsInt() + 1);
        JsonObject info = topicInfo(topic, request.user());
        info.addProperty("viewNum", topic.get("viewNum").getAsString());
        info.addProperty("favNum", String.valueOf(topic.getAsJsonArray("favUids").size()));
        JsonArray images = new JsonArray();
        for (JsonElement image : topic.getAsJsonArray("images")) {
            JsonObject img = new JsonObject();
            img.addProperty("thumbImgUrl", state.url(image.getAsString()));
            img.addProperty("imgUrl", state.url(image.getAsString()));
            images.add(img);
        }
        info.add("imgVOS", images);
        JsonObject user = userInfo(topic.get("uid").getAsString());
        user.addProperty("chatStatus", 0);
        JsonObject data = new JsonObject();
        data.add("userInfo", user);
        data.add("topicInfo", info);
        return Reply.ok(data);
    }

    /**
     * DynamicPinlungListBean: the comments of tid in floor order, paged by pageNo/pageSize, each
     * {floor, content, createTime, userInfoVO {uid, nickName, avatar}}.
     */
    static Object comments(Request request) {
        JsonObject topic = StubServer.state().find("topics", "tid", request.param("tid", ""));
        if (topic == null) {
            return Reply.fail(404, "动态不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonObject comment : HomeApi.page(HomeApi.objects(topic.getAsJsonArray("comments")), request)) {
            JsonObject row = new JsonObject();
            row.add("floor", comment.get("floor"));
            row.add("content", comment.get("content"));
            row.add("createTime", comment.get("createTime"));
            JsonObject user = userInfo(comment.get("uid").getAsString());
            JsonObject vo = new JsonObject();
            vo.add("uid", user.get("uid"));
            vo.add("nickName", user.get("nickName"));
            vo.add("avatar", user.get("avatar"));
            row.add("userInfoVO", vo);
            data.add(row);
        }
        return Reply.ok(data);
    }

    /**
     * BaseResponse: the signed-in user's comment on tid, on the next floor; empty content is refused.
     */
    static Object addComment(Request request) {
        JsonObject me = request.user();
        if (me == null) {
            return Reply.needLogin();
        }
        JsonObject topic = StubServer.state().find("topics", "tid", request.param("tid", ""));
        if (topic == null) {
            return Reply.fail(404, "动态不存在");
        }
        String content = request.param("content", "").trim();
        if (content.isEmpty()) {
            return Reply.fail(400, "请输入评论内容");
        }
        JsonArray comments = topic.getAsJsonArray("comments");
        int floor = 0;
        for (JsonElement c : comments) {
            floor = Math.max(floor, c.getAsJsonObject().get("floor").getAsInt());
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("floor", floor + 1);
        comment.addProperty("uid", me.get("userid").getAsString());
        comment.addProperty("content", content);
        comment.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        comments.add(comment);
        return Reply.ok(null);
    }

    /**
     * BaseResponse: deletes the comment on floor fid of tid, when it is the user's own or the post is.
     */
    static Object deleteComment(Request request) {
        JsonObject me = request.user();
        if (me == null) {
            return Reply.needLogin();
        }
        JsonObject topic = StubServer.state().find("topics", "tid", request.param("tid", ""));
        if (topic == null) {
            return Reply.fail(404, "动态不存在");
        }
        String uid = me.get("userid").getAsString();
        JsonArray comments = topic.getAsJsonArray("comments");
        for (int i = 0; i < comments.size(); i++) {
            JsonObject comment = comments.get(i).getAsJsonObject();
            if (comment.get("floor").getAsString().equals(request.param("fid", ""))) {
                if (!uid.equals(comment.get("uid").getAsString()) && !uid.equals(topic.get("uid").getAsString())) {
                    return Reply.fail(403, "无权删除该评论");
                }
                comments.remove(i);
                return Reply.ok(null);
            }
        }
        return Reply.fail(404, "评论不存在");
    }

    /**
     * BaseHttpBean: deletes the post id when it is the signed-in user's.
     */
    static Object deleteTopic(Request request) {
        JsonObject me = request.user();
        if (me == null) {
            return Reply.needLogin();
        }
        JsonArray topics = StubServer.state().list("topics");
        for (int i = 0; i < topics.size(); i++) {
            JsonObject topic = topics.get(i).getAsJsonObject();
            if (topic.get("tid").getAsString().equals(request.param("id", ""))) {
                if (!me.get("userid").getAsString().equals(topic.get("uid").getAsString())) {
                    return Reply.fail(403, "只能删除自己的动态");
                }
                topics.remove(i);
                return Reply.ok(null);
            }
        }
        return Reply.fail(404, "动态不存在");
    }

    /**
     * CheckNickNameAvatarBean: check 1 while the user has set no community nickname and avatar,
     * with the account's ones and the default avatars to choose from.
     */
    static Object checkNickNameAvatar(Request request) {
        JsonObject me = request.user();
        if (me == null) {
            return Reply.needLogin();
        }
        State state = StubServer.state();
        String uid = me.get("userid").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("check", state.find("communityUsers", "uid", uid) == null ? 1 : 0);
        data.addProperty("checkMsg", "请设置昵称和头像");
        data.addProperty("nickName", me.get("nickname").getAsString());
        data.addProperty("avatar", state.url(me.get("avatar").getAsString()));
        JsonArray avatars = new JsonArray();
        for (JsonElement avatar : state.section("community").getAsJsonArray("defaultAvatars")) {
            avatars.add(state.url(avatar.getAsString()));
        }
        data.add("defaultAvatars", avatars);
        return Reply.ok(data);
    }

    /**
     * BaseHttpBean: sets the signed-in user's community nickname and avatar (both required).
     */
    static Object updateNickNameAvatar(Request request) {
        JsonObject me = request.user();
        if (me == null) {
            return Reply.needLogin();
        }
        String nickName = request.param("nickName", "").trim();
        String avatar = request.param("avatar", "");
        if (nickName.isEmpty() || avatar.isEmpty()) {
            return Reply.fail(400, "昵称和头像不能为空");
        }
        State state = StubServer.state();
        String uid = me.get("userid").getAsString();
        JsonObject profile = state.find("communityUsers", "uid", uid);
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("uid", uid);
            state.list("communityUsers").add(profile);
        }
        profile.addProperty("nickName", nickName);
        profile.addProperty("avatar", avatar);
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- listings

    /**
     * GameTitleBean: the account-type tabs of gameName, data[] {accountType, param {keyword,
     * searchParam, startPrice, endPrice}}.
     */
    static Object listAccountType(Request request) {
        String gameName = request.param("gameName", "");
        JsonArray data = new JsonArray();
        for (JsonObject type : HomeApi.objects(StubServer.state().list("accountTypes"))) {
            if (gameName.equals(type.get("gameName").getAsString())) {
                JsonObject row = new JsonObject();
                row.add("accountType", type.get("accountType"));
                row.add("param", type.get("param"));
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    /**
     * GameChannelListBean: the listing types (channels) and systems of gamename's listings on
     * sale, data {commTypeList[0].typeList, gameOSList}.
     */
    static Object listCommType(Request request) {
        java.util.TreeSet<String> types = new java.util.TreeSet<>();
        java.util.TreeSet<String> systems = new java.util.TreeSet<>();
        for (JsonObject comm : HomeApi.onSale(request.param("gamename", ""))) {
            types.add(comm.get("commType").getAsString());
            systems.add(comm.get("gameOS").getAsString());
        }
        JsonArray typeList = new JsonArray();
        types.forEach(typeList::add);
        JsonObject group = new JsonObject();
        group.add("typeList", typeList);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonArray osList = new JsonArray();
        systems.forEach(osList::add);
        JsonObject data = new JsonObject();
        data.add("commTypeList", groups);
        data.add("gameOSList", osList);
        return Reply.ok(data);
    }

    /**
     * GameServiceListBean: the servers of gamename where listings of commType (any when empty)
     * and gameos (any when empty) are on sale, data[] {id, parentGameServer "area server"}.
     */
    static Object listGameServer(Request request) {
        String commType = request.param("commType", "");
        String os = request.param("gameos", "");
        java.util.TreeMap<String, String> servers = new java.util.TreeMap<>();
        for (JsonObject comm : HomeApi.onSale(request.param("gamename", ""))) {
            if ((commType.isEmpty() || "全部".equals(commType) || commType.equals(comm.get("commType").getAsString()))
                    && (os.isEmpty() || "全部".equals(os) || os.equals(comm.get("gameOS").getAsString()))) {
                servers.put(comm.get("gameServer").getAsString(), comm.get("gameClient").getAsString() + " " + comm.get("gameServer").getAsString());
            }
        }
        JsonArray data = new JsonArray();
        for (java.util.Map.Entry<String, String> server : servers.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("id", server.getKey());
            row.addProperty("parentGameServer", server.getValue());
            data.add(row);
        }
        return Reply.ok(data);
    }

    /**
     * ShareUrlBean (d=genShortUrl): a short link on this server kept for the url in "shortUrls"
     * {code, target} as DetailApi keeps its own, {code, url}.
     */
    static Object shortUrl(Request request) {
        String url = request.param("url", "");
        if (!"genShortUrl".equals(request.param("d")) || url.isEmpty()) {
            return Reply.fail(400, "参数错误");
        }
        State state = StubServer.state();
        String code;
        synchronized (state) {
            JsonObject kept = state.find("shortUrls", "target", url);
            if (kept == null) {
                kept = new JsonObject();
                kept.addProperty("code", Integer.toString(1000 + state.list("shortUrls").size(), 36));
                kept.addProperty("target", url);
                state.list("shortUrls").add(kept);
            }
            code = kept.get("code").getAsString();
        }
        JsonObject reply = Reply.ok(null);
        reply.addProperty("url", state.url("/s/" + code));
        return reply;
    }

    /**
     * EvaluationListBean: the review posts (tab 28), newest first, paged by pageType (the page
     * number) and pageSize.
     */
    static Object evaluations(Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject topic : HomeApi.objects(StubServer.state().list("topics"))) {
            if (has(topic.getAsJsonArray("queryTypes"), "28")) {
                found.add(topic);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject t) -> t.get("datetime").getAsLong()).reversed());
        int size = request.intParam("pageSize", 10);
        int from = Math.min(found.size(), (request.intParam("pageType", 1) - 1) * size);
        JsonArray list = new JsonArray();
        for (JsonObject topic : found.subList(from, Math.min(found.size(), from + size))) {
            JsonObject row = new JsonObject();
            row.add("userInfo", userInfo(topic.get("uid").getAsString()));
            row.add("topicInfo", topicInfo(topic, request.user()));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("dataList", list);
        return Reply.ok(data);
    }

    /**
     * A post's topicInfo common to the feed and the detail (counts are added by each).
     */
    private static JsonObject topicInfo(JsonObject topic, JsonObject me) {
        State state = StubServer.state();
        JsonObject info = new JsonObject();
        info.add("tid", topic.get("tid"));
        info.add("serviceType", topic.get("serviceType"));
        info.add("content", topic.get("content"));
        info.add("datetime", topic.get("datetime"));
        info.addProperty("replyNum", String.valueOf(topic.getAsJsonArray("comments").size()));
        info.addProperty("isFav", me != null && has(topic.getAsJsonArray("favUids"), me.get("userid").getAsString()) ? 1 : 0);
        if (topic.has("videoUrl")) {
            info.addProperty("videoUrl", state.url(topic.get("videoUrl").getAsString()));
            info.addProperty("videoImgUrl", state.url(topic.get("videoImgUrl").getAsString()));
        }
        if (topic.has("featureObj")) {
            JsonObject feature = topic.getAsJsonObject("featureObj").deepCopy();
            for (String field : new String[]{"iconUrl", "angleSignIconUrl"}) {
                if (feature.has(field)) {
                    feature.addProperty(field, state.url(feature.get(field).getAsString()));
                }
            }
            if (feature.has("imgUrls")) {
                JsonArray urls = new JsonArray();
                for (JsonElement url : feature.getAsJsonArray("imgUrls")) {
                    urls.add(state.url(url.getAsString()));
                }
                feature.add("imgUrls", urls);
            }
            info.add("featureObj", feature);
        }
        return info;
    }

    /**
     * A user as the feed shows them: the community nickname and avatar once set, else the account's.
     */
    private static JsonObject userInfo(String uid) {
        State state = StubServer.state();
        JsonObject user = state.userById(uid);
        JsonObject profile = state.find("communityUsers", "uid", uid);
        JsonObject info = new JsonObject();
        info.addProperty("uid", Integer.parseInt(uid));
        info.addProperty("nickName", profile != null ? profile.get("nickName").getAsString() : user.get("nickname").getAsString());
        info.addProperty("avatar", state.url(profile != null ? profile.get("avatar").getAsString() : user.get("avatar").getAsString()));
        info.addProperty("age", profile != null && profile.has("age") ? profile.get("age").getAsInt() : 0);
        info.addProperty("sex", profile != null && profile.has("sex") ? profile.get("sex").getAsString() : "");
        return info;
    }

    private static String feature(JsonObject topic, String field) {
        JsonObject feature = topic.getAsJsonObject("featureObj");
        return feature != null && feature.has(field) ? feature.get(field).getAsString() : "";
    }

    private static boolean has(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static void remove(JsonArray array, String value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).getAsString().equals(value)) {
                array.remove(i);
            }
        }
    }
}
