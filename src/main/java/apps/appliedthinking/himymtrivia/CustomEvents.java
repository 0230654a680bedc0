/*
 * Bridges a MobFox banner into an AdWhirl rotation: the constructor builds the banner and its
 * listener, then mobfoxBanner starts a request. A received banner is handed to the AdWhirl layout,
 * while no ad or a failed load makes AdWhirl roll over to its next network.
 */
package apps.appliedthinking.himymtrivia;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.adwhirl.AdWhirlLayout;
import com.mobfox.sdk.BannerListener;
import com.mobfox.sdk.MobFoxView;
import com.mobfox.sdk.Mode;
import com.mobfox.sdk.RequestException;

public class CustomEvents implements AdWhirlLayout.AdWhirlInterface {

	private AdWhirlLayout mAdWhirlLayout;
	private Activity mActivity;
	private MobFoxView mBanner;

	public CustomEvents(AdWhirlLayout adWhirlLayout, Activity activity,
						Context context) {

		mAdWhirlLayout = adWhirlLayout;
		mActivity = activity;

		mBanner = new MobFoxView( mActivity,
				"YOUR_MOBFOX_PUBLISHER_ID", Mode.LIVE,true,true);
		mBanner.setInternalBrowser(true);

		/**
		 * Listener checks success or failure of banner ad.
		 */
		mBanner.setBannerListener(new BannerListener() {


			@Override
			public void noAdFound() {
				Log.v("Mobfox Banner Listener","No Ad Found.");
				mAdWhirlLayout.rollover();
			}
			public void bannerLoadSucceeded() {
				Log.v("Mobfox Banner Listener","Ad Received.");
				// Posted through the layout's handler rather than run inside this callback, so the
				// view swap happens on that handler's thread.
				mAdWhirlLayout.handler.post(new AdWhirlLayout.ViewAdRunnable(mAdWhirlLayout, mBanner));
			}
			public void bannerLoadFailed(RequestException e) {
				Log.v("Mobfox Banner Listener","Ad Failed.");
				mAdWhirlLayout.rollover();
			}
			public void adClicked() {}
		});

	}

	@Override
	public void adWhirlGeneric() {}

	public void mobfoxBanner() {
		/**
		 * Call once to kick off the banner.
		 */
		mBanner.loadNextAd();

	}

}
