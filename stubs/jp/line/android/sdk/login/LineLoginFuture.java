// Stand-in for the LINE SDK v3's LineLoginFuture: a login that has already ended.
package jp.line.android.sdk.login;

public class LineLoginFuture {
    public enum ProgressOfLogin { SUCCESS, FAILED, CANCELED }

    public static class AccessToken {
        public final String accessToken;

        AccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }

    private final ProgressOfLogin progress;
    private final AccessToken accessToken;

    LineLoginFuture(ProgressOfLogin progress, String accessToken) {
        this.progress = progress;
        this.accessToken = new AccessToken(accessToken);
    }

    // The login has ended, so the listener is called at once.
    public void addFutureListener(LineLoginFutureListener listener) {
        listener.loginComplete(this);
    }

    public ProgressOfLogin getProgress() {
        return progress;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
