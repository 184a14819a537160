/*
 * Checks the prayer screen and its full-screen image. The screen keeps the display on, and its
 * pager holds five pages whose title and text pairs must match five string-resource pairs. Tapping
 * the image starts Virgen_full for a result, with start options and the same transition name on
 * both images. Each screen goes up to its manifest parent. Its info menu item starts InfoPromise
 * while the screen stays open, and the list item starts ListaClase and finishes it.
 */
package com.lanvono.neft.promise3;

import static com.lanvono.neft.promise3.PeticionesTest.assertStarted;
import static com.lanvono.neft.promise3.PeticionesTest.assertUpGoesTo;
import static com.lanvono.neft.promise3.PeticionesTest.imageShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** The prayers (OrarActivity) and the full-screen image (Virgen_full). */
@RunWith(RobolectricTestRunner.class)
public class OracionesTest {
    @Test
    public void fivePagesEachWithItsTitleAndText() {
        OrarActivity orar = Robolectric.buildActivity(OrarActivity.class).setup().get();
        // FLAG_KEEP_SCREEN_ON is tested as one bit of the window's flags.
        assertTrue((orar.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        ViewPager pager = orar.findViewById(R.id.oraciones);
        assertEquals(5, pager.getAdapter().getCount());

        Map<String, String> shown = new HashMap<>();
        // The pager keeps only pages near the current one as children. Each page is therefore
        // selected and the looper idled before the children are read. The map, keyed by title,
        // holds each page once however often it was seen.
        for (int page = 0; page < 5; page++) {
            pager.setCurrentItem(page);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View view = pager.getChildAt(i);
                shown.put(text(view, R.id.TituloOracion), text(view, R.id.Oracion));
            }
        }
        int[][] prayers = {{R.string.prayert1, R.string.prayerd1}, {R.string.prayert2, R.string.prayerd2},
                {R.string.salvet, R.string.salved}, {R.string.prayert4, R.string.prayerd4}, {R.string.prayert5, R.string.prayerd5}};
        // Exactly five distinct titles means no page was missing or shown twice. The third page
        // pairs salvet with salved rather than a numbered pair.
        assertEquals(5, shown.size());
        for (int[] prayer : prayers) {
            assertEquals(orar.getString(prayer[1]), shown.get(orar.getString(prayer[0])));
        }

        assertUpGoesTo(orar, R.id.toolbarorar, MainActivity.class);
        assertMenuKeepsForInfoAndClosesForList(orar, R.id.info);
    }

    @Test
    public void theImageOpensFullScreen() {
        OrarActivity orar = Robolectric.buildActivity(OrarActivity.class).setup().get();
        View image = orar.findViewById(R.id.virgenimage);
        image.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(orar).getNextStartedActivityForResult();
        assertEquals(Virgen_full.class.getName(), opened.intent.getComponent().getClassName());
        // Non-null options, together with the matching transition names checked below, show that
        // the start carried transition options.
        assertNotNull(opened.options);

        // Built from the very intent that was captured, so anything the full-screen activity reads
        // from it is present.
        Virgen_full full = Robolectric.buildActivity(Virgen_full.class, opened.intent).setup().get();
        PhotoView photo = full.findViewById(R.id.virgfull);
        assertEquals(image.getTransitionName(), photo.getTransitionName());
        // The full-screen PhotoView shows the bitmap decoded from R.drawable.virgen.
        assertEquals(R.drawable.virgen, imageShown(photo));

        assertUpGoesTo(full, R.id.toolbarfull, OrarActivity.class);
        assertMenuKeepsForInfoAndClosesForList(full, R.id.donari2);
    }

    /**
     * The info item's id differs per screen: info on OrarActivity, donari2 on Virgen_full. It is
     * clicked first, because the list item finishes the screen.
     */
    private static void assertMenuKeepsForInfoAndClosesForList(Activity screen, int infoItem) {
        shadowOf(screen).clickMenuItem(infoItem);
        assertStarted(screen, InfoPromise.class);
        assertFalse(screen.isFinishing());
        shadowOf(screen).clickMenuItem(R.id.acclista);
        assertStarted(screen, ListaClase.class);
        assertTrue(screen.isFinishing());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
