/* Stand-in for the MobFox SDK's banner listener: the calls that the app answers. */
package com.mobfox.sdk;

public interface BannerListener {
	void noAdFound();

	void bannerLoadSucceeded();
}
