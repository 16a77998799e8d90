/*
 * Lets a holder carry a nullable item and an int index.
 */
package app.androidx;

import androidx.annotation.Keep;
import org.jetbrains.annotations.Nullable;

@Keep
public interface IndexedHolder {

    void setItem(@Nullable Item<?> item);

    @Nullable
    Item<?> getItem();

    int getIndex();

    void setIndex(int index);
}
