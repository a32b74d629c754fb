// Stand-in for the app's backend (tests and the start): the calls of the older line's consignment,
// orders, buying and paying (modules.consignment, order, confirmorder, nowbuy; the Domain-Name
// "consignment" and "xunbaourl" hosts). Consignment: the company tabs (purchase.gsp
// gamingCompanyList; the games and type -> channel -> server are ShopApi's consignable games and
// chain, through gamesNew and contentV2), the chosen class (type.do next), its template and the submit (post.do template, submit), image upload
// (h5ImageUpload2) and SMS codes (authCode.do sendAuthCode). Seller: the lists (seller.do
// allOrder, allComm, preSendForSeller, confirmSendedForSeller, succOrder, refundingAndAppealing),
// canModifyKucun, modifyKucun, abolish, the listing editor's seller.do modifyPrice (its
// purchase.gsp detail is TradeApi's, reading these listings). Buyer: the lists (buyer.do buyerForAll, buyerNoPay, buyerForHasPay, buyerForSucc,
// buyerForRefundingAndAppealing), close, the order (perl.do order) and its steps (buyer.do
// confirmOrder, compareCommPic, continueTrade, cancelOrderByBuyer, receive). Buying:
// kaiWanBa.do receRole4KaiWanBa, receRole.fo submit, kaiWanBa.gsp getKaiWanBaGuaranteeListV2,
// kaiWanBa.fo submit4KaiWanBaV2. Paying: attic.do listPayment, the wallet
// (mobile/account/userset.do indexJSON), prePay.do and the pay and check URLs it hands out
// (prePay.do zhifu, checkPay). The old web shell: the login servlet's refreshToken and wxLogin
// (its audio upload is ChatApi's). Payments stay unpaid: wallets start closed (openWallet, a test's own call, opens one), Alipay and WeChat only get
// their prepared orders, which no SDK here pays; no WeChat issues login codes here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class OrderApi {

    static void register() {
        StubServer.route("/purchase.gsp", "gamingCompanyList", OrderApi::gamingCompanyList);
        StubServer.route("/post.do", "submit", OrderApi::submit);
        StubServer.route("/h5ImageUpload2", null, OrderApi::upload);
        StubServer.route("/authCode.do", "sendAuthCode", OrderApi::sendAuthCode);
        for (String method : new String[]{"allOrder", "allComm", "preSendForSeller", "confirmSendedForSeller", "succOrder", "refundingAndAppealing"}) {
            StubServer.route("/seller.do", method, OrderApi::sellerList);
        }
        StubServer.route("/seller.do", "canModifyKucun", OrderApi::canModifyKucun);
        StubServer.route("/seller.do", "modifyKucun", OrderApi::modifyKucun);
        StubServer.route("/seller.do", "abolish", OrderApi::abolish);
        StubServer.route("/seller.do", "modifyPrice", OrderApi::modifyPrice);
        for (String method : new String[]{"buyerForAll", "buyerNoPay", "buyerForHasPay", "buyerForSucc", "buyerForRefundingAndAppealing"}) {
            StubServer.route("/buyer.do", method, OrderApi::buyerList);
        }
        StubServer.route("/buyer.do", "close", OrderApi::close);
        StubServer.route("/perl.do", "order", OrderApi::order);
        StubServer.route("/buyer.do", "confirmOrder", OrderApi::confirmOrder);
        StubServer.route("/buyer.do", "compareCommPic", OrderApi::compareCommPic);
        StubServer.route("/buyer.do", "continueTrade", OrderApi::continueTrade);
        StubServer.route("/buyer.do", "cancelOrderByBuyer", OrderApi::cancelOrderByBuyer);
        StubServer.route("/buyer.do", "receive", OrderApi::receive);
        StubServer.route("/kaiWanBa.do", "receRole4KaiWanBa", OrderApi::receRole4KaiWanBa);
        StubServer.route("/receRole.fo", "submit", OrderApi::receRoleSubmit);
        StubServer.route("/kaiWanBa.gsp", "getKaiWanBaGuaranteeListV2", OrderApi::guaranteeList);
        StubServer.route("/kaiWanBa.fo", "submit4KaiWanBaV2", OrderApi::kaiWanBaSubmit);
        StubServer.route("/attic.do", "listPayment", OrderApi::listPayment);
        StubServer.route("/mobile/account/userset.do", "indexJSON", OrderApi::wallet);
        StubServer.route("/prePay.do", null, OrderApi::prePay);
        StubServer.route("/prePay.do", "zhifu", OrderApi::zhifu);
        StubServer.route("/prePay.do", "checkPay", OrderApi::checkPay);
        StubServer.route(LoginServlet.PATH, "refreshToken", OrderApi::refreshToken);
        StubServer.route(LoginServlet.PATH, "wxLogin", OrderApi::wxLogin);
    }

    /** The seller's pages of orders by the list's method; null is every status. */
    private static final List<Integer> SEND = Arrays.asList(3, 33);
    private static final List<Integer> SENT = Arrays.asList(4, 44, 444, 4444);
    private static final List<Integer> DONE = Arrays.asList(5, 55, 555);
    private static final List<Integer> REFUND = Arrays.asList(6, 7, 8);
    private static final List<Integer> UNPAID = Arrays.asList(1, 2);
    private static final List<Integer> PAID = Arrays.asList(3, 33, 4, 44, 444, 4444);

    // ---------------------------------------------------------------- for tests

    /**
     * Opens the user's wallet with a pay password, as the wallet activation page would; wallets
     * start closed, so balance payment answers "not activated" until a test calls this.
     */
    public static void openWallet(String userid, String payPassword) {
        State state = StubServer.state();
        synchronized (state) {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("userid", userid);
            wallet.addProperty("payPassword", payPassword);
            state.list("wallets").add(wallet);
        }
    }

    /** A listing (post) by its commId, live; null when there is none. */
    public static JsonObject post(Object commId) {
        return StubServer.state().find("posts", "commId", String.valueOf(commId));
    }

    /** An order by its number, live; null when there is none. */
    public static JsonObject order(Object orderNum) {
        return StubServer.state().find("orders", "orderNum", String.valueOf(orderNum));
    }

    // ---------------------------------------------------------------- consignment

    /** ConsignmentTabListBean: the companies, data[] {name, companyId}. */
    static Object gamingCompanyList(Request request) {
        return Reply.ok(StubServer.state().list("consignCompanies"));
    }

    /**
     * InformationFirstBean: keeps the three chosen groups of the aid (type, channel, server, as
     * type.gsp contentV2 lists them) as a post type for the submit; data {postType, sale_typeId, aid, post_ids {category, aid, banner,
     * topGroup, secondGroup}}.
     */
    static Object next(Request request) {
        return next(request, gameOfAid(request.intParam("aid", 0)));
    }

    /** The same for the game of the client aid found by the caller (ShopApi's consignable games). */
    static Object next(Request request, JsonObject game) {
        State state = StubServer.state();
        if (request.user() == null) {
            return Reply.needLogin();
        }
        int aid = request.intParam("aid", 0);
        String type = groupName(request.param("topGroup"));
        String channel = groupName(request.param("secondGroup"));
        String server = groupName(request.param("thirdGroup"));
        if (game == null || type == null || channel == null || server == null) {
            return Reply.fail(1, "请重新选择商品分类");
        }
        JsonObject draft = new JsonObject();
        synchronized (state) {
            JsonArray drafts = state.list("postTypes");
            draft.addProperty("postType", 7000 + drafts.size() + 1);
            draft.addProperty("aid", aid);
            draft.addProperty("gameId", game.get("gameId").getAsInt());
            draft.addProperty("gameName", game.get("name").getAsString());
            draft.addProperty("typeId", groupId(request.param("topGroup")));
            draft.addProperty("typeName", type);
            draft.addProperty("zoneName", server);
            drafts.add(draft);
        }
        JsonObject postIds = new JsonObject();
        postIds.addProperty("category", request.param("category", "otherGame"));
        postIds.addProperty("aid", aid);
        postIds.addProperty("banner", game.get("name").getAsString() + " > " + type + " > " + channel + " > " + server);
        postIds.addProperty("topGroup", request.param("topGroup"));
        postIds.addProperty("secondGroup", request.param("secondGroup"));
        JsonObject data = new JsonObject();
        data.add("postType", draft.get("postType"));
        data.add("sale_typeId", draft.get("typeId"));
        data.addProperty("aid", aid);
        data.add("post_ids", postIds);
        return Reply.ok(data);
    }

    /**
     * The template of typeId (else the "default" one): a bare array of fields {cname, ename,
     * value, rules, required, ranges}.
     */
    static Object template(Request request) {
        JsonObject templates = StubServer.state().section("consignTemplates");
        JsonElement fields = templates.get(request.param("typeId", ""));
        return fields != null ? fields : templates.get("default");
    }

    /**
     * UploadImageBean: keeps the "files" part; data {tinyUrl, image}, both its URL here.
     */
    static Object upload(Request request) {
        State state = StubServer.state();
        if (request.user() == null) {
            return Reply.needLogin();
        }
        if (request.uploads.isEmpty()) {
            return Reply.fail(1, "没有图片");
        }
        Request.Upload file = request.uploads.get(0);
        String url = state.url(state.putFile(file.fileName, file.contentType, file.bytes));
        JsonObject data = new JsonObject();
        data.addProperty("tinyUrl", url);
        data.addProperty("image", url);
        return Reply.ok(data);
    }

    /**
     * Sends a code of type to phone, or to the signed-in user's phone when none is given (15:
     * consignment, 17: binding the buyer's phone).
     */
    static Object sendAuthCode(Request request) {
        State state = StubServer.state();
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String phone = request.param("phone", user.get("phone").getAsString());
        state.sendSmsCode(phone, request.param("type", ""));
        return Reply.ok(null);
    }

    /**
     * SubmitBean: a new listing of the user from the chosen post type, once the code sent for
     * consignment (15) matches bindTigerCode and the price (yuan, at least 10) and title are given.
     */
    static Object submit(Request request) {
        State state = StubServer.state();
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject draft = state.find("postTypes", "postType", request.param("postType", ""));
        if (draft == null || !draft.get("aid").getAsString().equals(request.param("aid", ""))) {
            return Reply.fail(1, "请选择商品分类");
        }
        double price;
        try {
            price = Double.parseDouble(request.param("price", ""));
        } catch (NumberFormatException e) {
            return Reply.fail(1, "请输入出售价格");
        }
        if (price < 10) {
            return Reply.fail(1, "出售价格不能低于10元");
        }
        if (request.param("name", "").isEmpty()) {
            return Reply.fail(1, "请输入商品标题");
        }
        if (!state.checkSmsCode(user.get("phone").getAsString(), "15", request.param("bindTigerCode"))) {
            return Reply.fail(1, "验证码错误");
        }
        JsonArray props;
        try {
            props = new JsonParser().parse(request.param("props", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail(1, "商品信息有误");
        }
        JsonObject post = new JsonObject();
        synchronized (state) {
            int commId = 10001;
            for (JsonObject p : objects(state.list("posts"))) {
                commId = Math.max(commId, p.get("commId").getAsInt() + 1);
            }
            post.addProperty("commId", commId);
            post.add("sellerId", user.get("userid"));
            post.add("gameId", draft.get("gameId"));
            post.add("aid", draft.get("aid"));
            post.addProperty("name", request.param("name"));
            post.add("aidName", draft.get("gameName"));
            post.add("zoneName", draft.get("zoneName"));
            post.add("typeName", draft.get("typeName"));
            post.addProperty("price", price);
            post.addProperty("kucunNum", request.intParam("kucunNum", 1));
            post.addProperty("sellStatus", 0);
            post.addProperty("pext1", 0);
            post.addProperty("postTime", System.currentTimeMillis());
            post.addProperty("postPeriod", request.param("postPeriod", "14"));
            post.addProperty("platform", "100");
            post.add("channelId", JsonNull.INSTANCE);
            post.add("images", images(request.param("imagePath", "")));
            post.addProperty("desc", request.param("desc", ""));
            post.add("props", props);
            post.addProperty("phone", request.param("otherInfo_phone", ""));
            post.addProperty("qq", request.param("otherInfo_qq", ""));
            post.addProperty("accountFromType", request.param("account_from_type", ""));
            post.addProperty("signContract", request.param("otherInfo_signContract", ""));
            post.add("orderNum", JsonNull.INSTANCE);
            state.list("posts").add(post);
        }
        JsonObject reply = Reply.ok(null);
        reply.addProperty("msg", "寄售成功");
        reply.add("commId", post.get("commId"));
        return reply;
    }

    // ---------------------------------------------------------------- seller

    /**
     * The seller's page (pageNum, pageSize): allComm lists the listings, the others the orders of
     * the list's statuses, newest first; "-8201" when the page is empty.
     */
    static Object sellerList(Request request) {
        State state = StubServer.state();
        JsonObject user = request.user();
        if (user == null) {
            return noList();
        }
        String userid = user.get("userid").getAsString();
        String method = request.method();
        List<JsonObject> rows = new ArrayList<>();
        if ("allComm".equals(method)) {
            for (JsonObject post : objects(state.list("posts"))) {
                if (userid.equals(post.get("sellerId").getAsString())) {
                    rows.add(postRow(post));
                }
            }
            rows.sort(Comparator.comparing((JsonObject r) -> r.get("postTime").getAsLong()).reversed());
        } else {
            List<Integer> statuses = "preSendForSeller".equals(method) ? SEND : "confirmSendedForSeller".equals(method) ? SENT
                    : "succOrder".equals(method) ? DONE : "refundingAndAppealing".equals(method) ? REFUND : null;
            rows = orderRows("sellerId", userid, statuses);
        }
        return page(rows, request);
    }

    /** Whether the listing of the user may change its stock: on sale or off the shelf, not sold. */
    static Object canModifyKucun(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject post = ownPost(request, user);
        if (post == null) {
            return Reply.fail(1, "商品不存在");
        }
        int status = post.get("sellStatus").getAsInt();
        return status == 0 || status == 4 ? Reply.ok(null) : Reply.fail(1, "当前商品状态不能修改库存");
    }

    /** Sets the stock of the user's listing (0 takes it off the shelf, 1 puts it back). */
    static Object modifyKucun(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject post = ownPost(request, user);
        if (post == null) {
            return Reply.fail(1, "商品不存在");
        }
        int status = post.get("sellStatus").getAsInt();
        int kucun = request.intParam("kucunNum", -1);
        if (status != 0 && status != 4 || kucun < 0) {
            return Reply.fail(1, "当前商品状态不能修改库存");
        }
        synchronized (StubServer.state()) {
            post.addProperty("kucunNum", kucun);
        }
        return Reply.ok(null);
    }

    /** Ends the consignment of the user's listing that is not sold (sellStatus 2, 已废除). */
    static Object abolish(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject post = ownPost(request, user);
        if (post == null) {
            return Reply.fail(1, "商品不存在");
        }
        if (post.get("sellStatus").getAsInt() == 1) {
            return Reply.fail(1, "商品已卖出");
        }
        synchronized (StubServer.state()) {
            post.addProperty("sellStatus", 2);
            post.addProperty("kucunNum", 0);
        }
        return Reply.ok(null);
    }

    /** SuccessBean: new price (more than 0), title, description and images ("a;b") of the user's listing on sale. */
    static Object modifyPrice(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject post = ownPost(request, user);
        if (post == null) {
            return Reply.fail(1, "商品不存在");
        }
        double price;
        try {
            price = Double.parseDouble(request.param("price", ""));
        } catch (NumberFormatException e) {
            return Reply.fail(1, "请输入正确的价格");
        }
        if (price <= 0) {
            return Reply.fail(1, "请输入正确的价格");
        }
        if (request.param("name", "").isEmpty()) {
            return Reply.fail(1, "请输入商品标题");
        }
        if (post.get("sellStatus").getAsInt() == 1) {
            return Reply.fail(1, "商品已卖出");
        }
        synchronized (StubServer.state()) {
            post.addProperty("price", price);
            post.addProperty("name", request.param("name"));
            post.addProperty("desc", request.param("desc", ""));
            post.add("images", images(request.param("imagePath", "")));
        }
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- buyer

    /** The buyer's page of orders of the list's statuses, as the seller's; "-8201" when empty. */
    static Object buyerList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return noList();
        }
        String method = request.method();
        List<Integer> statuses = "buyerNoPay".equals(method) ? UNPAID : "buyerForHasPay".equals(method) ? PAID
                : "buyerForSucc".equals(method) ? DONE : "buyerForRefundingAndAppealing".equals(method) ? REFUND : null;
        return page(orderRows("buyerId", user.get("userid").getAsString(), statuses), request);
    }

    /** Closes the buyer's unpaid order (status 0) and puts its listing back on sale. */
    static Object close(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject order = buyerOrder(request, user);
        if (order == null || !UNPAID.contains(order.get("orderStatus").getAsInt())) {
            return Reply.fail(1, "订单不能取消");
        }
        synchronized (StubServer.state()) {
            order.addProperty("orderStatus", 0);
            release(order);
        }
        return Reply.ok(null);
    }

    /**
     * PerlOrderBean of an order of the user (buyer or seller): orderStatus, commId, refundDesc and
     * the item's fields; orderStatus -1 with msg when the user has no such order.
     */
    static Object order(Request request) {
        JsonObject user = request.user();
        JsonObject order = order(request.param("orderNum", ""));
        if (user == null || order == null || !involves(order, user)) {
            JsonObject reply = Reply.fail(user == null ? 401 : 404, user == null ? "请先登录" : "订单不存在");
            reply.addProperty("orderStatus", -1);
            return reply;
        }
        JsonObject row = orderRow(order);
        row.addProperty("code", 200);
        return row;
    }

    /** QuerenBean {code, message}: the buyer confirms a paid order (3 -> 33, waiting for screenshots). */
    static Object confirmOrder(Request request) {
        JsonObject user = request.user();
        JsonObject order = user == null ? null : buyerOrder(request, user);
        JsonObject reply = new JsonObject();
        if (order == null || order.get("orderStatus").getAsInt() != 3) {
            reply.addProperty("code", 1);
            reply.addProperty("message", user == null ? "请先登录" : "当前订单不能确认");
            return reply;
        }
        synchronized (StubServer.state()) {
            order.addProperty("orderStatus", 33);
        }
        reply.addProperty("code", 200);
        reply.addProperty("message", "确认成功");
        return reply;
    }

    /**
     * CompareCommPicBean of an order of the user: data {show {aid}, currentImgList and
     * currentImgNameList (the screenshots taken for the trade), commImgList and commImgNameList
     * (the listing's images)}.
     */
    static Object compareCommPic(Request request) {
        State state = StubServer.state();
        JsonObject user = request.user();
        JsonObject order = order(request.param("orderNum", ""));
        if (user == null || order == null || !involves(order, user)) {
            return Reply.fail(user == null ? 401 : 404, user == null ? "请先登录" : "订单不存在");
        }
        JsonObject post = post(order.get("commId").getAsString());
        JsonObject show = new JsonObject();
        show.add("aid", post.get("aid"));
        JsonArray current = new JsonArray();
        JsonArray currentNames = new JsonArray();
        for (JsonObject shot : objects(order.getAsJsonArray("screenshots"))) {
            current.add(state.url(shot.get("url").getAsString()));
            currentNames.add(shot.get("name"));
        }
        JsonArray comm = new JsonArray();
        JsonArray commNames = new JsonArray();
        for (JsonElement image : post.getAsJsonArray("images")) {
            comm.add(state.url(image.getAsString()));
            commNames.add(post.get("name"));
        }
        JsonObject data = new JsonObject();
        data.add("show", show);
        data.add("currentImgList", current);
        data.add("currentImgNameList", currentNames);
        data.add("commImgList", comm);
        data.add("commImgNameList", commNames);
        return Reply.ok(data);
    }

    /** The buyer accepts the screenshots (4/44 -> 444, waiting for the rebinding): the JSON string "0", else "-1". */
    static Object continueTrade(Request request) {
        JsonObject user = request.user();
        JsonObject order = user == null ? null : buyerOrder(request, user);
        if (order == null || !Arrays.asList(4, 44).contains(order.get("orderStatus").getAsInt())) {
            return "\"-1\"";
        }
        synchronized (StubServer.state()) {
            order.addProperty("orderStatus", 444);
        }
        return "\"0\"";
    }

    /**
     * The buyer cancels a paid order before the rebinding (3, 33, 4, 44 -> 6, waiting for the
     * refund) with reason 1-3; the listing goes back on sale. Plain "0", else "-1".
     */
    static Object cancelOrderByBuyer(Request request) {
        JsonObject user = request.user();
        JsonObject order = user == null ? null : buyerOrder(request, user);
        int reason = request.intParam("reason", 0);
        if (order == null || reason < 1 || reason > 3 || !Arrays.asList(3, 33, 4, 44).contains(order.get("orderStatus").getAsInt())) {
            return "-1";
        }
        synchronized (StubServer.state()) {
            order.addProperty("orderStatus", 6);
            order.addProperty("refundDesc", "买家取消交易（原因" + reason + "），等待退款");
            release(order);
        }
        return "0";
    }

    /** The buyer confirms receipt after the rebinding (4444 -> 5): plain "0", else "-1". */
    static Object receive(Request request) {
        JsonObject user = request.user();
        JsonObject order = user == null ? null : buyerOrder(request, user);
        if (order == null || order.get("orderStatus").getAsInt() != 4444
                || !order.get("commId").getAsString().equals(request.param("commId", ""))) {
            return "-1";
        }
        synchronized (StubServer.state()) {
            order.addProperty("orderStatus", 5);
        }
        return "0";
    }

    // ---------------------------------------------------------------- buying

    /**
     * NowBuySelfBean of a listing on sale: data {show {aid, name, qName, typeName, aidName,
     * zoneName, price, purchaseNum}, baopeiFee (5% of the price for a self-run one, else 0),
     * zhanghao {zhPhone}}; code -1 for the user's own listing.
     */
    static Object receRole4KaiWanBa(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject post = post(request.param("commId", ""));
        if (post == null || !onSale(post)) {
            return Reply.fail(1, "商品已下架");
        }
        if (post.get("sellerId").getAsString().equals(user.get("userid").getAsString())) {
            return Reply.fail(-1, "不能购买自己的商品");
        }
        JsonObject show = new JsonObject();
        show.add("aid", post.get("aid"));
        show.add("name", post.get("name"));
        show.add("qName", post.get("typeName"));
        show.add("typeName", post.get("typeName"));
        show.add("aidName", post.get("aidName"));
        show.add("zoneName", post.get("zoneName"));
        show.add("price", post.get("price"));
        show.addProperty("purchaseNum", 1);
        show.add("channelId", post.get("channelId"));
        JsonObject zhanghao = new JsonObject();
        zhanghao.add("zhPhone", user.get("phone"));
        JsonObject data = new JsonObject();
        data.add("show", show);
        data.addProperty("baopeiFee", baopeiFee(post));
        data.add("zhanghao", zhanghao);
        return Reply.ok(data);
    }

    /**
     * ReceRoleSubmitBean: an unpaid order for the self-run listing of groups, once the code sent
     * to thirdPartPhone for binding (17) matches; with baopei 1 the order carries the insurance fee.
     */
    static Object receRoleSubmit(Request request) {
        State state = StubServer.state();
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject post;
        try {
            JsonObject comm = new JsonParser().parse(request.param("groups", "")).getAsJsonArray().get(0).getAsJsonObject()
                    .getAsJsonArray("comms").get(0).getAsJsonObject();
            post = post(comm.get("commId").getAsString());
        } catch (RuntimeException e) {
            return Reply.fail(1, "商品信息有误");
        }
        if (post == null || !onSale(post)) {
            return Reply.fail(1, "商品已下架");
        }
        if (post.get("sellerId").getAsString().equals(user.get("userid").getAsString())) {
            return Reply.fail(-1, "不能购买自己的商品");
        }
        String phone = request.param("thirdPartPhone", "");
        if (phone.isEmpty()) {
            return Reply.fail(1, "请填写绑定手机号");
        }
        if (!state.checkSmsCode(phone, "17", request.param("thirdPartAuthCode"))) {
            return Reply.fail(1, "验证码错误");
        }
        double fee = "1".equals(request.param("baopei")) ? baopeiFee(post) : 0;
        JsonObject order = newOrder(post, user, fee);
        order.addProperty("bindPhone", phone);
        return submitted(order, user);
    }

    /** GuaranteeBean: the guarantee services of channelId, data[] {grade, cname, ename ""}. */
    static Object guaranteeList(Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject item : objects(StubServer.state().list("guarantees"))) {
            if (item.get("channelId").getAsString().equals(request.param("channelId", ""))) {
                JsonObject row = new JsonObject();
                row.add("grade", item.get("grade"));
                row.add("cname", item.get("cname"));
                row.addProperty("ename", "");
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    /**
     * ReceRoleSubmitBean: an unpaid order for the third-party listing kaiWanBaCommId of its
     * channelId, keeping the chosen guarantee services (kaiWanBaServiceList, names joined by ",",
     * each one of the channel's).
     */
    static Object kaiWanBaSubmit(Request request) {
        State state = StubServer.state();
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject post = post(request.param("kaiWanBaCommId", ""));
        if (post == null || !onSale(post)) {
            return Reply.fail(1, "商品已下架");
        }
        if (post.get("sellerId").getAsString().equals(user.get("userid").getAsString())) {
            return Reply.fail(-1, "不能购买自己的商品");
        }
        if (post.get("channelId").isJsonNull() || !post.get("channelId").getAsString().equals(request.param("channelId", ""))) {
            return Reply.fail(1, "渠道信息有误");
        }
        JsonArray services = new JsonArray();
        for (String name : request.param("kaiWanBaServiceList", "").split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            boolean known = false;
            for (JsonObject item : objects(state.list("guarantees"))) {
                known |= item.get("channelId").getAsString().equals(request.param("channelId")) && item.get("cname").getAsString().equals(name);
            }
            if (!known) {
                return Reply.fail(1, "安全服务有误");
            }
            services.add(name);
        }
        JsonObject order = newOrder(post, user, 0);
        order.add("services", services);
        return submitted(order, user);
    }

    // ---------------------------------------------------------------- paying

    /**
     * PayListBean for the buyer's unpaid order orderNums: data {gamaName, commName, orderAmount
     * (fen), paymentList [{platform, payType, status 0, balance (fen)}]}.
     */
    static Object listPayment(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject order = payable(request, user);
        if (order == null) {
            return Reply.fail(1, "订单不存在或已支付");
        }
        JsonObject post = post(order.get("commId").getAsString());
        JsonArray payments = new JsonArray();
        for (String platform : new String[]{"TANXINZHU", "ALIPAY", "WEIXIN"}) {
            JsonObject row = new JsonObject();
            row.addProperty("platform", platform);
            row.addProperty("payType", platform);
            row.addProperty("status", 0);
            row.add("balance", user.get("balance"));
            payments.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("gamaName", post.get("aidName"));
        data.add("commName", post.get("name"));
        data.addProperty("orderAmount", Math.round(order.get("price").getAsDouble() * 100));
        data.add("paymentList", payments);
        return Reply.ok(data);
    }

    /** IsActivationPayBean: code 2 while the user's wallet is not open, else data {balance (yuan)}. */
    static Object wallet(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        if (wallet(user) == null) {
            return Reply.fail(2, "钱包未激活");
        }
        JsonObject data = new JsonObject();
        data.addProperty("balance", user.get("balance").getAsLong() / 100.0);
        return Reply.ok(data);
    }

    /** PayUrlBean for the buyer's unpaid order: data {zhifuUrl, checkPayUrl}, both here, each with a query. */
    static Object prePay(Request request) {
        State state = StubServer.state();
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject order = payable(request, user);
        String payType = request.param("payType", "");
        if (order == null) {
            return Reply.fail(1, "订单不存在或已支付");
        }
        if (!Arrays.asList("TANXINZHU", "ALIPAY", "WEIXIN").contains(payType)) {
            return Reply.fail(1, "请选择支付方式");
        }
        String orderNum = order.get("orderNum").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("zhifuUrl", state.url("/prePay.do?method=zhifu&orderNums=" + orderNum + "&payType=" + payType));
        data.addProperty("checkPayUrl", state.url("/prePay.do?method=checkPay&orderNums=" + orderNum));
        return Reply.ok(data);
    }

    /**
     * PayBean: by balance (payByBalance, payPasswordE = the pay password DES-encrypted) the order
     * is paid from the open wallet (status 3) when the password matches and the balance covers
     * it; by Alipay data.orderString, by WeChat the prepay fields: those orders stay unpaid.
     */
    static Object zhifu(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject order = payable(request, user);
        if (order == null) {
            return Reply.fail(1, "订单不存在或已支付");
        }
        String orderNum = order.get("orderNum").getAsString();
        String payType = request.param("payType", "");
        long amount = Math.round(order.get("price").getAsDouble() * 100);
        if ("TANXINZHU".equals(payType)) {
            JsonObject wallet = wallet(user);
            if (wallet == null) {
                return Reply.fail(2, "钱包未激活");
            }
            if (!"true".equals(request.param("payByBalance")) || !wallet.get("payPassword").getAsString().equals(Des.decrypt(request.param("payPasswordE")))) {
                return Reply.fail(1, "支付密码错误");
            }
            synchronized (StubServer.state()) {
                if (user.get("balance").getAsLong() < amount) {
                    return Reply.fail(1, "余额不足");
                }
                user.addProperty("balance", user.get("balance").getAsLong() - amount);
                order.addProperty("orderStatus", 3);
                order.addProperty("payType", payType);
            }
            return Reply.ok(null);
        }
        JsonObject data = new JsonObject();
        if ("ALIPAY".equals(payType)) {
            data.addProperty("orderString", "out_trade_no=" + orderNum + "&total_amount=" + String.format("%.2f", amount / 100.0));
        } else if ("WEIXIN".equals(payType)) {
            data.addProperty("appid", "wx-stand-in");
            data.addProperty("partnerid", "stand-in");
            data.addProperty("prepayid", "prepay-" + orderNum);
            data.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            data.addProperty("timestamp", System.currentTimeMillis() / 1000);
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("sign", Integer.toHexString(("prepay-" + orderNum).hashCode()));
        } else {
            return Reply.fail(1, "请选择支付方式");
        }
        return Reply.ok(data);
    }

    /** SuccessBean: code 200 once the buyer's order is paid, else "订单未支付". */
    static Object checkPay(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject order = order(request.param("orderNums", ""));
        if (order == null || !order.get("buyerId").getAsString().equals(user.get("userid").getAsString())) {
            return Reply.fail(1, "订单不存在");
        }
        return PAID.contains(order.get("orderStatus").getAsInt()) || DONE.contains(order.get("orderStatus").getAsInt())
                ? Reply.ok(null) : Reply.fail(1, "订单未支付");
    }

    // ---------------------------------------------------------------- the old web shell

    /**
     * The old web shell's token refresh on the login servlet: token (the long token) and
     * shortToken, DES-encrypted -> ResultInfo code 0 with new tokens, encrypted; code 1 when the
     * long token is unknown or expired.
     */
    static Object refreshToken(Request request) {
        JsonObject tokens = StubServer.state().refreshTokens(Des.decrypt(request.param("token")));
        JsonObject reply = new JsonObject();
        if (tokens == null) {
            reply.addProperty("code", 1);
            reply.addProperty("message", "登录已过期，请重新登录");
            return reply;
        }
        JsonObject data = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> entry : tokens.entrySet()) {
            data.addProperty(entry.getKey(), Des.encrypt(entry.getValue().getAsString()));
        }
        reply.addProperty("code", 0);
        reply.addProperty("message", "成功");
        reply.add("data", data);
        return reply;
    }

    /**
     * The WeChat login on the login servlet: code (DES) is a WeChat authorisation code; no WeChat
     * issues codes here, so every code is refused (ResultInfo code 1).
     */
    static Object wxLogin(Request request) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("message", Des.decrypt(request.param("code")) == null ? "参数错误" : "微信授权已失效，请重新授权");
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    /** The game of a client (aid) of "gameClients", as ChatApi's gamesNew lists them. */
    private static JsonObject gameOfAid(int aid) {
        State state = StubServer.state();
        JsonObject client = state.find("gameClients", "aid", String.valueOf(aid));
        return client == null ? null : state.find("games", "gameId", client.get("gameId").getAsString());
    }

    /** The name in a chosen group {"typeId":"name"}; null when it is not one. */
    private static String groupName(String group) {
        try {
            JsonObject object = new JsonParser().parse(group).getAsJsonObject();
            return object.entrySet().iterator().next().getValue().getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int groupId(String group) {
        JsonObject object = new JsonParser().parse(group).getAsJsonObject();
        return Integer.parseInt(object.entrySet().iterator().next().getKey());
    }

    private static JsonArray images(String imagePath) {
        JsonArray images = new JsonArray();
        for (String image : imagePath.split(";")) {
            if (!image.isEmpty()) {
                images.add(image);
            }
        }
        return images;
    }

    /** {"全部":[absolute image URLs]}. */
    static JsonObject imagePath(JsonObject post) {
        State state = StubServer.state();
        JsonArray urls = new JsonArray();
        for (JsonElement image : post.getAsJsonArray("images")) {
            urls.add(state.url(image.getAsString()));
        }
        JsonObject path = new JsonObject();
        path.add("全部", urls);
        return path;
    }

    private static boolean onSale(JsonObject post) {
        int status = post.get("sellStatus").getAsInt();
        return (status == 0 || status == 4) && post.get("kucunNum").getAsInt() > 0;
    }

    private static double baopeiFee(JsonObject post) {
        return "100".equals(post.get("platform").getAsString()) ? Math.round(post.get("price").getAsDouble() * 5) / 100.0 : 0;
    }

    private static JsonObject ownPost(Request request, JsonObject user) {
        JsonObject post = post(request.param("commId", ""));
        return post != null && post.get("sellerId").getAsString().equals(user.get("userid").getAsString()) ? post : null;
    }

    private static JsonObject buyerOrder(Request request, JsonObject user) {
        JsonObject order = order(request.param("orderNum", ""));
        return order != null && order.get("buyerId").getAsString().equals(user.get("userid").getAsString()) ? order : null;
    }

    private static JsonObject payable(Request request, JsonObject user) {
        JsonObject order = order(request.param("orderNums", ""));
        return order != null && order.get("buyerId").getAsString().equals(user.get("userid").getAsString())
                && UNPAID.contains(order.get("orderStatus").getAsInt()) ? order : null;
    }

    private static JsonObject wallet(JsonObject user) {
        return StubServer.state().find("wallets", "userid", user.get("userid").getAsString());
    }

    private static boolean involves(JsonObject order, JsonObject user) {
        String userid = user.get("userid").getAsString();
        return userid.equals(order.get("buyerId").getAsString()) || userid.equals(order.get("sellerId").getAsString());
    }

    /** A closed or cancelled order's listing goes back on sale. */
    private static void release(JsonObject order) {
        JsonObject post = post(order.get("commId").getAsString());
        if (post != null && post.get("sellStatus").getAsInt() == 1) {
            post.addProperty("sellStatus", 0);
            post.addProperty("kucunNum", 1);
            post.add("orderNum", JsonNull.INSTANCE);
        }
    }

    private static JsonObject newOrder(JsonObject post, JsonObject user, double fee) {
        State state = StubServer.state();
        JsonObject order = new JsonObject();
        synchronized (state) {
            int orderNum = 900001;
            for (JsonObject o : objects(state.list("orders"))) {
                orderNum = Math.max(orderNum, o.get("orderNum").getAsInt() + 1);
            }
            order.addProperty("orderNum", orderNum);
            order.add("commId", post.get("commId"));
            order.add("buyerId", user.get("userid"));
            order.add("sellerId", post.get("sellerId"));
            order.addProperty("price", Math.round((post.get("price").getAsDouble() + fee) * 100) / 100.0);
            order.addProperty("purchaseNum", 1);
            order.addProperty("orderStatus", 1);
            order.addProperty("orderTime", System.currentTimeMillis());
            order.add("refundDesc", JsonNull.INSTANCE);
            order.add("screenshots", new JsonArray());
            state.list("orders").add(order);
            post.addProperty("sellStatus", 1);
            post.addProperty("kucunNum", 0);
            post.add("orderNum", order.get("orderNum"));
        }
        return order;
    }

    /** ReceRoleSubmitBean's data for the check screen: the order's group, its kucunNum the quantity bought. */
    private static JsonObject submitted(JsonObject order, JsonObject user) {
        JsonObject row = orderRow(order);
        JsonObject post = post(order.get("commId").getAsString());
        row.add("kucunNum", order.get("purchaseNum"));
        row.add("qname", post.get("typeName"));
        JsonArray groups = new JsonArray();
        groups.add(row);
        JsonObject data = new JsonObject();
        data.add("zhPhone", user.get("phone"));
        data.add("cartGroupsList", groups);
        return Reply.ok(data);
    }

    /** An order with its listing's fields, as the lists and the order screen read it. */
    private static JsonObject orderRow(JsonObject order) {
        JsonObject post = post(order.get("commId").getAsString());
        JsonObject row = new JsonObject();
        for (String field : new String[]{"orderNum", "commId", "price", "purchaseNum", "orderStatus", "orderTime", "refundDesc"}) {
            row.add(field, order.get(field));
        }
        for (String field : new String[]{"aid", "name", "aidName", "zoneName", "typeName"}) {
            row.add(field, post.get(field));
        }
        row.addProperty("kaiWanBaCommId", post.get("commId").getAsString());
        row.addProperty("imagePath", imagePath(post).toString());
        JsonArray images = post.getAsJsonArray("images");
        row.addProperty("oneShowImgPath", images.size() > 0 ? StubServer.state().url(images.get(0).getAsString()) : "");
        return row;
    }

    private static JsonObject postRow(JsonObject post) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"commId", "aid", "name", "aidName", "zoneName", "typeName", "price", "kucunNum", "sellStatus", "pext1", "postTime", "orderNum"}) {
            row.add(field, post.get(field));
        }
        row.addProperty("kaiWanBaCommId", post.get("commId").getAsString());
        row.addProperty("imagePath", imagePath(post).toString());
        return row;
    }

    private static List<JsonObject> orderRows(String role, String userid, List<Integer> statuses) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : objects(StubServer.state().list("orders"))) {
            if (userid.equals(order.get(role).getAsString())
                    && (statuses == null || statuses.contains(order.get("orderStatus").getAsInt()))) {
                rows.add(orderRow(order));
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("orderTime").getAsLong()).reversed());
        return rows;
    }

    /** {data: rows of page pageNum (size pageSize)}, or "-8201" when that page is empty. */
    private static Object page(List<JsonObject> rows, Request request) {
        int size = Math.max(1, request.intParam("pageSize", 10));
        int from = (Math.max(1, request.intParam("pageNum", 1)) - 1) * size;
        if (from >= rows.size()) {
            return "-8201";
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : rows.subList(from, Math.min(rows.size(), from + size))) {
            data.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.add("data", data);
        return reply;
    }

    /** A list asked for without a valid token: 401 with an empty list, which the list shows as empty. */
    private static Object noList() {
        JsonObject reply = Reply.needLogin();
        reply.add("data", new JsonArray());
        return reply;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (StubServer.state()) {
            for (JsonElement element : array) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }
}
