/*
 * Stand-in for the angads25 Toggle library (com.github.angads25:toggle), which no registry here
 * serves: a two-state switch view that calls its listener when toggled.
 */
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.model.ToggleableView;

/** Told when the user toggles a switch, with the switch and its new state. */
public interface OnToggledListener {

    void onSwitched(ToggleableView toggleableView, boolean isOn);
}
