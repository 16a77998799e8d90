/*
 * A popup for picking an image template: a horizontal row of categories sits above a horizontal
 * row of templates from the chosen category. setupTemplates must run after construction to load
 * the categories; it picks the starting category and builds the template adapter, and each later
 * category click rebuilds that adapter. Tapping a template records it as selected and tells the
 * listener. The confirm button closes the popup if nothing changed, shows a warning if the choice
 * is still loading, or otherwise reports the selected template and closes. The current template id
 * is shared with the template adapter through setCurrentTemplateId.
 */
package app.androidx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calrovan.editor.databinding.EditImageTemplateLayerWindowBinding;
import com.calrovan.editor.detail.EditImageViewModel;
import com.calrovan.editor.detail.EditWindowCategoryAdapter;
import com.calrovan.editor.detail.TemplateItemAdapter;
import com.calrovan.editor.detail.window.BaseTemplateAdapter;
import com.calrovan.editor.detail.window.TemplateItemSubjectAdapter;
import com.calrovan.editor.temlpate.viewdata.TemplateData;
import com.calrovan.editor.util.decoration.VerticalDividerItemDecoration;
import com.calrovan.editor.R;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import io.reactivex.ObservableTransformer;

public final class TemplatePickerPopup extends PopupWindow {

    @NotNull
    public final EditImageTemplateLayerWindowBinding binding;

    @NotNull
    public final EditWindowCategoryAdapter categoryAdapter;

    /**
     * Id of the template already applied. It starts empty and is copied into the template adapter
     * by setCurrentTemplateId.
     */
    @NotNull
    public String currentTemplateId;

    /**
     * The last template tapped; it is null until an item click and is not cleared when the
     * category changes.
     */
    @Nullable
    public TemplateData selectedTemplate;

    /**
     * Glide manager tied to the constructing context, used only when TemplateItemAdapter is built,
     * which happens when no file is given.
     */
    @NotNull
    public final RequestManager requestManager;

    /**
     * Receives template taps and confirmations; it may be null, and every call site checks for
     * that.
     */
    @Nullable
    public OnTemplateListener listener;

    /**
     * Rebuilt for each category selection; it stays null until setupTemplates has run.
     */
    @Nullable
    public BaseTemplateAdapter<TemplateData, BaseViewHolder> templateAdapter;

    public interface OnTemplateListener {
        void onTemplateSelected(@NotNull BaseTemplateAdapter<TemplateData, BaseViewHolder> baseTemplateAdapter, @NotNull TemplateData templateData, int i, @NotNull TemplatePickerPopup templatePickerPopup);

        void onTemplateConfirmed(@NotNull TemplateData templateData);
    }

