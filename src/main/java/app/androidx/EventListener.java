/*
 * Single-method callback that receives an Event object.
 */
package app.androidx;

public interface EventListener {
	void onEvent(Event event);
}
