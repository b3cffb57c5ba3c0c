// Stand-in for the GDT adapter library's resources: view tag keys and logo (no such drawable here).
package com.bytedance.msdk.adapter.gdt;

public final class R {
    public static final class id {
        public static final int tt_mediation_gdt_developer_view_tag_key = 0x7e080001;
        public static final int tt_mediation_gdt_developer_view_root_tag_key = 0x7e080002;
    }

    public static final class drawable {
        public static final int tt_gdt_logo = 0x7e020002;
    }
}
