// Stand-in for the ad service's banner view (no registry serves it): a plain empty View that loads
// and shows nothing, with only the members that AccionesActivity calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}
	public void setAdUnitId(String adUnitId) {}
	public void setAdSize(AdSize adSize) {}
	/**
	 * Loads nothing in this stub, whereas the real AdView requests and shows an ad.
	 */
	public void loadAd(AdRequest request) {}
	public void destroy() {}
	public void resume() {}
	public void pause() {}
}
