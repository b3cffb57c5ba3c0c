/*
 * Adapts an arbitrary View into a RefreshComponent so a refresh layout can treat it as a header or
 * footer. When the wrapped view is itself a RefreshComponent other than this wrapper, most
 * lifecycle callbacks are forwarded to it; otherwise they do nothing and only layout-parameter
 * hints are used. The spinner style is resolved once and kept in spinnerStyleOverride. State
 * changes are translated between header and footer states when the wrapper and the wrapped
 * component play opposite roles, and subclasses pick the role by implementing RefreshHeader or
 * RefreshFooter.
 */
package app.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.ralterix.android.humming.ui.layout.RefreshKernel;
import com.ralterix.android.humming.ui.layout.RefreshLayoutParams;
import ui.refresh.RefreshComponent;
import ui.refresh.RefreshFooter;
import ui.refresh.RefreshHeader;
import ui.refresh.RefreshLayoutProvider;
import com.ralterix.android.humming.ui.style.RefreshState;
import com.ralterix.android.humming.ui.style.SpinnerStyle;

public abstract class RefreshComponentWrapper extends RelativeLayout implements RefreshComponent {
    /**
     * Null when the wrapped view is not a RefreshComponent; every forwarding method also skips it
     * when it is this wrapper itself, which keeps a call from recursing back into the same method.
     */
    public RefreshComponent wrappedComponent;
    public View wrappedView;
    /**
     * Holds the resolved style; once set, getSpinnerStyle returns it without looking at the
     * wrapped component or layout params again.
     */
    public SpinnerStyle spinnerStyleOverride;

    public RefreshComponentWrapper(View view) {
        super(view.getContext(), null, 0);
        this.wrappedView = view;
        // Any view is accepted; a view that is not a RefreshComponent leaves wrappedComponent
        // null, so the forwarding callbacks below do nothing for it.
        this.wrappedComponent = view instanceof RefreshComponent ? (RefreshComponent) view : null;
        // A header used as footer (or the reverse) with the scale style is flipped vertically
        if (this instanceof RefreshFooter) {
            RefreshComponent refreshComponent = this.wrappedComponent;
            if ((refreshComponent instanceof RefreshHeader) && refreshComponent.getSpinnerStyle() == SpinnerStyle.SCALE) {
                this.wrappedComponent.getView().setScaleY(-1.0f);
                // Returning here skips the header check, so the flip is applied at most once.
                return;
            }
        }
        if (this instanceof RefreshHeader) {
            RefreshComponent refreshComponent2 = this.wrappedComponent;
            if ((refreshComponent2 instanceof RefreshFooter) && refreshComponent2.getSpinnerStyle() == SpinnerStyle.SCALE) {
                this.wrappedComponent.getView().setScaleY(-1.0f);
            }
        }
    }

    public final boolean isNestedWrapped() {
        // True only when a distinct wrapped component exists and reports itself as nested-wrapped;
        // a plain view or a self-reference gives false.
        return this.wrappedComponent != null && this.wrappedComponent != this && this.wrappedComponent.isNestedWrapped();
    }

    public boolean setLoadMoreEnabled(boolean enabled) {
        // Answers false without calling anything unless the wrapped component is a footer;
        // otherwise it returns that footer's setNoMoreData result.
        return (this.wrappedComponent instanceof RefreshFooter) && ((RefreshFooter) this.wrappedComponent).setNoMoreData(enabled);
    }

    @Override // ui.refresh.RefreshComponent
    public void setPrimaryColors(@ColorInt int... primaryColors) {
        if (this.wrappedComponent != null && this.wrappedComponent != this) {
            this.wrappedComponent.setPrimaryColors(primaryColors);
        }
    }

    @Override // ui.refresh.RefreshComponent
    @NonNull
    public View getView() {
        View view = this.wrappedView;
        // Falls back to the wrapper itself when it was built with the context constructor, where
        // wrappedView stays null.
        return view == null ? this : view;
    }

