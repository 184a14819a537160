/*
 * Shows the six stored petition slots in a list and opens an editor for the one tapped. Each time
 * the screen resumes, it rebuilds six Plegarias objects from the default shared preferences,
 * numbered 1 to 6, and hands them to a ListaAdapter bound to the list view. Because of this,
 * titles and texts saved elsewhere appear when the user returns. A tap at list position p launches
 * IngresarPeticion with the Intent extra "posicion" set to p + 1, which matches the 1-based slot
 * numbers Plegarias uses. The toolbar home icon and the action bar menu lead up to the parent
 * screen or to InfoPromise.
 */
package com.lanvono.neft.promise3;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

public class ListaClase extends AppCompatActivity {

    ListView listap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lista);

        final Toolbar toolbar = findViewById(R.id.toolbarlista);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_home_black_24dp);
        // The navigation icon goes up to the parent activity through NavUtils instead of just
        // finishing, so the parent is brought back rather than whatever screen happened to be
        // below.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavUtils.navigateUpFromSameTask(ListaClase.this);
            }
        });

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
        // Both the info and donari2 items open the same info screen, while home logs and finishes
        // this activity; any other id falls through to the superclass.
        switch (id) {
            case R.id.info:
                abrir_info(null);
                return true;
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                finish();
                return true;
            case R.id.donari2:
            abrir_info(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes this list after opening InfoPromise, so pressing Back on the info screen does not
     * come back here.
     */
    public void abrir_info(View view) {
        Intent activity_info = new Intent(this, InfoPromise.class);
        startActivity(activity_info);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading here rather than in onCreate rebuilds the adapter on every return, so slots
        // changed in the editor show their new content.
        final SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(this);
        // Slot numbers are fixed at 1 to 6; each constructor reads the keys for its own slot and
        // gets "" for a key that is absent.
        final Plegarias[] lista=new Plegarias[6];
        lista[0]=new Plegarias(1 ,datos);
        lista[1]=new Plegarias(2 ,datos);
        lista[2]=new Plegarias(3 ,datos);
        lista[3]=new Plegarias(4 ,datos);
        lista[4]=new Plegarias(5 ,datos);
        lista[5]=new Plegarias(6 ,datos);

        ListaAdapter adaptador = new ListaAdapter(this, R.layout.listview_item_row, lista);

        this.listap = findViewById(R.id.listapl);
        this.listap.setAdapter(adaptador);

        this.listap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is 0-based, so case 0 opens slot 1 and case 5 opens slot 6; a position
                // outside 0 to 5 does nothing.
                switch(position){
                    case 0: abrir_editor1(null);
                        break;
                    case 1: abrir_editor2(null);
                        break;
                    case 2: abrir_editor3(null);
                        break;
                    case 3: abrir_editor4(null);
                        break;
                    case 4: abrir_editor5(null);
                        break;
                    case 5: abrir_editor6(null);
                        break;
                }



            }
        });
    }

    /**
     * The abrir_editorN methods differ only in the "posicion" value they put in the Intent. None
     * of them finishes this activity, so Back returns to the list, and onResume then reloads it.
     */
    public void abrir_editor1(View view) {
        Intent activity_ingresar = new Intent (this, IngresarPeticion.class);
        activity_ingresar.putExtra("posicion", 1);
        startActivity(activity_ingresar);
    }

    public void abrir_editor2(View view) {
        Intent activity_ingresar = new Intent (this, IngresarPeticion.class);
        activity_ingresar.putExtra("posicion", 2);
        startActivity(activity_ingresar);

    }

    public void abrir_editor3(View view) {
        Intent activity_ingresar = new Intent (this, IngresarPeticion.class);
        activity_ingresar.putExtra("posicion", 3);
        startActivity(activity_ingresar);

    }

    public void abrir_editor4(View view) {
        Intent activity_ingresar = new Intent (this, IngresarPeticion.class);
        activity_ingresar.putExtra("posicion", 4);
        startActivity(activity_ingresar);

    }

    public void abrir_editor5(View view) {
        Intent activity_ingresar = new Intent (this, IngresarPeticion.class);
        activity_ingresar.putExtra("posicion", 5);
        startActivity(activity_ingresar);

    }

    public void abrir_editor6(View view) {
        Intent activity_ingresar = new Intent (this, IngresarPeticion.class);
        activity_ingresar.putExtra("posicion", 6);
        startActivity(activity_ingresar);

    }
}
