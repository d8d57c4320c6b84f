/*
 * Empty interface with no methods, usable only as a type tag.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

public interface Marker {}
