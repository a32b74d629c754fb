// Stand-in for the app's backend (tests and the start): the calls of my account, shop entry, wallet, favourites, messages, settings and valuation.
package stubserver;

public class PersonApi {

    static void register() {
    }
}
