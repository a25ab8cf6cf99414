/*
 * Robolectric tests that run the Huawei, vivo, Xiaomi and OPPO providers through init on a faked
 * device maker and manifest meta-data. They then check that one DeviceInfo reaches the listener or
 * that an error reaches the callback. The init helper sets the maker and the app's meta-data
 * before calling setListener and init, so the provider sees them during init. Delivery comes from
 * provider worker threads, so the helpers poll and also idle the main looper to run anything
 * posted there.
 */
package com.evrimex.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.evrimex.push.provider.IPushProvider;
import com.evrimex.push.provider.huawei.MyHmsMessageService;
import com.huawei.hms.common.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PushProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<DeviceInfo> received = new ArrayList<>();
    private final AtomicReference<Exception> error = new AtomicReference<>();

    /** Drives a provider as an app does on a device of the given maker whose manifest has the meta-data, if any. */
    private boolean init(IPushProvider provider, String manufacturer, String... metaData) throws Exception {
        ShadowBuild.setManufacturer(manufacturer);
        // With no pairs the meta-data is null rather than an empty Bundle; arguments are read as
        // key, value pairs, so ("k", "v") stores k=v, and an odd count throws
        // ArrayIndexOutOfBoundsException.
        Bundle bundle = metaData.length == 0 ? null : new Bundle();
        for (int i = 0; i < metaData.length; i += 2) {
            bundle.putString(metaData[i], metaData[i + 1]);
        }
        // Replaces the app's ApplicationInfo meta-data in Robolectric's package manager, so the
        // provider reads this bundle as its manifest meta-data.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = bundle;
        provider.setListener(received::add);
        // The second argument is null and errors go into the error field; the returned boolean is
        // the provider's own answer about support.
        return provider.init(app, null, error::set);
    }

    /** Runs the main looper until the provider's worker thread has delivered. */
    private void awaitDeviceInfo(String providerName) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds, before the size assertion fails.
        for (int i = 0; i < 250 && received.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, received.size());
        DeviceInfo deviceInfo = received.get(0);
        assertEquals(providerName, deviceInfo.getProviderName());
        assertFalse(deviceInfo.getPushToken().isEmpty());
        // getDeviceId creates and stores an id if none exists, so this passes only if the provider
        // stored the same id in the same preferences.
        assertEquals(new MixedPushSharedPreferences(app).getDeviceId(), deviceInfo.getDeviceId());
    }

    @Test
    public void huaweiTokenFromTheAppsConfigReachesTheListenerThroughTheHmsService() throws Exception {
        // Packs assets/agconnect-services.json, with a client/app_id value, into a zip that is
        // added as an asset path so the app's assets contain that config.
        File zip = File.createTempFile("agconnect", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("assets/agconnect-services.json"));
            out.write("{\"client\":{\"app_id\":\"10492331\"}}".getBytes());
        }
        app.getAssets().addAssetPath(zip.getPath());
        assertTrue(init(new com.evrimex.push.provider.huawei.PushProviderImpl(), "HUAWEI"));

        Intent intent = null;
        // The assignment inside the condition keeps the first started service intent; the
        // HmsInstanceId stub starts it once the provider's worker has asked for a token.
        for (int i = 0; i < 250 && (intent = shadowOf(app).getNextStartedService()) == null; i++) {
            Thread.sleep(20);
        }
        // Starting the app's HMS service with that intent makes the stub base class call
        // onNewToken with the token extra.
        Robolectric.buildService(MyHmsMessageService.class, intent).create().startCommand(0, 1);
        awaitDeviceInfo("huawei");
    }

    @Test
    public void huaweiWithoutAppIdReportsTheTokenErrorToTheCallback() throws Exception {
        // No config asset is added here, so no app id is found; init still returns true, and the
        // token failure arrives later through the callback.
        assertTrue(init(new com.evrimex.push.provider.huawei.PushProviderImpl(), "HUAWEI"));
        for (int i = 0; i < 250 && error.get() == null; i++) {
            Thread.sleep(20);
        }
        // instanceof is false for null, so a timeout with no error also fails this.
        assertTrue(error.get() instanceof ApiException);
    }

    @Test
    public void vivoRegIdReachesTheListenerOnTheConstructingThread() throws Exception {
        assertTrue(init(new com.evrimex.push.provider.vivo.PushProviderImpl(), "vivo"));
        awaitDeviceInfo("vivo");
    }

    @Test
    public void vivoIsUnsupportedOnAnotherMaker() throws Exception {
        // init returns false because the maker is not vivo.
        assertFalse(init(new com.evrimex.push.provider.vivo.PushProviderImpl(), "Xiaomi"));
    }

    @Test
    public void xiaomiRegistersWithTheManifestIdsAndDeliversTheRegId() throws Exception {
        assertTrue(init(new com.evrimex.push.provider.xiaomi.PushProviderImpl(), "Xiaomi",
                "mix_push_xiaomi_app_id", "X_2882303761518", "mix_push_xiaomi_app_key", "X_5601833"));
        awaitDeviceInfo("xiaomi");
    }

    @Test
    public void oppoRegisterIdReachesTheListener() throws Exception {
        assertTrue(init(new com.evrimex.push.provider.oppo.PushProviderImpl(), "OPPO",
                "mix_push_oppo_app_key", "oppoKey", "mix_push_oppo_app_secret", "oppoSecret"));
        awaitDeviceInfo("oppo");
    }

    @Test
    public void oppoIsUnsupportedOnAnotherMaker() throws Exception {
        // init returns false on a vivo device even though both OPPO keys are present.
        assertFalse(init(new com.evrimex.push.provider.oppo.PushProviderImpl(), "vivo",
                "mix_push_oppo_app_key", "oppoKey", "mix_push_oppo_app_secret", "oppoSecret"));
    }

    @Test
    public void xiaomiWithoutMetaDataAndOppoWithoutItsSecretAreConfigErrors() throws Exception {
        IPushProvider[] providers = {new com.evrimex.push.provider.xiaomi.PushProviderImpl(),
                new com.evrimex.push.provider.oppo.PushProviderImpl()};
        // Xiaomi gets no meta-data at all and OPPO gets only its key. The maker is OPPO for both,
        // so the OPPO maker check passes and the missing config is what fails. An init that
        // returns normally reaches fail with the provider's name.
        String[][] metaData = {{}, {"mix_push_oppo_app_key", "oppoKey"}};
        for (int i = 0; i < providers.length; i++) {
            try {
                init(providers[i], "OPPO", metaData[i]);
                fail(providers[i].getProviderName());
            } catch (MixedPushException e) {
                assertEquals(MixedPushException.ERROR_INIT_CONFIG_MISSING, e.getCode());
            }
        }
    }
}
