/*
 * A stand-in for the app's server and for WeChat's web API, used by the tests and by the start
 * command. It serves on 127.0.0.1 at a free port and works on the data of stubs/server/data.json,
 * loaded fresh at each start ("{base}" in the file becomes this server's address):
 *   /app.php                   the app's API: form or query params act, uid, token, version, ...
 *   /download/<name>.apk       some bytes for a download
 *   /avatar/<uid>.png          the user's head image (uploaded with act avatar, else a default one)
 *   /img/<name>.png            a picture for articles and shares
 *   /sns/oauth2/access_token   WeChat: app id, secret and a one-time code "wxcode_xiazhuan_..." give a token
 *   /sns/userinfo              WeChat: the user of a token
 */
package com.zenretro.xiazhuan.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class StubServer {
	/** 需要登录的接口 */
	private static final Set<String> USER_ACTS = new HashSet<String>(Arrays.asList("user", "zhuanfa_get_result",
			"parent_invite", "yaoqing", "hongbao", "qq", "chai_hongbao", "avatar"));

	private final HttpServer http;
	private final JSONObject data;
	/** 每个 act 收到的请求数 */
	private final Map<String, Integer> hits = new HashMap<String, Integer>();
	/** 用过的微信 code */
	private final Set<String> usedCodes = new HashSet<String>();
	/** 微信 access_token -> openid */
	private final Map<String, String> wxTokens = new HashMap<String, String>();
	private final Random random = new Random();

	private StubServer() throws Exception {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		String text = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
		data = new JSONObject(text.replace("{base}", baseUrl()));
		http.createContext("/", this::handle);
		http.start();
	}

	public static StubServer start() throws Exception {
		return new StubServer();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public String apiUrl() {
		return baseUrl() + "/app.php";
	}

	/** 全部数据（活的，测试可读可改） */
	public JSONObject data() {
		return data;
	}

	/** 收到的 act 请求数 */
	public synchronized int hits(String act) {
		return hits.containsKey(act) ? hits.get(act) : 0;
	}

	public void stop() {
		http.stop(0);
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> p = params(ex);
			if (path.equals("/app.php")) {
				reply(ex, 200, api(p));
			} else if (path.startsWith("/download/") && path.endsWith(".apk")) {
				send(ex, 200, "application/vnd.android.package-archive", apk());
			} else if (path.startsWith("/avatar/") && path.endsWith(".png") && users().has(name(path))) {
				send(ex, 200, "image/png", png(data.getJSONObject("avatars").optString(name(path), null)));
			} else if (path.startsWith("/img/") && path.endsWith(".png")) {
				send(ex, 200, "image/png", png(null));
			} else if (path.equals("/sns/oauth2/access_token")) {
				reply(ex, 200, wxAccessToken(p));
			} else if (path.equals("/sns/userinfo")) {
				reply(ex, 200, wxUserInfo(p));
			} else {
				reply(ex, 404, "not found");
			}
		} catch (Exception e) {
			e.printStackTrace();
			reply(ex, 500, e.toString());
		} finally {
			ex.close();
		}
	}

	/** 查询串与表单参数，UTF-8 */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		String query = ex.getRequestURI().getRawQuery();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
			int eq = part.indexOf('=');
			if (eq > 0) {
				p.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
			}
		}
		return p;
	}

	private static String name(String path) {
		return path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
	}

	private static void reply(HttpExchange ex, int status, Object body) throws IOException {
		String text = String.valueOf(body);
		String type = text.startsWith("<") ? "text/html" : (body instanceof String ? "text/plain" : "application/json");
		send(ex, status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private Object api(Map<String, String> p) throws Exception {
		String act = p.containsKey("act") ? p.get("act") : "";
		hits.put(act, hits(act) + 1);
		JSONObject u = user(p);
		if (u == null && USER_ACTS.contains(act)) {
			return error("401", "请先登录");
		}
		switch (act) {
		case "user":
			return u;
		case "zhuanfa_cate":
			return data.getJSONArray("categories");
		case "zhuanfa":
			return articles(p);
		case "zhuanfa_detail":
			return detail(p, u);
		case "zhuanfa_get_result":
			return shareResult(p, u);
		case "version":
		case "kefuqq":
		case "qqqun":
			return data.getString(act);
		case "parent_invite":
		case "parent_invite_hongbao":
			return inviter(u) == null ? new JSONArray() : inviter(u);
		case "yaoqing":
		case "hongbao":
			return new JSONObject(data.getJSONObject(act).toString().replace("{uid}", u.getString("uid")));
		case "qiang_hongbao":
			return pageUrl("hongbao_page", u, "");
		case "qq":
			return bindQq(p.get("qq"), u);
		case "chai_hongbao":
			return openHongbao(u);
		case "phb":
			return ranking(p.get("phb_type"));
		case "avatar":
			return saveAvatar(p.get("avatar"), u);
		case "popup":
			return data.getJSONObject("popup");
		case "gonggao":
			return notices(p, u);
		case "login_error":
			data.getJSONArray("login_errors").put(new JSONObject().put("uid", p.get("uid"))
					.put("error_msg", p.get("error_msg")).put("phoneinfo", p.get("phoneinfo")));
			return new JSONObject();
		case "wxlogin":
			return wxLogin(p);
		case "gonggao_detail":
		case "hongbao_page":
		case "duihuan":
		case "yaoqing_detail":
		case "yaoqing_jiangli":
		case "mingxi":
		case "zhuanfa_page":
			return page(act, p, users().optJSONObject(String.valueOf(p.get("uid"))));
		default:
			return error("404", "未知的请求");
		}
	}

	private static JSONObject error(String code, String msg) throws Exception {
		return new JSONObject().put("code", code).put("msg", msg);
	}

	private JSONObject users() throws Exception {
		return data.getJSONObject("users");
	}

	/** uid 与 token 对得上的用户，否则 null */
	private JSONObject user(Map<String, String> p) throws Exception {
		JSONObject u = users().optJSONObject(String.valueOf(p.get("uid")));
		return u != null && u.optString("token").equals(p.get("token")) ? u : null;
	}

	private JSONObject inviter(JSONObject u) throws Exception {
		JSONObject i = u == null ? null : users().optJSONObject(u.optString("inviter"));
		return i == null ? null : new JSONObject().put("uid", i.getString("uid")).put("username", i.getString("username"))
				.put("figureurl_qq", i.getString("figureurl_qq"));
	}

	/** 本服务器上带用户身份的页面地址 */
	private String pageUrl(String act, JSONObject u, String extra) {
		return apiUrl() + "?act=" + act + "&uid=" + (u == null ? "" : u.optString("uid")) + "&token="
				+ (u == null ? "" : u.optString("token")) + extra;
	}

	private static int number(String text, int fallback) {
		try {
			return Integer.parseInt(text);
		} catch (Exception e) {
			return fallback;
		}
	}

	private JSONObject article(String id) throws Exception {
		JSONArray all = data.getJSONArray("articles");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("zf_id").equals(id)) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	/** 某分类文章的一页 */
	private JSONArray articles(Map<String, String> p) throws Exception {
		JSONArray all = data.getJSONArray("articles");
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("cate_id").equals(p.get("cate_id"))) {
				list.add(all.getJSONObject(i));
			}
		}
		JSONArray page = new JSONArray();
		for (JSONObject a : slice(list, number(p.get("page"), 1), number(p.get("pagesize"), 20))) {
			page.put(new JSONObject().put("zf_id", a.get("zf_id")).put("title", a.get("title")).put("img", a.get("img"))
					.put("desc", a.get("desc")).put("tab_id", a.get("tab_id")).put("tag", a.get("tag")));
		}
		return page;
	}

	private static <T> List<T> slice(List<T> list, int page, int size) {
		int from = Math.max(0, (page - 1) * size);
		return page < 1 || from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + size));
	}

	private JSONObject detail(Map<String, String> p, JSONObject u) throws Exception {
		String zfId = p.get("zf_id");
		// 没有指定文章时转发第一篇
		JSONObject a = zfId == null || zfId.isEmpty() ? data.getJSONArray("articles").getJSONObject(0) : article(zfId);
		if (a == null) {
			return error("404", "文章不存在");
		}
		String id = a.getString("zf_id");
		String share = apiUrl() + "?act=zhuanfa_page&zf_id=" + id + "&from=" + (u == null ? "" : u.getString("uid"));
		String orange = "<font color='#ff8800'>%s</font>";
		String info = "单价" + String.format(orange, a.getString("price")) + "元|今日收入"
				+ String.format(orange, u == null ? "0.00" : u.getString("day_jifenbao")) + "元|余额"
				+ String.format(orange, u == null ? "0.00" : u.getString("jifenbao")) + "元|" + (u == null ? "0" : "1") + "|1";
		return new JSONObject().put("zf_id", id).put("page_url", pageUrl("zhuanfa_page", u, "&zf_id=" + id)).put("share_url", share)
				.put("wx_url", share + "&ch=wx").put("img", a.get("img")).put("title", a.get("title"))
				.put("content", a.get("desc")).put("share_type", a.optString("share_type", "1"))
				.put("share_msg", u == null ? "请先登录后再转发" : u.getString("block_remark")).put("user_info", info)
				.put("share_info", "转发赚钱|每次有效阅读得" + a.getString("price") + "元|#ff8800|" + a.optString("share_enabled", "1"));
	}

	/** 记一笔收入：余额、今日收入、该类收入与明细 */
	private void credit(JSONObject u, String amount, String type, String note) throws Exception {
		for (String key : new String[] { "jifenbao", "day_jifenbao", type + "_jifenbao" }) {
			u.put(key, new BigDecimal(u.optString(key, "0")).add(new BigDecimal(amount)).setScale(2).toPlainString());
		}
		JSONObject ledgers = data.getJSONObject("ledgers");
		if (!ledgers.has(u.getString("uid"))) {
			ledgers.put(u.getString("uid"), new JSONArray());
		}
		ledgers.getJSONArray(u.getString("uid")).put(new JSONObject().put("type", type).put("amount", amount)
				.put("note", note).put("time", String.valueOf(System.currentTimeMillis() / 1000)));
	}

	private JSONObject shareResult(Map<String, String> p, JSONObject u) throws Exception {
		JSONObject a = article(p.get("zf_id"));
		if (a == null) {
			return error("404", "文章不存在");
		}
		credit(u, a.getString("price"), "renwu", "转发《" + a.getString("title") + "》到" + p.get("share_type"));
		return new JSONObject().put("msg", "分享成功，获得" + a.getString("price") + "元");
	}

	private JSONObject bindQq(String qq, JSONObject u) throws Exception {
		if (qq == null || !qq.matches("[1-9][0-9]{4,10}")) {
			return error("1", "请输入正确的QQ号");
		}
		return u.put("qq", qq);
	}

	private JSONObject openHongbao(JSONObject u) throws Exception {
		if (u.optString("is_hongbao").equals("1")) {
			return error("1", "您已拆过新人红包");
		}
		String amount = data.getString("hongbao_amount");
		u.put("is_hongbao", "1");
		credit(u, amount, "qiang", "新人红包");
		return new JSONObject().put("jiangli", amount).put("url", pageUrl("hongbao_page", u, ""));
	}

	/** 邀请人数：各级之和 */
	private static BigDecimal invites(JSONObject u) {
		BigDecimal sum = BigDecimal.ZERO;
		String[] levels = u.optString("yaoqing_count").split("\\|");
		for (int i = 1; i < levels.length; i++) {
			sum = sum.add(new BigDecimal(number(levels[i], 0)));
		}
		return sum;
	}

	private Object ranking(String type) throws Exception {
		if (!"shouru".equals(type) && !"yaoqing".equals(type)) {
			return error("1", "没有这个排行榜");
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (Iterator<String> it = users().keys(); it.hasNext();) {
			JSONObject u = users().getJSONObject(it.next());
			list.add(new JSONObject().put("username", u.get("username")).put("figureurl_qq", u.get("figureurl_qq"))
					.put("value", type.equals("shouru") ? u.getString("jifenbao") : invites(u).toPlainString()));
		}
		list.sort((a, b) -> new BigDecimal(b.optString("value")).compareTo(new BigDecimal(a.optString("value"))));
		return new JSONArray(list);
	}

	private JSONObject saveAvatar(String base64, JSONObject u) throws Exception {
		byte[] png;
		try {
			png = Base64.getMimeDecoder().decode(base64);
		} catch (Exception e) {
			png = new byte[0];
		}
		if (png.length < 8 || png[0] != (byte) 0x89 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') {
			return error("1", "头像上传失败");
		}
		data.getJSONObject("avatars").put(u.getString("uid"), Base64.getEncoder().encodeToString(png));
		return u.put("figureurl_qq", baseUrl() + "/avatar/" + u.getString("uid") + ".png?v=" + System.currentTimeMillis());
	}

	private byte[] png(String base64) throws Exception {
		return Base64.getDecoder().decode(base64 != null ? base64 : data.getString("default_avatar"));
	}

	private static byte[] apk() {
		byte[] b = new byte[20480];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) (i % 251);
		}
		b[0] = 'P';
		b[1] = 'K';
		b[2] = 3;
		b[3] = 4;
		return b;
	}

	private JSONArray readMarks(JSONObject u) throws Exception {
		JSONObject marks = data.getJSONObject("gonggao_read");
		if (!marks.has(u.getString("uid"))) {
			marks.put(u.getString("uid"), new JSONArray());
		}
		return marks.getJSONArray(u.getString("uid"));
	}

	private boolean isRead(JSONObject u, String id) throws Exception {
		JSONArray marks = u == null ? new JSONArray() : readMarks(u);
		for (int i = 0; i < marks.length(); i++) {
			if (marks.getString(i).equals(id)) {
				return true;
			}
		}
		return false;
	}

	/** 公告的一页，带该用户的已读标记 */
	private JSONArray notices(Map<String, String> p, JSONObject u) throws Exception {
		JSONArray all = data.getJSONArray("notices");
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < all.length(); i++) {
			list.add(all.getJSONObject(i));
		}
		JSONArray page = new JSONArray();
		for (JSONObject n : slice(list, number(p.get("page"), 1), number(p.get("pagesize"), 15))) {
			String id = n.getString("gonggao_id");
			String url = apiUrl() + "?act=gonggao_detail&id=" + id + "&uid=" + (u == null ? "" : u.getString("uid"));
			page.put(new JSONObject().put("gonggao_id", id).put("gonggao_title", n.get("gonggao_title"))
					.put("add_time", n.get("add_time")).put("is_read", isRead(u, id) ? "1" : "0")
					.put("detail_url", n.getString("detail").isEmpty() ? "" : url));
		}
		return page;
	}

	private JSONObject wxLogin(Map<String, String> p) throws Exception {
		String openid = String.valueOf(p.get("openid"));
		if (!openid.equals(wxTokens.get(p.get("access_token")))) {
			return error("403", "微信授权已失效，请重新登录");
		}
		int max = 0;
		for (Iterator<String> it = users().keys(); it.hasNext();) {
			JSONObject u = users().getJSONObject(it.next());
			if (openid.equals(u.optString("openid"))) {
				return u;
			}
			max = Math.max(max, number(u.getString("uid"), 0));
		}
		String uid = String.valueOf(max + 1);
		JSONObject u = new JSONObject().put("uid", uid).put("token", "t" + uid + "_" + Long.toHexString(random.nextLong()))
				.put("username", p.get("nickname")).put("figureurl_qq", p.get("headimgurl")).put("qq", "");
		for (String key : new String[] { "", "day_", "renwu_", "fc_", "fa_", "qiang_", "sign_", "other_", "tixian_" }) {
			u.put(key + "jifenbao", "0.00");
		}
		u.put("day_yaoqing", "0|0").put("yaoqing_count", "x|0|0|0|0|0").put("block_remark", "").put("is_hongbao", "0")
				.put("inviter", "").put("openid", openid);
		users().put(uid, u);
		return u;
	}

	private JSONObject wxAccessToken(Map<String, String> p) throws Exception {
		JSONObject wx = data.getJSONObject("wechat");
		String code = String.valueOf(p.get("code"));
		if (!wx.getString("appid").equals(p.get("appid"))) {
			return new JSONObject().put("errcode", 40013).put("errmsg", "invalid appid");
		}
		if (!wx.getString("secret").equals(p.get("secret"))) {
			return new JSONObject().put("errcode", 40125).put("errmsg", "invalid appsecret");
		}
		if (!"authorization_code".equals(p.get("grant_type"))) {
			return new JSONObject().put("errcode", 40002).put("errmsg", "invalid grant_type");
		}
		// Codes here need only this fixed prefix and the once-only check, and never expire; WeChat
		// codes come from a real sign-in and lapse soon after they are issued.
		if (!code.startsWith("wxcode_xiazhuan_") || !usedCodes.add(code)) {
			return new JSONObject().put("errcode", 40029).put("errmsg", "invalid code");
		}
		// Every accepted code yields the one openid of the wechat user in data.json, whereas
		// WeChat returns the user who signed in.
		String openid = wx.getJSONObject("user").getString("openid");
		String token = "wxat_" + Long.toHexString(random.nextLong());
		// Tokens kept here never lapse, though expires_in reports 7200 seconds; WeChat's access
		// tokens stop working after that time.
		wxTokens.put(token, openid);
		// The refresh token is random and never kept, so no path here accepts it, while WeChat can
		// renew an access token with it; the scope is also fixed here rather than the one granted.
		return new JSONObject().put("access_token", token).put("expires_in", 7200)
				.put("refresh_token", "wxrt_" + Long.toHexString(random.nextLong())).put("openid", openid)
				.put("scope", "snsapi_userinfo");
	}

	private JSONObject wxUserInfo(Map<String, String> p) throws Exception {
		String openid = wxTokens.get(p.get("access_token"));
		if (openid == null) {
			return new JSONObject().put("errcode", 40001).put("errmsg", "invalid credential, access_token is invalid");
		}
		if (!openid.equals(p.get("openid"))) {
			return new JSONObject().put("errcode", 40003).put("errmsg", "invalid openid");
		}
		return new JSONObject(data.getJSONObject("wechat").getJSONObject("user").toString()).put("privilege", new JSONArray());
	}

	/** 服务器网页（WebView 打开） */
	private String page(String act, Map<String, String> p, JSONObject u) throws Exception {
		if (u == null && act.equals("hongbao_page")) {
			return html("抢红包", "<p>下载瞎转，天天抢红包</p><a href=\"" + baseUrl() + "/download/xiazhuan.apk\">下载</a>");
		}
		if (u == null && !act.equals("zhuanfa_page") && !act.equals("gonggao_detail")) {
			return html("瞎转", "<p>请先登录</p>");
		}
		int level = Math.max(1, Math.min(5, number(p.get("level"), 1)));
		switch (act) {
		case "gonggao_detail":
			return noticePage(p.get("id"), u);
		case "hongbao_page":
			return html("抢红包", "<p>余额：" + u.getString("jifenbao") + "元</p><p>红包收入：" + u.getString("qiang_jifenbao")
					+ "元</p><p>新人红包：" + (u.getString("is_hongbao").equals("1") ? "已拆" : "未拆") + "</p>"
					+ "<a href=\"javascript:xiazhuan.share()\">分享红包</a>");
		case "duihuan":
			return html("兑换", "<p>可兑换余额：" + u.getString("jifenbao") + "元</p><p>满10元可兑换话费或提现到微信</p>");
		case "yaoqing_detail":
			return html("第" + level + "级好友", "<p>共" + u.getString("yaoqing_count").split("\\|")[level] + "人</p>"
					+ invitees(u.getString("uid"), level));
		case "yaoqing_jiangli":
			return html("第" + level + "级奖励", "<p>每邀请1位第" + level + "级好友奖励"
					+ data.getJSONArray("jiangli").getString(level - 1) + "元</p>");
		case "mingxi":
			return ledgerPage(String.valueOf(p.get("type")), u);
		default:
			JSONObject a = article(p.get("zf_id"));
			return a == null ? html("瞎转", "<p>文章不存在</p>")
					: html(a.getString("title"), "<img src=\"" + a.getString("img") + "\"/><p>" + a.getString("desc") + "</p>");
		}
	}

	private static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
				+ title + "</h3>" + body + "</body></html>";
	}

	/** 公告详情，打开即为该用户已读 */
	private String noticePage(String id, JSONObject u) throws Exception {
		JSONArray all = data.getJSONArray("notices");
		for (int i = 0; i < all.length(); i++) {
			JSONObject n = all.getJSONObject(i);
			if (n.getString("gonggao_id").equals(id) && !n.getString("detail").isEmpty()) {
				if (u != null && !isRead(u, id)) {
					readMarks(u).put(id);
				}
				return html(n.getString("gonggao_title"), "<p>" + n.getString("detail") + "</p>");
			}
		}
		return html("公告", "<p>您查看的公告不存在</p>");
	}

	/** 第 level 级好友的名单 */
	private String invitees(String uid, int level) throws Exception {
		Set<String> current = new HashSet<String>(Arrays.asList(uid));
		StringBuilder names = new StringBuilder();
		for (int l = 1; l <= level; l++) {
			Set<String> next = new HashSet<String>();
			names.setLength(0);
			for (Iterator<String> it = users().keys(); it.hasNext();) {
				JSONObject u = users().getJSONObject(it.next());
				if (current.contains(u.optString("inviter"))) {
					next.add(u.getString("uid"));
					names.append("<li>").append(u.getString("username")).append("</li>");
				}
			}
			current = next;
		}
		return "<ul>" + names + "</ul>";
	}

	private String ledgerPage(String type, JSONObject u) throws Exception {
		JSONArray all = data.getJSONObject("ledgers").optJSONArray(u.getString("uid"));
		StringBuilder rows = new StringBuilder();
		for (int i = 0; all != null && i < all.length(); i++) {
			JSONObject e = all.getJSONObject(i);
			if (e.getString("type").equals(type)) {
				rows.append("<li>").append(e.getString("note")).append(" +").append(e.getString("amount")).append("元</li>");
			}
		}
		return html("收入明细", "<p>合计：" + u.optString(type + "_jifenbao", "0.00") + "元</p><ul>" + rows + "</ul>");
	}
}
