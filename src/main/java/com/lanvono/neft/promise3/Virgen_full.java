/*
 * Shows a full-screen PhotoView under a toolbar whose home icon navigates up to the parent
 * activity. The options menu leads either to the list screen, which replaces this activity, or to
 * the info screen, which opens on top of it.
 */
package com.lanvono.neft.promise3;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import com.github.chrisbanes.photoview.PhotoView;

public class Virgen_full extends AppCompatActivity {

    private PhotoView mivirgfull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virgen_full);


        mivirgfull = findViewById(R.id.virgfull);

        Toolbar toolbar = findViewById(R.id.toolbarfull);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_home_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This relies on a parent activity being declared for this activity; it clears
                // activities above that parent.
                NavUtils.navigateUpFromSameTask(Virgen_full.this);

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_promise, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.acclista){
            // Both helpers ignore their View argument, so null is passed.
            abrir_lista(null);
            return true;
        } else if(id== R.id.info||id==R.id.donari2){
            abrir_info(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void abrir_lista(View view) {
        Intent i = new Intent(this,ListaClase.class);
        startActivity(i);
        // finish removes this screen, so going back from the list does not return here, unlike
        // abrir_info.
        finish();
    }

    public void abrir_info(View view) {
        Intent i = new Intent(this,InfoPromise.class);
        startActivity(i);
    }
}
