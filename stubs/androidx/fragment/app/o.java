// Stand-in for AndroidX Fragment under its obfuscated name, as the app's Creations page extends
// it: K(...) builds the view (onCreateView), T(view) fills it (onViewCreated), v() is the context.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class o extends Fragment {
    public View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void T(View view) {
    }

    public final Context v() {
        return requireContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return K(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        T(view);
    }
}
