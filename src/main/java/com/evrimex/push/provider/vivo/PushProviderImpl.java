/*
 * Initializes the vivo PushClient and delivers its register id as device info. init initializes
 * the client and returns false if isSupport is false. It turns push on and reports failures to
 * initCallback, then starts a thread that polls getRegId every 100 ms. The first non-empty id is
 * wrapped in DeviceInfo and posted to a Handler, which passes it to the listener.
 */
package com.evrimex.push.provider.vivo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.evrimex.push.DeviceInfo;
import com.evrimex.push.MixedPushException;
import com.evrimex.push.ProviderInitCallback;
import com.evrimex.push.provider.BasePushProvider;
import com.evrimex.push.provider.IPushProvider;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import java.util.Map;

public class PushProviderImpl extends BasePushProvider implements IPushProvider {
    private static String PROVIDER_NAME = "vivo";

    @Override
    public String getProviderName() {
        return PROVIDER_NAME;
    }

    public PushProviderImpl() {

    }

    /**
     * The Handler is created during construction without an explicit Looper, so it binds to the
     * constructing thread's Looper and runs the listener there. The provider therefore needs to be
     * constructed on a thread that has a Looper, such as the main thread.
     */
    private Handler deviceIdGetterHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The listener is read when the message is handled, not when it was posted, so a
            // listener set after init but before delivery still receives the id.
            if (listener != null) {
                DeviceInfo deviceInfo = (DeviceInfo)msg.obj;
                listener.onDeviceInfo(deviceInfo);
            }
            return true;
        }
    });

    @Override
    public boolean init(Context context, Map<String, Map<String, String>> config, ProviderInitCallback initCallback) throws MixedPushException {
        final PushClient pushClient = PushClient.getInstance(context);
        pushClient.initialize();
        if (!pushClient.isSupport())
            return false;

        pushClient.turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                // A nonzero state means turning push on failed; it is reported to initCallback.
                if (state != 0) {
                    String info = "打开push异常[" + state + "]";
                    initCallback.onError(new Exception(info));
                }
            }
        });

        new Thread() {
            @Override
            public void run() {
                // Polling ends only once an id is delivered or the thread is interrupted. For
                // example, an id that becomes ready at 350 ms is seen on the fifth getRegId call,
                // at about 400 ms.
                while(true) {
                    String regId = pushClient.getRegId();
                    if (regId != null && !regId.isEmpty()) {
                        // Only obj is set, because the Handler callback ignores the message's what
                        // field.
                        Message message= Message.obtain();
                        message.obj = genDeviceInfo(context, regId);
                        deviceIdGetterHandler.sendMessage(message);
                        break;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException exp) {
                        break;
                    }
                }
            }
        }.start();
        // init returns before turnOnPush reports or polling finds an id, so both errors and the id
        // arrive later.
        return true;
    }
}
