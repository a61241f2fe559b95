// Stand-in for the tid store of Alipay's SDK that app/bridge/BridgeCommand writes to: each tid
// kept under the name it was recorded for, in the app's preferences.
package storage;

import android.content.Context;
import android.content.SharedPreferences;

public class TidRecorder {
    private static TidRecorder instance;

    private final SharedPreferences prefs;

    private TidRecorder(Context context) {
        prefs = context.getSharedPreferences("tid", Context.MODE_PRIVATE);
    }

    public static synchronized TidRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new TidRecorder(context);
        }
        return instance;
    }

    public void record(String recorded, String tid) {
        prefs.edit().putString(recorded, tid).apply();
    }
}
