package style;

/**
 * How a header or footer moves while pulled (SmartRefreshLayout's SpinnerStyle).
 */
public class SpinnerMode extends com.scwang.smart.refresh.layout.constant.SpinnerStyle {
    protected SpinnerMode(int ordinal, boolean front, boolean scale) {
        super(ordinal, front, scale);
    }
}
