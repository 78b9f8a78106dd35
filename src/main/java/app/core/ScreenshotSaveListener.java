package app.core;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.Toast;

import org.json.JSONObject;

public class ScreenshotSaveListener
implements MediaScannerConnection.OnScanCompletedListener
{

    public final PendingTask callback;
    public final JSONObject payload;

    @Override
    public void onScanCompleted(String path, Uri uri)
    {
        // Runs once the media scan of the saved file finishes. The reply is sent with success set
        // to true.
        Toaster.show("Screenshot saved to Gallery!", Toast.LENGTH_SHORT);
        MediaSessionCompat.putJson(payload, "success", true);
        callback.reply(payload).send();
    }
    public ScreenshotSaveListener(ScreenshotContext context, JSONObject json, PendingTask task)
    {
        super();
        payload = json;
        callback = task;
    }
}
