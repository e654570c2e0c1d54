/*
 * Tracks one player's state in one quest: a status, a numeric progress and the date from which a
 * waiting quest may run again. Progress added through addProgress is compared with the target
 * count of the quest's type. Reaching the target announces completion, sets ENDED and zeroes
 * progress. A later endQuest call hands out the rewards and moves the entry to WAITING or straight
 * back to ONGOING, depending on the quest's reset interval. checkAvailability turns WAITING back
 * into ONGOING once the date has passed, and toString renders a coloured one-line summary for each
 * status.
 */
package talrivan.fapulousquests.PlayerQuest;

import talrivan.fapulousquests.DefaultMessages;
import talrivan.fapulousquests.TalrivanQuests;
import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestManager;
import talrivan.fapulousquests.Quests.QuestReward;
import talrivan.fapulousquests.Quests.QuestTypeEnum;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerQuest {

  private Quest quest;
  private String playerName;
  private PlayerQuestStatus status;
  private double progress;
  /**
   * Moment from which a WAITING entry may become ONGOING again; it is only read by
   * checkAvailability and by the WAITING branch of toString.
   */
  private Date availableDate;

  /**
   * A fresh entry is ONGOING with zero progress, and its available date is now, so it counts as
   * available at once.
   */
  public PlayerQuest(String playerName, Quest quest) {
    this.playerName = playerName;
    this.quest = quest;
    this.status = PlayerQuestStatus.ONGOING;
    this.progress = 0;
    this.availableDate = new Date();
  }

  /**
   * Restores an entry with saved values exactly as given; nothing is checked or recomputed.
   */
  public PlayerQuest(
    String playerName,
    Quest quest,
    PlayerQuestStatus status,
    double progress,
    Date availableDate
  ) {
    this.playerName = playerName;
    this.quest = quest;
    this.status = status;
    this.progress = progress;
    this.availableDate = availableDate;
  }

  /**
   * Sets the available date to now plus amount units of the Calendar field addType; for example,
   * DATE with 3 at noon on Monday gives noon on Thursday.
   */
  private void setAvailableDate(int addType, int amount) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(new Date());
    cal.add(addType, amount);
    this.availableDate = cal.getTime();
  }

  /**
   * Pays out a finished quest and schedules its next run. A reset interval of 0 makes it ONGOING
   * again immediately, a positive N puts it in WAITING for N days, and a negative value puts it in
   * WAITING for 100 years. The player is looked up by name on the server for each step, so they
   * must be online when this runs. Nothing here checks the current status; the caller decides
   * which entries are paid.
   */
  public void endQuest() {
    TalrivanQuests plugin = TalrivanQuests.getPlugin(TalrivanQuests.class);
    int resetEachNDays = quest.getResetEachNDays();

    if (resetEachNDays == 0) {
      this.status = PlayerQuestStatus.ONGOING;
    } else {
      this.status = PlayerQuestStatus.WAITING;
      if (resetEachNDays > 0) setAvailableDate(
        Calendar.DATE,
        quest.getResetEachNDays()
      );
      else setAvailableDate(Calendar.YEAR, 100);
    }
    QuestReward qr = quest.getReward();
    // Each reward item is dropped into the world at the player's location rather than placed in
    // the inventory.
    for (ItemStack elem : qr.getRewardItems()) {
      plugin
        .getServer()
        .getPlayer(playerName)
        .getLocation()
        .getWorld()
        .dropItem(
          plugin.getServer().getPlayer(playerName).getLocation(),
          elem
        );
    }
    plugin.getServer().getPlayer(playerName).giveExp(qr.getRewardXP());
    plugin
      .getServer()
      .getPlayer(playerName)
      .sendMessage(DefaultMessages.rewardsCommand(quest.getReward()));
  }

  /**
   * Only announces completion, plays the difficulty effect and marks the entry ENDED with progress
   * zeroed; the rewards themselves are given later by endQuest.
   */
  private void closeQuest() {
    TalrivanQuests plugin = TalrivanQuests.getPlugin(TalrivanQuests.class);
    QuestManager qm = plugin.getQuestManager();

    Player player = plugin.getServer().getPlayer(playerName);
    player.sendMessage(DefaultMessages.completedQuest(quest.getName()));
    player.sendMessage(DefaultMessages.getRewards());

    qm.playParticleSoundEffect(player, quest.getDifficultyLevel());
    this.status = PlayerQuestStatus.ENDED;
    this.progress = 0;
  }

  /**
   * Casts the quest to the subclass that matches its type and compares progress with that
   * subclass's target count. For example, progress 9.5 against a target of 10 gives false, and 10
   * gives true. A type without a case here never completes. The cast relies on the type enum
   * matching the quest's actual class.
   */
  private boolean isDone() {
    QuestTypeEnum questType = this.quest.getQuestType();
    switch (questType) {
      case EXPLORER:
        QuestExplorer questExplorer = (QuestExplorer) this.quest;
        if (this.progress >= questExplorer.getNumberOfBlocks()) {
          return true;
        }
        break;
      case WARRIOR:
        QuestWarrior questWarrior = (QuestWarrior) this.quest;
        if (this.progress >= questWarrior.getNumberOfKills()) {
          return true;
        }
        break;
      case MINER:
        QuestMiner questMiner = (QuestMiner) this.quest;
        if (this.progress >= questMiner.getNumberOfBlocks()) {
          return true;
        }
        break;
      case FARMER:
        QuestFarmer questFarmer = (QuestFarmer) this.quest;
        if (this.progress >= questFarmer.getNumberOfPlants()) {
          return true;
        }
        break;
      case CRAFTER:
        QuestCrafter questCrafter = (QuestCrafter) this.quest;
        if (this.progress >= questCrafter.getNumberOfCraftedItems()) {
          return true;
        }
        break;
      case ENGINEER:
        QuestEngineer questEngineer = (QuestEngineer) this.quest;
        if (this.progress >= questEngineer.getNumberOfPlacedBlocks()) {
          return true;
        }
        break;
      case PET:
        QuestPet questPet = (QuestPet) this.quest;
        if (this.progress >= questPet.getNumberOfFeed()) {
          return true;
        }
        break;
      case VET:
        QuestVet questVet = (QuestVet) this.quest;
        if (this.progress >= questVet.getNumberOfBreed()) {
          return true;
        }
        break;
      case BUILDER:
        QuestBuilder questBuilder = (QuestBuilder) this.quest;
        if (this.progress >= questBuilder.getNumberOfPlacedBlocks()) {
          return true;
        }
        break;
      case WIZARD:
        QuestWizard questWizard = (QuestWizard) this.quest;
        if (this.progress >= questWizard.getNumberOfIngredients()) {
          return true;
        }
        break;
      default:
        break;
    }
    return false;
  }

  /**
   * Promotes WAITING to ONGOING once now is at or after the available date, then reports whether
   * the entry is ONGOING. An ENDED entry stays ENDED and yields false, so it receives no progress
   * until endQuest has run.
   */
  public boolean checkAvailability() {
    Date todayDate = new Date();
    if (
      todayDate.compareTo(this.availableDate) >= 0 &&
      this.status == PlayerQuestStatus.WAITING
    ) {
      this.status = PlayerQuestStatus.ONGOING;
    }
    return this.status == PlayerQuestStatus.ONGOING;
  }

  public Quest getQuest() {
    return quest;
  }

  public void setQuest(Quest quest) {
    this.quest = quest;
  }

  public String getPlayerName() {
    return playerName;
  }

  public void setPlayerName(String playerName) {
    this.playerName = playerName;
  }

  public PlayerQuestStatus getStatus() {
    return status;
  }

  public void setStatus(PlayerQuestStatus status) {
    this.status = status;
  }

  public double getProgress() {
    return progress;
  }

  public void setProgress(double progress) {
    this.progress = progress;
  }

  /**
   * The completion check runs after every increment, so the step that reaches the target closes
   * the quest in the same call.
   */
  public void addProgress(double plusProgress) {
    this.progress += plusProgress;
    if (isDone()) closeQuest();
  }

  public Date getAvailableDate() {
    return availableDate;
  }

  public void setAvailableDate(Date availableDate) {
    this.availableDate = availableDate;
  }

  @Override
  public String toString() {
    // Day-month-year with a 24-hour clock, used only for the WAITING line.
    SimpleDateFormat formatDate = new SimpleDateFormat(
      "dd-MM-yyyy HH:mm:ss"
    );
    String rootString =
      DefaultMessages.tag() +
      ChatColor.BLUE +
      " '" +
      this.quest.getName() +
      "'" +
      ChatColor.RESET +
      "" +
      ChatColor.WHITE +
      " id: " +
      this.quest.getId();
    // WAITING shows the date and ENDED points to the rewards command. Every other status falls
    // through to the progress line, where progress is truncated to an int before the target; for
    // example, 7.8 against a Miner target of 20 shows "7/20 (Miner)".
    if (this.status == PlayerQuestStatus.WAITING) return (
      rootString +
      ", available on " +
      ChatColor.YELLOW +
      formatDate.format(this.availableDate)
    );
    else if (this.status == PlayerQuestStatus.ENDED) return (
      rootString +
      ", ended, " +
      ChatColor.BOLD +
      "'/fq rewards'" +
      ChatColor.RESET +
      ChatColor.WHITE +
      " to get your rewards"
    );
    else {
      QuestTypeEnum type = this.quest.getQuestType();
      rootString =
        rootString +
        ", ongoing, progress: " +
        ChatColor.YELLOW +
        ((int) this.progress) +
        "/";
      // At most one of these ifs matches. A type without a branch leaves the string ending in "/".
      if (type == QuestTypeEnum.MINER) rootString =
        rootString +
        ((QuestMiner) this.quest).getNumberOfBlocks() +
        "" +
        ChatColor.DARK_GRAY +
        " (Miner)";
      if (type == QuestTypeEnum.WARRIOR) rootString =
        rootString +
        ((QuestWarrior) this.quest).getNumberOfKills() +
        "" +
        ChatColor.DARK_RED +
        " (Warrior)";
      if (type == QuestTypeEnum.EXPLORER) rootString =
        rootString +
        ((QuestExplorer) this.quest).getNumberOfBlocks() +
        "" +
        ChatColor.DARK_GREEN +
        " (Explorer)";
      if (type == QuestTypeEnum.FARMER) rootString =
        rootString +
        ((QuestFarmer) this.quest).getNumberOfPlants() +
        "" +
        ChatColor.GREEN +
        " (Farmer)";
      if (type == QuestTypeEnum.CRAFTER) rootString =
        rootString +
        ((QuestCrafter) this.quest).getNumberOfCraftedItems() +
        "" +
        ChatColor.DARK_AQUA +
        " (Crafter)";
      if (type == QuestTypeEnum.ENGINEER) rootString =
        rootString +
        ((QuestEngineer) this.quest).getNumberOfPlacedBlocks() +
        "" +
        ChatColor.RED +
        " (Engineer)";
      if (type == QuestTypeEnum.PET) rootString =
        rootString +
        ((QuestPet) this.quest).getNumberOfFeed() +
        "" +
        ChatColor.GRAY +
        " (Pet)";
      if (type == QuestTypeEnum.VET) rootString =
        rootString +
        ((QuestVet) this.quest).getNumberOfBreed() +
        "" +
        ChatColor.LIGHT_PURPLE +
        " (Vet)";
      if (type == QuestTypeEnum.BUILDER) rootString =
        rootString +
        ((QuestBuilder) this.quest).getNumberOfPlacedBlocks() +
        "" +
        ChatColor.GOLD +
        " (Builder)";
      if (type == QuestTypeEnum.WIZARD) rootString =
        rootString +
        ((QuestWizard) this.quest).getNumberOfIngredients() +
        "" +
        ChatColor.DARK_PURPLE +
        " (Wizard)";
      return rootString;
    }
  }
}
