/*
 * Logs only the result code of each returned activity result; the returned Intent's data is not
 * read.
 */
package editing;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Callback of the result launcher the editor registers when it is built: logs what comes back. */
public class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    @Override
    public void onActivityResult(ActivityResult result) {
        Log.d("ActivityResultHandler", "result " + result.getResultCode());
    }
}
