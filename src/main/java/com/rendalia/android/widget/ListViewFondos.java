package com.rendalia.android.widget;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Background picker: one row per ListaRelojes.ArrayRelojes row, its name in the background's text
 * colour on its own image; a pick saves the resource name as preferencias_fondo.
 */
public class ListViewFondos extends ListViewFuentes {

	@Override
	String[][] tabla() {
		return ListaRelojes.ArrayRelojes;
	}

	@Override
	ItemDetails item(String fila) {
		ItemDetails item = new ItemDetails();
		item.setName(ListaRelojes.nombreReloj(fila));
		item.setRecurso(ListaRelojes.recursoReloj(fila));
		// The drawable is found by its resource name. getIdentifier gives 0 when no drawable has
		// that name.
		item.setImageNumber(getResources().getIdentifier(item.getRecurso(), "drawable", getPackageName()));
		return item;
	}

	@Override
	void muestra(TextView fila, ItemDetails item) {
		fila.setBackgroundResource(item.getImageNumber());
		// The row uses the same colour lookup as the widget, so it shows the clock's own text
		// colour.
		fila.setTextColor(Color.parseColor("#" + ListaRelojes.colorReloj(item.getRecurso())));
	}

	@Override
	void guarda(SharedPreferences.Editor prefs, ItemDetails item) {
		// The resource name is saved, and the widget passes it back to the ListaRelojes lookups.
		prefs.putString("preferencias_fondo", item.getRecurso());
	}
}
