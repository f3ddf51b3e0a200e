// Stand-in for MPAndroidChart's ColorTemplate: not served by any registry here; only the members this app calls.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    // Slice colours: blue, orange, green, red.
    public static final int[] MATERIAL_COLORS3 = {
            0xFF1E88E5, 0xFFFB8C00, 0xFF43A047, 0xFFE53935
    };
}
