// Stand-in for kotlinx.coroutines' Dispatchers: b = IO.
package D4;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class L_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
