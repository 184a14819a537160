/*
 * Edit screen for one prayer entry, chosen by the "posicion" extra in the launching intent. Each
 * operation calls llamarplegaria to build a fresh Plegarias from that position and the default
 * preferences. It then loads the entry (recuperarDatos), saves it (guardar) or deletes it
 * (borrar). Text watchers on both fields switch the floating button's icon between two drawables,
 * depending on whether both fields are empty. Leaving through the toolbar navigation or the home
 * item saves the current text first.
 */
package com.lanvono.neft.promise3;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NavUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class IngresarPeticion extends AppCompatActivity {

    private FloatingActionButton floatboton;
    /**
     * Index of the entry being edited. It must be read before recuperarDatos, since llamarplegaria
     * needs it.
     */
    int posicion;
    private EditText ingtitulo;
    CoordinatorLayout coordinatorLayout;
    private EditText ingdescripcion;
    Plegarias plegarias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.igresar_peticion);
        ingtitulo = findViewById(R.id.editTitulo);
        ingdescripcion = findViewById(R.id.editReview);
        coordinatorLayout = findViewById(R.id.ingresarPeticion);
        floatboton = findViewById(R.id.guardarflotante);
        // The intent is required to carry extras; getExtras() returning null would crash here.
        posicion = getIntent().getExtras().getInt("posicion");
        recuperarDatos();

        Toolbar toolbar = findViewById(R.id.toolbaredit);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_home_white_24dp);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavUtils.navigateUpFromSameTask(IngresarPeticion.this);
                // Saving after navigating up keeps the edits even when the user leaves by the
                // toolbar icon.
                guardar(null);
            }
        });

        ingtitulo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence texto, int start, int before, int count) {

                // The icon is vela2ap only when both fields are empty. Example: clearing the title
                // while the description holds "abc" keeps vela2.
                if (texto.length() == 0 && ingdescripcion.getText().length() == 0) {
                    floatboton.setImageResource(R.drawable.vela2ap);
                } else {
                    floatboton.setImageResource(R.drawable.vela2);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ingdescripcion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence texto, int start, int before, int count) {

                // Mirrors the title watcher with the fields swapped, so either field alone keeps
                // the non-empty icon.
                if (texto.length() == 0 && ingtitulo.getText().length() == 0) {
                    floatboton.setImageResource(R.drawable.vela2ap);
                } else {
                    floatboton.setImageResource(R.drawable.vela2);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * A new Plegarias on each call, so every load, save or delete works on what is currently
     * stored for this position.
     */
    protected void llamarplegaria() {
        SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(this);
        plegarias = new Plegarias(posicion, datos);
    }

    public void recuperarDatos() {
        llamarplegaria();
        ingtitulo.setText(plegarias.obtenertitulo(), TextView.BufferType.EDITABLE);
        ingdescripcion.setText(plegarias.obtenerreview(), TextView.BufferType.EDITABLE);
        // Sets the initial icon with the same both-empty rule that the watchers apply while
        // typing.
        if (plegarias.obtenertitulo().length() == 0 && plegarias.obtenerreview().length() == 0) {
            floatboton.setImageResource(R.drawable.vela2ap);
        } else {
            floatboton.setImageResource(R.drawable.vela2);
        }
    }

    /**
     * The view argument is not read, so the menu and toolbar handlers pass null. Saving stores
     * both fields as they are, even when empty, and then closes the screen.
     */
    public void guardar(View view) {
        llamarplegaria();
        plegarias.guardar(ingtitulo.getText().toString(), ingdescripcion.getText().toString());
        Toast.makeText(this, R.string.mensguardar, Toast.LENGTH_SHORT).show();
        finishAfterTransition();
    }


    /**
     * Deletion waits for the dialog. Accept clears both fields and the stored entry; Cancel
     * reloads the stored text.
     */
    public void borrar(View view) {
        llamarplegaria();
        AlertDialog.Builder alerta = new AlertDialog.Builder(this);
        alerta.setTitle(R.string.pregeliminar);
        alerta.setMessage(R.string.prayerwarning);
        alerta.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Clearing the fields fires both watchers, which switch the icon to vela2ap.
                ingtitulo.getText().clear();
                ingdescripcion.getText().clear();
                plegarias.borrar();

            }
        });
        alerta.setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                recuperarDatos();
            }
        });
        alerta.create().show();
    }


    /**
     * Both navigation helpers finish this screen without saving, so unsaved edits are lost.
     */
    public void abrir_lista(View view) {
        startActivity(new Intent(IngresarPeticion.this, ListaClase.class));
        finish();
    }

    public void abrir_info(View view) {
        startActivity(new Intent(IngresarPeticion.this, InfoPromise.class));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            // info and donari both open the donation screen through abrir_info.
            case R.id.guardar:
                guardar(null);
                return true;
            case R.id.borrar:
                borrar(null);
                return true;
            case R.id.acclista:
                abrir_lista(null);
                return true;
            case R.id.info:
                abrir_info(null);
                return true;
            case R.id.share:
                compartir(null);
                return true;
            case R.id.donari:
                abrir_info(null);
                return true;
            // Saves first; guardar already calls finishAfterTransition, and finish() then closes
            // the screen right away.
            case android.R.id.home:
                Log.i("ActionBar", "Atrás!");
                guardar(null);
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shares the title, a blank line and then the description as plain text through a chooser. An
     * empty description blocks sharing even if a title exists, and shows a prompt instead.
     */
    public void compartir(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        if (!ingdescripcion.getText().toString().equals("")) {
            intent.putExtra(Intent.EXTRA_TEXT, ingtitulo.getText().toString() + "\n\n" + ingdescripcion.getText().toString());
            startActivity(Intent.createChooser(intent, getText(R.string.sharep)));
        } else {
            Toast.makeText(this, R.string.ingresartitle, Toast.LENGTH_SHORT).show();
        }
    }


}
