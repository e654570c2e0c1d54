/*
 * States of a player's quest entry; /fq list accepts their names in any letter case.
 */
package talrivan.fapulousquests.PlayerQuest;

public enum PlayerQuestStatus {
  ONGOING,
  WAITING,
  ENDED,
}
