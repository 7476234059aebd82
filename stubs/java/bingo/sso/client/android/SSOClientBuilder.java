// Stand-in for bingo.sso.client.android.SSOClientBuilder of the bingo SSO client (not served anywhere).
package bingo.sso.client.android;

/**
 * Builds an SSOClient.
 */
public class SSOClientBuilder {

    private String clientId;

    private String ssoBaseEndpoint;

    public SSOClientBuilder setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public SSOClientBuilder setClientSecret(String clientSecret) {
        // No sign-in service is contacted, so the secret is unused
        return this;
    }

    public SSOClientBuilder setSsoBaseEndpoint(String ssoBaseEndpoint) {
        this.ssoBaseEndpoint = ssoBaseEndpoint;
        return this;
    }

    public SSOClient build() {
        return new SSOClient(clientId, ssoBaseEndpoint);
    }
}
