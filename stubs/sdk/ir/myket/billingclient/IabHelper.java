// Plain stand-in for the Myket in-app billing library (ir.myket.billingclient), which no registry
// serves, for running the app here. Only the members the app calls are written.
package ir.myket.billingclient;

import android.app.Activity;
import android.content.Context;

import ir.myket.billingclient.util.IabResult;
import ir.myket.billingclient.util.Inventory;
import ir.myket.billingclient.util.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Billing with no store behind it: setup succeeds, the inventory holds what was paid for and not yet
 * consumed (kept for the process, as the market keeps it for the next helper and app start), and
 * every purchase flow ends as cancelled by the user (not paid). Listeners are called before the
 * method returns. As in the library, using a helper that is not set up or is disposed
 * throws IllegalStateException.
 */
public class IabHelper {
    private static final int BILLING_RESPONSE_RESULT_OK = 0;
    private static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
    private static final int IABHELPER_USER_CANCELLED = -1005;

    private final Context context;
    private final String publicKey;
    private static final Map<String, Purchase> owned = Collections.synchronizedMap(new LinkedHashMap<>());
    private boolean setupDone;
    private boolean disposed;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context ctx, String base64PublicKey) {
        context = ctx.getApplicationContext();
        publicKey = base64PublicKey;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        if (setupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        setupDone = true;
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void dispose() {
        setupDone = false;
        disposed = true;
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        checkSetupDone("queryInventory");
        listener.onQueryInventoryFinished(
                new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
                new Inventory(new ArrayList<>(owned.values())));
    }

    public void launchPurchaseFlow(Activity act, String sku, OnIabPurchaseFinishedListener listener,
            String extraData) {
        checkSetupDone("launchPurchaseFlow");
        Purchase purchase = storeAnswer(sku, extraData);
        if (purchase == null) {
            listener.onIabPurchaseFinished(
                    new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
            return;
        }
        owned.put(purchase.getSku(), purchase);
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"),
                purchase);
    }

    /**
     * The store's answer to a purchase of sku: the purchase when paid, null when not. With no store
     * here it is always null; only a test's own subclass may answer otherwise.
     */
    protected Purchase storeAnswer(String sku, String extraData) {
        return null;
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        checkSetupDone("consume");
        IabResult result = purchase != null && owned.remove(purchase.getSku()) != null
                ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())
                : new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned.");
        listener.onConsumeFinished(purchase, result);
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    private void checkSetupDone(String operation) {
        checkNotDisposed();
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }
}
