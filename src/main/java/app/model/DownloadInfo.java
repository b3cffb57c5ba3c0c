package app.model;

/** Where a resource zip is downloaded from. */
public final class DownloadInfo {
    public String url;
}
