// Stand-in for the Alipay SDK's pay result callback.
package core;

public interface PayCallback {
    void onResult(String result);
}
