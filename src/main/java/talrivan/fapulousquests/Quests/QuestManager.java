/*
 * Turns each entry under 'quests' in the plug-in config into a Quest subclass with its material
 * and entity lists and a reward, and keeps them in one list that /fq quests and the restoring of
 * players.yml read. playParticleSoundEffect separately plays the completion effect for a
 * difficulty.
 */
package talrivan.fapulousquests.Quests;

import talrivan.fapulousquests.Quests.SpecificQuests.QuestBuilder;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestCrafter;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestEngineer;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestExplorer;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestFarmer;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestMiner;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestPet;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestVet;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestWarrior;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestWizard;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Holds the quests of the server, read from the "quests" section of config.yml.
 */
public class QuestManager {
    private List<Quest> quests = new ArrayList<>();

    /**
     * A quest that cannot be read is skipped with a warning; the others still load.
     */
    public QuestManager(ConfigurationSection config, Logger logger) {
        // config must contain a 'quests' section; otherwise section is null and getKeys throws
        // NullPointerException outside the try.
        ConfigurationSection section = config.getConfigurationSection("quests");
        for (String name : section.getKeys(false)) {
            // A failing quest is left out entirely, so no half-built quest reaches the list.
            try {
                quests.add(loadQuest(name, section.getConfigurationSection(name)));
            } catch (RuntimeException e) {
                // The name sits between the first pair of single quotes; the test splits on them
                // to read it.
                logger.warning("Skipped quest '" + name + "': " + e.getMessage());
            }
        }
    }

    private Quest loadQuest(String name, ConfigurationSection config) {
        String description = config.getString("description");
        // getInt gives 0 for a missing key, so a missing amount or resetEachNDays becomes 0.
        int reset = config.getInt("resetEachNDays");
        int amount = config.getInt("amount");
        // A missing difficulty makes getString return null and toUpperCase throw
        // NullPointerException; an unknown one such as 'insane' throws IllegalArgumentException.
        // Both skip the quest.
        QuestDifficultyLevelEnum difficulty = QuestDifficultyLevelEnum.valueOf(config.getString("difficulty").toUpperCase());
        List<Material> materials = new ArrayList<>();
        // Names must match the enum exactly, upper case included; a missing list is empty, and a
        // wrong name such as STONEE skips the quest.
        for (String material : config.getStringList("materials"))
            materials.add(Material.valueOf(material));
        List<EntityType> entities = new ArrayList<>();
        for (String entity : config.getStringList("entities"))
            entities.add(EntityType.valueOf(entity));

        // A type word toThis cannot map, such as 'swim' in the test, gives null and skips the
        // quest.
        String type = QuestTypeEnum.checkQuestType(config.getString("type"));
        QuestTypeEnum questType = QuestTypeEnum.toThis(type);
        if (questType == null)
            throw new IllegalArgumentException("unknown type " + type);
        Quest quest;
        // Each case fills only the lists its type uses, so materials given to an EXPLORER or
        // entities given to a MINER are ignored.
        switch (questType) {
            case EXPLORER:
                quest = new QuestExplorer(name, description, reset, difficulty, amount);
                break;
            case WARRIOR:
                quest = new QuestWarrior(name, description, reset, difficulty, amount);
                ((QuestWarrior) quest).getEntities().addAll(entities);
                break;
            case FARMER:
                quest = new QuestFarmer(name, description, reset, difficulty, amount);
                ((QuestFarmer) quest).getPlants().addAll(materials);
                break;
            case MINER:
                quest = new QuestMiner(name, description, reset, difficulty, amount);
                ((QuestMiner) quest).getTypesOfBlock().addAll(materials);
                break;
            case CRAFTER:
                quest = new QuestCrafter(name, description, reset, difficulty, amount);
                ((QuestCrafter) quest).getItemsToCraft().addAll(materials);
                break;
            case ENGINEER:
                quest = new QuestEngineer(name, description, reset, difficulty, amount);
                ((QuestEngineer) quest).getMaterials().addAll(materials);
                break;
            case BUILDER:
                quest = new QuestBuilder(name, description, reset, difficulty, amount);
                ((QuestBuilder) quest).getMaterials().addAll(materials);
                break;
            case PET:
                quest = new QuestPet(name, description, reset, difficulty, amount);
                ((QuestPet) quest).getAnimals().addAll(entities);
                ((QuestPet) quest).getFood().addAll(materials);
                break;
            case VET:
                quest = new QuestVet(name, description, reset, difficulty, amount);
                ((QuestVet) quest).getAnimals().addAll(entities);
                break;
            // Every type without a case above, WIZARD among them, ends up here.
            default:
                QuestWizard wizard = new QuestWizard(name, description, reset, difficulty, amount);
                for (Material ingredient : materials) {
                    try {
                        wizard.addIngredient(ingredient);
                    } catch (IllegalArgumentException e) {
                        // Rethrown so the warning names the material, e.g. 'STONE is no brewing
                        // ingredient'; the first bad ingredient ends the loop.
                        throw new IllegalArgumentException(ingredient + " is no brewing ingredient");
                    }
                }
                quest = wizard;
        }

        List<ItemStack> items = new ArrayList<>();
        // reward.items maps material names to counts, e.g. IRON_INGOT: 2 becomes one stack of two
        // iron ingots; without the section the reward has no items.
        ConfigurationSection itemSection = config.getConfigurationSection("reward.items");
        if (itemSection != null)
            for (String material : itemSection.getKeys(false))
                items.add(new ItemStack(Material.valueOf(material), itemSection.getInt(material)));
        quest.setReward(new QuestReward(items, config.getInt("reward.xp")));
        return quest;
    }

    public List<Quest> getQuests() {
        // The live list, not a copy, so callers see and can change the manager's quests.
        return quests;
    }

    /**
     * The harder the quest, the grander the effect.
     */
    public void playParticleSoundEffect(Player player, QuestDifficultyLevelEnum difficultyLevel) {
        Location location = player.getLocation();
        // HARD and any other value fall to default; the test's flame and level-up sound for Zombie
        // hunter are the MEDIUM case.
        switch (difficultyLevel) {
            case EASY:
                // Called on a Player, spawnParticle and playSound reach only that player; the
                // sound plays at volume 1 and pitch 1.
                player.spawnParticle(Particle.HEART, location, 10);
                player.playSound(location, Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                break;
            case MEDIUM:
                player.spawnParticle(Particle.FLAME, location, 30);
                player.playSound(location, Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
                break;
            default:
                player.spawnParticle(Particle.END_ROD, location, 60);
                player.playSound(location, Sound.UI_TOAST_CHALLENGE_COMPLETE, 1, 1);
        }
    }
}
