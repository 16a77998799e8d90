/*
 * Declares one accessor, getSource, returning a Function2 with an unspecified type argument.
 */
package app.androidx;

@SinceKotlin(version = "1.4")
public interface SourceProvider {
    Function2<?> getSource();
}
