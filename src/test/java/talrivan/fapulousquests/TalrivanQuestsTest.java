/*
 * End-to-end tests that start the plug-in in a temporary folder, send text lines such as 'join
 * Ann', 'kill Ann ZOMBIE' or 'Ann /fq rewards' through Server.act, and check the chat output and
 * the entries of the plug-in's PlayersQuestsManager. Most rely on the default config.yml and its
 * ten quests.
 */
package talrivan.fapulousquests;

import static java.util.stream.Collectors.joining;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talrivan.fapulousquests.PlayerQuest.PlayerQuest;
import talrivan.fapulousquests.PlayerQuest.PlayerQuestStatus;

/** Drives the console's Server, as a user does, and reads what players get. */
class TalrivanQuestsTest {

  @TempDir
  File dir;

  Server server;

  String act(String... lines) throws Exception {
    // The Server starts on first use, so a test can write its own config.yml first, as
    // badQuestsAreSkippedWithAWarning does.
    if (server == null) server = new Server(dir);
    String out = "";
    for (String line : lines) out += server.act(line);
    return out;
  }

  List<PlayerQuest> all() {
    // Only valid after act has started the server.
    return JavaPlugin.getPlugin(TalrivanQuests.class).getPlayersQuestsManager().getPlayersQuests();
  }

  /**
   * Gives e.g. 'Wanderer=5 ONGOING', with progress cut to a whole number.
   */
  String entries() {
    return all().stream()
      .map(pq -> pq.getQuest().getName() + "=" + (int) pq.getProgress() + " " + pq.getStatus())
      .collect(joining(", "));
  }

  PlayerQuest entry(String quest) {
    // Throws NoSuchElementException when no entry has that quest name.
    return all().stream().filter(pq -> pq.getQuest().getName().equals(quest)).findFirst().get();
  }

  @Test
  void enableWritesTheDefaultConfigAndLoadsItsQuests() throws Exception {
    act();
    assertTrue(new File(dir, "plugins/FapulousQuests/config.yml").isFile());
    // The default config.yml must yield exactly ten loadable quests.
    assertEquals(10, JavaPlugin.getPlugin(TalrivanQuests.class).getQuestManager().getQuests().size());
  }

  @Test
  void badQuestsAreSkippedWithAWarning() throws Exception {
    File folder = new File(dir, "plugins/FapulousQuests");
    folder.mkdirs();
    // Good is valid; each other quest breaks one rule: an unknown type, material, entity or
    // difficulty, or a non-ingredient for a wizard.
    Files.writeString(new File(folder, "config.yml").toPath(), String.join("\n", "quests:",
      "  Good: {type: walk, difficulty: easy, amount: 5}",
      "  Swim: {type: swim, difficulty: easy}",
      "  Ore: {type: break, difficulty: easy, materials: [STONEE]}",
      "  Mob: {type: kill, difficulty: easy, entities: [DRAGONN]}",
      "  Brew: {type: wizard, difficulty: hard, materials: [STONE]}",
      "  Level: {type: walk, difficulty: insane}"));
    List<String> warnings = new ArrayList<>();
    Logger log = Logger.getLogger("FapulousQuests");
    // Takes the quest name between the first two single quotes of each message; add returns true,
    // so the records are still logged.
    log.setFilter(record -> warnings.add(record.getMessage().split("'")[1]));
    act();
    assertEquals(List.of("Swim", "Ore", "Mob", "Brew", "Level"), warnings);
    assertEquals(List.of("Good"), JavaPlugin.getPlugin(TalrivanQuests.class).getQuestManager().getQuests()
      .stream().map(quest -> quest.getName()).toList());
  }

  @Test
  void joinGivesEachQuestOnce() throws Exception {
    // A second join must add no duplicate entries.
    act("join Ann", "join Ann");
    assertEquals(10, all().size());
  }

  @Test
  void eachActionCountsOnlyForTheQuestsThatListIt() throws Exception {
    // Actions with an animal, block, item or food no quest lists, such as SKELETON, DIRT or SUGAR,
    // must add nothing; Wanderer's 5 fits a start at (0, 64, 0).
    act("join Ann", "move Ann 3 64 4", "kill Ann ZOMBIE", "kill Ann SKELETON",
      "break Ann STONE", "break Ann WHEAT", "break Ann DIRT", "craft Ann TORCH 4", "craft Ann BREAD 4",
      "place Ann PISTON", "place Ann OAK_PLANKS", "place Ann DIRT", "feed Ann WOLF BONE",
      "feed Ann WOLF BREAD", "feed Ann CAT BONE", "breed Ann COW", "breed Ann PIG",
      "brew Ann NETHER_WART", "brew Ann SUGAR");
    assertEquals("Wanderer=5, Zombie hunter=1, Stone breaker=1, Harvester=1, Torch maker=4, Piston engineer=1, "
      + "Carpenter=1, Dog friend=1, Cow breeder=1, Alchemist=1", entries().replace(" ONGOING", ""));
  }

