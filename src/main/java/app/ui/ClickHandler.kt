/*
 * Routes view clicks to one of nine actions chosen by kind, casting target and argument to
 * whatever that kind expects, so a mismatched pair throws ClassCastException on click. Kinds 0 and
 * 1 forward a RecyclerView item click to the binder or provider for the holder's view type. Kind 2
 * runs a wrapped listener and then dismisses a snackbar, and kinds 3 to 5 handle ad clicks. Kind 6
 * opens a search result, and kind 7 checks the VIP selection before launching payment. Any other
 * kind shows a storage explanation dialog and requests that permission.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import adsdk.AdItem
import app.dialog.DialogClickListener
import app.jump.JumpHandler
import permission.PermissionBuilder
import request.PermissionTask
import ads.RenderCallback
import app.util.PermissionDialogHolder
import app.vip.VipPayCoroutine
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.snackbar.Snackbar
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.android.humming.adapter.VipAdapter
import com.ralterix.android.humming.databinding.ActivityVipBinding
import com.ralterix.android.humming.db.table.SearchHistoryEntity
import com.ralterix.android.humming.ui.search.SearchActivity
import com.ralterix.android.humming.ui.search.SearchRecommendFragment
import com.ralterix.android.humming.ui.vip.VipActivity
import com.ralterix.android.repository.network.api.model.VipBean

// One listener class shared by several click actions, chosen by kind
class ClickHandler(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = target as BaseViewHolder
                val adapter = argument as BaseBinderAdapter
                // The position is read at click time, so moves and removals made after binding are
                // taken into account.
                val pos = holder.bindingAdapterPosition
                // NO_POSITION means the holder is no longer bound to an adapter position, for example
                // while it is being removed, so the click is ignored.
                if (pos == RecyclerView.NO_POSITION) return
                val type = holder.itemViewType
                // pos counts header views but data does not, so the header count is subtracted:
                // with one header, a click at position 3 reads data[2].
                adapter.getItemBinder(type).onClick(holder, view, adapter.data[pos - adapter.headerLayoutCount], pos)
            }
            1 -> {
                val holder = target as BaseViewHolder
                val adapter = argument as BaseProviderMultiAdapter<*>
                val pos = holder.bindingAdapterPosition
                // Unlike kind 0, this branch indexes data with pos directly and applies no header
                // offset.
                if (pos == RecyclerView.NO_POSITION) return
                val type = holder.itemViewType
                // The adapter's provider lookup is protected, so it is reached by reflection.
                val lookup = BaseProviderMultiAdapter::class.java.getDeclaredMethod("getItemProvider", Int::class.javaPrimitiveType)
                lookup.isAccessible = true
                (lookup.invoke(adapter, type) as BaseItemProvider<Any?>).onClick(holder, view, adapter.data[pos], pos)
            }
            // The wrapped listener runs first; if it throws, the snackbar is not dismissed.
            2 -> {
                (argument as View.OnClickListener).onClick(view)
                (target as Snackbar).dismiss()
            }
            3 -> {
                (target as RenderCallback).onAdClick(argument as AdItem)
            }
            4 -> {
                // Open the feed ad's jump target
                val bean = target as FeedBean
                val ctx = argument as Context
                val url = bean.jumpUrl
                // A null or empty jumpUrl makes the click do nothing, and past this check a null
                // jumpType is sent as an empty string.
                if (!url.isNullOrEmpty()) {
                    JumpHandler.jump(
                        ctx,
                        bean.jumpType ?: "",
                        bean.jumpUrl ?: ""
                    )
                }
            }
            5 -> {
                // Open the insert ad's jump target
                val bean = target as InsertBean
                val ctx = argument as Context
                val url = bean.jumpUrl
                if (!url.isNullOrEmpty()) {
                    JumpHandler.jump(
                        ctx,
                        bean.jumpType ?: "",
                        bean.jumpUrl ?: ""
                    )
                }
            }
            6 -> {
                val fragment = target as SearchRecommendFragment
                val hotEntity = argument as SearchHistoryEntity
                // requireActivity throws if the fragment is detached, and the cast fails unless
                // the host is a SearchActivity.
                val activity = fragment.requireActivity() as SearchActivity
                activity.showSearchResult(hotEntity.name)
            }
            7 -> {
                val activity = target as VipActivity
                val binding = argument as ActivityVipBinding
                // The checks run in order, so while no plan is chosen the agreement toast never
                // appears.
                val adapter: VipAdapter = activity.vipAdapter
                // With no plan selected (-1) a short toast asks for one.
                if (adapter.findSelectedIndex() == -1) {
                    Toast.makeText(activity, "请选择会员套餐", Toast.LENGTH_SHORT).show()
                } else if (!binding.agreeView.isSelected) {
                    Toast.makeText(
                        activity,
                        "请同意会员服务协议后再进行操作",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // Both checks passed, so this index is not -1 and can index adapter.data.
                    val pos = adapter.findSelectedIndex()
                    val vipBean = adapter.data[pos]
                    val subId = vipBean.id.toString()
                    // Payment runs in the view model's scope, so it is cancelled when that view
                    // model is cleared.
                    activity.recentlyViewModel.viewModelScope.launch(block = VipPayCoroutine(activity, subId, "2", null))
                }
            }
            else -> {
                // Reached for any kind outside 0 to 7, and target must also be a FragmentActivity,
                // since it is cast to one below.
                val ctx = target as Context
                val pendingDialog = argument as Dialog

                // Explain the storage use, then request the permission
                val dialog = Dialog(ctx, 2131820895)
                val view = LayoutInflater.from(ctx).inflate(2131427394, null)
                // These assertions throw if the inflated layout lacks either view.
                val tvMessage = view.findViewById<TextView>(2131232208)!!
                val tvDescription = view.findViewById<TextView>(2131232174)!!
                tvMessage.text = "存储权限使用说明："
                tvDescription.text = "为您提供客服功能服务"
                view.setOnClickListener(DialogClickListener(dialog, 2))
                dialog.setContentView(view)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                dialog.show()
                // The dialog is kept in the holder so that the permission callback, which runs
                // later, can dismiss it.
                PermissionDialogHolder.permissionDialog = dialog

                val activity = ctx as FragmentActivity
                val requester = PermissionBuilder()
                requester.activity = activity
                val request = requester.permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                // The explanation dialog is dismissed on every result, but the pending dialog is
                // shown only if the permission is granted.
                request.callback = { granted, _, _ -> PermissionDialogHolder.permissionDialog?.dismiss(); if (granted) pendingDialog.show() }
                val task = PermissionTask(request, 1)
                // Both tasks share one request: the task built with 1 is started, and the task
                // built with 0 is linked as its next.
                task.next = PermissionTask(request, 0)
                task.start()
            }
        }
    }
}
