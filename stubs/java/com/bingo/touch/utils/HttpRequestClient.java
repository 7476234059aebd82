// Stand-in for com.bingo.touch.utils.HttpRequestClient of the Bingo Touch framework (not served anywhere).
package com.bingo.touch.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * URL parameter parsing and form posting.
 */
public class HttpRequestClient {

    /**
     * Parses url's query string into a map; values are URL-decoded.
     */
    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> params = new HashMap<String, String>();
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        for (String pair : url.substring(start + 1).split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? decode(kv[1]) : "");
        }
        return params;
    }

    /**
     * Sends a form POST and returns the JSON reply as a Map; an empty Map on failure.
     */
    public static Map<String, Object> sendPosts(String url, List<FormItem> items) {
        Map<String, Object> result = new HashMap<String, Object>();
        try {
            StringBuilder body = new StringBuilder();
            for (FormItem item : items) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(item.name, "UTF-8")).append('=')
                        .append(URLEncoder.encode(item.value == null ? "" : item.value, "UTF-8"));
            }

            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();

            InputStream in = conn.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                reply.write(buffer, 0, n);
            }
            in.close();
            conn.disconnect();

            JSONObject json = new JSONObject(reply.toString("UTF-8"));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                result.put(key, json.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
