/*
 * Edits the user's profile: name, avatar, gender, birthday, height and weight. onCreate injects
 * the views, reads the stored uuid and installs the height and weight watchers, then loadUserInfo
 * fetches the current values for PersonInfoCallback. The avatar goes through request code 1
 * (camera) or 2 (gallery), then 3 (crop), whose bitmap is compressed and uploaded. saveUserInfo
 * posts the edited fields as JSON. Leaving by the back button or the back key sets result code
 * 9003 before finishing.
 */
package com.dorvotor.wkzs.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;
import com.dorvotor.wkzs.base.BaseActivity;
import com.dorvotor.wkzs.base.MyApplication;
import com.dorvotor.wkzs.util.AppUtils;
import com.dorvotor.wkzs.view.ActionSheetDialog;
import com.dorvotor.wkzs.view.CircleImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 个人信息设置页面
 */
public class PersonInfoActivity extends BaseActivity {
	@ViewInject(R.id.name)
	EditText nameEdit;
	@ViewInject(R.id.avatar)
	CircleImageView avatarView;
	@ViewInject(R.id.height)
	EditText heightEdit;
	@ViewInject(R.id.weight)
	EditText weightEdit;
	@ViewInject(R.id.personinfo_sex_text)
	TextView genderView;
	@ViewInject(R.id.personinfo_birth_text)
	TextView birthdayView;
	
	BitmapUtils bitmapUtils;
	BitmapDisplayConfig displayConfig;
	
	private DatePickerDialog datePickerDialog;
	private Calendar calendar;
	/**
	 * Holds the raw cropped bitmap from request code 3; the bitmap returned by
	 * AppUtils.compressBitmap is what gets uploaded.
	 */
	private Bitmap avatarBitmap;
	private File tempPhotoFile;
	
	private String userOpenId = null;//用户id
	
