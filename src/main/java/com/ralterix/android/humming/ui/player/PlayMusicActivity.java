/*
 * Runs the full-screen player. onCreate inflates the layout by raw resource id, checks eighteen
 * child views in turn and builds a binding from sixteen of them. It then sets the content view,
 * fits the status bar and attaches the click, seek and lyric listeners. bindPlayer observes the
 * shared PlayerViewModel from SearchRepository with this activity as owner, feeding title, artist,
 * cover, both lyric views, play icon, mode label, duration and progress. onResume reads the
 * binding written in onCreate to restart the cover rotation whenever the activity returns to the
 * foreground.
 */
package com.ralterix.android.humming.ui.player;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.humming.R;
import com.ralterix.android.humming.databinding.ActivityPlayMusicBinding;
import com.ralterix.android.humming.ui.BaseActivity;
import com.ralterix.android.humming.views.lyrics.LrcView;

import app.collect.ViewModelFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import lyrics.LrcListener;

import player.BindingClickListener;
import player.ControlClickListener;
import player.PlayerClickListener;
import player.SeekBarListener;

import repository.SearchRepository;
import snow.player.lifecycle.PlayerViewModel;

/**
 * SetTextI18n is suppressed because the mode labels and times are set from literals and formatted
 * strings, not string resources.
 */
@SuppressLint({"SetTextI18n"})
public final class PlayMusicActivity extends BaseActivity implements LrcListener {
    // Assigned in onCreate before setContentView; onResume reads it and relies on onCreate having
    // run first.
    public ActivityPlayMusicBinding binding;

