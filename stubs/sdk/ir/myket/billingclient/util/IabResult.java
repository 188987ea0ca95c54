// Plain stand-in for the Myket in-app billing library (ir.myket.billingclient), which no registry
// serves, for running the app here. Only the members the app calls are written.
package ir.myket.billingclient.util;

/** The outcome of a billing operation: response 0 is success, anything else a failure. */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
