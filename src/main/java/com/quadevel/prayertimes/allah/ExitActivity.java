/*
 * Shows a two-button confirmation screen and reports the choice back to the activity that started
 * it for a result. All three text views get the shared Utils typeface. Each click sets RESULT_OK
 * with a boolean "finish" extra, true for OK and false for cancel, then closes without a
 * transition animation.
 */
package com.quadevel.prayertimes.allah;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.utils.Utils;

public class ExitActivity extends Activity {
	RelativeLayout top_layout;
	Utils util;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		top_layout = (RelativeLayout) findViewById(R.id.top_layout);

		util = new Utils(this);

		Typeface tf = Utils.tf;

		Button Txt_ok = (Button) findViewById(R.id.txt_ok);
		Button Txt_cancel = (Button) findViewById(R.id.txt_cancel);
		TextView Txt_title = (TextView) findViewById(R.id.txt_title);
		Txt_title.setTypeface(tf);
		Txt_ok.setTypeface(tf);
		Txt_cancel.setTypeface(tf);


		Txt_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent resultIntent = new Intent();
				// Both buttons send the same result code, so callers must read this extra to tell
				// them apart.
				resultIntent.putExtra("finish", true);
				setResult(Activity.RESULT_OK, resultIntent);
				finish();
				// Called right after finish so this screen closes with no animation.
				overridePendingTransition(0, 0);
			}
		});
		Txt_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent resultIntent = new Intent();
				resultIntent.putExtra("finish", false);
				setResult(Activity.RESULT_OK, resultIntent);
				finish();
				overridePendingTransition(0, 0);
			}
		});
	}

}