	/**
	 * 剪切图片
	 * 
	 * @param uri
	 */
	private void cropImage(Uri uri) {
		// Crop results return as request code 3; return-data asks for the bitmap in the result's
		// data extra, which onActivityResult reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", "JPG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}
	
	// 判断是否有SDCard
	private boolean isSdcardMounted() {
		// Storage counts as available only when the state equals MEDIA_MOUNTED, so a read-only
		// mount does not pass.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	public void initData(){
		bitmapUtils = MyApplication.getBitmapUtils();
		displayConfig = new BitmapDisplayConfig();
		// user_pic serves both while loading and when loading fails.
		displayConfig.setLoadingDrawable(getResources().getDrawable(R.drawable.user_pic));
		displayConfig.setLoadFailedDrawable(getResources().getDrawable(R.drawable.user_pic));
		
		//用户id
		userOpenId = PrefUtils.getString(this, "wkzs", "uuid");
		
		heightEdit.addTextChangedListener(new HeightFormatWatcher(this));
		weightEdit.addTextChangedListener(new WeightFormatWatcher(this));
	}
	
	public void uploadAvatar(Bitmap bitmap) {
		HttpUtils client = new HttpUtils();
		// The file is then read from the fixed path /sdcard/wkzs/temp.jpg, so that path must match
		// where AppUtils.saveBitmap writes temp.jpg.
		AppUtils.saveBitmap(bitmap, "temp.jpg");
		RequestParams params = new RequestParams();
		params.addBodyParameter("picture", new File("/sdcard/wkzs/temp.jpg"));
		StringBuilder urlBuilder = new StringBuilder( "https://www.service.example/" ).append( "upload/avatar/" ).append( userOpenId );
		
		// The bitmap passed in goes to the callback along with this activity.
		client.send(HttpMethod.POST, urlBuilder.toString(),params, new AvatarUploadCallback(PersonInfoActivity.this,bitmap));
	}
	
	/**
	 * 加载用户数据
	 */
	public void loadUserInfo(){	
		HttpUtils client = new HttpUtils();  
		StringBuilder urlBuilder = new StringBuilder( "https://www.service.example/" ).append( "api/v2/userInfo/" ).append( userOpenId );
		// The timestamp keeps a cached copy of this user's info from being reused.
		urlBuilder.append("?t=").append(System.currentTimeMillis());
		client.send(HttpMethod.GET, urlBuilder.toString(),new PersonInfoCallback(this));
	}
	
	/**
	 * 保存用户数据
	 */
	public void saveUserInfo(){
		
		String username = nameEdit.getText().toString();
		String gender = genderView.getText().toString();
		String birthday = birthdayView.getText().toString();
 		// If either number fails to parse it stays 0.0; each is parsed on its own, so the other
 		// is still sent as typed.
 		double height = 0.0,weight = 0.0;
		try {
			height = Double.parseDouble(heightEdit.getText().toString());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		try {
			weight = Double.parseDouble(weightEdit.getText().toString());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Only the exact text 男 maps to 1; 女, an empty view or anything else maps to 0.
		int g = "男".equals(gender)?1:0;
		
		RequestParams params = new RequestParams();
		StringEntity entity = null;
		try {
			// Example: name abc, gender 女, height 170 and weight left blank give
			// {"open_id":"<uuid>","username":"abc","gender":0,"height":170.0,"weight":0.0,"birthday":"<text>"};
			// only the username is escaped by JSONObject.quote, and the doubles print with a
			// decimal point.
			entity = new StringEntity( "{" +
					"\"open_id\":\""+userOpenId+"\","+
					"\"username\":"+JSONObject.quote(username)+","+
					"\"gender\":"+g+","+
					"\"height\":"+height+","+
					"\"weight\":"+weight+","+
					"\"birthday\":\""+birthday+"\""+
					"}", "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			entity = null;
		}
		params.addHeader("Content-Type", "application/json;charset=UTF-8");
		params.setBodyEntity(entity);
		
		HttpUtils client = new HttpUtils();
		StringBuilder urlBuilder = new StringBuilder( "https://www.service.example/" ).append( "api/v2/userInfo/modifyUser" );
		// Here the timestamp follows ? with no parameter name.
		urlBuilder.append("?").append(System.currentTimeMillis());
		client.send(HttpMethod.POST, urlBuilder.toString(),params, new PersonInfoSaveCallback(this));
	}
	
	public void pickImage(){
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		// Request code 2 marks a gallery pick in onActivityResult.
		startActivityForResult(intent, 2);
	}
	public void captureImage(){
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		
		if (isSdcardMounted()) {
			// The camera writes the full photo to wkzs/cache/temp_photo.JPG on external storage;
			// onActivityResult rebuilds that same path for code 1, so the two must stay equal.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
					Environment.getExternalStorageDirectory() + "/wkzs/cache/",
					"temp_photo.JPG")));
		}
		// Without mounted storage no output file is set, and the intent still starts with code 1.
		startActivityForResult(intent, 1);
	}
	
	/**
	 * 日期选择框
	 */
	public void showBirthdayPicker(){
		calendar = Calendar.getInstance(Locale.CHINA);
		Date date = new Date();
		calendar.setTime(date);
		datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new BirthdayDateSetListener(this),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		// Capping at now keeps future birthdays out; the dialog opens on today, with Calendar's
		// zero-based month as DatePickerDialog expects.
		datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
		datePickerDialog.show();
	}
	
	/**
	 * 显示头像ActionSheet
	 */
	public void showAvatarMenu(){
		ActionSheetDialog dialog = new ActionSheetDialog(PersonInfoActivity.this);
		dialog.setCancelText("取消");
		dialog.setItems("拍照", "相册");
		dialog.setCancelable(true);
		dialog.display();
		dialog.setOnItemClickListener(new PersonInfoOptionHandler(this));
	}
	
	/**弹出性别选择框*/
	public void showGenderDialog(){	
		AlertDialog.Builder builder = new AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		builder.setTitle("请选择性别");
		String[] items = new String[] { "男", "女" };
		// The listener gets the same items array whose labels the dialog shows.
		builder.setItems(items, new PersonInfoChoiceClickListener(this,items));
		builder.show();
	}
	
	/**弹出退出登录框*/
	public void showLogoutDialog(){
		AlertDialog.Builder logoutBuilder = new AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		logoutBuilder.setMessage("您确定退出登录吗?");
		logoutBuilder.setTitle("提示");
		// The positive slot carries the 取消 label with DismissDialogListener and the negative slot
		// the 确定 label with LogoutClickListener, so confirming runs the negative button.
		logoutBuilder.setPositiveButton("取消", new DismissDialogListener(this));
		logoutBuilder.setNegativeButton("确定", new LogoutClickListener(this));
		logoutBuilder.create().show();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 2) {
			// 直接从相册获取
			if (data != null) {
				// A gallery result is cropped whenever it carries data, whatever the result code.
				this.cropImage(data.getData());
			}

		} else if (requestCode == 1 && resultCode == RESULT_OK) {
			// 调用相机拍照
			if (isSdcardMounted()) {
				// Same path that captureImage gave the camera as its output.
				tempPhotoFile = new File(
					Environment.getExternalStorageDirectory() + "/wkzs/cache/",
					"temp_photo.JPG");
				this.cropImage(Uri.fromFile(tempPhotoFile));
			} else {
				Toast.makeText(this, "未找到存储卡，无法存储照片！",Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == 3) {
			try {
				// If the crop returns no data, the NullPointerException is caught below and
				// nothing is uploaded.
				this.avatarBitmap = (Bitmap) data.getParcelableExtra("data");
				Bitmap selectedBmp = AppUtils.compressBitmap(this.avatarBitmap);

				uploadAvatar(selectedBmp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// super runs after the handling, for every request code.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@OnClick({R.id.person_info_back,R.id.person_info_save,R.id.personinfo_sex_btn,R.id.avatar,R.id.personinfo_birth_btn,R.id.logout})
	public void onClick(View view){
		switch(view.getId()){
			case R.id.person_info_save:
				saveUserInfo();
				break;
			case R.id.person_info_back:
				// Same 9003 as the back key in onKeyDown.
				setResult(9003);
				finish();
				break;
			case R.id.logout:
				//退出
				showLogoutDialog();
				break;
			case R.id.personinfo_sex_btn:
				showGenderDialog();
				break;
			case R.id.personinfo_birth_btn:
				showBirthdayPicker();
				break;
			case R.id.avatar:showAvatarMenu();break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_info);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		ViewUtils.inject(this);
		
		initData();
		loadUserInfo();
	}

	/* 重写onKeyDown 捕捉android返回键事件。*/
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
    	switch(keyCode){
    	case KeyEvent.KEYCODE_BACK:
    		setResult(9003);
			finish();
    		break;
    	}
		// The key event still reaches super after finish.
		return super.onKeyDown(keyCode, event);
    }
}
