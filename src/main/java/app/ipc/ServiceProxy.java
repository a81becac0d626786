/*
 * Client side of a binder interface. obtainRequest() returns a parcel that starts with the
 * interface token. The caller fills that parcel and passes it to transact(), which sends it to the
 * remote binder and returns the reply. transact() always recycles the request, and the caller owns
 * the reply unless an exception is thrown.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface {

	public final Parcel transact(final int code, final Parcel data) throws RemoteException {
		final Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, data, reply, 0);
			// readException() rethrows an exception that the remote side wrote into the reply.
			reply.readException();
		} catch (final RuntimeException | RemoteException e) {
			reply.recycle();
			throw e;
		} finally {
			data.recycle();
		}
		return reply;
	}

	public final Parcel obtainRequest() {
		final Parcel data = Parcel.obtain();
		data.writeInterfaceToken(descriptor);
		return data;
	}

	public final IBinder remote;

	public final String descriptor;

	public ServiceProxy(final IBinder remote, final String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}

	@Override
	public final IBinder asBinder() {
		return remote;
	}
}
