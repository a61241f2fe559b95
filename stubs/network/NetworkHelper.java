// Stand-in for the network helper of Alipay's SDK that app/device/DeviceInfo calls: the network
// the device is on now, or null when there is none.
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkHelper {
    /** session is not used. */
    public static NetworkInfo getActiveNetworkInfo(Object session, Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }
}
