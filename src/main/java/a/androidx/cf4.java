/*
 * Holds fifteen empty nested annotation types with no elements and no meta-annotations, so each
 * keeps Java's default class-file retention.
 */
package a.androidx;

public class cf4 {
    public @interface k {}

    public @interface l {}

    public @interface n {}

    public @interface m {}

    public @interface f {}

    public @interface o {}

    public @interface i {}

    public @interface b {}

    public @interface j {}

    public @interface c {}

    public @interface a {}

    public @interface h {}

    public @interface d {}

    public @interface e {}

    public @interface g {}
}
