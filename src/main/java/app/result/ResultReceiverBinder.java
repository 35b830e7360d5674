/*
 * Defines a Binder interface that delivers an int result code plus an optional Bundle across
 * processes, identified by the "android.support.v4.os.IResultReceiver" descriptor. Stub decodes
 * incoming calls and hands them to onResultReceived. Proxy only holds a remote IBinder and returns
 * it from asBinder.
 */
package app.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultReceiverBinder extends IInterface {

  public static abstract class Stub extends Binder implements ResultReceiverBinder {

    /**
     * The receive call uses the first code open to user transactions.
     */
    static final int TRANSACTION_RECEIVE = IBinder.FIRST_CALL_TRANSACTION;

    public Stub() {
      attachInterface(this, "android.support.v4.os.IResultReceiver");
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply,
        int flags) throws RemoteException {
      switch (code) {
      case INTERFACE_TRANSACTION: {
        reply.writeString("android.support.v4.os.IResultReceiver");
        return true;
      }

      case TRANSACTION_RECEIVE: {
        data.enforceInterface("android.support.v4.os.IResultReceiver");
        final int resultCode = data.readInt();
        final Bundle resultData;
        // An int flag comes before the Bundle: nonzero means Bundle data follows, zero means the
        // result data is null.
        if (0 != data.readInt()) {
          resultData = Bundle.CREATOR.createFromParcel(data);
        } else {
          resultData = null;
        }
        this.onResultReceived(resultCode, resultData);
        return true;
      }
      }

      // Other codes fall back to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    /**
     * Empty hook that subclasses override to act on a delivered result.
     */
    public void onResultReceived(final int resultCode, final Bundle resultData) {
    }

    public static class Proxy implements ResultReceiverBinder {

      public IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

    }

  }

}
