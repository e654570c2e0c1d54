/*
 * Holds the shared data of one quest: a process-wide id, name, description, reset interval in
 * days, type, reward and difficulty. The constructor assigns the id and routes difficulty through
 * its setter, so difficulty is the only field checked for null. Every other field can be changed
 * or set to null at any time. toString renders the name and description with Bukkit chat colours
 * for display in chat.
 */
package talrivan.fapulousquests.Quests;

import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.ChatColor;
import org.bukkit.event.Listener;

/**
     * Defines a general Quest.
     */
    public class Quest implements Listener {
        /**
         * Shared by every Quest instance, so ids come out in construction order across the whole
         * class and restart at 0 only when the class is loaded again.
         */
        private static final AtomicInteger count = new AtomicInteger(0);
        private int id;
        private String name;
        private String description;
        private int resetEachNDays;
        private QuestTypeEnum questType;
        /**
         * The constructor does not set this, so it stays null until setReward is called.
         */
        private QuestReward reward;
        private QuestDifficultyLevelEnum difficultyLevel;

        public Quest(String name, String description, int resetEachNDays, QuestTypeEnum questType, QuestDifficultyLevelEnum difficultyLevel) {
            // incrementAndGet returns the new value, so the first quest gets id 1 and the second
            // gets 2, even when constructors run on different threads.
            this.id = count.incrementAndGet();
            this.name = name;
            this.description = description;
            this.resetEachNDays = resetEachNDays;
            this.questType = questType;
            // Going through the setter means a null difficulty fails construction with
            // IllegalArgumentException instead of leaving the field null.
            this.setDifficultyLevel(difficultyLevel);
        }

        public QuestDifficultyLevelEnum getDifficultyLevel() {
            return difficultyLevel;
        }

        public void setDifficultyLevel(QuestDifficultyLevelEnum difficultyLevel) {
            if (difficultyLevel == null)
                throw new IllegalArgumentException();
            this.difficultyLevel = difficultyLevel;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return this.description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getResetEachNDays() {
            return this.resetEachNDays;
        }

        public void setResetEachNDays(int resetEachNDays) {
            this.resetEachNDays = resetEachNDays;
        }

        public QuestTypeEnum getQuestType() {
            return this.questType;
        }

        public void setQuestType(QuestTypeEnum questType) {
            this.questType = questType;
        }

        public QuestReward getReward() {
            return this.reward;
        }

        public void setReward(QuestReward reward) {
            this.reward = reward;
        }

        @Override
        public String toString() {
            // The leading "" turns the first ChatColor into String concatenation. A quest named
            // "Dig" shows as an aqua, bold " Dig: " and then the description in plain white,
            // because the RESET clears the bold.
            return ChatColor.RESET +
                    "" + ChatColor.AQUA +
                    " " + ChatColor.BOLD +
                    this.name + ": " +
                    ChatColor.RESET + "" +
                    ChatColor.WHITE +
                    this.description;
        }
    }
