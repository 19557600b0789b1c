package com.rendalia.android.widget;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.widget.RemoteViews;

/**
 * The home-screen clock: hour and minutes drawn in the chosen font, the date, the chosen background,
 * and a tap on each opening the app saved in launch slot "0", "1" or "2".
 */
public class Digital_Clock_Simplicity extends AppWidgetProvider {
	static final String ACCION_MINUTO = "com.rendalia.android.widget.MINUTO";
	static final int TAMANO_BASE = 60;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		ActualizaReloj(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The superclass turns the standard widget broadcasts into onUpdate, onEnabled and
		// onDisabled. Only the minute action is handled here.
		super.onReceive(context, intent);
		if (ACCION_MINUTO.equals(intent.getAction())) {
			ActualizaReloj(context);
		}
	}

	/**
	 * While at least one instance is placed, an alarm redraws every instance each minute.
	 */
	@Override
	public void onEnabled(Context context) {
		long minuto = DateUtils.MINUTE_IN_MILLIS;
		// The first alarm falls on the next whole minute: at 125,500 ms it is (2 + 1) × 60,000 =
		// 180,000 ms. It then repeats every 60,000 ms. RTC does not wake a sleeping device.
		alarmas(context).setRepeating(AlarmManager.RTC, (System.currentTimeMillis() / minuto + 1) * minuto, minuto, alarma(context));
	}

	@Override
	public void onDisabled(Context context) {
		// This finds the alarm set in onEnabled because alarma builds an equal PendingIntent each
		// time.
		alarmas(context).cancel(alarma(context));
	}

	static AlarmManager alarmas(Context context) {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	static PendingIntent alarma(Context context) {
		Intent intent = new Intent(context, Digital_Clock_Simplicity.class).setAction(ACCION_MINUTO);
		// The same component, action and request code 0 give the same PendingIntent on every call,
		// so cancel matches.
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * Redraws every placed instance from the saved font, background and launch slots.
	 */
	static void ActualizaReloj(Context context) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, Digital_Clock_Simplicity.class));
		SharedPreferences prefs = context.getSharedPreferences("rendaliaNM", Context.MODE_PRIVATE);
		String fuente = prefs.getString("preferencias_tipo", context.getString(R.string.font1));
		String fondo = prefs.getString("preferencias_fondo", context.getString(R.string.fondo1));

		Paint pintura = new Paint(Paint.ANTI_ALIAS_FLAG);
		pintura.setTypeface(Typeface.createFromAsset(context.getAssets(), ListaRelojes.recursoFuente(fuente)));
		// The size is in pixels: base 60 plus the font's offset, times density. An offset of 3 at
		// density 2 gives 126 px.
		pintura.setTextSize((TAMANO_BASE + ListaRelojes.correcionFuente(fuente)) * context.getResources().getDisplayMetrics().density);
		// The table keeps the colour as hex digits without '#', and parseColor needs it.
		int color = Color.parseColor("#" + ListaRelojes.colorReloj(fondo));
		pintura.setColor(color);
		// One Date serves hour, minutes and date, so they cannot disagree across a minute change.
		Date ahora = new Date();

		RemoteViews vista = new RemoteViews(context.getPackageName(), R.layout.reloj);
		vista.setInt(R.id.fondo, "setBackgroundResource",
			context.getResources().getIdentifier(ListaRelojes.recursoReloj(fondo), "drawable", context.getPackageName()));
		vista.setImageViewBitmap(R.id.hora, dibujaTexto(new SimpleDateFormat("HH").format(ahora), pintura));
		vista.setImageViewBitmap(R.id.minutos, dibujaTexto(new SimpleDateFormat(":mm").format(ahora), pintura));
		vista.setTextViewText(R.id.fecha, DateFormat.getDateInstance(DateFormat.FULL).format(ahora));
		vista.setTextColor(R.id.fecha, color);
		// Hour opens slot "0", minutes slot "1" and date slot "2". The keys ending in 1 hold the
		// package.
		lanzador(context, vista, R.id.hora, prefs.getString("preferencia1", ""));
		lanzador(context, vista, R.id.minutos, prefs.getString("preferencia11", ""));
		lanzador(context, vista, R.id.fecha, prefs.getString("preferencia21", ""));
		// Every placed instance gets the same views.
		appWidgetManager.updateAppWidget(ids, vista);
	}

	/**
	 * RemoteViews can't set a typeface, so the text is drawn into a bitmap of its own size.
	 */
	static Bitmap dibujaTexto(String texto, Paint pintura) {
		Paint.FontMetrics medidas = pintura.getFontMetrics();
		// The width is the text width rounded up plus one pixel. The height runs from ascent to
		// descent.
		Bitmap imagen = Bitmap.createBitmap((int) Math.ceil(pintura.measureText(texto)) + 1,
			(int) Math.ceil(medidas.descent - medidas.ascent), Bitmap.Config.ARGB_8888);
		// ascent is negative, so drawing the baseline at -ascent keeps the glyph tops inside the
		// bitmap.
		new Canvas(imagen).drawText(texto, 0, -medidas.ascent, pintura);
		return imagen;
	}

	/**
	 * A tap on the view starts the saved app; an empty slot, or an app that is gone, starts nothing.
	 */
	static void lanzador(Context context, RemoteViews vista, int id, String paquete) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(paquete);
		if (intent != null) {
			// The view id as request code keeps each view's PendingIntent separate.
			vista.setOnClickPendingIntent(id, PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE));
		}
	}
}
