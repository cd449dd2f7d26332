/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cyneno.common.ui;

class EmptyPlaceholder {
}
