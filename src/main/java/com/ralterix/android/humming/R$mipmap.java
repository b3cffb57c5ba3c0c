package com.ralterix.android.humming;

/**
 * Empty final class: it declares no fields and cannot be subclassed.
 */
public final class R$mipmap {
}
