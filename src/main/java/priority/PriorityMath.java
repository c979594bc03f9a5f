package priority;

/** Orders priorities: 1 first (0 counts as the default, 4). */
public final class PriorityMath {

    private PriorityMath() {
    }

    public static int ordinal(int priority) {
        // For example, 0 gives 4 and 2 gives 2. A smaller result comes first.
        return priority == 0 ? 4 : priority;
    }
}
