// Stand-in for the app's backend (tests and the start): the calls of listing details, favourites, cart, buying, sharing and renting.
package stubserver;

public class DetailApi {

    static void register() {
    }
}
