/*
 * Covers the registration profile screen. Saving a name registers it together with the stored
 * phone number and opens the main screen. An avatar from the gallery or the camera is sent to be
 * cropped, then uploaded and shown. The request codes checked are 1 for the camera, 2 for the
 * gallery and 3 for the crop.
 */
package com.dorvotor.wkzs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.MainActivity;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class SignPersonDataActivityTest extends BackendTest {
	private static final File DIR = new File("/sdcard/wkzs");
	/**
	 * Records whether this test created /sdcard and /sdcard/wkzs, so cleanup removes only the
	 * directories it made.
	 */
	private boolean madeSdcard, madeDir;

	@After
	public void removeAvatarFile() {
		// temp.jpg is always deleted; the directories are deleted only when the flags show this
		// test created them.
		new File(DIR, "temp.jpg").delete();
		if (madeDir) DIR.delete();
		if (madeSdcard) DIR.getParentFile().delete();
	}

	@Test
	public void aNameIsRegisteredAndTheMainScreenOpens() throws Exception {
		logIn("n1");
		PrefUtils.putString(context(), "wkzs", "phoneNumber", "13900000002");
		SignPersonDataActivity sign = open();
		((EditText) sign.findViewById(R.id.user_name)).setText("小\"李");
		sign.findViewById(R.id.button_save).performClick();
		// A one-element array lets the lambda keep the intent it polled, for use in the assertions
		// below.
		Intent[] next = new Intent[1];
		idleUntil(() -> (next[0] = nextStarted()) != null);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		JSONObject user = backend.state().getJSONObject("users").getJSONObject("n1");
		assertEquals("小\"李 13900000002", user.getString("username") + " " + user.getString("mobile"));
		assertEquals("小\"李 1", PrefUtils.getString(sign, "wkzs", "userName") + " " + PrefUtils.getString(sign, "wkzs", "isLogin"));
		assertTrue(sign.isFinishing());
	}

	@Test
	public void anAvatarFromTheGalleryIsCroppedUploadedAndShown() throws Exception {
		// mkdir returns true only when it actually creates the directory, and that result is what
		// the flags record.
		madeSdcard = DIR.getParentFile().mkdir();
		madeDir = DIR.mkdir();
		logIn("n1");
		SignPersonDataActivity sign = open();
		IntentForResult pick = choose(sign, 102);
		assertEquals(Intent.ACTION_PICK + " 2", pick.intent.getAction() + " " + pick.requestCode);
		Uri picked = Uri.parse("content://media/external/images/media/1");
		// A 250 by 250 bitmap, whose width is later checked on the avatar view.
		Bitmap photo = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
		photo.eraseColor(0xff336699);
		IntentForResult crop = crop(sign, pick, new Intent().setData(picked), picked);
		shadowOf(sign).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(250, ((BitmapDrawable) sign.avatarView.getDrawable()).getBitmap().getWidth());
		assertEquals("/avatar/n1", backend.state().getJSONObject("users").getJSONObject("n1").getString("avatar"));
	}

	@Test
	public void aCameraPhotoIsCroppedFromItsFileOrToastsWithoutACard() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		SignPersonDataActivity sign = open();
		IntentForResult shot = choose(sign, 101);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE + " 1", shot.intent.getAction() + " " + shot.requestCode);
		// A camera result carries no data, so the crop must use the file URI that was passed to
		// the camera intent as EXTRA_OUTPUT.
		crop(sign, shot, null, (Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// With the card removed, a second camera result produces a toast saying no storage card
		// was found.
		shadowOf(sign).receiveResult(choose(sign, 101).intent, Activity.RESULT_OK, null);
		assertEquals("未找到存储卡，无法存储照片！", ShadowToast.getTextOfLatestToast());
	}

	private static SignPersonDataActivity open() {
		return Robolectric.buildActivity(SignPersonDataActivity.class).setup().get();
	}

	/** Taps the avatar and the sheet's item with that id; gives the activity it starts. */
	private static IntentForResult choose(SignPersonDataActivity sign, int item) {
		sign.findViewById(R.id.user_avatar).performClick();
		ShadowDialog.getLatestDialog().findViewById(item).performClick();
		return shadowOf(sign).getNextStartedActivityForResult();
	}

	/** Returns the picture's result and checks that the picture goes to be cropped. */
	private static IntentForResult crop(SignPersonDataActivity sign, IntentForResult from, Intent result, Uri picture) {
		shadowOf(sign).receiveResult(from.intent, Activity.RESULT_OK, result);
		IntentForResult crop = shadowOf(sign).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP 3 " + picture, crop.intent.getAction() + " " + crop.requestCode + " " + crop.intent.getData());
		return crop;
	}
}
