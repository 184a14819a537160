/*
 * Tests the petition list and editor over the default preferences. It also holds the helpers the
 * other screen tests import: imageShown, assertStarted and assertUpGoesTo. The list shows six
 * rows, row i for slot i + 1, refreshed on resume, and tapping a row opens the editor with that
 * slot. The editor loads its slot and deletes it after a confirmation dialog. It shares
 * "title\n\ntext" through a chooser, and on each of four ways out it saves with a toast and
 * finishes.
 */
package com.lanvono.neft.promise3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The petitions: the list (ListaClase) and the editor (IngresarPeticion). */
@RunWith(RobolectricTestRunner.class)
public class PeticionesTest {
    /**
     * The default preferences that the list and the editor read and write.
     */
    private final SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void listShowsEverySlotAndOpensTheEditorOfTheTappedOne() {
        // Slot 2 appears at list position 1, because rows are zero-based.
        new Plegarias(2, datos).guardar("Salud", "Por mi padre");
        ActivityController<ListaClase> controller = Robolectric.buildActivity(ListaClase.class).setup();
        ListaClase lista = controller.get();
        assertRow(lista, 1, "Salud", "Por mi padre");
        assertRow(lista, 5, "", "");

        new Plegarias(6, datos).guardar("Trabajo", "Un empleo");
        // The slot saved while the list was open shows up only after pause and resume. The row
        // count stays six.
        controller.pause().resume();
        assertEquals(6, lista.listap.getAdapter().getCount());
        assertRow(lista, 5, "Trabajo", "Un empleo");

        // Position 3 is the fourth row, so the editor is asked for slot 4.
        shadowOf(lista.listap).performItemClick(3);
        Intent editor = shadowOf(lista).getNextStartedActivity();
        assertEquals(IngresarPeticion.class.getName(), editor.getComponent().getClassName());
        assertEquals(4, editor.getIntExtra("posicion", 0));

        assertUpGoesTo(lista, R.id.toolbarlista, MainActivity.class);
        shadowOf(lista).clickMenuItem(R.id.donari2);
        assertStarted(lista, InfoPromise.class);
        // donari2 starts InfoPromise from the list and finishes the list.
        assertTrue(lista.isFinishing());
    }

