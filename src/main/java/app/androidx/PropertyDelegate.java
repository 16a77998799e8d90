package app.androidx;

import org.jetbrains.annotations.NotNull;
import kotlin.reflect.KProperty;
import kotlin.SinceKotlin;

/**
 * Read-only: only getValue is declared, so a property delegated to this cannot be assigned.
 */
@SinceKotlin(version = "1.4")
public interface PropertyDelegate<T, D> {

    /**
     * Returns the value of the property for the given object.
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    public abstract D getValue(T thisRef, @NotNull KProperty<?> property);
}
