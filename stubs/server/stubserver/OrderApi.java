// Stand-in for the app's backend (tests and the start): the calls of the older line's consignment, orders, buying and paying.
package stubserver;

public class OrderApi {

    static void register() {
    }
}
