package bingo.sso.client.android.utils;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.SystemDefaultHttpClient;

/**
 * Apache HttpClient for the sign-in calls. HttpClientUtils casts it to AbstractHttpClient for its
 * cookie store; SystemDefaultHttpClient is one and follows the JVM's proxy settings.
 */
public class HttpUtils {

	@SuppressWarnings("deprecation")
	public static HttpClient getHttpClient() {
		return new SystemDefaultHttpClient();
	}
}
