/*
 * Connects the VideoEffect interface to a GlRenderer. Init creates the renderer and a beauty
 * filter. setFilterType builds a StepChain of a style filter followed by the beauty filter, and
 * the color setters install a ColorAdjustFilter chain instead. Frame calls, by buffer or texture,
 * go to the renderer and return null or 0 once filterUnInit has released it. Levels are cached in
 * fields so filters created later start at the last requested value. A change in buffer frame size
 * clears the chain and starts a FilterResetThread on this object.
 */
package com.netease.vcloud.video.effect.vcloud;

import android.content.Context;
import android.opengl.EGL14;

import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.vcloud.pipeline.FilterStep;
import com.netease.vcloud.video.effect.vcloud.pipeline.RenderStep;
import com.netease.vcloud.video.effect.vcloud.pipeline.StepChain;
import com.netease.vcloud.video.effect.vcloud.advanced.BeautyFilter;
import com.netease.vcloud.video.effect.vcloud.advanced.BrooklynFilter;
import com.netease.vcloud.video.effect.vcloud.advanced.CalmFilter;
import com.netease.vcloud.video.effect.vcloud.advanced.CleanFilter;
import com.netease.vcloud.video.effect.vcloud.advanced.ColorAdjustFilter;
import com.netease.vcloud.video.effect.vcloud.advanced.FairytaleFilter;
import com.netease.vcloud.video.effect.vcloud.advanced.HealthyFilter;
import com.netease.vcloud.video.effect.vcloud.advanced.NatureFilter;
import com.netease.vcloud.video.effect.vcloud.advanced.PixarFilter;
import com.netease.vcloud.video.effect.vcloud.advanced.TenderFilter;
import com.netease.vcloud.video.effect.vcloud.advanced.WhitenFilter;
import com.netease.vcloud.video.effect.vcloud.advanced.gpuimage.ImageFilter;
import com.netease.vcloud.video.effect.vcloud.core.GlRenderer;

import java.util.LinkedList;

public class VCloudVideoEffect extends VideoEffect {
    /**
     * The style and color-adjust filter constructors need this; it is null after filterUnInit, so
     * filters built after that receive null.
     */
    private Context context;
    private BeautyFilter beautyFilter;
    /**
     * The current style filter; null after whiten, which adds its own step directly, and left
     * unchanged by none.
     */
    private ImageFilter filter;
    /**
     * The last non-none type applied; it stays null until one is set, and filterBufferToRGBA uses
     * that to skip rebuilding on a size change.
     */
    FilterType filterType;

    /**
     * Cached so that a filter created in setFilterType starts at the last requested value.
     */
    private float filterLevel = 0;
    private int beautyLevel = 0;

    GlRenderer renderer;
    /**
     * Created by the first color setter; while it is non-null, the same instance receives all five
     * adjustments.
     */
    ColorAdjustFilter colorAdjust;

    /**
     * The last buffer frame size; starting at 0 makes the first non-empty frame count as a size
     * change.
     */
    private int width = 0, height = 0;

    @Override
    public boolean filterInit(Context context) {
        this.context = context;

        // Binds the renderer to whatever EGL context is current on the calling thread, so this
        // must run on the GL thread.
        renderer = new GlRenderer(EGL14.eglGetCurrentContext());
        beautyFilter = new BeautyFilter(this.context);
        return true;
    }

    @Override
    public boolean filterInitWithoutGLContext(Context context) {
        this.context = context;

        // Same as filterInit, but passes no EGL context to the renderer.
        renderer = new GlRenderer(null);
        beautyFilter = new BeautyFilter(this.context);
        return true;
    }

    @Override
    public void filterUnInit() {
        // The filters are kept, so a later init reuses them; colorAdjust is dropped so the next
        // adjustment installs a new one on the new renderer.
        this.context = null;
        colorAdjust = null;
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
    }

