/* Stand-in for the MobFox SDK's request mode. */
package com.mobfox.sdk;

public enum Mode {
	LIVE
}
