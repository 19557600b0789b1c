// Stand-in for the ad service's banner size: only the constant that AccionesActivity uses.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * This stub's BANNER has no width or height; the real BANNER is 320 × 50 dp.
	 */
	public static final AdSize BANNER = new AdSize();
}
