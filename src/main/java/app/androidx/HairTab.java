package app.androidx;

/**
 * A tab of the hairstyle list: its title and the gender type (HairViewModel's female or male) it scrolls to.
 */
public final class HairTab {
    public final String name;
    public final int type;

    public HairTab(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
