/*
 * Sends form-encoded POST requests through the client returned by HttpUtils.getHttpClient, and
 * keeps that client's cookie store in a static field after each call. post turns the map into
 * UTF-8 form pairs, sets an XMLHttpRequest default header and the element charset on the client's
 * parameters, executes the request, then publishes the cookie store. The private helpers turn a
 * map into name-value pairs or a hand-built form string, or read a UTF-8 stream into one string.
 */
package bingo.sso.client.android.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class HttpClientUtils {
    
    /**
     * Holds the cookie store of the client used by the latest post; null until a post has
     * returned.
     */
    public static CookieStore cookieStore;

	public static HttpResponse post(String url, Map<String, String> data) throws ClientProtocolException, IOException {
		HttpClient httpClient = HttpUtils.getHttpClient(); 
		HttpPost httppost = new HttpPost(url);
		
		// A null or empty map sends the POST with no body; toNameValuePairList would return null
		// for an empty map anyway.
		if(data != null && !data.isEmpty())
			httppost.setEntity(new UrlEncodedFormEntity(toNameValuePairList(data), HTTP.UTF_8));
		
		List<org.apache.http.Header> headers = new ArrayList<org.apache.http.Header>();		 
		headers.add(new BasicHeader("X-Requested-With", "XMLHttpRequest"));

		// These parameters are set on the client object itself, so they stay on it after this call
		// returns.
		httpClient.getParams().setParameter(ClientPNames.DEFAULT_HEADERS, headers);

		httpClient.getParams().setParameter(
				"http.protocol.element-charset", 
				HTTP.UTF_8);

		HttpResponse response = httpClient.execute(httppost);

		// Read only after execute returns, so a request that throws leaves the previous store in
		// place; the cast throws ClassCastException if the client is not an AbstractHttpClient.
		cookieStore = ((AbstractHttpClient) httpClient).getCookieStore() ;
		
		return response;
	}
	
	/**
	 * Pair order follows the map's key-set iteration order; an empty map gives null rather than an
	 * empty list.
	 */
	private static List<NameValuePair> toNameValuePairList(Map<String, String> content) {
		List<NameValuePair> nameValuePairs;

		if(content.isEmpty())
			nameValuePairs = null;

		else {			
			nameValuePairs = new ArrayList<NameValuePair>();
			for(String key: content.keySet())
				nameValuePairs.add(new BasicNameValuePair(key, content.get(key)));	
        }
		
		return nameValuePairs;
	}
	
	@SuppressWarnings("unused")
	private String toFormUrlencode(Map<String, String> content) {
		String s;

		if(content.isEmpty())
			s = "";
		else {			
			try {
				boolean f = true;
				StringBuilder sb = new StringBuilder();
				// f marks the first pair so '&' goes only between pairs, e.g. {a=1, b=2} gives
				// a=1&b=2, in key-set order.
				for(String key: content.keySet()) {
					if(f)
						f = false;
					else
						sb.append("&");

					sb.append(URLEncoder.encode(key, "UTF-8")).append("=")
						.append(URLEncoder.encode(content.get(key), "UTF-8"));
				}				
				
				s = sb.toString();
			}
			catch(UnsupportedEncodingException ex) {
				// Java always supports UTF-8, so this only turns the checked exception into an
				// unchecked one.
				throw new RuntimeException(ex);
			}
        }

		return s;
	}

	@SuppressWarnings("unused")
	private static String toString(InputStream response) throws IOException {
		StringBuffer sb = new StringBuffer();

		InputStreamReader inputStreamReader = new InputStreamReader(response, HTTP.UTF_8);
		BufferedReader bufferReader = new BufferedReader(inputStreamReader);

		String line ;
		// readLine drops line terminators and lines are joined with no separator, so "a\nb"
		// becomes "ab".
		do {
			line = bufferReader.readLine();
			if(line != null)
				sb.append(line);
		} while(line != null);

		return (sb != null) ? sb.toString() : null;
	}
}
