package com.app.util;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import callback.ActionCallback;
import impl.HttpApi;
import com.alibaba.fastjson.JSONObject;
import threading.ThreadManager;

/** Fetches a file into the cache folder in the background. */
public final class DownloadUtil {

    private DownloadUtil() {
    }

    /**
     * Downloads url (one under the server's address when it starts with "/"); callback gets the
     * file's path, or "" when it failed, on the main thread.
     */
    public static void load(String url, ActionCallback callback) {
        ThreadManager.getInstance().io().execute(() -> {
            String path = "";
            try {
                String address = url.startsWith("/") ? HttpApi.baseUrl() + url : url;
                File file = new File(HttpApi.context().getCacheDir(), "download_" + Integer.toHexString(address.hashCode()));
                HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
                if (c.getResponseCode() == 200) {
                    try (InputStream in = c.getInputStream()) {
                        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    path = file.getPath();
                }
            } catch (Exception e) {
                MLog.e("DownloadUtil", "cannot load " + url + ": " + e);
            }
            String result = path;
            ThreadManager.getInstance().main().execute(() -> callback.onAction(result, new JSONObject()));
        });
    }
}
