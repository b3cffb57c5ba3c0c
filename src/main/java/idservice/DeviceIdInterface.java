package idservice;

import android.os.IInterface;

/** The id service's remote interface. */
public interface DeviceIdInterface extends IInterface {
}
