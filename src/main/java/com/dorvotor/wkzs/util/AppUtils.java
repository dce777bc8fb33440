/*
 * Static helpers for screens, dialogs, images and paths. The two dialog builders inflate a layout,
 * start the shared animation on its image, set the text, pick a style from useTransStyle and
 * return a Dialog that is not yet shown; Back can cancel it but an outside touch cannot.
 * compressBitmap re-encodes a bitmap as JPEG at falling quality until it is at most 100 KB.
 * saveBitmap writes a PNG under a fixed directory, and getSavePath builds a storage path.
 */
package com.dorvotor.wkzs.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvotor.wkzs.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 程序工具类
 */
public class AppUtils {

	/**
	 * 获取屏幕的宽度
	 */
	public static final int getScreenWidth(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public static Dialog createLoadingDialog(Context context, String msg,
			boolean useTransStyle) {

		// 首先得到整个View
		View view = View.inflate(context, R.layout.loading_dialog, null);
		// 获取整个布局
		LinearLayout layout = (LinearLayout) view
				.findViewById(R.id.dialog_view);
		// 页面中的imageView
		ImageView spaceshipImage = (ImageView) view
				.findViewById(R.id.img_loading);
		// 页面中显示文本
		TextView tipTextView = (TextView) view.findViewById(R.id.tip_textView);

		// 加载动画
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
				context, R.anim.anim);

		// 使用ImageView显示动画
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		tipTextView.setText(msg);

		// 创建自定义样式dialog
		Dialog loadingDialog = null;

		if (useTransStyle) {
			loadingDialog = new Dialog(context,
					R.style.loading_dialog_style_trans_style);
		} else {
			loadingDialog = new Dialog(context,
					R.style.loading_dialog_style_normal_style);
		}
		loadingDialog.setCancelable(true);// 可以用“返回键”取消
		loadingDialog.setCanceledOnTouchOutside(false);// 在布局之外是否可以点击取消
		// The dialog's content is the inner LinearLayout found by id, sized to fill the window.
		// Callers must call show() themselves.
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));// 设置布局

		return loadingDialog;
	}

	/**
	 * 压缩bitmap
	 */
	public static Bitmap compressBitmap(Bitmap image) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// A first encode at quality 100 measures the size. If that is already 100 KB or less, the
		// loop never runs and this encoding is what gets decoded.
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 60;
		// Integer division into KB lets up to 102399 bytes pass. The qualities tried are 60, 50
		// and so on down to 0, at most seven passes. Example: 250 KB at 100, then 130 KB at 60,
		// then 90 KB at 50, so the loop stops with the quality-50 data.
		while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options -= 10;// 每次都减少10
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(
				baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
		return bitmap;
	}

	/**
	 * 保存图像到本地
	 */
	public static File saveBitmap(Bitmap bitmap, String photoName) {
		Log.e("save","保存图片");
		// The directory is fixed here, not taken from getSavePath, and it is not created. If it is
		// absent, FileOutputStream throws FileNotFoundException, which is only logged.
		File f = new File("/sdcard/wkzs/", photoName);
		if (f.exists()) {
			f.delete();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(f);
			// PNG is lossless, so Android ignores the quality value 90.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			out.close();
			Log.i("save", "已经保存");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			try {
				out.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		// The File is returned whether or not the write succeeded. After a failure it may not
		// exist, because any earlier file was deleted first.
		return f;
	}

	public static String getSavePath() {
		File sdDir = null;
		// External storage is used only when its state is MEDIA_MOUNTED; otherwise the fixed
		// fallback path is returned.
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();
		}
		if (null != sdDir) {
			// The path ends with a slash, so a file name can be appended directly.
			return sdDir.toString() + "/wkzs/";
		} else {
			return "/storage/sdcard/wkzs/";
		}
	}
	// 手机号码
	public static boolean isPhoneNumber(String mobiles) {
		// matches() requires the whole string to fit: eleven digits, starting with 1, then 3, 5, 7
		// or 8. Example: 13812345678 passes, while 14812345678 and +8613812345678 fail.
		Pattern p = Pattern.compile("[1][3578]\\d{9}");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}
	
	/**
	 * 创建带有动画的加载框
	 */
	public static Dialog createAlertDialog(Context context, String msg, boolean useTransStyle){

		// 首先得到整个View
		View view = View.inflate(context, R.layout.alert_dialog, null);
		// 获取整个布局
		LinearLayout layout = (LinearLayout) view
				.findViewById(R.id.alert_dialog_view);
		// 页面中的imageView
		ImageView spaceshipImage = (ImageView) view
				.findViewById(R.id.img_loading);
		// 页面中显示文本
		TextView tipTextView = (TextView) view.findViewById(R.id.alert_tip_textView);

		// 加载动画
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
				context, R.anim.anim);

		// 使用ImageView显示动画
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		tipTextView.setText(msg);

		// 创建自定义样式dialog
		Dialog loadingDialog = null;

		// Built the same way as in createLoadingDialog, but with the alert layout, its ids and the
		// alert styles. Both layouts use the img_loading id for the animated image.
		if (useTransStyle) {
			loadingDialog = new Dialog(context,
					R.style.alert_dialog_style_trans_style);
		} else {
			loadingDialog = new Dialog(context,
					R.style.alert_dialog_style_normal_style);
		}
		loadingDialog.setCancelable(true);// 可以用“返回键”取消
		loadingDialog.setCanceledOnTouchOutside(false);// 在布局之外是否可以点击取消
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
		return loadingDialog;
	
	}
	

}
