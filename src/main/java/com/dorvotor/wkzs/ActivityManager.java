package com.dorvotor.wkzs;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the open activities so that the main screen can close the whole app at once.
 */
public class ActivityManager {

	/**
	 * The single instance is made on the first getInstance call and then kept for the life of the
	 * process.
	 */
	private static ActivityManager instance;

	private List activities = new ArrayList();

	public static ActivityManager getInstance() {
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	/**
	 * The main screen is no BaseActivity, so it is held from here.
	 */
	public void init(Activity main) {
		addActivity(main);
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public void exitApp() {
		// Goes from the last added to the first, so newer screens finish before the ones under
		// them. The list is emptied afterwards either way.
		for (int i = activities.size() - 1; i >= 0; i--) {
			((Activity) activities.get(i)).finish();
		}
		activities.clear();
	}
}
