/*
 * Runs the widget's configuration screen. On start it reads the saved settings from the
 * "rendaliaNM" preferences, rebuilds the layout, and fills the labels for the three app slots, the
 * font and the background. It then refreshes the clock widget and broadcasts an update to every
 * placed instance. Button handlers open the app picker, font list and background list screens,
 * launch the configured app, show the about dialog or open a web page. A banner ad is attached to
 * the "anuncio" layout and follows the activity's pause, resume and destroy calls.
 */
package com.rendalia.android.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AccionesActivity extends Activity {
	/**
	 * Filled by cargarPreferencias. preferencias1 is the package name that ExecApp launches;
	 * preferencias2, 12 and 22 are the texts shown in the three slot labels.
	 */
	String preferencias1;
	String preferencias11;
	String preferencias12;
	String preferencias2;
	String preferencias21;
	String preferencias22;
	String preferencias_tipo,preferencias_fondo;
    boolean preferenciasGuardadas;
    
    private AdView adView = null;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config);
        

        // This banner is discarded on the first onStart, because cargarPreferencias calls
        // setContentView again and replaces the layout that holds it.
        adView = new AdView(this);
        adView.setAdUnitId(ListaRelojes.AD_UNIT_ID);
        adView.setAdSize(AdSize.BANNER);
        // Lookup the LinearLayout that holds the banner
        LinearLayout layout = findViewById(R.id.anuncio);
        // Add the adView to it
        layout.addView(adView);
        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        
    }
    @Override
    public void onDestroy() {
      // The ad is released before super.onDestroy so it does not outlive the activity.
      if (adView != null) {
        adView.destroy();
      }
      super.onDestroy();
    }
    
    @Override
    public void onResume() {
      super.onResume();
      if (adView != null) {
        adView.resume();
      }
    }
    
    @Override
    public void onPause() {
      if (adView != null) {
        adView.pause();
      }
      super.onPause();
    }
    
	@Override
	protected void onStart() {
    	super.onStart();
        // This must run before the banner is built, because its setContentView throws away the old
        // view tree and any banner already added to it.
        cargarPreferencias();

        // The old banner's container is gone at this point, so the banner is destroyed before a
        // new one is created and attached to the fresh "anuncio" layout.
        if (adView != null) {
            adView.destroy();
          }
        adView = new AdView(this);
        adView.setAdUnitId(ListaRelojes.AD_UNIT_ID);
        adView.setAdSize(AdSize.BANNER);
        	
        LinearLayout layout = findViewById(R.id.anuncio);
        layout.addView(adView);
        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
    }
	public void ClickAbout(View v){
		// The dialog cannot be cancelled, so it only closes through the Ok button, whose listener
		// does nothing beyond dismissing it.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
	    dialog.setMessage(" "+getString(R.string.about));
	    dialog.setCancelable(false);
	    dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int which) 
	         {
	    }});
	    dialog.show();
	}
	
	
	public void ExecApp(View v){
	    PackageManager packageManager = this.getPackageManager();
	 
	    try{
	        // get an Intent to launch that app and start it
	        Intent pkgAppsIntent = packageManager.getLaunchIntentForPackage(preferencias1);
	        if (pkgAppsIntent != null) {
	            this.startActivity (pkgAppsIntent);
	        }
	    } catch (ActivityNotFoundException anfe){
	        Toast.makeText(this, anfe.getMessage(), Toast.LENGTH_LONG).show();
	    } catch (Exception e){    
	        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
	    }
	}
	public void ClickApp3(View v){
		Intent i = new Intent(this, ListViewFuentes.class);
		startActivity(i);
	}
	public void ClickApp4(View v){
		Intent i = new Intent(this, ListViewFondos.class);
		startActivity(i);
	}
    /**
     * ClickApp, ClickApp1 and ClickApp2 differ only in the "lista" extra ("0", "1" or "2") sent to
     * AllAppsActivity.
     */
    public void ClickApp2(View v){
    	Intent i = new Intent(this, AllAppsActivity.class);
    	i.putExtra("lista", "2");
    	startActivity(i);
    }
    
    public void ClickApp1(View v){
    	Intent i = new Intent(this, AllAppsActivity.class);
    	i.putExtra("lista", "1");
    	startActivity(i);
    }
    public void ClickApp(View v){
    	Intent i = new Intent(this, AllAppsActivity.class);
    	i.putExtra("lista", "0");
    	startActivity(i);
    }
    public void ClickUrl(View v)
	{
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.clockapps.example/android/"));
		startActivity(browserIntent);
	}
    
    /**
     * Reloads every setting, re-inflates the screen, writes the values into its labels, then
     * pushes a refresh to the widget.
     */
    public void cargarPreferencias() {
        //Obtiene una referencia al recurso Preferences del widget
        //pasándole el nombre (en este caso: rendaliaNM) y el modo (privado: MODE_PRIVATE)
        SharedPreferences prefs = getSharedPreferences("rendaliaNM", Context.MODE_PRIVATE);
        
        //recupera las preferencias guardadas, con sus valores por defecto
        preferencias1 = prefs.getString("preferencia1", "");  
        // Label keys default to the app name and the package keys to "". Until the user picks an
        // app, each label therefore shows the app name and ExecApp has no package to start.
        preferencias2 = prefs.getString("preferencia2", getString(R.string.app_name));
        preferencias11 = prefs.getString("preferencia11", "");
        preferencias12 = prefs.getString("preferencia12", getString(R.string.app_name));
        preferencias21 = prefs.getString("preferencia21", "");
        preferencias22 = prefs.getString("preferencia22", getString(R.string.app_name));
        preferencias_tipo = prefs.getString("preferencias_tipo", getString(R.string.font1));            
        preferencias_fondo = prefs.getString("preferencias_fondo", getString(R.string.fondo1));            
        
        //si no está configurada se toma por defecto el valor false
        preferenciasGuardadas = prefs.getBoolean("preferenciasGuardadas", false);
        
        
 		// Views found before this call become stale, so every lookup below runs after it.
 		setContentView(R.layout.config);

       
 		TextView texto = findViewById(R.id.applaunch);
 		texto.setText(preferencias2);
 		TextView texto1 = findViewById(R.id.applaunch1);
 		texto1.setText(preferencias12);
 		TextView texto2 = findViewById(R.id.applaunch2);
 		texto2.setText(preferencias22);
 		TextView texto3 = findViewById(R.id.tipo_fuente);
 		texto3.setText(preferencias_tipo);
 		TextView texto4 = findViewById(R.id.tipo_fondo);
 		texto4.setText(preferencias_fondo);
 		

 		// The refresh is triggered directly and also by broadcast.
 		Digital_Clock_Simplicity.ActualizaReloj(this);  
 		
         Intent intent = new Intent(this, Digital_Clock_Simplicity.class);
         // The ACTION_APPWIDGET_UPDATE intent is addressed explicitly to Digital_Clock_Simplicity
         // and carries the ids of all its placed widgets.
         intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
         AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplication());
         
         
         // With no widget placed, ids is an empty array and the broadcast is still sent.
         int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(), Digital_Clock_Simplicity.class));
         intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);

         sendBroadcast(intent);
         
       
        
    }
    
}
