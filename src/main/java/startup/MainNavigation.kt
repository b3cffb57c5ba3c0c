package startup

/** Marks the screen that hosts the main navigation; the startup tasks are given it. */
interface MainNavigation
