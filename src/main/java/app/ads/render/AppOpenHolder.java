/*
 * Keeps one AppOpenManager in a static field, which stays null until a splash step assigns it.
 */
package app.ads.render;

import us.zentetro.vpnmaster.vpnforpubg.admanager.AppOpenManager;

/**
 * The process's one AppOpenManager, made by the first splash step that needs it and shared by every
 * later one.
 */
public class AppOpenHolder {
    public static AppOpenManager instance = null;
}
