// Stand-in for the Google Mobile Ads reward listener.
package b4;

public interface q_2 {
    void onUserEarnedReward(t4.b_2 rewardItem);
}
