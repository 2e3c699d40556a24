// Stand-in for the ads SDK's reward listener under the app's name: told when a reward is earned.
package ads;

public interface AdRewardListener {
    void onRewardEarned();
}
