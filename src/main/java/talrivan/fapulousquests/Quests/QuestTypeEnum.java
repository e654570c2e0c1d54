/*
 * Lists the quest categories and converts them to and from lowercase text keys. checkQuestType
 * maps action words onto category keys, and toThis turns a key back into a constant.
 */
package talrivan.fapulousquests.Quests;

public enum QuestTypeEnum {
    EXPLORER,
    WARRIOR,
    FARMER,
    MINER,
    CRAFTER,
    ENGINEER,
    PET,
    VET,
    BUILDER,
    WIZARD;

    @Override
    public String toString() {
        // Gives the lowercase form of each constant, matching the keys that toThis accepts, so the
        // two round-trip.
        switch (this) {
            case EXPLORER: { return "explorer"; }
            case WARRIOR: { return "warrior"; }
            case FARMER: { return "farmer"; }
            case MINER: { return "miner"; }
            case CRAFTER: { return "crafter"; }
            case ENGINEER: { return "engineer"; }
            case PET: { return "pet"; }
            case VET: { return "vet"; }
            case BUILDER: { return "builder"; }
            case WIZARD: { return "wizard"; }
            default: { return "error"; }
        }
    }

    /**
     * Matching is exact and case-sensitive, so "Miner" returns null. Any unknown key also returns
     * null. A null argument throws NullPointerException, because a switch on a String dereferences
     * it.
     */
    public static QuestTypeEnum toThis(String questType) {
        switch (questType) {
            case "explorer": { return EXPLORER; }
            case "warrior": { return WARRIOR; }
            case "farmer": { return FARMER; }
            case "miner": { return MINER; }
            case "crafter": { return CRAFTER; }
            case "engineer": { return ENGINEER; }
            case "pet": { return PET; }
            case "vet": { return VET; }
            case "builder": { return BUILDER; }
            case "wizard": { return WIZARD; }
            default: { return null; }
        }
    }

    /**
     * Any word other than the three aliases comes back unchanged. For example, "break" becomes
     * "miner", which toThis then turns into MINER.
     */
    public static String checkQuestType(String questType) {
        switch(questType) {
            case "break": return "miner";
            case "walk": return "explorer";
            case "kill": return "warrior";
            default: return questType;
        }
    }
}
