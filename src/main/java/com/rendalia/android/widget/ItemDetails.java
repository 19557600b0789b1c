/*
 * Mutable holder for one list entry: a name, a resource string, a font string, an image number and
 * a font adjustment. Each value is set and read through its own setter and getter, with no
 * validation. Fields start as null or 0.
 */
package com.rendalia.android.widget;

public class ItemDetails {
	
	private String name;
	private String recurso;
	private String fuente;
	private int imageNumber;
	private int addFuente = 0;

	public String getName() {
		return name;
	}
	public String getRecurso() {
		return recurso;
	}
	public void setFuente(String fuente){
		this.fuente=fuente;
	}
	public String getFuente(){
		return this.fuente;
	 }
	public void setName(String name) {
		this.name = name;
	}
	public void setRecurso(String recurso) {
		this.recurso = recurso;
	}
	public int getImageNumber() {
		return imageNumber;
	}
	public void setImageNumber(int imageNumber) {
		this.imageNumber = imageNumber;
	}
	public int getAddFuente() {
		return addFuente;
	}
	public void setAddFuente(int addFuente) {
		this.addFuente = addFuente;
	}
	
}
