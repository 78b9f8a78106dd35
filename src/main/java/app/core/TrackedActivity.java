package app.core;

import android.app.Activity;

/**
 * While resumed and not released, a later resume leaves the controller as it is.
 */
public class TrackedActivity extends Activity
{

    public boolean released;
}
