package unnamed;

/** A task/status entry shown in the status panel. */
public class Task {
    public long id;
}
