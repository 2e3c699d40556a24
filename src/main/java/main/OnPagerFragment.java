/*
 * Picks bucket 2 for PagerFragment, which wraps it modulo the scanned bucket count.
 */
package main;

/**
 * A page of one of the home screen's pagers: the pictures of the scanned bucket number 2.
 */
public class OnPagerFragment extends PagerFragment {
    public OnPagerFragment() {
        bucket = 2;
    }
}
