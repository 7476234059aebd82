package bingo.touch.core.refect;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import bingo.sso.client.android.AuthenticationException;
import bingo.sso.client.android.SSOClient;
import bingo.sso.client.android.SSOClientBuilder;

import com.bingo.touch.BTActivity;
import com.bingo.touch.utils.FormItem;
import com.bingo.touch.utils.HttpRequestClient;
import com.bingo.touch.utils.SharedPrefManager;
import com.bingo.touch.utils.StringFormItem;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BTLinkActivity extends BTActivity {

    /**
     * initIntentData falls back to a built-in address when the extra is missing or empty.
     */
    private String SSO_BASE_ENDPOINT = "";

    /**
     * Page the web view opens. onCreate replaces it with the packUrl login URL when the licence is
     * unset or expired, and that login then returns to the old value.
     */
    private String startUrl = "";

    private String userId = "";

    private String clientId = "";

    private String clientSecret = "";

    private String appCode = "";

    private String appName;

    /**
     * Zero means no fix was read; sendLog then sends an empty string instead of the coordinate.
     */
    private double latitude = 0;

    private double longitude = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Fills the fields from the intent before super.onCreate runs; every later step in this
        // method reads them.
        initIntentData();

        super.onCreate(savedInstanceState);
        // 获取当前定位
        getCurrLocation();

        Intent intent = getIntent();

        Bundle bundle = intent.getExtras();
        JSONObject paramObject = new JSONObject();

        if (null != bundle) {
            // A non-null startUrl in the extras overrides the value initIntentData already read
            // under the same key.
            if (null != bundle.getString("startUrl")) {
                startUrl = bundle.getString("startUrl").toString();
            }

            if (null != bundle.getString("appName")) {
                headerCenterTv.setText(bundle.getString("appName"));
            }
            // Prepends "linkmessenger " to the existing user agent string for every page loaded in
            // this view.
            appView.getSettings().setUserAgentString("linkmessenger " + appView.getSettings().getUserAgentString());
            // Only an explicit true clears the cache and history and turns off caching for later
            // loads.
            if (bundle.containsKey("IsDebugMode")) {
                boolean isDebug = bundle.getBoolean("IsDebugMode");
                if (isDebug) {
                    appView.clearCache(true);
                    appView.clearHistory();
                    appView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                }
            }
        }

        // Exposes the stored access token to the web layer before any page loads; ssoLogin and
        // setSSOToken update the same variable.
        super.setRuntimeVariable("SSO_ACCESSTOKEN", SharedPrefManager.getInstance(this.getActivity()).getAccessToken());

        super.spinnerStart("", "加载中...");

        appView.clearCache(true);

        // 设置title
        headerCenterTv.setText(appName);

        // The expiry is compared with the current time in milliseconds. For example, a value one
        // hour in the past loads packUrl's login page, while a future value keeps startUrl and
        // posts a usage log.
        long expireDate = SharedPrefManager.getInstance(this.getActivity()).getLicensedExpiredTime();

        // 授权未设置或已过期时走登录地址
        if (expireDate == 0 || expireDate < (new Date()).getTime()) {

            // The current startUrl is URL-encoded into return_url, so the login page can send the
            // user back to it.
            startUrl = packUrl();
        } else {
            sendLog();
        }
        // paramObject is always empty here.
        super.setupWebview(startUrl, paramObject);


    }

    /**
     * A missing extra sets its field to null; only SSO_BASE_ENDPOINT gets a default.
     */
    private void initIntentData() {

        Intent intent = getIntent();
        SSO_BASE_ENDPOINT = intent.getStringExtra("SSO_BASE_ENDPOINT");
        if (TextUtils.isEmpty(SSO_BASE_ENDPOINT)) {
            SSO_BASE_ENDPOINT = "https://sso.example:8081/publicsso";
        }


        startUrl = intent.getStringExtra("startUrl");


        userId = intent.getStringExtra("userId");

        clientId = intent.getStringExtra("clientId");

        clientSecret = intent.getStringExtra("clientSecret");

        appName = intent.getStringExtra("appName");

        appCode = intent.getStringExtra("appCode");
    }

    /**
     * Builds the third-party login URL. User id, client id and secret go in as they are, and only
     * return_url is encoded, e.g. a start URL "p?x=1" becomes "p%3Fx%3D1".
     */
    private String packUrl() {
        String ret = SSO_BASE_ENDPOINT + "/rethirdparty/login?user_id=" + userId + "&client_id=" + clientId + "&client_secret=" + clientSecret + "&return_url=" + URLEncoder.encode(startUrl);
        return ret;
    }

    /**
     * Checks against the startUrl extra as launched, not the field, which onCreate may have
     * replaced with the login URL. Hosts compare case-insensitively, and a URL with no host never
     * matches.
     */
    private boolean isAppHost(String url) {
        String appHost = Uri.parse(String.valueOf(getIntent().getStringExtra("startUrl"))).getHost();
        return appHost != null && appHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    public void setSSOToken(String token) {
        super.setRuntimeVariable("SSO_ACCESSTOKEN", token);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        // Returning true stops the web view from loading the URL itself; any other URL returns
        // false and loads normally.
        boolean bResult = false;
        // The jmt scheme carries the login page's result in its query: user id, third-party id,
        // special secret, expiry and return_url.
        if (url.startsWith("jmt://cgi-bin/authorize")) {
            Map<String, String> urlParams = HttpRequestClient.getUrlParams(url);
            final String returnUrl = urlParams.get("return_url");
            final String userId = urlParams.get("user_id");
            SharedPrefManager.getInstance(BTLinkActivity.this.getActivity()).saveUserId(userId);
            final String thirdPartyId = urlParams.get("third_party_id");
            SharedPrefManager.getInstance(BTLinkActivity.this.getActivity()).saveThirdPartyId(thirdPartyId);
            final String userSpecialSecret = urlParams.get("user_special_secret");
            SharedPrefManager.getInstance(BTLinkActivity.this.getActivity()).saveUserSpecialSecret(userSpecialSecret);
            String expiry_date = urlParams.get("expiry_date");
            // A missing expiry_date is stored as 0, which onCreate treats as unset, so the next
            // launch goes to the login page.
            if (TextUtils.isEmpty(expiry_date)) {
                expiry_date = "0";
            }
            long expirydate = Long.parseLong(expiry_date);

            SharedPrefManager.getInstance(BTLinkActivity.this.getActivity()).saveLicensedExpiredTime(expirydate);

            if (TextUtils.isEmpty(returnUrl)) {
                Toast.makeText(BTLinkActivity.this.getActivity(), "returnUrl is empty!", Toast.LENGTH_SHORT).show();
                bResult = true;
            } else {
                // ssoLogin does network I/O, so it runs off the UI thread while the local loading
                // page is shown.
                new Thread() {
                    public void run() {

                        try {
                            silentLogin();
                        } catch (Exception e) {
                            // The sign-in service answered without a token: back to the login page
                            e.printStackTrace();
                            setupWebview(packUrl(), null);
                            return;
                        }
                        // On success the decoded return_url from the login page is loaded.
                        setupWebview(URLDecoder.decode(returnUrl), null);
                    }

                    private void silentLogin() {
                        ssoLogin(userId, thirdPartyId, userSpecialSecret);
                    }
                }.start();
                view.loadUrl("file:///android_asset/loading/html/loading.html");
                bResult = true;
            }
        } else if (url.startsWith("link://cgi-bin/authorize")) {
            Map<String, String> urlParams = HttpRequestClient.getUrlParams(url);
            final String returnUrl = urlParams.get("returnUrl");
            // The login ticket goes only to a page on the host of the app that was opened
            if (returnUrl == null || !isAppHost(URLDecoder.decode(returnUrl))) {
                Toast.makeText(BTLinkActivity.this.getActivity(), "returnUrl is invalid!", Toast.LENGTH_SHORT).show();
                return true;
            }

            new Thread() {
                // 用 TGT 换取登录票据，失败时重新登录并重试
                public void doLogin(int tryTime) {
                    // A fresh SSOClient is built on each attempt from the client id, secret and
                    // endpoint.
                    try {
                        SSOClientBuilder builder = new SSOClientBuilder();
                        builder.setClientId(clientId)
                                .setClientSecret(clientSecret)
                                .setSsoBaseEndpoint(SSO_BASE_ENDPOINT);

                        SSOClient ssoClient = builder.build();
                        String ticket = "";

                        try {
                            ticket = ssoClient.issueLoginTicket(SharedPrefManager.getInstance(BTLinkActivity.this.getActivity()).getTgtToken());

                        } catch (AuthenticationException e) {
                            e.printStackTrace();
                            // doLogin(2) runs with tryTime 2, 1, 0, so up to two re-logins. A
                            // third AuthenticationException loads startUrl and then throws, and
                            // the outer catch then calls setupWebview with packUrl's login page.
                            if (tryTime <= 0) {
                                setupWebview(startUrl, null);
                                throw new Exception("try fail!");
                            }
                            // Renews the TGT with the credentials the jmt flow saved before
                            // retrying. If ssoLogin itself throws, the outer catch loads the login
                            // page instead of retrying.
                            ssoLogin(SharedPrefManager.getInstance(BTLinkActivity.this.getActivity()).getUserId(), SharedPrefManager.getInstance(BTLinkActivity.this.getActivity()).getThirdPartyId(), SharedPrefManager.getInstance(BTLinkActivity.this.getActivity()).getUserSpecialSecret());
                            doLogin(tryTime - 1);
                            // Stops this attempt after the retry finishes, so it does not go on to
                            // build a URL with the empty ticket.
                            return;
                        }

                        final String decodedReturnUrl = URLDecoder.decode(returnUrl);
                        // Uses '&' when the return URL already has a query: "p?a=1" gives
                        // "p?a=1&login_ticket=T", and "p" gives "p?login_ticket=T".
                        String ParamChar = "?";
                        if (decodedReturnUrl.contains("?")) {
                            ParamChar = "&";
                        }
                        String url = decodedReturnUrl + ParamChar + "login_ticket=" + URLEncoder.encode(ticket);

                        // A usage log is sent only when a ticket was issued.
                        sendLog();
                        setupWebview(url, null);


                    } catch (Exception e) {
                        setupWebview(packUrl(), null);
                        e.printStackTrace();
                    }
                }

                public void run() {

                    doLogin(2);
                }

            }.start();
            view.loadUrl("file:///android_asset/loading/html/loading.html");
            bResult = true;
        }

        return bResult;

    }


    /**
     * Posts the user's stored credentials and the client credentials to the /v2 endpoint, asking
     * for a special secret, a service ticket and an OAuth access token. From the reply map it
     * stores the access token with its expiry and the TGT under ex.token, then exposes the token
     * to the web layer. A missing key throws NullPointerException and a non-numeric expiry throws
     * NumberFormatException; both callers catch Exception.
     */
    private void ssoLogin(String userId, String thirdPartyId, String userSpecialSecret) {

        String ssoUrl = SSO_BASE_ENDPOINT + "/v2";

        List<FormItem> list = new ArrayList<FormItem>();
        list.add(new StringFormItem("userid", userId));
        list.add(new StringFormItem("openid.ex.client_id", clientId));
        list.add(new StringFormItem("openid.ex.client_secret", clientSecret));
        list.add(new StringFormItem("specialsecret", userSpecialSecret));
        list.add(new StringFormItem("thirdpartyid", thirdPartyId));
        list.add(new StringFormItem("openid.ex.get_spec_secret", "y"));
        list.add(new StringFormItem("credential_type", "password"));
        list.add(new StringFormItem("openid.ex.get_service_ticket", "y"));
        list.add(new StringFormItem("openid.mode", "checkid_setup"));
        list.add(new StringFormItem("openid.ex.get_oauth_access_token", "y"));

        Map<String, Object> result = HttpRequestClient.sendPosts(ssoUrl, list);

        SharedPrefManager sp = SharedPrefManager.getInstance(BTLinkActivity.this.getActivity());
        String oauth_access_token = result.get("ex.oauth_access_token").toString();

        long oauth_access_token_expires = Long.parseLong(result.get("ex.oauth_access_token_expires").toString());

        // The access token is saved before ex.token is read, so a reply without a TGT still leaves
        // the new access token stored.
        sp.saveAccessToken(oauth_access_token, oauth_access_token_expires);
        SharedPrefManager.getInstance(BTLinkActivity.this.getActivity()).saveTgtToken(result.get("ex.token").toString());
        super.setRuntimeVariable("SSO_ACCESSTOKEN", oauth_access_token);

    }

    public void refreshAccessToken() {
    }

    /**
     * Posts one event record, wrapped in a JSON array, as the form field eventLog. It runs on its
     * own thread so the caller never waits. The record carries user, client, app code and name,
     * device id, location and the current time in milliseconds.
     */
    private void sendLog() {

        new Thread() {
            public void run() {

                JSONObject json = new JSONObject();
                JSONObject app = new JSONObject();
                TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                String deviceId = "";
                // deviceId stays empty when no telephony service is returned.
                if (tm != null)
                    deviceId = tm.getDeviceId();
                try {
                    app.put("UserID", SharedPrefManager.getInstance(BTLinkActivity.this.getActivity()).getUserId());
                    app.put("appCode", appCode);
                    app.put("appName", appName);

                    json.put("userId", SharedPrefManager.getInstance(BTLinkActivity.this.getActivity()).getUserId());
                    json.put("clientId", clientId);
                    json.put("eventCode", "004");
                    json.put("deviceId", deviceId);
                    json.put("deviceType", "1");
                    // Zero, the field default for no fix, is sent as an empty string.
                    json.put("userLatitude", latitude == 0 ? "" : latitude);
                    json.put("userLongitude", longitude == 0 ? "" : longitude);
                    json.put("content", app.toString());
                    json.put("appCode", appCode);
                    json.put("recordTimeMS", (new Date()).getTime());

                } catch (JSONException e) {
                    // If a put fails, the record is still sent with the fields added before it.
                    e.printStackTrace();
                }

                // When present, LOG_BASE_ENDPOINT is used as the full URL; no path is appended to
                // it.
                String LOG_BASE_ENDPOINT = getIntent().getStringExtra("LOG_BASE_ENDPOINT");

                String url = "https://sso.example:8081/webservice/log/saveAllEventLog";
                if (!TextUtils.isEmpty(LOG_BASE_ENDPOINT)) {
                    url = LOG_BASE_ENDPOINT;
                }


                JSONArray array = new JSONArray();
                array.put(json);

                List<FormItem> list = new ArrayList<FormItem>();
                list.add(new StringFormItem("eventLog", array.toString()));

                HttpRequestClient.sendPosts(url, list);
            }
        }.start();
    }


    /**
     * 获取当前位置
     */
    public void getCurrLocation() {
        // Reads only the last known location and never waits for a new fix. When GPS is enabled it
        // tries GPS, then network; otherwise it tries network alone. A fix sets the fields sendLog
        // reads and is saved to preferences; with none, the fields keep their previous values, 0
        // at first.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        SharedPrefManager sp = SharedPrefManager.getInstance(this.getActivity());
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // GPS Provider
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                sp.saveUserLatitude(String.valueOf(latitude));
                sp.saveUserLongitude(String.valueOf(longitude));
            }
        } else {
            // Location Request
            LocationListener locationListener = new LocationListener() {
                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }

                @Override
                public void onLocationChanged(Location location) {
                    // Only logs the new position; latitude and longitude are not updated here.
                    if (location != null) {
                        Log.e("Map", "Location changed : Lat: " + location.getLatitude() + " Lng: " + location.getLongitude());
                    }
                }
            };

            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                sp.saveUserLatitude(String.valueOf(latitude));
                sp.saveUserLongitude(String.valueOf(longitude));
            }
        }
    }

}
