// Stand-in for the Play Billing library, which no registry here serves (see README): only the members the app calls.
package com.android.billingclient.api;

/** Its own builder. Pending purchases never happen in the stand-in, so it holds nothing. */
public final class PendingPurchasesParams {
    public static PendingPurchasesParams newBuilder() {
        return new PendingPurchasesParams();
    }

    public PendingPurchasesParams enableOneTimeProducts() {
        return this;
    }

    public PendingPurchasesParams build() {
        return this;
    }
}
