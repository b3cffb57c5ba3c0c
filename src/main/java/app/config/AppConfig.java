/*
 * Builds one shared default settings object when the class loads: every user field is set to null,
 * version is "0" and vip is false.
 */
package app.config;

public abstract class AppConfig {
    public static final AppSettings DEFAULT = new AppSettings();

    static {
        AppSettings config = DEFAULT;
        config.token = null;
        config.nickname = null;
        config.avatar = null;
        config.phone = null;
        config.version = "0";
        config.email = null;
        config.city = null;
        config.vip = false;
    }
}
