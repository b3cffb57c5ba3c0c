/*
 * Holds one shared default policy, a GroupedCallback created when the interface is initialised.
 */
package app.threading;

import app.callbacks.GroupedCallback;

public interface ThreadPolicy {
   GroupedCallback DEFAULT_POLICY = new GroupedCallback(15);
}
