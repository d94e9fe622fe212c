package com.fenrebex.citysharehouse.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.L;
import com.fenrebex.citysharehouse.utils.SPUtils;
import com.fenrebex.citysharehouse.utils.StatusBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import butterknife.ButterKnife;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Base of the screens. onCreate runs initBase() (status bar; subclasses set stateColor,
 * initFitsSystemWindows and isShowToolBar around it), puts getContentView() under the toolbar
 * (or alone when isShowToolBar is false), binds the views, then runs initView(), initData() and
 * setListener(). With haveRefrsh the layout_refreshLayout pulls call downRefreshMore() and
 * upLoadMore(), and the first page is asked for at once.
 * <p>
 * Replies are {"code":"1","info":...,"data":...}. Every reply goes to getSuccess(String, what);
 * then getCode(code, info, what). postResponse/getResponse also dispatch on the code: "1" hands
 * data to getSuccess(what, JSONArray) when it is an array (or the call said so) and otherwise to
 * getSuccess(JSONObject, what) (null when data is no object); "0", "2"/"3", "4", "8" and "-2" go
 * to codeIsZero, codeIsTwoThree, codeIsFour, codeIsEight and codeIsFuEr.
 */
public abstract class BaseToolbarActivity extends AppCompatActivity {

    /** The log tag of the screen. */
    protected final String TAG = getClass().getSimpleName();

