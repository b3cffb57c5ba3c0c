// Stand-in for the Alipay SDK's pay launcher: holds the state of the pay flow it started.
package core;

import app.intent.Holder;

public class PayLauncher {
    public Holder bizContext;
}
