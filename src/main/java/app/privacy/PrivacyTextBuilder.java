package app.privacy;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import app.config.UrlSuffixSource;
import app.di.InjectInitializer;
import app.platform.DefaultUrlSuffixSource;
import app.text.UrlClickSpan;

public final class PrivacyTextBuilder implements l5.a_2
{
    public final String policyUrl;
    public final String serviceUrl;

    public PrivacyTextBuilder() {
        h4.d lazy = k0.e_2.n(h4.e_2.SYNCHRONIZED, new InjectInitializer(this, 11));
        this.policyUrl = ((String) k0.b.J().c("policyUrl")).concat(((DefaultUrlSuffixSource) (UrlSuffixSource) lazy.getValue()).suffix());
        this.serviceUrl = ((String) k0.b.J().c("serviceUrl")).concat(((DefaultUrlSuffixSource) (UrlSuffixSource) lazy.getValue()).suffix());
    }

    public final SpannedString buildText(Context context) {
        a0.a_2.k(context, "context");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("");
        Object[] serviceSpans = new Object[1];
        int serviceColor = context.getColor(2131034919);
        String serviceUrl = this.serviceUrl;
        serviceSpans[0] = new UrlClickSpan(serviceUrl, serviceColor, "");
        builder.append(com.bumptech.glide.f_2.l("", serviceSpans));
        builder.append("");
        Object[] policySpans = new Object[1];
        int policyColor = context.getColor(2131034919);
        String policyUrl = this.policyUrl;
        policySpans[0] = new UrlClickSpan(policyUrl, policyColor, "");
        builder.append(com.bumptech.glide.f_2.l("", policySpans));
        return new SpannedString(builder);
    }

    @Override
    public final k5.a_2 getKoin() {
        return k0.b.J();
    }

}
