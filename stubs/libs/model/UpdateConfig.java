// Stand-in for UpdateAppUtils (model): how an update is offered and downloaded.
package model;

public class UpdateConfig {

    private boolean checkWifi;
    private boolean needCheckMd5;
    private boolean alwaysShowDownLoadDialog;
    private boolean showDownloadingToast = true;
    private boolean force;

    /**
     * Warn before downloading over a network that is not Wi-Fi.
     */
    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    /**
     * Check that the downloaded apk is signed with this app's certificate (compared by MD5).
     */
    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    /**
     * Keep the dialog open, showing the progress, while the apk downloads.
     */
    public void setAlwaysShowDownLoadDialog(boolean alwaysShowDownLoadDialog) {
        this.alwaysShowDownLoadDialog = alwaysShowDownLoadDialog;
    }

    /**
     * Whether the download also shows in a notification. This stand-in shows the progress in the
     * dialog only, as with false.
     */
    public void setShowNotification(boolean showNotification) {
    }

    /**
     * Show a toast when the download starts.
     */
    public void setShowDownloadingToast(boolean showDownloadingToast) {
        this.showDownloadingToast = showDownloadingToast;
    }

    /**
     * The dialog cannot be dismissed without updating.
     */
    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isCheckWifi() {
        return checkWifi;
    }

    public boolean isNeedCheckMd5() {
        return needCheckMd5;
    }

    public boolean isAlwaysShowDownLoadDialog() {
        return alwaysShowDownLoadDialog;
    }

    public boolean isShowDownloadingToast() {
        return showDownloadingToast;
    }

    public boolean isForce() {
        return force;
    }
}
