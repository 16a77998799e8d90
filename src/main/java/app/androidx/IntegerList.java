/*
 * Collects integer flags into a set through a Builder and freezes them as a list, so duplicates
 * collapse; for example add(2).addDefault().add(5) gives two values, 2 and 5, because DEFAULT is
 * 2.
 */
package app.androidx;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import androidx.annotation.Keep;

@Keep
public final class IntegerList {

    @Keep
    @Retention(RetentionPolicy.SOURCE)
    public @interface Flags {
        int NONE = 0;
        int DEFAULT = 2;
    }

    public final ArrayList<Integer> values;

    public IntegerList(Set<Integer> other) {
        // The final new ArrayList is not tied to the builder's set, so later builder calls leave
        // it unchanged; its order is the set's iteration order, which a HashSet does not fix.
        List<Integer> source = new ArrayList<>(other);
        List<Integer> target = Collections.unmodifiableList(source);
        this.values = new ArrayList<>(target);
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    public ArrayList<Integer> getValues() {
        // Returns the field itself, so callers can change the stored list.
        return values;
    }

    @Keep
    public static final class Builder {

        public final Set<Integer> values = new HashSet<>();

        @NonNull
        public Builder addDefault() {
            values.add(Flags.DEFAULT);
            return this;
        }

        @NonNull
        public Builder add(int flag) {
            values.add(flag);
            return this;
        }

        @NonNull
        public IntegerList build() {
            return new IntegerList(values);
        }

    }

}
