/*
 * Checks the main screen. Creating it seeds twelve empty slot keys. Each of the six candles shows
 * the still vela2ap image while its slot is empty and a running flame once the slot holds a title
 * or a text; the slots are re-read on resume. Clicking a candle opens IngresarPeticion with its
 * 1-based slot in "posicion", and the pray button and the menu items open their own screens.
 */
package com.lanvono.neft.promise3;

import static com.lanvono.neft.promise3.PeticionesTest.assertStarted;
import static com.lanvono.neft.promise3.PeticionesTest.imageShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Candle view ids in slot order: slot n is index n - 1.
     */
    private static final int[] CANDLES = {R.id.vela1, R.id.vela2, R.id.vela3, R.id.vela4, R.id.vela5, R.id.vela6};

    @Test
    public void candlesBurnForTheSlotsThatHoldAPetition() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(controller.get());
        // Six slots, each with a title key ending "T" and a text key ending "D", give the twelve
        // entries, all seeded to "".
        assertEquals(12, datos.getAll().size());
        for (int slot = 1; slot <= 6; slot++) {
            assertEquals("", datos.getString("Plegaria" + slot + "T", null));
            assertEquals("", datos.getString("Plegaria" + slot + "D", null));
            assertUnlit(controller.get(), slot);
        }

        // commit writes at once, and pause then resume makes the screen read the slots again. Slot
        // 2 gets only a title and slot 5 only a text, so either field alone lights its candle.
        datos.edit().putString("Plegaria2T", "Salud").putString("Plegaria5D", "Por mi madre").commit();
        controller.pause().resume();
        for (int slot = 1; slot <= 6; slot++) {
            if (slot == 2 || slot == 5) {
                // A lit candle holds an AnimationDrawable. The cast fails if the slot still shows
                // a bitmap.
                AnimationDrawable flame = (AnimationDrawable) candle(controller.get(), slot).getDrawable();
                assertTrue(flame.isRunning());
            } else {
                assertUnlit(controller.get(), slot);
            }
        }
    }

    @Test
    public void candlesPrayersAndMenuOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        candle(main, 3).performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(IngresarPeticion.class.getName(), editor.getComponent().getClassName());
        // Candle 3 passes 3, the same 1-based number used in the slot keys.
        assertEquals(3, editor.getIntExtra("posicion", 0));

        ArrayList<View> pray = new ArrayList<>();
        // The pray button is found by its R.string.payeract text rather than by id, and the first
        // match is clicked.
        main.getWindow().getDecorView().findViewsWithText(pray, main.getString(R.string.payeract), View.FIND_VIEWS_WITH_TEXT);
        pray.get(0).performClick();
        assertStarted(main, OrarActivity.class);
        shadowOf(main).clickMenuItem(R.id.acclista);
        assertStarted(main, ListaClase.class);
        shadowOf(main).clickMenuItem(R.id.info);
        assertStarted(main, InfoPromise.class);
        // Both info and donari2 lead to InfoPromise.
        shadowOf(main).clickMenuItem(R.id.donari2);
        assertStarted(main, InfoPromise.class);
    }

    private static ImageButton candle(MainActivity main, int slot) {
        return main.findViewById(CANDLES[slot - 1]);
    }

    private static void assertUnlit(MainActivity main, int slot) {
        // Unlit means the candle's bitmap was decoded from vela2ap.
        assertEquals(R.drawable.vela2ap, imageShown(candle(main, slot)));
    }
}
