package debug;

import com.melvora.ytky.util.logger.AppLogger;

/**
 * Trace of the bit writers: log and logBit add to the current line, logLine ends it and writes it
 * through AppLogger.
 */
public class DebugLog {

    private static final StringBuilder line = new StringBuilder();

    public static synchronized void log(String text) {
        line.append(text);
    }

    public static synchronized void logBit(int bit) {
        line.append(bit);
    }

    public static synchronized void logLine(String text) {
        line.append(text);
        AppLogger.log("BitWriter", line.toString());
        line.setLength(0);
    }
}