    protected Activity mActivity;
    protected Activity mContext;
    protected SPUtils spUtils;
    /** The status bar colour, read by initBase(). */
    protected int stateColor = R.color.colorPrimary;
    /** false lets the layout draw under the status bar; read by initBase(). */
    protected boolean initFitsSystemWindows = true;
    /** false leaves out the toolbar; read after initBase(). */
    protected boolean isShowToolBar = true;
    /** true wires the layout_refreshLayout of the layout; read by initView(). */
    protected boolean haveRefrsh = false;
    protected TwinklingRefreshLayout ptrLayout;
    /** The page to ask for, from 1. */
    protected int thisPage = 1;
    /** The list row that a request is about. */
    protected int thisPosition;

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclass field initializers have already run at this point. So stateColor,
        // initFitsSystemWindows and isShowToolBar set as subclass fields take effect here.
        initBase();
        if (isShowToolBar) {
            setContentView(R.layout.base_toolbar);
            // attachToRoot true puts the content layout inside base_content, which gives it that
            // container's layout params.
            LayoutInflater.from(this).inflate(getContentView(), (ViewGroup) findViewById(R.id.base_content), true);
        } else {
            // base_toolbar is not inflated here. initToobar and setToolbarColor then find their
            // views only if getContentView() has the same ids.
            setContentView(getContentView());
        }
        // Binding runs after the content is set and before initView(), so bound fields are ready
        // for the hooks.
        ButterKnife.bind(this);
        initView();
        initData();
        setListener();
        if (haveRefrsh) {
            downRefreshMore();
        }
    }

    protected abstract int getContentView();

    protected abstract void initData();

    protected void initBase() {
        mActivity = this;
        mContext = this;
        spUtils = new SPUtils(this);
        // This registration is paired with removeActivity in onDestroy.
        ActivityUtil.addActivity(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBar.setBackgroundResource(this, stateColor);
        if (!initFitsSystemWindows) {
            // The layout draws under the status bar, and LAYOUT_STABLE keeps the insets fixed
            // while the bars change.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    protected void initView() {
        if (haveRefrsh) {
            // With haveRefrsh, the layout must hold a TwinklingRefreshLayout with id
            // layout_refreshLayout.
            ptrLayout = (TwinklingRefreshLayout) findViewById(R.id.layout_refreshLayout);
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

    @Override
    protected void onDestroy() {
        cancelLoadingDialog();
        // The screen leaves ActivityUtil here, matching addActivity in initBase().
        ActivityUtil.removeActivity(this);
        super.onDestroy();
    }

    // ---- toolbar

    public void initToobar(String title) {
        // This overload gives the back button the default icon.
        initToobar(title, R.mipmap.youbiao);
    }

    /** The title, and a back button with the given icon that calls LeftOnClick(). */
    public void initToobar(String title, int leftIcon) {
        ((TextView) findViewById(R.id.base_toolbar_title)).setText(title);
        ImageView left = (ImageView) findViewById(R.id.base_toolbar_left);
        left.setImageResource(leftIcon);
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeftOnClick();
            }
        });
    }

    /** As initToobar(title, leftIcon), plus a text button on the right that calls RightOnClick(). */
    public void initToobar(String title, String rightText, int leftIcon) {
        initToobar(title, leftIcon);
        TextView right = (TextView) findViewById(R.id.base_toolbar_right);
        right.setText(rightText);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RightOnClick();
            }
        });
    }

    public void setToolbarColor(int colorRes) {
        findViewById(R.id.base_toolbar).setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    public void LeftOnClick() {
        // The back button closes the screen unless a subclass overrides LeftOnClick().
        finish();
    }

    public void RightOnClick() {
    }

    // ---- helpers

    public void ShowToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        // One dialog is created lazily and reused for every request of this screen.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.base_loading));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // A dialog must not be shown for a finishing activity.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Opens cls; isFinish closes this screen. */
    public void jumpToActivity(Class<?> cls, boolean isFinish) {
        jumpToActivity(new Intent(this, cls), isFinish);
    }

    public void jumpToActivity(Class<?> cls, Bundle bundle, boolean isFinish) {
        jumpToActivity(new Intent(this, cls).putExtras(bundle), isFinish);
    }

    public void jumpToActivity(Intent intent, boolean isFinish) {
        startActivity(intent);
        // finish() runs after startActivity, so the new screen is already launched when this one
        // closes.
        if (isFinish) {
            finish();
        }
    }

    // ---- paging

    /** Pull down: back to page 1. Subclasses call super first, then ask for thisPage. */
    protected void downRefreshMore() {
        thisPage = 1;
    }

    /** Pull up: the next page. */
    protected void upLoadMore() {
        thisPage++;
    }

    /** Closes the header after page 1, the footer after a later page. */
    public void judgeStopRefresh(int page) {
        // Without the refresh layout there is nothing to close.
        if (ptrLayout == null) {
            return;
        }
        if (page == 1) {
            ptrLayout.finishRefreshing();
        } else {
            ptrLayout.finishLoadmore();
        }
    }

    /** Empties the list when page 1 is coming, so that it is replaced rather than appended to. */
    public void judgeClearList(List<?> list) {
        if (thisPage == 1 && list != null) {
            list.clear();
        }
    }

    // ---- requests: isShowDialog shows the loading dialog; isArray[0] says data is an array

    public void postResponse(String url, HttpParams params, int what, boolean isShowDialog, boolean... isArray) {
        // postResponse and getResponse differ only in the HTTP method. Both dispatch on the code.
        request(OkGo.post(url), url, params, what, isShowDialog, true, isArray);
    }

    public void getResponse(String url, HttpParams params, int what, boolean isShowDialog, boolean... isArray) {
        request(OkGo.get(url), url, params, what, isShowDialog, true, isArray);
    }

    /** The reply goes only to getSuccess(String, what) and getCode. */
    public void post(String url, HttpParams params, int what, boolean isShowDialog, boolean... isArray) {
        request(OkGo.post(url), url, params, what, isShowDialog, false, isArray);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void request(BaseRequest request, String url, HttpParams params, final int what,
                         final boolean isShowDialog, final boolean dispatch, boolean... isArray) {
        // isArray may be left out, which means false. Only its first value is read.
        final boolean array = isArray.length > 0 && isArray[0];
        Log.v("this", url + "?" + params + " ,what==" + what);
        // Requests are tagged with this activity, so OkGo can cancel them by that tag.
        request.tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onBefore(BaseRequest r) {
                if (isShowDialog) {
                    showLoadingDialog();
                }
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.v("this", what + "-" + s);
                cancelLoadingDialog();
                onReply(s, what, dispatch, array);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                cancelLoadingDialog();
                ShowToast(getString(R.string.get_failed_please_check));
                L.e("BaseToolbarActivity==" + e);
                // getFail() runs after the toast, for every failed request.
                getFail();
            }
        });
    }

    private void onReply(String s, int what, boolean dispatch, boolean array) {
        // The raw text always arrives first, even when the reply is not JSON.
        getSuccess(s, what);
        JSONObject reply;
        try {
            reply = JSON.parseObject(s);
        } catch (Exception e) {
            return;
        }
        String code = reply == null ? null : reply.getString("code");
        // A switch on a null String throws NullPointerException, so a reply without a code must
        // stop here. Such a reply also reaches no getCode.
        if (code == null) {
            return;
        }
        // info may be null when the reply has none.
        String info = reply.getString("info");
        // getCode runs for post() as well, before the dispatch check.
        getCode(code, info, what);
        if (!dispatch) {
            return;
        }
        // Codes not listed here, for example "5", reach only getSuccess(String, what) and getCode.
        switch (code) {
            case "1":
                Object data = reply.get("data");
                // When the call marked the data as an array, the array callback gets null if data
                // is an object.
                if (array || data instanceof JSONArray) {
                    getSuccess(what, data instanceof JSONArray ? (JSONArray) data : null);
                } else {
                    // A missing data field or a plain value arrives as null.
                    getSuccess(data instanceof JSONObject ? (JSONObject) data : null, what);
                }
                break;
            case "0":
                codeIsZero(code, info);
                break;
            case "2":
            case "3":
                codeIsTwoThree(code, info);
                break;
            case "4":
                // codeIsFour is the only handler that gets neither the code nor the info.
                codeIsFour();
                break;
            case "8":
                codeIsEight(code, info);
                break;
            case "-2":
                codeIsFuEr(code, info);
                break;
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

    /** The code and info of every reply. */
    protected void getCode(String code, String info, int what) {
    }

    protected void codeIsZero(String code, String info) {
    }

    protected void codeIsTwoThree(String code, String info) {
    }

    protected void codeIsFour() {
    }

    protected void codeIsEight(String code, String info) {
    }

    protected void codeIsFuEr(String code, String info) {
    }

    /** The request failed (no reply or an HTTP error). */
    protected void getFail() {
    }

    // ---- dark status bar text on MIUI and Flyme; false on other systems

    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        try {
            // On systems without this class, Class.forName throws and the method returns false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so the object passed to getInt is ignored.
            int flag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The flag value is also the mask. Dark sets the bit, light clears it, and other extra
            // flags stay as they are.
            setExtraFlags.invoke(window, dark ? flag : 0, flag);
            // On API 23 and up the standard light-status-bar flag is toggled as well. The other
            // visibility bits are kept.
            if (Build.VERSION.SDK_INT >= 23) {
                int ui = window.getDecorView().getSystemUiVisibility();
                window.getDecorView().setSystemUiVisibility(dark
                        ? ui | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : ui & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // These fields exist only on some systems. Anywhere else the lookup throws and the
            // method returns false.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag field is static, hence getInt(null).
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Only this bit is set or cleared; the other bits of meizuFlags are kept.
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            // The window applies the changed attributes only when they are set back.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
