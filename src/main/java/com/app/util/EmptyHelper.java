package com.app.util;

/** 空帮助工具*/
public class EmptyHelper {

}
