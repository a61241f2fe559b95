// Stand-in for Qiniu's upload SDK: how an upload ended. isOK() tells success; response is the
// response of a successful upload, error the error of a failed one.
package com.qiniu.android.http;

import org.json.JSONObject;

public class ResponseInfo {
    public final JSONObject response;
    public final String error;

    public ResponseInfo(JSONObject response, String error) {
        this.response = response;
        this.error = error;
    }

    public boolean isOK() {
        return error == null;
    }
}
