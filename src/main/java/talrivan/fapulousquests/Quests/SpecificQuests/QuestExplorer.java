/*
 * Quest of type EXPLORER with no material or entity list: numberOfBlocks holds the config's
 * amount, and QuestsListener's progress for it is the distance moved, fractions included.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

public class QuestExplorer extends Quest {
    private int numberOfBlocks;

    public QuestExplorer(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfBlocks) {
        super(name, description, resetEachNDays, QuestTypeEnum.EXPLORER, difficultyLevel);
        this.numberOfBlocks = numberOfBlocks;
    }

    public int getNumberOfBlocks() {
        return numberOfBlocks;
    }
}
