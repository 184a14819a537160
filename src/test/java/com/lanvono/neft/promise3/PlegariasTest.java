/*
 * Checks how Plegarias stores its six slots. Slot n keeps its title under "Plegaria" + n + "T" and
 * its text under "Plegaria" + n + "D". An instance built without a position reads a slot by the
 * position it is given; position 9, outside 1 to 6, reads slot 6, and borrar on that instance
 * empties slot 6 only. Crear seeds twelve empty keys, but only when Plegaria1T is missing.
 */
package com.lanvono.neft.promise3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The storage rules of the petition slots. */
@RunWith(RobolectricTestRunner.class)
public class PlegariasTest {
    private final SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void eachSlotHasItsOwnKeysAndAnUnknownPositionKeepsTheLastSlot() {
        new Plegarias(1, datos).guardar("Uno", "Texto uno");
        new Plegarias(6, datos).guardar("Seis", "Texto seis");
        assertEquals("Uno", datos.getString("Plegaria1T", null));
        assertEquals("Texto uno", datos.getString("Plegaria1D", null));
        assertEquals("Seis", datos.getString("Plegaria6T", null));
        assertEquals("Texto seis", datos.getString("Plegaria6D", null));

        // Built without a position, this instance clears slot 6 when borrar runs; slot 1 is left
        // untouched.
        Plegarias plegaria = new Plegarias(datos);
        assertEquals("", plegaria.obtenertitlep(4));
        assertEquals("", plegaria.obtenerreviewp(4));
        assertEquals("Seis", plegaria.obtenertitlep(6));
        assertEquals("Texto seis", plegaria.obtenerreviewp(9));
        plegaria.borrar();
        assertEquals("", datos.getString("Plegaria6T", null));
        assertEquals("", datos.getString("Plegaria6D", null));
        assertEquals("Uno", datos.getString("Plegaria1T", null));
    }

    @Test
    public void crearSeedsTheTwelveKeysOnlyWhenTheFirstIsMissing() {
        // On an empty store, Crear writes all twelve keys as "".
        new Plegarias(datos).Crear();
        assertEquals(12, datos.getAll().size());
        assertEquals("", datos.getString("Plegaria1T", null));
        assertEquals("", datos.getString("Plegaria6D", null));

        new Plegarias(3, datos).guardar("Tres", "Texto tres");
        // With Plegaria1T present, a second Crear neither restores the removed Plegaria5D nor
        // overwrites slot 3's saved title.
        datos.edit().remove("Plegaria5D").commit();
        new Plegarias(datos).Crear();
        assertEquals("Tres", datos.getString("Plegaria3T", null));
        assertFalse(datos.contains("Plegaria5D"));
    }
}
