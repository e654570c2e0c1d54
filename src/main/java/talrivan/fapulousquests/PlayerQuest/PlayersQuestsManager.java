/*
 * Keeps every PlayerQuest for all players in one list and answers queries over it by player name.
 * Event handling asks getAvailablePlayerQuests for a quest type plus event details. Each
 * type-specific check accepts the event when the quest's filter list is empty or contains the
 * given material or entity. Progress is then routed back by quest id and player name to
 * PlayerQuest.addProgress. endPlayerQuests pays out entries that have reached ENDED, and
 * setPlayerMissingQuests creates entries for configured quests the player does not hold yet.
 */
package talrivan.fapulousquests.PlayerQuest;

import talrivan.fapulousquests.TalrivanQuests;
import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestManager;
import talrivan.fapulousquests.Quests.QuestTypeEnum;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestBuilder;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestCrafter;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestEngineer;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestFarmer;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestMiner;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestPet;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestVet;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestWarrior;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestWizard;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class PlayersQuestsManager {

  /**
   * A single flat list shared by all players; entries are matched on the name string, and every
   * lookup scans the whole list.
   */
  private List<PlayerQuest> playersQuests;

  public PlayersQuestsManager() {
    this.playersQuests = new ArrayList<>();
  }

  public List<PlayerQuest> getPlayersQuests() {
    return playersQuests;
  }

  /**
   * All check methods follow the same rule: an empty filter list accepts anything. For example,
   * with items [STICK], crafting TORCH gives false, while an empty list gives true.
   */
  private boolean checkCrafterQuest(Quest quest, Material craftedItem) {
    QuestCrafter questCrafter = (QuestCrafter) quest;
    List<Material> items = questCrafter.getItemsToCraft();
    return items.size() == 0 || items.contains(craftedItem);
  }

  private boolean checkEngineerQuest(Quest quest, Material material) {
    QuestEngineer questEngineer = (QuestEngineer) quest;
    List<Material> materials = questEngineer.getMaterials();
    return materials.size() == 0 || materials.contains(material);
  }

  /**
   * Both filters must pass independently: the animal against the animal list and the food against
   * the food list, each with the same empty-means-any rule.
   */
  private boolean checkPetQuest(
    Quest quest,
    EntityType animal,
    Material material
  ) {
    QuestPet questPet = (QuestPet) quest;
    List<EntityType> pets = questPet.getAnimals();
    List<Material> food = questPet.getFood();

    return (
      (pets.size() == 0 || pets.contains(animal)) &&
      (food.size() == 0 || food.contains(material))
    );
  }

  private boolean checkFarmerQuest(Quest quest, Material material) {
    QuestFarmer questFarmer = (QuestFarmer) quest;
    List<Material> plants = questFarmer.getPlants();
    return plants.size() == 0 || plants.contains(material);
  }

  private boolean checkWarriorQuest(Quest quest, EntityType entity) {
    QuestWarrior questWarrior = (QuestWarrior) quest;
    List<EntityType> entities = questWarrior.getEntities();
    return entities.size() == 0 || entities.contains(entity);
  }

  private boolean checkMinerQuest(Quest quest, Material material) {
    QuestMiner questMiner = (QuestMiner) quest;
    List<Material> materials = questMiner.getTypesOfBlock();
    return materials.size() == 0 || materials.contains(material);
  }

  private boolean checkVetQuest(Quest quest, EntityType entity) {
    QuestVet questVet = (QuestVet) quest;
    List<EntityType> animals = questVet.getAnimals();
    return animals.size() == 0 || animals.contains(entity);
  }

  private boolean checkBuilderQuest(Quest quest, Material material) {
    QuestBuilder questBuilder = (QuestBuilder) quest;
    List<Material> materials = questBuilder.getMaterials();
    return materials.size() == 0 || materials.contains(material);
  }

  private boolean checkBrewerQuest(Quest quest, Material ingredient) {
    QuestWizard questWizard = (QuestWizard) quest;
    List<Material> ingredients = questWizard.getIngredients();
    return ingredients.size() == 0 || ingredients.contains(ingredient);
  }

  /**
   * Returns the player's available entries of the given type that accept the event. args depends
   * on the type: nothing for EXPLORER, (EntityType, Material) for PET, EntityType for WARRIOR and
   * VET, and a Material for the rest. checkAvailability can switch WAITING entries to ONGOING as a
   * side effect. The exception for an unknown type is only thrown when an entry of that type is
   * available, because the switch runs per matching entry.
   */
  public List<PlayerQuest> getAvailablePlayerQuests(
    QuestTypeEnum questType,
    Player player,
    Object... args
  ) {
    String name = player.getName();
    List<PlayerQuest> playerQuests = getPlayerQuests(player);
    List<PlayerQuest> resPlayerQuests = new ArrayList<>();

    for (PlayerQuest elem : playerQuests) {
      Quest quest = elem.getQuest();
      if (
        elem.getPlayerName().equals(name) &&
        quest.getQuestType().equals(questType) &&
        elem.checkAvailability()
      ) {
        // args is cast to the class expected by each case, so a value of another class raises
        // ClassCastException.
        switch (questType) {
          case EXPLORER:
            resPlayerQuests.add(elem);
            break;
          case MINER:
            if (checkMinerQuest(quest, (Material) args[0])) {
              resPlayerQuests.add(elem);
            }
            break;
          case WARRIOR:
            if (checkWarriorQuest(quest, (EntityType) args[0])) {
              resPlayerQuests.add(elem);
            }
            break;
          case FARMER:
            if (checkFarmerQuest(quest, (Material) args[0])) {
              resPlayerQuests.add(elem);
            }
            break;
          case ENGINEER:
            if (checkEngineerQuest(quest, (Material) args[0])) {
              resPlayerQuests.add(elem);
            }
            break;
          case CRAFTER:
            if (checkCrafterQuest(quest, (Material) args[0])) {
              resPlayerQuests.add(elem);
            }
            break;
          case PET:
            if (
              checkPetQuest(quest, (EntityType) args[0], (Material) args[1])
            ) {
              resPlayerQuests.add(elem);
            }
            break;
          case VET:
            if (checkVetQuest(quest, (EntityType) args[0])) {
              resPlayerQuests.add(elem);
            }
            break;
          case BUILDER:
            if (checkBuilderQuest(quest, (Material) args[0])) {
              resPlayerQuests.add(elem);
            }
            break;
          case WIZARD:
            if (checkBrewerQuest(quest, (Material) args[0])) {
              resPlayerQuests.add(elem);
            }
            break;
          default:
            throw new IllegalArgumentException(
              "Argument questType isn't valid"
            );
        }
      }
    }
    return resPlayerQuests;
  }

  /**
   * Returns a new list each call, but its elements are the stored entries themselves, so changes
   * to them affect the manager's state.
   */
  public List<PlayerQuest> getPlayerQuests(Player player) {
    String name = player.getName();
    List<PlayerQuest> playerQuests = new ArrayList<>();
    for (PlayerQuest elem : this.playersQuests) {
      if (elem.getPlayerName().equals(name)) {
        playerQuests.add(elem);
      }
    }
    return playerQuests;
  }

  public List<PlayerQuest> getPlayerQuests(
    Player player,
    PlayerQuestStatus wantedStatus
  ) {
    String name = player.getName();
    List<PlayerQuest> playerQuests = new ArrayList<>();
    for (PlayerQuest elem : this.playersQuests) {
      if (
        elem.getPlayerName().equals(name) &&
        elem.getStatus() == wantedStatus
      ) {
        playerQuests.add(elem);
      }
    }
    return playerQuests;
  }

  /**
   * Adds one ONGOING entry for each configured quest whose id the player does not hold yet, so
   * repeated calls add nothing new for quests already present.
   */
  public void setPlayerMissingQuests(Player player) {
    TalrivanQuests plugin = TalrivanQuests.getPlugin(TalrivanQuests.class);
    QuestManager questManager = plugin.getQuestManager();
    for (Quest quest : questManager.getQuests()) {
      if (playerHasQuest(player, quest) == false) {
        addPlayerQuest(player, quest);
      }
    }
  }

  /**
   * Matches quests by id.
   */
  public boolean playerHasQuest(Player player, Quest quest) {
    // Both the player name and the quest id must match; the first hit ends the scan.
    for (PlayerQuest pq : this.playersQuests) {
      if (
        pq.getPlayerName().equals(player.getName()) &&
        pq.getQuest().getId() == quest.getId()
      ) {
        return true;
      }
    }
    return false;
  }

  public void addPlayerQuest(PlayerQuest playerQuest) {
    this.playersQuests.add(playerQuest);
  }

  /**
   * The new entry starts ONGOING with zero progress and is immediately available.
   */
  public void addPlayerQuest(Player player, Quest quest) {
    PlayerQuest newPlayerQuest = new PlayerQuest(player.getName(), quest);
    this.playersQuests.add(newPlayerQuest);
  }

  /**
   * The entry with the same quest id and player name gets the progress.
   */
  public void addProgressToPlayerQuest(
    double plusProgress,
    PlayerQuest playerQuest
  ) {
    // Because matching uses id and name rather than object identity, an equal copy of a stored
    // entry also works. Every matching entry receives the increment, and each addProgress call may
    // close its quest.
    int questId = playerQuest.getQuest().getId();
    String playerName = playerQuest.getPlayerName();

    for (PlayerQuest elem : this.playersQuests) {
      if (
        elem.getQuest().getId() == questId &&
        elem.getPlayerName().equals(playerName)
      ) {
        elem.addProgress(plusProgress);
      }
    }
  }

  /**
   * Pays out every ENDED entry of the player; endQuest moves each one to WAITING or ONGOING, so an
   * immediate second call pays nothing.
   */
  public void endPlayerQuests(Player player) {
    String playerName = player.getName();
    for (PlayerQuest elem : this.playersQuests) {
      if (
        elem.getPlayerName().equals(playerName) &&
        elem.getStatus().equals(PlayerQuestStatus.ENDED)
      ) {
        elem.endQuest();
      }
    }
  }

  /**
   * One summary line per entry, in list order.
   */
  public List<String> getPlayerQuestsToString(Player player) {
    List<PlayerQuest> quests = getPlayerQuests(player);
    List<String> messages = new ArrayList<>();
    for (PlayerQuest elem : quests) messages.add(elem.toString());

    return messages;
  }

  /**
   * Same as above, limited to entries with the requested status.
   */
  public List<String> getPlayerQuestsToString(
    Player player,
    PlayerQuestStatus wantedStatus
  ) {
    List<PlayerQuest> quests = getPlayerQuests(player, wantedStatus);
    List<String> messages = new ArrayList<>();
    for (PlayerQuest elem : quests) messages.add(elem.toString());

    return messages;
  }
}
