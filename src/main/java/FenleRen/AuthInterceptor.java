/*
 * Adds credentials to a request before any challenge arrives (preemptive Basic auth). It reads the
 * target auth state, the credentials provider and the target host from the standard HttpClient
 * context attributes. If no scheme is set yet, it installs a BasicScheme with the credentials
 * stored for that host and port.
 */
package FenleRen;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.AuthState;
import org.apache.http.auth.Credentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.protocol.HttpContext;

public final class AuthInterceptor implements HttpRequestInterceptor {

	public final void process(HttpRequest request, HttpContext context) {
		AuthState authState = (AuthState) context.getAttribute("http.auth.target-scope");
		CredentialsProvider credsProvider = (CredentialsProvider) context.getAttribute("http.auth.credentials-provider");
		HttpHost targetHost = (HttpHost) context.getAttribute("http.target_host");

		// Requests whose auth state already has a scheme are left alone. A host with no stored
		// credentials gets no scheme and goes out unauthenticated.
		if (authState.getAuthScheme() == null) {
			AuthScope authScope = new AuthScope(targetHost.getHostName(), targetHost.getPort());
			Credentials creds = credsProvider.getCredentials(authScope);
			if (creds != null) 
			{
				authState.setAuthScheme(new BasicScheme());
				authState.setCredentials(creds);
			}
		}
	}
}
