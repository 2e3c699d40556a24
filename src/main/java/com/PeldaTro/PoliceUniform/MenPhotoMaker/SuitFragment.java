/*
 * A pager page that sets the inherited bucket to 4, so PagerFragment shows that bucket.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import main.PagerFragment;

/**
 * The page of the home screen's suit pager: the pictures of the scanned bucket number 4.
 */
public class SuitFragment extends PagerFragment {
    public SuitFragment() {
        bucket = 4;
    }
}
