/*
 * Reads a raw Android resource as an animation stream, opening it afresh through the application's
 * resources on every openReader call.
 */
package app.animation.source;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class ResourceSource extends StreamSource {
    private final Context appContext;
    private final int resourceId;

    public ResourceSource(Context context, int resourceId) {
        // Only the application context is kept, so holding this source does not keep an Activity
        // context alive.
        this.appContext = context.getApplicationContext();
        this.resourceId = resourceId;
    }

    @Override
    protected InputStream openStream() throws IOException {
        return appContext.getResources().openRawResource(resourceId);
    }
}
