/*
 * Shows a swipeable pager of five prayers. Each prayer is a title and a body loaded from string
 * resources into parallel arrays that are handed to SlideAdapter. The screen stays on while this
 * activity is visible. The toolbar and menu lead up to the parent, to the petition list or to the
 * info screen. abrirfull opens a full-size image screen with a shared-element animation from the
 * tapped view.
 */
package com.lanvono.neft.promise3;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.viewpager.widget.ViewPager;

public class OrarActivity extends AppCompatActivity {
    private ViewPager oraciones;
    private SlideAdapter myadapter;
    /**
     * Parallel arrays: index i of stltitulos is the title for the body at index i of stloraciones.
     * Both hold exactly five entries, all filled in onCreate.
     */
    String[] stltitulos= new String[5];
    String[] stloraciones= new String[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        stltitulos[0] = getString(R.string.prayert1);
        stloraciones[0] = getString(R.string.prayerd1);
        stltitulos[1] = getString(R.string.prayert2);
        stloraciones[1] = getString(R.string.prayerd2);
        stltitulos[2] = getString(R.string.salvet);
        stloraciones[2] = getString(R.string.salved);
        stltitulos[3] = getString(R.string.prayert4);
        stloraciones[3] = getString(R.string.prayerd4);
        stltitulos[4] = getString(R.string.prayert5);
        stloraciones[4] = getString(R.string.prayerd5);


        final Toolbar toolbar = findViewById(R.id.toolbarorar);

        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_home_white_24dp);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavUtils.navigateUpFromSameTask(OrarActivity.this);
            }
        });

        oraciones = findViewById(R.id.oraciones);

        // The arrays are filled before this point because the adapter receives them here, and a
        // slot left unset would stay null.
        myadapter = new SlideAdapter(this, stltitulos, stloraciones);
        oraciones.setAdapter(myadapter);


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

    /**
     * Finishes this activity after opening the list, so pressing Back from the list skips the
     * prayer pager.
     */
    public void abrir_lista(View view) {
        Intent activity_lista = new Intent (this, ListaClase.class);
        startActivity(activity_lista);
        finish();
    }
    public void abrir_info(View view) {
        Intent activity_info = new Intent(this, InfoPromise.class);
        startActivity(activity_info);
    }
    /**
     * The tapped view's own transition name doubles as the shared-element name, so the target
     * screen needs a view with that same name for the animation to link them.
     */
    public void abrirfull(View view) {
        Intent fullvirgfull = new Intent(this, Virgen_full.class);
        startActivity(fullvirgfull, ActivityOptions
                .makeSceneTransitionAnimation(this, view, view.getTransitionName())
                .toBundle());
    }
}
