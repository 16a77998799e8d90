/*
 * Holds one catalogue category: the id, name, sort and icon are fixed at construction, while
 * setTemplates can replace the template list, and getTemplates hands out the list object itself
 * rather than a copy.
 */
package app.androidx;

import com.calrovan.editor.temlpate.viewdata.TemplateData;
import com.calrovan.editor.temlpate.widget.PreviewGroup;

import java.util.List;

/**
 * A category of the template catalogue and its templates.
 */
public final class TemplateCategory {
    private final String id;
    private final String name;
    private final long sort;
    private final String icon;
    private List<TemplateData> templates;

    public TemplateCategory(String id, String name, long sort, String icon, List<TemplateData> templates) {
        this.id = id;
        this.name = name;
        this.sort = sort;
        this.icon = icon;
        this.templates = templates;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getSort() {
        return sort;
    }

    public String getIcon() {
        return icon;
    }

    public List<TemplateData> getTemplates() {
        return templates;
    }

    public void setTemplates(List<TemplateData> templates) {
        this.templates = templates;
    }

    /** Height, in px, of the category's template previews. */
    public int getType() {
        // The value comes from PreviewGroup's shared default, so every category returns the same
        // height whatever its templates.
        return PreviewGroup.Companion.getDefaultItemHeight();
    }
}
