// Stand-in for AgentWeb (com.just.agentweb): how links that leave the web (other apps' schemes) are handled.
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        /**
         * A link to another app is neither opened nor loaded.
         */
        DISALLOW
    }
}
