/*
 * Stand-in for the ad service's banner sizes: only the size the screens ask for.
 */
package com.google.ads;

public enum AdSize {
	SMART_BANNER
}
