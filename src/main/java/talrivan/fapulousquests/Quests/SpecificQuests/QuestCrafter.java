/*
 * Quest of type CRAFTER: QuestManager fills itemsToCraft after construction through the live list
 * its getter returns, and numberOfCraftedItems holds the config's amount. Its progress comes from
 * craft events as the recipe's result amount and material.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class QuestCrafter extends Quest {
    private List<Material> itemsToCraft = new ArrayList<>();
    private int numberOfCraftedItems;

    public QuestCrafter(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfCraftedItems) {
        super(name, description, resetEachNDays, QuestTypeEnum.CRAFTER, difficultyLevel);
        this.numberOfCraftedItems = numberOfCraftedItems;
    }

    public List<Material> getItemsToCraft() {
        return itemsToCraft;
    }

    public int getNumberOfCraftedItems() {
        return numberOfCraftedItems;
    }
}
