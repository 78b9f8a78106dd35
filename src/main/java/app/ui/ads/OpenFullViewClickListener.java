/*
 * Click handler for one chapter row that starts the fullview activity and passes that row's text
 * under the "text" extra, using the adapter's context to build and launch the intent.
 */
package app.ui.ads;

import android.content.Intent;
import android.view.View;

import com.zalvero.romanticurdunovels.fullview;

public class OpenFullViewClickListener implements View.OnClickListener {
    public final ChapterListAdapter adapter;

    public final String text;

    public OpenFullViewClickListener(ChapterListAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // Open the full view with the chapter text
        Intent i = new Intent(adapter.context, fullview.class);
        i.putExtra("text", text);
        adapter.context.startActivity(i);
    }
}