    public PlayMusicActivity() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        LazyKt.lazy(mode, new ViewModelFactory(this, 5));
        LazyKt.lazy(mode, new ViewModelFactory(this, 6));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; setContentView below attaches the root.
        View view = getLayoutInflater().inflate(2131427362, null, false);
        // 逐个查找必需的视图，缺少时抛出异常
        int missingId = 2131230847;
        // Each lookup sets missingId first, so the id of the first lookup that returns null is the
        // one in the message at the end. For example, if the three transport buttons are found but
        // the ConstraintLayout is not, the message names the ConstraintLayout's id.
        AppCompatImageButton prevButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, 2131230847);
        if (prevButton != null) {
            missingId = 2131230849;
            AppCompatImageButton playButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, 2131230849);
            if (playButton != null) {
                missingId = 2131230850;
                AppCompatImageButton nextButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, 2131230850);
                if (nextButton != null) {
                    missingId = 2131230908;
                    // This ConstraintLayout is only checked for presence and is not stored in the
                    // binding; its id is later passed to ImmersionBar.titleBar.
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131230908) != null) {
                        missingId = 2131230937;
                        AppCompatTextView playModeButton = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131230937);
                        if (playModeButton != null) {
                            missingId = 2131230999;
                            AppCompatTextView playListButton = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                    2131230999);
                            if (playListButton != null) {
                                missingId = 2131231098;
                                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                        2131231098);
                                if (backButton != null) {
                                    missingId = 2131231100;
                                    AppCompatImageView moreButton = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                            2131231100);
                                    if (moreButton != null) {
                                        missingId = 2131231113;
                                        ImageFilterView cdCover = (ImageFilterView) ViewBindings.findChildViewById(view,
                                                2131231113);
                                        if (cdCover != null) {
                                            missingId = 2131231772;
                                            LinearLayout controlLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                    2131231772);
                                            if (controlLayout != null) {
                                                missingId = 2131231774;
                                                // Also checked only for presence; this LinearLayout
                                                // does not become a binding field.
                                                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131231774)
                                                        != null) {
                                                    missingId = 2131231788;
                                                    LrcView lrcSideView = (LrcView) ViewBindings.findChildViewById(view,
                                                            2131231788);
                                                    if (lrcSideView != null) {
                                                        missingId = 2131231789;
                                                        LrcView lrcView = (LrcView) ViewBindings.findChildViewById(view,
                                                                2131231789);
                                                        if (lrcView != null) {
                                                            missingId = 2131231925;
                                                            AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(view,
                                                                    2131231925);
                                                            if (seekBar != null) {
                                                                missingId = 2131232185;
                                                                TextView startTime = (TextView) ViewBindings.findChildViewById(view,
                                                                        2131232185);
                                                                if (startTime != null) {
                                                                    missingId = 2131232186;
                                                                    TextView endTime = (TextView) ViewBindings.findChildViewById(view,
                                                                            2131232186);
                                                                    if (endTime != null) {
                                                                        missingId = 2131232200;
                                                                        TextView artistText = (TextView) ViewBindings.findChildViewById(view,
                                                                                2131232200);
                                                                        if (artistText != null) {
                                                                            missingId = 2131232201;
                                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(view,
                                                                                    2131232201);
                                                                            if (titleText != null) {
                                                                                // The inflated root must be a LinearLayout or the
                                                                                // cast throws ClassCastException.
                                                                                final LinearLayout rootView = (LinearLayout) view;
                                                                                this.binding = new ActivityPlayMusicBinding(rootView,
                                                                                        prevButton, playButton, nextButton, playModeButton, playListButton,
                                                                                        backButton, moreButton, cdCover, controlLayout, lrcSideView,
                                                                                        lrcView, seekBar, startTime, endTime, artistText,
                                                                                        titleText);
                                                                                // Content is set before ImmersionBar is configured
                                                                                // because titleBar with an id looks that view up in
                                                                                // the activity's content.
                                                                                setContentView(rootView);
                                                                                ActivityPlayMusicBinding playBinding = this.binding;
                                                                                if (playBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                    throw null;
                                                                                }
                                                                                // 设置状态栏
                                                                                final ImmersionBar immersionBar = ImmersionBar.with(this);
                                                                                // Uses the ConstraintLayout checked above as the
                                                                                // title bar; init applies the settings.
                                                                                immersionBar.titleBar(2131230908);
                                                                                immersionBar.init();
                                                                                final PlayerClickListener playerClickListener = new PlayerClickListener(this, 0);
                                                                                // The back and more buttons share
                                                                                // PlayerClickListener, which gets this activity and
                                                                                // is told apart by index 0 and 1.
                                                                                playBinding.backButton.setOnClickListener(playerClickListener);
                                                                                final BindingClickListener sideLrcListener = new BindingClickListener(playBinding, 0);
                                                                                // Each lyric view gets a listener holding the whole
                                                                                // binding rather than just the tapped view: index 0
                                                                                // for the side view, 1 for the main view.
                                                                                playBinding.lrcSideView.setOnClickListener(sideLrcListener);
                                                                                final BindingClickListener mainLrcListener = new BindingClickListener(playBinding, 1);
                                                                                final LrcView lrcMainView = playBinding.lrcView;
                                                                                lrcMainView.setOnClickListener(mainLrcListener);
                                                                                final Animation animation = AnimationUtils.loadAnimation(this,
                                                                                        R.anim.rotate_cover);
                                                                                // setAnimation only attaches the rotation; with no
                                                                                // start time set it begins when cdCover is first
                                                                                // drawn, and onResume calls start on this same
                                                                                // animation.
                                                                                playBinding.cdCover.setAnimation(animation);
                                                                                final PlayerClickListener moreActivityListener = new PlayerClickListener(this, 1);
                                                                                playBinding.moreButton.setOnClickListener(moreActivityListener);
                                                                                // 歌曲进度条
                                                                                final SeekBarListener seekBarListener = new SeekBarListener();
                                                                                // The same listener instance goes to bindPlayer,
                                                                                // where its tracking flag decides whether player
                                                                                // progress may move the bar.
                                                                                playBinding.progressBar.setOnSeekBarChangeListener(seekBarListener);
                                                                                // lrcMainView 设置歌词监听器
                                                                                lrcMainView.lrcListener = this;
                                                                                // Mode, previous and next use indices 1, 2 and 3;
                                                                                // index 0 is the play button, set in bindPlayer.
                                                                                final ControlClickListener modeListener = new ControlClickListener(1);
                                                                                playBinding.playModeButton.setOnClickListener(modeListener);
                                                                                final ControlClickListener prevListener = new ControlClickListener(2);
                                                                                playBinding.prevButton.setOnClickListener(prevListener);
                                                                                final ControlClickListener nextListener = new ControlClickListener(3);
                                                                                playBinding.nextButton.setOnClickListener(nextListener);
                                                                                SearchRepository.getInstance().getClass();
                                                                                // Observers added here get the current values once
                                                                                // the activity reaches STARTED, not during onCreate
                                                                                // itself.
                                                                                bindPlayer(playBinding, seekBarListener);
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName expands missingId to its
        // full name and throws NotFoundException for an unknown id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityPlayMusicBinding playBinding = this.binding;
        if (playBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // On the first resume this returns the animation attached in onCreate, so the else branch
        // calls start(), which resets its start time to restart on the next frame.
        Animation coverAnimation = playBinding.cdCover.getAnimation();
        if (coverAnimation == null) {
            Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_cover);
            Intrinsics.checkNotNullExpressionValue(rotation, "loadAnimation(...)");
            ActivityPlayMusicBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Used only when cdCover holds no animation, so a fresh rotation is loaded and started
            // at once.
            currentBinding.cdCover.startAnimation(rotation);
        } else {
            coverAnimation.start();
        }
    }

    /** Shows the playing song, its progress and lyrics, and the play state and mode, as the player reports them. */
    private void bindPlayer(final ActivityPlayMusicBinding playBinding, final SeekBarListener seekBarListener) {
        // The same PlayerViewModel instance that BottomBarFragment observes, so both screens show
        // one player's state.
        final PlayerViewModel playerViewModel = SearchRepository.getInstance().getPlayerViewModel();
        // Index 0, the same index BottomBarFragment gives its play view.
        playBinding.playButton.setOnClickListener(new ControlClickListener(0));
        // With the activity as owner, updates arrive only while it is at least STARTED, and the
        // observers are removed when it is destroyed.
        playerViewModel.getPlayingMusicItem().observe(this, item -> {
            // A null item keeps the title, artist, cover and lyrics already shown.
            if (item == null) {
                return;
            }
            playBinding.titleText.setText(item.getTitle());
            playBinding.artistText.setText(item.getArtist());
            Glide.with(this).load(item.getIconUri()).placeholder(R.drawable.placeholder_cover).into(playBinding.cdCover);
            // Both lyric views get the same lyric here and the same time in the progress observer,
            // so they stay in step.
            playBinding.lrcSideView.loadLrc(item.getLyric());
            playBinding.lrcView.loadLrc(item.getLyric());
        });
        playerViewModel.getPlaying().observe(this, playing -> playBinding.playButton.setImageResource(
                playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play));
        // Mode 1 and mode 2 each get their own label; every other value, including 0 or an
        // unexpected number, falls back to the third label.
        playerViewModel.getPlayMode().observe(this, mode -> playBinding.playModeButton.setText(
                mode == 1 ? "单曲循环" : mode == 2 ? "随机播放" : "顺序播放"));
        playerViewModel.getDuration().observe(this, duration -> {
            // The bar's max uses the player's own unit, so progress maps straight onto it;
            // duration 200000 with progress 50000 puts the thumb a quarter of the way along.
            playBinding.progressBar.setMax(duration);
            // formatTime treats the value as milliseconds, so 200000 shows as "03:20".
            playBinding.endTime.setText(formatTime(duration));
        });
        playerViewModel.getPlayProgress().observe(this, progress -> {
            // While seekBarListener.tracking is true, the bar stays where the user holds it; the
            // time text and lyrics still follow the player.
            if (!seekBarListener.tracking) {
                playBinding.progressBar.setProgress(progress);
            }
            playBinding.startTime.setText(formatTime(progress));
            playBinding.lrcSideView.updateTime(progress);
            playBinding.lrcView.updateTime(progress);
        });
    }

    // Minutes are not wrapped at 60 and there is no hour field. 125000 ms gives 2 minutes and 125
    // % 60 = 5 seconds, "02:05"; 3723000 ms gives "62:03". Locale.US keeps ASCII digits whatever
    // the device locale.
    private static String formatTime(int ms) {
        return String.format(java.util.Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
