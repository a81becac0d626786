/*
 * Server side of a binder interface. The constructor attaches this object under the given
 * descriptor. onTransact() routes every incoming call to handleTransaction(), which subclasses
 * override; by default it reports the call as unhandled.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceStub extends Binder implements IInterface {
	@Override
	public final boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
		throws RemoteException
	{
		// Codes above 0xffffff lie outside the user call range and go to Binder's own handling
		// first. Any user code must carry the matching interface token, or enforceInterface
		// throws.
		if (code > 0xffffff) {
			final boolean handled = super.onTransact(code, data, reply, flags);
			if (handled) {
				return true;
			}
		} else {
			data.enforceInterface(getInterfaceDescriptor());
		}
		return handleTransaction(code, data, reply, flags);
	}

	public boolean handleTransaction(final int code, final Parcel data, final Parcel reply, final int flags) {
		return false;
	}

	public ServiceStub(final String descriptor) {
		attachInterface(this, descriptor);
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}
}
