/*
 * Parcelable that carries a result receiver as a binder. Reading it resolves the binder to a
 * same-process receiver when one is attached, and otherwise wraps the binder in a Proxy. Writing
 * creates a LocalResultReceiver on first use, which forwards results to this object's
 * onResultReceived.
 */
package app.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiverParcel implements Parcelable {

  public ResultReceiverBinder receiver;

  public ResultReceiverParcel(Parcel in) {
    IBinder binder = in.readStrongBinder();
    if (binder == null) {
      this.receiver = null;
    } else {
      // Use the local binder if present, otherwise wrap the remote one
      IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
      // queryLocalInterface returns an object only when the binder lives in this process and
      // attached this descriptor.
      this.receiver = localInterface instanceof ResultReceiverBinder
          ? (ResultReceiverBinder) localInterface
          : new ResultReceiverBinder.Stub.Proxy(binder);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Empty hook that subclasses override; LocalResultReceiver calls it.
   */
  public void onResultReceived(final int resultCode, final Bundle data) {

  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Locking means concurrent writes create at most one LocalResultReceiver, so every parcel
    // carries the same binder.
    synchronized (this) {
      if (null == this.receiver) {
        this.receiver = new LocalResultReceiver();
      }

      dest.writeStrongBinder(this.receiver.asBinder());
    }
  }

  public static final Parcelable.Creator<ResultReceiverParcel> CREATOR = new Parcelable.Creator() {
    public ResultReceiverParcel createFromParcel(Parcel source) {
      return new ResultReceiverParcel(source);
    }

    public ResultReceiverParcel[] newArray(int size) {
      return new ResultReceiverParcel[size];
    }
  };

  public class LocalResultReceiver extends ResultReceiverBinder.Stub {

    public void onResultReceived(final int resultCode, final Bundle resultData) {
      ResultReceiverParcel.this.onResultReceived(resultCode, resultData);
    }

  }

}
