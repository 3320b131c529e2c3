/*
 * Shows the study-completion screen and its sharing options. It fills in the user's avatar and
 * nickname from stored JSON, and the chapter's category, cover and title from the fragment
 * arguments. Both share buttons open a SharePopup. Its first choice sends a WeChat mini-program
 * message with a cover thumbnail, and its second asks the view model for study data, which leads
 * to a poster popup. initData passes the same arguments to the view model, which must receive them
 * before its event handlers can work. The static helpers turn the loaded cover Drawable into PNG
 * bytes for the message thumbnail.
 */
package com.project.jxc.app.home.course.schedule.practice.complete;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.project.jxc.App;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.course.schedule.practice.complete.popup.SharePopup;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.app.login.bean.VerificationRegisterBean;
import com.project.jxc.app.ui.wxshare.WechatShareManager;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.FragmentStudyCompleteBinding;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.List;

import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.utils.SPUtils;
import me.spark.mvvm.utils.StringUtils;

public class StudyCompleteFragment extends BaseFragment<FragmentStudyCompleteBinding, StudyCompleteViewModel> {

	@Override
	public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return R.layout.fragment_study_complete;
	}

	@Override
	public int initVariableId() {
		return BR.studyCompleteViewModel;
	}

	/**
	 * The keys written here must match the ones read in initView and initData exactly, including
	 * case ("chapterId", "cardContent"). The four values stored with putSerializable are Strings,
	 * so Bundle.getString still returns them.
	 */
	public static Fragment newInstance(String postCardId, String chapterid, String categoryName, String chaptercover, String chaptertitle, String cardcontent) {
		StudyCompleteFragment studyCompleteFragment = new StudyCompleteFragment();
		Bundle bundle = new Bundle();
		bundle.putString("postcardid", postCardId);
		bundle.putString("chapterId", chapterid);
		bundle.putSerializable("categoryName", categoryName);
		bundle.putSerializable("chaptercover", chaptercover);
		bundle.putSerializable("chaptertitle", chaptertitle);
		bundle.putSerializable("cardContent", cardcontent);
		studyCompleteFragment.setArguments(bundle);
		return studyCompleteFragment;
	}

	@Override
	public void initParam() {
		super.initParam();
	}

	/**
	 * Created in initView and used only inside the share callbacks, so sendReq always runs after
	 * it has been assigned.
	 */
	IWXAPI api;

	@Override
	public void initView() {
		super.initView();
		/**
		 * 微信分享
		 */
		api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
		StatueBarUtils.setStatusBarLightMode(getActivity(), true);
		// Adds a top margin equal to the status bar height so the title bar content sits below the
		// status bar instead of under it.
		StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.completeTitle.fakeStatusBar);
		StatueBarUtils.setStatusBarVisibility(getActivity(), true);
		StatueBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.white));
		TitleBean titleBean = new TitleBean();
		titleBean.setTitleName(getString(R.string.study_complete_title));
		binding.completeTitle.setTitleBean(titleBean);
		setTitleListener(binding.completeTitle.titleRootLeft);

		// Stored user info is JSON. When it is empty or parses to a null data field, the default
		// avatar and the app name are shown.
		String userInfo = SPUtils.getInstance().getAppInfo();
		VerificationRegisterBean data = StringUtils.isNotEmpty(userInfo) ? App.gson.fromJson(userInfo, VerificationRegisterBean.class) : null;
		if (data != null && data.getData() != null) {
			if (StringUtils.isNotEmpty(data.getData().getPortrait())) {
				LoadImage.circleImageView(this, data.getData().getPortrait(), binding.headerIv);
			} else {
				LoadImage.defaultCircleIV(this, binding.headerIv);
			}
			if (StringUtils.isNotEmpty(data.getData().getNickname())) {
				binding.nickNameTv.setText(data.getData().getNickname());
			} else {
				binding.nickNameTv.setText(R.string.app_name);
			}
		} else {
			LoadImage.defaultCircleIV(this, binding.headerIv);
			binding.nickNameTv.setText(R.string.app_name);
		}
		// Each optional argument changes the layout only when it is non-empty, so a missing value
		// leaves the layout's default text or image in place.
		if (StringUtils.isNotEmpty(getArguments().getString("categoryName"))) {
			binding.categoryNameTv.setText(getArguments().getString("categoryName"));
		}
		if (StringUtils.isNotEmpty(getArguments().getString("chaptercover"))) {
			// The cover argument is a relative path, so it is prefixed with HOST_IMAGE here, the
			// same way as in the share thumbnail load and the poster request.
			LoadImage.customRoundImageView(this, 7, BaseHost.HOST_IMAGE + getArguments().getString("chaptercover"), binding.chaptercoverIv);
		}
		if (StringUtils.isNotEmpty(getArguments().getString("chaptertitle"))) {
			binding.chapterTitleTv.setText(getArguments().getString("chaptertitle"));
		}

		// Each click builds a new popup with two listeners. The first sends the mini-program card
		// directly, and the second starts the view model's study-data → poster chain.
		binding.shareTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharePopup sharePopup = new SharePopup(getActivity());
				sharePopup.setOnSendListener(new SharePopup.OnShareFriendsListener() {
					@Override
					public void onShareFriends() {

						// WeChat must be installed before the message is built; otherwise only a
						// toast is shown and nothing is sent.
						if (isWeixinAvilible(getActivity())) {
							WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
							miniProgramObj.webpageUrl = BaseHost.HOST;
							miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";//这里是小程序的id
							// The mini-program page receives both ids in the query; for example,
							// userId 42 and chapterId 9 give
							// "/pages/courseStudy/studyShare?userId=42&chapterId=9".
							miniProgramObj.path = "/pages/courseStudy/studyShare?userId=" + SPUtils.getInstance().getUserId() + "&chapterId=" + getArguments().getString("chapterId");
							final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
							// The message is completed and sent only inside onResourceReady, so if
							// the cover fails to load no share request is made.
							msg.title = getArguments().getString("chaptertitle");
							// The cover is loaded into a target of its own, so the avatar view's
							// image is neither cancelled nor replaced.
							Glide.with(StudyCompleteFragment.this).load(BaseHost.HOST_IMAGE + getArguments().getString("chaptercover")).into(new CustomTarget<Drawable>() {
								@Override
								public void onLoadCleared(@Nullable Drawable placeholder) {
								}

								@Override
								public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
									if (resource == null) {
										return;
									}
									Bitmap bmp = drawableToBitmap(resource);
									if (bmp == null) {
										return;
									}
									// The thumbnail is forced to 170×170 whatever the cover's
									// aspect ratio. The full-size bitmap is recycled at once, and
									// the scaled one is recycled by bmpToByteArray after it has
									// been encoded.
									Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 170, 170, true);
									bmp.recycle();
									msg.thumbData = bmpToByteArray(thumbBmp, true);
									SendMessageToWX.Req req = new SendMessageToWX.Req();
									req.transaction = ""; //用于唯一的表示一个请求
									// WXSceneSession sends the card to a chat chosen by the user
									// rather than to a timeline.
									req.scene = SendMessageToWX.Req.WXSceneSession;
									req.message = msg; // 小程序消息
									api.sendReq(req);
								}
							});
						} else {
							Toast.makeText(getActivity(), "您还没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
						}
					}
				}, new SharePopup.OnShareWxFriendsListener() {
					@Override
					public void onShareWxFriends() {
						// Only triggers the request; the poster is built later when the view model
						// handles the "getStudyDataByUserId" and "getPosterCardImg" replies.
						viewModel.getStudyDataByUserIdRequest();
					}
				});
				new XPopup.Builder(getActivity()).hasShadowBg(false).asCustom(sharePopup).show();
			}
		});

		// Runs the same popup flow as shareTv: a mini-program card on the first choice and the
		// poster chain on the second.
		binding.onlyShareTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharePopup sharePopup = new SharePopup(getActivity());
				sharePopup.setOnSendListener(new SharePopup.OnShareFriendsListener() {
					@Override
					public void onShareFriends() {
						// Fetched on each first-option tap, before the install check.
						mShareManager = WechatShareManager.getInstance(getActivity());
						//判断微信客户端是否安装
						if (isWeixinAvilible(getActivity())) {
							if (isWeixinAvilible(getActivity())) {
								WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
								miniProgramObj.webpageUrl = BaseHost.HOST;
								miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";//这里是小程序的id
								miniProgramObj.path = "/pages/courseStudy/studyShare?userId=" + SPUtils.getInstance().getUserId() + "&chapterId=" + getArguments().getString("chapterId");
								final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
								msg.title = getArguments().getString("chaptertitle");
								Glide.with(StudyCompleteFragment.this).load(BaseHost.HOST_IMAGE + getArguments().getString("chaptercover")).into(new CustomTarget<Drawable>() {
									@Override
									public void onLoadCleared(@Nullable Drawable placeholder) {
									}

									@Override
									public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
										if (resource == null) {
											return;
										}
										Bitmap bmp = drawableToBitmap(resource);
										if (bmp == null) {
											return;
										}
										Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 170, 170, true);
										bmp.recycle();
										msg.thumbData = bmpToByteArray(thumbBmp, true);
										SendMessageToWX.Req req = new SendMessageToWX.Req();
										req.transaction = ""; //用于唯一的表示一个请求
										req.scene = SendMessageToWX.Req.WXSceneSession;
										req.message = msg; // 小程序消息
										api.sendReq(req);
									}
								});
							} else {
								Toast.makeText(getActivity(), "您还没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(getActivity(), "您还没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
						}
					}
				}, new SharePopup.OnShareWxFriendsListener() {
					@Override
					public void onShareWxFriends() {
						viewModel.getStudyDataByUserIdRequest();
					}
				});
				new XPopup.Builder(getActivity()).hasShadowBg(false).asCustom(sharePopup).show();
			}
		});
	}

	@Override
	public void initData() {
		super.initData();

		// The view model takes its arguments in a different order from newInstance: title, cover,
		// content, then postcard id and chapter id. This call must run before any share or invite
		// tap, because the view model's later requests read the values stored here.
		viewModel.getStudyMsgRequest(getActivity(), getArguments().getString("chaptertitle"),
				getArguments().getString("chaptercover"), getArguments().getString("cardContent"),
				getArguments().getString("postcardid"), getArguments().getString("chapterId"));
	}


	private WechatShareManager mShareManager;

	/**
	 * Walks every installed package and returns true on the first one named "com.tencent.mm". It
	 * returns false when the list is null or has no match.
	 */
	public boolean isWeixinAvilible(Context context) {
		final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				if (pn.equals("com.tencent.mm")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @param bmp           分享的图片
	 * @param needRecycle   是否在不用后回收，不用后为true,否则为false
	 */
	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		// PNG is lossless, so the quality value of 100 has no effect on the output.
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		// Recycling is safe at this point because compress has already written all the pixel data
		// into the stream.
		if (needRecycle) {
			bmp.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			// Closing a ByteArrayOutputStream has no effect, so the catch only guards the checked
			// signature.
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * The bitmap takes the drawable's intrinsic size. A drawable with no intrinsic size reports
	 * −1, and createBitmap then throws. Opaque drawables use RGB_565 at 2 bytes per pixel, so a
	 * 200×100 cover takes 40,000 bytes. Other drawables use ARGB_8888 so their alpha is kept.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		// 取 drawable 的长宽
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		// 取 drawable 的颜色格式
		Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
				: Bitmap.Config.RGB_565;
		// 建立对应 bitmap
		Bitmap bitmap = Bitmap.createBitmap(w, h, config);
		// 建立对应 bitmap 的画布
		Canvas canvas = new Canvas(bitmap);
		// The bounds must match the bitmap, or draw would paint the drawable at whatever size its
		// old bounds set.
		drawable.setBounds(0, 0, w, h);
		// 把 drawable 内容画到画布中
		drawable.draw(canvas);
		return bitmap;
	}
}
