/*
 * Quest of type WARRIOR: QuestManager adds the configured entities to entities through the live
 * list its getter returns, and numberOfKills holds the config's amount. Each kill by a player
 * passes the dead entity's type.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;

public class QuestWarrior extends Quest {
    private List<EntityType> entities = new ArrayList<>();
    private int numberOfKills;

    public QuestWarrior(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfKills) {
        super(name, description, resetEachNDays, QuestTypeEnum.WARRIOR, difficultyLevel);
        this.numberOfKills = numberOfKills;
    }

    public List<EntityType> getEntities() {
        return entities;
    }

    public int getNumberOfKills() {
        return numberOfKills;
    }
}
