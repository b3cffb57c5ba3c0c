/*
 * Builds the two document URLs once at construction and renders a short consent line that links to
 * them, as used by the privacy dialog.
 */
package app.privacy;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import app.text.SpannedText;
import channel.AppChannel;
import app.di.InjectInitializer;
import text.LinkSpan;
import common.AppHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class PrivacyTextBuilder implements KoinComponent
{
    public final String policyUrl;
    public final String serviceUrl;

    public PrivacyTextBuilder() {
        // The lazy value is an AppChannel, resolved here by the first getValue; both URLs then
        // share its code.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InjectInitializer(this, 11));
        // Each URL is the Koin property value with the channel code appended, so property P and
        // code c1 give Pc1. A missing property is null, and concat then throws
        // NullPointerException.
        this.policyUrl = ((String) GlobalContext.INSTANCE.get().getProperty("policyUrl")).concat(((AppChannel) lazy.getValue()).getCode());
        this.serviceUrl = ((String) GlobalContext.INSTANCE.get().getProperty("serviceUrl")).concat(((AppChannel) lazy.getValue()).getCode());
    }

    /**
     * Rebuilds the spanned line on each call from the stored URLs, reading the link colour from
     * the given context.
     */
    public final SpannedString buildText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已阅读并同意");
        Object[] serviceSpans = new Object[1];
        int serviceColor = context.getColor(2131034919);
        String serviceUrl = this.serviceUrl;
        serviceSpans[0] = new LinkSpan(serviceUrl, serviceColor, "用户协议");
        builder.append(SpannedText.of("《用户协议》", serviceSpans));
        // Appends nothing, so the two links sit side by side.
        builder.append("");
        Object[] policySpans = new Object[1];
        int policyColor = context.getColor(2131034919);
        String policyUrl = this.policyUrl;
        policySpans[0] = new LinkSpan(policyUrl, policyColor, "隐私政策");
        builder.append(SpannedText.of("《隐私政策》", policySpans));
        return new SpannedString(builder);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

}
