// Part of the stand-in for Google Mobile Ads; the decompiled callers reach this SDK-internal name.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbmi {
    void zzc() throws RemoteException;
}
