// Stand-in for Pangle GroMore's reward.RewardItem (the code reads none of its members).
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
