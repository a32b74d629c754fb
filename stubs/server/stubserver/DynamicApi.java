// Stand-in for the app's backend (tests and the start): the calls of the post feed, and the older line's game list and listing detail.
package stubserver;

public class DynamicApi {

    static void register() {
    }
}
