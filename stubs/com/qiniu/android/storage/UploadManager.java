// Stand-in for Qiniu's upload SDK (com.qiniu.android), a working replacement: an upload copies
// the file to UploadManager.uploadDir/<key> (by default java.io.tmpdir/qiniu-uploads; settable
// before the first upload). The stand-in server serves that directory under the domain it hands
// out with the upload token, so the app's "qiniuDomain" preference + key is the file's URL. The
// upload runs on the caller's thread and answers before put() returns: success with the response
// {"key": key, "fsize": bytes}; failure when there is no token or the file can't be read.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UploadManager {
    public static File uploadDir = new File(System.getProperty("java.io.tmpdir"), "qiniu-uploads");

    public UploadManager(Configuration config) {
    }

    /** Uploads file under key with the upload token; options are not used. */
    public void put(File file, String key, String token, UpCompletionHandler handler, Object options) {
        if (token == null || token.isEmpty()) {
            handler.complete(key, new ResponseInfo(null, "no upload token"), null);
            return;
        }
        try {
            File target = new File(uploadDir, key);
            target.getParentFile().mkdirs();
            Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            JSONObject response = new JSONObject().put("key", key).put("fsize", target.length());
            handler.complete(key, new ResponseInfo(response, null), response);
        } catch (IOException | JSONException e) {
            handler.complete(key, new ResponseInfo(null, "upload failed: " + e), null);
        }
    }
}
