// Plain stand-in for the Myket in-app billing library (ir.myket.billingclient), which no registry
// serves, for running the app here. Only the members the app calls are written.
package ir.myket.billingclient.util;

/** A product the user owns until it is consumed. */
public class Purchase {
    private final String sku;
    private final String token;

    public Purchase(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }
}
