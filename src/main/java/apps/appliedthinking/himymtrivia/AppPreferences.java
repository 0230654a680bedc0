/*
 * Persists one integer, the high score, under the "highscore" key in a private shared-preferences
 * file, and reads return 0 until the first save.
 */
package apps.appliedthinking.himymtrivia;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

	private static final String APP_SHARED_PREFS = "apps.appliedthinking.californicationquotestrivia_preferences"; //  Name of the files -

	private SharedPreferences appSharedPrefs;
	private SharedPreferences.Editor prefsEditor;


	public AppPreferences(Context context) {
		this.appSharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS,
				Context.MODE_PRIVATE);
		this.prefsEditor = appSharedPrefs.edit();
	}



	public int getInt() {
		return appSharedPrefs.getInt("highscore", 0);
	}
	public void saveInt(int highScore) {
		prefsEditor.putInt("highscore", highScore);
		// commit writes synchronously, so a getInt right after sees the new value.
		prefsEditor.commit();
	}

}
