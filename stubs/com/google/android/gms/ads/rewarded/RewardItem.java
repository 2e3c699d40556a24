// Stand-in for the Google Mobile Ads SDK's RewardItem (the code reads nothing from it).
package com.google.android.gms.ads.rewarded;

/**
 * Unlike the SDK's RewardItem, this one declares no getAmount() or getType(), so no amount or type
 * can be read.
 */
public interface RewardItem {
}
