/*
 * Declares an empty class with no fields or methods.
 */
package com.app.util;

public class Placeholder {
}
