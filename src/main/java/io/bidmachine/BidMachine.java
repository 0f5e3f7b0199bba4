// SDK entry: sendBidToken hands the bid token of a placement to its callback.
package io.bidmachine;

import android.content.Context;
import android.util.Base64;

import io.bidmachine.protobuf.InitRequest;

public final class BidMachine {

    public static void sendBidToken(BidTokenCallback callback, Context context, AdPlacementConfig config) {
        callback.onBidTokenReceived(getBidToken(context, config));
    }

    // The token is the encoded init request with the advertising id.
    public static String getBidToken(Context context, AdPlacementConfig config) {
        AdvertisingIdStore ids = new AdvertisingIdStore(context);
        AdvertisingIdStore.ensureLoaded(ids);
        byte[] request = InitRequest.newBuilder().setIfa(AdvertisingIdStore.getIfa(ids)).build().toByteArray();
        return Base64.encodeToString(request, Base64.NO_WRAP);
    }
}