    @Test
    public void editorSavesDeletesAndSharesItsSlot() {
        new Plegarias(3, datos).guardar("Familia", "Por mis hijos");
        IngresarPeticion editor = open(3);
        assertEquals("Familia", field(editor, R.id.editTitulo).getText().toString());
        assertEquals("Por mis hijos", field(editor, R.id.editReview).getText().toString());

        // Delete, cancelled: the stored values come back into the fields.
        field(editor, R.id.editTitulo).setText("Cambio");
        shadowOf(editor).clickMenuItem(R.id.borrar);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's message is read from the platform's android.R.id.message view.
        assertEquals(editor.getString(R.string.prayerwarning), ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Familia", field(editor, R.id.editTitulo).getText().toString());

        // Share: "title\n\ntext" through a chooser.
        shadowOf(editor).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(editor.getString(R.string.sharep), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The send intent travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Familia\n\nPor mis hijos", send.getStringExtra(Intent.EXTRA_TEXT));

        // Delete, accepted: fields and slot empty, the save button unlit.
        shadowOf(editor).clickMenuItem(R.id.borrar);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's positive action finish before the fields and slot are checked.
        ShadowLooper.idleMainLooper();
        assertEquals("", field(editor, R.id.editReview).getText().toString());
        assertEquals("", new Plegarias(3, datos).obtenertitulo());
        assertEquals("", new Plegarias(3, datos).obtenerreview());
        // With both fields empty, the save button shows the unlit vela2ap image.
        assertSaveButton(editor, R.drawable.vela2ap);

        // Share with an empty text only asks for one.
        field(editor, R.id.editTitulo).setText("Solo título");
        // Typing a title alone switches the save button to vela2.
        assertSaveButton(editor, R.drawable.vela2);
        shadowOf(editor).clickMenuItem(R.id.share);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(editor.getString(R.string.ingresartitle), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyWayOutOfTheEditorSavesItsSlot() {
        // All four editors are opened and filled before any way out runs. Way k therefore acts on
        // slot k + 1, and the checks for one way see no other slot's edits.
        Runnable[] ways = new Runnable[4];
        IngresarPeticion[] editors = new IngresarPeticion[4];
        for (int way = 0; way < 4; way++) {
            IngresarPeticion editor = open(way + 1);
            editors[way] = editor;
            field(editor, R.id.editTitulo).setText("Título " + way);
            field(editor, R.id.editReview).setText("Texto " + way);
        }
        // The four ways out are the floating save button, the save menu item, the toolbar up
        // button and the home menu item.
        ways[0] = () -> editors[0].findViewById(R.id.guardarflotante).performClick();
        ways[1] = () -> shadowOf(editors[1]).clickMenuItem(R.id.guardar);
        ways[2] = () -> assertUpGoesTo(editors[2], R.id.toolbaredit, MainActivity.class);
        ways[3] = () -> shadowOf(editors[3]).clickMenuItem(android.R.id.home);
        for (int way = 0; way < 4; way++) {
            // Clearing toasts makes the latest toast belong to the way just run.
            ShadowToast.reset();
            ways[way].run();
            // Each way writes its own slot under the "Plegaria" + slot + "T"/"D" keys, for example
            // way 2 to Plegaria3T and Plegaria3D.
            assertEquals("Título " + way, datos.getString("Plegaria" + (way + 1) + "T", null));
            assertEquals("Texto " + way, datos.getString("Plegaria" + (way + 1) + "D", null));
            assertEquals(editors[way].getString(R.string.mensguardar), ShadowToast.getTextOfLatestToast());
            assertTrue(editors[way].isFinishing());
        }

        IngresarPeticion editor = open(5);
        // An untouched editor opened on slot 5 starts the list from its menu and finishes.
        shadowOf(editor).clickMenuItem(R.id.acclista);
        assertStarted(editor, ListaClase.class);
        assertTrue(editor.isFinishing());
    }

    private static IngresarPeticion open(int slot) {
        // The slot reaches the editor as the 1-based int extra "posicion".
        return Robolectric.buildActivity(IngresarPeticion.class, new Intent().putExtra("posicion", slot)).setup().get();
    }

    private static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void assertRow(ListaClase lista, int position, String title, String text) {
        // Asking the adapter with a null convertView builds a fresh row for that position.
        View row = lista.listap.getAdapter().getView(position, null, lista.listap);
        assertEquals(title, ((TextView) row.findViewById(R.id.titulo)).getText().toString());
        assertEquals(text, ((TextView) row.findViewById(R.id.texto)).getText().toString());
    }

    private static void assertSaveButton(IngresarPeticion editor, int image) {
        FloatingActionButton save = editor.findViewById(R.id.guardarflotante);
        assertEquals(image, imageShown(save));
    }

    /** The drawable resource that the view's image was loaded from. */
    static int imageShown(ImageView view) {
        // Robolectric records the resource a bitmap was decoded from. The cast to BitmapDrawable
        // makes the check fail for any other drawable, such as a running flame.
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    static void assertStarted(Activity from, Class<?> screen) {
        // Each call takes the next started intent from the shadow's queue, so a test's calls must
        // follow the order in which its screens were started.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks the toolbar's navigation (up) button, which navigates up to the manifest's parent. */
    static void assertUpGoesTo(Activity activity, int toolbarId, Class<?> parent) {
        Toolbar toolbar = activity.findViewById(toolbarId);
        // The toolbar's navigation button is found as an ImageButton child, and each such child is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // NavUtils reads the parent declared for this activity in the manifest.
        assertEquals(parent.getName(), NavUtils.getParentActivityIntent(activity).getComponent().getClassName());
    }
}
