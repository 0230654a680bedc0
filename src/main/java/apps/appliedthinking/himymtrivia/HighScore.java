/*
 * Screen showing the stored high score, with a banner ad area and two buttons: one opens the app's
 * market listing, the other starts the trivia screen by its intent action. The score is read once
 * in onCreate, so it shows the value saved before this screen opened.
 */
package apps.appliedthinking.himymtrivia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.adwhirl.AdWhirlLayout;

public class HighScore extends Activity implements View.OnClickListener, AdWhirlLayout.AdWhirlInterface {


	TextView high;
	Button rate, play;
	protected AppPreferences appPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.highscore);
		AdWhirlLayout adWhirlLayout = (AdWhirlLayout) findViewById(R.id.adwhirl_layout);
		// CustomEvents attaches the banner listener to this layout, with this activity hosting the
		// banner.
		adWhirlLayout.setAdWhirlInterface(new CustomEvents(adWhirlLayout, this, this.getApplicationContext()));
		this.appPrefs = new AppPreferences(getApplicationContext());
		high = (TextView) findViewById(R.id.high);
		int highScore=appPrefs.getInt();
		high.setTextSize(30);
		high.setText("Your highscore is: " + "\n \n "+"               "+Integer.toString(highScore)+"\n");
		rate=(Button) findViewById(R.id.brate);
		play=(Button) findViewById(R.id.bppplay);
		rate.setOnClickListener(this);
		play.setOnClickListener(this);

	}

	@Override
	public void adWhirlGeneric() // Make sure you add this function for AdWhirl
	{	

	}

	@Override
	public void onClick(View v) {
		Intent i;
		switch(v.getId())
		{
		case R.id.brate:

			i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("market://details?id=apps.appliedthinking.himymtrivia"));
			startActivity(i);

			break;

		case R.id.bppplay:
			// Resolved by action string, so the trivia activity must declare this action in the
			// manifest.
			i = new Intent("apps.appliedthinking.himymtrivia.TRIVIA");
			startActivity(i);
			break;
		}
	}

}
