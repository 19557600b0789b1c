/*
 * Robolectric tests for the settings screen, its three pickers and the ListaRelojes lookups. The
 * static helpers are also imported by Digital_Clock_SimplicityTest. Tests set up state by writing
 * the shared "rendaliaNM" preferences or installing a fake app. They then build a fresh settings
 * screen, which reads that state, and they reach its controls by their visible text.
 */
package com.rendalia.android.widget;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import android.app.Activity;
import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccionesActivityTest {

	/**
	 * Same file name as the app code, so values written here are the ones the activities and the
	 * widget read.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("rendaliaNM", Context.MODE_PRIVATE);
	}

	/** Installs the app "Notas" with a launcher activity. */
	static void instalaNotas() {
		PackageInfo info = new PackageInfo();
		info.packageName = "org.ejemplo.notas";
		ShadowPackageManager paquetes = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		paquetes.installPackage(info);
		info.applicationInfo.nonLocalizedLabel = "Notas";
		// A MAIN/LAUNCHER filter is what makes AllAppsActivity's query list the app and lets
		// getLaunchIntentForPackage return an intent for it.
		ComponentName actividad = new ComponentName(info.packageName, "org.ejemplo.notas.Main");
		IntentFilter filtro = new IntentFilter(Intent.ACTION_MAIN);
		filtro.addCategory(Intent.CATEGORY_LAUNCHER);
		paquetes.addActivityIfNotPresent(actividad);
		paquetes.addIntentFilterForActivity(actividad, filtro);
	}

	static AccionesActivity pantalla() {
		// setup() runs the activity through create, start and resume, so each call builds a new
		// screen that rereads the preferences.
		return Robolectric.buildActivity(AccionesActivity.class).setup().get();
	}

	/** Taps the control that shows this word and gives the activity it starts. */
	static Intent pulsa(Activity pantalla, String texto) {
		ArrayList<View> vistas = new ArrayList<View>();
		// Collects views whose text contains the word, ignoring case; get(0) takes the first match
		// and throws if none matched.
		pantalla.getWindow().getDecorView().findViewsWithText(vistas, texto, View.FIND_VIEWS_WITH_TEXT);
		vistas.get(0).performClick();
		// Gives null when the click started nothing; ejecutaLaAppGuardada relies on that.
		return shadowOf(pantalla).getNextStartedActivity();
	}

	static String texto(int id) {
		return ((TextView) pantalla().findViewById(id)).getText().toString();
	}

	/** Opens a picker from its control on the settings screen, and picks row `fila`. */
	static TextView eligeFila(String control, Class<? extends ListActivity> selector, int fila) {
		// The picker is built from the intent the control started, so any extras it carries, such
		// as the launch slot, reach it.
		ListActivity lista = Robolectric.buildActivity(selector, pulsa(pantalla(), control)).setup().get();
		// With a null convertView a new row is inflated and styled by muestra(), so its font, size
		// and colours can be checked.
		TextView vista = (TextView) lista.getListAdapter().getView(fila, null, lista.getListView());
		// The click goes to onListItemClick, which saves the choice and calls finish(); hence the
		// isFinishing() check.
		lista.getListView().performItemClick(vista, fila, fila);
		assertTrue(lista.isFinishing());
		return vista;
	}

	@Test
	public void muestraValoresPorDefectoYGuardados() {
		// Only slot 1's label is stored. Slot 0 shows its default label, and the font and
		// background fields show their defaults.
		prefs().edit().putString("preferencia12", "Notas").commit();
		assertEquals("Digital Clock", texto(R.id.applaunch));
		assertEquals("Notas", texto(R.id.applaunch1));
		assertEquals("baus.ttf", texto(R.id.tipo_fuente));
		assertEquals("fondo_clock_miui", texto(R.id.tipo_fondo));
	}

	@Test
	public void acercaDeYPaginaWeb() {
		AccionesActivity pantalla = pantalla();
		pulsa(pantalla, "About");
		// The dialog message is the about string with one leading space.
		assertEquals(" " + pantalla.getString(R.string.about), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		Intent web = pulsa(pantalla, "Web page");
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(Uri.parse("http://www.clockapps.example/android/"), web.getData());
	}

	@Test
	public void ejecutaLaAppGuardada() {
		instalaNotas();
		// With no package saved, the tap sets up no launch, so no activity is started.
		assertNull(pulsa(pantalla(), "Open the hour's app"));
		prefs().edit().putString("preferencia1", "org.ejemplo.notas").commit();
		assertEquals("org.ejemplo.notas", pulsa(pantalla(), "Open the hour's app").getComponent().getPackageName());
	}

	@Test
	public void eligeAppParaUnaRanura() {
		instalaNotas();
		// The "App for the hour" control opens the picker for slot "0", which writes preferencia1
		// and preferencia2.
		AllAppsActivity lista = Robolectric.buildActivity(AllAppsActivity.class, pulsa(pantalla(), "App for the hour")).setup().get();
		int fila = 0;
		while (!"Notas".equals(lista.getListAdapter().getItem(fila).toString())) fila++;
		lista.getListView().performItemClick(null, fila, fila);
		assertEquals("org.ejemplo.notas", prefs().getString("preferencia1", null));
		// Only slot 0's keys are written.
		assertFalse(prefs().contains("preferencia11") || prefs().contains("preferencia21"));
		assertEquals("Notas", texto(R.id.applaunch));
	}

	@Test
	public void eligeFuenteYFondo() {
		// Row 3 is Lcd with an offset of 3 (see buscaFilasYNumeros), so its size is 24 + 3.
		TextView lcd = eligeFila("Font", ListViewFuentes.class, 3);
		assertEquals("Lcd", lcd.getText().toString());
		assertEquals(ListViewFuentes.TAMANO_BASE + 3, lcd.getTextSize(), 0.01);
		// The second pick, row 1, overwrites preferencias_tipo, so the screen shows hobo.otf
		// afterwards.
		assertNotEquals(lcd.getTypeface(), eligeFila("Font", ListViewFuentes.class, 1).getTypeface());
		assertEquals("hobo.otf", texto(R.id.tipo_fuente));
		TextView fondo = eligeFila("Background", ListViewFondos.class, 2);
		assertEquals(Color.WHITE, fondo.getCurrentTextColor());
		assertNotNull(fondo.getBackground());
		assertEquals("fondo_clock_dig", texto(R.id.tipo_fondo));
	}

	@Test
	public void buscaFilasYNumeros() {
		// Lookups work by row index or by stored value. An out-of-range row or column, or an
		// unknown value, gives null. isNumber accepts only digits with an optional leading minus
		// sign.
		assertEquals("Lcd", ListaRelojes.nombreFuente("3"));
		assertEquals(3, ListaRelojes.correcionFuente("lcd.ttf"));
		assertEquals("000000", ListaRelojes.colorReloj("fondo_clock"));
		assertNull(ListaRelojes.devparFuente("8", 0));
		assertNull(ListaRelojes.devparReloj("0", 3));
		assertNull(ListaRelojes.recursoReloj("nada"));
		assertTrue(ListaRelojes.isNumber("-12"));
		assertFalse(ListaRelojes.isNumber("-") || ListaRelojes.isNumber("") || ListaRelojes.isNumber(null) || ListaRelojes.isNumber("1a"));
	}
}
