/*
 * Every API method builds a typed request object with a freshly signed auth block, and request()
 * turns it into JSON with Gson. send then queues it on one shared OkHttpClient, so each method
 * returns at once. Results arrive only through the NetListener: onStart first on the calling
 * thread, then later onResponse or onFailure. Some methods return the Call so callers can cancel
 * it, while others drop it.
 */
package com.bribevel.base_lib.net;

import com.bribevel.base_lib.bean.AuthBean;
import com.bribevel.base_lib.bean.PublicTravelBean;
import com.bribevel.base_lib.bean.ServiceGuideBean;
import com.bribevel.base_lib.common.Config;
import com.bribevel.base_lib.jsonprama.Auth;
import com.bribevel.base_lib.jsonprama.CityPage;
import com.bribevel.base_lib.jsonprama.DiyHighway;
import com.bribevel.base_lib.jsonprama.Phone;
import com.bribevel.base_lib.jsonprama.PhoneSmscode;
import com.bribevel.base_lib.jsonprama.ProvTpi;
import com.bribevel.base_lib.jsonprama.RoadCode;
import com.bribevel.base_lib.jsonprama.Station;
import com.bribevel.base_lib.jsonprama.Suggestion;
import com.bribevel.base_lib.jsonprama.Version;
import com.bribevel.base_lib.listener.NetListener;
import com.bribevel.base_lib.utils.Md5Util;
import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * API requests: each API method POSTs its request body (with the auth block) as JSON to BASE + method name, asynchronously.
 * Callbacks run on OkHttp's thread: raw NetListeners get the response text, typed ones get the parsed object;
 * connection failures and non-2xx responses go to onFailure.
 */
@SuppressWarnings("unchecked")
public class HttpManager {
	private static final String BASE = "http://api.example/api/v1/gdcd2015/";
	private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
	/**
	 * Shared by all calls so they reuse one connection pool and dispatcher.
	 */
	private static final OkHttpClient client = new OkHttpClient();
	private static HttpManager instance;
	/**
	 * One Gson serves three uses: building request JSON, parsing typed replies and the
	 * object-to-object copy in auth.
	 */
	private final Gson gson = new Gson();

	public static synchronized HttpManager getInstance() {
		if (instance == null) {
			instance = new HttpManager();
		}
		return instance;
	}

	public Call getAllCity(int page, NetListener l) {
		CityPage body = new CityPage();
		body.setAuth(auth(CityPage.AuthEntity.class));
		body.setPage(page);
		return post("getAllCity", body, l);
	}

	/**
	 * lon and lat go out as text via String.valueOf, e.g. 113.5 becomes "113.5".
	 */
	public Call getStations(int cityCode, double lon, double lat, NetListener l) {
		Station body = new Station();
		body.setAuth(auth(Station.AuthEntity.class));
		body.setCityCode(cityCode);
		body.setLon(String.valueOf(lon));
		body.setLat(String.valueOf(lat));
		return post("getStations", body, l);
	}

	public void searchHighway(String name, String code, NetListener l) throws IOException {
		DiyHighway body = new DiyHighway();
		body.setAuth(auth(DiyHighway.AuthEntity.class));
		body.setRoadName(name);
		body.setRoadCode(code);
		post("searchHighway", body, l);
	}

	public void getFourHighway(NetListener l) {
		post("getFourHighway", authOnly(), l);
	}

	public void getProvTpi(NetListener l) {
		post("getProvTpi", today(), l);
	}

	/** GETs the given URL (electronic map) and passes the response text to l */
	public void getUrlDitu(String url, NetListener<String> l) throws IOException {
		// Skips request(), so the URL is used as given, without BASE or an auth block.
		send(new Request.Builder().url(url).build(), l, null);
	}

	public void getProvTpiChartData(NetListener l) {
		post("getProvTpiChartData", today(), l);
	}

	public void getRoadsDirTpi(String road, NetListener l) {
		RoadCode body = new RoadCode();
		body.setAuth(auth(RoadCode.AuthEntity.class));
		body.setRoadCodes(road);
		post("getRoadsDirTpi", body, l);
	}

	public void getAllBaoliao(String phone, NetListener l) {
		post("getAllBaoliao", phone(phone), l);
	}

	/**
	 * Uses the same Phone body as getAllBaoliao; only the method name in the URL differs.
	 */
	public Call getSmsCode(String phone, NetListener l) {
		return post("getSmsCode", phone(phone), l);
	}

	public Call login(String phone, String code, NetListener l) {
		PhoneSmscode body = new PhoneSmscode();
		body.setAuth(auth(PhoneSmscode.AuthEntity.class));
		body.setPhone(phone);
		body.setSmsCode(code);
		return post("login", body, l);
	}

