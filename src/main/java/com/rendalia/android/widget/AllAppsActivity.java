package com.rendalia.android.widget;

import java.util.Collections;
import java.util.List;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the launchable installed apps by label; a pick saves its package and label in the launch
 * slot named by the "lista" extra ("0", "1" or "2") and returns to the settings screen.
 */
public class AllAppsActivity extends ListActivity {
	List<ResolveInfo> aplicaciones;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final PackageManager packageManager = getPackageManager();
		Intent lanzables = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		aplicaciones = packageManager.queryIntentActivities(lanzables, 0);
		// Sorting by display label fixes the order once, and the adapter is filled in that same
		// order. So a row's position is also its index into aplicaciones.
		Collections.sort(aplicaciones, new ResolveInfo.DisplayNameComparator(packageManager));
		ArrayAdapter<CharSequence> nombres = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1);
		for (ResolveInfo app : aplicaciones) {
			nombres.add(app.loadLabel(packageManager));
		}
		setListAdapter(nombres);
	}

	/**
	 * Slot "0" keeps preferencia1 / preferencia2, slot "1" preferencia11 / preferencia12 and slot
	 * "2" preferencia21 / preferencia22: package, then label.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		String lista = getIntent().getStringExtra("lista");
		// For slot "0" the key prefix is plain "preferencia". Any other extra is appended as it
		// stands, so "1" gives preferencia11 and preferencia12.
		String clave = "preferencia" + ("0".equals(lista) ? "" : lista);
		ResolveInfo app = aplicaciones.get(position);
		// commit writes before finish, so the settings screen reads the new slot when it comes
		// back.
		getSharedPreferences("rendaliaNM", Context.MODE_PRIVATE).edit()
			.putString(clave + "1", app.activityInfo.packageName)
			.putString(clave + "2", app.loadLabel(getPackageManager()).toString())
			.commit();
		finish();
	}
}
