// Stand-in for the app's backend (tests and the start): the calls of consult chats, staff tools, the help desk and private chat.
package stubserver;

public class ChatApi {

    static void register() {
    }
}
