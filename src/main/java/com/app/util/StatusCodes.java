/*
 * Holds two int status constants: idle is 0 and busy is 1.
 */
package com.app.util;

public class StatusCodes {
    /**
     * 空闲
     */
    public static final int STATUS_IDLE = 0;

    /**
     * 忙
     */
    public static final int STATUS_BUSY = 1;

}
