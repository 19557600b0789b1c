/*
 * Runs as a single JUnit test that imitates a device start. A shadow widget host places one clock,
 * and the settings screen is built and driven to resume. The screen's texts are printed
 * depth-first. Then both views are measured, laid out and drawn at fixed pixel sizes into PNG
 * files under target/.
 */
package com.rendalia.android.widget;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (mvn -q test -Dtest=Arranque): the host places one widget and opens the settings
 * screen, as a launcher would; what the screen shows is printed and both are drawn to target/.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

	@Test
	public void arranca() throws Exception {
		ShadowAppWidgetManager anfitrion = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
		// The returned id is what getViewFor uses later to fetch the view the host holds for this
		// clock.
		int id = anfitrion.createWidget(Digital_Clock_Simplicity.class, R.layout.reloj);
		AccionesActivity acciones = Robolectric.buildActivity(AccionesActivity.class).setup().get();
		View pantalla = acciones.getWindow().getDecorView();
		muestra(pantalla);
		dibuja(pantalla, 320, 800, "target/config.png");
		dibuja(anfitrion.getViewFor(id), 320, 110, "target/widget.png");
	}

	/**
	 * Depth-first in child order. Buttons are TextViews, so their labels print too; image and
	 * other plain views print nothing.
	 */
	static void muestra(View vista) {
		if (vista instanceof TextView) {
			System.out.println(((TextView) vista).getText());
		} else if (vista instanceof ViewGroup) {
			for (int x = 0; x < ((ViewGroup) vista).getChildCount(); x++) {
				muestra(((ViewGroup) vista).getChildAt(x));
			}
		}
	}

	static void dibuja(View vista, int ancho, int alto, String fichero) throws Exception {
		// EXACTLY forces the given pixel size whatever the layout asks for. Without measure and
		// layout first, the view would draw at zero size.
		vista.measure(View.MeasureSpec.makeMeasureSpec(ancho, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(alto, View.MeasureSpec.EXACTLY));
		vista.layout(0, 0, ancho, alto);
		Bitmap imagen = Bitmap.createBitmap(ancho, alto, Bitmap.Config.ARGB_8888);
		vista.draw(new Canvas(imagen));
		// The target/ directory must already exist, or the stream throws. try-with-resources
		// closes the file even when compress fails.
		try (FileOutputStream salida = new FileOutputStream(fichero)) {
			// PNG is lossless, so the quality value 100 does not change the output.
			imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
		}
	}
}
