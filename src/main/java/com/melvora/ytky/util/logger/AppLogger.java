package com.melvora.ytky.util.logger;

/**
 * The app's logger. init names it and returns its settings for the builder calls; log writes one
 * message under a tag through Logger.
 */
public final class AppLogger {

    static final Settings settings = new Settings();

    private AppLogger() {
    }

    public static Settings init(String tag) {
        settings.tag = tag;
        return settings;
    }

    public static void log(String tag, String message) {
        Logger.logWithTag(tag, message);
    }

    /**
     * methodCount caller frames follow each message, the thread name precedes it unless hidden,
     * and LogLevel.NONE writes nothing.
     */
    public static final class Settings {
        String tag = "AppLogger";
        int methodCount = 2;
        boolean showThreadInfo = true;
        LogLevel logLevel = LogLevel.FULL;

        public Settings methodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Settings hideThreadInfo() {
            this.showThreadInfo = false;
            return this;
        }

        public Settings logLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }
}
