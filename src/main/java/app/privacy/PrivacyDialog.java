/*
 * Builds a full-screen, non-cancelable consent dialog around an inflated layout and wires its
 * buttons. The constructor checks each required child view in order and throws
 * NullPointerException naming the first missing id. It fills the title and a long spanned notice
 * whose link spans point at URLs held by a lazily resolved PrivacyTextBuilder. Depending on
 * strict, it then inflates one of two action layouts into the action container. The same builder
 * supplies the short consent line for the action layout, and the click handlers receive the
 * caller's option and next callbacks.
 */
package app.privacy;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.ad.repository.localcache.AdConfigCache;
import com.ralterix.android.humming.databinding.LayoutPrivacyActionDefaultBinding;
import com.ralterix.android.humming.databinding.LayoutPrivacyActionStrictBinding;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import ad.AdHelper;
import app.di.InjectInitializer;
import app.options.OptionCallback;
import app.text.SpaceSpan;
import app.text.SpannedText;
import text.LinkSpan;
import common.AppHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import i.ActionHandler;
import kotlin.jvm.functions.Function0;

/**
 * As a KoinComponent its container comes from getKoin, which returns the global Koin instance.
 */
public final class PrivacyDialog implements KoinComponent
{
    /**
     * Assigned only once every required view of the root layout is found. A failed root lookup
     * throws before this is set, while a missing action-layout view throws after it.
     */
    public final AppCompatDialog dialog;
    public final FragmentActivity activity;

