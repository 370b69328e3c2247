/*
 * Reduces app-bar scroll offsets to three states and calls onStateChanged only when the state
 * differs from the one seen on the previous call. Because onOffsetChanged is final, subclasses
 * react through that hook alone, and currentState is the one value carried between calls.
 */
package com.belravex.hitachit.tomoya.module_controller.callback;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        // Offsets within 340 px of the top still count as expanded
        if (verticalOffset >= -340 && verticalOffset <= 0) {
            state = State.EXPANDED;
            if (this.currentState != state) {
                onStateChanged(appBarLayout, state);
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
            if (this.currentState != state) {
                onStateChanged(appBarLayout, state);
            }
        } else {
            state = State.IDLE;
            if (this.currentState != state) {
                onStateChanged(appBarLayout, state);
            }
        }
        this.currentState = state;
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