	public void addSuggest(String name, String phone, String content, NetListener l) {
		Suggestion body = new Suggestion();
		body.setAuth(auth(Suggestion.AuthEntity.class));
		body.setUsername(name);
		body.setPhone(phone);
		body.setContent(content);
		post("addSuggest", body, l);
	}

	public Call getVersion(String version, NetListener l) {
		Version body = new Version();
		body.setAuth(auth(Version.AuthEntity.class));
		body.setVersion(version);
		return post("getVersion", body, l);
	}

	/** Report (baoliao): there is no request class, so the JSON object is built directly */
	public Call addBaoLiao(String phone, int type, String address, double lon, double lat, NetListener<String> l) {
		// LinkedHashMap keeps insertion order, so the JSON lists auth first, then userPhone, type,
		// place, lon and lat.
		Map<String, Object> body = new LinkedHashMap<>();
		body.put("auth", auth(Auth.AuthEntity.class));
		body.put("userPhone", phone);
		body.put("type", type);
		body.put("place", address);
		body.put("lon", lon);
		body.put("lat", lat);
		return post("addBaoLiao", body, l);
	}

	public void getAllGuidTitle(NetListener<ServiceGuideBean> l) {
		send(request("getAllGuidTitle", authOnly()), l, ServiceGuideBean.class);
	}

	public Call getPublicTravelLine(NetListener<PublicTravelBean> l) {
		return send(request("getPublicTravelLine", authOnly()), l, PublicTravelBean.class);
	}

	/**
	 * Fills a request class's own AuthEntity from AuthBean (all AuthEntity classes share field names).
	 * Signature = md5(opCode + timestamp + opPass), with the timestamp as yyyyMMddHHmmss.
	 */
	private <T> T auth(Class<T> type) {
		// A new SimpleDateFormat is made per call because instances aren't thread-safe; e.g. a
		// time of 15:04:05 ends the timestamp with 150405.
		String timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
		// Computed per request, so the timestamp and signature in one body always belong together.
		String signature = Md5Util.md5(Config.opCode + timestamp + Config.opPass);
		// Serialises AuthBean to a JSON tree and reads it back as the requested AuthEntity class;
		// any field whose name differs in the target is silently dropped.
		return gson.fromJson(gson.toJsonTree(AuthBean.getInstance(signature, timestamp)), type);
	}

	private Auth authOnly() {
		Auth body = new Auth();
		body.setAuth(auth(Auth.AuthEntity.class));
		return body;
	}

	private Phone phone(String phone) {
		Phone body = new Phone();
		body.setAuth(auth(Phone.AuthEntity.class));
		body.setPhone(phone);
		return body;
	}

	/** Request body carrying today's date (yyyy-MM-dd) */
	private ProvTpi today() {
		ProvTpi body = new ProvTpi();
		body.setAuth(auth(ProvTpi.AuthEntity.class));
		// Uses the device clock and default time zone, so a request near midnight carries the
		// device's local day.
		body.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
		return body;
	}

	private Request request(String method, Object body) {
		// The method name is appended straight to BASE, e.g. "login" posts to BASE + "login"; Gson
		// omits null fields by default, so unset request values are left out rather than sent as
		// null.
		return new Request.Builder().url(BASE + method)
				.post(RequestBody.create(JSON, gson.toJson(body))).build();
	}

	private Call post(String method, Object body, NetListener l) {
		return send(request(method, body), l, null);
	}

	/** With a null type the response text goes to l unchanged; otherwise it is parsed into type first */
	private Call send(Request request, final NetListener l, final Class<?> type) {
		Call call = client.newCall(request);
		// onStart runs on the caller's thread before the call is queued, so it always comes before
		// onResponse or onFailure.
		l.onStart(request.urlString());
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				// e.getMessage() may be null, so listeners can receive a null failure text.
				l.onFailure(e.getMessage());
			}

			@Override
			public void onResponse(Response response) throws IOException {
				// The body is read before the status check; string() consumes and closes it on
				// both paths.
				String body = response.body().string();
				if (!response.isSuccessful()) {
					// Non-2xx replies report e.g. "HTTP 404" and never reach onResponse.
					l.onFailure("HTTP " + response.code());
				} else {
					// With a type, a reply that isn't valid JSON for it makes Gson throw inside
					// this callback, so neither listener method runs.
					l.onResponse(type == null ? body : gson.fromJson(body, type));
				}
			}
		});
		// The Call is already queued when returned; callers that keep it can cancel it.
		return call;
	}
}
