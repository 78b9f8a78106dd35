package lib.support.customtabs;

import android.os.IInterface;

/**
 * Binder interface of the callback a client hands to the custom tabs service in newSession;
 * the call passes on only its asBinder().
 */
public interface CustomTabsCallbackBinder extends IInterface {
}
