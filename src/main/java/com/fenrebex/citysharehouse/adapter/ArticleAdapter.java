/*
 * Turns a list of Article.DataBean into list rows. getXView inflates main_item only when no
 * recycled view is given and keeps its ViewHolder in the view's tag. It then loads the article
 * image with Glide, sets the publisher and brief text, and turns the row's labels into a string
 * array. setData installs a new TagAdapter on the row's TagFlowLayout, which builds one styled
 * TextView per label.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.Article;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends MBaseAdapter<Article.DataBean> {
    public ArticleAdapter(List<Article.DataBean> mainRecommendHouseBeen, Activity mActivity) {
        super(mainRecommendHouseBeen, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row; otherwise the holder stored in its
        // tag is reused, so views are looked up once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.main_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // DiskCacheStrategy.ALL keeps the downloaded and transformed image on disk, so rows
        // scrolled back into view load from cache.
        Glide.with(mActivity)
                .load(list.get(position).getArticle_img())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.ivAppliancesIcon);
        viewHolder.texName.setText("发布者：" + list.get(position).getPublisher());
        viewHolder.texCon.setText(list.get(position).getArticle_brief());
        List<String> lists = new ArrayList<String>();
        lists.clear();
        // Each label is padded with two spaces on both sides, so a label "sale" becomes "  sale
        // "; a row with no labels gives an empty array and an empty tag layout.
        for (int i = 0; i < list.get(position).getArticle_label().size(); i++) {
            lists.add("  " + list.get(position).getArticle_label().get(i).getArticle_label() + "  ");
        }
        String[] strings = new String[lists.size()];
        setData(viewHolder, lists.toArray(strings));
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.main_img)
        ImageView ivAppliancesIcon;
        @BindView(R.id.main_name)
        TextView texName;
        @BindView(R.id.main_con)
        TextView texCon;
        @BindView(R.id.layout_fl)
        TagFlowLayout layoutFl;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setData(ViewHolder holder, final String s[]) {
        holder.layoutFl.setAdapter(new TagAdapter(s) {
            @Override
            public View getView(FlowLayout parent, int i, Object o) {
                // Text size 12 is in sp; the padding of 8, 2, 8, 2 is in pixels, in the order
                // left, top, right, bottom.
                TextView textView = new TextView(mActivity);
                textView.setTextSize(12);
                textView.setText(s[i]);
                textView.setPadding(8, 2, 8, 2);
                textView.setTextColor(mActivity.getResources().getColor(R.color.white));
                textView.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.main_bq));
                return textView;
            }
        });
    }
}
