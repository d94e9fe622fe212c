/*
 * Gives fragments one lifecycle and request template. onCreateView inflates the layout, binds the
 * views and runs the setup hooks in a fixed order. When the refresh layout is enabled, thisPage
 * moves through downRefreshMore and upLoadMore. Requests go through OkGo tagged with the fragment,
 * show an optional loading dialog, and reach the getSuccess hooks through onReply only while the
 * view still exists. onDestroyView dismisses the dialog and releases the ButterKnife binding.
 */
package com.fenrebex.citysharehouse.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.utils.L;
import com.fenrebex.citysharehouse.utils.SPUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Base of the fragments: inflates setlayoutResID(), binds the views, then runs initView(),
 * initData() and setListener(); paging and requests work as in BaseToolbarActivity: every reply
 * goes to getSuccess(String, what), and postResponse hands the data of a code "1" reply to
 * getSuccess(what, JSONArray) or getSuccess(JSONObject, what).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * mActivity and mContext both point to the host activity. They are set in onCreateView, so
     * they are unset before the view is created.
     */
    protected Activity mActivity;
    protected Activity mContext;
    protected View rootView;
    protected SPUtils spUtils;
    /** true wires the layout_refreshLayout of the layout; read by initView(). */
    protected boolean haveRefrsh = false;
    protected TwinklingRefreshLayout ptrLayout;
    /**
     * The page to request next, starting at 1; downRefreshMore resets it and upLoadMore raises it.
     */
    protected int thisPage = 1;
    protected int thisPosition;

    /**
     * Kept so onDestroyView can release the views that ButterKnife bound.
     */
    private Unbinder unbinder;
    /**
     * Created on first use by showLoadingDialog and reused for every later request.
     */
    private ProgressDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(setlayoutResID(), container, false);
        mActivity = getActivity();
        mContext = mActivity;
        spUtils = new SPUtils(mActivity);
        // Binding must come before initView, so the annotated views are already set when the hooks
        // run.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        setListener();
        // Takes the same path as a pull-down, so page 1 is requested with no user action, provided
        // the subclass's downRefreshMore sends the request.
        if (haveRefrsh) {
            downRefreshMore();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // A dialog still showing when the view goes away would otherwise stay on screen.
        cancelLoadingDialog();
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int setlayoutResID();

    protected abstract void initData();

    protected void initView() {
        // haveRefrsh must be set before onCreateView runs, because initView is called from there.
        // When it is true, the layout must contain layout_refreshLayout, or setOnRefreshListener
        // is called on null.
        if (haveRefrsh) {
            ptrLayout = (TwinklingRefreshLayout) rootView.findViewById(R.id.layout_refreshLayout);
            ptrLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    downRefreshMore();
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    upLoadMore();
                }
            });
        }
    }

    public void setListener() {
    }

    public void ShowToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(mActivity);
            loadingDialog.setMessage(getString(R.string.base_loading));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Skips show() while the host is finishing, since showing a dialog on a finishing activity
        // raises a window error.
        if (!loadingDialog.isShowing() && !mActivity.isFinishing()) {
            loadingDialog.show();
        }
    }

    public void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void jumpToActivity(Class<?> cls) {
        jumpToActivity(new Intent(mActivity, cls));
    }

    public void jumpToActivity(Class<?> cls, Bundle bundle) {
        jumpToActivity(new Intent(mActivity, cls).putExtras(bundle));
    }

    /** isFinish closes the screen that holds this fragment. */
    public void jumpToActivity(Class<?> cls, boolean isFinish) {
        // The new screen is started before the host is finished.
        jumpToActivity(new Intent(mActivity, cls));
        if (isFinish) {
            mActivity.finish();
        }
    }

    public void jumpToActivity(Intent intent) {
        startActivity(intent);
    }

    protected void downRefreshMore() {
        // Only resets the counter; sending the request is left to the subclass override.
        thisPage = 1;
    }

    protected void upLoadMore() {
        // Advances before any request, so an override that calls super first reads the next page
        // number.
        thisPage++;
    }

    public void judgeStopRefresh(int page) {
        // Without a refresh layout there is no header or footer to close.
        if (ptrLayout == null) {
            return;
        }
        // For example, after a pull-down the page is 1 and the header closes; after two pull-ups
        // it is 3 and the footer closes.
        if (page == 1) {
            ptrLayout.finishRefreshing();
        } else {
            ptrLayout.finishLoadmore();
        }
    }

    public void judgeClearList(List<?> list) {
        // Reads thisPage rather than a parameter, so call it before thisPage changes again; a null
        // list is ignored.
        if (thisPage == 1 && list != null) {
            list.clear();
        }
    }

    public void postResponse(String url, HttpParams params, int what, boolean isShowDialog, boolean... isArray) {
        // dispatch true means a code "1" reply is also parsed and sent to the typed getSuccess
        // hooks.
        request(url, params, what, isShowDialog, true, isArray);
    }

    /** The reply goes only to getSuccess(String, what). */
    public void post(String url, HttpParams params, int what, boolean isShowDialog, boolean... isArray) {
        request(url, params, what, isShowDialog, false, isArray);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void request(String url, HttpParams params, final int what, final boolean isShowDialog,
                         final boolean dispatch, boolean... isArray) {
        // The varargs flag is optional. With no argument or false, the shape of data decides the
        // hook; true forces the array hook even when data is not an array, which then gets null.
        final boolean array = isArray.length > 0 && isArray[0];
        Log.v("this", url + "?" + params + " ,what==" + what);
        // Tagging with the fragment lets OkGo cancel these requests by that tag.
        OkGo.post(url).tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onBefore(BaseRequest r) {
                if (isShowDialog) {
                    showLoadingDialog();
                }
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.v("this", what + "-" + s);
                // Dismissed on both success and error, so the dialog never stays up after a reply.
                cancelLoadingDialog();
                // The views are gone once the fragment's view is destroyed.
                if (getView() != null) {
                    onReply(s, what, dispatch, array);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                cancelLoadingDialog();
                L.e("BaseFragment==" + e);
                // isAdded guards getString, which throws once the fragment is detached.
                if (isAdded()) {
                    ShowToast(getString(R.string.get_failed_please_check));
                }
            }
        });
    }

    private void onReply(String s, int what, boolean dispatch, boolean array) {
        // The raw text goes out first, even when it is not JSON or its code is not "1".
        getSuccess(s, what);
        if (!dispatch) {
            return;
        }
        JSONObject reply;
        // Malformed JSON ends dispatch quietly; only the raw hook has seen such a reply.
        try {
            reply = JSON.parseObject(s);
        } catch (Exception e) {
            return;
        }
        // A missing code or any code other than "1" stops here; the fragment has no hooks for
        // other codes.
        if (reply == null || !"1".equals(reply.getString("code"))) {
            return;
        }
        Object data = reply.get("data");
        // For example, {"code":"1","data":[...]} reaches getSuccess(what, JSONArray), while
        // {"code":"1","data":{...}} reaches the object hook. A missing or text data reaches the
        // object hook as null, unless the array flag was passed.
        if (array || data instanceof JSONArray) {
            getSuccess(what, data instanceof JSONArray ? (JSONArray) data : null);
        } else {
            getSuccess(data instanceof JSONObject ? (JSONObject) data : null, what);
        }
    }

    /** The whole reply text, for every reply. */
    protected void getSuccess(String s, int what) {
    }

    /** code "1" with an object (or no) data. */
    protected void getSuccess(JSONObject data, int what) {
    }

    /** code "1" with an array data. */
    protected void getSuccess(int what, JSONArray data) {
    }
}
