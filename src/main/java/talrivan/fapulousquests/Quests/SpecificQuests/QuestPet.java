/*
 * Quest of type PET with two lists, both filled by QuestManager through their live getters:
 * animals from the config's entities and food from its materials. numberOfFeed holds the config's
 * amount; each right-click on an entity passes its type and the main-hand material.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class QuestPet extends Quest {
    private List<EntityType> animals = new ArrayList<>();
    private List<Material> food = new ArrayList<>();
    private int numberOfFeed;

    public QuestPet(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfFeed) {
        super(name, description, resetEachNDays, QuestTypeEnum.PET, difficultyLevel);
        this.numberOfFeed = numberOfFeed;
    }

    public List<EntityType> getAnimals() {
        return animals;
    }

    public List<Material> getFood() {
        return food;
    }

    public int getNumberOfFeed() {
        return numberOfFeed;
    }
}
