/*
 * Quest of type FARMER: QuestManager adds the configured materials to plants through the live list
 * getPlants returns, and numberOfPlants holds the config's amount. Its progress comes from broken
 * blocks, the same events miner quests get.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class QuestFarmer extends Quest {
    private List<Material> plants = new ArrayList<>();
    private int numberOfPlants;

    public QuestFarmer(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfPlants) {
        super(name, description, resetEachNDays, QuestTypeEnum.FARMER, difficultyLevel);
        this.numberOfPlants = numberOfPlants;
    }

    public List<Material> getPlants() {
        return plants;
    }

    public int getNumberOfPlants() {
        return numberOfPlants;
    }
}
