/*
 * Lists comments for the id passed in the intent, with a row of filter tags above them. initData
 * sends request 44 with an empty title. getSuccess turns the reply into the comments list behind
 * the adapter and into tag labels. A tag click calls updata, which sends request 55 for that tag's
 * title. Replies to 55 are read as CommentDate and copied into CommentBean objects so the same
 * adapter can show them. The refresh layout only springs back, so no further pages are loaded.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.HotelCommentAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.Comment;
import com.fenrebex.citysharehouse.bean.CommentDate;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HotelCommentActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_fl)
    TagFlowLayout layoutFl;
    private HotelCommentAdapter hotelCommentAdapter;

    /**
     * Backs the list adapter. Replies refresh it in place, by clearing and refilling it and then
     * calling notifyDataSetChanged, rather than by swapping in a new list.
     */
    ArrayList<Comment.DataBean.CommentBean> comments = new ArrayList<>();
    ArrayList<Comment.DataBean.CommentBean> commentBeen = new ArrayList<>();
    @BindView(R.id.lv_view)
    ListView lvView;
    String[] table;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * list holds the tag labels and lists holds the bare titles. Both are filled in the same
     * order, so a tag's position picks its title from lists.
     */
    ArrayList<String> list;
    ArrayList<String> lists;
    Comment comment;

    @Override
    protected int getContentView() {
        return R.layout.activity_hotel_comment;
    }

    @Override
    protected void initData() {
        initToobar("点评");
        hotelCommentAdapter = new HotelCommentAdapter(comments, this);
        lvView.setAdapter(hotelCommentAdapter);
        HttpParams params = new HttpParams();
        params.put("id", getIntent().getStringExtra("id"));
        params.put("next", "1");
        params.put("title", "");
        postResponse(Constantssss.COMMENTHOU, params, 44, false);

    }

    @Override
    protected void getSuccess(String successJson, int requestCode) {
        super.getSuccess(successJson, requestCode);
        // Every reply, whatever its request code, is first parsed as Comment here. Any exception
        // in this block is swallowed, so the code-55 branch below runs either way.
        try {
            comment = JSON.parseObject(successJson, Comment.class);
            ArrayList<Comment.DataBean.CommentBean> commentArrayList = (ArrayList<Comment.DataBean.CommentBean>) comment.getData().getComment();
            ArrayList<Comment.DataBean.WholeBean> wholeBeen = (ArrayList<Comment.DataBean.WholeBean>) comment.getData().getWhole();
            comments.clear();
            comments.addAll(commentArrayList);
            // Tags are shown by default. They are hidden, and the list gets an empty-state
            // background, when the reply has no comments.
            layoutFl.setVisibility(View.VISIBLE);
            if (comments.isEmpty()) {
                layoutFl.setVisibility(View.GONE);
                lvView.setBackgroundResource(R.mipmap.nullbeij);
            }
            hotelCommentAdapter.notifyDataSetChanged();
            Log.v("this", comments.get(0).getContent());
            list =  new ArrayList<>();
            lists =  new ArrayList<>();
            // A missing whole array leaves both lists empty, so setData installs an adapter with
            // no tags. For a whole entry titled clean with num 12, list gets clean(12) and lists
            // gets clean.
            if(comment.getData().getWhole()!=null) {
                for (int i = 0; i < wholeBeen.size(); i++) {
                    list.add(wholeBeen.get(i).getTitle() + "(" + wholeBeen.get(i).getNum() + ")");
                    lists.add(wholeBeen.get(i).getTitle());
                }
            }
            // strings is sized to match list, so toArray fills it and returns that same array.
            String[] strings = new String[list.size()];
            list.toArray(strings);
            setData(list.toArray(strings));
        }catch (Exception e){

        }
        if (requestCode==55){
            CommentDate commentDate = JSON.parseObject(successJson, CommentDate.class);
            // Rebuilds comments from the filtered reply. Each item's fields, its member's image
            // and name, and each of its images are copied into a new CommentBean.
            comments.clear(); for(int i=0;i<commentDate.getData().size();i++){
                Comment.DataBean.CommentBean.MemberBean memberBean = new Comment.DataBean.CommentBean.MemberBean();
                Comment.DataBean.CommentBean commentBean = new Comment.DataBean.CommentBean();
                commentBean.setContent(commentDate.getData().get(i).getContent());
                commentBean.setCheck_time(commentDate.getData().get(i).getCheck_time());
                commentBean.setHousing_id(commentDate.getData().get(i).getHousing_id());
                commentBean.setId(commentDate.getData().get(i).getId());
                commentBean.setOrder_id(commentDate.getData().get(i).getOrder_id());
                commentBean.setMember_id(commentDate.getData().get(i).getMember_id());
                commentBean.setRelease_time(commentDate.getData().get(i).getRelease_time());
                commentBean.setHouse_type
                        (commentDate.getData().get(i).getHouse_type());
                commentBean.setTypes(commentDate.getData().get(i).getTypes());
                memberBean.setImg(commentDate.getData().get(i).getMember().getImg());
                memberBean.setUsername(commentDate.getData().get(i).getMember().getUsername());
                commentBean.setMember(memberBean);
                List<Comment.DataBean.CommentBean.ImgBean> imgBeanList = new ArrayList<>();
                for(int ii=0;ii<commentDate.getData().get(i).getImg().size();ii++){
                    Comment.DataBean.CommentBean.ImgBean imgBean = new Comment.DataBean.CommentBean.ImgBean();
                    imgBean.setImg(commentDate.getData().get(i).getImg().get(ii).getImg());
                    imgBeanList.add(imgBean);
                }
                commentBean.setImg(imgBeanList);
                comments.add(commentBean);

            }
            hotelCommentAdapter.notifyDataSetChanged();
        }
    }

    public void setData(String[] datas) {
        layoutFl.setAdapter(new TagAdapter<String>(datas) {


            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Each tag is a new 13sp TextView that shows datas at that position, with the
                // shared text colour and background.
                TextView tv = new TextView(mActivity);
                tv.setTextSize(13);
                tv.setText(datas[position]);
                tv.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_lv_80));
                return tv;
            }
        });
        layoutFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Filters by the bare title from lists, so for the label clean(12) the request
                // carries clean.
                updata(lists.get(position));
            return false;
            }
        });

    }

    public void updata(String title) {
        // Shows the loading dialog, then repeats the first query with title set to the chosen tag
        // and request code 55.
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("id", getIntent().getStringExtra("id"));
        params.put("next", "1");
        params.put("title", title);
        post(Constantssss.COMMENTHOU, params, 55, false);
    }

    @Override
    public void setListener() {
        super.setListener();
        // Pulling down or up ends the refresh or load-more at once, and no request is made.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingDown(refreshLayout, fraction);
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onPullingUp(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingUp(refreshLayout, fraction);
                refreshLayout.finishLoadmore();
            }
        });
    }


}
