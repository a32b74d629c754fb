// Stand-in for the app's backend (tests and the start): the calls of login, password reset, publisher phone login, account cancellation and the web bridge's calls.
package stubserver;

public class LoginApi {

    static void register() {
    }
}
