/*
 * Ties drawing state to animation: the animation manager gets the draw manager's indicator values
 * and this object as its update listener, and each reported value is applied to the draw manager
 * before the optional listener hears of the change.
 */
package com.rd.indicator;

import animation.AnimationManager;
import controller.UiState;
import draw.DrawManager;
import value.Value;
import values.IndicatorValues;

public class IndicatorManager implements UiState.UpdateListener {

    private Listener listener;
    private DrawManager attributes;
    private AnimationManager animationManager;

    //region Listener

    interface Listener {
        void onChange();
    }

    //endregion


    //region Constructor

    IndicatorManager(Listener listener) {
        this.listener = listener;

        attributes = new DrawManager();
        // Must follow creating the draw manager, whose indicator values this animation manager
        // receives.
        animationManager = new AnimationManager(attributes.getIndicatorValues(), this);
    }

    //endregion


    //region Attributes

    public AnimationManager getAnimationManager() {
        return animationManager;
    }

    public DrawManager getAttributes() {
        return attributes;
    }

    public IndicatorValues getIndicatorValues() {
        return attributes.getIndicatorValues();
    }

    //endregion

    //region Callback

    @Override
    public void onValueUpdated(Value value) {
        this.attributes.updateValue(value);

        // With a null listener, the value is still applied, just without notification.
        if (listener != null) {
            listener.onChange();
        }
    }

    //endregion
}