  @Test
  void reachingTheTargetEndsTheQuest() throws Exception {
    // The third kill completes Zombie hunter; flame and level-up sound are the MEDIUM effect.
    String out = act("join Ann", "kill Ann ZOMBIE", "kill Ann ZOMBIE", "kill Ann ZOMBIE");
    assertEquals("[Ann] [FapulousQuests] Quest 'Zombie hunter' completed!\n"
      + "[Ann] [FapulousQuests] Type '/fq rewards' to get your rewards\n"
      + "[Ann] particle FLAME\n[Ann] sound ENTITY_PLAYER_LEVELUP\n", out);
    assertEquals(PlayerQuestStatus.ENDED, entry("Zombie hunter").getStatus());
  }

  @Test
  void rewardsPayEachEndedQuestOnce() throws Exception {
    act("join Ann", "kill Ann ZOMBIE", "kill Ann ZOMBIE", "kill Ann ZOMBIE");
    // Items drop at Ann, then the XP, then the summary; a second call prints nothing, as the quest
    // is no longer ended.
    assertEquals("[world] dropped 2 IRON_INGOT at Ann\n[Ann] +30 exp\n"
      + "[Ann] [FapulousQuests] Rewards: 30 XP, 2 IRON_INGOT\n", act("Ann /fq rewards"));
    assertEquals("", act("Ann /fq rewards"));
  }

  @Test
  void rewardsReopenTheQuestAfterItsResetAndAPassedDateCountsAgain() throws Exception {
    // Wanderer's 20 blocks, three zombies and two cows end three quests before the rewards call.
    act("join Ann", "move Ann 20 64 0", "kill Ann ZOMBIE", "kill Ann ZOMBIE", "kill Ann ZOMBIE",
      "breed Ann COW", "breed Ann COW", "Ann /fq rewards");
    long now = System.currentTimeMillis();
    assertEquals(PlayerQuestStatus.ONGOING, entry("Wanderer").getStatus());
    assertEquals(PlayerQuestStatus.WAITING, entry("Zombie hunter").getStatus());
    // Hours are 3.6e6 ms; Zombie hunter must reopen about 24 hours later, within 1.1.
    assertEquals(24, (entry("Zombie hunter").getAvailableDate().getTime() - now) / 3.6e6, 1.1);
    assertEquals(PlayerQuestStatus.WAITING, entry("Cow breeder").getStatus());
    // Years here are 365.25 days, 3.15576e10 ms; Cow breeder waits about 100 of them.
    assertEquals(100, (entry("Cow breeder").getAvailableDate().getTime() - now) / 3.15576e10, 0.01);

    // A date just past lets the next kill count again, starting from 0.
    entry("Zombie hunter").setAvailableDate(new Date(now - 1));
    act("kill Ann ZOMBIE");
    assertEquals(1, entry("Zombie hunter").getProgress());
  }

  @Test
  void listShowsTheQuestsOfAStatus() throws Exception {
    act("join Ann", "breed Ann COW", "breed Ann COW");
    assertEquals(10, act("Ann /fq").split("\n").length);
    // Exactly one line, naming Cow breeder and holding ', ended, '.
    assertTrue(act("Ann /fq list ended").matches("\\[Ann] [^\n]*'Cow breeder'[^\n]*, ended, [^\n]*\n"));
    assertEquals("[Ann] [FapulousQuests] Use /fq list ongoing, waiting or ended\n", act("Ann /fq list done"));
  }

  @Test
  void questsShowsEveryQuestAndAnUnknownWordTheUsage() throws Exception {
    String out = act("join Ann", "Ann /fq quests");
    assertEquals(10, out.split("\n").length);
    assertTrue(out.startsWith("[Ann]  Wanderer: Walk 20 blocks\n"));
    // An unknown word makes onCommand return false, so the usage is shown.
    assertTrue(act("Ann /fq bogus").startsWith("[Ann] /fq [list"));
  }

  @Test
  void entriesSurviveARestart() throws Exception {
    act("join Ann", "move Ann 20 64 0", "kill Ann ZOMBIE", "kill Ann ZOMBIE", "kill Ann ZOMBIE",
      "Ann /fq rewards", "move Ann 40 64 0", "break Ann STONE", "break Ann STONE");
    String before = entries() + entry("Zombie hunter").getAvailableDate();
    // stop must run onDisable, which writes players.yml, and the new Server in the same folder
    // must read it back.
    act("stop");
    server = new Server(dir);
    // Joining again must neither add nor reset entries.
    act("join Ann");
    assertEquals(before, entries() + entry("Zombie hunter").getAvailableDate());
  }
}
