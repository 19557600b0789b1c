package com.rendalia.android.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Static tables for backgrounds (resource, display name, hex text color) and fonts (file, display
 * name, size offset), with lookups by row index or by first column.
 */
public class ListaRelojes {

	static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	static String[][] ArrayRelojes = new String[][] { 
		{"fondo_clock_miui", "MIUI", "000000"},
		{"fondo_clock", "RETRO", "000000"},
		{"fondo_clock_dig", "BLACK DIGITAL", "ffffff"},
		{"fondo_clock_black", "BLACK MODERN", "ffffff"},
		{"fondo_dark", "DARKNESS", "ffffff"},
		{"fondo_trans", "Transparent", "ffffff"},
		{"fondo_semi_trans", "SemiTransparent", "ffffff"}
	};
	/**
	 * The third column must parse as an int, because correcionFuente converts it with
	 * Integer.valueOf.
	 */
	static String[][] ArrayFuentes = new String[][] { 
		{"baus.ttf", "Bauhuaus", "0"},
		{"hobo.otf", "Hobo", "-1"},
		{"hum.ttf", "Human", "0"},
		{"lcd.ttf", "Lcd", "3"},
		{"avant.ttf", "AvantGarde", "-2"},
		{"candara.ttf", "Candara", "2"},
		{"forte.ttf", "Forte", "0"},
		{"britanic.ttf", "Britanic", "-2"}
	};
	
	/**
	 * Accepts an optional leading minus followed by digits only, so "-" and "" are both rejected.
	 * It does not check the length, so a very long digit string passes and then overflows
	 * Integer.valueOf.
	 */
	public static boolean isNumber(String string) {
	    if (string == null || string.isEmpty()) return false;

	    int i = 0;
	    if (string.charAt(0) == '-') {
	        if (string.length() > 1) i++;
	        else return false;       
	    }

	    for (; i < string.length(); i++) {
	        if(!Character.isDigit(string.charAt(i))){
	            return false;
	        }
	    }
	    return true;
	}
	/**
	 * Returns the row whose resource name matches, or -1 if there is none. The ""+ prefix turns
	 * null into the text "null" instead of throwing.
	 */
	static int devReloj(String recReloj){
		int val=-1;
		for(int x=0; x < ArrayRelojes.length; x++) {
		    if(ArrayRelojes[x][0].equals(""+recReloj)){
		    	val=x;
		    	break;
			}
		}
		return val;
	}
	
	static int devFuente(String recFuente){
		int val=-1;
		for(int x=0; x < ArrayFuentes.length; x++) {
		    if(ArrayFuentes[x][0].equals(""+recFuente)){
		    	val=x;
		    	break;
			}
		}
		return val;
	}
	
	static String nombreFuente(String recFuente) {
		return devparFuente(recFuente, 1);
	}
	/**
	 * This throws NumberFormatException when no row matches, since devparFuente then returns null.
	 */
	static int correcionFuente(String recFuente) {
		// ojo transforma String a Int
		return Integer.valueOf(devparFuente( recFuente, 2));
	}
	static String recursoFuente(String recFuente) {
		return devparFuente(recFuente, 0);
	}
	/**
	 * recFuente is either a row index or a file name, and quepar picks the column; the result is
	 * null if the column or row is out of range or nothing matches. For example, ("3", 1) gives
	 * "Lcd" and ("lcd.ttf", 2) gives "3".
	 */
	static String devparFuente(String recFuente, int quepar) {
		String val=null;
		// Siempre u cada elmento tendra al menos un parametro
		if(quepar<ArrayFuentes[0].length){			
			if(ListaRelojes.isNumber(recFuente)){
				// si es el numero devolvemos el array de la fila que se pide con el recurso de posicion recFuente
				int posele=Integer.valueOf(recFuente);
				// Only the upper bound is checked, so a negative index such as "-1" throws
				// ArrayIndexOutOfBoundsException.
				val= posele>=ArrayFuentes.length?val: ArrayFuentes[posele][quepar];
			}else{
				// si no es el numero se pregunta si el recurso es igual a la fuente correspondiente y entonces devuelve el par.
				if(quepar<ArrayFuentes[0].length){
					for(int x=0; x < ArrayFuentes.length; x++) {
					    if(ArrayFuentes[x][0].equals(""+recFuente)){
					    	val=ArrayFuentes[x][quepar];
					    	break;
						}
					}
				}
			}
		}
		return val;
	}
	/**
	 * Works the same way as devparFuente, but on the background table; ("2", 2) gives "ffffff".
	 */
	static String devparReloj(String recReloj, int quepar) {
		String val=null;
		// Siempre u cada elmento tendra al menos un parametro
		if(quepar<ArrayRelojes[0].length){
			if(ListaRelojes.isNumber(recReloj)){
				// si es el numero devolvemos el array de la fila que se pide con el recurso de posicion recReloj
				int posele=Integer.valueOf(recReloj);
				// As with fonts, a negative index is not caught here.
				val= posele>=ArrayRelojes.length?val: ArrayRelojes[posele][quepar];
			}else{
				// si no es el numero se pregunta si el recurso es igual al fondo correspondiente y entonces devuelve el par.
				if(quepar<ArrayRelojes[0].length){
					for(int x=0; x < ArrayRelojes.length; x++) {
					    if(ArrayRelojes[x][0].equals(""+recReloj)){
					    	val=ArrayRelojes[x][quepar];
					    	break;
						}
					}
				}
			}
		}
		return val;
	}
	static String recursoReloj(String recReloj) {
		return devparReloj(recReloj, 0);
	}
	static String nombreReloj(String recReloj) {
		return devparReloj(recReloj, 1);
	}
	static String colorReloj(String recReloj) {
		return devparReloj(recReloj, 2);
	}
	/**
	 * Debug dump of the background table to stdout and to a long toast.
	 */
	static void muestraDatos(Context contexto) {
		String txttest="";
		txttest+="**** muestradatos **** \n"; 
		System.out.println("*************** MuestraDatos **************");
		int x,y;
		for(x=0; x < ArrayRelojes.length; x++) {
			System.out.println("*** Elemento " + x);
			txttest+="**** Elemento ["+x+"] **** \n"; 
			for(y=0; y < ArrayRelojes[x].length;y++) {
				System.out.println(ArrayRelojes[x][y]);
				txttest+="   - Valor["+ ArrayRelojes[x][y]+"] **** \n"; 
			}
		}
		Toast.makeText(contexto, txttest, Toast.LENGTH_LONG).show();
	}

}
