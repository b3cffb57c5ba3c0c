package app.config;

/** The app's stored settings: the signed-in user's profile, and the resource download's folder and state. */
public final class AppSettings {
    public String token;
    public String nickname;
    public String avatar;
    public String phone;
    public String version;
    public String email;
    public String city;
    public boolean vip;
    public String directory;
    public boolean loading;
}
