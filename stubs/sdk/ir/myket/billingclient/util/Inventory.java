// Plain stand-in for the Myket in-app billing library (ir.myket.billingclient), which no registry
// serves, for running the app here. Only the members the app calls are written.
package ir.myket.billingclient.util;

import java.util.ArrayList;
import java.util.List;

/** The purchases the user owns. */
public class Inventory {
    private final List<Purchase> purchases;

    public Inventory(List<Purchase> purchases) {
        this.purchases = new ArrayList<>(purchases);
    }

    public List<Purchase> getAllPurchases() {
        return new ArrayList<>(purchases);
    }
}
