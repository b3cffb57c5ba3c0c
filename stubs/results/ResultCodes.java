// Stand-in for the Alipay SDK's result strings: the default is the user-cancelled result.
package results;

public final class ResultCodes {
    public static String defaultResult() {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
