/*
 * Shows paid orders as list rows and lets a row share its order. getXView takes a row's holder
 * from the view tag, fills it from the MyOrderBean at that position, and wires two buttons that
 * report clicks to the CallBack set by clickBtn. A share tap posts the order through sharedata.
 * When that post succeeds, post stores the returned link in url and opens a bottom dialog, and
 * each platform button there calls share with that link.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class PaidAdapter extends MBaseAdapter<MyOrderBean> {
	/**
	 * Share link written by post's success callback and read by share; one value serves the whole
	 * adapter, so it holds whatever the last successful post returned.
	 */
	String url = "";

	public PaidAdapter(List<MyOrderBean> list, Activity mActivity) {
		super(list, mActivity);
	}

	@Override
	public View getXView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means there is no row to recycle, so one is inflated, its holder is
		// bound once and kept in the tag; a recycled row reuses the holder from its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_paid, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final MyOrderBean myOrderBean = list.get(position);

		Glide.with(mActivity).load(myOrderBean.getArea_url())
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(R.mipmap.banner_default).into(viewHolder.mImage);
		viewHolder.address.setText(myOrderBean.getCell_address()+"-"+myOrderBean.getHouse_type());
		viewHolder.totalMoney.setText("￥" + myOrderBean.getTotal());
		viewHolder.mType.setText(myOrderBean.getHouse_type() + myOrderBean.getMeasure() + "m²");

		// The flags are compared as strings: fast "1" shows the breakfast label, and notmi "1"
		// hides the other-order label while keeping its space, since INVISIBLE still takes room
		// and GONE does not.
		viewHolder.breakfast.setVisibility(myOrderBean.getFast().equals("1") ? View.VISIBLE : View.GONE);
		viewHolder.otherOrder.setVisibility(myOrderBean.getNotmi().equals("1") ? View.INVISIBLE : View.VISIBLE);

		// out_state "1" picks the check-out label and any other value the cancel label; notmi "1"
		// makes the right button a renewal button, otherwise it is a share button.
		viewHolder.returnMoney.setText(myOrderBean.getOut_state().equals("1")?"退房":"退订");
		viewHolder.continueSetting.setText(myOrderBean.getNotmi().equals("1")?"续房":"分享");

		// Integer.valueOf throws NumberFormatException on an empty or non-numeric id. The else
		// branch sets the views back to VISIBLE and restores the layout label, so a recycled
		// row does not keep these values.
		if (Integer.valueOf(myOrderBean.getNot_member_id()) > 0&&!myOrderBean.getNotmi().equals("1")) {
			viewHolder.returnMoney.setVisibility(View.GONE);
			viewHolder.otherOrder.setText("已领取");
			viewHolder.continueSetting.setVisibility(View.GONE);
		} else {
			viewHolder.returnMoney.setVisibility(View.VISIBLE);
			viewHolder.otherOrder.setText(R.string.order_other);
			viewHolder.continueSetting.setVisibility(View.VISIBLE);
		}

		// Listeners are set on every bind so a recycled row reports this row's position and bean.
		// The callback sees the click first, and the share request follows only when notmi is not
		// "1".
		viewHolder.continueSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callBack != null) {
					callBack.send(v, position);
				}
				if (!myOrderBean.getNotmi().equals("1")) {
					sharedata(myOrderBean.getOrder_number());
				}
			}
		});

		// This button only reports the click; its effect is left to the CallBack receiver.
		viewHolder.returnMoney.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callBack != null) {
					callBack.send(v, position);
				}
			}
		});

		return convertView;
	}

	/**
	 * Sends App.UID as member_id with the order number; the share dialog opens only after the
	 * server answers through post.
	 */
	public void sharedata(String order_number) {
		HttpParams params = new HttpParams();
		params.put("member_id", App.UID);
		params.put("order_number", order_number);
		post(params);
	}

	/**
	 * Holds the eight row views, filled by ButterKnife.bind through
	 * PaidAdapter$ViewHolder_ViewBinding.
	 */
	class ViewHolder {

		@BindView(R.id.m_image)
		ImageView mImage;
		@BindView(R.id.address)
		TextView address;
		@BindView(R.id.m_type)
		TextView mType;
		@BindView(R.id.breakfast)
		TextView breakfast;
		@BindView(R.id.other_order)
		TextView otherOrder;
		@BindView(R.id.total_money)
		TextView totalMoney;
		@BindView(R.id.return_money)
		TextView returnMoney;
		@BindView(R.id.continue_setting)
		TextView continueSetting;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}


	/**
	 * Each outcome is only logged under its own tag, with the error appended on failure; nothing
	 * is shown to the user.
	 */
	private UMShareListener shareListener = new UMShareListener() {

		/**
		 * 分享开始的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onStart(SHARE_MEDIA platform) {

			Log.e("TAG++onStart",platform.toString());
		}

		/**
		 * 分享成功的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Log.e("TAG+onResult",platform.toString());
		}

		/**
		 * 分享失败的回调
		 * @param platform 平台类型
		 * @param t 错误原因
		 */
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Log.e("TAG+onError",platform.toString()+t.toString());
		}

		/**
		 * 分享取消的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Log.e("TAG+onCancel",platform.toString());
		}
	};

	/**
	 * Builds a web share of url with a fixed title and description and the app logo,
	 * scale-compressed, as thumbnail. The result is reported to shareListener.
	 */
	private void share(SHARE_MEDIA platform) {
		UMImage image =new UMImage(mActivity,R.mipmap.logo);
		image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩

		UMWeb web = new UMWeb(url);
		web.setThumb(image); //缩略图
		web.setTitle("你住房我买单!");//标题
		web.setDescription("Hi 朋友,我在东道客app为你定了一个房，点击入住。");//描述

		String upTo_share_address="";
		if(TextUtils.isEmpty(upTo_share_address)){
			if(UMShareAPI.get(mActivity).isInstall(mActivity, platform)){
			}else{
			}
			//分享配置
			ShareAction shareAction=new ShareAction(mActivity)
					.withMedia(web)
					.setPlatform(platform)
					.setCallback(shareListener);
			shareAction.share();
		}
	}

	/**
	 * The dialog is shown before its window is changed, and its content is then replaced by the
	 * invite layout. The button lookups below depend on that layout being set first. Each platform
	 * button dismisses the dialog before it starts the share.
	 */
	public void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		final android.support.v7.app.AlertDialog dialog = builder.create();
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.getWindow().setContentView(R.layout.dialog_invitefriend);
		dialog.getWindow().findViewById(R.id.invitefriend_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.share_wx).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				share(SHARE_MEDIA.WEIXIN);
			}
		});
		dialog.findViewById(R.id.share_circle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				share(SHARE_MEDIA.WEIXIN_CIRCLE);
			}
		});
		dialog.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				share(SHARE_MEDIA.QQ);
			}
		});
		dialog.findViewById(R.id.share_zone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.QQ)){
				}else{
				}
				share(SHARE_MEDIA.QZONE);
			}
		});
	}

	/**
	 * Posts to Constantssss.ORDERSHARE with this adapter as the request tag. On success it reads
	 * data.url from the JSON body. If the body lacks data or url, the exception is caught, so url
	 * keeps its old value and no dialog opens.
	 */
	public void post(HttpParams httpParams) {
		OkGo.<String>post(Constantssss.ORDERSHARE)
				.tag(this)
				.params(httpParams)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						Log.v("this", s);
						try {
							JSONObject jsonObject = new JSONObject(s);
							JSONObject data = jsonObject.getJSONObject("data");
							url = data.getString("url");
							showDialog();
						} catch (Exception e) {
						}
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);
					}
				});
	}

	/**
	 * Null until clickBtn is called, and row clicks skip the callback while it is null.
	 */
	private CallBack callBack;

	public void clickBtn(CallBack callBack) {
		this.callBack = callBack;
	}
}
