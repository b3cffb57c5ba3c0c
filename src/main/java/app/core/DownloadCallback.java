package app.core;

import app.config.AppSettings;

/** Told when the resource zip has been saved into the settings' folder. */
public class DownloadCallback {
    public final AppSettings settings;

    public DownloadCallback(AppSettings settings) {
        this.settings = settings;
    }

    public void onDownloaded() {
        settings.loading = false;
    }
}
