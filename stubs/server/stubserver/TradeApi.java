// Stand-in for the app's backend (tests and the start): the calls of the trade home, game lists, filters, search and goods detail.
package stubserver;

public class TradeApi {

    static void register() {
    }
}
