/*
 * Shows a compact player bar. onCreateView inflates a layout by raw resource id, checks four child
 * views in turn and wraps them in a binding. onViewCreated wires the play button, starts the cover
 * rotation and hands the binding to bindPlayer. bindPlayer observes the shared PlayerViewModel
 * from SearchRepository with the view lifecycle, so title, artist, cover and play icon follow the
 * player only while this view exists.
 */
package com.ralterix.android.humming.ui.player;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.bumptech.glide.Glide;
import com.ralterix.android.humming.R;
import com.ralterix.android.humming.databinding.FragmentBottomBarBinding;
import com.ralterix.android.humming.ui.BaseFragment;

import player.ControlClickListener;

import repository.SearchRepository;
import snow.player.lifecycle.PlayerViewModel;

public final class BottomBarFragment extends BaseFragment {
    /**
     * Assigned only when all four lookups succeed; onViewCreated throws if it is still null.
     */
    public FragmentBottomBarBinding binding;

    @Override
    public final void loadData() {
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(2131427400, null, false);
        // 逐个查找必需的视图，缺少时抛出异常
        int missingId = 2131230849;
        // missingId is set to each id just before its lookup, so the exception below names the
        // first view that returned null. For example, if the play view is found but the cover is
        // not, missingId holds the cover id.
        AppCompatImageView playView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131230849);
        if (playView != null) {
            missingId = 2131231099;
            ImageFilterView coverView = (ImageFilterView) ViewBindings.findChildViewById(view, 2131231099);
            if (coverView != null) {
                missingId = 2131232164;
                AppCompatTextView songView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131232164);
                if (songView != null) {
                    missingId = 2131232200;
                    TextView artistView = (TextView) ViewBindings.findChildViewById(view, 2131232200);
                    if (artistView != null) {
                        // The inflated root becomes the binding root, so it must be a
                        // ShapeLinearLayout or the cast throws ClassCastException.
                        final ShapeLinearLayout rootView = (ShapeLinearLayout) view;
                        this.binding = new FragmentBottomBarBinding(rootView, playView, coverView, songView, artistView);
                        return rootView;
                    }
                }
            }
        }
        // getResourceName expands the id to its full "package:type/name" form and throws
        // NotFoundException for an unknown id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentBottomBarBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }

        // 处理点击事件
        binding.playView.setOnClickListener(new ControlClickListener(0));

        // requireContext needs the fragment attached. loadAnimation throws NotFoundException for
        // an unknown resource and otherwise returns a non-null animation.
        final Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_cover);
        Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(...)");

        // 设置旋转动画
        final FragmentBottomBarBinding bindingAnim = this.binding;
        if (bindingAnim != null) {
            // startAnimation runs the rotation at once, unlike PlayMusicActivity, which attaches
            // it with setAnimation and restarts it in onResume.
            bindingAnim.coverView.startAnimation(animation);
            SearchRepository.getInstance().getClass();
            bindPlayer(bindingAnim);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
        throw null;
    }

    /** Shows the playing song and the play state as the player reports them. */
    private void bindPlayer(final FragmentBottomBarBinding barBinding) {
        final PlayerViewModel playerViewModel = SearchRepository.getInstance().getPlayerViewModel();
        // getViewLifecycleOwner ties both observers to this view. They stop when the view is
        // destroyed, and the next onViewCreated adds new ones for the new views.
        playerViewModel.getPlayingMusicItem().observe(getViewLifecycleOwner(), item -> {
            // A null item leaves the previous title, artist and cover in place.
            if (item == null) {
                return;
            }
            barBinding.songView.setText(item.getTitle());
            barBinding.artistView.setText(item.getArtist());
            // Glide.with(this) ties the request to the fragment's lifecycle; the placeholder shows
            // while the icon loads.
            Glide.with(this).load(item.getIconUri()).placeholder(R.drawable.placeholder_cover).into(barBinding.coverView);
        });
        // true shows the platform pause icon and false the play icon, the same mapping
        // PlayMusicActivity uses.
        playerViewModel.getPlaying().observe(getViewLifecycleOwner(), playing -> barBinding.playView.setImageResource(
                playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play));
    }
}
