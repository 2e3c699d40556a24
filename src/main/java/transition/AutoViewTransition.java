/*
 * Builds a sequential set: fade out, then move and resize the views that stay, then fade in the
 * new ones.
 */
package transition;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;

/**
 * Fades out what goes, moves what stays, then fades in what comes, as androidx's AutoTransition.
 */
public class AutoViewTransition extends ViewTransition {
    public AutoViewTransition() {
        setOrdering(ORDERING_SEQUENTIAL);
        addTransition(new Fade(Fade.OUT)).addTransition(new ChangeBounds()).addTransition(new Fade(Fade.IN));
    }
}
