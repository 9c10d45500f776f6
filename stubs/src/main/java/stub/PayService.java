/* Stand-in for the payment service behind the VIP purchase (WeChat Pay and the order server), which
 * can't be had here. It takes no money, so every order answers unpaid; only a test's own call to
 * setPaid(true) makes it answer paid. */
package stub;

public class PayService {
    private static boolean paid;

    /**
     * For tests only.
     */
    public static void setPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    /**
     * Orders a year of VIP for the signed-in token: answers the new expiry time in ms, or 0 when
     * the order is not paid.
     */
    public static long pay(String token) {
        return paid ? System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000 : 0;
    }
}
