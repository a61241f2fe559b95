/*
 * Declares an empty final class with no members.
 */
package com.app.util;

public final class UtilMarker {
}
