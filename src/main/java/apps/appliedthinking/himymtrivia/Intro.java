/*
 * Start screen with a banner ad area and four buttons routed through one click handler: two launch
 * the trivia and high-score screens by their intent actions, one searches the market for the
 * publisher's apps, and one sends the user to the home screen.
 */
package apps.appliedthinking.himymtrivia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.adwhirl.AdWhirlLayout;

public class Intro extends Activity implements  View.OnClickListener, AdWhirlLayout.AdWhirlInterface {


	public boolean sound = false;
	Button trivia;
	Button high;
	Button more;
	Button exit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro);
		AdWhirlLayout adWhirlLayout = (AdWhirlLayout) findViewById(R.id.adwhirl_layout);
		adWhirlLayout.setAdWhirlInterface(new CustomEvents(adWhirlLayout, this, this.getApplicationContext()));



		trivia=(Button) findViewById(R.id.bTrivia);
		high=(Button) findViewById(R.id.bhighs);
		more=(Button) findViewById(R.id.bMore);
		exit=(Button) findViewById(R.id.bExit);
		trivia.setOnClickListener(this);
		high.setOnClickListener(this);
		more.setOnClickListener(this);
		exit.setOnClickListener(this);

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
		case R.id.bTrivia:
			// Resolved by action string, so the target activity must declare this action in the
			// manifest for the launch to succeed.
			i = new Intent("apps.appliedthinking.himymtrivia.TRIVIA");
			startActivity(i);
			break;
		case R.id.bhighs:
			i = new Intent("apps.appliedthinking.himymtrivia.HIGHSCORE");
			startActivity(i);
			break;
		case R.id.bMore:
			i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("market://search?q=pub:AppliedThinkingApps"));
			startActivity(i);
			break;
			// To minimases the apps window to the task bar instead of killing the app.
		case R.id.bExit:
			
			i = new Intent(Intent.ACTION_MAIN);
			i.addCategory(Intent.CATEGORY_HOME);
			// The home launcher runs in its own task, so the new-task flag keeps it from being
			// stacked onto this app's task.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			
			break;
		}
	}

}
