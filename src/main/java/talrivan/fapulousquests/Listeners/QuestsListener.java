/*
 * Listens to Bukkit events and turns each into a quest type, the acting player, an amount and the
 * event's matching values, which addProgress hands to PlayersQuestsManager; which entries count is
 * up to getAvailablePlayerQuests. A join instead asks the manager to give the player the quests
 * they lack.
 */
package talrivan.fapulousquests.Listeners;

import talrivan.fapulousquests.TalrivanQuests;
import talrivan.fapulousquests.PlayerQuest.PlayerQuest;
import talrivan.fapulousquests.PlayerQuest.PlayersQuestsManager;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.BrewEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Gives joining players their quests and turns what they do into progress.
 */
public class QuestsListener implements Listener {

  private TalrivanQuests plugin;

  public QuestsListener(TalrivanQuests plugin) {
    this.plugin = plugin;
  }

  /**
   * Adds the progress to each entry that getAvailablePlayerQuests finds for these arguments.
   */
  private void addProgress(QuestTypeEnum type, Player player, double progress, Object... args) {
    PlayersQuestsManager manager = plugin.getPlayersQuestsManager();
    // The trailing arguments go on in the order each handler gives them, e.g. animal type then
    // food for PET.
    for (PlayerQuest elem : manager.getAvailablePlayerQuests(type, player, args))
      manager.addProgressToPlayerQuest(progress, elem);
  }

  @EventHandler
  public void onJoin(PlayerJoinEvent event) {
    plugin.getPlayersQuestsManager().setPlayerMissingQuests(event.getPlayer());
  }

  @EventHandler
  public void onMove(PlayerMoveEvent event) {
    // Progress is the straight-line distance, fractions included; moving from (0, 64, 0) to (3,
    // 64, 4) adds 5, and turning the head alone adds 0.
    double distance = event.getFrom().distance(event.getTo());
    addProgress(QuestTypeEnum.EXPLORER, event.getPlayer(), distance);
  }

  @EventHandler
  public void onKill(EntityDeathEvent event) {
    Player killer = event.getEntity().getKiller();
    // getKiller is null unless a player made the kill, so other deaths count for nobody.
    if (killer != null)
      addProgress(QuestTypeEnum.WARRIOR, killer, 1, event.getEntity().getType());
  }

  @EventHandler
  public void onBreak(BlockBreakEvent event) {
    Material material = event.getBlock().getType();
    // The same break goes to miner and farmer quests; in the test STONE counts only for a miner
    // one and WHEAT only for a farmer one.
    addProgress(QuestTypeEnum.MINER, event.getPlayer(), 1, material);
    addProgress(QuestTypeEnum.FARMER, event.getPlayer(), 1, material);
  }

  @EventHandler
  public void onPlace(BlockPlaceEvent event) {
    Material material = event.getBlock().getType();
    // Likewise a placed block is offered to both engineer and builder quests.
    addProgress(QuestTypeEnum.ENGINEER, event.getPlayer(), 1, material);
    addProgress(QuestTypeEnum.BUILDER, event.getPlayer(), 1, material);
  }

  @EventHandler
  public void onCraft(CraftItemEvent event) {
    ItemStack result = event.getRecipe().getResult();
    Player player = (Player) event.getWhoClicked();
    // Progress is the recipe's result amount for each craft event, so one craft of four torches
    // adds 4.
    addProgress(QuestTypeEnum.CRAFTER, player, result.getAmount(), result.getType());
  }

  /**
   * Pet quests take the clicked animal and what the player holds in the main hand.
   */
  @EventHandler
  public void onFeed(PlayerInteractEntityEvent event) {
    Player player = event.getPlayer();
    // An empty main hand gives AIR here.
    Material food = player.getInventory().getItemInMainHand().getType();
    addProgress(QuestTypeEnum.PET, player, 1, event.getRightClicked().getType(), food);
  }

  @EventHandler
  public void onBreed(EntityBreedEvent event) {
    // instanceof is false for a null breeder, so breeding not done by a player is skipped.
    if (event.getBreeder() instanceof Player)
      addProgress(QuestTypeEnum.VET, (Player) event.getBreeder(), 1, event.getEntity().getType());
  }

  /**
   * Every player who has the brewing stand open gets the progress.
   */
  @EventHandler
  public void onBrew(BrewEvent event) {
    Material ingredient = event.getContents().getIngredient().getType();
    // The event names no player, so every viewer of the stand gets the progress; each is cast to
    // Player.
    for (Object viewer : event.getContents().getViewers())
      addProgress(QuestTypeEnum.WIZARD, (Player) viewer, 1, ingredient);
  }
}
