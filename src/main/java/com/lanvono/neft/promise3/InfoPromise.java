/*
 * Donation screen that lists three one-time in-app products, starts the purchase for the checked
 * radio button, and consumes owned purchases so they can be bought again. onCreate builds the
 * billing client with this activity as purchase listener and connects. On a successful setup it
 * queries product details and consumes leftover purchases. The details are stored for getProduct,
 * which the donate button needs, and their prices relabel the radio buttons through UpdateUIPrice.
 * After a successful purchase a toast thanks the user and consumir consumes every owned purchase.
 * Each successful consume sets the "agradecer" preference, which onCreate reads to show the
 * thank-you text.
 */
package com.lanvono.neft.promise3;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public class InfoPromise extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Children of the valoradonar group; whichever one is checked decides which product the donate
     * button buys.
     */
    private RadioButton uncafe, uncafep, unapizza;
    private RadioGroup valoradonar;
    private TextView agradecer;
    private Button donar;
    /**
     * Labels shown until the store's formatted prices arrive and UpdateUIPrice replaces them.
     */
    private String cafeprice = "$1.00", cafepprice = "$2.50", pizzeprice = "$10.00";
    /**
     * Product IDs used both in the details query and in the getProduct lookups when buying.
     */
    private static final String ONECAFE = "1_don_virgen";
    private static final String ONECAFEANDPAY = "2_don_virgen";
    private static final String ONEPIZZA = "3_don_virgen";
    /**
     * Default shared preferences, holding the "agradecer" flag that the consume listener sets and
     * onCreate reads.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences datos;
    private BillingClient mBillingClient;
    /**
     * Null until the details callback runs; getProduct treats null as "nothing to buy yet".
     */
    private List<ProductDetails> m_productDetailsList;
    private List skuList = new ArrayList();
    /**
     * One consume listener shared by every consumeAsync call in consumir; it is assigned at the
     * end of onCreate.
     */
    private ConsumeResponseListener consumo;

    /**
     * Receives the result of launchBillingFlow. Only an OK code with a non-null list is handled;
     * any other code, such as a cancel or error, is ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();

        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }

            // Runs once after the loop and consumes every owned in-app purchase, not only those in
            // this callback's list.
            consumir();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_promise);
        // This is the same file the backup agent saves, so the thank-you flag can come back after
        // a restore.
        datos = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = datos.edit();
        valoradonar = findViewById(R.id.valordon);
        uncafe = findViewById(R.id.uncafe);
        uncafep = findViewById(R.id.uncafep);
        unapizza = findViewById(R.id.unapizza);
        agradecer = findViewById(R.id.agradecer);
        uncafe.setText(cafeprice);
        uncafep.setText(cafepprice);
        unapizza.setText(pizzeprice);
        Toolbar toolbar = findViewById(R.id.infotoolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_home_black_24dp);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavUtils.navigateUpFromSameTask(InfoPromise.this);
            }
        });

        // The flag is set only by a successful consume, so the thank-you text appears the next
        // time this screen is created.
        if (datos.getBoolean("agradecer", false)) {
            agradecer.setText(R.string.agradecimiento);
        }

        // Pending purchases are enabled for one-time products, and this activity receives purchase
        // updates.
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder()
                                .enableOneTimeProducts()
                                .build()
                )
                .setListener(this).build();
        // Connecting is asynchronous, so all querying happens in the callback. A disconnect is
        // ignored and never retried, so later calls go to a client that is not connected.
        mBillingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On any other code no details are loaded, and the donate button then does nothing
                // because getProduct returns null.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    skuList.add(ONECAFE);
                    skuList.add(ONECAFEANDPAY);
                    skuList.add(ONEPIZZA);
                    // A single query covers all three products as INAPP (one-time) types.
                    QueryProductDetailsParams queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(
                                            ImmutableList.of(
                                                    QueryProductDetailsParams.Product.newBuilder()
                                                            .setProductId(ONECAFE)
                                                            .setProductType(BillingClient.ProductType.INAPP)
                                                            .build(),
                                                    QueryProductDetailsParams.Product.newBuilder()
                                                            .setProductId(ONECAFEANDPAY)
                                                            .setProductType(BillingClient.ProductType.INAPP)
                                                            .build(),
                                                    QueryProductDetailsParams.Product.newBuilder()
                                                            .setProductId(ONEPIZZA)
                                                            .setProductType(BillingClient.ProductType.INAPP)
                                                            .build()))
                                    .build();
                    ProductDetailsResponseListener productDetailsResponseListener =
                            new ProductDetailsResponseListener() {
                                @Override
                                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                                    // Stored before the code is checked, so a failed response
                                    // still replaces the list that getProduct searches.
                                    m_productDetailsList = productDetailsList;
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        for (ProductDetails productDetails : productDetailsList) {
                                            String productId = productDetails.getProductId();
                                            // For INAPP products the price comes from the one-time
                                            // purchase offer, already formatted in the store's
                                            // currency.
                                            String price = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                            // The label change goes through runOnUiThread inside
                                            // UpdateUIPrice, because view updates must run on the
                                            // main thread.
                                            UpdateUIPrice(productId, price);
                                        }
                                    }
                                }
                            };
                    mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener);
                    // Consumes purchases left over from earlier sessions as soon as billing is
                    // ready.
                    consumir();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        donar = findViewById(R.id.donar);
        // The three checks are independent ifs; because they share a RadioGroup, at most one
        // fires. If nothing is checked, the tap does nothing.
        donar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (uncafe.isChecked()) {
                    ProductDetails productDetailsParams = getProduct(ONECAFE);
                    // Null means the details have not arrived or the store did not return this ID,
                    // so the tap is dropped without any message.
                    if (productDetailsParams == null) {
                        return;
                    }
                    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                            ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetailsParams)
                                            .build()
                            );
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();

                    mBillingClient.launchBillingFlow(InfoPromise.this, billingFlowParams);
                }
                if (uncafep.isChecked()) {
                    ProductDetails productDetailsParams = getProduct(ONECAFEANDPAY);
                    if (productDetailsParams == null) {
                        return;
                    }
                    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                            ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetailsParams)
                                            .build()
                            );
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();

                    mBillingClient.launchBillingFlow(InfoPromise.this, billingFlowParams);

                }
                if (unapizza.isChecked()) {
                    ProductDetails productDetailsParams = getProduct(ONEPIZZA);
                    if (productDetailsParams == null) {
                        return;
                    }
                    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                            ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetailsParams)
                                            .build()
                            );
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();

                    mBillingClient.launchBillingFlow(InfoPromise.this, billingFlowParams);
                }
            }
        });
        // On OK it writes the flag with apply(), which saves asynchronously. The text view is not
        // updated here; only onCreate reads the flag.
        consumo = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    editor.putBoolean("agradecer", true);
                    editor.apply();
                }
            }
        };
    }

    /**
     * Maps a product ID to its radio button and keeps the price in the matching field; unknown IDs
     * are ignored.
     */
    private void UpdateUIPrice(final String sku, final String price) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ONECAFE.equals(sku)) {
                    cafeprice = price;
                    uncafe.setText(cafeprice);
                } else if (ONECAFEANDPAY.equals(sku)) {
                    cafepprice = price;
                    uncafep.setText(cafepprice);
                } else if (ONEPIZZA.equals(sku)) {
                    pizzeprice = price;
                    unapizza.setText(pizzeprice);
                }
            }
        });
    }

    /**
     * Linear search by product ID. The field is read once into a local, so the loop always walks
     * one list even if the details callback reassigns the field.
     */
    private ProductDetails getProduct(String productId) {
        List<ProductDetails> m_productDetailsListCopy = m_productDetailsList;
        if (m_productDetailsListCopy == null) {
            return null;
        }
        for (ProductDetails productDetails : m_productDetailsListCopy) {
            if (productDetails.getProductId().equals(productId)) {
                return productDetails;
            }
        }
        return null;
    }

    /**
     * Queries owned in-app purchases and consumes each one by its purchase token, with the shared
     * consumo listener. An empty list consumes nothing.
     */
    private void consumir(){
        mBillingClient.queryPurchasesAsync(BillingClient.ProductType.INAPP,
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                        // The response code is not checked before iterating.
                        for(Purchase purchase: list){
                            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                            mBillingClient.consumeAsync(consumeParams, consumo);
                        }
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
        // The info and donari2 items are consumed without any action because this screen already
        // serves them; only acclista navigates.
        if (id == R.id.acclista) {
            abrir_lista(null);
            return true;
        } else if (id == R.id.info) {

            return true;
        } else if (id == R.id.donari2) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishing this activity removes it from the back stack, so Back from the list does not
     * return here.
     */
    public void abrir_lista(View view) {
        startActivity(new Intent(InfoPromise.this, ListaClase.class));
        finish();
    }

    /**
     * Shows the thank-you toast for each purchase delivered, without reading the purchase's fields
     * or state.
     */
    private void handlePurchase(Purchase purchase) {
        Toast.makeText(getApplicationContext(), R.string.agradecimiento, Toast.LENGTH_LONG).show();
    }

}
