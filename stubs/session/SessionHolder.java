// Stand-in for the session holder of Alipay's SDK that app/bridge/BridgeCommand reads: the one
// session, with the context it runs in (null until one is set).
package session;

import android.content.Context;

public class SessionHolder {
    private static final SessionHolder instance = new SessionHolder();

    public Context context;

    public static SessionHolder getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
