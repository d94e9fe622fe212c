package com.fenrebex.citysharehouse.module.zhibo.media;

import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.netease.neliveplayer.sdk.NELivePlayer;

/**
 * <p/>
 * Render 接口
 * 定义所有render需要实现的方法
 */

public interface NERenderView {

    /**
     * Gives the player the surface of a render view, whether it is backed by a SurfaceHolder or by
     * a SurfaceTexture.
     */
    interface ISurfaceHolder {
        /**
         *
         * 获取Render View
         * @return Render IRderView {@link NERenderView}
         */
        @NonNull
        NERenderView getRenderView();

        /**
         * 获取surfaceHolder
         * @return surfaceHolder
         */
        @Nullable
        SurfaceHolder getSurfaceHolder();

        /**
         * 获取SurfaceTexture
         * @return SurfaceTexture
         */
        @Nullable
        SurfaceTexture getSurfaceTexture();

        /**
         * 获取Surface
         * @return Surface
         */
        @Nullable
        Surface openSurface();

        /**
         * 绑定播放器
         * @param meidaPlayer 播放器实例
         */
        void bindToMediaPlayer(NELivePlayer meidaPlayer);
    }

    /**
     * Callbacks for the surface lifecycle; the player should only draw between onSurfaceCreated
     * and onSurfaceDestroyed.
     */
    interface IRenderCallback {
        /**
         * Surface 改变时回调
         *
         * @param holder render holder
         * @param format surface format
         * @param w      width
         * @param h      height
         */
        void onSurfaceChanged(@NonNull ISurfaceHolder holder, int format, int w, int h);

        /**
         * Surface 创建时回调
         *
         * @param holder render holder
         * @param width  width
         * @param height height
         */
        void onSurfaceCreated(@NonNull ISurfaceHolder holder, int width, int height);

        /**
         * Surface 销毁时回调
         *
         * @param holder render holder
         */
        void onSurfaceDestroyed(@NonNull ISurfaceHolder holder);
    }

    /**
     * 添加 render callback
     *
     * @param callback render callback
     */
    void addRenderCallback(@NonNull IRenderCallback callback);

    /**
     * 移除指定 render callback
     *
     * @param callback render callback
     */
    void removeRenderCallback(@NonNull IRenderCallback callback);

    /**
     * 获取render
     *
     * @return render view
     */
    View getView();

    /**
     * 是否需要等待重新设置视频大小 {@link NERenderView#setVideoSize(int, int)}
     */
    boolean shouldWaitForResize();

    /**
     * 设置视频大小
     *
     * @param width  video width
     * @param height video height
     */
    void setVideoSize(int width, int height);

    /**
     * 设置视频比例
     *
     * @param sarNum sar num
     * @param sarDen sar den
     */
    void setVideoSampleAspectRatio(int sarNum, int sarDen);

    /**
     * 设置视频比例
     *
     * @param type aspect type
     */
    void setAspectRatio(int type);
}
