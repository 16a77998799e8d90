package app.androidx;

import com.calrovan.editor.detail.window.BaseTemplateAdapter;
import com.calrovan.editor.temlpate.viewdata.TemplateData;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * A template picked in a template list, with its adapter and row.
 */
public interface BlockFunction {

    void onTemplateSelected(@NotNull BaseTemplateAdapter<TemplateData, BaseViewHolder> adapter, @NotNull TemplateData templateData, int position);
}
