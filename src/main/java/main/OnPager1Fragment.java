/*
 * Picks bucket 3 for PagerFragment, which wraps it modulo the scanned bucket count.
 */
package main;

/**
 * A page of one of the home screen's pagers: the pictures of the scanned bucket number 3.
 */
public class OnPager1Fragment extends PagerFragment {
    public OnPager1Fragment() {
        bucket = 3;
    }
}
