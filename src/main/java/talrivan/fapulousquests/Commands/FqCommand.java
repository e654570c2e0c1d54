/*
 * Runs the /fq subcommands for the player who sent them, fetching the PlayersQuestsManager or
 * QuestManager from the plug-in on each call and sending each returned line as its own chat
 * message.
 */
package talrivan.fapulousquests.Commands;

import talrivan.fapulousquests.DefaultMessages;
import talrivan.fapulousquests.TalrivanQuests;
import talrivan.fapulousquests.PlayerQuest.PlayerQuestStatus;
import talrivan.fapulousquests.PlayerQuest.PlayersQuestsManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /fq and /fq list [ongoing|waiting|ended] list the player's quests, /fq quests lists the
 * server's quests and /fq rewards pays the ended ones. Anything else returns false, so the server
 * shows the usage.
 */
public class FqCommand implements CommandExecutor {

  private TalrivanQuests plugin;

  public FqCommand(TalrivanQuests plugin) {
    this.plugin = plugin;
  }

  @Override
  public boolean onCommand(
    CommandSender sender,
    Command command,
    String label,
    String[] args
  ) {
    // Only players may run this: any other sender, such as the console, makes the cast throw
    // ClassCastException.
    Player player = (Player) sender;
    PlayersQuestsManager manager = plugin.getPlayersQuestsManager();
    // && binds tighter than ||, so this branch takes no arguments or exactly the one word list.
    if (args.length == 0 || args.length == 1 && args[0].equals("list")) {
      manager.getPlayerQuestsToString(player).forEach(player::sendMessage);
    } else if (args[0].equals("list")) {
      PlayerQuestStatus status;
      try {
        // A bare list was taken above, so args[1] exists here; upper-casing lets 'ended' match
        // ENDED, and any words after it are ignored.
        status = PlayerQuestStatus.valueOf(args[1].toUpperCase());
      } catch (IllegalArgumentException e) {
        player.sendMessage(
          DefaultMessages.tag() + " Use /fq list ongoing, waiting or ended"
        );
        // Returning true keeps the server from adding its usage text to this hint.
        return true;
      }
      manager
        .getPlayerQuestsToString(player, status)
        .forEach(player::sendMessage);
    } else if (args[0].equals("quests")) {
      plugin
        .getQuestManager()
        .getQuests()
        .forEach(quest -> player.sendMessage(quest.toString()));
    } else if (args[0].equals("rewards")) {
      manager.endPlayerQuests(player);
    } else return false;
    return true;
  }
}
