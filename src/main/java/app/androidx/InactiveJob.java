/*
 * A JobHolder that always reports itself inactive and returns the NodeList it was built with;
 * toString keeps Object's default form.
 */
package app.androidx;

public final class InactiveJob implements JobHolder {
    @NotNull
    public final NodeList parent;

    @Override
    @NotNull
    public NodeList getJob() {
        return this.parent;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    @NotNull
    public String toString() {
        return super.toString();
    }

    public InactiveJob(@NotNull NodeList parent) {
        super();
        this.parent = parent;
    }

}
