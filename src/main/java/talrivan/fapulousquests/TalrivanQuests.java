/*
 * Plug-in entry point: on enable it loads the quests from config.yml, restores players' entries
 * from players.yml against those quests, then registers the listener and the /fq command; on
 * disable it writes every entry back to players.yml. Both managers live here and are reached
 * through the getters.
 */
package talrivan.fapulousquests;

import talrivan.fapulousquests.Commands.FqCommand;
import talrivan.fapulousquests.Listeners.QuestsListener;
import talrivan.fapulousquests.PlayerQuest.PlayerQuest;
import talrivan.fapulousquests.PlayerQuest.PlayerQuestStatus;
import talrivan.fapulousquests.PlayerQuest.PlayersQuestsManager;
import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class TalrivanQuests extends JavaPlugin {

  private QuestManager questManager;
  private PlayersQuestsManager playersQuestsManager;

  @Override
  public void onEnable() {
    // Writes the bundled config.yml only when the data folder has none yet.
    saveDefaultConfig();
    // Quests must load before loadPlayersQuests, which matches saved entries to them by name.
    questManager = new QuestManager(getConfig(), getLogger());
    playersQuestsManager = new PlayersQuestsManager();
    loadPlayersQuests();
    getServer()
      .getPluginManager()
      .registerEvents(new QuestsListener(this), this);
    // getCommand gives null when plugin.yml declares no fq command.
    getCommand("fq").setExecutor(new FqCommand(this));
  }

  /**
   * Writes every entry to players.yml, where onEnable finds it again.
   */
  @Override
  public void onDisable() {
    List<Map<String, Object>> entries = new ArrayList<>();
    for (PlayerQuest elem : playersQuestsManager.getPlayersQuests()) {
      // LinkedHashMap keeps the keys in this order in the file.
      Map<String, Object> entry = new LinkedHashMap<>();
      entry.put("player", elem.getPlayerName());
      entry.put("quest", elem.getQuest().getName());
      // Saved by name so valueOf can read it back.
      entry.put("status", elem.getStatus().name());
      entry.put("progress", elem.getProgress());
      entry.put("availableDate", elem.getAvailableDate());
      entries.add(entry);
    }
    YamlConfiguration players = new YamlConfiguration();
    players.set("entries", entries);
    try {
      // Each save replaces the whole file; if it fails, the error is logged and this session's
      // entries do not reach the next start.
      players.save(new File(getDataFolder(), "players.yml"));
    } catch (IOException e) {
      getLogger().severe("Could not save players.yml: " + e.getMessage());
    }
  }

  /**
   * Restores the entries of players.yml whose quest is still configured; the others are dropped.
   */
  private void loadPlayersQuests() {
    // A missing players.yml, as on the first start, gives an empty configuration and so no
    // entries.
    YamlConfiguration players = YamlConfiguration.loadConfiguration(
      new File(getDataFolder(), "players.yml")
    );
    for (Map<?, ?> entry : players.getMapList("entries")) {
      for (Quest quest : questManager.getQuests()) {
        if (quest.getName().equals(entry.get("quest"))) {
          playersQuestsManager.addPlayerQuest(
            new PlayerQuest(
              (String) entry.get("player"),
              quest,
              PlayerQuestStatus.valueOf((String) entry.get("status")),
              ((Number) entry.get("progress")).doubleValue(),
              (Date) entry.get("availableDate")
            )
          );
        }
      }
    }
  }

  public QuestManager getQuestManager() {
    return questManager;
  }

  public PlayersQuestsManager getPlayersQuestsManager() {
    return playersQuestsManager;
  }
}
