// Stand-in for the LINE SDK v3's LineSdkContextManager: hands out the app's one SDK context.
package jp.line.android.sdk;

import jp.line.android.sdk.login.LineAuthManager;

public class LineSdkContextManager {
    private static final LineSdkContext sdkContext = new LineSdkContext();

    public static LineSdkContext getSdkContext() {
        return sdkContext;
    }

    public static class LineSdkContext {
        private final LineAuthManager authManager = new LineAuthManager();

        public LineAuthManager getAuthManager() {
            return authManager;
        }
    }
}
