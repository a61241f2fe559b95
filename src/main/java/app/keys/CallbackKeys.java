/*
 * String constants naming the WeChat login and payment callback receivers and a first-run flag,
 * used as lookup keys.
 */
package app.keys;

public class CallbackKeys {

    public static final String wxLoginCallBackReceiver = "wxLoginCallBackReceiver";
    public static final String wxPayCallBackReceiver = "wxPayCallBackReceiver";
    public static final String isFirst = "isfirst";
}
