/*
 * Maps each PanelState ordinal to a switch index: EXPANDED is 1, ANCHORED 2, and COLLAPSED keeps
 * the default 0.
 */
package com.draleren.systems.discoverdhofar;

// Switch indices for the panel states.
class PanelStateSwitchMap {
    static final int[] CASES = new int[PanelState.values().length];

    static {
        try {
            CASES[PanelState.EXPANDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[PanelState.ANCHORED.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
