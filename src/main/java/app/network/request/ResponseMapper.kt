/*
 * Casts an untyped network result to the one model type chosen by the integer kind. The companion
 * holds shared instances for kinds 0, 1, 2, 4, 5 and 6.
 */
package app.network.request

import com.ralterix.android.repository.network.api.model.CollectResponse
import com.ralterix.android.repository.network.api.model.HearTotal
import com.ralterix.android.repository.network.api.model.PayResponse
import com.ralterix.android.repository.network.api.model.RecentlyListResponse
import com.ralterix.android.repository.network.api.model.SearchResponse
import com.ralterix.android.repository.network.api.model.SongDetail
import com.ralterix.android.repository.network.api.model.VipPayResponse
import com.ralterix.android.repository.network.api.model.VipResponse
import kotlin.jvm.internal.Lambda

/**
 * Casts a network response to the model type selected by [kind].
 */
class ResponseMapper(val kind: Int) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
       // Kinds 0 to 6 pick the models listed, and any other value, such as 9, casts to HearTotal;
       // a null or mismatched argument throws instead of returning.
       return when(kind){
           0->p1 as CollectResponse
           1->p1 as RecentlyListResponse
           2->p1 as SearchResponse
           3->p1 as SongDetail
           4->p1 as VipResponse
           5->p1 as VipPayResponse
           6->p1 as PayResponse
           else->p1 as HearTotal
        }
    }

    /**
     * Shared instances are exposed to Java as static fields, so callers need not build a new
     * mapper for each request.
     */
    companion object{
        @JvmField
        val collectMapper = ResponseMapper(0)

        @JvmField
        val recentlyMapper = ResponseMapper(1)

        @JvmField
        val searchMapper = ResponseMapper(2)

        @JvmField
        val vipMapper = ResponseMapper(4)

        @JvmField
        val vipPayMapper = ResponseMapper(5)

        @JvmField
        val payMapper = ResponseMapper(6)

    }
}
