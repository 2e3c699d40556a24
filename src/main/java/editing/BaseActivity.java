package editing;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the app's screens: the fragment manager as {@code B()} and the activity-result
 * registry as {@code p}, with {@code o} numbering the keys registered on it.
 */
public class BaseActivity extends AppCompatActivity {
    public final AtomicInteger o = new AtomicInteger();
    public final ResultRegistry p = new ResultRegistry();

    public final FragmentManager B() {
        return getSupportFragmentManager();
    }

    public final class ResultRegistry {
        public final <I, O> ActivityResultLauncher<I> c(String key, LifecycleOwner owner,
                ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            return getActivityResultRegistry().register(key, owner, contract, callback);
        }
    }
}
