package talrivan.fapulousquests.Quests;

import java.util.List;

import org.bukkit.inventory.ItemStack;

/**
 * What endQuest pays: items dropped at the player's feet and experience.
 */
public class QuestReward {
    private List<ItemStack> rewardItems;
    private int rewardXP;

    public QuestReward(List<ItemStack> rewardItems, int rewardXP) {
        this.rewardItems = rewardItems;
        this.rewardXP = rewardXP;
    }

    public List<ItemStack> getRewardItems() {
        return rewardItems;
    }

    public int getRewardXP() {
        return rewardXP;
    }
}
