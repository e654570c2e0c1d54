/*
 * Quest of type ENGINEER, built like a builder quest: QuestManager fills materials through the
 * live list getMaterials returns, and numberOfPlacedBlocks holds the config's amount. Placed
 * blocks reach engineer and builder quests alike, with the block's material.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class QuestEngineer extends Quest {
    private List<Material> materials = new ArrayList<>();
    private int numberOfPlacedBlocks;

    public QuestEngineer(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfPlacedBlocks) {
        super(name, description, resetEachNDays, QuestTypeEnum.ENGINEER, difficultyLevel);
        this.numberOfPlacedBlocks = numberOfPlacedBlocks;
    }

    public List<Material> getMaterials() {
        return materials;
    }

    public int getNumberOfPlacedBlocks() {
        return numberOfPlacedBlocks;
    }
}
