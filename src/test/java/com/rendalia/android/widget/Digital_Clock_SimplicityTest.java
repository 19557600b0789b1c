/*
 * Checks that the clock draws the saved background, renders the hour as real pixels and wires each
 * tap to its saved app. It also checks that the minute alarm starts, redraws and stops. JUnit
 * creates a new instance for each test, so the field initialisers place a new widget every time.
 * fondo() reads back which drawable resource the host's view background was created from.
 */
package com.rendalia.android.widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import static com.rendalia.android.widget.AccionesActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Digital_Clock_SimplicityTest {
	Application app = RuntimeEnvironment.getApplication();
	ShadowAppWidgetManager anfitrion = shadowOf(AppWidgetManager.getInstance(app));
	int id = anfitrion.createWidget(Digital_Clock_Simplicity.class, R.layout.reloj);

	int fondo() {
		// The shadow records the resource id the background drawable was loaded from, which
		// matches what setBackgroundResource received in ActualizaReloj.
		return shadowOf(anfitrion.getViewFor(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void dibujaFondoYHoraYLanzaLasApps() {
		instalaNotas();
		prefs().edit().putString("preferencia1", "org.ejemplo.notas").putString("preferencias_fondo", "fondo_dark").commit();
		// Building the settings screen redraws the widget, which picks up the preferences just
		// saved.
		pantalla();
		assertEquals(R.drawable.fondo_dark, fondo());
		View reloj = anfitrion.getViewFor(id);
		Bitmap hora = ((BitmapDrawable) ((ImageView) reloj.findViewById(R.id.hora)).getDrawable()).getBitmap();
		// Anti-aliasing softens glyph edges, so the whole middle row is scanned for at least one
		// pure white pixel. That is the text colour of fondo_dark, and the native graphics mode
		// actually draws the glyphs.
		boolean blanco = false;
		for (int x = 0; x < hora.getWidth(); x++) {
			blanco |= hora.getPixel(x, hora.getHeight() / 2) == Color.WHITE;
		}
		assertTrue(blanco);
		// Slot 1 has no package saved, so lanzador() attached no click to the minutes and nothing
		// starts.
		reloj.findViewById(R.id.minutos).performClick();
		assertNull(shadowOf(app).getNextStartedActivity());
		reloj.findViewById(R.id.hora).performClick();
		assertEquals("org.ejemplo.notas", shadowOf(app).getNextStartedActivity().getPackage());
	}

	@Test
	public void laAlarmaRedibujaCadaMinuto() throws Exception {
		ShadowAlarmManager alarmas = shadowOf(app.getSystemService(AlarmManager.class));
		// onEnabled is called directly, so the alarm is scheduled without the host adding an
		// instance.
		new Digital_Clock_Simplicity().onEnabled(app);
		ShadowAlarmManager.ScheduledAlarm alarma = alarmas.getNextScheduledAlarm();
		// One minute, DateUtils.MINUTE_IN_MILLIS, is 60000 ms.
		assertEquals(60000, alarma.getIntervalMs());
		prefs().edit().putString("preferencias_fondo", "fondo_clock_dig").commit();
		// Sending the alarm broadcasts ACCION_MINUTO to the provider. Idling the main looper
		// delivers it, and onReceive redraws with the background saved just before.
		alarma.operation.send();
		shadowOf(app.getMainLooper()).idle();
		assertEquals(R.drawable.fondo_clock_dig, fondo());
		new Digital_Clock_Simplicity().onDisabled(app);
		// alarma() rebuilds an equal PendingIntent (same class, action and request code 0), so
		// cancel() removes the scheduled alarm.
		assertNull(alarmas.getNextScheduledAlarm());
	}
}
