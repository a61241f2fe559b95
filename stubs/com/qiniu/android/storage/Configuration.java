// Stand-in for Qiniu's upload SDK: the upload settings the app passes. The replacement copies
// files locally (see UploadManager), so none of them apply.
package com.qiniu.android.storage;

public class Configuration {
    /** The one upload mode, which the app passes to Builder.resumeUploadVersion. */
    public static final int RESUME_UPLOAD_VERSION_V2 = 1;

    public static class Builder {
        public Builder x(int value) { return this; }
        public Builder J(boolean value) { return this; }
        public Builder I(boolean value) { return this; }
        public Builder resumeUploadVersion(int value) { return this; }
        public Builder w(int value) { return this; }
        public Builder D(int value) { return this; }

        public Configuration build() {
            return new Configuration();
        }
    }
}
