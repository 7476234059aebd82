// Stand-in for bingo.sso.client.android.AuthenticationException of the bingo SSO client (not served anywhere).
package bingo.sso.client.android;

/**
 * Single sign-on authentication failed.
 */
public class AuthenticationException extends Exception {

    public AuthenticationException(String message) {
        super(message);
    }
}
