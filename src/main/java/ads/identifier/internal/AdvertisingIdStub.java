/*
 * Abstract base that pairs Binder with the service interface and adds only a constant.
 */
package ads.identifier.internal;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService, IInterface {
    public static final int transactionId = 0;
}
