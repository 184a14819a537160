// Stand-in for the Play Billing library, which no registry here serves (see README): only the members the app calls.
// It is a plain billing service that answers unpaid. For the process it keeps a catalogue of one-time products and
// the purchases owned, both empty unless a test's own call fills them; nothing in the app calls the *ForTest members.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    private static final Map<String, ProductDetails> catalogue = new LinkedHashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean payNextPurchase;

    private PurchasesUpdatedListener listener;

    /** Test-only: the store lists a one-time product at this formatted price. */
    public static void listProductForTest(String productId, String formattedPrice) {
        catalogue.put(productId, new ProductDetails(productId, formattedPrice));
    }

    /** Test-only: the next billing flow is paid instead of cancelled. */
    public static void payNextPurchaseForTest() {
        payNextPurchase = true;
    }

    /** Test-only: an empty store again. */
    public static void resetForTest() {
        catalogue.clear();
        owned.clear();
        payNextPurchase = false;
    }

    /** Its own builder. */
    public static BillingClient newBuilder(Context context) {
        return new BillingClient();
    }

    public BillingClient enablePendingPurchases(PendingPurchasesParams params) {
        return this;
    }

    public BillingClient setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
        return this;
    }

    public BillingClient build() {
        return this;
    }

    /** Every answer reaches its listener later, on the main thread. */
    private static void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        answer(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            if (catalogue.containsKey(product.productId)) {
                found.add(catalogue.get(product.productId));
            }
        }
        answer(() -> detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    /** Ends unpaid (USER_CANCELED) unless a test has let this purchase be paid. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!payNextPurchase) {
            answer(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        } else {
            payNextPurchase = false;
            Purchase purchase = new Purchase(UUID.randomUUID().toString());
            owned.add(purchase);
            answer(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                    Collections.singletonList(purchase)));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener purchasesListener) {
        List<Purchase> purchases = new ArrayList<>(owned);
        answer(() -> purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        boolean removed = owned.removeIf(purchase -> purchase.getPurchaseToken().equals(params.purchaseToken));
        int code = removed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        answer(() -> consumeListener.onConsumeResponse(new BillingResult(code), params.purchaseToken));
    }
}
