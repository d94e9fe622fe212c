// Stands in for NetEase's video effect SDK (its GPU filters can't be had here): frames pass through unchanged.
package com.netease.vcloud.video.effect.vcloud;

/** Puts back the effect that a frame size change cleared. */
class FilterResetThread extends Thread {
    private final VCloudVideoEffect effect;

    FilterResetThread(VCloudVideoEffect effect) {
        this.effect = effect;
    }

    @Override
    public void run() {
        if (effect.filterType != null) {
            effect.setFilterType(effect.filterType);
        } else if (effect.colorAdjust != null && effect.renderer != null) {
            effect.renderer.setStepChain(effect.colorAdjust.getStepChain());
        }
    }
}
