/*
 * Shows the user's bank cards, one item_mybankcard row per MyBankCard, with bank name, card type,
 * card number and a logo image. Rows are recycled through a ViewHolder stored in the view's tag,
 * so inflation and view lookup happen once per row view.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.MyBankCard;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.List;

public class MyBankCardAdapter extends MBaseAdapter<MyBankCard> {
    public MyBankCardAdapter(List<MyBankCard> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, the layout params of the row's root XML element are not applied.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_mybankcard, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyBankCard myBankCard = list.get(position);
        viewHolder.bankName.setText(myBankCard.getBank_name());
        viewHolder.cardType.setText(myBankCard.getType());
        viewHolder.cardNum.setText(myBankCard.getBank_card());
        // The logo URL is Constantssss.image followed by getLogo. The touxiang image shows until
        // the logo loads, and DiskCacheStrategy.ALL keeps both the downloaded and the resized
        // image on disk.
        Glide.with(mActivity)
                .load(Constantssss.image + myBankCard.getLogo())
                .placeholder(R.mipmap.touxiang)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.head);
        return convertView;
    }

    /**
     * Holds the row's views once ButterKnife has bound them in the constructor.
     */
    class ViewHolder {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.bank_name)
        TextView bankName;
        @BindView(R.id.card_type)
        TextView cardType;
        @BindView(R.id.card_num)
        TextView cardNum;
        @BindView(R.id.layout_bg)
        RelativeLayout layoutBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
