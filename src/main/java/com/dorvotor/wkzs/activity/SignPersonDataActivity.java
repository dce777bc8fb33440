/*
 * Collects a new user's avatar and name and sends them to the server. Tapping the avatar opens an
 * action sheet whose item clicks go to SignOptionHandler. takePhoto and pickFromGallery start the
 * camera or the gallery. onActivityResult sends either picture to the system cropper, and the
 * cropped bitmap is compressed and uploaded with SignAvatarUploadCallback. The save button posts
 * the typed name, with the stored uuid and phone number, to the register endpoint, and
 * SaveProfileCallback handles the reply.
 */
package com.dorvotor.wkzs.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.base.BaseActivity;
import com.dorvotor.wkzs.util.AppUtils;
import com.dorvotor.wkzs.view.ActionSheetDialog;
import com.dorvotor.wkzs.view.CircleImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class SignPersonDataActivity extends BaseActivity {
	
	/** 共用变量对象 **/
	
	@ViewInject(R.id.user_avatar)
	CircleImageView avatarView;
	
	@ViewInject(R.id.user_name)
	private EditText nameInput;
	
	/**
	 * The uncompressed crop result; the upload gets the AppUtils.compressBitmap result instead.
	 */
	private Bitmap photoBitmap;

	/**
	 * The same file takePhoto asks the camera to write.
	 */
	private File photoFile;

	/**
	 * Set by register and used in loadUserInfo's URL, so loadUserInfo needs register to have run
	 * first in this activity.
	 */
	private String openId = null;
	
	/**
	 * 裁剪拍照图片
	 * 
	 * @param uri
	 */
	private void cropImage(Uri uri) {
		// Asks for a square crop of 250 by 250 pixels. The bitmap comes back in the result's data
		// extra under request code 3.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", "JPG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}
	
	/**
	 *  判断sdcard是否被挂载
	 */
	private boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	
	@OnClick({R.id.user_avatar,
		R.id.user_name,
		R.id.button_save})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.user_avatar:
			showPhotoDialog();
			break;
		case R.id.button_save:
			register(nameInput.getText().toString());
			break;
		}
	}

	public void showPhotoDialog() {
		ActionSheetDialog dialog = new ActionSheetDialog(this);
		dialog.setCancelText("取消");
		dialog.setItems("拍照", "相册");
		dialog.setCancelable(true);
		dialog.display();
		dialog.setOnItemClickListener(new SignOptionHandler(this));
	}
	
	/**
	 * 上传头像至服务器
	 * 
	 * @param photoBitmap
	 */
	public void uploadAvatar(final Bitmap photoBitmap) {
		
		String uuid = PrefUtils.getString(this, "wkzs", "uuid");
		
		HttpUtils utils = new HttpUtils();
		AppUtils.saveBitmap(photoBitmap, "temp.jpg");
		RequestParams params = new RequestParams();
		// The upload reads a fixed path, so it depends on AppUtils.saveBitmap writing temp.jpg
		// there first.
		params.addBodyParameter("picture", new File("/sdcard/wkzs/temp.jpg"));
		// The uuid is part of the URL path. SignAvatarUploadCallback keeps the bitmap so it can be
		// shown once the upload finishes.
		utils.send(HttpMethod.POST, "https://www.service.example/upload/avatar/"+uuid, params, new SignAvatarUploadCallback(this,photoBitmap));
	}

	/**
	 * 保存个人资料到服务器
	 */
	public void register(String userName) {
		// openId is stored in the field here for later use by loadUserInfo. openId and phone are
		// placed between quotes as they are, while userName is escaped by JSONObject.quote.
		openId = PrefUtils.getString(this,"wkzs","uuid");
		String phone = PrefUtils.getString(this,"wkzs","phoneNumber");
		RequestParams params = new RequestParams();
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("{\"open_id\":\"").append(openId).append("\",");
			sb.append("\"mobile\":\"").append(phone).append("\",");
			sb.append("\"username\":").append(JSONObject.quote(userName)).append("}");
			StringEntity entity = new StringEntity(sb.toString(), "UTF-8");
			params.addHeader("Content-Type","application/json;charset=UTF-8");
			params.setBodyEntity(entity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		HttpUtils utils = new HttpUtils();
		utils.send(HttpMethod.POST, "https://www.service.example/api/v2/register", params, new SaveProfileCallback(this));
	}
	
	/**
	 * Marks the user as signed up and logged in with "1", and stores the name and avatar URL under
	 * the wkzs preferences.
	 */
	public void saveLoginInfo(String name,String avatarUrl){
		PrefUtils.putString(this, "wkzs", "isSign", "1");
		PrefUtils.putString(this, "wkzs", "isLogin", "1");
		PrefUtils.putString(this, "wkzs", "userName", name);
		PrefUtils.putString(this, "wkzs", "handPortrait", avatarUrl);
	}
	
	/**
	 * 从相册选
	 */
	public void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, 2);
	}

	/**
	 * 拍照
	 */
	public void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Without mounted storage no output file is set; onActivityResult then shows the no-card
		// toast instead of cropping.
		if (isSdCardMounted()) {
			intent.putExtra(
					MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment.getExternalStorageDirectory()
							+ "/wkzs/cache/" , "temp_photo.JPG")));
		}
		startActivityForResult(intent, 1);
	}

	/**
	 * 加载用户基本信息
	 */
	public void loadUserInfo() {
		HttpUtils utils = new HttpUtils();
		// The timestamp query keeps each profile request URL unique.
		utils.send(HttpMethod.GET, "https://www.service.example/api/v2/userInfo/" + openId+"?t=" + System.currentTimeMillis(),
				new UserInfoCallback(this));
	}

	/**
	 * 相册和拍照返回结果
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 2 is the gallery pick, 1 the camera shot and 3 the crop. A gallery result
		// is cropped whenever it carries data. A camera result needs RESULT_OK.
		if (requestCode == 2) {
			if (data != null) {
				Uri uri = data.getData();
				cropImage(uri);
			}
		} else if (requestCode == 1 && resultCode == RESULT_OK) {
			if (isSdCardMounted()) {	
				// Rebuilds the path takePhoto used, so the camera's file is found without keeping
				// state across the camera activity.
				photoFile = new File(Environment.getExternalStorageDirectory()
						+ "/wkzs/cache/" , "temp_photo.JPG");
				Uri fileUri = Uri.fromFile(photoFile);
				cropImage(fileUri);
			} else {
				Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT)
						.show();
			}
		} else if (requestCode == 3) {
			// The catch also covers a null data intent, such as a crop that returned nothing, and
			// any exception from compressing or starting the upload.
			try {
				photoBitmap = (Bitmap) data.getParcelableExtra("data");
				uploadAvatar(AppUtils.compressBitmap(photoBitmap));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// inject runs after setContentView so the annotated views can be found.
		setContentView(R.layout.activity_sign_register);
		ViewUtils.inject(this);
	}
}