    @Override // ui.refresh.RefreshComponent
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        ViewGroup.LayoutParams layoutParams;
        if (this.spinnerStyleOverride != null) {
            return this.spinnerStyleOverride;
        }
        // A delegated style is returned as-is and not stored, so it follows the wrapped component
        // on every call.
        if (this.wrappedComponent != null && this.wrappedComponent != this) {
            return (SpinnerStyle) this.wrappedComponent.getSpinnerStyle();
        }
        if (this.wrappedView != null && (layoutParams = this.wrappedView.getLayoutParams()) != null) {
            if (layoutParams instanceof RefreshLayoutParams) {
                // The style from RefreshLayoutParams is stored even when it is null; a null value
                // then falls through to the height check.
                this.spinnerStyleOverride = ((RefreshLayoutParams) layoutParams).spinnerStyle;
                if (this.spinnerStyleOverride != null) {
                    return this.spinnerStyleOverride;
                }
            }
            // Height 0 or MATCH_PARENT means the view fills the space, so the first match-layout
            // style wins.
            if (layoutParams.height == 0 || layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                SpinnerStyle[] styles = SpinnerStyle.STYLES;
                // Scans the first five STYLES entries in order and takes the first one whose
                // isMatchLayout is set.
                for (int i = 0; i < 5; i++) {
                    SpinnerStyle spinnerStyle = styles[i];
                    if (spinnerStyle.isMatchLayout) {
                        this.spinnerStyleOverride = spinnerStyle;
                        return this.spinnerStyleOverride;
                    }
                }
            }
        }
        // Reached when no hint applies, for example a wrap_content height with no style in the
        // params; DEFAULT is stored as well.
        this.spinnerStyleOverride = SpinnerStyle.DEFAULT;
        return this.spinnerStyleOverride;
    }

    @Override // ui.refresh.RefreshComponent
    public int onFinish(RefreshLayoutProvider refreshLayoutProvider, boolean success) {
        if (this.wrappedComponent == null || this.wrappedComponent == this) {
            // Zero is returned when there is no distinct component to finish.
            return 0;
        }
        return this.wrappedComponent.onFinish(refreshLayoutProvider, success);
    }

    @Override // ui.refresh.RefreshComponent
    public void onReleased(RefreshLayoutProvider layout, int height, int extendHeight) {
        if (this.wrappedComponent != null && this.wrappedComponent != this) {
            this.wrappedComponent.onReleased(layout, height, extendHeight);
        }
    }

    @Override // ui.refresh.RefreshComponent
    public void onStartAnimator(RefreshLayoutProvider layout, int height, int extendHeight) {
        if (this.wrappedComponent != null && this.wrappedComponent != this) {
            this.wrappedComponent.onStartAnimator(layout, height, extendHeight);
        }
    }

    @Override // ui.refresh.RefreshComponent
    public void onStateChanged(RefreshLayoutProvider refreshLayoutProvider, RefreshState refreshState, RefreshState state) {
        if (this.wrappedComponent != null && this.wrappedComponent != this) {
            // Map footer states to header states (and the reverse) when the wrapped component plays the other role
            if ((this instanceof RefreshFooter) && (this.wrappedComponent instanceof RefreshHeader)) {
                if (refreshState.isFooterState && refreshState.isFooterState && !refreshState.isTransitional) {
                    // Moves a settled footer state one ordinal down, which relies on each such
                    // footer state sitting right after its header counterpart in RefreshState.
                    refreshState = RefreshState.values()[refreshState.ordinal() - 1];
                }
                if (state.isFooterState && state.isFooterState && !state.isTransitional) {
                    state = RefreshState.values()[state.ordinal() - 1];
                }
            } else if ((this instanceof RefreshHeader) && (this.wrappedComponent instanceof RefreshFooter)) {
                if (refreshState.isHeaderState && refreshState.isHeaderState && !refreshState.isTransitional) {
                    // The reverse shift moves a settled header state one ordinal up to its footer
                    // counterpart; transitional states pass through unchanged.
                    refreshState = RefreshState.values()[refreshState.ordinal() + 1];
                }
                if (state.isHeaderState && state.isHeaderState && !state.isTransitional) {
                    state = RefreshState.values()[state.ordinal() + 1];
                }
            }
            this.wrappedComponent.onStateChanged(refreshLayoutProvider, refreshState, state);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Any RefreshComponent whose getView returns the same view object compares equal, even
        // when it is a different wrapper instance.
        return super.equals(obj) || ((obj instanceof RefreshComponent) && getView() == ((RefreshComponent) obj).getView());
    }

    public final void moveSpinner(float offset, int height, int extendHeight) {
        if (this.wrappedComponent != null && this.wrappedComponent != this) {
            this.wrappedComponent.moveSpinner(offset, height, extendHeight);
        }
    }

    public final void onReleasing(boolean isDragging, int offset, int height, int extendHeight, float percent) {
        if (this.wrappedComponent != null && this.wrappedComponent != this) {
            this.wrappedComponent.onReleasing(isDragging, offset, height, extendHeight, percent);
        }
    }

    @Override // ui.refresh.RefreshComponent
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        if (this.wrappedComponent != null && this.wrappedComponent != this) {
            this.wrappedComponent.onInitialized(kernel, height, extendHeight);
        } else if (this.wrappedView != null) {
            ViewGroup.LayoutParams layoutParams = this.wrappedView.getLayoutParams();
            if (layoutParams instanceof RefreshLayoutParams) {
                RefreshLayoutParams refreshLayoutParams = (RefreshLayoutParams) layoutParams;
                kernel.setComponentWeight(this, refreshLayoutParams.priority);
            }
        }
    }

    /**
     * Leaves wrappedView, wrappedComponent and spinnerStyleOverride null, so getView returns this,
     * forwarding calls do nothing and getSpinnerStyle settles on DEFAULT.
     */
    public RefreshComponentWrapper(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