    @Override
    public void setFilterType(FilterType type) {
        if (renderer != null) {
            // Steps run in list order: whiten or the style filter first, beauty last.
            LinkedList<RenderStep> steps = new LinkedList<>();

            switch (type) {
                case whiten:
                    // Whiten is a direct step, so the old style filter is cleared to keep it from
                    // being added as well.
                    filter = null;
                    steps.add(new WhitenFilter());
                    break;
                case tender:
                    filter = new TenderFilter(context);
                    break;
                case pixar:
                    filter = new PixarFilter(context);
                    break;
                case healthy:
                    filter = new HealthyFilter(context);
                    break;
                case fairytale:
                    filter = new FairytaleFilter(context);
                    break;
                case nature:
                    filter = new NatureFilter(context);
                    break;
                case brooklyn:
                    filter = new BrooklynFilter(context);
                    break;
                case calm:
                    filter = new CalmFilter(context);
                    break;
                case clean:
                    filter = new CleanFilter(context);
                    break;
                // none and any unlisted type keep the previous filter, which later setFilterLevel
                // calls still reach.
                default:
                    break;
            }

            if (type == FilterType.none) {
                // none clears the chain without touching filterType, so the last applied type
                // stays recorded.
                renderer.setStepChain(null);
            } else {
                if (filter != null) {
                    // Applies the cached level; for example, after setFilterLevel(0.5f) a new
                    // PixarFilter starts at 0.5.
                    filter.setLevel(filterLevel);
                    steps.add(new FilterStep(filter));
                }
                if (beautyFilter != null) {
                    beautyFilter.setBeautyLevel(beautyLevel);
                    steps.add(new FilterStep(beautyFilter));
                }
                renderer.setStepChain(new StepChain(steps));

                this.filterType = type;
            }
        }
    }

    @Override
    public void setFilterLevel(float level) {
        this.filterLevel = level;
        // Null before any style is chosen or after whiten; the level is still stored for the next
        // filter.
        if (filter != null) {
            filter.setLevel(level);
        }
    }

    @Override
    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
        if (beautyFilter != null) {
            beautyFilter.setBeautyLevel(beautyLevel);
        }
    }

    @Override
    public void setBrightness(float brightness) {
        initColorAdjust();
        colorAdjust.setBrightness(brightness);
    }

    @Override
    public void setContrast(float contrast) {
        initColorAdjust();
        colorAdjust.setContrast(contrast);
    }

    @Override
    public void setSaturation(float saturation) {
        initColorAdjust();
        colorAdjust.setSaturation(saturation);
    }

    @Override
    public void setHue(float hue) {
        initColorAdjust();
        colorAdjust.setHue(hue);
    }

    @Override
    public void setSharpen(float sharpen) {
        initColorAdjust();
        colorAdjust.setSharpen(sharpen);
    }

    private void initColorAdjust() {
        if (colorAdjust == null) {
            colorAdjust = new ColorAdjustFilter(context);
            // Replaces the renderer's chain only on creation; later setters just change
            // parameters, and uninit resets colorAdjust so the next setter installs it again.
            renderer.setStepChain(colorAdjust.getStepChain());
        }
    }

    @Override
    public byte[] filterBufferToRGBA(DataFormat dataFormat, byte[] data, int width, int height) {
        // On a frame size change, drop the current filters and rebuild them on a separate thread
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            // Rebuilds only when something was applied; for example, going from 640x480 to
            // 1280x720 with a style set clears the chain and starts the reset thread.
            if (filterType != null || colorAdjust != null) {
                setFilterType(FilterType.none);
                new FilterResetThread(this).start();
            }
        }
        // The frame is processed at once, before the reset thread runs, so it may come out without
        // filters.
        return renderer == null ? null : renderer.processBuffer(dataFormat, data, width, height);
    }

    @Override
    public byte[] filterTextureToRGBA(int textureId, int width, int height) {
        // Returns null once filterUnInit has released the renderer.
        return renderer == null ? null : renderer.textureToRgba(textureId, width, height);
    }

    @Override
    public void cameraSwitchDown() {
        if (renderer != null) {
            renderer.onCameraSwitch();
        }
    }

    @Override
    public int filterTexture(int textureId, int width, int height) {
        // Returns 0 as the texture id when no renderer exists.
        return renderer == null ? 0 : renderer.processTexture(textureId, width, height);
    }
}
