package com.fenrebex.citysharehouse.module.my.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.lzy.okgo.model.HttpParams;
import com.youth.banner.Banner;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.ArticleAdapter;
import com.fenrebex.citysharehouse.adapter.HomeFunctionAdapter;
import com.fenrebex.citysharehouse.adapter.HomeRecommendListAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.Article;
import com.fenrebex.citysharehouse.bean.BannerBean;
import com.fenrebex.citysharehouse.bean.MainRemoendHouseBean;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.GlideImageLoader;
import com.fenrebex.citysharehouse.view.MyListView;
import com.fenrebex.citysharehouse.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页: the banner, the grid of twelve functions, the recommended houses and the articles.
 */
public class HomeFragment extends BaseFragment {

    private Banner homeBanner;
    private NoScrollGridView homeFunction;
    private MyListView homeRecommend;
    private MyListView homeArticle;

    /** The grid's positions whose screens need a member: the doors, check-in, stay, check-out, recruiting, cleaning. */
    private static final List<Integer> MEMBER_FUNCTIONS = Arrays.asList(1, 2, 4, 5, 7, 8, 10, 11);
    private final List<MainRemoendHouseBean> houses = new ArrayList<>();
    private final List<Article.DataBean> articles = new ArrayList<>();
    private HomeRecommendListAdapter recommendAdapter;
    private ArticleAdapter articleAdapter;

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        homeBanner = (Banner) rootView.findViewById(R.id.home_banner);
        homeFunction = (NoScrollGridView) rootView.findViewById(R.id.home_function);
        homeRecommend = (MyListView) rootView.findViewById(R.id.home_recommend);
        homeArticle = (MyListView) rootView.findViewById(R.id.home_article);
        homeFunction.setAdapter(new HomeFunctionAdapter(Arrays.asList(new String[12]), mActivity));
        recommendAdapter = new HomeRecommendListAdapter(houses, mActivity);
        homeRecommend.setAdapter(recommendAdapter);
        articleAdapter = new ArticleAdapter(articles, mActivity);
        homeArticle.setAdapter(articleAdapter);
        postResponse(Constantssss.index_banner, new HttpParams(), 1, false);
        post(Constantssss.ARTICLE, new HttpParams(), 3, false);
        final LocationClient client = new LocationClient(mActivity.getApplicationContext());
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                App.LAT = String.valueOf(location.getLatitude());
                App.LNG = String.valueOf(location.getLongitude());
                HttpParams params = new HttpParams();
                params.put("lat", App.LAT);
                params.put("lng", App.LNG);
                postResponse(Constantssss.INDEX, params, 2, false);
            }
        });
        client.start();
    }

    @Override
    public void setListener() {
        homeFunction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (MEMBER_FUNCTIONS.contains(position) && !AppManager.getInstance().judgeLogin(mActivity)) {
                    jumpToActivity(LoginActivity.class);
                }
            }
        });
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        if (data == null) {
            return;
        }
        if (what == 1) {
            List<String> images = new ArrayList<>();
            for (BannerBean banner : data.toJavaList(BannerBean.class)) {
                images.add(banner.getImg());
            }
            homeBanner.setImages(images, null).setImageLoader(new GlideImageLoader()).start();
        } else if (what == 2) {
            houses.clear();
            houses.addAll(data.toJavaList(MainRemoendHouseBean.class));
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void getSuccess(String s, int what) {
        super.getSuccess(s, what);
        if (what == 3) {
            Article article = JSON.parseObject(s, Article.class);
            if (article.getData() != null) {
                articles.clear();
                articles.addAll(article.getData());
                articleAdapter.notifyDataSetChanged();
            }
        }
    }
}
