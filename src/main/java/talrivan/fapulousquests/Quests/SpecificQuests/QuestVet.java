/*
 * Quest of type VET: QuestManager adds the configured entities to animals through the live list
 * getAnimals returns, and numberOfBreed holds the config's amount. Progress comes from breeding
 * done by a player, passing the newborn's entity type.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;

public class QuestVet extends Quest {
    private List<EntityType> animals = new ArrayList<>();
    private int numberOfBreed;

    public QuestVet(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfBreed) {
        super(name, description, resetEachNDays, QuestTypeEnum.VET, difficultyLevel);
        this.numberOfBreed = numberOfBreed;
    }

    public List<EntityType> getAnimals() {
        return animals;
    }

    public int getNumberOfBreed() {
        return numberOfBreed;
    }
}
