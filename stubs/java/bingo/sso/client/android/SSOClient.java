// Stand-in for bingo.sso.client.android.SSOClient of the bingo SSO client. The sign-in service is not
// rebuilt: this client always refuses, so the caller's own fallback (log in again, then the login page) runs.
package bingo.sso.client.android;

/**
 * 单点登录客户端（替身：总是拒绝）。
 */
public class SSOClient {

    private final String clientId;

    private final String ssoBaseEndpoint;

    SSOClient(String clientId, String ssoBaseEndpoint) {
        this.clientId = clientId;
        this.ssoBaseEndpoint = ssoBaseEndpoint;
    }

    /**
     * 用 TGT 换取登录票据；替身没有登录服务，总是抛出 AuthenticationException。
     */
    public String issueLoginTicket(String tgt) throws AuthenticationException {
        throw new AuthenticationException("no sign-in service for client " + clientId + " at " + ssoBaseEndpoint);
    }
}
