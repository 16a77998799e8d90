/*
 * Declares a ChannelSource subclass that adds no members of its own.
 */
package app.androidx;

public final class EmptyChannelSource extends ChannelSource {

}
