/*
 * Read from config in any letter case; picks the particles and sound shown on completion.
 */
package talrivan.fapulousquests.Quests;

public enum QuestDifficultyLevelEnum {
    EASY,
    MEDIUM,
    HARD
}
