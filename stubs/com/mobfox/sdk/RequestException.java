/* Stand-in for the MobFox SDK's failed-request exception. */
package com.mobfox.sdk;

public class RequestException extends Exception {
}
