package editing;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/** Base of the app's screens: the fragment manager as {@code B()}. */
public class BaseActivity extends AppCompatActivity {
    public final FragmentManager B() {
        return getSupportFragmentManager();
    }
}
