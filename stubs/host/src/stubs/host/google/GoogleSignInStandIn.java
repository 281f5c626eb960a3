/*
 * Robolectric shadows that answer Google sign-in from the static email, name and next outcome held
 * here, so a test steers sign-in by setting these fields and calls reset between tests.
 */
package stubs.host.google;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for Google Play services' sign-in (the account picker and the token service), which
 * can't be had here. Robolectric shadows at the SDK's boundary (play-services-auth 20.7.0):
 * GoogleApiAvailability reports Play services present; SignInHubActivity's launch of Play
 * services' sign-in activity (zbe) is answered as the picker would, on the main looper, with the
 * one signed-in account held here (or a cancel/failure the test asked for); GoogleAuthUtil.getToken
 * answers for that account with the token "google-token:<email>:<name>". The SDK's own code
 * (GoogleSignInClient, the hub activity, getSignedInAccountFromIntent) runs up to it.
 */
public final class GoogleSignInStandIn {
    /** What the next sign-in does; back to SIGN_IN once used. */
    public enum Outcome { SIGN_IN, CANCEL, FAIL }

    public static String email;
    public static String name;
    public static Outcome next;

    static {
        reset();
    }

    private GoogleSignInStandIn() {}

    /** Holds the given account as the device's signed-in Google account. */
    public static void signedIn(String email, String name) {
        GoogleSignInStandIn.email = email;
        GoogleSignInStandIn.name = name;
    }

    /** Back to the default account and outcome (after each test). */
    public static void reset() {
        signedIn("ada@gmail.test", "Ada Google");
        next = Outcome.SIGN_IN;
    }

    @Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
    public static class ShadowAvailability {
        @Resetter
        public static void resetStandIn() {
            reset();
        }

        /**
         * Reports success for any context and minVersion, where the real GoogleApiAvailability
         * checks the Play services installed on the device.
         */
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(value = SignInHubActivity.class, isInAndroidSdk = false)
    public static class ShadowHub extends ShadowActivity {
        @RealObject private SignInHubActivity hub;

        /** In the SDK: starts Play services' sign-in activity for request 40962. */
        @Implementation
        protected void zbe(String action) {
            Outcome outcome = next;
            next = Outcome.SIGN_IN;
            Intent data = new Intent();
            int code = Activity.RESULT_OK;
            if (outcome == Outcome.SIGN_IN) {
                GoogleSignInAccount account = GoogleSignInAccount.zaa(email, null, email, name, null, null,
                        null, Long.MAX_VALUE / 2000, email, Set.of(new Scope("email"), new Scope("profile")));
                data.putExtra("signInAccount", ReflectionHelpers.callConstructor(SignInAccount.class,
                        ClassParameter.from(String.class, email), ClassParameter.from(GoogleSignInAccount.class, account),
                        ClassParameter.from(String.class, email)));
            } else {
                code = Activity.RESULT_CANCELED;
                data.putExtra("errorCode", outcome == Outcome.CANCEL ? 13 : 7); // 13 cancelled, 7 network error
            }
            int resultCode = code;
            new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(hub, "onActivityResult",
                    ClassParameter.from(int.class, 40962), ClassParameter.from(int.class, resultCode),
                    ClassParameter.from(Intent.class, data)));
        }
    }

    @Implements(value = com.google.android.gms.auth.GoogleAuthUtil.class, isInAndroidSdk = false)
    public static class ShadowGoogleAuthUtil {
        /**
         * Ignores scope and extras and makes no network call, unlike the real GoogleAuthUtil; any
         * account other than the held email throws.
         */
        @Implementation
        protected static String getToken(Context context, Account account, String scope, Bundle extras)
                throws GoogleAuthException {
            if (!account.name.equals(email)) throw new GoogleAuthException("BadUsername");
            return "google-token:" + email + ":" + name;
        }
    }
}
