/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.melvora.ytky.activity;

public final class UnusedMarkerB {
}
