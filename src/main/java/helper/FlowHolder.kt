package helper

import com.ralterix.android.humming.bean.CollectMusic
import kotlinx.coroutines.flow.MutableSharedFlow

/** The one stream of collect changes every list emits to and listens to. */
object FlowHolder {
    @JvmStatic
    val collectFlow = MutableSharedFlow<CollectMusic>(extraBufferCapacity = 16)
}
