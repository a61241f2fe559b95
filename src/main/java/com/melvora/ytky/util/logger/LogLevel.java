package com.melvora.ytky.util.logger;

/**
 * FULL writes every message, NONE silences the logger.
 */
public enum LogLevel {
    FULL,
    NONE
}
