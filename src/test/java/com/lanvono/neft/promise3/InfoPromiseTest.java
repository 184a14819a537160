/*
 * Drives the donation screen against the BillingClient in this build. Its catalogue, owned
 * purchases and pay-next flag are process-wide statics, cleared before each test. Shown prices
 * come from the catalogue, and fixed dollar texts appear when it lists nothing. A donation is
 * thanked only when a flow answers paid or an owned purchase is found: the screen then stores
 * "agradecer" in the default preferences and shows the thanks on later visits. Every store answer
 * is posted to the main looper, so each step that reaches the store is followed by idling before
 * asserting.
 */
package com.lanvono.neft.promise3;

import static com.lanvono.neft.promise3.PeticionesTest.assertStarted;
import static com.lanvono.neft.promise3.PeticionesTest.assertUpGoesTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The donation screen, through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InfoPromiseTest {
    /**
     * The default preferences, where the screen keeps its "agradecer" flag.
     */
    private final SharedPreferences datos = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void emptyStore() {
        // The store keeps its state in statics. Without this reset, a product listed or a pay flag
        // set in one test would carry into the next.
        BillingClient.resetForTest();
    }

    @Test
    public void aPaidDonationIsThankedOnTheNextVisit() {
        InfoPromise info = visit();
        // No product details arrive from the empty catalogue, so the three buttons keep these
        // dollar texts.
        assertEquals("$1.00", text(info, R.id.uncafe));
        assertEquals("$2.50", text(info, R.id.uncafep));
        assertEquals("$10.00", text(info, R.id.unapizza));
        assertEquals("", text(info, R.id.agradecer));
        assertFalse(datos.contains("agradecer"));

        listProducts();
        // A new visit queries the products just listed. Each button then shows its product's
        // formatted price: uncafe from 1_don_virgen, uncafep from 2_, unapizza from 3_.
        info = visit();
        assertEquals("1,00 €", text(info, R.id.uncafe));
        assertEquals("2,50 €", text(info, R.id.uncafep));
        assertEquals("10,00 €", text(info, R.id.unapizza));

        // Set before the click, so launchBillingFlow answers OK with one new owned purchase
        // instead of USER_CANCELED. That one flow clears the flag again.
        BillingClient.payNextPurchaseForTest();
        ((RadioButton) info.findViewById(R.id.unapizza)).setChecked(true);
        info.findViewById(R.id.donar).performClick();
        // The purchase answer is posted to the main looper, so the toast and the flag exist only
        // after idling.
        ShadowLooper.idleMainLooper();
        assertEquals(info.getString(R.string.agradecimiento), ShadowToast.getTextOfLatestToast());
        assertTrue(datos.getBoolean("agradecer", false));
        // The flag persists in preferences, so a further visit shows the thanks text in the
        // agradecer view.
        assertEquals(info.getString(R.string.agradecimiento), text(visit(), R.id.agradecer));

        // Neither info item starts anything from this screen, the up button leads to MainActivity,
        // and the list item starts ListaClase and finishes the screen.
        shadowOf(info).clickMenuItem(R.id.donari2);
        shadowOf(info).clickMenuItem(R.id.info);
        assertNull(shadowOf(info).getNextStartedActivity());
        assertUpGoesTo(info, R.id.infotoolbar, MainActivity.class);
        shadowOf(info).clickMenuItem(R.id.acclista);
        assertStarted(info, ListaClase.class);
        assertTrue(info.isFinishing());
    }

    @Test
    public void onlyAPaidFlowOrAPurchaseLeftOwnedSetsTheFlag() {
        // Donate with no details loaded launches nothing, though the store would have let it be paid.
        BillingClient.payNextPurchaseForTest();
        // The catalogue is empty, so no details are found and no flow is launched; the pay flag
        // stays set until the reset below.
        visit().findViewById(R.id.donar).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(datos.contains("agradecer"));

        // An unpaid flow changes nothing.
        BillingClient.resetForTest();
        listProducts();
        visit().findViewById(R.id.donar).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(datos.contains("agradecer"));

        // A purchase paid elsewhere and left owned is consumed when the screen connects.
        BillingClient store = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener((result, purchases) -> { }).build();
        BillingClient.payNextPurchaseForTest();
        // The flow is launched inside the details callback, because details reach it only when the
        // looper runs. The null activity is accepted because launchBillingFlow never reads it.
        store.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder().setProductId("1_don_virgen").build())).build(),
                (result, details) -> store.launchBillingFlow(null, BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details.get(0)).build())).build()));
        ShadowLooper.idleMainLooper();
        // Opening the screen must find the owned purchase and set the flag.
        visit();
        assertTrue(datos.getBoolean("agradecer", false));
        List<Object> owned = new ArrayList<>();
        // After idling, the owned list is empty, so the screen consumed the purchase's token
        // rather than only reading it.
        store.queryPurchasesAsync(BillingClient.ProductType.INAPP, (result, purchases) -> owned.addAll(purchases));
        ShadowLooper.idleMainLooper();
        assertTrue(owned.isEmpty());
    }

    /**
     * Takes the screen through create, start and resume, then idles so the posted connection,
     * details and purchases answers have reached it.
     */
    private static InfoPromise visit() {
        InfoPromise info = Robolectric.buildActivity(InfoPromise.class).setup().get();
        ShadowLooper.idleMainLooper();
        return info;
    }

    private static void listProducts() {
        // Euro texts differ from the layout's dollar texts, so seeing them proves the prices come
        // from the catalogue.
        BillingClient.listProductForTest("1_don_virgen", "1,00 €");
        BillingClient.listProductForTest("2_don_virgen", "2,50 €");
        BillingClient.listProductForTest("3_don_virgen", "10,00 €");
    }

    private static String text(InfoPromise info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }
}
