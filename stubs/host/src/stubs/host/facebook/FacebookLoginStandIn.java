/*
 * Shadows two Facebook SDK entry points with Robolectric so that a login and the Graph calls after
 * it complete without a network, driven by the static account and outcome below.
 */
package stubs.host.facebook;

import android.os.Handler;
import android.os.Looper;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.login.LoginClient;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for Facebook's login (its app or web login screen) and Graph API, which can't be had
 * here. Robolectric shadows at the SDK's boundary (facebook-login 16.3.0): LoginClient's hand-over
 * of the login request to a login method (tryCurrentHandler) is answered as Facebook would, on the
 * main looper, with an access token "facebook-token:<email>:<name>" for the one account held here
 * (or a cancel/error the test asked for); every Graph request (GraphRequest.Companion's
 * executeBatchAndWait, which all sync and async executions reach) is answered locally: "me" with
 * the id, name and e-mail of the account its token names, anything else (app settings,
 * gatekeepers, event logs) with {"data":[]}. The SDK's own code (LoginManager, FacebookActivity, LoginFragment, callbacks) runs
 * up to it.
 */
public final class FacebookLoginStandIn {
    /** What the next login does; back to LOG_IN once used. */
    public enum Outcome { LOG_IN, CANCEL, FAIL }

    public static String email;
    public static String name;
    public static Outcome next;

    static {
        reset();
    }

    private FacebookLoginStandIn() {}

    /** Holds the given account as the one logged in to Facebook. */
    public static void loggedIn(String email, String name) {
        FacebookLoginStandIn.email = email;
        FacebookLoginStandIn.name = name;
    }

    /** Back to the default account and outcome (after each test). */
    public static void reset() {
        loggedIn("bob@facebook.test", "Bob Facebook");
        next = Outcome.LOG_IN;
    }

    private static String userId(String email) {
        return String.valueOf(Math.abs(email.hashCode()));
    }

    @Implements(value = LoginClient.class, isInAndroidSdk = false)
    public static class ShadowLoginClient {
        @RealObject private LoginClient client;

        @Resetter
        public static void resetStandIn() {
            reset();
        }

        @Implementation
        protected boolean tryCurrentHandler() {
            LoginClient.Request request = client.getPendingRequest();
            Outcome outcome = next;
            next = Outcome.LOG_IN;
            LoginClient.Result result;
            if (outcome == Outcome.CANCEL) {
                result = LoginClient.Result.createCancelResult(request, "User canceled log in.");
            } else if (outcome == Outcome.FAIL) {
                result = LoginClient.Result.createErrorResult(request, "Login failed", "Facebook is not reachable", null);
            } else {
                AccessToken token = new AccessToken("facebook-token:" + email + ":" + name, FacebookSdk.getApplicationId(),
                        userId(email), request.getPermissions(), null, null,
                        AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(System.currentTimeMillis() + 60L * 24 * 3600 * 1000), new Date(), null, "facebook");
                result = LoginClient.Result.createTokenResult(request, token);
            }
            // A real handler would open a login screen and return, and its result would arrive
            // later; posting completeAndValidate keeps that order, so the SDK sees
            // tryCurrentHandler succeed before the result.
            new Handler(Looper.getMainLooper()).post(() -> client.completeAndValidate(result));
            return true;
        }
    }

    @Implements(className = "com.facebook.GraphRequest$Companion", isInAndroidSdk = false)
    public static class ShadowGraph {
        @Implementation
        protected List<GraphResponse> executeBatchAndWait(GraphRequestBatch batch) throws JSONException {
            List<GraphResponse> responses = new ArrayList<>();
            for (GraphRequest request : batch) {
                JSONObject body = new JSONObject().put("data", new JSONArray());
                AccessToken token = request.getAccessToken();
                String bearer = token != null ? token.getToken() : request.getParameters().getString("access_token", "");
                if ("me".equals(request.getGraphPath()) && bearer.startsWith("facebook-token:")) {
                    String[] parts = bearer.substring("facebook-token:".length()).split(":", 2);
                    body = new JSONObject().put("id", userId(parts[0])).put("email", parts[0]).put("name", parts[1]);
                }
                // No HTTP request is sent, so every response has no connection and no error.
                responses.add(new GraphResponse(request, null, body.toString(), body));
            }
            GraphRequest.runCallbacks$facebook_core_release(batch, responses);
            return responses;
        }
    }
}