    /**
     * strict selects the action layout and whether an ad is shown. optionClick goes to the agree
     * control's handler and onNextClick to the confirm button's handler.
     */
    public PrivacyDialog(FragmentActivity fragmentActivity, boolean strict, OptionCallback optionClick, Function0 onNextClick) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        this.activity = fragmentActivity;
        // A synchronized lazy whose value is cast to PrivacyTextBuilder below; Kotlin's lazy
        // returns the same instance on every later getValue call.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InjectInitializer(this, 10));
        // Inflated without a parent and without attaching; setContentView below attaches it to the
        // dialog.
        View root = LayoutInflater.from(fragmentActivity).inflate(2131427395, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131230800;
        // The ad container is kept because the strict branch shows an ad in it.
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, 2131230800);
        if (adContainer != null) {
            missingId = 2131230802;
            // This LinearLayout is only checked for presence and is not kept.
            if ((LinearLayout) ViewBindings.findChildViewById(root, 2131230802) != null) {
                missingId = 2131230856;
                // The confirm button is kept for the next-step handler wired at the end of either
                // branch.
                AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131230856);
                if (confirmButton != null) {
                    missingId = 2131230924;
                    // The policy text view receives the long notice built below.
                    TextView policyText = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(root, 2131230924);
                    if (policyText != null) {
                        missingId = 2131230951;
                        // Checked for presence only, as is the QMUIConstraintLayout below.
                        if ((QMUISpanTouchFixTextView) ViewBindings.findChildViewById(root, 2131230951) != null) {
                            missingId = 2131231920;
                            // Holds whichever action layout the strict flag picks.
                            FrameLayout actionContainer = (FrameLayout) ViewBindings.findChildViewById(root, 2131231920);
                            if (actionContainer != null) {
                                missingId = 2131231921;
                                if ((QMUIConstraintLayout) ViewBindings.findChildViewById(root, 2131231921) != null) {
                                    missingId = 2131232122;
                                    TextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131232122);
                                    if (titleText != null) {
                                        // The layout root must be a ConstraintLayout; any other
                                        // root type fails this cast with ClassCastException.
                                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                                        AppCompatDialog dialog = new AppCompatDialog(fragmentActivity, 2131820913);
                                        // MATCH_PARENT in both directions makes the content fill
                                        // the dialog window.
                                        dialog.setContentView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                        // With cancel and outside-touch dismissal both disabled,
                                        // neither back presses nor taps outside close the dialog,
                                        // so closing it is left to code such as the click handlers
                                        // wired below.
                                        dialog.setCancelable(false);
                                        dialog.setCanceledOnTouchOutside(false);
                                        this.dialog = dialog;
                                        // Resolves the lazy value before any text is built, so a
                                        // failure to resolve it surfaces here.
                                        lazy.getValue();
                                        String appName = fragmentActivity.getResources().getString(2131755042);
                                        Intrinsics.checkNotNullExpressionValue(appName, "resources.getString(stringResId)");
                                        // Concatenating onto an empty string yields the app name
                                        // unchanged.
                                        titleText.setText("".concat(appName));
                                        // Without a movement method, spans in this text that react
                                        // to clicks receive no taps.
                                        policyText.setMovementMethod(LinkMovementMethod.getInstance());

                                        Object[] policySpans = new Object[1];
                                        Object[] serviceSpans = new Object[1];
                                        // The lazy value supplies both link URLs; each span array
                                        // above holds one span.
                                        PrivacyTextBuilder textBuilder = (PrivacyTextBuilder) lazy.getValue();
                                        // The business id from the ad config cache becomes part of
                                        // the header line.
                                        String businessId = AdConfigCache.INSTANCE.getBusinessId();
                                        SpannableStringBuilder builder = new SpannableStringBuilder();
                                        StringBuilder header = new StringBuilder("");
                                        String headerAppName = fragmentActivity.getResources().getString(2131755042);
                                        Intrinsics.checkNotNullExpressionValue(headerAppName, "resources.getString(stringResId)");
                                        // With app name Foo and business id 42 this gives Foo!42:.
                                        // A null business id is appended by StringBuilder as the
                                        // text null.
                                        String headerText = header.append(headerAppName).append('!').append(businessId).append(':').toString();
                                        Object[] headerSpans = new Object[2];
                                        // This colour and the 14 dp size are reused for the notice
                                        // line and the permission line.
                                        int headerColor = fragmentActivity.getColor(2131034146);
                                        headerSpans[0] = new ForegroundColorSpan(headerColor);
                                        // The true flag makes 14 a size in dp, so the header
                                        // scales with screen density.
                                        headerSpans[1] = new AbsoluteSizeSpan(14, true);
                                        // The header is followed by a newline, so the links start
                                        // on a new line.
                                        builder.append(SpannedText.of(headerText, headerSpans)).append("\n");
                                        // Empty appends add nothing, so the two links sit directly
                                        // next to each other and to the sentence that follows.
                                        builder.append("");
                                        int serviceColor = fragmentActivity.getColor(2131034919);
                                        String serviceUrl = textBuilder.serviceUrl;
                                        // Link span for the service URL; both links use the same
                                        // colour resource.
                                        serviceSpans[0] = new LinkSpan(serviceUrl, serviceColor, "用户协议");
                                        builder.append(SpannedText.of("《用户协议》", serviceSpans));
                                        builder.append("");
                                        int policyColor = fragmentActivity.getColor(2131034919);
                                        String policyUrl = textBuilder.policyUrl;
                                        policySpans[0] = new LinkSpan(policyUrl, policyColor, "隐私政策");
                                        builder.append(SpannedText.of("《隐私政策》", policySpans));
                                        builder.append("\u5e2e\u52a9\u60a8\u4e86\u89e3\u6211\u4eec\u4e3a\u60a8\u63d0\u4f9b\u7684\u670d\u52a1\uff0c\u4ee5\u53ca\u6536\u96c6\u3001\u5904\u7406\u4e2a\u4eba\u4fe1\u606f\u7684\u65b9\u5f0f\u3002\n");

                                        // "[space]" placeholders are rendered as vertical gaps of the given pixel size
                                        Object[] gapSpans = new Object[1];
                                        float gapDp = 4;
                                        // Converts 4 dp to pixels by density and truncates:
                                        // density 2.75 gives 11 px, and density 1.5 gives 6 px.
                                        int gap = (int) (fragmentActivity.getResources().getDisplayMetrics().density * gapDp);
                                        gapSpans[0] = new SpaceSpan(gap);
                                        builder.append(SpannedText.of("[space]", gapSpans));
                                        Object[] noticeSpans = new Object[2];
                                        int noticeColor = fragmentActivity.getColor(2131034146);
                                        noticeSpans[0] = new ForegroundColorSpan(noticeColor);
                                        noticeSpans[1] = new AbsoluteSizeSpan(14, true);
                                        builder.append(SpannedText.of("\u73b0\u5411\u60a8\u505a\u5982\u4e0b\u8bf4\u660e:",
                                                noticeSpans)).append("\n");
                                        // Each placeholder gets its own SpaceSpan, with the same 4
                                        // dp value recomputed.
                                        int gap2 = (int) (fragmentActivity.getResources().getDisplayMetrics().density * gapDp);
                                        builder.append(SpannedText.of("[space]", new SpaceSpan(gap2)));
                                        // Body paragraphs are appended unstyled, each ending in a
                                        // newline and preceded by a gap.
                                        builder.append("* \u6211\u4eec\u4f1a\u7533\u8bf7\u7cfb\u7edf\u6536\u96c6\u8bbe\u5907\u4fe1\u606f\u3001\u65e5\u5fd7\u4fe1\u606f:\u5176\u4e2d\u5305\u62ec: \u5b89\u5353ID \u3001\u5e94\u7528\u5217\u8868\u3001\u79fb\u52a8\u8bbe\u5907\u578b\u53f7\u3001\u79fb\u52a8\u8bbe\u5907\u7cfb\u7edf\u7248\u672c\u3001APP\u7248\u672c\u53f7\u3001\u4e92\u8054\u7f51\u670d\u52a1\u63d0\u4f9b\u5546\u3001\u7f51\u7edc\u72b6\u6001\u3001IP\u5730\u5740\u3001MAC\u5730\u5740\u3001IMEI\u3001IMSI\u4fe1\u606f\u3001\u5730\u7406\u4f4d\u7f6e\u3002\u7528\u4e8e\u7edf\u8ba1APP\u7684\u4f7f\u7528\u60c5\u51b5\u3001\u5b9a\u4f4d\u9519\u8bef\u95ee\u9898\u548c\u4e0d\u65ad\u63d0\u4f9bAPP\u7a33\u5b9a\u6027\u3001\u5b89\u5168\u6027;\n");
                                        int gap3 = (int) (fragmentActivity.getResources().getDisplayMetrics().density * gapDp);
                                        builder.append(SpannedText.of("[space]", new SpaceSpan(gap3)));
                                        builder.append("* \u6211\u4eec\u4f1a\u5c3d\u529b\u91c7\u53d6\u5404\u79cd\u5b89\u5168\u6280\u672f\u4fdd\u62a4\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u672a\u7ecf\u60a8\u7684\u540c\u610f\uff0c\u6211\u4eec\u4e0d\u4f1a\u4ece\u7b2c\u4e09\u65b9\u83b7\u53d6\u3001\u5171\u4eab\u6216\u5bf9\u5916\u63d0\u4f9b\u60a8\u7684\u4fe1\u606f\uff1b\n");
                                        int gap4 = (int) (fragmentActivity.getResources().getDisplayMetrics().density * gapDp);
                                        builder.append(SpannedText.of("[space]", new SpaceSpan(gap4)));
                                        builder.append("* \u60a8\u53ef\u4ee5\u8bbf\u95ee\u3001\u66f4\u6b63\u3001\u5220\u9664\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u6211\u4eec\u63d0\u4f9b\u610f\u89c1\u53cd\u9988\u529f\u80fd\u5165\u53e3\u3002\u5982\u60a8\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u653f\u7b56\uff0c\u8bf7\u70b9\u51fb\u201c\u540c\u610f\u201d\uff0c\u5f00\u59cb\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u548c\u670d\u52a1\u3002\n");
                                        int gap5 = (int) (gapDp * fragmentActivity.getResources().getDisplayMetrics().density);
                                        builder.append(SpannedText.of("[space]", new SpaceSpan(gap5)));
                                        String permissionAppName = fragmentActivity.getResources().getString(2131755042);
                                        Intrinsics.checkNotNullExpressionValue(permissionAppName, "resources.getString(stringResId)");
                                        // This paragraph starts with the app name and is styled
                                        // like the header.
                                        String permissionText = permissionAppName.concat("\u7a0d\u540e\u4f1a\u5411\u60a8\u7533\u8bf7\u83b7\u53d6\u76f8\u5173\u6743\u9650\uff0c\u5728\u6b64\uff0c\u6211\u4eec\u4f1a\u5bf9\u4e00\u4e9b\u91cd\u8981\u6743\u9650\u505a\u8bf4\u660e\uff0c\u8bf7\u60a8\u4ed4\u7ec6\u5ba1\u9605\u5e76\u7406\u89e3:");
                                        Object[] permissionSpans = new Object[2];
                                        int permissionColor = fragmentActivity.getColor(2131034146);
                                        permissionSpans[0] = new ForegroundColorSpan(permissionColor);
                                        permissionSpans[1] = new AbsoluteSizeSpan(14, true);
                                        builder.append(SpannedText.of(permissionText, permissionSpans)).append("\n");
                                        Object[] wideGapSpans = new Object[1];
                                        // The gap before the last item is 8 dp rather than 4:
                                        // density 3 gives 24 px.
                                        int wideGap = (int) (8 * fragmentActivity.getResources().getDisplayMetrics().density);
                                        wideGapSpans[0] = new SpaceSpan(wideGap);
                                        builder.append(SpannedText.of("[space]", wideGapSpans));
                                        builder.append("* \u6211\u4eec\u4f1a\u7533\u8bf7\u5b58\u50a8\u7a7a\u95f4\u6743\u9650\u4fe1\u606f\uff0c\u7533\u8bf7\u8be5\u6743\u9650\u662f\u4e3a\u4e86\u83b7\u53d6\u7f13\u5b58\u4fe1\u606f\uff0c\u5b9e\u73b0\u5e94\u7528\u8f6f\u4ef6\u529f\u80fd\uff1b\n");
                                        // SpannedString makes an immutable copy, so later changes
                                        // to builder would not reach the view.
                                        policyText.setText(new SpannedString(builder));

                                        // Starts as the info-text id because that view is checked
                                        // last. If the agree and close views are found but the
                                        // info text is not, this value is reported unchanged.
                                        int missingActionId = 2131231922;
                                        if (strict) {
                                            // Only the strict branch makes the ad container
                                            // visible and hands it to AdHelper; the default branch
                                            // leaves it as the layout sets it.
                                            adContainer.setVisibility(View.VISIBLE);
                                            AdHelper.showAd(fragmentActivity, adContainer);
                                            // The strict action layout, whose agree control is an
                                            // AppCompatButton.
                                            View actionView = LayoutInflater.from(fragmentActivity).inflate(2131427587, null, false);
                                            AppCompatButton agreeButton = (AppCompatButton) ViewBindings.findChildViewById(actionView,
                                                    2131230852);
                                            if (agreeButton != null) {
                                                AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(actionView,
                                                        2131231103);
                                                if (closeIcon != null) {
                                                    AppCompatTextView infoText = (AppCompatTextView) ViewBindings.findChildViewById(actionView,
                                                            2131231922);
                                                    if (infoText != null) {
                                                        ConstraintLayout actionRoot = (ConstraintLayout) actionView;
                                                        // The binding bundles the action root and its three
                                                        // children for the handlers.
                                                        LayoutPrivacyActionStrictBinding actionBinding = new LayoutPrivacyActionStrictBinding(actionRoot,
                                                                agreeButton, closeIcon, infoText);
                                                        // The action view is attached only after all three
                                                        // children are found, so a failed lookup leaves the
                                                        // container empty.
                                                        actionContainer.addView(actionRoot);
                                                        AppHelper.setClick(agreeButton, new OptionClickAction(0, actionBinding, this, optionClick));
                                                        // Only the strict layout gets a handler on the close
                                                        // icon.
                                                        AppHelper.setClick(closeIcon, new ActionHandler(actionBinding, 6));
                                                        infoText.setMovementMethod(LinkMovementMethod.getInstance());
                                                        // The short consent line comes from the same
                                                        // PrivacyTextBuilder instance that supplied the
                                                        // notice URLs.
                                                        infoText.setText(((PrivacyTextBuilder) lazy.getValue()).buildText(fragmentActivity));
                                                        AppHelper.setClick(confirmButton, new NextClickAction(this, onNextClick, 0));
                                                        // Returning here skips the throw below; every path
                                                        // that falls through reports a missing view.
                                                        return;
                                                    }
                                                } else {
                                                    missingActionId = 2131231103;
                                                }
                                            } else {
                                                missingActionId = 2131230852;
                                            }
                                            // getResourceName turns the id into its resource name
                                            // for the message.
                                            throw new NullPointerException("Missing required view with ID: "
                                                    .concat(actionView.getResources().getResourceName(missingActionId)));
                                        }
                                        // The default action layout: its agree control is a
                                        // LinearLayout, no ad is shown and the close icon gets no
                                        // handler.
                                        View actionView = LayoutInflater.from(fragmentActivity).inflate(2131427586, null, false);
                                        LinearLayout agreeButton = (LinearLayout) ViewBindings.findChildViewById(actionView,
                                                2131230852);
                                        if (agreeButton != null) {
                                            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(actionView,
                                                    2131231103);
                                            if (closeIcon != null) {
                                                QMUISpanTouchFixTextView infoText = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(actionView,
                                                        2131231922);
                                                if (infoText != null) {
                                                    ConstraintLayout actionRoot = (ConstraintLayout) actionView;
                                                    LayoutPrivacyActionDefaultBinding actionBinding = new LayoutPrivacyActionDefaultBinding(actionRoot,
                                                            agreeButton, closeIcon, infoText);
                                                    actionContainer.addView(actionRoot);
                                                    infoText.setMovementMethod(LinkMovementMethod.getInstance());
                                                    infoText.setText(((PrivacyTextBuilder) lazy.getValue()).buildText(fragmentActivity));
                                                    // The default agree handler is built with a
                                                    // different OptionClickAction constructor than the
                                                    // strict one.
                                                    AppHelper.setClick(agreeButton, new OptionClickAction(actionBinding, optionClick, this));
                                                    // The confirm handler gets 1 here and 0 in the
                                                    // strict branch; its other arguments match.
                                                    AppHelper.setClick(confirmButton, new NextClickAction(this, onNextClick, 1));
                                                    return;
                                                }
                                            } else {
                                                missingActionId = 2131231103;
                                            }
                                        } else {
                                            missingActionId = 2131230852;
                                        }
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(actionView.getResources().getResourceName(missingActionId)));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any root child lookup fails. missingId holds the id checked last, so the
        // message names the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Resolves from the global Koin context rather than a scoped one.
     */
    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

}
