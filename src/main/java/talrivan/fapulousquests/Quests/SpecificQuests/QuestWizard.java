/*
 * A wizard quest that keeps its own list of chosen ingredients alongside a count set at
 * construction. The static ingredients method defines the fixed set of 16 allowed materials.
 * addIngredient checks each addition against that set before appending.
 */
package talrivan.fapulousquests.Quests.SpecificQuests;

import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class QuestWizard extends Quest {
    /**
     * Starts empty for each quest and fills only through addIngredient.
     */
    private List<Material> ingredients = new ArrayList<>();
    private int numberOfIngredients;

    public QuestWizard(String name, String description, int resetEachNDays, QuestDifficultyLevelEnum difficultyLevel, int numberOfIngredients) {
        // The category is fixed to WIZARD here rather than taken from the caller.
        super(name, description, resetEachNDays, QuestTypeEnum.WIZARD, difficultyLevel);
        this.numberOfIngredients = numberOfIngredients;
    }

    /**
     * Builds a fresh list on every call, so a caller that modifies the result does not change the
     * allowed set for anyone else.
     */
    public static List<Material> ingredients() {
        List<Material> ingredients = new ArrayList<>();
        ingredients.add(Material.SUGAR);
        ingredients.add(Material.REDSTONE);
        ingredients.add(Material.GLOWSTONE_DUST);
        ingredients.add(Material.FERMENTED_SPIDER_EYE);
        ingredients.add(Material.RABBIT_FOOT);
        ingredients.add(Material.BLAZE_POWDER);
        ingredients.add(Material.GLISTERING_MELON_SLICE);
        ingredients.add(Material.GOLDEN_CARROT);
        ingredients.add(Material.MAGMA_CREAM);
        ingredients.add(Material.TURTLE_HELMET);
        ingredients.add(Material.SPIDER_EYE);
        ingredients.add(Material.NETHER_WART);
        ingredients.add(Material.GUNPOWDER);
        ingredients.add(Material.GHAST_TEAR);
        ingredients.add(Material.PUFFERFISH);
        ingredients.add(Material.PHANTOM_MEMBRANE);
        return ingredients;
    }

    /**
     * Returns the internal list itself, so changes the caller makes to it skip the checks in
     * addIngredient.
     */
    public List<Material> getIngredients() {
        return ingredients;
    }

    public void addIngredient(Material ingredient) {
        // Rejects null and any material outside the allowed set. A material already present is
        // accepted again, so the list can hold duplicates.
        if (ingredient == null || !ingredients().contains(ingredient))
            throw new IllegalArgumentException();
        this.ingredients.add(ingredient);
    }

    public int getNumberOfIngredients() {
        return numberOfIngredients;
    }
}
