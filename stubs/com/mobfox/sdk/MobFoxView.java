/*
 * Stand-in for the MobFox SDK's banner view, which no registry serves here. There is no ad server,
 * so the banner is a plain placeholder, one solid colour with the word "Ad", and every load
 * succeeds.
 */
package com.mobfox.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class MobFoxView extends TextView {

	private BannerListener bannerListener;

	public MobFoxView(Activity activity, String publisherId, Mode mode, boolean firstOption,
			boolean secondOption) {
		super(activity);
		setText("Ad");
		setTextColor(Color.BLACK);
		setBackgroundColor(0xFFFFD54F);
		setGravity(Gravity.CENTER);
		setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
	}

	/** The placeholder opens no links, so it has no browser to choose. */
	public void setInternalBrowser(boolean internalBrowser) {}

	public void setBannerListener(BannerListener bannerListener) {
		this.bannerListener = bannerListener;
	}

	public void loadNextAd() {
		// Success is reported at once, with no request made; the MobFox SDK reports only once its
		// ad server answers.
		bannerListener.bannerLoadSucceeded();
	}
}
