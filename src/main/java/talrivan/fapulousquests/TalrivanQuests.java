package talrivan.fapulousquests;

import talrivan.fapulousquests.Commands.FqCommand;
import talrivan.fapulousquests.Listeners.QuestsListener;
import talrivan.fapulousquests.PlayerQuest.PlayersQuestsManager;
import talrivan.fapulousquests.Quests.QuestManager;

import org.bukkit.plugin.java.JavaPlugin;

public class TalrivanQuests extends JavaPlugin {

  private QuestManager questManager;
  private PlayersQuestsManager playersQuestsManager;

  @Override
  public void onEnable() {
    saveDefaultConfig();
    questManager = new QuestManager(getConfig(), getLogger());
    playersQuestsManager = new PlayersQuestsManager();
    getServer()
      .getPluginManager()
      .registerEvents(new QuestsListener(this), this);
    getCommand("fq").setExecutor(new FqCommand(this));
  }

  public QuestManager getQuestManager() {
    return questManager;
  }

  public PlayersQuestsManager getPlayersQuestsManager() {
    return playersQuestsManager;
  }
}
