/*
 * Runs the main tabbed screen. onCreate fixes portrait orientation, registers with
 * ActivityManager, starts ShareSDK and the push SDK, then hands three radio tabs and three
 * fragments to FragmentSwitcher, which does the switching inside contentLayout. The Back key needs
 * two presses within two seconds to call exitApp.
 */
package com.dorvotor.wkzs;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.igexin.sdk.PushManager;
import com.dorvotor.wkzs.adapter.FragmentSwitcher;
import com.dorvotor.wkzs.fragment.FoundFragment;
import com.dorvotor.wkzs.fragment.PersonalCenterFragment;
import com.dorvotor.wkzs.fragment.TheHomePageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends FragmentActivity {

	private RadioGroup tabGroup;
	/**
	 * Only the slots matching tabIds are filled, because the onCreate loop runs over tabIds. A new
	 * tab needs its id there and a fragment at the same position in the fragment list.
	 */
	private RadioButton[] tabButtons = new RadioButton[4];
	private int tabIds[] = new int[] { R.id.tab0, R.id.tab1, R.id.tab2 };
	private Drawable tabIcons[] = null;
	private List fragments;
	private ActivityManager appManager;
	
	private long lastBackPressTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		appManager = ActivityManager.getInstance();
		appManager.init(this);
		// Window features must be requested before setContentView, which Android otherwise rejects
		// with an exception.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// SharedSDK
		ShareSDK.initSDK(this);
		// 个推
		PushManager.getInstance().initialize(this.getApplicationContext());
		setContentView(R.layout.activity_main);
		tabGroup = (RadioGroup) findViewById(R.id.tabGroup);
		for (int i = 0; i < tabIds.length; i++) {
			tabButtons[i] = (RadioButton) findViewById(tabIds[i]);
			// Index 1 is the top drawable, resized to 50 by 50 pixels. setCompoundDrawables draws
			// with these bounds, so each tab button needs a top drawable in its layout.
			tabIcons = tabButtons[i].getCompoundDrawables();
			tabIcons[1].setBounds(0, 0, 50, 50);
			tabButtons[i].setCompoundDrawables(tabIcons[0], tabIcons[1], tabIcons[2], tabIcons[3]);
		}
		tabButtons[0].setChecked(true);
		
		fragments = new ArrayList();
		fragments.add(new TheHomePageFragment());
		fragments.add(new FoundFragment());
		fragments.add(new PersonalCenterFragment());
		new FragmentSwitcher(this, fragments, R.id.contentLayout, tabGroup);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back is always consumed; other keys get the default handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {  
	        // Since lastBackPressTime starts at 0, the first Back press always shows the toast.
	        // Example: a press at 10000 ms records 10000. A press at 11500 ms is 1500 ms later and
	        // exits, while one at 12500 ms would show the toast again.
	        if((System.currentTimeMillis()-lastBackPressTime)>2000){  
	            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
	            lastBackPressTime = System.currentTimeMillis();  
	        }else{  
	            // 退出程序  
	        	appManager.exitApp();
	        }  
	    }  
	    return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);  
	} 
}
