/*
 * Builds the chat strings players get; each ChatColor turns into its colour code when
 * concatenated, colouring the text that follows it.
 */
package talrivan.fapulousquests;

import talrivan.fapulousquests.Quests.QuestReward;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;

/**
 * The messages that players get, each starting with the plug-in's tag.
 */
public class DefaultMessages {

  public static String tag() {
    return ChatColor.GOLD + "[FapulousQuests]" + ChatColor.RESET;
  }

  public static String completedQuest(String questName) {
    return tag() + ChatColor.GREEN + " Quest '" + questName + "' completed!";
  }

  public static String getRewards() {
    // RESET clears the bold as well, so WHITE has to be set again for the rest.
    return tag() + ChatColor.WHITE + " Type " + ChatColor.BOLD + "'/fq rewards'" +
      ChatColor.RESET + ChatColor.WHITE + " to get your rewards";
  }

  public static String rewardsCommand(QuestReward reward) {
    String message =
      tag() + ChatColor.WHITE + " Rewards: " + reward.getRewardXP() + " XP";
    // Each item follows the XP as amount and material, e.g. '30 XP, 2 IRON_INGOT'.
    for (ItemStack item : reward.getRewardItems()) message =
      message + ", " + item.getAmount() + " " + item.getType();
    return message;
  }
}
