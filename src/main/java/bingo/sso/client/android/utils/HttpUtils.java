/*
 * Builds a new Apache client on every call, so callers share neither connections nor cookies
 * between clients.
 */
package bingo.sso.client.android.utils;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;

import java.net.ProxySelector;

/**
 * Apache HttpClient for the sign-in calls. HttpClientUtils casts it to AbstractHttpClient for its
 * cookie store; its routes follow the JVM's proxy settings.
 */
public class HttpUtils {

	@SuppressWarnings("deprecation")
	public static HttpClient getHttpClient() {
		DefaultHttpClient client = new DefaultHttpClient();
		// The route planner reuses the client's own scheme registry, so it resolves the same
		// schemes the connection manager supports.
		client.setRoutePlanner(new ProxySelectorRoutePlanner(
				client.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
		return client;
	}
}
