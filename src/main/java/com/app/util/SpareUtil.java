package com.app.util;

/** 关于其它的支持工具*/
public final class SpareUtil {

}
