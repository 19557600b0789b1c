/*
 * Declares an empty public class with no fields or methods.
 */
package com.rendalia.android.widget;

public class AppWidgetmanager {

}
