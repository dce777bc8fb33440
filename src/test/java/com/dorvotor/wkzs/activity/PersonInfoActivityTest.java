/*
 * Exercises the profile screen against a backend seeded with user u1. It covers loading the
 * fields, changing the avatar through the gallery or camera and the crop step, and editing gender,
 * birthday, name, height and weight. It also covers saving, logging out and the toast shown when
 * loading fails. open logs u1 in and builds the activity; loaded also waits until the backend's
 * name is shown, so each test starts from filled fields.
 */
package com.dorvotor.wkzs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.dorvotor.wkzs.BackendTest;
import com.dorvotor.wkzs.PrefUtils;
import com.dorvotor.wkzs.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class PersonInfoActivityTest extends BackendTest {

	@Override
	protected JSONObject seed() throws Exception {
		// Seeded gender 1 is displayed as 男, and height 170 and weight 60 are displayed as 170.0
		// and 60.0.
		return new JSONObject("{users:{u1:{username:'小李',avatar:'',gender:1,birthday:'1990-01-02',height:170,weight:60}}}");
	}

	private PersonInfoActivity open() {
		logIn("u1");
		return Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
	}

	private PersonInfoActivity loaded() {
		PersonInfoActivity a = open();
		idleUntil(() -> text(a.nameEdit).equals("小李"));
		return a;
	}

	private static String text(TextView v) {
		return v.getText().toString();
	}

	@Test
	public void profileLoadsEditsUploadsAndSaves() throws Exception {
		PersonInfoActivity a = loaded();
		assertEquals("男", text(a.genderView));
		assertEquals("1990-01-02", text(a.birthdayView));
		assertEquals("170.0", text(a.heightEdit));
		assertEquals("60.0", text(a.weightEdit));

		// The directory is created before the avatar steps; the finally block deletes temp.jpg,
		// the directory and its parent even if an assertion fails.
		File dir = new File("/sdcard/wkzs");
		dir.mkdirs();
		try {
			a.findViewById(R.id.avatar).performClick();
			// In the avatar sheet, item 102 starts the gallery pick; item 101, used in the next
			// test, starts the camera.
			ShadowDialog.getLatestDialog().findViewById(102).performClick();
			IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
			assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
			// Returning a picked content URI must start a crop of that same URI.
			shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
			IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
			assertEquals("content://media/1", crop.intent.getDataString());
			Bitmap picked = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
			// The crop returns its bitmap in the data extra, and the activity uploads it;
			// afterwards the backend stores /avatar/u1 as the avatar.
			shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", picked));
			idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			new File(dir, "temp.jpg").delete();
			dir.delete();
			dir.getParentFile().delete();
		}
		assertEquals("/avatar/u1", backend.state().getJSONObject("users").getJSONObject("u1").getString("avatar"));

		a.findViewById(R.id.personinfo_sex_btn).performClick();
		// Item 1 of the gender list shows 女 and is saved as gender 0, whereas the seeded gender 1
		// showed 男.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("女", text(a.genderView));
		a.findViewById(R.id.personinfo_birth_btn).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so month 4 is May and the view reads 2000-05-06.
		picker.updateDate(2000, 4, 6);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleUntil(() -> text(a.birthdayView).equals("2000-05-06"));
		a.nameEdit.setText("小张");
		a.heightEdit.setText("180");
		// The value 655 reaches the weight threshold, so it is shown as a tenth, 65.5, which is
		// also the value that gets saved.
		a.weightEdit.setText("655");
		assertEquals("65.5", text(a.weightEdit));

		a.findViewById(R.id.person_info_save).performClick();
		idleUntil(a::isFinishing);
		// Saving finishes the activity with result code 9003, after which the backend holds every
		// edited field.
		assertEquals(9003, shadowOf(a).getResultCode());
		JSONObject u = backend.state().getJSONObject("users").getJSONObject("u1");
		assertEquals("小张", u.getString("username"));
		assertEquals(0, u.getInt("gender"));
		assertEquals("2000-05-06", u.getString("birthday"));
		assertEquals(180.0, u.getDouble("height"), 0);
		assertEquals(65.5, u.getDouble("weight"), 0);
	}

	@Test
	public void cancelledCameraCropsNothingAndAnEmptyHeightKeepsTheWeight() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PersonInfoActivity a = loaded();
		a.findViewById(R.id.avatar).performClick();
		ShadowDialog.getLatestDialog().findViewById(101).performClick();
		IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		shadowOf(a).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(a).getNextStartedActivityForResult());

		// With the height left empty, saving still succeeds and the stored weight keeps its seeded
		// 60.
		a.heightEdit.setText("");
		a.findViewById(R.id.person_info_save).performClick();
		idleUntil(a::isFinishing);
		assertEquals(60.0, backend.state().getJSONObject("users").getJSONObject("u1").getDouble("weight"), 0);
	}

	@Test
	public void logoutAsksThenClearsLoginAndReturns9002() {
		// isLogin is set to 1 first so the test can observe logout changing it to 0.
		PrefUtils.putString(context(), "wkzs", "isLogin", "1");
		PersonInfoActivity a = loaded();
		a.findViewById(R.id.logout).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定退出登录吗?", shadowOf(ask).getMessage().toString());
		// In this dialog, the negative button is the one that confirms logout.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idleUntil(a::isFinishing);
		assertEquals("0", PrefUtils.getString(a, "wkzs", "isLogin"));
		assertEquals(9002, shadowOf(a).getResultCode());
	}

	@Test
	public void heightAndWeightReformatFromTheirThresholds() {
		PersonInfoActivity a = loaded();
		// Values below the thresholds stay as typed: 299 for height and 599 for weight.
		a.heightEdit.setText("299");
		a.weightEdit.setText("599");
		assertEquals("299", text(a.heightEdit));
		assertEquals("599", text(a.weightEdit));
		// At 300 and 600 the text is replaced by a tenth of itself, 30.0 and 60.0.
		a.heightEdit.setText("300");
		a.weightEdit.setText("600");
		assertEquals("30.0", text(a.heightEdit));
		assertEquals("60.0", text(a.weightEdit));
	}

	@Test
	public void loadFailureToasts() {
		// With the backend stopped, the profile request fails and the activity shows a toast
		// instead of filling the fields.
		backend.stop();
		open();
		idleUntil(() -> "暂时无法获取信息".equals(ShadowToast.getTextOfLatestToast()));
	}
}
