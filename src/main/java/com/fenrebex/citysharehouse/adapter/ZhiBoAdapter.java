/*
 * BaseQuickAdapter for ZhiBoBean items, which fills each row's title text and loads the item's
 * image as a bitmap through Glide into the logo view. The row layout id and the data list are both
 * passed to the base class.
 */
package com.fenrebex.citysharehouse.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.ZhiBoBean;

import java.util.List;

public class ZhiBoAdapter extends BaseQuickAdapter<ZhiBoBean, BaseViewHolder> {
    public ZhiBoAdapter(@LayoutRes int layoutResId, @Nullable List<ZhiBoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiBoBean item) {

        // helper.getView already returns the zhibo_logo view, and findViewById on a view whose own
        // id matches returns that same view.
        ImageView zhiboLogo = (ImageView) helper.getView(R.id.zhibo_logo).findViewById(R.id.zhibo_logo);
        helper.setText(R.id.zhibo_title,item.getBroadcast_name());
        Glide.with(mContext).load(item.getBroadcast_img()).asBitmap().into(zhiboLogo);
    }
}
