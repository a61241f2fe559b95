/*
 * Declares an empty final class with no fields or methods.
 */
package com.melvora.ytky.popup;

public final class PopupConstants {
}
