/*
 * Quest of type MINER: QuestManager adds the configured materials to typesOfBlock through the live
 * list its getter returns, and numberOfBlocks holds the config's amount. Each broken block is
 * offered to miner and farmer quests with its material.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class QuestMiner extends Quest {
    private List<Material> typesOfBlock = new ArrayList<>();
    private int numberOfBlocks;

    public QuestMiner(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfBlocks) {
        super(name, description, resetEachNDays, QuestTypeEnum.MINER, difficultyLevel);
        this.numberOfBlocks = numberOfBlocks;
    }

    public List<Material> getTypesOfBlock() {
        return typesOfBlock;
    }

    public int getNumberOfBlocks() {
        return numberOfBlocks;
    }
}
