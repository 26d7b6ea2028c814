// Stand-in for the drama content SDK (com.bytedance.sdk.dp, not served): init with the assets settings file, start, factory.
package com.bytedance.sdk.dp;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import java.io.*;
import org.json.JSONObject;

public final class DPSdk {
    public interface StartListener { void onStartComplete(boolean success, String message); }

    private static String settings;
    private static String initError = "init not called";
    private static volatile boolean started;
    private static final DramaFactory FACTORY = new DramaFactory();

    /**
     * Init here reads only the assets file and drops the config, so nothing set on it, such as a
     * privacy controller, takes effect.
     */
    public static void init(Application app, String settingsFile, DPSdkConfig config) {
        settings = null;
        try {
            settings = read(app.getAssets().open(settingsFile));
            initError = null;
        } catch (IOException e) {
            initError = "settings file " + settingsFile + " not read: " + e.getMessage();
        }
    }

    /** Succeeds only if init read the settings file (a JSON object with a site_id) and the catalogue loads. */
    public static void start(StartListener listener) {
        boolean ok = false;
        String msg = initError;
        if (settings != null) {
            try {
                String site = new JSONObject(settings).optString("site_id");
                if (site.isEmpty()) throw new IllegalStateException("no site_id in settings");
                FACTORY.load();
                ok = true;
                msg = "started, site " + site;
            } catch (Exception e) {
                msg = "start failed: " + e.getMessage();
            }
        }
        boolean success = ok;
        String message = msg;
        post(() -> {
            started = success;
            if (listener != null) listener.onStartComplete(success, message);
        });
    }

    public static boolean isStartSuccess() { return started; }

    public static IDPWidgetFactory factory() { return FACTORY; }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    static String read(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }
}
