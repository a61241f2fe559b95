// Stand-in for Qiniu's upload SDK: how an upload ended. s() tells success; l is the response of
// a successful upload, g the error of a failed one.
package com.qiniu.android.http;

import org.json.JSONObject;

public class ResponseInfo {
    public final JSONObject l;
    public final String g;

    public ResponseInfo(JSONObject response, String error) {
        l = response;
        g = error;
    }

    public boolean s() {
        return g == null;
    }
}
