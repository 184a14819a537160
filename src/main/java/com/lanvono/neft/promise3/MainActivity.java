/*
 * Home screen with six candle buttons, one per stored petition slot, and routes to the list,
 * prayer, info and editor screens. On creation it keeps the screen on and calls Plegarias.Crear,
 * so the twelve preference keys exist with empty values on first run. Every onResume calls
 * actualiar_velas, which reads each slot's title and text from the default shared preferences. A
 * slot with any content gets a lit, animated candle, and an empty slot gets the unlit image. The
 * prayer and editor launchers start their activity with a shared-element transition that pairs the
 * image held in virgen with the tapped view.
 */
package com.lanvono.neft.promise3;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class MainActivity extends AppCompatActivity {
/**
 * Each lit candle reassigns this field, so after actualiar_velas it refers only to the animation
 * of the last lit slot.
 */
AnimationDrawable candle;
/**
 * Assigned in onCreate and used as a shared element in every scene transition below, so it must be
 * found before any abrir_oracion or abrir_editorN call.
 */
ImageButton virgen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final Toolbar toolbar = findViewById(R.id.toolbarmain);
        setSupportActionBar(toolbar);

        // FLAG_KEEP_SCREEN_ON stops the display from sleeping while this activity's window is
        // visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(this);
        Plegarias prayers=new Plegarias(datos);
        // Crear writes empty defaults only when "Plegaria1T" is missing, so calling it on every
        // launch leaves existing petitions untouched.
        prayers.Crear();

        this.virgen = findViewById(R.id.imageVirgen);

    }

    public void abrir_lista(View view) {
        Intent activity_lista = new Intent(this, ListaClase.class);
        startActivity(activity_lista);
    }

    public void abrir_info(View view) {
        Intent activity_info = new Intent(this, InfoPromise.class);
        startActivity(activity_info);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate lets the candles change after the user saves or
        // clears a slot on another screen and comes back.
        actualiar_velas();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_promise, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.acclista) {
            // The list item opens ListaClase, and info and donari2 both open InfoPromise;
            // unmatched ids go to the superclass.
            abrir_lista(null);
            return true;
        }
        if (id == R.id.info) {
            abrir_info(null);
            return true;
        }
        if (id == R.id.donari2) {
            abrir_info(null);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void abrir_oracion(View view) {
        Intent activity_orar = new Intent (this, OrarActivity.class);

        // The pairs carry the transition names "transitionv" and "transitioncandle". The started
        // activity's views need matching names for the framework to animate them between screens.
        startActivity(activity_orar, ActivityOptions
                .makeSceneTransitionAnimation(this,
                        Pair.create(virgen, "transitionv"),
                        Pair.create( view, "transitioncandle")).toBundle());
    }

            /**
             * Each abrir_editorN sends its slot number, 1 to 6, as "posicion" and animates the
             * tapped view as the candle element; the six methods differ only in that number.
             */
            public void abrir_editor1(View view) {
                Intent activity_ingresar = new Intent (this, IngresarPeticion.class);
                activity_ingresar.putExtra("posicion", 1);
                startActivity(activity_ingresar,
                        ActivityOptions.makeSceneTransitionAnimation(this,
                                Pair.create(virgen, "transitionv"),
                                Pair.create( view, "transitioncandle")).toBundle());
            }

            public void abrir_editor2(View view) {
                Intent activity_ingresar = new Intent (this, IngresarPeticion.class);
                activity_ingresar.putExtra("posicion", 2);
                startActivity(activity_ingresar,
                        ActivityOptions.makeSceneTransitionAnimation(this,
                                Pair.create(virgen, "transitionv"),
                                Pair.create( view, "transitioncandle")).toBundle());
            }

            public void abrir_editor3(View view) {
                Intent activity_ingresar = new Intent (this, IngresarPeticion.class);
                activity_ingresar.putExtra("posicion", 3);
                startActivity(activity_ingresar,
                        ActivityOptions.makeSceneTransitionAnimation(this,
                                Pair.create(virgen, "transitionv"),
                                Pair.create( view, "transitioncandle")).toBundle());
            }

            public void abrir_editor4(View view) {
                Intent activity_ingresar = new Intent (this, IngresarPeticion.class);
                activity_ingresar.putExtra("posicion", 4);
                startActivity(activity_ingresar,
                        ActivityOptions.makeSceneTransitionAnimation(this,
                                Pair.create(virgen, "transitionv"),
                                Pair.create( view, "transitioncandle")).toBundle());
            }

    public void abrir_editor5(View view) {
        Intent activity_ingresar = new Intent (this, IngresarPeticion.class);
        activity_ingresar.putExtra("posicion", 5);
        startActivity(activity_ingresar,
                ActivityOptions.makeSceneTransitionAnimation(this,
                        Pair.create(virgen, "transitionv"),
                        Pair.create( view, "transitioncandle")).toBundle());
    }

    public void abrir_editor6(View view) {
        Intent activity_ingresar = new Intent (this, IngresarPeticion.class);
        activity_ingresar.putExtra("posicion", 6);
        startActivity(activity_ingresar,
                ActivityOptions.makeSceneTransitionAnimation(this,
                        Pair.create(virgen, "transitionv"),
                        Pair.create( view, "transitioncandle")).toBundle());
    }

    /**
     * For slot n the candle stays unlit only when both its text and its title are empty, so a
     * title with no text still lights it. Odd slots use velaanim1 and even slots use velaanim2.
     */
    public void actualiar_velas(){
        ImageButton vela1 = findViewById(R.id.vela1);
        ImageButton vela2 = findViewById(R.id.vela2);
        ImageButton vela3 = findViewById(R.id.vela3);
        ImageButton vela4 = findViewById(R.id.vela4);
        ImageButton vela5 = findViewById(R.id.vela5);
        ImageButton vela6 = findViewById(R.id.vela6);

        final SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(this);

        // One Plegarias built without a position is reused for all six slots. obtenerreviewp and
        // obtenertitlep set its position before each read, so the slots can be read in any order.
        final Plegarias plegaria1=new Plegarias(datos);

        if (plegaria1.obtenerreviewp(1).equals("") &&
                plegaria1.obtenertitlep(1).equals("")) {
            vela1.setImageDrawable(getResources().getDrawable(R.drawable.vela2ap));
        }else{
            vela1.setImageDrawable(getResources().getDrawable(R.drawable.velaanim1));
            // The cast only succeeds if velaanim1 inflates to an AnimationDrawable, and start is
            // needed because the frame animation does not run until it is started.
            candle=(AnimationDrawable)vela1.getDrawable();
            candle.start();}

        if (plegaria1.obtenerreviewp(2).equals("") &&
                plegaria1.obtenertitlep(2).equals("")) {
            vela2.setImageDrawable(getResources().getDrawable(R.drawable.vela2ap));
        }else{
            vela2.setImageDrawable(getResources().getDrawable(R.drawable.velaanim2));
            candle=(AnimationDrawable)vela2.getDrawable();
            candle.start();}

        if (plegaria1.obtenerreviewp(3).equals("") &&
                plegaria1.obtenertitlep(3).equals("")) {
            vela3.setImageDrawable(getResources().getDrawable(R.drawable.vela2ap));
        }else{
            vela3.setImageDrawable(getResources().getDrawable(R.drawable.velaanim1));
            candle=(AnimationDrawable)vela3.getDrawable();
            candle.start();}

        if (plegaria1.obtenerreviewp(4).equals("") &&
                plegaria1.obtenertitlep(4).equals("")) {
            vela4.setImageDrawable(getResources().getDrawable(R.drawable.vela2ap));
        }else{
            vela4.setImageDrawable(getResources().getDrawable(R.drawable.velaanim2));
            candle=(AnimationDrawable)vela4.getDrawable();
            candle.start();}

        if (plegaria1.obtenerreviewp(5).equals("") &&
                plegaria1.obtenertitlep(5).equals("")) {
            vela5.setImageDrawable(getResources().getDrawable(R.drawable.vela2ap));
        }else{
            vela5.setImageDrawable(getResources().getDrawable(R.drawable.velaanim1));
            candle=(AnimationDrawable)vela5.getDrawable();
            candle.start();}

        if (plegaria1.obtenerreviewp(6).equals("") &&
                plegaria1.obtenertitlep(6).equals("")) {
            vela6.setImageDrawable(getResources().getDrawable(R.drawable.vela2ap));
        }else{
            vela6.setImageDrawable(getResources().getDrawable(R.drawable.velaanim2));
            candle=(AnimationDrawable)vela6.getDrawable();
            candle.start();}


    }

}
