// Stand-in for the Yandex Mobile Ads reward: carries nothing.
package com.yandex.mobile.ads.rewarded;

public class Reward {
}
