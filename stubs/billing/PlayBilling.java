// Stand-in for Google Play in-app billing (the store's purchase flow and its record of paid purchases), which no
// registry serves; written for this project from what the shop screen needs. It answers unpaid: only a test may
// have purchases paid.
package billing;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PlayBilling {

    private static volatile boolean sPaid;
    private static final Set<String> sPaidTokens = ConcurrentHashMap.newKeySet();

    private PlayBilling() {
    }

    /** One purchase as the store reports it to the app. */
    public static final class Purchase {
        public final String orderId;
        public final String productId;
        public final String purchaseToken;

        Purchase(String orderId, String productId, String purchaseToken) {
            this.orderId = orderId;
            this.productId = productId;
            this.purchaseToken = purchaseToken;
        }
    }

    /** Buys one of the product: the store answers with a new order and its token, unpaid unless a test said paid. */
    public static Purchase buy(String productId) {
        String token = UUID.randomUUID().toString();
        if (sPaid) sPaidTokens.add(token);
        return new Purchase("order-" + UUID.randomUUID(), productId, token);
    }

    /** Whether the purchase with this token was paid: what a backend asks the store before crediting it. */
    public static boolean isPaid(String purchaseToken) {
        return purchaseToken != null && sPaidTokens.contains(purchaseToken);
    }

    /** Tests only: purchases bought from now on are paid (true) or unpaid (false, the default). */
    public static void setPaidForTests(boolean paid) {
        sPaid = paid;
    }
}
