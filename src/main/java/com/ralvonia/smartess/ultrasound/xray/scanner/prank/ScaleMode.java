/*
 * Enumerates the two scaling modes FitToParent and NoBlank.
 */
package com.ralvonia.smartess.ultrasound.xray.scanner.prank;

public enum ScaleMode { 
        
        FitToParent,
        
        NoBlank
        
    }
