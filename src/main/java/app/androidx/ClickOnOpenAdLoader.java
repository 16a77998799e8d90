package app.androidx;

/** Marks a loader whose ad opens only when clicked, so an "opened" event counts as a click. */
public interface ClickOnOpenAdLoader {
}
