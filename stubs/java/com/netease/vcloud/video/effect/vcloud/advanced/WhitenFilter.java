// Stands in for NetEase's video effect SDK (its GPU filters can't be had here): frames pass through unchanged.
package com.netease.vcloud.video.effect.vcloud.advanced;

import com.netease.vcloud.video.effect.vcloud.pipeline.RenderStep;

public class WhitenFilter implements RenderStep {
}
