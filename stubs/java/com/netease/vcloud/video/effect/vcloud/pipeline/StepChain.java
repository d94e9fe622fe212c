// Stands in for NetEase's video effect SDK (its GPU filters can't be had here): frames pass through unchanged.
package com.netease.vcloud.video.effect.vcloud.pipeline;

import java.util.ArrayList;
import java.util.List;

public class StepChain {
    private final List<RenderStep> steps;

    public StepChain(List<RenderStep> steps) {
        this.steps = new ArrayList<>(steps);
    }
}
