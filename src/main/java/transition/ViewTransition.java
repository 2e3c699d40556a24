package transition;

import androidx.transition.TransitionSet;

/**
 * A set of view transitions run together on a layout change (androidx.transition).
 */
public class ViewTransition extends TransitionSet {
}
