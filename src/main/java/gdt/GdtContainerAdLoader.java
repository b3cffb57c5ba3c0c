package gdt;

import app.ads.SplashAdHolder;

/** Holds the loaded GDT splash ad's view and shows it in a container, as the Kuaishou holder does. */
public final class GdtContainerAdLoader extends SplashAdHolder {
}
