/*
 * Offers the login choices. onCreate sets the layout, and initViews shows the user name stored
 * under wkzs and wires the three clickable views to onClick. The visitor view and quick login open
 * MainActivity and finish this screen. The other-account view opens AccountLoginActivity without
 * finishing, so Back returns here.
 */
package com.dorvotor.wkzs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorvotor.wkzs.activity.AccountLoginActivity;
import com.dorvotor.wkzs.base.BaseActivity;

/**
 * 用户选择界面
 */
public class SelectUser extends BaseActivity implements View.OnClickListener {

	TextView userNameView;
	private String userName = null;
	
	private void initViews() {
		TextView visitorView = (TextView) findViewById(R.id.tvhviewyan);
		TextView otherAccountView = (TextView) findViewById(R.id.tvdlhview);
		userNameView = (TextView)findViewById(R.id.tvUserName);
		Button btnQuickLogin = (Button) findViewById(R.id.btnQuickLogin);
		// The stored value reads as "0" when no user name has been saved, since getString
		// defaults to "0", so the view shows "0" rather than blank.
		userName = PrefUtils.getString(SelectUser.this, "wkzs", "userName");
		userNameView.setText(userName);
		visitorView.setOnClickListener(this);
		otherAccountView.setOnClickListener(this);
		btnQuickLogin.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvhviewyan:
			startActivity(new Intent(SelectUser.this,MainActivity.class));
			this.finish();
			break;
		case R.id.tvdlhview:
			startActivity(new Intent(SelectUser.this,AccountLoginActivity.class));
			break;
		case R.id.btnQuickLogin:
			// Stored as the string "1", so readers must fetch it with getString; getInt on this
			// key would throw a ClassCastException.
			PrefUtils.putString(SelectUser.this, "wkzs", "isLogin", "1");
			startActivity(new Intent(SelectUser.this,MainActivity.class));
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectuser);
		// Must follow setContentView, since findViewById finds nothing before the layout is set.
		initViews();
		
	}
}
