package app.core;

import app.config.Settings2;

/** Told when the resource zip has been saved into the settings' folder. */
public class DownloadCallback {
    public final Settings2 settings;

    public DownloadCallback(Settings2 settings) {
        this.settings = settings;
    }

    public void onDownloaded() {
        settings.loading = false;
    }
}
