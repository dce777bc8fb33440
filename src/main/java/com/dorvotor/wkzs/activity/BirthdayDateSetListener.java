package com.dorvotor.wkzs.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked date into the birthday field as yyyy-MM-dd, the form the app shows dates in.
 */
class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

	final PersonInfoActivity activity;

	BirthdayDateSetListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Month and day are padded to two digits: year 2001, month 2, day 5 gives 2001-03-05.
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		// month counts from 0.
		activity.birthdayView.setText(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth));
	}
}
