/*
 * Checks that a ResultReceiverParcel subclass still gets results after being written to a Parcel
 * and read back through CREATOR. The read copy's binder is driven by hand-built transactions, and
 * the original Recorder object records what arrives.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverParcelTest {

    static final class Recorder extends ResultReceiverParcel {
        int code;
        Bundle data;

        Recorder() {
            super(Parcel.obtain());
        }

        @Override
        public void onResultReceived(int resultCode, Bundle data) {
            this.code = resultCode;
            this.data = data;
        }
    }

    private static void send(IBinder binder, int code, Bundle bundle) throws Exception {
        Parcel data = Parcel.obtain();
        // The data follows the receiver interface layout: interface token, result code, then a 0
        // or 1 flag saying whether a bundle follows.
        data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        data.writeInt(code);
        data.writeInt(bundle == null ? 0 : 1);
        if (bundle != null) {
            bundle.writeToParcel(data, 0);
        }
        // Writing leaves the position at the end, so it is rewound for the receiving side to read
        // from the start.
        data.setDataPosition(0);
        binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, 0);
    }

    @Test
    public void parcelledReceiverDeliversResultsToTheSubclass() throws Exception {
        Recorder recorder = new Recorder();
        Parcel parcel = Parcel.obtain();
        recorder.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        IBinder binder = ResultReceiverParcel.CREATOR.createFromParcel(parcel).receiver.asBinder();

        Bundle bundle = new Bundle();
        bundle.putString("word", "kitpu");
        send(binder, 7, bundle);
        assertEquals(7, recorder.code);
        assertEquals("kitpu", recorder.data.getString("word"));

        send(binder, 3, null);
        assertEquals(3, recorder.code);
        // A 0 flag delivers a null bundle, not an empty one.
        assertNull(recorder.data);
    }
}
