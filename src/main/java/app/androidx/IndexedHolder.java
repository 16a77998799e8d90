package app.androidx;

/**
 * Item is nullable and the index is set separately from it.
 */
@Keep3
public interface IndexedHolder {

    void setItem(@Nullable2 Item<?> item);

    @Nullable2
    Item<?> getItem();

    int getIndex();

    void setIndex(int index);
}
