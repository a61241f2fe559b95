package com.app.util;

/** 空工具*/
public final class EmptyUtil {

}
