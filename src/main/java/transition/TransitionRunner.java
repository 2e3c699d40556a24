/*
 * Hands the set to TransitionManager, which records the root's views now and animates the next
 * layout change.
 */
package transition;

import android.view.ViewGroup;

import androidx.transition.TransitionManager;

/**
 * Runs a transition on the next layout change of a view group.
 */
public final class TransitionRunner {
    public static void beginDelayed(ViewGroup root, ViewTransition transition) {
        TransitionManager.beginDelayedTransition(root, transition);
    }
}
