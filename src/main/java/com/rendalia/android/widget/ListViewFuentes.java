/*
 * Fills the list with one ItemDetails per row of tabla(), built by item() from the row index, and
 * styles each row through muestra(). A tap hands the row's item to guarda() and commits before
 * closing. ListViewFondos overrides these four hooks, so it reuses the same list and click
 * handling. Both pickers write to the "rendaliaNM" preferences file that Digital_Clock_Simplicity
 * reads when it redraws.
 */
package com.rendalia.android.widget;

import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Font picker: one row per ListaRelojes.ArrayFuentes row, each in its own typeface at a base size
 * plus its offset; a pick saves the font file as preferencias_tipo. ListViewFondos does the same
 * for backgrounds.
 */
public class ListViewFuentes extends ListActivity {
	/**
	 * Passed to TextView.setTextSize(float), so it is in scaled pixels; a row adds its own offset,
	 * so the Lcd row with offset 3 is 27.
	 */
	static final int TAMANO_BASE = 24;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The parent getView inflates the row and fills it from toString(). The text is then
		// replaced by the item's name, and the overridable muestra() applies font or background
		// styling.
		ArrayAdapter<ItemDetails> filas = new ArrayAdapter<ItemDetails>(this, android.R.layout.simple_list_item_1) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView fila = (TextView) super.getView(position, convertView, parent);
				fila.setText(getItem(position).getName());
				muestra(fila, getItem(position));
				return fila;
			}
		};
		// Rows are keyed by their index as a string ("0", "1", ...) because the ListaRelojes
		// lookups take string keys. tabla() gives the row count, so the loop follows whichever
		// table a subclass returns.
		for (int x = 0; x < tabla().length; x++) {
			filas.add(item("" + x));
		}
		setListAdapter(filas);
	}

	String[][] tabla() {
		return ListaRelojes.ArrayFuentes;
	}

	ItemDetails item(String fila) {
		ItemDetails item = new ItemDetails();
		item.setName(ListaRelojes.nombreFuente(fila));
		item.setFuente(ListaRelojes.recursoFuente(fila));
		item.setAddFuente(ListaRelojes.correcionFuente(fila));
		return item;
	}

	void muestra(TextView fila, ItemDetails item) {
		fila.setTypeface(Typeface.createFromAsset(getAssets(), item.getFuente()));
		fila.setTextSize(TAMANO_BASE + item.getAddFuente());
	}

	void guarda(SharedPreferences.Editor prefs, ItemDetails item) {
		prefs.putString("preferencias_tipo", item.getFuente());
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// commit() writes synchronously, so the choice is stored before finish() closes the
		// picker.
		SharedPreferences.Editor prefs = getSharedPreferences("rendaliaNM", Context.MODE_PRIVATE).edit();
		guarda(prefs, (ItemDetails) getListAdapter().getItem(position));
		prefs.commit();
		finish();
	}
}
