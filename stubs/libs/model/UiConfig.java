// Stand-in for UpdateAppUtils (model): the look of the update dialog.
package model;

public class UiConfig {

    private String uiType = "SIMPLE";

    /**
     * "PLENTIFUL" shows the app icon in the dialog title; other types show the title alone.
     */
    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public String getUiType() {
        return uiType;
    }
}
