/*
 * Shows hotel comments in a list, extending BaseAdapter directly over an ArrayList of CommentBean
 * items. getView reuses a recycled row or inflates item_hotel_comment. It copies the comment's
 * image URLs into imagsList and hands that list to the nine-grid layout. It then fills in the
 * avatar, user name, dates, house type, comment text and reply. imagsList is one instance shared
 * by all rows and is cleared before each fill.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.Comment;
import com.fenrebex.citysharehouse.view.NineGridTestLayout;

import java.util.ArrayList;

public class HotelCommentAdapter extends BaseAdapter {

    /**
     * The comments being shown. getCount, getItem and getView all index into this list by
     * position.
     */
    ArrayList<Comment.DataBean.CommentBean> arrayList;
    private String[] images = {
            "http://pic41.nipic.com/20140425/18162057_145619712142_2.jpg",
            "http://pic2.ooopic.com/11/77/47/63b1OOOPIC74.jpg",
            "http://pic65.nipic.com/file/20150425/13839354_210311767000_2.jpg"};
    Context context;
/**
 * A scratch list of one comment's image URLs, refilled for each row before setUrlList is called.
 */
ArrayList<String> imagsList = new ArrayList<>();
    public HotelCommentAdapter(ArrayList<Comment.DataBean.CommentBean> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
        
    }

    @Override
    public int getCount() {
        imagsList.clear();
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no recycled row. The holder stored as the tag lets later
        // calls skip the id lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_hotel_comment, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Clearing first keeps the previous row's URLs out of this row's grid. A comment with no
        // images passes an empty list.
        imagsList.clear();
        for (int j = 0; j < arrayList.get(i).getImg().size();j++){
            imagsList.add(arrayList.get(i).getImg().get(j).getImg());
        }
        viewHolder.layoutNineGrid.setUrlList(imagsList);
        // The avatar comes from the comment's member, which is loaded asynchronously into imgTx.
        Glide.with(context).load(arrayList.get(i).getMember().getImg()).into(viewHolder.imgTx);
        viewHolder.texName.setText(arrayList.get(i).getMember().getUsername());
        viewHolder.texDate.setText(arrayList.get(i).getRelease_time());
        // The check-in time is followed by a check-in suffix, for example "2" shows "2入住".
        viewHolder.texRzDate.setText(arrayList.get(i).getCheck_time()+"入住");
        viewHolder.texFx.setText(arrayList.get(i).getHouse_type());
        viewHolder.texCon.setText(arrayList.get(i).getContent());
        // Blanked first because a recycled row may still show the previous comment's reply.
        viewHolder.texCont.setText("");
        // An empty reply leaves the text blank. Any exception while reading or testing the reply,
        // such as a null getReply(), is swallowed, and the text stays blank too.
        try {
            if (!arrayList.get(i).getReply().equals("")){
                viewHolder.texCont.setText("酒店回复："+arrayList.get(i).getReply());
            }
        }catch (Exception e){}
        return view;
    }

    /**
     * Holds the comment row's views. The constructor's ButterKnife.bind fills each annotated field
     * from its id.
     */
    class ViewHolder {
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        //头像
        @BindView(R.id.com_img)
        ImageView imgTx;
        //用户名
        @BindView(R.id.com_name)
        TextView texName;
        //发布时间
        @BindView(R.id.com_date)
        TextView texDate;
        //入住时间
        @BindView(R.id.com_rz_date)
        TextView texRzDate;
        //房型
        @BindView(R.id.com_fx)
        TextView texFx;
        //评价内容
        @BindView(R.id.com_con)
        TextView texCon;
        @BindView(R.id.ihc_reply)
        LinearLayout latReply;
        @BindView(R.id.ihc_content)
        TextView texCont;
        
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
