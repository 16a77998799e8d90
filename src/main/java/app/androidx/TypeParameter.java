/*
 * Describes a generic type parameter: its name, upper bounds, variance and whether it is reified.
 */
package app.androidx;

import java.util.List;

@SinceKotlin(version = "1.1")
public interface TypeParameter extends KClassifier {
    @NotNull
    String getName();

    @NotNull
    List<KType> getUpperBounds();

    @NotNull
    KVariance getVariance();

    boolean isReified();
}
