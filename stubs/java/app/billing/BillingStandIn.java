package app.billing;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the store's billing service, for runs on this machine, where no store is reached
 * and nothing can be bought. Every product answers unpaid; only a test's own call to setPurchased
 * marks one as bought.
 */
public class BillingStandIn {

    private static final Set<String> purchased = new HashSet<>();

    /**
     * For tests only: marks the product bought or not bought.
     */
    public static synchronized void setPurchased(String sku, boolean bought) {
        if (bought) {
            purchased.add(sku);
        } else {
            purchased.remove(sku);
        }
    }

    /**
     * Starts a purchase of the product and reports whether it is bought. With no store behind it,
     * this is true only for a product a test has set as bought.
     */
    public static synchronized boolean purchase(String sku) {
        return purchased.contains(sku);
    }
}
