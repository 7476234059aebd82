// Stand-in for bingo.sso.client.android.AuthenticationException of the bingo SSO client (not served anywhere).
package bingo.sso.client.android;

/**
 * 单点登录认证失败。
 */
public class AuthenticationException extends Exception {

    public AuthenticationException(String message) {
        super(message);
    }
}
