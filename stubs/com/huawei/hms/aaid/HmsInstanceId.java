// Stand-in for the HMS SDK's HmsInstanceId; the vendor SDK and Huawei's push server can't be had
// here, so tokens are made on the device and handed to the app's HMS service as the server would.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessageService;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HmsInstanceId {
    private static final Map<String, String> tokens = new HashMap<>();

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (appId == null || appId.isEmpty()) {
            throw new ApiException("app id is empty");
        }
        String token;
        synchronized (tokens) {
            token = tokens.computeIfAbsent(appId, id -> UUID.randomUUID().toString());
        }
        context.startService(new Intent(HmsMessageService.ACTION_MESSAGING_EVENT)
                .setPackage(context.getPackageName())
                .putExtra(HmsMessageService.EXTRA_TOKEN, token));
        return token;
    }
}
