// Stand-in for the AIDL interface of the Sunmi printer service (package woyou.aidlservice.jiuiv5 on Sunmi devices; no
// registry serves it): only the calls SunmiPrintHelper makes, without the real interface's result callbacks. Stub reaches
// a service in the same process only; no such service exists here.
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IWoyouService extends IInterface {
    void setAlignment(int alignment) throws RemoteException;

    void printTextWithFont(String text, String typeface, float fontSize) throws RemoteException;

    void sendRAWData(byte[] data) throws RemoteException;

    void printBitmap(Bitmap bitmap) throws RemoteException;

    void lineWrap(int lines) throws RemoteException;

    void autoOutPaper() throws RemoteException;

    void cutPaper() throws RemoteException;

    void openDrawer() throws RemoteException;

    void sendLCDCommand(int flag) throws RemoteException;

    void sendLCDDoubleString(String topText, String bottomText) throws RemoteException;

    abstract class Stub extends Binder implements IWoyouService {
        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWoyouService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IWoyouService ? (IWoyouService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
