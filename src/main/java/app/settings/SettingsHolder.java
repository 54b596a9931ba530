/*
 * Holds one AppConfig, fixed at AppConfig.DEFAULT for each holder.
 */
package app.settings;

import app.config.AppConfig;

public final class SettingsHolder {

    public final AppConfig config = AppConfig.DEFAULT;
}
