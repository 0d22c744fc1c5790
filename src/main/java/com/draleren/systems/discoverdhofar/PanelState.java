/*
 * The three resting states a sliding panel can report.
 */
package com.draleren.systems.discoverdhofar;

enum PanelState {
    EXPANDED,
    COLLAPSED,
    ANCHORED
}
