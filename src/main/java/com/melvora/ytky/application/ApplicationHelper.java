/*
 * Declares an empty final class with no fields or methods, so it holds no state.
 */
package com.melvora.ytky.application;

public final class ApplicationHelper {

}