    public TemplatePickerPopup(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        EditImageTemplateLayerWindowBinding inflate = EditImageTemplateLayerWindowBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
        this.categoryAdapter = new EditWindowCategoryAdapter();
        RequestManager D = Glide.with(context);
        Intrinsics.checkNotNullExpressionValue(D, "with(context)");
        this.requestManager = D;
        this.currentTemplateId = "";
        setContentView(inflate.getRoot());
        // Focusable so that the popup takes input focus while it is shown.
        setFocusable(true);
        // -1 is MATCH_PARENT, so the popup spans the full width, with its height fixed at 218dp
        // converted to pixels.
        setWidth(-1);
        setHeight(DimensionUtils.dpToPx(context, 218.0f));
        RecyclerView recyclerTab = inflate.recyclerTab;
        Intrinsics.checkNotNullExpressionValue(recyclerTab, "binding.recyclerTab");
        // Orientation 0 is horizontal, and false means the layout is not reversed.
        recyclerTab.setLayoutManager(new LinearLayoutManager(context, 0, false));
        recyclerTab.setAdapter(this.categoryAdapter);
        RecyclerView recyclerTemplate = inflate.recyclerTemplate;
        Intrinsics.checkNotNullExpressionValue(recyclerTemplate, "binding.recyclerTemplate");
        recyclerTemplate.setLayoutManager(new LinearLayoutManager(context, 0, false));
        // Spacing between template previews comes from a dimension resource and is drawn in a
        // transparent colour.
        recyclerTemplate.addItemDecoration(new VerticalDividerItemDecoration.Builder(context).sizeResId(R.dimen.edit_image_template_preview_divider_width).colorResId(android.R.color.transparent).build());
        // The same 14dp padding goes on the left and right of the template row; the top and bottom
        // get none.
        int b = DimensionUtils.dpToPx(context, 14.0f);
        recyclerTemplate.setPadding(b, 0, b, 0);
        inflate.ivYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TemplatePickerPopup.onConfirmClick(TemplatePickerPopup.this, context, view);
            }
        });
        // The show animation comes from a style resource; clipping keeps the popup inside the
        // screen bounds.
        setAnimationStyle(R.style.edit_image_template_window_show);
        setClippingEnabled(true);
    }

    /**
     * Handles the confirm button. The adapter's current id is read, and it is null when no adapter
     * exists yet.
     */
    public static final void onConfirmClick(TemplatePickerPopup this$0, Context context, View view) {
        String str;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        BaseTemplateAdapter<TemplateData, BaseViewHolder> baseTemplateAdapter = this$0.templateAdapter;
        if (baseTemplateAdapter != null) {
            str = baseTemplateAdapter.getCurrentTemplateId();
        } else {
            str = null;
        }
        // If the adapter's id equals currentTemplateId, nothing has changed, so the popup just
        // closes without calling the listener.
        if (Intrinsics.areEqual(str, this$0.getCurrentTemplateId())) {
            this$0.dismiss();
            return;
        }
        // Without an adapter or a loading set, bool stays null and the method returns with the
        // popup still open. If the chosen id is in the loading set, a short Toast is shown and the
        // popup also stays open.
        BaseTemplateAdapter<TemplateData, BaseViewHolder> baseTemplateAdapter2 = this$0.templateAdapter;
        Boolean bool = null;
        if (baseTemplateAdapter2 != null) {
            HashSet<String> loadingIds = baseTemplateAdapter2.getLoadingIds();
            if (loadingIds != null) {
                bool = CollectionsKt.contains(loadingIds, str);
            }
        }
        if (bool == null) {
            return;
        }
        if (bool.booleanValue()) {
            Toast.makeText(context, context.getString(R.string.edit_image_templates_loading), 0).show();
            return;
        }
        // Reached only when the choice is not loading. The listener gets the last tapped template
        // if there is one, and the popup closes either way.
        TemplateData templateData = this$0.selectedTemplate;
        if (templateData != null) {
            OnTemplateListener templateListener = this$0.listener;
            if (templateListener != null) {
                templateListener.onTemplateConfirmed(templateData);
            }
        }
        this$0.dismiss();
    }

    /**
     * Handles a category click: it marks position i in the category row and rebuilds the template
     * list for it, using the file, view model and transformer captured in setupTemplates.
     */
    public static final void onCategoryClick(TemplatePickerPopup this$0, File file, EditImageViewModel viewModel, ObservableTransformer transformer, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(transformer, "$transformer");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "view");
        this$0.categoryAdapter.setPosition(i);
        this$0.updateTemplateAdapter(file, i, viewModel, transformer);
    }

    /**
     * Builds a new adapter over a mutable copy of category i's templates. A null file gives a
     * Glide-backed TemplateItemAdapter; otherwise a TemplateItemSubjectAdapter receives the view
     * model, transformer and file. Both are given currentTemplateId. A category whose template
     * list is null makes checkNotNull throw.
     */
    private final void updateTemplateAdapter(File file, int i, EditImageViewModel editImageViewModel, ObservableTransformer<DownloadingFile, DownloadingFile> templateTransformer) {
        List<TemplateData> data;
        if (file == null) {
            RequestManager requestManager = this.requestManager;
            String str = this.currentTemplateId;
            List<TemplateData> templateList = this.categoryAdapter.getData().get(i).getTemplates();
            // Copying keeps the adapter's edits away from the category's own list.
            List templates = templateList != null ? CollectionsKt.toMutableList(templateList) : null;
            Intrinsics.checkNotNull(templates);
            this.templateAdapter = new TemplateItemAdapter(requestManager, str, templates);
        } else {
            String str2 = this.currentTemplateId;
            List<TemplateData> templateList2 = this.categoryAdapter.getData().get(i).getTemplates();
            if (templateList2 != null) {
                data = CollectionsKt.toMutableList(templateList2);
            } else {
                data = null;
            }
            Intrinsics.checkNotNull(data);
            this.templateAdapter = new TemplateItemSubjectAdapter(editImageViewModel, templateTransformer, file, str2, data);
        }
        // The new adapter replaces the old one in the RecyclerView. The click listener must be
        // attached again because each rebuild creates a new adapter object.
        this.binding.recyclerTemplate.setAdapter(this.templateAdapter);
        BaseQuickAdapter baseQuickAdapter = this.templateAdapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter baseQuickAdapter2, View view, int i2) {
                    TemplatePickerPopup.onTemplateItemClick(TemplatePickerPopup.this, baseQuickAdapter2, view, i2);
                }
            });
        }
    }

    /**
     * Handles a template click. It reads item i from the current adapter, stores it as
     * selectedTemplate, and reports it to the listener together with the clicked adapter and this
     * popup. It then redraws all rows.
     */
    public static final void onTemplateItemClick(TemplatePickerPopup this$0, BaseQuickAdapter adapter, View view, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        BaseQuickAdapter currentAdapter = this$0.templateAdapter;
        TemplateData templateData = null;
        if (currentAdapter != null) {
            List data = currentAdapter.getData();
            if (data != null) {
                templateData = (TemplateData) data.get(i);
            }
        }
        this$0.selectedTemplate = templateData;
        OnTemplateListener templateListener = this$0.listener;
        if (templateListener != null) {
            // The cast holds because every adapter assigned in updateTemplateAdapter is a
            // BaseTemplateAdapter.
            BaseTemplateAdapter baseTemplateAdapter = (BaseTemplateAdapter) adapter;
            TemplateData selected = this$0.selectedTemplate;
            Intrinsics.checkNotNull(selected);
            templateListener.onTemplateSelected(baseTemplateAdapter, selected, i, this$0);
        }
        adapter.notifyDataSetChanged();
    }

    @NotNull
    public final EditImageTemplateLayerWindowBinding getBinding() {
        return this.binding;
    }

    @Nullable
    public final OnTemplateListener getListener() {
        return this.listener;
    }

    @NotNull
    public final String getCurrentTemplateId() {
        return this.currentTemplateId;
    }

    /**
     * Entry point after construction. It stores the current id, hooks up category clicks, selects
     * the category whose id matches templateCategoryId and builds its template adapter. The click
     * listener captures file, viewModel and transformer, so later category switches reuse them.
     */
    public final void setupTemplates(@NotNull String templateCategoryId, @NotNull String currentTemplateId, @NotNull List<TemplateCategory> data, @Nullable File file, @NotNull final EditImageViewModel viewModel, @NotNull final ObservableTransformer<DownloadingFile, DownloadingFile> transformer) {
        int position = 0;
        Intrinsics.checkNotNullParameter(templateCategoryId, "templateCategoryId");
        Intrinsics.checkNotNullParameter(currentTemplateId, "currentTemplateId");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        setCurrentTemplateId(currentTemplateId);
        this.categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                TemplatePickerPopup.onCategoryClick(TemplatePickerPopup.this, file, viewModel, transformer, baseQuickAdapter, view, i);
            }
        });
        // The last category whose id matches becomes the selected one
        Iterator<TemplateCategory> iterator = data.iterator();
        int index = 0;
        // For example, category ids x, y and z with templateCategoryId y give position 1. With no
        // match, position stays 0 and the first category is shown.
        while (iterator.hasNext()) {
            TemplateCategory category = iterator.next();
            int nextIndex = index + 1;
            // Guards against the counter overflowing past Integer.MAX_VALUE items.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(templateCategoryId, category.getId())) {
                position = index;
            }
            index = nextIndex;
        }
        // The data must be set before updateTemplateAdapter runs, because that method reads
        // category position from the adapter's list. An empty list makes that read throw.
        this.categoryAdapter.setNewData(data);
        this.categoryAdapter.setPosition(position);
        updateTemplateAdapter(file, position, viewModel, transformer);
    }

    public final void setListener(@Nullable OnTemplateListener templateListener) {
        this.listener = templateListener;
    }

    /**
     * Keeps the adapter in step with the field. Before the first adapter exists only the field is
     * set, and updateTemplateAdapter passes it on when it builds one.
     */
    public final void setCurrentTemplateId(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.currentTemplateId = value;
        BaseTemplateAdapter<TemplateData, BaseViewHolder> baseTemplateAdapter = this.templateAdapter;
        if (baseTemplateAdapter != null) {
            baseTemplateAdapter.setCurrentTemplateId(value);
        }
    }
}
