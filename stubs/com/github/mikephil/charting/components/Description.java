// Stand-in for MPAndroidChart's Description: not served by any registry here; only the members this app calls.
package com.github.mikephil.charting.components;

public class Description {

    /**
     * Never read here. MPAndroidChart draws an enabled description's text on the chart.
     */
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
