/*
 * Declares an empty final class with no members; it cannot be subclassed.
 */
package com.zendenex.datingapp.dialog;

public final class Dialog {
}
