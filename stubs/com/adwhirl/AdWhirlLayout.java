/*
 * Stand-in for the AdWhirl SDK's layout view, which no registry serves here: the members that the
 * app calls, no more. There is no AdWhirl server to name the custom event, so this stand-in's own
 * configuration names it, and it is called by reflection on the layout's handler, as AdWhirl calls
 * custom events.
 */
package com.adwhirl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdWhirlLayout extends FrameLayout {

	/** The custom event that this stand-in's configuration names. */
	private static final String CUSTOM_EVENT = "mobfoxBanner";

	public final Handler handler = new Handler(Looper.getMainLooper());

	public AdWhirlLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdWhirlInterface(final AdWhirlInterface adWhirlInterface) {
		// This posts the custom event to the main looper as soon as the interface is set; AdWhirl
		// only keeps the interface and calls a custom event when its fetched configuration picks
		// one.
		handler.post(new Runnable() {
			public void run() {
				try {
					adWhirlInterface.getClass().getMethod(CUSTOM_EVENT).invoke(adWhirlInterface);
				} catch (ReflectiveOperationException e) {
					Log.w("AdWhirl", "Custom event " + CUSTOM_EVENT + " failed", e);
				}
			}
		});
	}

	/** The stand-in has no other ad network to try. */
	public void rollover() {}

	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	/** Shows the given ad view inside the layout, in place of any earlier one. */
	public static class ViewAdRunnable implements Runnable {
		private final AdWhirlLayout layout;
		private final View ad;

		public ViewAdRunnable(AdWhirlLayout layout, View ad) {
			this.layout = layout;
			this.ad = ad;
		}

		public void run() {
			layout.removeAllViews();
			layout.addView(ad, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}
}
