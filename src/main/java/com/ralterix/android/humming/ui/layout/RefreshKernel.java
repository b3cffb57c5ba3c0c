package com.ralterix.android.humming.ui.layout;

import kernel.RefreshController;

/**
 * The layout side handed to refresh components on init; same role as RefreshController.
 */
public interface RefreshKernel extends RefreshController {
}
