// Stand-in for the app's backend (tests and the start): the calls of shop management, account comparison, selling and consigning an account.
package stubserver;

public class ShopApi {

    static void register() {
    }
}
