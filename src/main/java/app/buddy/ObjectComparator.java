package app.buddy;

/**
 * Strategy interface for comparing two objects.
 */
public interface ObjectComparator {

    /**
     * Compares two objects and returns a positive, negative or zero value.
     */
    int compare(Object first, Object second);
}
