/*
 * An empty final class with no fields or methods, so its instances carry no state.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank.storage;

public final class EmptyMarker {
}
