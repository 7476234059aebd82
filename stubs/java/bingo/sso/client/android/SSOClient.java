// Stand-in for bingo.sso.client.android.SSOClient of the bingo SSO client. The sign-in service is not
// rebuilt: this client always refuses, so the caller's own fallback (log in again, then the login page) runs.
package bingo.sso.client.android;

/**
 * Single sign-on client (stand-in: always refuses).
 */
public class SSOClient {

    private final String clientId;

    private final String ssoBaseEndpoint;

    SSOClient(String clientId, String ssoBaseEndpoint) {
        this.clientId = clientId;
        this.ssoBaseEndpoint = ssoBaseEndpoint;
    }

    /**
     * Exchanges a TGT for a login ticket; with no sign-in service, always throws AuthenticationException.
     */
    public String issueLoginTicket(String tgt) throws AuthenticationException {
        throw new AuthenticationException("no sign-in service for client " + clientId + " at " + ssoBaseEndpoint);
    }
}
