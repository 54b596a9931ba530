// Stand-in for a library configuration object (read only by unreachable code).
package app.config;

public class AppConfig {
    public static final AppConfig DEFAULT = new AppConfig();
}
