// Stand-in for the LINE SDK v3's LineAuthManager: no LINE app here, so a login ends CANCELED unless a test sets it.
package jp.line.android.sdk.login;

import android.app.Activity;

public class LineAuthManager {
    private static LineLoginFuture nextLogin;

    public static void endNextLogin(LineLoginFuture.ProgressOfLogin progress, String accessToken) {
        nextLogin = new LineLoginFuture(progress, accessToken);
    }

    public LineLoginFuture login(Activity activity) {
        LineLoginFuture future = nextLogin != null ? nextLogin
                : new LineLoginFuture(LineLoginFuture.ProgressOfLogin.CANCELED, null);
        nextLogin = null;
        return future;
    }
}
