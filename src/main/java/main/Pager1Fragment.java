/*
 * Picks bucket 1 for PagerFragment, which wraps it modulo the scanned bucket count.
 */
package main;

/**
 * A page of one of the home screen's pagers: the pictures of the scanned bucket number 1.
 */
public class Pager1Fragment extends PagerFragment {
    public Pager1Fragment() {
        bucket = 1;
    }
}
