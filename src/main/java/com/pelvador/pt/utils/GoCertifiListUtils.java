/*
 * Builds the certificate-list page address from the game name and the search content, then opens
 * it through AgentWebActivity.loadUrlNoToken.
 */
package com.pelvador.pt.utils;

import android.app.Activity;

import com.pelvador.pt.model.web.AgentWebActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GoCertifiListUtils {

    /**
     * Opens the valuation site's certificate list for the game, searched by the typed content.
     */
    public static void goCertifiCateListView(Activity activity, String content, String gameName) {
        try {
            // Both values are UTF-8 form-encoded, so spaces, "&" and "#" in them cannot break the
            // query string.
            String url = "http://www.gamestore.example/app/index.html#/evaluate/certificateList?gameName="
                    + URLEncoder.encode(gameName, "UTF-8") + "&content=" + URLEncoder.encode(content, "UTF-8");
            AgentWebActivity.loadUrlNoToken(url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
