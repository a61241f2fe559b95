// Stand-in for a type of Alipay's SDK that app/bridge/BridgeCommand names: the kind of a bridge
// command. A command written as name(args...) is an Invoke; one without an argument list is None.
package com.alipay.sdk.m.r;

public enum a_2 {
    None, Invoke;

    public static a_2 a(String command) {
        int left = command.indexOf('(');
        return left > 0 && command.lastIndexOf(')') > left ? Invoke : None;
    }
}
